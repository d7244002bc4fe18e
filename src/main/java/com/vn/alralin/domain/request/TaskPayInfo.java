/*
 * Holds one Boolean canPay flag, which as a wrapper may be null.
 */
package com.vn.alralin.domain.request;

public class TaskPayInfo {
	public Boolean canPay;
}
