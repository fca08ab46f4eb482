/*
 * Holds one log entry: a batch number that groups entries, the application number, free text and a
 * creation time. The example writes one entry under batch 1 and reads the batch back.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**   
 * @Description: 操作日志
 *
 */
public class PatentLog extends BaseModel {

	private static final long serialVersionUID = 1L;

	/** 批次号 */
	protected Long batchId;

	/** 申请号 */
	protected String appNumber;

	/** 日志内容 */
	protected String content;

	/** 创建时间 */
	protected Date createTime;

	/**
	 * A boxed Long, so an entry can carry a null batch.
	 */
	public void setBatchId(Long batchId) {
		this.batchId = batchId;
	}

	public Long getBatchId() {
		return this.batchId;
	}

	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}

	public String getAppNumber() {
		return this.appNumber;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getCreateTime() {
		return this.createTime;
	}

	@Override
	public String toString() {
		// Every field declared here goes into the text, each under its own name.
		return new ToStringBuilder(this)
				.append("batchId", this.batchId)
				.append("appNumber", this.appNumber)
				.append("content", this.content)
				.append("createTime", this.createTime).toString();
	}

}
