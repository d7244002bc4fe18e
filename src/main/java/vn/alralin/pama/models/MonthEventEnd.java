/*
 * Wraps a list of per-date event counts.
 */
package vn.alralin.pama.models;

import java.util.List;

public class MonthEventEnd {
    public List<MonthEvent> dateEvents;
}
