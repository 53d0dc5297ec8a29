/*
 * Sends search analytics events through EventTracker. reportSearchItemClick maps a page code to a
 * page key and writes a click event with the keyword, search id, result type, item id and a
 * 1-based position. reportSearchCorrection writes a view event describing a keyword correction, on
 * a page and bid supplied by the caller.
 */
package com.sankuai.moviepro.modules.analyse;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class SearchReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param reportPage 上报的搜索垂直页面
     * @param itemId 点击的内容ID
     * @param keyword 搜索关键字
     * @param searchId 搜索ID
     * @param position 点击位置
     * @param resultType 结果类型
     */
    public static void reportSearchItemClick(int reportPage, int itemId, String keyword, String searchId, int position, int resultType) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{reportPage, itemId, keyword, searchId, position, resultType}, null, changeQuickRedirect, 11428686)) {
            PatchProxy.accessDispatch(new Object[]{reportPage, itemId, keyword, searchId, position, resultType}, null, changeQuickRedirect, 11428686);
            return;
        }
        String mgeKey = "";
        switch (reportPage) {
            // Page codes 1 to 4, 6 and 7 each map to a fixed key. Any other code, 5 included,
            // keeps the empty key and sends item id 0.
            default:
                // 其他页面不上报页面key和内容ID
                itemId = 0;
                break;
            case 1:
                mgeKey = "c_ui3xky1";
                break;
            case 2:
                mgeKey = "c_1ayb24k";
                break;
            case 3:
                mgeKey = "c_d1429rr";
                break;
            case 4:
                mgeKey = "c_moviepro_ujczpqh6";
                break;
            case 6:
                mgeKey = "c_moviepro_febsdwqu";
                break;
            case 7:
                mgeKey = "c_moviepro_txegs9mt";
                break;
        }
        Map<String, Object> mgeParam = new ArrayMap<>();
        mgeParam.put("keyword", keyword);
        mgeParam.put("search_id", searchId);
        mgeParam.put("stype", resultType);
        // item_id is sent as a string, so unmapped pages report "0".
        mgeParam.put("item_id", Integer.toString(itemId));
        // The 0-based position is reported as 1-based; for example, clicking the first item (0)
        // sends 1.
        mgeParam.put("position", position + 1);
        // Every click uses the same event id; only the page key and the parameters vary.
        EventTracker.writeClick(mgeKey, "b_ojuvs5y9", mgeParam);
    }

    public static void reportSearchCorrection(String curPage, String bid, String keyword, String searchId, String correctionKey, String oldKeyType, String stypes, String returnList, int selectedTab) {
        if (PatchProxy.isSupport(new Object[]{curPage, bid, keyword, searchId, correctionKey, oldKeyType, stypes, returnList, new Integer(selectedTab)}, null, changeQuickRedirect, 9019724)) {
            PatchProxy.accessDispatch(new Object[]{curPage, bid, keyword, searchId, correctionKey, oldKeyType, stypes, returnList, new Integer(selectedTab)}, null, changeQuickRedirect, 9019724);
            return;
        }
        ArrayMap<String, Object> mgeParam = new ArrayMap<>();
        mgeParam.put("keyword", keyword);
        mgeParam.put("search_id", searchId);
        mgeParam.put("correction", correctionKey);
        // When stypes is exactly "-1", the correction type is reported as "0" whatever oldKeyType
        // holds; otherwise oldKeyType passes through unchanged.
        mgeParam.put("correction_type", "-1".equals(stypes) ? "0" : oldKeyType);
        mgeParam.put("request_stypes", stypes);
        mgeParam.put("return_list", returnList);
        // selectedTab is sent as page_no without any offset, unlike position in the click report.
        mgeParam.put("page_no", selectedTab);
        EventTracker.writeView(curPage, bid, mgeParam);
    }
}
