/*
 * Wraps a list of EmployeeDTO entries under a single list field.
 */
package vn.alralin.pama.models.leaving;

import java.util.List;

public class EmployeeData {
    public List<EmployeeDTO> list;
}
