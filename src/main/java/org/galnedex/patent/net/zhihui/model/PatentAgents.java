/*
 * Holds one agency row for a patent application: application number, agency name, case type and a
 * sequence number. Equality, hash and text form use only the first three, so rows that differ just
 * in sequence number count as duplicates.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 *	desc   : 代理机构
 */
public class PatentAgents extends BaseModel {
	private static final long serialVersionUID = 1L;
	
	// 申请号
	protected String appNumber;
	// 代理机构
	protected String agentName;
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

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    @Override
    public boolean equals(Object object) {
        // Null or any other type gives false. EqualsBuilder treats two null fields as equal.
        if (!(object instanceof PatentAgents)) {
            return false;
        }
        PatentAgents rhs = (PatentAgents) object;
		return new EqualsBuilder().append(this.appNumber, rhs.appNumber)
		.append(this.agentName, rhs.agentName)
		.append(this.appType, rhs.appType)
		.isEquals();
    }

    @Override
    public int hashCode() {
    	// Hashes the same fields as equals, so equal rows share a hash. Changing one of them after
    	// the row enters a hash set or map leaves it under its old hash.
    	return new HashCodeBuilder(-82280557, -700257973).append(this.appNumber)
		.append(this.agentName)
		.append(this.appType)
		.toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("appNumber", this.appNumber)
		.append("agentName", this.agentName)
		.append("appType", this.appType)
		.toString();
    }
}
