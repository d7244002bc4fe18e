/*
 * Adds a SumaryUserData payload to BaseResponse, readable through getData.
 */
package vn.alralin.pama.models.notification;

import vn.alralin.pama.models.BaseResponse;

public class SumaryUseResponse extends BaseResponse {
    private SumaryUserData data;

    public SumaryUserData getData() {
        return data;
    }
}
