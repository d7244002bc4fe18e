/*
 * Request body carrying task id, user id, status, note and photos.
 */
package com.vn.alralin.domain.request;

public class ChangeStatusRequest {

	public int taskId;
	public int userId;
	public int status;
	public String note;
	public String[] photos;
}
