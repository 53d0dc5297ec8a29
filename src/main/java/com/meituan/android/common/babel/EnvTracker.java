/*
 * Supplies the environment values LogCreater writes into each report: subclasses must return a
 * token and a device id, while channel, latitude and longitude default to empty strings.
 */
package com.meituan.android.common.babel;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取<code>Babel</code>需要的环境信息
 */
public abstract class EnvTracker {
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	public abstract String obtainToken();

	@NonNull
	public abstract String obtainDeviceId();

	public String obtainChannel() {
		return "";
	}

	public String obtainLat() {
		return "";
	}

	public String obtainLng() {
		return "";
	}
}
