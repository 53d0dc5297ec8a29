// Stand-in for the passport SDK's one-key (operator) login helper: names the mobile operator of the SIM; the operators' login services are not part of this build.
package com.meituan.passport.onekeylogin;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class OneKeyLoginHelper {
    private static volatile OneKeyLoginHelper instance;
    private final Context context;

    private OneKeyLoginHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static OneKeyLoginHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OneKeyLoginHelper.class) {
                if (instance == null) {
                    instance = new OneKeyLoginHelper(context);
                }
            }
        }
        return instance;
    }

    /** "CMCC", "CUCC" or "CTCC" for the SIM's operator (from its MCC+MNC), or null when there is no SIM or another operator. */
    public String getOperator() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm == null ? null : tm.getSimOperator();
        if (simOperator == null) {
            return null;
        }
        switch (simOperator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return null;
        }
    }
}
