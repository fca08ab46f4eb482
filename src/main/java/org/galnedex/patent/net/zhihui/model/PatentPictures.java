/*
 * Describes one picture attached to a patent application: a stored path, a numeric type, a
 * caption, a patType string and a separate webPath. The class only stores values, and equals,
 * hashCode and toString cover all six fields. type is a primitive, so a picture whose type was
 * never set reports 0 rather than null and compares equal to one explicitly set to 0.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**   
 * @Description: 专利图片
 *
 */
public class PatentPictures extends BaseModel {
	
	private static final long serialVersionUID = 1L;

	/** 申请号 */
	protected String appNumber;
	
	/** 图片路径 */
	protected String path;
	
	/** 图片类型 */
	protected int type;
	
	/** 注释  */
	protected String description;
	
	/**
	 * patType and webPath take part in equality and hashing like the annotated fields, so changing
	 * either after putting the object into a hash-based collection makes it unfindable there.
	 */
	protected String patType;
	
	protected String webPath;
	
	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}
	
	public String getAppNumber() {
		return this.appNumber;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getPath() {
		return this.path;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return this.type;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return this.description;
	}

	public String getPatType() {
		return patType;
	}

	public void setPatType(String patType) {
		this.patType = patType;
	}

	public void setWebPath(String webPath) {
		this.webPath = webPath;
	}

	public String getWebPath() {
		return webPath;
	}
	
	/**
	 * Compares all six fields, including patType and webPath; type is compared as an int.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof PatentPictures)) {
			return false;
		}
		PatentPictures rhs = (PatentPictures) object;
		return new EqualsBuilder().append(this.appNumber, rhs.appNumber)
				.append(this.path, rhs.path).append(this.type, rhs.type)
				.append(this.description, rhs.description)
				.append(this.patType, rhs.patType)
				.append(this.webPath, rhs.webPath)
				.isEquals();
	}

	/**
	 * Uses the same seed pair as the other models; the appended fields and their order match
	 * equals.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
				.append(this.appNumber).append(this.path).append(this.type)
				.append(this.description).append(this.patType).append(this.webPath)
				.toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("appNumber", this.appNumber)
				.append("path", this.path).append("type", this.type)
				.append("description", this.description)
				.append("patType", this.patType)
				.append("webPath", this.webPath)
				.toString();
	}

}
