/*
 * Holds a list of target filters, which stays null until it is set.
 */
package vn.alralin.pama.models.service;

import java.util.List;

public class FilterDTO {
    public List<TargetFilterDTO> targets = null;
}
