/*
 * Holds one fee record of a patent application: fee type and state, each with an English variant,
 * plus receipt number and date, payer, pay date and amount. PatentFeeDao reads these rows by
 * application number, pay date, fee type and receipt number.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**   
 * @Description: 专利费用信息
 *
 */
public class PatentFee extends BaseModel {

	private static final long serialVersionUID = 1L;

	/** 申请号 */
	protected String appNumber;

	/** 费用类型 */
	protected String feeType;

	/** 收据号 */
	protected String receiption;

	/** 缴费人 */
	protected String payer;

	/** 缴费日 */
	protected Date payDate;

	/** 收据日 */
	protected Date receiptionDate;

	/** 状态 */
	protected String state;

	/** 费用类型（英文） */
	protected String enFeeType;

	/** 状态（英文） */
	protected String enState;

	/** 金额 */
	protected Float amount;

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}

	public String getAppNumber() {
		return this.appNumber;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getFeeType() {
		return this.feeType;
	}

	public void setReceiption(String receiption) {
		this.receiption = receiption;
	}

	/**
	 * Together with the application number and fee type, this is what PatentFeeDao.isExists
	 * matches on.
	 */
	public String getReceiption() {
		return this.receiption;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public String getPayer() {
		return this.payer;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public Date getPayDate() {
		return this.payDate;
	}

	public void setReceiptionDate(Date receiptionDate) {
		this.receiptionDate = receiptionDate;
	}

	public Date getReceiptionDate() {
		return this.receiptionDate;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}

	public void setEnFeeType(String enFeeType) {
		this.enFeeType = enFeeType;
	}

	public String getEnFeeType() {
		return this.enFeeType;
	}

	public void setEnState(String enState) {
		this.enState = enState;
	}

	public String getEnState() {
		return this.enState;
	}

	/**
	 * A boxed Float, so a record without an amount keeps null rather than 0.
	 */
	public void setAmount(Float amount) {
		this.amount = amount;
	}

	public Float getAmount() {
		return this.amount;
	}

	@Override
	public String toString() {
		// Lists only appNumber, feeType, receiption, payDate, state and amount; payer,
		// receiptionDate and the English fields are left out, so log output does not show them.
		return new ToStringBuilder(this)
				.append("appNumber", this.appNumber)
				.append("feeType", this.feeType)
				.append("receiption", this.receiption)
				.append("payDate", this.payDate)
				.append("state", this.state)
				.append("amount", this.amount).toString();
	}

}
