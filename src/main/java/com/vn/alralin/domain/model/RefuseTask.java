package com.vn.alralin.domain.model;

public class RefuseTask {
	public int id;
	public String comment;
	public int commentUserType;
}
