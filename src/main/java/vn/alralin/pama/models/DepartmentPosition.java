/*
 * Describes one department and position held by an employee, with ids, names, a position code,
 * phone and avatar.
 */
package vn.alralin.pama.models;

public class DepartmentPosition {
    public int departmentId;
    public String departmentName;
    public int employeeId;
    public String employeeName;
    public int positionId;
    public String positionName;
    public String positionCode;
    public String phone;
    public String avatar;
}
