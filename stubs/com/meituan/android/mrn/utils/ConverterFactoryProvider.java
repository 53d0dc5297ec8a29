// Stand-in for the MRN SDK's converter choice: its Retrofit clients read JSON with Gson.
package com.meituan.android.mrn.utils;

import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

public class ConverterFactoryProvider {
    public static Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create();
    }
}
