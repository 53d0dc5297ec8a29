// Stand-in for the web container's share call arguments: a channel, b image, c url, e content, f title.
package com.dianping.titansmodel.apimodel;

import com.google.gson.annotations.SerializedName;

public class f_2 {
    @SerializedName("channel")
    public long a;
    @SerializedName("image")
    public String b;
    @SerializedName("url")
    public String c;
    @SerializedName("content")
    public String e;
    @SerializedName("title")
    public String f;
}
