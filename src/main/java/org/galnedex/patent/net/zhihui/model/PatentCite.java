/*
 * Holds one citation record for a patent: the citing application and publication, the cited
 * document with its date, country, name, IPC class and applicant, plus a source and a creation
 * time. Unlike the sibling row classes, it has no sequence number, and every field takes part in
 * equals, hashCode and toString. Two records therefore match only when all eleven values match,
 * the creation time included.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 *	desc   : 引证文献
 */
public class PatentCite extends BaseModel {
	private static final long serialVersionUID = 1L;
	
	// 申请号
	protected String appNumber;
	// 公开号
	protected String pubNumber;
	// 公开日
	protected Date pubDate;
	// 被引用文献
	protected String citedDocument;
	// 被引用日
	protected Date citedDate;
	// 被引用国家
	protected String citedCountry;
	// 被引用名称
	protected String citedName;
	// 被引用IPC
	protected String citedIpc;
	// 被引用申请人
	protected String citedApplicant;
	// 来源
	protected String source;
	/**
	 * Has no label, but it counts in equality like the rest, so the same citation loaded at two
	 * different times gives two distinct records.
	 */
	protected Date createDate;

    public void setAppNumber(String appNumber) {
        this.appNumber = appNumber;
    }

    public String getAppNumber() {
        return appNumber;
    }

    public void setPubNumber(String pubNumber) {
        this.pubNumber = pubNumber;
    }

    public String getPubNumber() {
        return pubNumber;
    }

    /**
     * Keeps the caller's Date object itself, so changing that object later changes this record's
     * equality and hash.
     */
    public void setPubDate(Date pubDate) {
        this.pubDate = pubDate;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public void setCitedDocument(String citedDocument) {
        this.citedDocument = citedDocument;
    }

    public String getCitedDocument() {
        return citedDocument;
    }

    public void setCitedDate(Date citedDate) {
        this.citedDate = citedDate;
    }

    public Date getCitedDate() {
        return citedDate;
    }

    public void setCitedCountry(String citedCountry) {
        this.citedCountry = citedCountry;
    }

    public String getCitedCountry() {
        return citedCountry;
    }

    public void setCitedName(String citedName) {
        this.citedName = citedName;
    }

    public String getCitedName() {
        return citedName;
    }

    public void setCitedIpc(String citedIpc) {
        this.citedIpc = citedIpc;
    }

    public String getCitedIpc() {
        return citedIpc;
    }

    public void setCitedApplicant(String citedApplicant) {
        this.citedApplicant = citedApplicant;
    }

    public String getCitedApplicant() {
        return citedApplicant;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    /**
     * Like the other dates, the creation time is kept as passed and not copied.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    @Override
    public boolean equals(Object object) {
        // Null or another type gives false. Each pair is compared null-safely, and Date values go
        // through Date.equals, so times must match to the millisecond.
        if (!(object instanceof PatentCite)) {
            return false;
        }
        PatentCite rhs = (PatentCite) object;
		return new EqualsBuilder().append(this.appNumber, rhs.appNumber)
		.append(this.pubNumber, rhs.pubNumber)
		.append(this.pubDate, rhs.pubDate)
		.append(this.citedDocument, rhs.citedDocument)
		.append(this.citedDate, rhs.citedDate)
		.append(this.citedCountry, rhs.citedCountry)
		.append(this.citedName, rhs.citedName)
		.append(this.citedIpc, rhs.citedIpc)
		.append(this.citedApplicant, rhs.citedApplicant)
		.append(this.source, rhs.source)
		.append(this.createDate, rhs.createDate)
		.isEquals();
    }

    @Override
    public int hashCode() {
    	// Covers the same eleven fields as equals. Altering any of them, or a stored Date, while
    	// the record sits in a hash set or map leaves it under a stale hash.
    	return new HashCodeBuilder(-82280557, -700257973).append(this.appNumber)
		.append(this.pubNumber)
		.append(this.pubDate)
		.append(this.citedDocument)
		.append(this.citedDate)
		.append(this.citedCountry)
		.append(this.citedName)
		.append(this.citedIpc)
		.append(this.citedApplicant)
		.append(this.source)
		.append(this.createDate)
		.toHashCode();
    }

    @Override
    public String toString() {
        // Lists every data field. Dates print through Date.toString, so they show in the default
        // time zone.
        return new ToStringBuilder(this).append("appNumber", this.appNumber)
		.append("pubNumber", this.pubNumber)
		.append("pubDate", this.pubDate)
		.append("citedDocument", this.citedDocument)
		.append("citedDate", this.citedDate)
		.append("citedCountry", this.citedCountry)
		.append("citedName", this.citedName)
		.append("citedIpc", this.citedIpc)
		.append("citedApplicant", this.citedApplicant)
		.append("source", this.source)
		.append("createDate", this.createDate)
		.toString();
    }
}
