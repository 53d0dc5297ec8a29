/*
 * Reports connectivity state and offers two string helpers: one collects the positions of a marker
 * in a string, and one splits text around a single tag pair. getNetworkType ranks the active
 * network from 0 to 4, while isOffline only asks whether any network is connected. All methods
 * except isOffline first dispatch through PatchProxy when changeQuickRedirect supplies a
 * replacement.
 */
package com.sankuai.moviepro.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class NetworkUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 从 start 开始，递归收集 deleteSign 在 content 中出现的下标
     */
    public static void collectIndexes(ArrayList<Integer> list, String content, int start, String deleteSign) {
        if(PatchProxy.isSupport(new Object[]{list,content,start,deleteSign},null,changeQuickRedirect,10615963)){
            PatchProxy.accessDispatch(new Object[]{list,content,start,deleteSign},null,changeQuickRedirect,10615963);
            return;
        }
        // start is recorded whether or not deleteSign actually sits there, so the list's first
        // entry is always the caller's index.
        list.add(start);
        int position = content.indexOf(deleteSign, start + 1);
        // The search continues only for a match beyond index 0 that is not the last character. For
        // example, "a,b,c" with "," from 1 adds 1, finds 3, adds it, and then finds nothing more,
        // giving [1, 3]. A marker in the final position is never added, and each match adds one
        // level of recursion.
        if (position > 0 && position <= content.length() - 2) {
            collectIndexes(list, content, position, deleteSign);
        }
    }

    /** True when no network is connected. */
    @SuppressLint("MissingPermission")
    public static boolean isOffline(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, and this counts as
        // offline, as does a network that exists but is not yet connected.
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo == null || !netInfo.isConnected();
    }

    /**
     * 返回值：0 无网络或未知，1~3 移动网络（数值越大越快），4 WiFi
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        if(PatchProxy.isSupport(new Object[]{context},null,changeQuickRedirect,2540337)){
            return (int)PatchProxy.accessDispatch(new Object[]{context},null,changeQuickRedirect,2540337);
        }
        // A null context, or no active network below, yields 0, the same value as an unknown
        // network.
        if (context == null) {
            return 0;
        }
        ConnectivityManager connMgr = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = connMgr.getActiveNetworkInfo();

        if (netInfo == null) {
            return 0;
        }

        if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }

        if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Only the subtypes listed here are ranked; any other mobile subtype returns 0.
            // Network types other than WiFi and mobile, such as Ethernet, fall through to 0.
            switch (netInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return 1;

                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;
                default: {
                    return 0;
                }
            }
        }
        return 0;
    }

    public static String[] splitByTag(String tag, String text) {
        if(PatchProxy.isSupport(new Object[]{tag,text},null,changeQuickRedirect,11942834)){
            return (String[])PatchProxy.accessDispatch(new Object[]{tag,text},null,changeQuickRedirect,11942834);
        }
        // The array always has three slots: text before the opening tag, text between the tags,
        // and text after the closing tag. If tag or text is empty, all three stay null. For
        // example, tag "b" with "x<b>y</b>z" gives from 1 and end 5, so the result is ["x", "y",
        // "z"].
        String[] result = new String[3];
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(text)) {
            int from = text.indexOf("<" + tag + ">");
            int end = text.indexOf("</" + tag + ">");

            // An opening tag at index 0, or one that is absent, leaves the leading part empty.
            if (from > 0) {
                result[0] = text.substring(0, from);
            } else {
                result[0] = "";
            }

            if (from >= 0 && end > from) {
                result[1] = text.substring(from + ("<" + tag + ">").length(), end);
            } else {
                result[1] = "";
            }

            // If the closing tag is missing, or sits at index 0, the third slot holds the whole
            // text unchanged.
            if (end > 0) {
                if (end + ("</" + tag + ">").length() == text.length()) {
                    result[2] = "";
                } else {
                    result[2] = text.substring(end + ("</" + tag + ">").length());
                }
            } else {
                result[2] = text;
            }
        }

        return result;
    }

}
