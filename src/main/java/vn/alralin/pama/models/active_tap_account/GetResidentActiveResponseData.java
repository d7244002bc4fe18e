/*
 * Wraps a list of resident entries.
 */
package vn.alralin.pama.models.active_tap_account;

import java.util.List;

public class GetResidentActiveResponseData {
    public List<GetResidentActiveDTO> list;
}
