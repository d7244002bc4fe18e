/*
 * Cancel body whose details are kept as raw Gson JsonObjects rather than a typed class.
 */
package vn.alralin.pama.models.service;

import com.google.gson.JsonObject;

import java.util.List;

public class CancelParkingServiceRequest {
    public int serviceRequestId;
    public List<JsonObject> registerDetails;
}
