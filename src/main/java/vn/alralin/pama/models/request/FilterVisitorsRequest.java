/*
 * Visitor filter by building, model code and phone; the strings start empty, not null.
 */
package vn.alralin.pama.models.request;

public class FilterVisitorsRequest {
    public int buildingId;
    public String modelCode = "";
    public String visitorPhone = "";
}
