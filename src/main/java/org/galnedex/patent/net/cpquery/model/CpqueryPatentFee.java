/*
 * Holds one payable fee entry from the patent office service. Amount and deadline are kept as
 * text, so any parsing, comparison or arithmetic is left to the caller.
 */
package org.galnedex.patent.net.cpquery.model;

/**
 * 专利局应缴费用信息
 */
public class CpqueryPatentFee {

	/** 申请号 */
	private String appNumber;

	/** 费用种类 */
	private String feeType;

	/** 金额 */
	private String amount;

	/** 缴费截止日 */
	private String deadline;

	/** 缴费状态 */
	private String state;

	public String getAppNumber() {
		return appNumber;
	}

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
