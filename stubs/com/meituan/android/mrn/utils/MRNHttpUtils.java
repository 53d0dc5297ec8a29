// Stand-in for the MRN SDK's HTTP helper: the converter its Retrofit clients read JSON with (Gson).
package com.meituan.android.mrn.utils;

import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.j_2;

public class MRNHttpUtils {
    public static j_2.a_2 createRetrofitClient() {
        return GsonConverterFactory.create();
    }
}
