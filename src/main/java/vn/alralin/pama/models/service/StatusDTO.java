package vn.alralin.pama.models.service;

import vn.alralin.pama.interfaces.IDropdownItem;

/**
 * One status choice of the service filter; isChecked holds the row's tick in a checkbox list.
 */
public class StatusDTO implements IDropdownItem {

    public int id;

    public String name;

    public boolean isChecked;

    public StatusDTO(int id, String name) {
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
