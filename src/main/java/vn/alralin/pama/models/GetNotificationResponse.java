/*
 * Extends the base response with a data field holding a notification list and a total count.
 */
package vn.alralin.pama.models;

public class GetNotificationResponse extends BaseResponse {
    public PMNotificationEnt data;
}
