/*
 * Holds one deep link for the debug jump screen: a target URL, a display title and query
 * parameters kept as a string map. The varargs constructor fills the map from alternating key and
 * value strings, and buildQuery joins the map into a query string. equals compares URL and
 * parameters but ignores the title, and the store relies on this when removing a link.
 */
package com.sankuai.moviepro.views.fragments.debug;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JumpLink implements Serializable {
    public Map<String, String> params;
    public String url;
    public String title;

    public JumpLink() {
        params = new HashMap<>();
    }

    /**
     * Appends each entry as key=value followed by '&', then drops the final '&'; an empty map
     * yields an empty string. Keys and values are appended as-is, and order follows HashMap
     * iteration, e.g. {a=1, b=2} may give "a=1&b=2" or "b=2&a=1".
     */
    public String buildQuery() {
        StringBuilder sb = new StringBuilder();
        Set<String> keys = getParams().keySet();
        if (keys.size() > 0) {
            for (String key : keys) {
                sb.append(key).append('=').append(getParams().get(key)).append('&');
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JumpLink)) {
            return false;
        }
        JumpLink other = (JumpLink) o;
        if (!TextUtils.equals(this.url, other.url)) {
            return false;
        }
        // Checking sizes first means that when every key of this map is found in the other with an
        // equal value, the two maps hold the same entries.
        if (this.params.keySet().size() != other.params.keySet().size()) {
            return false;
        }
        for (Map.Entry<String, String> param : this.params.entrySet()) {
            if (other.params.containsKey(param.getKey())) {
                if (!TextUtils.equals(other.params.get(param.getKey()), this.params.get(param.getKey()))) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Arguments after title are read in pairs, e.g. ("url", "x") puts url=x; an odd count throws
     * IllegalArgumentException, and a repeated key keeps the later value.
     */
    public JumpLink(String url, String title, String... params) {
        this.params = new HashMap<>();
        if (params != null) {
            int length = params.length;
            if (length % 2 != 0) {
                throw new IllegalArgumentException("params size must be even number");
            }
            for (int i = 0; i < length; i += 2) {
                this.params.put(params[i], params[i + 1]);
            }
        }
        this.url = url;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int hashCode() {
        return url.hashCode() + params.hashCode();
    }
}
