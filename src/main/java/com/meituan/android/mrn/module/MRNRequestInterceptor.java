package com.meituan.android.mrn.module;

import com.sankuai.meituan.retrofit2.z;

import java.util.List;

/** A host's interceptors for the requests MRN pages send (a() gives them, in order). */
public interface MRNRequestInterceptor {
    List<z> a();
}
