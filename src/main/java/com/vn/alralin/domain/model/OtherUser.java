/*
 * Plain public data holder for another user's identity, position and contact.
 */
package com.vn.alralin.domain.model;

public class OtherUser {
	public String name;
	public String position;
	public int userId;
	public String firstName;
	public String lastName;
	public String phone;
	public String avatar;
}
