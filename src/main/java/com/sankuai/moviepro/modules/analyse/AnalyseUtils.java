/*
 * Static helpers that shape values before they are reported: a share label becomes a short channel
 * code, a cid, bid and key/value pairs become a KnbShareData.MgeData, chosen names are joined into
 * a comma list, and a date choice becomes a small integer code. Each method first hands the call
 * to PatchProxy.accessDispatch when PatchProxy.isSupport says so, and otherwise uses only its
 * arguments, with no shared state.
 */
package com.sankuai.moviepro.modules.analyse;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;

import java.util.ArrayList;
import java.util.List;

public class AnalyseUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null or empty input gives "". Matching is exact and case sensitive, so "qq" is not mapped
     * and any unmatched label comes back unchanged; EventTracker.writeKnbShareEvent stores the
     * result under "item".
     */
    public static String toShareChannel(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, 11023017)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, 11023017);
        }
        if (TextUtils.isEmpty(name)) {
            return "";
        } else if ("\u670b\u53cb\u5708".equals(name)) {
            return "moments";
        } else if ("\u5fae\u4fe1".equals(name)) {
            return "weixin";
        } else if ("QQ".equals(name)) {
            return "qq";
        } else if ("QQ\u7a7a\u95f4".equals(name)) {
            return "qzone";
        } else if ("\u5fae\u535a".equals(name)) {
            return "weibo";
        } else if ("\u77ed\u4fe1".equals(name)) {
            return "msg";
        } else if ("\u4fdd\u5b58\u56fe\u7247".equals(name)) {
            return "save";
        } else if ("\u66f4\u591a".equals(name)) {
            return "more";
        } else if ("\u590d\u5236\u94fe\u63a5".equals(name)) {
            return "copy_link";
        } else {
            return name;
        }
    }

    /**
     * Arguments after bid are read as key, value pairs: ("from", 3, "ok", true) gives items
     * from="3" and ok="true". An empty or odd-length list leaves items unset; a non-String key
     * throws ClassCastException, and a null value becomes "null" through String.valueOf.
     */
    public static KnbShareData.MgeData buildShareData(String cid, String bid, Object... keysAndValues) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, keysAndValues}, null, changeQuickRedirect, 923208)) {
            return (KnbShareData.MgeData) PatchProxy.accessDispatch(new Object[]{cid, bid, keysAndValues}, null, changeQuickRedirect, 923208);
        }
        KnbShareData.MgeData mgeData = new KnbShareData.MgeData();
        mgeData.cid = cid;
        mgeData.bid = bid;
        List<KnbShareData.MgeItem> items = new ArrayList<>();
        if (keysAndValues != null && keysAndValues.length > 0 && keysAndValues.length % 2 == 0) {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                KnbShareData.MgeItem mgeItem = new KnbShareData.MgeItem();
                mgeItem.key = (String) keysAndValues[i];
                mgeItem.value = String.valueOf(keysAndValues[i + 1]);
                items.add(mgeItem);
            }
            mgeData.items = items;
        }
        return mgeData;
    }

    /**
     * SparseIntArray.get(i) looks up key i, not position i, and returns 0 for a missing key; the
     * value then indexes names. With types {0→2, 1→0} and names {"a","b","c"} the result is "c,a";
     * an index outside names is caught and gives "".
     */
    public static String joinNames(SparseIntArray types, String[] names) {
        if (PatchProxy.isSupport(new Object[]{types, names}, null, changeQuickRedirect, 683662)) {
            return (String) PatchProxy.accessDispatch(new Object[]{types, names}, null, changeQuickRedirect, 683662);
        }
        if (types == null || names == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < types.size(); i++) {
                sb.append(names[types.get(i)]).append(',');
            }
            if (!TextUtils.isEmpty(sb) && sb.length() > 1) {
                return sb.substring(0, sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A start date gives 2*dateType and an end date 2*dateType+1, so dateType 2 as an end date
     * gives 5. A null date or a dateType outside 0–3 gives 0, the same code as a start date of
     * type 0.
     */
    public static int getDateType(boolean isStartDate, CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isStartDate ? (byte) 1 : (byte) 0), date}, null, changeQuickRedirect, 12957484)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(isStartDate ? (byte) 1 : (byte) 0), date}, null, changeQuickRedirect, 12957484)).intValue();
        }
        if (date == null) return 0;
        switch (date.dateType) {
            case 0:
                return isStartDate ? 0 : 1;
            case 1:
                return isStartDate ? 2 : 3;
            case 2:
                return isStartDate ? 4 : 5;
            case 3:
                return isStartDate ? 6 : 7;
            default:
                return 0;
        }
    }
}
