/*
 * Serializable holder for one comment entry: id, text and commenter type.
 */
package com.vn.alralin.domain.model;

import java.io.Serializable;

public class RefuseTask implements Serializable {
	public int id;
	public String comment;
	public int commentUserType;
}
