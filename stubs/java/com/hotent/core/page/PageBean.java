/*
 * Stand-in for the framework's page bean (com.hotent.core); only what this library uses.
 */
package com.hotent.core.page;

public class PageBean {

	private int currentPage;
	private int pageSize;

	public PageBean(int currentPage, int pageSize) {
		this.currentPage = currentPage;
		this.pageSize = pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}
}
