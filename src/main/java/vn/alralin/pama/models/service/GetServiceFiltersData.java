/*
 * Wraps a list of FilterDTO; the field is package-private and starts null.
 */
package vn.alralin.pama.models.service;

import java.util.List;

public class GetServiceFiltersData {
    List<FilterDTO> list = null;
}
