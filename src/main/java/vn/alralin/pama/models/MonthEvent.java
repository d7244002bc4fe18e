/*
 * Pairs a boxed long date with an integer count, as in the sample JSON below.
 */
package vn.alralin.pama.models;

public class MonthEvent {
    //    {"date":1564592400000,"count":1}
    public Long date;
    public int count;
}
