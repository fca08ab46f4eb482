/*
 * Holds one classification row for a patent application: application number, classification
 * number, case type and a sequence number. Only the first three define identity, so a set of these
 * rows keeps one entry per classification number and case type on an application and drops entries
 * that differ only by sequence number.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 *	desc   : 分类
 */
public class PatentClassification extends BaseModel {
	private static final long serialVersionUID = 1L;
	
	// 申请号
	protected String appNumber;
	// 分类号
	protected String className;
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

    public void setClassName(String className) {
        this.className = className;
    }

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public String getClassName() {
        return className;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    @Override
    public boolean equals(Object object) {
        // Returns false for null or any other type. Because the check uses instanceof, a subclass
        // instance can still equal a plain one.
        if (!(object instanceof PatentClassification)) {
            return false;
        }
        PatentClassification rhs = (PatentClassification) object;
		return new EqualsBuilder().append(this.appNumber, rhs.appNumber)
		.append(this.className, rhs.className)
		.append(this.appType, rhs.appType)
		.isEquals();
    }

    @Override
    public int hashCode() {
    	// Builds the hash from the fields equals compares, so changing the classification number
    	// of a stored row makes it unfindable in a hash set.
    	return new HashCodeBuilder(-82280557, -700257973).append(this.appNumber)
		.append(this.className)
		.append(this.appType)
		.toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("appNumber", this.appNumber)
		.append("className", this.className)
		.append("appType", this.appType)
		.toString();
    }
}
