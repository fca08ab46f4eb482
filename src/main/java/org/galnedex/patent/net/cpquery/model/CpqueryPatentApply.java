/*
 * Holds one application record from the patent office service, with every field as a plain string,
 * the application date included. The example prints it by turning its getters into JSON, so each
 * getter name becomes a JSON key.
 */
package org.galnedex.patent.net.cpquery.model;

/**
 * 专利局申请信息
 */
public class CpqueryPatentApply {

	/** 申请号 */
	private String appNumber;

	/** 发明名称 */
	private String title;

	/** 申请人 */
	private String applicantName;

	/** 申请日 */
	private String appDate;

	/** 案件状态 */
	private String caseStatus;

	public String getAppNumber() {
		return appNumber;
	}

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getAppDate() {
		return appDate;
	}

	public void setAppDate(String appDate) {
		this.appDate = appDate;
	}

	public String getCaseStatus() {
		return caseStatus;
	}

	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}
}
