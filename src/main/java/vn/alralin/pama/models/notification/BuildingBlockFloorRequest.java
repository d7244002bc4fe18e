/*
 * Packs a building id, block id and floor id with an array of listing ids, each set through its
 * own setter, and can be passed inside an Android Parcel. writeToParcel and the Parcel constructor
 * handle the fields in one fixed order: building, block, floor, then listings.
 */
package vn.alralin.pama.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildingBlockFloorRequest implements Parcelable {

    public BuildingBlockFloorRequest(){
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side would shift every
     * value into the wrong field.
     */
    protected BuildingBlockFloorRequest(Parcel in) {
        buildingId = in.readInt();
        blockId = in.readInt();
        floorId = in.readInt();
        // createIntArray returns null when a null array was written, so an unset listings stays
        // null after the round trip.
        listings = in.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buildingId);
        dest.writeInt(blockId);
        dest.writeInt(floorId);
        dest.writeIntArray(listings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BuildingBlockFloorRequest> CREATOR = new Creator<BuildingBlockFloorRequest>() {
        @Override
        public BuildingBlockFloorRequest createFromParcel(Parcel in) {
            return new BuildingBlockFloorRequest(in);
        }

        @Override
        public BuildingBlockFloorRequest[] newArray(int size) {
            return new BuildingBlockFloorRequest[size];
        }
    };

    public void setListings(int[] listings) {
        this.listings = listings;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * Ids stay 0 when their setter is never called.
     */
    private int buildingId;
    private int blockId;
    private int floorId;
    private int[] listings;
}
