/*
 * Pairs a leave status id with its name, and reports them as the IDropdownItem id and name.
 */
package vn.alralin.pama.models.leaving;

import vn.alralin.pama.interfaces.IDropdownItem;

public class LeavingStatusDTO implements IDropdownItem {
    /**
     * Takes the id first, then the name, and stores both unchanged.
     */
    public LeavingStatusDTO(int id, String name) {
        this.statusId = id;
        this.statusName = name;
    }
    public int statusId;
    public String statusName;

    @Override
    public int getId() {
        return statusId;
    }

    @Override
    public String getName() {
        return statusName;
    }
}
