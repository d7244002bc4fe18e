/*
 * Wraps the list of LeavingDTO entries carried by LeavingListResponse.
 */
package vn.alralin.pama.models.leaving;

import java.util.List;

public class LeavingListData {
    public List<LeavingDTO> list;
}
