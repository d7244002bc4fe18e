/*
 * Carries an onlyNew flag and a boxed building id that may be null.
 */
package vn.alralin.pama.models.active_tap_account;

public class GetResidentActiveRequest {
    public boolean onlyNew;
    public Integer buildingId;
}
