package com.yc.oa.utils;

/**
 * 保存私密的参数
 */

public class PrivateConstants {
	/**
	 * ============================bugly============================
	 */
	// bugly id
	public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
}
