/*
 * Carries one picker row through a Parcel. The parcel constructor reads id, name, content and the
 * checked flag in exactly the order writeToParcel writes them, so the two must always change
 * together. After construction only isChecked has a setter.
 */
package vn.alralin.pama.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the choose-multiple pickers: a template (id, name, content) or a block (id, name,
 * checked). Parcelable so the pickers can take and return lists of them.
 */
public class ChooseMutipleModel implements Parcelable {
    private final int id;
    private final String name;
    private String content;
    private boolean isChecked;

    /**
     * Template row; isChecked starts false.
     */
    public ChooseMutipleModel(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    /**
     * Block row; content stays null, and writeString and readString carry that null through the
     * parcel unchanged.
     */
    public ChooseMutipleModel(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.isChecked = checked;
    }

    protected ChooseMutipleModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        content = in.readString();
        // The flag travels as one byte written as 1 or 0; any nonzero byte reads back as true.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors among the written fields.
        return 0;
    }

    public static final Creator<ChooseMutipleModel> CREATOR = new Creator<ChooseMutipleModel>() {
        @Override
        public ChooseMutipleModel createFromParcel(Parcel in) {
            return new ChooseMutipleModel(in);
        }

        @Override
        public ChooseMutipleModel[] newArray(int size) {
            return new ChooseMutipleModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
