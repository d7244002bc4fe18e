/*
 * Data holder for one task's details. It nests Customer, Support, OtherUser, TaskLocation and
 * RefuseTask values beside time, payment, rating and photo fields. All fields are public and
 * mutable, and nothing here validates them.
 */
package com.vn.alralin.domain.model;

import java.util.List;

public class TaskDetail {
	public String title;
	public String content;
	public String comment;
	public int taskId;
	public int serviceRequestId;
	public int taskStage;
	public int taskType;
	public int status;
	public long startTime;
	public long finishTime;
	public String count;
	public String rate;
	public Customer customerInfo;
	public List<OtherUser> otherUserInfos;
	public Support supporterInfo;
	public List<TaskLocation> taskLocation;
	public String realStartTime;
	public String realFinishTime;
	public Boolean canPay;
	public Boolean isCashPayment;
	public String rateComment;
	public String note;
	public String[] images;
	public String[] photos;
	public int paymentType;
	public int paymentStatus;
	public String feeAmountFormat;
	public double feeAmount;
	public String paidByName;
	public List<RefuseTask> comments;

	public TaskDetail()
	{
		// count starts as an empty string, while every other reference field starts null.
		this.count = "";
	}
}
