/*
 * Stores movie company tags as one CompanyTags object through MetaDataHandler's getItem and
 * putItem, under its own preferences key. When nothing has been saved, loading reads raw resource
 * R.raw.a instead. As a result, getItem can return parsed tags before any putItem. As in the base
 * class, each method yields to PatchProxy's dispatch when isSupport reports a match.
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

public class MovieCompanyTagsHandler extends MetaDataHandler<CompanyTags> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MovieCompanyTagsHandler(Gson gson) {
        super(gson);
        if (PatchProxy.isSupport(new Object[]{gson}, this, changeQuickRedirect, 7550555)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, 7550555);
        }
    }

    @Override
    public String getKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5051967)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5051967);
        }
        // This differs from SeriesCompanyTagsHandler's key, so movie and series tags are stored
        // separately in "meta_data".
        return "company_tags_movie";
    }

    @Override
    public Type getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5244620)) {
            return (Type) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5244620);
        }
        // The type is a single CompanyTags rather than a list, which matches getItem and putItem.
        return new TypeToken<CompanyTags>() {

        }.getType();
    }

    // Falls back to the bundled raw resource when nothing is cached
    @Override
    public String loadCache(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 12345379)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 12345379);
        }
        // A non-empty stored string always takes precedence over the resource. loadCache keeps no
        // copy, so the resource is read again on every call that finds nothing stored. Only
        // getItem's cachedItem stops the repeat reads.
        String result = super.loadCache(key);
        return TextUtils.isEmpty(result) ? CommonUtils.readRawResource(MovieProApplication.getAppContext(), R.raw.a) : result;
    }
}
