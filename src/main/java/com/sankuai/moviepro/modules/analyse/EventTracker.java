/*
 * Reports analytics events through the Statistics channels. Most write methods take an Mge from
 * the shared MgePool, fill in event type, cid, bid and labels with its fluent setters, and pass it
 * to writeEvent, which writes the click or view, may update the "moviepro" tags, and releases the
 * Mge to the pool, so an Mge is handed over once passed in. Page view and page disappear writes
 * skip Mge: they switch off the automatic report for the page key, then write their own. The many
 * short names near the end only forward to these core writers.
 */
package com.sankuai.moviepro.modules.analyse;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.WindowToast;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class EventTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by obtainMge and writeEvent, so every Mge built here comes from and returns to the
     * same pool.
     */
    public static MgePool mgePool = MgePool.instance;

    public static void writeEvent(Mge event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, 7927385)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, 7927385);
            return;
        }
        // The debug toast is shown only when MovieProUtils.isDisabled() returns true, and it does
        // not stop the write below.
        if (MovieProUtils.isDisabled()) {
            showMgeDebugToast(event);
        }
        // A named channel is used only when event.channel is non-empty; otherwise the default
        // channel gets the event.
        Channel channel = TextUtils.isEmpty(event.channel) ? Statistics.getChannel() : Statistics.getChannel(event.channel);

        //上报mge事件
        if (TextUtils.equals(event.eventType, "click")) {
            // Only the types "click" and "view" are written; any other or null type skips this
            // write, though the event is still released and may still update tags. Labels are
            // passed through ParamMapUtils.normalizeParams first.
            channel.writeModelClick("", event.bid, ParamMapUtils.normalizeParams(event.labels), event.cid);
        } else if (TextUtils.equals(event.eventType, "view")) {
            channel.writeModelView("", event.bid, ParamMapUtils.normalizeParams(event.labels), event.cid);
        }
        mgePool.recycle(event);

        // Tags are built only when the event asks for it; the writeShort family and
        // writeKnbShareEvent never set updateTag.
        if (event.updateTag) {
            //上报setTags
            Map<String, Object> tagParam = new HashMap<>();
            // Copies labels into a fresh map, so adding "bid" below does not change event.labels;
            // a label already named "bid" is replaced by event.bid.
            if (event.labels != null && event.labels.size() > 0) {
                tagParam.putAll(event.labels);
            }

            //在上报的细节中加入bid
            tagParam.put("bid", event.bid);
            Map<String, Object> tags = new HashMap<>();
            // With an empty cid the tags map stays empty, yet updateTag is still called with it.
            if (!TextUtils.isEmpty(event.cid)) {
                tags.put(event.cid, tagParam);
            }
            // Tags always go to the default channel, even when event.channel picked another
            // channel above.
            Statistics.getChannel().updateTag("moviepro", tags);
        }
    }

    /**
     * Builds one "key = value" line per label, then shows cid, bid and those lines for 3000 ms.
     * Clicks need the "tag_toast_mge_info" setting and views the "mpttoast" setting, both false by
     * default; other event types show nothing.
     */
    public static void showMgeDebugToast(Mge mgeEvent) {
        if (PatchProxy.isSupport(new Object[]{mgeEvent}, null, changeQuickRedirect, 4967692)) {
            PatchProxy.accessDispatch(new Object[]{mgeEvent}, null, changeQuickRedirect, 4967692);
            return;
        }
        StringBuilder labs = new StringBuilder();
        if (mgeEvent.labels != null) {
            for (Map.Entry<String, Object> entry : mgeEvent.labels.entrySet()) {
                labs.append(entry.getKey())
                        .append(" = ")
                        .append(entry.getValue())
                        .append('\n');
            }
        }
        String info;
        if (TextUtils.equals(mgeEvent.eventType, "click")) {
            if (SharedPrefUtils.getBoolean("settings", "tag_toast_mge_info", false)) {
                info = "MC事件" + "\n" + "cid：" + mgeEvent.cid + "\n" + "bid：" + mgeEvent.bid + "\n\nlab：\n" + labs;
                WindowToast.show(MovieProApplication.getAppContext(), info, 3000L);
            }
        } else if (TextUtils.equals(mgeEvent.eventType, "view")) {
            if (SharedPrefUtils.getBoolean("settings", "mpttoast", false)) {
                info = "MV事件" + "\n" + "cid：" + mgeEvent.cid + "\n" + "bid：" + mgeEvent.bid + "\n\nlab：\n" + labs;
                WindowToast.show(MovieProApplication.getAppContext(), info, 3000L);
            }
        }
    }

    /**
     * The caller fills the returned Mge and passes it to writeEvent, which releases it to the
     * pool.
     */
    public static Mge obtainMge() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9729555)) {
            return (Mge) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9729555);
        }
        return mgePool.obtain();
    }

    /**
     * Labels are used as given, with no object_type or object_id added; writeView below differs
     * only in the event type.
     */
    public static void writeClick(String cid, String bid, Map<String, Object> labels) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, labels}, null, changeQuickRedirect, 15820685)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, labels}, null, changeQuickRedirect, 15820685);
            return;
        }
        writeEvent(obtainMge()
                .setEventType("click")
                .setCid(cid)
                .setBid(bid)
                .setLabels(labels)
        );
    }

    public static void writeView(String cid, String bid, Map<String, Object> labels) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, labels}, null, changeQuickRedirect, 15871033)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, labels}, null, changeQuickRedirect, 15871033);
            return;
        }
        writeEvent(obtainMge()
                .setEventType("view")
                .setCid(cid)
                .setBid(bid)
                .setLabels(labels)
        );
    }

    /**
     * Puts object_type and object_id first, then any labels built from args, so an args key of the
     * same name overwrites them. An empty eventType leaves the type unset, and writeEvent writes
     * no click or view for such an event.
     */
    public static void writeObjectEvent(String eventType, String cid, String bid, int objectType, Object objectId, boolean updateTag, Object... args) {
        if (PatchProxy.isSupport(new Object[]{eventType, cid, bid, new Integer(objectType), objectId, new Byte(updateTag ? (byte) 1 : (byte) 0), args}, null, changeQuickRedirect, 3013097)) {
            PatchProxy.accessDispatch(new Object[]{eventType, cid, bid, new Integer(objectType), objectId, new Byte(updateTag ? (byte) 1 : (byte) 0), args}, null, changeQuickRedirect, 3013097);
            return;
        }
        Map<String, Object> objLabels = new ArrayMap<>();
        objLabels.put("object_type", objectType);
        objLabels.put("object_id", objectId);
        if (args != null) {
            // ParamMapUtils.buildParams turns the trailing arguments into a label map; an empty
            // result leaves the two object labels alone.
            Map<String, Object> labels = ParamMapUtils.buildParams(args);
            if (labels.size() > 0) {
                objLabels.putAll(labels);
            }
        }
        Mge mgeEvent = obtainMge()
                .setCid(cid)
                .setBid(bid)
                .setUpdateTag(updateTag)
                .setLabels(objLabels);
        // setEventType is skipped for a null or empty type, here and in writeCustomEvent.
        if (!TextUtils.isEmpty(eventType)) {
            mgeEvent.setEventType(eventType);
        }
        writeEvent(mgeEvent);
    }

    /**
     * Null labels leave setLabels uncalled; an empty varargs array, as from writeSimpleClick,
     * still goes through buildParams.
     */
    public static void writeCustomEvent(String eventType, String cid, String bid, boolean updateTag, Object... labels) {
        if (PatchProxy.isSupport(new Object[]{eventType, cid, bid, new Byte(updateTag ? (byte) 1 : (byte) 0), labels}, null, changeQuickRedirect, 13218778)) {
            PatchProxy.accessDispatch(new Object[]{eventType, cid, bid, new Byte(updateTag ? (byte) 1 : (byte) 0), labels}, null, changeQuickRedirect, 13218778);
            return;
        }
        Mge mgeEvent = obtainMge()
                .setCid(cid)
                .setBid(bid)
                .setUpdateTag(updateTag);
        if (labels != null) {
            mgeEvent.setLabels(ParamMapUtils.buildParams(labels));
        }
        if (!TextUtils.isEmpty(eventType)) {
            mgeEvent.setEventType(eventType);
        }
        writeEvent(mgeEvent);
    }

    public static void writeKnbShareEvent(@Nullable KnbShareData.MgeData mgeData, String shareChannel) {
        if (PatchProxy.isSupport(new Object[]{mgeData, shareChannel}, null, changeQuickRedirect, 15801872)) {
            PatchProxy.accessDispatch(new Object[]{mgeData, shareChannel}, null, changeQuickRedirect, 15801872);
            return;
        }
        // A null MgeData writes nothing.
        if (mgeData == null) {
            return;
        }

        // These toasts appear only when cid or bid is empty and MovieProUtils.isDisabled() is
        // true; the event is still written afterwards.
        if ((TextUtils.isEmpty(mgeData.cid) || TextUtils.isEmpty(mgeData.bid)) && MovieProUtils.isDisabled()) {
            if (TextUtils.isEmpty(mgeData.cid)) {
                ToastUtils.showToast(MovieProApplication.getAppContext(),
                        "debug\u4e0b\u7684\u5f39\u7a97\uff1acid is empty\uff0cRD\u9700\u6ce8\u610f\u6b64\u5904\u7684\u57cb\u70b9\u53ef\u80fd\u4e0d\u751f\u6548");
            }
            if (TextUtils.isEmpty(mgeData.bid)) {
                ToastUtils.showToast(MovieProApplication.getAppContext(),
                        "debug\u4e0b\u7684\u5f39\u7a97\uff1abid is empty\uff0cRD\u9700\u6ce8\u610f\u6b64\u5904\u7684\u57cb\u70b9\u53ef\u80fd\u4e0d\u751f\u6548");
            }
        }
        Map<String, Object> labels = new HashMap<>();
        if (!TextUtils.isEmpty(shareChannel)) {
            // The share channel label is stored under "item" only when a channel name is given.
            labels.put("item", AnalyseUtils.toShareChannel(shareChannel));
        }
        // Items are added after "item", so an item keyed "item" replaces the channel code.
        if (!ListUtils.isEmpty(mgeData.items)) {
            for (KnbShareData.MgeItem item : mgeData.items) {
                labels.put(item.key, item.value);
            }
        }
        // No event type is set, so the click or view write in writeEvent depends on the type the
        // Mge already holds.
        writeEvent(obtainMge()
                .setCid(mgeData.cid)
                .setBid(mgeData.bid)
                .setLabels(labels)
        );
    }

    /**
     * 手动触发页面退出事件，同时取消自动触发
     *
     * @param page           Activity或Fragment
     * @param pageName       页面名称
     * @param additionalLabs 额外的标签
     */
    public static void writePageDisappear(Object page, String pageName, Map<String, Object> additionalLabs) {
        if (PatchProxy.isSupport(new Object[]{page, pageName, additionalLabs}, null, changeQuickRedirect, 6856659)) {
            PatchProxy.accessDispatch(new Object[]{page, pageName, additionalLabs}, null, changeQuickRedirect, 6856659);
            return;
        }
        // Anything other than an Activity or an androidx Fragment is ignored with no report.
        if (page instanceof Activity || page instanceof Fragment) {
            if (additionalLabs == null) {
                additionalLabs = new HashMap<>();
            }
            // The same page key is used to disable the automatic disappear report and to write the
            // manual one, so the page is not reported twice.
            String pageKey = AppUtil.generatePageInfoKey(page);
            //禁用自动触发
            Statistics.disableAutoPD(pageKey);
            Channel channel = Statistics.getChannel();
            // A null default channel skips the write, but the automatic report stays disabled.
            if (channel != null) {
                channel.writePageDisappear(pageKey, pageName, ParamMapUtils.normalizeParams(additionalLabs));
            }
        }
    }

    /**
     * 手动触发页面访问事件，同时取消自动触发
     *
     * @param page           Activity或Fragment
     * @param pageName       页面名称
     * @param additionalLabs 额外的标签
     */
    public static void writePageView(Object page, String pageName, Map<String, Object> additionalLabs) {
        if (PatchProxy.isSupport(new Object[]{page, pageName, additionalLabs}, null, changeQuickRedirect, 13636274)) {
            PatchProxy.accessDispatch(new Object[]{page, pageName, additionalLabs}, null, changeQuickRedirect, 13636274);
            return;
        }
        // Same steps as writePageDisappear, for page views: a null label map becomes empty before
        // normalizing.
        if (page instanceof Activity || page instanceof Fragment) {
            if (additionalLabs == null) {
                additionalLabs = new HashMap<>();
            }
            String pageKey = AppUtil.generatePageInfoKey(page);
            // 禁用自动触发
            Statistics.disableAutoPV(pageKey);
            Channel channel = Statistics.getChannel();
            if (channel != null) {
                //这里进行参数标准化
                channel.writePageView(pageKey, pageName, ParamMapUtils.normalizeParams(additionalLabs));
            }
        }
    }

    /**
     * 取消某个页面的自动退出上报
     */
    public static void disableAutoPageDisappear(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, 2747896)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, 2747896);
            return;
        }
        // Only switches off the automatic report; no event is written here.
        Statistics.disableAutoPD(AppUtil.generatePageInfoKey(activity));
    }

    /**
     * 取消某个页面的自动访问上报
     */
    public static void disableAutoPageView(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, 15644396)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, 15644396);
            return;
        }
        Statistics.disableAutoPV(AppUtil.generatePageInfoKey(activity));
    }

    public static void writeSimpleClick(String bid) {
        if (PatchProxy.isSupport(new Object[]{bid}, null, changeQuickRedirect, 14852298)) {
            PatchProxy.accessDispatch(new Object[]{bid}, null, changeQuickRedirect, 14852298);
            return;
        }
        // Writes a click with an empty cid, no tag update and an empty label map.
        writeCustomEvent("click", "", bid, false);
    }

    public static void writeClickWithArgs(String cid, String bid, Object... args) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, args}, null, changeQuickRedirect, 965455)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, args}, null, changeQuickRedirect, 965455);
            return;
        }
        writeCustomEvent("click", cid, bid, false, args);
    }

    public static void writeViewWithArgs(String cid, String bid, Object... args) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, args}, null, changeQuickRedirect, 4345368)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, args}, null, changeQuickRedirect, 4345368);
            return;
        }
        writeCustomEvent("view", cid, bid, false, args);
    }

    public static void writeObjectClick(String cid, String bid, int objectType, Object objectId, Object... params) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, new Integer(objectType), objectId, params}, null, changeQuickRedirect, 15844454)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, new Integer(objectType), objectId, params}, null, changeQuickRedirect, 15844454);
            return;
        }
        // No tag update; params become extra labels beside object_type and object_id.
        writeObjectEvent("click", cid, bid, objectType, objectId, false, params);
    }


    /**
     * @param movieObjectType 由{@link AnalyseObjectType} 枚举的 typeId 组成
     * @param clickType       由{@link AnalyseActionType} 枚举的 typeId 组成
     */
    public static void writeTypedClick(String cid, String bid, AnalyseObjectType movieObjectType, Object objectId, int clickType) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, movieObjectType, objectId, new Integer(clickType)}, null, changeQuickRedirect, 10154370)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, movieObjectType, objectId, new Integer(clickType)}, null, changeQuickRedirect, 10154370);
            return;
        }
        // The object type is reported through getTypeId and clickType as the label "movie_type"; a
        // null movieObjectType throws NullPointerException.
        writeObjectClick(cid, bid, movieObjectType.getTypeId(), objectId, "movie_type", clickType);
    }

    public static void writeOtherEvent(String cid, String bid) {
        if (PatchProxy.isSupport(new Object[]{cid, bid}, null, changeQuickRedirect, 3772076)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid}, null, changeQuickRedirect, 3772076);
            return;
        }
        // Reports an OTHER_TYPE object with id 0 and action NONE.
        writeTypedClick(cid, bid,
                AnalyseObjectType.OTHER_TYPE,
                0,
                AnalyseActionType.NONE.getTypeId());
    }


    // Short-hand spellings the pages use. (cid, bid, key1, value1, ...) or (cid, bid, labelMap)
    // write a click, or a view for the *View names and for logEvent/trackEvent with a "_mv" bid.
    // (cid, bid, objectType, objectId, clickType) go to writeTypedClick.

    @SuppressWarnings("unchecked")
    static Map<String, Object> labelsOf(Object[] args) {
        // A single Map argument is used as the label map itself, not copied; null args become an
        // empty array for buildParams.
        if (args != null && args.length == 1 && args[0] instanceof Map) {
            return (Map<String, Object>) args[0];
        }
        return ParamMapUtils.buildParams(args == null ? new Object[0] : args);
    }

    /**
     * Never updates tags; the event type comes from the caller or from typeOfBid.
     */
    static void writeShort(String eventType, String cid, String bid, Object[] args) {
        writeEvent(obtainMge()
                .setEventType(eventType)
                .setCid(cid)
                .setBid(bid)
                .setUpdateTag(false)
                .setLabels(labelsOf(args)));
    }

    /**
     * A bid ending in "_mv", such as "b_list_mv", gives "view"; any other bid, including null,
     * gives "click".
     */
    static String typeOfBid(String bid) {
        return bid != null && bid.endsWith("_mv") ? "view" : "click";
    }

    /**
     * Same pooled Mge as obtainMge, without the PatchProxy check.
     */
    public static Mge newEvent() {
        return obtainMge();
    }

    /**
     * This and the next two methods forward with no extra labels, so writeObjectEvent sees an
     * empty args array.
     */
    public static void writeEvent(String eventType, String cid, String bid, int objectType, Object objectId, boolean updateTag) {
        writeObjectEvent(eventType, cid, bid, objectType, objectId, updateTag);
    }

    public static void writeEventTyped(String eventType, String cid, String bid, int objectType, Object objectId, boolean updateTag) {
        writeObjectEvent(eventType, cid, bid, objectType, objectId, updateTag);
    }

    public static void logObjectEvent(String eventType, String cid, String bid, int objectType, Object objectId, boolean updateTag) {
        writeObjectEvent(eventType, cid, bid, objectType, objectId, updateTag);
    }

    public static void trackObjectClick(String cid, String bid, int objectType, Object objectId) {
        writeObjectClick(cid, bid, objectType, objectId);
    }

    public static void reportShareChannel(@Nullable KnbShareData.MgeData mgeData, String shareChannel) {
        writeKnbShareEvent(mgeData, shareChannel);
    }

    public static void writeShareEvent(@Nullable KnbShareData.MgeData mgeData, String shareChannel) {
        writeKnbShareEvent(mgeData, shareChannel);
    }

    /**
     * These varargs names send a click through writeShort; a single Map argument becomes the
     * labels directly.
     */
    public static void trackClick(String cid, String bid, Object... args) {
        writeShort("click", cid, bid, args);
    }

    public static void logClick(String cid, String bid, Object... args) {
        writeShort("click", cid, bid, args);
    }

    public static void logClickWithParams(String cid, String bid, Object... args) {
        writeShort("click", cid, bid, args);
    }

    public static void trackClickWithValue(String cid, String bid, Object... args) {
        writeShort("click", cid, bid, args);
    }

    public static void trackClickWithParams(String cid, String bid, Object... args) {
        writeShort("click", cid, bid, args);
    }

    public static void logClickEvent(String cid, String bid, Object... args) {
        writeShort("click", cid, bid, args);
    }

    public static void writeClickEvent(String cid, String bid, Object... args) {
        writeShort("click", cid, bid, args);
    }

    /**
     * The event type follows the bid suffix through typeOfBid.
     */
    public static void trackEvent(String cid, String bid, Object... args) {
        writeShort(typeOfBid(bid), cid, bid, args);
    }

    public static void logEvent(String cid, String bid, Object... args) {
        writeShort(typeOfBid(bid), cid, bid, args);
    }

    /**
     * Always a view, whatever the bid.
     */
    public static void trackView(String cid, String bid, Object... args) {
        writeShort("view", cid, bid, args);
    }

    public static void logView(String cid, String bid, Object... args) {
        writeShort("view", cid, bid, args);
    }

    /**
     * A call shaped (cid, bid, objectType, objectId, clickType) resolves to these fixed-arity
     * overloads before the varargs ones, because Java tries non-varargs matches first.
     */
    public static void trackClick(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void logClick(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void logClickWithParams(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void trackClickWithValue(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void trackClickWithParams(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void logClickEvent(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void writeClickEvent(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void trackEvent(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void logEvent(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void writeTypedObjectClick(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void writeObjectTypeEvent(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void writeClickWithType(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void trackClickWithObject(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void logObjectClick(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    public static void writeObjectClickEvent(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    /**
     * Differs in arity from the seven-parameter writeObjectEvent, so it never replaces that
     * event-typed writer.
     */
    public static void writeObjectEvent(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }

    /**
     * Taking an AnalyseObjectType keeps this apart from the int-typed writeObjectClick, which adds
     * no "movie_type" label.
     */
    public static void writeObjectClick(String cid, String bid, AnalyseObjectType objectType, Object objectId, int clickType) {
        writeTypedClick(cid, bid, objectType, objectId, clickType);
    }
}
