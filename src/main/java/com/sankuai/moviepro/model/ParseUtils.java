/*
 * Formats numbers and strings for display, substituting a fixed placeholder text when a value is
 * missing, non-positive or the string "0". The zero overloads cover int, long, double and float,
 * and the string helpers test or replace null, empty or zero text.
 */
package com.sankuai.moviepro.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ParseUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String zero(int i){
        if(PatchProxy.isSupport(new Object[]{i}, null,changeQuickRedirect, 9173424)){
            return (String) PatchProxy.accessDispatch(new Object[]{i}, null, changeQuickRedirect, 9173424);
        }
        // Zero and negatives both map to the placeholder: zero(0) and zero(-3) give it, while
        // zero(12) gives "12".
        if(i <= 0){
            return "暂无";
        }
        return String.valueOf(i);
    }

    public static String zero(long l){
        if(PatchProxy.isSupport(new Object[]{l}, null,changeQuickRedirect, 6619691)){
            return (String) PatchProxy.accessDispatch(new Object[]{l}, null, changeQuickRedirect, 6619691);
        }
        if(l <= 0){
            return "暂无";
        }
        return String.valueOf(l);
    }

    public static String zero(double d){
        if(PatchProxy.isSupport(new Object[]{d}, null,changeQuickRedirect, 793772)){
            return (String) PatchProxy.accessDispatch(new Object[]{d}, null, changeQuickRedirect, 793772);
        }
        // Floating values go through String.valueOf, so zero(2.0) gives "2.0"; NaN fails the <=
        // test and comes back as "NaN".
        if(d <= 0){
            return "暂无";
        }
        return String.valueOf(d);
    }

    public static String zero(float f){
        if(PatchProxy.isSupport(new Object[]{f}, null,changeQuickRedirect, 4590726)){
            return (String) PatchProxy.accessDispatch(new Object[]{f}, null, changeQuickRedirect, 4590726);
        }
        if(f <= 0){
            return "暂无";
        }
        return String.valueOf(f);
    }

    public static boolean isEmptyOrZero(String s){
        if(PatchProxy.isSupport(new Object[]{s}, null,changeQuickRedirect, 12296345)){
            return (Boolean) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, 12296345);
        }
        // TextUtils.isEmpty covers null and length zero; trimming makes " 0 " count as zero, while
        // "00", "0.0" and whitespace-only text do not.
        return TextUtils.isEmpty(s) || "0".equals(s.trim());
    }

    public static String strEmpty(String s){
        if(PatchProxy.isSupport(new Object[]{s}, null,changeQuickRedirect, 13920201)){
            return (String) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, 13920201);
        }
        // Only null or empty input is replaced; whitespace-only text such as " " is returned
        // unchanged.
        if(TextUtils.isEmpty(s)){
            return "暂无";
        }
        return s;
    }

    public static String strEmptyOrZero(String s){
        if(PatchProxy.isSupport(new Object[]{s}, null,changeQuickRedirect, 15114139)){
            return (String) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, 15114139);
        }
        if(TextUtils.isEmpty(s) || "0".equals(s.trim())){
            return "暂无";
        }
        return s;
    }
}
