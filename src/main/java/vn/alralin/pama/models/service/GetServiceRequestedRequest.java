/*
 * Paged list request with an optional filter.
 */
package vn.alralin.pama.models.service;

import vn.alralin.pama.models.request.PagingRequest;

public class GetServiceRequestedRequest {
    public PagingRequest paging;
    public FilterServiceRequested filter;

    /**
     * Passes 20 and the offset to PagingRequest; the filter stays null unless the caller sets it.
     */
    public GetServiceRequestedRequest(int offset) {
        paging = new PagingRequest(20, offset);
    }
}
