/*
 * Holds three public integer counters, each zero until set.
 */
package vn.alralin.pama.models;

public class CountInfoDTO {
    public int SIGNUP;
    public int SERVICE;
    public int FEEBACK;
}
