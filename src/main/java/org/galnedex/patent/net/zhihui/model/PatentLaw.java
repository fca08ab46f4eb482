/*
 * Holds one legal-status announcement of a patent application: the application number, the
 * announcement date, the status code and optional text. PatentLawParse fills it from JSON records
 * (prsDate, prsCode, prsInfo). equals, hashCode and toString all use the same four fields, so two
 * records with identical values compare equal and collide in hash-based collections.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**   
 * @Description: 专利法律信息
 *
 */
public class PatentLaw extends BaseModel {

	private static final long serialVersionUID = 1L;

	/** 申请号 */
	protected String appNumber;
	
	/** 公告日 */
	protected Date lawDate;
	
	/** 公告流程 */
	protected String lawStatus;
	
	/** 公告信息 */
	protected String lawInfo;
	
	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}
	
	public String getAppNumber() {
		return this.appNumber;
	}
	
	public void setLawDate(Date lawDate) {
		this.lawDate = lawDate;
	}
	
	public Date getLawDate() {
		return this.lawDate;
	}
	
	public void setLawStatus(String lawStatus) {
		this.lawStatus = lawStatus;
	}
	
	public String getLawStatus() {
		return this.lawStatus;
	}
	
	public void setLawInfo(String lawInfo) {
		this.lawInfo = lawInfo;
	}
	
	public String getLawInfo() {
		return this.lawInfo;
	}
	
	/**
	 * Equality is checked field by field through EqualsBuilder, where two nulls match. instanceof
	 * is used rather than a class check, so a subclass instance with the same values also compares
	 * equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof PatentLaw)) {
			return false;
		}
		PatentLaw rhs = (PatentLaw) object;
		return new EqualsBuilder().append(this.appNumber, rhs.appNumber)
				.append(this.lawDate, rhs.lawDate)
				.append(this.lawStatus, rhs.lawStatus)
				.append(this.lawInfo, rhs.lawInfo).isEquals();
	}

	/**
	 * Must stay in step with equals: a field added to one belongs in the other. The same two seed
	 * constants are used by PatentPictures and PatentPriority.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
				.append(this.appNumber).append(this.lawDate)
				.append(this.lawStatus).append(this.lawInfo).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("appNumber", this.appNumber)
				.append("lawDate", this.lawDate)
				.append("lawStatus", this.lawStatus)
				.append("lawInfo", this.lawInfo).toString();
	}

}
