package vn.alralin.pama.models;

import vn.alralin.pama.interfaces.IDropdownItem;

/**
 * Dropdown entry for an existing member record; id is the memberId.
 */
public class MemberDropDownItem implements IDropdownItem {

    public int id;

    public String name;

    public MemberDropDownItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
