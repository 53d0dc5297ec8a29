/*
 * Flattens a list of code/value items into one JSON object and lets Gson bind it to the requested
 * class, so each item's code names a field of the target type.
 */
package com.drarevel.android.adx.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drarevel.android.adx.bean.CustomizeMaterialItemVO;
import com.drarevel.utils.CollectionUtils;

import java.util.List;

public class MaterialConverter {
    public static <T> T convert(List<CustomizeMaterialItemVO> contents, Class<T> clazz) {
        JsonObject jsonObject = new JsonObject();
        if (!CollectionUtils.isEmpty(contents)) {
            // addProperty replaces an existing key, so when two items share a code the later value
            // wins.
            for (CustomizeMaterialItemVO vo : contents) {
                //有可能会有key冲突的问题
                jsonObject.addProperty(vo.code, vo.value);
            }
        }
        // A null or empty list yields an empty object, so Gson returns an instance whose fields
        // keep their default values.
        return new Gson().fromJson(jsonObject, clazz);
    }
}
