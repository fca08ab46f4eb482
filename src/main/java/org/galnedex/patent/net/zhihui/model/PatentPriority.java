/*
 * Carries one priority claim of a patent application: the priority number, application type,
 * priority date, country and an ordering value xh. equals and hashCode use only the five
 * descriptive fields, and xh is also left out of toString. As a result, two claims that differ
 * only in order compare equal, and a HashSet keeps just one of them.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**   
 * @Description: 优先权
 *
 */
public class PatentPriority extends BaseModel {
	
	private static final long serialVersionUID = 1L;

	/** 申请号 */
	protected String appNumber;

	/** 优先权号 */
	protected String priorityNo;

	/** 专利类型 */
	protected String appType;

	/** 优先权日期 */
	protected Date priorityDate;

	/** 国家 */
	protected String priorityCoun;
	
	/**
	 * 顺序
	 */
	protected int xh;

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}
	
	public String getAppNumber() {
		return this.appNumber;
	}
	
	/**
	 * xh is a primitive int, so it reads 0 until set; nothing in this class sorts by it.
	 */
	public int getXh() {
		return this.xh;
	}
	
	public void setXh(int xh) {
		this.xh = xh;
	}
	
	public void setPriorityNo(String priorityNo) {
		this.priorityNo = priorityNo;
	}
	
	public String getPriorityNo() {
		return this.priorityNo;
	}
	
	public void setAppType(String appType) {
		this.appType = appType;
	}
	
	public String getAppType() {
		return this.appType;
	}
	
	public void setPriorityDate(Date priorityDate) {
		this.priorityDate = priorityDate;
	}
	
	public Date getPriorityDate() {
		return this.priorityDate;
	}
	
	public void setPriorityCoun(String priorityCoun) {
		this.priorityCoun = priorityCoun;
	}
	
	public String getPriorityCoun() {
		return this.priorityCoun;
	}

	/**
	 * xh is not compared here. Keep it out of hashCode as long as that holds, or add it to both,
	 * since equal objects must hash alike.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof PatentPriority)) {
			return false;
		}
		PatentPriority rhs = (PatentPriority) object;
		return new EqualsBuilder().append(this.appNumber, rhs.appNumber)
				.append(this.priorityNo, rhs.priorityNo)
				.append(this.appType, rhs.appType)
				.append(this.priorityDate, rhs.priorityDate)
				.append(this.priorityCoun, rhs.priorityCoun).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
				.append(this.appNumber).append(this.priorityNo)
				.append(this.appType).append(this.priorityDate)
				.append(this.priorityCoun).toHashCode();
	}

	/**
	 * The output also omits xh, so two logged entries can look identical while holding different
	 * order values.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("appNumber", this.appNumber)
				.append("priorityNo", this.priorityNo)
				.append("appType", this.appType)
				.append("priorityDate", this.priorityDate)
				.append("priorityCoun", this.priorityCoun).toString();
	}

}
