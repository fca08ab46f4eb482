/*
 * Holds one applicant row for a patent application: application number, applicant name, case type
 * and sequence number. The sequence number is left out of equals, hashCode and toString, so two
 * applicants with the same name on the same application and case type are equal whatever their
 * order.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 *	desc   : 申请人
 */
public class PatentApplicants extends BaseModel {
	private static final long serialVersionUID = 1L;
	
	// 申请号
	protected String appNumber;
	// 申请人名称
	protected String applicantName;
	// 案件类型
	protected String appType;  
	// 序号
	protected int xh;

    public void setAppNumber(String appNumber) {
        this.appNumber = appNumber;
    }

    public String getAppNumber() {
        return appNumber;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    @Override
    public boolean equals(Object object) {
        // Fails for null and for any non-PatentApplicants object. Fields are compared null-safely,
        // so null matches null.
        if (!(object instanceof PatentApplicants)) {
            return false;
        }
        PatentApplicants rhs = (PatentApplicants) object;
		return new EqualsBuilder().append(this.appNumber, rhs.appNumber)
		.append(this.applicantName, rhs.applicantName)
		.append(this.appType, rhs.appType)
		.isEquals();
    }

    @Override
    public int hashCode() {
    	// Uses the same three fields as equals, which keeps the equals and hashCode contract. The
    	// sequence number can change freely without moving the row in a hash set.
    	return new HashCodeBuilder(-82280557, -700257973).append(this.appNumber)
		.append(this.applicantName)
		.append(this.appType)
		.toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("appNumber", this.appNumber)
		.append("applicantName", this.applicantName)
		.append("appType", this.appType)
		.toString();
    }
}
