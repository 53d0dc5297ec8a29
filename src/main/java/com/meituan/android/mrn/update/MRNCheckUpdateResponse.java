package com.meituan.android.mrn.update;

import java.util.List;

/** The bundle update service's answer: code 0 on success, and the bundles the app should use. */
public class MRNCheckUpdateResponse {
    public int code;
    public String msg;
    public ResponseBody body;

    public static class ResponseBody {
        public List<Bundle> bundles;
    }
}
