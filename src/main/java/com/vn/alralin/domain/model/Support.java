/*
 * Plain public data holder for a supporter's contact, name and avatar.
 */
package com.vn.alralin.domain.model;

public class Support {
	public String phone;
	public int userId;
	public String firstName;
	public String lastName;
	public String name;
	public String avatar;
}
