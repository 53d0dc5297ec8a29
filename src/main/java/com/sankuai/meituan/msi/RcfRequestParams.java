/*
 * Request body for shr and ird recording: the page and tech stack to attribute the sample to, the
 * measured value, and optional JSON tags that convertTags flattens later.
 */
package com.sankuai.meituan.msi;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class RcfRequestParams {
    public String pageNickname;
    public String techStack;
    public float value;
    public JsonObject tags;

    @NonNull
    @Override
    public String toString() {
        return "RcfRequestParams {" +
                "pageNickname=" + pageNickname +
                ", techStack=" + techStack +
                ", value=" + value +
                ", tags=" + tags +
                '}';
    }
}
