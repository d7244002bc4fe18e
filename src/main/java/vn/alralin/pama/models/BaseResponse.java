package vn.alralin.pama.models;

/**
 * The back-end's envelope without its data; each response that reads data declares its own.
 */
public class BaseResponse {
    public String code;
    public String message;
    public Boolean result;
}
