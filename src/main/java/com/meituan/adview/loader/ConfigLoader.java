/*
 * Loads the ad configuration on a background thread through AdRequestClient.requestConfig and
 * delivers it to a ResultCallback when done. A positive playInterval passed to the constructor
 * replaces the fetched value, and the changed config is saved back through the client; zero or
 * negative leaves it as fetched. Failures are logged, passed to the optional AdErrorListener, and
 * surface as onEmpty.
 */
package com.meituan.adview.loader;

import android.content.Context;
import android.support.v4.content.MTAdAsyncTask;

import com.meituan.adview.AdRequestClient;
import com.meituan.adview.bean.AdvertConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apache.http.client.HttpClient;

/**
 * 广告配置加载器
 */
public class ConfigLoader extends MTAdAsyncTask<String, Void, AdvertConfig> {
	public static ChangeQuickRedirect changeQuickRedirect;

	private ResultCallback<AdvertConfig> configCallback;
	private AdErrorListener errorCallback;
	private AdRequestClient configApi;
	/**
	 * Package-visible and -1 by default, but the constructor always overwrites it, so only a
	 * constructor argument above 0 takes effect.
	 */
	int playInterval = -1;

	public ConfigLoader(Context context, HttpClient httpClient, String baseUrl,
			int playInterval, ResultCallback<AdvertConfig> configCallback) {
		this.configCallback = configCallback;
		this.configApi = AdRequestClient.create(context, httpClient, baseUrl);
		this.playInterval = playInterval;
	}

	public ConfigLoader setErrorCallback(AdErrorListener errorCallback) {
		this.errorCallback = errorCallback;
		return this;
	}

	@Override
	public AdvertConfig doInBackground(String... params) {
        // If PatchProxy reports support for this call, its dispatched result replaces the body.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 6083, new Class[]{String[].class}, AdvertConfig.class)) {
            return (AdvertConfig) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 6083, new Class[]{String[].class}, AdvertConfig.class);
        }
		AdvertConfig config = null;
		try {
			// Reads nothing from params, so any arguments given to execute are ignored.
			config = configApi.requestConfig();
		} catch (Exception e) {
			e.printStackTrace();
			if (errorCallback != null) {
				errorCallback.onError(e);
			}
			config = null;
		}
		return config;
	}

	@Override
	public void onPostExecute(final AdvertConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, 6084, new Class[]{AdvertConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, 6084, new Class[]{AdvertConfig.class}, void.class);
            return;
        }
		// The override is applied before the callback, so the callback sees the overridden play
		// interval.
		super.onPostExecute(config);
		// The config is saved only when the interval is overridden.
		if (playInterval > 0 && config != null) {
			config.setPlayInterval(playInterval);
			configApi.saveConfig(config);
		}
		// The callback is optional; a null config from a failed request maps to onEmpty.
		if (configCallback != null) {
			if (config != null) {
				configCallback.onResult(config);
			} else {
				configCallback.onEmpty();
			}
		}
	}
}
