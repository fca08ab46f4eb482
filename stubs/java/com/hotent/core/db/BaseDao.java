/*
 * Stand-in for the framework's MyBatis DAO base (com.hotent.core); only what this library uses.
 * The statement id is the entity class name, a dot and the SQL key.
 */
package com.hotent.core.db;

import com.hotent.core.page.PageBean;

import java.util.List;

import javax.annotation.Resource;

import org.apache.ibatis.session.RowBounds;
import org.mybatis.spring.SqlSessionTemplate;

public abstract class BaseDao<T> implements IEntityDao<T, Long> {

	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	public abstract Class<?> getEntityClass();

	protected String getStatement(String sqlKey) {
		return getEntityClass().getName() + "." + sqlKey;
	}

	@Override
	public void add(T entity) {
		insert("add", entity);
	}

	public int insert(String sqlKey, Object params) {
		return sqlSessionTemplate.insert(getStatement(sqlKey), params);
	}

	public List<T> getBySqlKey(String sqlKey, Object params) {
		return sqlSessionTemplate.selectList(getStatement(sqlKey), params);
	}

	public List<T> getBySqlKey(String sqlKey, Object params, PageBean page) {
		RowBounds rowBounds = new RowBounds((page.getCurrentPage() - 1) * page.getPageSize(), page.getPageSize());
		return sqlSessionTemplate.selectList(getStatement(sqlKey), params, rowBounds);
	}
}
