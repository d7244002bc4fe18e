/*
 * Keeps one floor's id and name plus a list of RoomModel entries, and can be passed in an Android
 * Parcel. Only the id and name are written and read back, in that order; the room list does not go
 * through the parcel, so a floor rebuilt from a Parcel has a null list.
 */
package vn.alralin.pama.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FloorModel implements Parcelable {
    /**
     * Reads the int, then the string, matching writeToParcel; the two must stay in step.
     */
    protected FloorModel(Parcel in) {
        floorId = in.readInt();
        floorName = in.readString();
    }

    public static final Creator<FloorModel> CREATOR = new Creator<FloorModel>() {
        @Override
        public FloorModel createFromParcel(Parcel in) {
            return new FloorModel(in);
        }

        @Override
        public FloorModel[] newArray(int size) {
            return new FloorModel[size];
        }
    };

    public int getFloorId() {
        return floorId;
    }

    private final int floorId;

    public String getFloorName() {
        return floorName;
    }

    private final String floorName;

    public ArrayList<RoomModel> getListings() {
        return listings;
    }

    private  ArrayList<RoomModel> listings;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(floorId);
        dest.writeString(floorName);
    }
}
