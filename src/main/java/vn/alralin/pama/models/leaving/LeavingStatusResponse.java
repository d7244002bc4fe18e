/*
 * Holds the available leave statuses as a list of LeavingStatusDTO.
 */
package vn.alralin.pama.models.leaving;

import java.util.List;

public class LeavingStatusResponse {
    public List<LeavingStatusDTO> data;
}
