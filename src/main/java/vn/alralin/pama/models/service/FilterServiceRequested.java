/*
 * Filter body in which both fields default to null, and Gson's default settings leave null fields
 * out.
 */
package vn.alralin.pama.models.service;

import java.util.List;

public class FilterServiceRequested {
    public List<ArrayRequestDTO> arrayRequestBody = null;
    public Boolean isOverdue = null;
}
