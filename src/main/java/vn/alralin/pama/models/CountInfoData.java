/*
 * Wraps a single object holding the three integer counters.
 */
package vn.alralin.pama.models;

public class CountInfoData {
    public CountInfoDTO count;
}
