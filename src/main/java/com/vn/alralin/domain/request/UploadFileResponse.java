/*
 * Holds a single string array named list, null until assigned.
 */
package com.vn.alralin.domain.request;

public class UploadFileResponse {
	public String[] list;
}
