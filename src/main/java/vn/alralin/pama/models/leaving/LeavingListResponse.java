/*
 * Adds a LeavingListData payload to the fields inherited from BaseResponse.
 */
package vn.alralin.pama.models.leaving;

import vn.alralin.pama.models.BaseResponse;

public class LeavingListResponse extends BaseResponse {
    public LeavingListData data;
}
