/*
 * Stores series company tags as one CompanyTags object through MetaDataHandler's getItem and
 * putItem, under a key separate from the movie tags. When nothing has been saved, loading reads
 * raw resource R.raw.b, so getItem can return parsed tags before any putItem. Each method yields
 * to PatchProxy's dispatch when isSupport reports a match.
 */
package com.sankuai.moviepro.modules.manager.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.model.entities.company.CompanyTags;

import java.lang.reflect.Type;

public class SeriesCompanyTagsHandler extends MetaDataHandler<CompanyTags> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SeriesCompanyTagsHandler(Gson gson) {
        super(gson);
        if (PatchProxy.isSupport(new Object[]{gson}, this, changeQuickRedirect, 11492552)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, 11492552);
        }
    }

    @Override
    public String getKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3133606)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3133606);
        }
        // This differs from MovieCompanyTagsHandler's key, so the two tag sets never overwrite
        // each other in "meta_data".
        return "company_tags_series";
    }

    @Override
    public Type getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8194875)) {
            return (Type) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8194875);
        }
        // The type is a single CompanyTags rather than a list, which matches getItem and putItem.
        return new TypeToken<CompanyTags>() {

        }.getType();
    }

    // Falls back to the bundled raw resource when nothing is cached
    @Override
    public String loadCache(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 6443595)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 6443595);
        }
        // Stored data wins whenever it is non-empty. Otherwise R.raw.b is read again on each such
        // call, until getItem has cached a parsed result.
        String result = super.loadCache(key);
        return TextUtils.isEmpty(result) ? CommonUtils.readRawResource(MovieProApplication.getAppContext(), R.raw.b) : result;
    }
}
