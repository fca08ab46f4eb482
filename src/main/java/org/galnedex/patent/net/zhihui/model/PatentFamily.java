/*
 * Holds one family-number row as a mutable bean: an appNumber, a familyNo, an appType and an int
 * xh, each set and read through plain accessors with no checks. equals and hashCode use appNumber,
 * familyNo and appType only, so rows that differ only in xh compare equal and hash alike; toString
 * prints the same three fields.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PatentFamily extends BaseModel {

	private static final long serialVersionUID = 1L;

	//columns START
	protected String appNumber;
	protected String familyNo;
	protected String appType;
	protected int xh;

	//columns END

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}
	public String getAppNumber() {
		return this.appNumber;
	}
	public void setFamilyNo(String familyNo) {
		this.familyNo = familyNo;
	}
	public int getXh() {
		return xh;
	}
	public void setXh(int xh) {
		this.xh = xh;
	}
	public String getFamilyNo() {
		return this.familyNo;
	}
	public void setAppType(String appType) {
		this.appType = appType;
	}
	public String getAppType() {
		return this.appType;
	}
	/**
	 * Returns false for null or any non-PatentFamily; each string pair matches only if both are
	 * null or equal by String.equals.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof PatentFamily)) {
			return false;
		}
		PatentFamily rhs = (PatentFamily) object;
		return new EqualsBuilder()
			.append(this.appNumber, rhs.appNumber)
			.append(this.familyNo, rhs.familyNo)
			.append(this.appType, rhs.appType)
			.isEquals();
	}
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
			.append(this.appNumber)
			.append(this.familyNo)
			.append(this.appType)
			.toHashCode();
	}
	public String toString() {
		return new ToStringBuilder(this)
			 .append("appNumber", this.appNumber)
			 .append("familyNo", this.familyNo)
			 .append("appType", this.appType)
			.toString();
	}

}
