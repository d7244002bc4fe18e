/*
 * Collects a building id with arrays of block, listing and type ids, filled by setters and read by
 * getters, and can be passed in an Android Parcel. The Parcel constructor reads the building id,
 * blocks, listings, then types, the same order writeToParcel uses.
 */
package vn.alralin.pama.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class SumaryUseRequest implements Parcelable {
    public SumaryUseRequest() {
    }

    /**
     * A change to field order must be made here and in writeToParcel together, or arrays land in
     * the wrong fields.
     */
    protected SumaryUseRequest(Parcel in) {
        buildingId = in.readInt();
        // A null array written by writeIntArray comes back as null from createIntArray.
        blockIds = in.createIntArray();
        listingIds = in.createIntArray();
        typeIds = in.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buildingId);
        dest.writeIntArray(blockIds);
        dest.writeIntArray(listingIds);
        dest.writeIntArray(typeIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Setters and getters pass array references, so changing an array after setting it also
     * changes this request.
     */
    public void setTypeIds(int[] typeIds) {
        this.typeIds = typeIds;
    }

    public void setListingIds(int[] listingIds) {
        this.listingIds = listingIds;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setBlockIds(int[] blockIds) {
        this.blockIds = blockIds;
    }
    public int[] getTypeIds() {
        return typeIds;
    }

    public int[] getListingIds() {
        return listingIds;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public int[] getBlockIds() {
        return blockIds;
    }

    private int[] typeIds;
    private int[] listingIds;
    private int buildingId;
    private int[] blockIds;

    public static final Creator<SumaryUseRequest> CREATOR = new Creator<SumaryUseRequest>() {
        @Override
        public SumaryUseRequest createFromParcel(Parcel in) {
            return new SumaryUseRequest(in);
        }

        @Override
        public SumaryUseRequest[] newArray(int size) {
            return new SumaryUseRequest[size];
        }
    };
}
