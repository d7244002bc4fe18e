/*
 * Stores one employee's id, name, phone and avatar, and reports the id and name as its
 * IDropdownItem id and name.
 */
package vn.alralin.pama.models.leaving;

import vn.alralin.pama.interfaces.IDropdownItem;

public class EmployeeDTO implements IDropdownItem {
    public EmployeeDTO(int employeeId, String employeeName) {
        this.employeeId = employeeId;
        this.employeeName = employeeName;
    }

    @Override
    public int getId() {
        return employeeId;
    }

    @Override
    public String getName() {
        return employeeName;
    }

    public int employeeId;
    public String employeeName;
    public String phone;
    public String avatar;
    /**
     * Starts as false; nothing here sets it except direct field writes.
     */
    public boolean isChecked = false;
}
