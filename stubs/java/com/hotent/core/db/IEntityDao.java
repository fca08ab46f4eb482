/*
 * Stand-in for the framework's entity DAO interface (com.hotent.core); only what this library uses.
 */
package com.hotent.core.db;

public interface IEntityDao<T, PK> {

	void add(T entity);

}
