/*
 * Carries a single integer count, which stays zero when unset.
 */
package vn.alralin.pama.models;

public class BadgeNoti {
    public int count;
}
