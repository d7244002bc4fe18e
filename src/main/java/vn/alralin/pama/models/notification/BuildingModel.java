/*
 * Keeps a building's id and name, both fixed at construction, next to a list of BlockModel
 * entries, and reports the id and name as its IDropdownItem id and name.
 */
package vn.alralin.pama.models.notification;

import java.util.ArrayList;

import vn.alralin.pama.interfaces.IDropdownItem;

public class BuildingModel implements IDropdownItem {
    public int getBuildingId() {
        return buildingId;
    }

    public BuildingModel(int buildingId, String buildingName) {
        this.buildingId = buildingId;
        this.buildingName = buildingName;
    }

    private final int buildingId;
    /**
     * The constructor does not set this list, so getListNotificationBlock may return null.
     */
    private ArrayList<BlockModel> listNotificationBlock;

    public ArrayList<BlockModel> getListNotificationBlock() {
        return listNotificationBlock;
    }

    public String getBuildingName() {
        return buildingName;
    }

    private final String buildingName;

    @Override
    public int getId() {
        return buildingId;
    }

    @Override
    public String getName() {
        return buildingName;
    }
}
