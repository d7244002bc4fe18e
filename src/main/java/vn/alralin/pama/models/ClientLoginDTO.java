/*
 * Holds one integer center id for a client, zero when unset.
 */
package vn.alralin.pama.models;

public class ClientLoginDTO {
    public int centerId;
}
