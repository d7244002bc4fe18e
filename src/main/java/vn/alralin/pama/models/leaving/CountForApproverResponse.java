/*
 * Carries a status code, message, result flag and an integer count.
 */
package vn.alralin.pama.models.leaving;

public class CountForApproverResponse {
    public String code;
    public String message;
    public Boolean result;
    public int data;
}
