/*
 * Holds a user id, names, avatar, client and group names and a token.
 */
package vn.alralin.pama.models;

public class VerifyCode {
    public int userId;
    public String firstName;
    public String lastName;
    public String avatar;
    public String clientName;
    public String token;
    public String groupName;
}
