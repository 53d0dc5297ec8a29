/*
 * Builds and reshapes parameter maps for reporting. buildParams turns a flat key, value, key,
 * value argument list into a HashMap. normalizeParams splits a map into top-level entries whose
 * keys are in the fixed allowedKeys set and a nested "custom" map holding every other entry. The
 * key "movieId" is renamed to "movie_id" on the way.
 */
package com.sankuai.moviepro.modules.analyse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ParamMapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys are matched exactly and case-sensitively, so "TRADE_ID" is kept at top level but
     * "trade_id" would go into custom.
     */
    public static Set<String> allowedKeys = new HashSet<>();

    static {
        allowedKeys.add("abtest");
        allowedKeys.add("order_id");
        allowedKeys.add("cat_id");
        allowedKeys.add("poi_id");
        allowedKeys.add("deal_id");
        allowedKeys.add("movie_id");
        allowedKeys.add("goods_id");
        allowedKeys.add("maiton_id");
        allowedKeys.add("coupon_id");
        allowedKeys.add("region_id");
        allowedKeys.add("stid");
        allowedKeys.add("ctpoi");
        allowedKeys.add("traceid");
        allowedKeys.add("keyword");
        allowedKeys.add("cinemaid");
        allowedKeys.add("sortid");
        allowedKeys.add("selectid");
        allowedKeys.add("query_id");
        allowedKeys.add("index");
        allowedKeys.add("ad_id");
        allowedKeys.add("title");
        allowedKeys.add("biz_id");
        allowedKeys.add("type");
        allowedKeys.add("pageinfo");
        allowedKeys.add("shopuuid");
        allowedKeys.add("pic_id");
        allowedKeys.add("order_st");
        allowedKeys.add("status");
        allowedKeys.add("productid");
        allowedKeys.add("bu_id");
        allowedKeys.add("category_id");
        allowedKeys.add("ota");
        allowedKeys.add("goBack");
        allowedKeys.add("arrive_fn");
        allowedKeys.add("depart_fn");
        allowedKeys.add("u_profile");
        allowedKeys.add("article_id");
        allowedKeys.add("topic_id");
        allowedKeys.add("allianceId");
        allowedKeys.add("viewtime");
        allowedKeys.add("TRADE_ID");
        allowedKeys.add("TRANS_ID");
        allowedKeys.add("funnel_id");
        allowedKeys.add("spu_id");
        allowedKeys.add("val");
        allowedKeys.add("vid");
        allowedKeys.add("map_id");
        allowedKeys.add("companyid");
        allowedKeys.add("cat_num");
        allowedKeys.add("product_id");
        allowedKeys.add("news_id");
        allowedKeys.add("isOnline");
        allowedKeys.add("tech_id");
        allowedKeys.add("org");
    }

    /**
     * 创建上报参数Map，参数按键、值成对传入
     */
    public static Map<String, Object> buildParams(Object... values) {
        if (PatchProxy.isSupport(new Object[]{values}, null, changeQuickRedirect, 963630)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{values}, null, changeQuickRedirect, 963630);
        }
        if (values == null || values.length == 0) return new HashMap<>();
        // An odd count means a key lacks its value, so the whole input is dropped and an empty map
        // is returned rather than a partial one.
        if (values.length % 2 != 0) return new HashMap<>();
        // The initial capacity is the number of pairs; for example, 6 arguments give 3 entries.
        Map<String, Object> params = new HashMap<>(values.length / 2);
        // i advances twice per pass, once in values[++i] and once in i++, so even indices are keys
        // and odd indices are values. A non-String key throws ClassCastException, and a repeated
        // key keeps its last value.
        for (int i = 0; i < values.length; i++)
            params.put((String) values[i], values[++i]);
        return params;
    }

    /**
     * 规范化上报参数Map，将常用字段取出放在顶层，其余字段放入custom
     */
    public static Map<String, Object> normalizeParams(Map<String, Object> values) {
        if (PatchProxy.isSupport(new Object[]{values}, null, changeQuickRedirect, 4141168)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{values}, null, changeQuickRedirect, 4141168);
        }
        // Null or empty input is returned as is, so in that case callers get no "custom" entry.
        if (values == null || values.size() < 1) return values;
        Map<String, Object> params = new HashMap<>(1);

        Map<String, Object> customMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // If the input has both "movieId" and "movie_id", the value that ends up under
            // "movie_id" depends on the input map's iteration order.
            if ("movieId".equals(entry.getKey()))
                params.put("movie_id", entry.getValue());
            else if (allowedKeys.contains(entry.getKey())) {
                params.put(entry.getKey(), entry.getValue());
            } else {
                customMap.put(entry.getKey(), entry.getValue());
            }
        }
        // "custom" is always added, even when empty. A caller key named "custom" is not in
        // allowedKeys, so it lands inside customMap instead of clashing with this entry.
        params.put("custom", customMap);
        return params;
    }
}
