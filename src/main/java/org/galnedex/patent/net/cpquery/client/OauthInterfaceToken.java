/*
 * Keeps OAuth settings per alias, and the tokens obtained for each alias, in static process-wide
 * state. getProperty reads one setting, getOauthInterfaceToken builds a model from the settings
 * plus any stored tokens, and updateToken records new tokens for later calls.
 */
package org.galnedex.patent.net.cpquery.client;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.galnedex.patent.net.cpquery.model.OauthInterfaceModel;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Oauth接口配置与令牌：配置来自 oauth-interface.properties，每项一个键 别名.字段，同名 JVM 系统属性优先；
 * 取得的令牌保存在内存中，之后的调用使用保存的令牌
 */
public class OauthInterfaceToken {

	private static final Properties properties = new Properties();

	/** 别名 -> {accessToken, refreshToken} */
	private static final Map<String, String[]> tokens = new ConcurrentHashMap<String, String[]>();

	static {
		try (InputStream in = OauthInterfaceToken.class.getResourceAsStream("/oauth-interface.properties")) {
			if (null != in) {
				properties.load(in);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取设置，系统属性优先；空值返回null
	 */
	public static String getProperty(String key) {
		// A system property with the same key beats the file; the value is trimmed, and a blank
		// value becomes null.
		String value = System.getProperty(key, properties.getProperty(key));
		if (null == value || "".equals(value.trim())) {
			return null;
		}
		return value.trim();
	}

	/**
	 * 别名的Oauth配置及当前令牌，没有配置clientId时返回null
	 */
	public static OauthInterfaceModel getOauthInterfaceToken(String alias) {
		if (null == getProperty(alias + ".clientId")) {
			return null;
		}
		OauthInterfaceModel model = new OauthInterfaceModel();
		BeanWrapper wrapper = new BeanWrapperImpl(model);
		// Each bean property maps to the key alias.name: alias x fills loginPage from x.loginPage
		// and turns the text of x.csrf into the boolean. The read-only class property fails the
		// writable check and is skipped.
		for (PropertyDescriptor descriptor : wrapper.getPropertyDescriptors()) {
			String value = getProperty(alias + "." + descriptor.getName());
			if (null != value && wrapper.isWritableProperty(descriptor.getName())) {
				wrapper.setPropertyValue(descriptor.getName(), value);
			}
		}
		// Set after the loop, so an alias.alias setting never overrides the alias; stored tokens
		// below replace any token values given in the settings.
		model.setAlias(alias);
		String[] token = tokens.get(alias);
		if (null != token) {
			model.setAccessToken(token[0]);
			model.setRefreshToken(token[1]);
		}
		return model;
	}

	/**
	 * 保存别名的令牌
	 */
	public static void updateToken(String accessToken, String refreshToken, String alias) {
		tokens.put(alias, new String[] { accessToken, refreshToken });
	}
}
