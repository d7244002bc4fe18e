/*
 * Describes a notification template: id, code, tap type, title and content, plus status fields,
 * audit dates and a checked flag. Instances can be passed in an Android Parcel and act as
 * selectable items through ISelectedItem, whose selected state is the same isChecked flag read and
 * written by isChecked and setChecked. Title, content and type can be changed, while id, code and
 * tap type are fixed at construction.
 */
package vn.alralin.pama.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import vn.alralin.pama.interfaces.ISelectedItem;

public class NotificationTheme implements Parcelable, ISelectedItem {
    /**
     * Sets only the five given fields; the rest keep Java defaults of zero, null and false.
     */
    public NotificationTheme(int messageTemplateId, String code, String tapType, String title, String content) {
        this.messageTemplateId = messageTemplateId;
        this.code = code;
        this.tapType = tapType;
        this.title = title;
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a change to one side must be made
     * to the other, or every later value is misread.
     */
    protected NotificationTheme(Parcel in) {
        messageTemplateId = in.readInt();
        code = in.readString();
        tapType = in.readString();
        title = in.readString();
        content = in.readString();
        groupId = in.readInt();
        objectApply = in.readInt();
        type = in.readInt();
        valueType = in.readInt();
        status = in.readInt();
        // A marker byte says whether a date follows: 0 means null and no long is read. For
        // example, a null createdDate writes only byte 0, so the next read is createdBy.
        if (in.readByte() == 0) {
            createdDate = null;
        } else {
            createdDate = in.readLong();
        }
        createdBy = in.readString();
        if (in.readByte() == 0) {
            updatedDate = null;
        } else {
            updatedDate = in.readLong();
        }
        updatedBy = in.readString();
        // Each boolean travels as one byte; any non-zero byte reads as true.
        readOnly = in.readByte() != 0;
        displayed = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageTemplateId);
        dest.writeString(code);
        dest.writeString(tapType);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(groupId);
        dest.writeInt(objectApply);
        dest.writeInt(type);
        dest.writeInt(valueType);
        dest.writeInt(status);
        // Long may be null, so a marker byte goes first; calling writeLong on a null Long would
        // throw on unboxing.
        if (createdDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createdDate);
        }
        dest.writeString(createdBy);
        if (updatedDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updatedDate);
        }
        dest.writeString(updatedBy);
        // Writes 1 for true and 0 for false, matching the != 0 test on read.
        dest.writeByte((byte) (readOnly ? 1 : 0));
        dest.writeByte((byte) (displayed ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationTheme> CREATOR = new Creator<NotificationTheme>() {
        @Override
        public NotificationTheme createFromParcel(Parcel in) {
            return new NotificationTheme(in);
        }

        @Override
        public NotificationTheme[] newArray(int size) {
            return new NotificationTheme[size];
        }
    };

    public String getTitle() {
        return title;
    }

    private String title;
    public int getMessageTemplateId() {
        return messageTemplateId;
    }

    private final int messageTemplateId;
    private final String code;
    private final String tapType;
    private String content;
    private int groupId;
    private int objectApply;
    private int type;
    private int valueType;
    private int status;
    private Long createdDate;
    private String createdBy;
    private Long updatedDate;
    private String updatedBy;
    private boolean readOnly;
    private boolean displayed;
    private boolean isChecked;

    /**
     * The template id serves as the item id, and the title as its name.
     */
    @Override
    public int getId() {
        return messageTemplateId;
    }

    @Override
    public String getName() {
        return title;
    }

    public String getCode() {
        return code;
    }

    /**
     * Selection and the checked flag share isChecked, so setSelected and setChecked change the
     * same state.
     */
    @Override
    public boolean isSelected() {
        return isChecked;
    }

    @Override
    public void setSelected(boolean isSelected) {
        isChecked = isSelected;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
