/*
 * Fetches an ad list for one position and slot on a background thread, filters it in two stages,
 * then hands it to a ResultCallback. doInBackground requests ads through AdRequestClient and drops
 * ads for installed apps or outside their time window in filterValidAds. It then reports the count
 * to the optional AdListCallback and attaches bitmaps. onPostExecute removes ads already recorded
 * as shown in AdHistoryStore, unless the client is realtime. The error callback only takes effect
 * if it is set before the background step reaches its catch.
 */
package com.meituan.adview.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.MTAdAsyncTask;
import android.text.TextUtils;

import com.meituan.adview.AdHistoryStore;
import com.meituan.adview.AdRequestClient;
import com.meituan.adview.AdUtils;
import com.meituan.adview.bean.Advert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpClient;

/**
 * 广告获取器
 */
public class AdListLoader extends MTAdAsyncTask<String, Void, List<Advert>> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private boolean attachUserId;
	private Context context;
	private String adPositionId;
	private String slotId;
	private AdRequestClient adApi;
	private AdImageLoader imageLoader;
	private ResultCallback<List<Advert>> resultCallback;
	private boolean useCache;
	private AdErrorListener errorCallback;
	private AdListCallback loadCallback;

	/**
	 * Called on the background thread: onLoaded gets the count after filterValidAds (0 when the
	 * request returned null), and onFailed fires on any exception. Both can fire in one run if
	 * image loading throws after onLoaded.
	 */
	public interface AdListCallback {
		void onLoaded(int size);

		void onFailed();
	}

	/**
	 * Builds its own AdRequestClient from the http client and base URL; with this constructor
	 * loadCallback stays null.
	 */
	public AdListLoader(Context context, HttpClient httpClient,
			String baseUrl, String adPositionId, String slotId,
			boolean attachUserId,
			ResultCallback<List<Advert>> resultCallback,
			AdImageLoader imageLoader, boolean useCache) {
		this.context = context;
		adApi = AdRequestClient.create(context, httpClient, baseUrl);
		this.resultCallback = resultCallback;
		this.slotId = slotId;
		this.adPositionId = adPositionId;
		this.attachUserId = attachUserId;
		this.imageLoader = imageLoader;
		this.useCache = useCache;
	}

	public AdListLoader(Context context, HttpClient httpClient,
			String baseUrl, String adPositionId, String slotId,
			boolean attachUserId,
			ResultCallback<List<Advert>> resultCallback,
			AdImageLoader imageLoader,
			boolean useCache, AdListCallback loadCallback) {
		this(context, httpClient, baseUrl, adPositionId, slotId, attachUserId,
				resultCallback, imageLoader, useCache);
		this.loadCallback = loadCallback;
	}

	@Override
	public List<Advert> doInBackground(String... params) {
        // If PatchProxy reports support for this call, its dispatched result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 6080, new Class[]{String[].class}, List.class)) {
            return (List<Advert>) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 6080, new Class[]{String[].class}, List.class);
        }
		List<Advert> ads = null;
		try {
			// params must hold at least 13 strings, passed by position to requestAds; a shorter
			// array throws ArrayIndexOutOfBoundsException, which the catch below turns into a
			// failure.
			ads = adApi.requestAds(params[0], params[1], params[2], params[3],
					params[4], params[5], params[6], params[7], params[8],
					params[9], params[10], params[11], params[12], useCache);
			if (ads != null) {
				ads = filterValidAds(ads);
			}
			if (loadCallback != null) {
				loadCallback.onLoaded(ads == null ? 0 : ads.size());
			}
			if (ads != null) {
				// An ad is kept only if imageLoader returns a non-null bitmap for its URL. Ads
				// with an empty URL, or any ad when imageLoader is null, are removed here, so the
				// count given to onLoaded can exceed the final list size.
				Iterator<Advert> iter = ads.iterator();
				while (iter.hasNext()) {
					Advert ad = iter.next();
					String path = ad.getImgUrl();
					Bitmap image = null;
					if (!TextUtils.isEmpty(path)) {
						if (imageLoader != null) {
							// A URL without the suffix gets it appended, e.g. a/b.png becomes
							// a/b.png.webp.
							if (!path.endsWith(".webp")) {
								path += ".webp";
							}
							ad.setImage(imageLoader.load(path));
						}else{
							ad.setImageUrl(ad.getImgUrl());
						}
						image = imageLoader != null ? imageLoader.load(path) : null;
					}
					if (image != null) {
						ad.setImage(image);
					} else {
						iter.remove();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (errorCallback != null) {
				errorCallback.onError(e);
			}
			if (loadCallback != null) {
				loadCallback.onFailed();
			}
			// Any exception discards partial results, so onPostExecute treats the run as empty.
			ads = null;
		}
		return ads;
	}

	public AdListLoader setErrorCallback(
			AdErrorListener errorCallback) {
		this.errorCallback = errorCallback;
		return this;
	}

	@Override
	public void onPostExecute(List<Advert> ads) {
        if (PatchProxy.isSupport(new Object[]{ads}, this, changeQuickRedirect, false, 6081, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ads}, this, changeQuickRedirect, false, 6081, new Class[]{List.class}, void.class);
            return;
        }
		super.onPostExecute(ads);
		if (resultCallback == null) {
			return;
		}
		// A failed run (null) and an empty list both end in onEmpty.
		if (ads == null || ads.isEmpty()) {
			resultCallback.onEmpty();
			return;
		}

		if (adApi.isRealtime()) {//实时广告无需做任何处理
			resultCallback.onResult(ads);
			return;
		}
		// Shown history is keyed by position, slot and, only when attachUserId is set, the current
		// user id.
		String userId = attachUserId ? AdUtils.getUserId() : null;
		boolean allIn = false;
		List<Long> seenIds = AdHistoryStore.getInstance(context).getShownIds(adPositionId, slotId, userId);
		List<Long> newIds = AdUtils.getAdIds(ads);

		// allIn is computed before any removal. If every new id was already shown, the caller gets
		// onEmpty; otherwise shown ads are removed and the rest delivered. Example: seen {1,2},
		// new {1,2,3} gives allIn false and the list becomes [3]; new {1,2} gives onEmpty.
		if (seenIds != null && newIds != null) {
			allIn = seenIds.containsAll(newIds);
			Iterator<Advert> iter = ads.iterator();
			while (iter.hasNext()) {
				if (AdUtils.containsId(iter.next().getId(), seenIds)) {
					iter.remove();
				}
			}
		}
		if (!allIn) {
			resultCallback.onResult(ads);
		} else {
			resultCallback.onEmpty();
		}
	}

	/**
	 * 将已安装的APP相关广告过滤掉
	 */
	private List<Advert> filterValidAds(final List<Advert> ads) {
        if (PatchProxy.isSupport(new Object[]{ads}, this, changeQuickRedirect, false, 6082, new Class[]{List.class}, List.class)) {
            return (List<Advert>) PatchProxy.accessDispatch(new Object[]{ads}, this, changeQuickRedirect, false, 6082, new Class[]{List.class}, List.class);
        }
		// Builds a new list and leaves the input untouched; null entries are skipped.
		List<Advert> validAds = new ArrayList<Advert>();
		for (Advert ad : ads) {
			if (ad == null) {
				continue;
			}
			int type = ad.getType();
			// For type 9 or 10 ads, the content map's pkg entry names an app, and the ad is
			// dropped if that app is installed. A missing or empty pkg keeps the ad.
			if (type == 9 || type == 10) {
				Map<String, String> content = ad.getContent();
				if (content != null && !content.isEmpty()) {
					String packageName = content.containsKey("pkg") ? content
							.get("pkg") : "";
					if (!TextUtils.isEmpty(packageName)
							&& AdUtils.isAppInstalled(context, packageName)) {
						continue;
					}
				}
			}
			// Both bounds are inclusive: an ad is kept when startTime <= now <= endTime, with now
			// in epoch milliseconds.
			long ts = System.currentTimeMillis();
			if (ts < ad.getStartTime() || ts > ad.getEndTime()) {// 广告时间判断
				continue;
			}
			validAds.add(ad);
		}
		return validAds;
	}
}
