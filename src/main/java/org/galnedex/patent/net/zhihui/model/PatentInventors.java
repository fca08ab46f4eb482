/*
 * Holds one inventor row as a mutable bean: an appNumber, an inventorName, an appType and an int
 * xh, set and read through plain accessors with no checks or trimming. equals and hashCode use
 * appNumber, inventorName and appType only, so two rows for the same name that differ only in xh
 * compare equal, and a HashSet keeps just one of them. toString prints the same three fields.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**<p>专利发明人信息</p>*/
public class PatentInventors extends BaseModel {

	private static final long serialVersionUID = 1L;

	//columns START
	protected String appNumber;
	protected String inventorName;
	protected String appType;
	
	/**
	 * Primitive, so it starts at 0 and can never be null.
	 */
	protected int xh;

	//columns END

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}
	public String getAppNumber() {
		return this.appNumber;
	}
	
	
	public int getXh() {
		return xh;
	}
	public void setXh(int xh) {
		this.xh = xh;
	}
	public void setInventorName(String inventorName) {
		this.inventorName = inventorName;
	}
	public String getInventorName() {
		return this.inventorName;
	}
	public void setAppType(String appType) {
		this.appType = appType;
	}
	public String getAppType() {
		return this.appType;
	}
	public boolean equals(Object object) {
		if (!(object instanceof PatentInventors)) {
			return false;
		}
		PatentInventors rhs = (PatentInventors) object;
		return new EqualsBuilder()
			.append(this.appNumber, rhs.appNumber)
			.append(this.inventorName, rhs.inventorName)
			.append(this.appType, rhs.appType)
			.isEquals();
	}
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
			.append(this.appNumber)
			.append(this.inventorName)
			.append(this.appType)
			.toHashCode();
	}
	public String toString() {
		return new ToStringBuilder(this)
			 .append("appNumber", this.appNumber)
			 .append("inventorName", this.inventorName)
			 .append("appType", this.appType)
			.toString();
	}

}
