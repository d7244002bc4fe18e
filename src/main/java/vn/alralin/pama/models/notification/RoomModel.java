/*
 * Describes one listing: its title, its listing, building and block ids, floor number, model code
 * and a checked flag.
 */
package vn.alralin.pama.models.notification;

public class RoomModel {
    public String getTitle() {
        return title;
    }

    private String title;

    public int getBlockId() {
        return blockId;
    }

    private int blockId;

    public int getListingId() {
        return listingId;
    }

    private int listingId;

    public int getBuildingId() {
        return buildingId;
    }

    private int buildingId;

    public int getFloor() {
        return floor;
    }

    private int floor;

    public String getModelCode() {
        return modelCode;
    }

    private String modelCode;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Starts true, so a new room counts as checked until setChecked(false) is called.
     */
    private boolean isChecked = true;
}
