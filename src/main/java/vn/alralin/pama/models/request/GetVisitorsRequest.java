/*
 * Pairs paging settings with a visitor filter for one visitor-list request.
 */
package vn.alralin.pama.models.request;

public class GetVisitorsRequest {
    public PagingRequest paging;
    public FilterVisitorsRequest filter;
}
