/*
 * Records ad clicks and ad views. Each report is one analytics event sent through the
 * IAnalyseClient provider, followed by HTTP pings to the ad's monitor URLs through PingSender. The
 * public track methods only fill in fixed event names, event types and default arguments, then all
 * of them forward to reportAdEvent.
 */
package com.drarevel.android.adx;

import android.content.Context;
import android.text.TextUtils;

import com.drarevel.android.adx.bean.BaseAdConfig;
import com.drarevel.android.adx.bean.MaterialContent;
import com.drarevel.android.adx.bean.Monitor;
import com.drarevel.android.adx.net.PingSender;
import com.drarevel.android.service.environment.IEnvironment;
import com.drarevel.android.service.mge.IAnalyseClient;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;

public class AdTracker {
   public AdTracker() {
   }

   /**
    * Builds a map of string parameters and logs it as one event. It then pings the ad's click URLs
    * when clickOrVisit is true, or its view URLs when it is false. If adConfig is null, nothing at
    * all is logged or pinged.
    */
   public static void reportAdEvent(Context context, long positionId, BaseAdConfig adConfig, long movieId, long cinemaId, String event_nm, String event_type, boolean clickOrVisit, String scheme) {
      if(adConfig == null) {
         return;
      }

      long ad_id = adConfig.adId;
      long materialId = adConfig.materialId;
      MaterialContent content = adConfig.content;
      // Stays 0 when the ad has no content, so the type is still reported.
      int ad_type = 0;
      if(content != null) {
         ad_type = adConfig.content.type;
      }

      IAnalyseClient.LogEventBuilder builder = new IAnalyseClient.LogEventBuilder();
      HashMap val = new HashMap();
      // Concatenating with an empty string turns each number into a string, for example positionId
      // 12 is stored as "12".
      val.put("positionId", "" + positionId);
      val.put("ad_id", "" + ad_id);
      val.put("materialId", "" + materialId);
      val.put("type", "" + ad_type);
      val.put("ci", ProviderLoader.getProvider(context, IEnvironment.class).getCityId());
      if(!TextUtils.isEmpty(scheme)) {
         if(TextUtils.equals(scheme, "0")) {
            val.put("scheme", scheme);
         } else {
            // Only the part before "://" is reported for URL-like schemes
            int index = scheme.indexOf("://");
            if(index == -1) {
               val.put("scheme", scheme);
            } else {
               val.put("scheme", scheme.substring(0, index));
            }
         }
      }

      // Zero or negative ids are treated as absent and left out of the parameters, which is how
      // the wrappers below that pass 0L drop these keys.
      if(movieId > 0L) {
         val.put("movie_id", "" + movieId);
      }

      if(cinemaId > 0L) {
         val.put("cinema_id", "" + cinemaId);
      }

      // The analytics event is logged before any ping is sent, and even when the ad has no
      // monitor.
      builder.setCategory("c_hw1gt8n5").setLabel(event_nm).setEventType(event_type).setParams(val);
      ProviderLoader.getProvider(context, IAnalyseClient.class).advancedLogMge(builder.build());
      String url;
      // The single monitor URL is pinged only when it is non-empty.
      if(adConfig.monitor != null) {
         if(clickOrVisit) {
            url = adConfig.monitor.clickUrl;
         } else {
            url = adConfig.monitor.viewUrl;
         }

         if(!TextUtils.isEmpty(url)) {
            PingSender sender = PingSender.getInstance(context);
            Monitor monitor = adConfig.monitor;
            String monitorUrl;
            if(clickOrVisit) {
               monitorUrl = monitor.clickUrl;
            } else {
               monitorUrl = monitor.viewUrl;
            }

            sender.sendPing(monitorUrl);
         }
      }

      // Runs separately from the single URL above, so an ad can trigger both its single URL and
      // each URL in the list. List entries are pinged in order and are cast to String.
      if(adConfig.monitor != null && !CollectionUtils.isEmpty(clickOrVisit?adConfig.monitor.clickUrlList:adConfig.monitor.viewUrlList)) {
         List urls;
         if(clickOrVisit) {
            urls = adConfig.monitor.clickUrlList;
         } else {
            urls = adConfig.monitor.viewUrlList;
         }

         for(int index = 0; index < urls.size(); ++index) {
            PingSender.getInstance(context).sendPing((String)urls.get(index));
         }
      }

   }

   /**
    * A click with no movie id, no cinema id and an empty scheme, so only the position and ad
    * fields are reported.
    */
   public static void trackClick(Context context, long positionId, BaseAdConfig adConfig) {
      trackClickWithIds(context, positionId, adConfig, 0L, 0L);
   }

   /**
    * Logs a click with the fixed label and event type "click", and pings the click monitor URLs.
    */
   public static void trackClickWithIds(Context context, long positionId, BaseAdConfig adConfig, long movieId, long cinemaId) {
      reportAdEvent(context, positionId, adConfig, movieId, cinemaId, "b_xmm5sgjk", "click", true, "");
   }

   public static void trackClickWithScheme(Context context, long positionId, BaseAdConfig adConfig, long movieId, long cinemaId, String scheme) {
      reportAdEvent(context, positionId, adConfig, movieId, cinemaId, "b_xmm5sgjk", "click", true, scheme);
   }

   /**
    * Passes 0L for both ids, so movie_id and cinema_id are left out of the event.
    */
   public static void trackClickSchemeOnly(Context context, long positionId, BaseAdConfig adConfig, String scheme) {
      trackClickWithScheme(context, positionId, adConfig, 0L, 0L, scheme);
   }

   /**
    * Logs a view as event type "view_list" and pings the view monitor URLs rather than the click
    * ones.
    */
   public static void trackViewWithIds(Context context, long positionId, BaseAdConfig adConfig, long movieId, long cinemaId) {
      reportAdEvent(context, positionId, adConfig, movieId, cinemaId, "b_cy70t5em", "view_list", false, "");
   }
}
