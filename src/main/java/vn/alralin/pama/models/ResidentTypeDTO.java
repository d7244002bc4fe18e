package vn.alralin.pama.models;

import vn.alralin.pama.interfaces.IDropdownItem;

/**
 * Dropdown entry for a resident type (owner, tenant, member); id is the type id.
 */
public class ResidentTypeDTO implements IDropdownItem {

    public int id;

    public String name;

    public ResidentTypeDTO(int id, String name) {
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
