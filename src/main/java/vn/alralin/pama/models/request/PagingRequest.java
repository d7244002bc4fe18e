package vn.alralin.pama.models.request;

/**
 * The paging part of a list request.
 */
public class PagingRequest {
    public int limit;
    public int offset;

    public PagingRequest() {
    }

    public PagingRequest(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
}
