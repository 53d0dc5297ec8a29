/*
 * Builds display strings for a phone number. The country code string is parsed to an int, a
 * formatter for that country is fetched from PhoneFormatterProvider, and the formatted number may
 * be prefixed with " +code ". Each method first lets PatchProxy substitute a patched result.
 */
package com.movie.passport.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;
import com.sankuai.common.utils.NumberUtils;

/**
 * 格式化手机号格式
 */
public class PhoneFormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @return String 格式: " +区号 格式化后的手机号"
     */
    public static String formatFullPhone(String code, String mobile) {
        if (PatchProxy.isSupport(new Object[]{code, mobile}, null, changeQuickRedirect, 10062137)) {
            return (String) PatchProxy.accessDispatch(new Object[]{code, mobile}, null, changeQuickRedirect, 10062137);
        }
        // 86 is passed as the default country code for parsing. The prefix below still prints the
        // raw code string, not the parsed value.
        int countryCode = NumberUtils.parseInt(code, 86);
        return  " +" + code + " " + PhoneFormatterProvider.getFormatter().getFormatterForCountry(countryCode).formatNumber(mobile);
    }

    public static String formatPhone(String code, String mobile) {
        if (PatchProxy.isSupport(new Object[]{code, mobile}, null, changeQuickRedirect, 15176198)) {
            return (String) PatchProxy.accessDispatch(new Object[]{code, mobile}, null, changeQuickRedirect, 15176198);
        }
        int countryCode = NumberUtils.parseInt(code, 86);
        return PhoneFormatterProvider.getFormatter().getFormatterForCountry(countryCode).formatNumber(mobile);
    }

    public static String joinPhoneCode(String code, String mobile) {
        if (PatchProxy.isSupport(new Object[]{code, mobile}, null, changeQuickRedirect, 732761)) {
            return (String) PatchProxy.accessDispatch(new Object[]{code, mobile}, null, changeQuickRedirect, 732761);
        }
        // No formatting is applied here. For example, code "1" with mobile "5551234" gives " +1
        // 5551234", with the same leading space as formatFullPhone.
        return  " +" + code + " " + mobile;
    }
}
