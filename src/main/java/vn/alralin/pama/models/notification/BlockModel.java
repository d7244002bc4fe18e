package vn.alralin.pama.models.notification;

import java.util.ArrayList;

/**
 * A block of a building in notification/building-block-floor, between the building and its
 * floors. The checked flag is local: whether the block is picked to receive the notice.
 */
public class BlockModel {
    private int blockId;
    private String blockName;
    private ArrayList<FloorModel> listNotificationFloor;
    private boolean isChecked;

    public int getBlockId() {
        return blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public ArrayList<FloorModel> getListNotificationFloor() {
        return listNotificationFloor;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
