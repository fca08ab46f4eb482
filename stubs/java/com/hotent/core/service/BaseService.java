/*
 * Stand-in for the framework's service base (com.hotent.core); only what this library uses.
 */
package com.hotent.core.service;

import com.hotent.core.db.IEntityDao;

public abstract class BaseService<T> {

	protected abstract IEntityDao<T, Long> getEntityDao();

	public void add(T entity) {
		getEntityDao().add(entity);
	}
}
