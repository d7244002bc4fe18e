package vn.alralin.pama.models.notification;

import java.util.ArrayList;

/**
 * A block of a building in the notice recipients' tree, with its floors; checked when the
 * notice goes to it.
 */
public class BlockModel {
    private final int blockId;
    private final String blockName;
    private ArrayList<FloorModel> listNotificationFloor;
    private boolean checked;

    public BlockModel(int blockId, String blockName) {
        this.blockId = blockId;
        this.blockName = blockName;
    }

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
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
