/*
 * Caches a value of type T, either a single item or a list, as a JSON string in the "meta_data"
 * shared preferences under the subclass's getKey(), and keeps the last parsed or stored value in
 * memory. Reads try memory first, then loadCache plus Gson with getType(). Writes go through
 * saveCache and then update memory. Every method first returns PatchProxy's dispatched result when
 * isSupport reports a match, skipping its own body.
 */
package com.sankuai.moviepro.modules.manager.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class MetaDataHandler<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Gson gson;
    public List<T> cachedList;
    public T cachedItem;

    public MetaDataHandler(Gson gson) {
        if (PatchProxy.isSupport(new Object[]{gson}, this, changeQuickRedirect, 12303350)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, 12303350);
            return;
        }
        this.gson = gson;
    }

    public T getItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3730775)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3730775);
        }
        // Once set, this is returned as is. A later putItem replaces it.
        if (cachedItem != null) return cachedItem;
        // When the stored string is empty, nothing is cached, so each later call reads preferences
        // again. getType() must describe a single T for this path.
        String data = loadCache(getKey());
        if (TextUtils.isEmpty(data)) return null;
        cachedItem = gson.fromJson(data, getType());
        return cachedItem;
    }

    public void putItem(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 11555277)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 11555277);
            return;
        }
        // Saving happens before the memory update, so if toJson throws, cachedItem keeps its old
        // value.
        saveCache(getKey(), gson.toJson(item));
        cachedItem = item;
    }

    public List<T> getList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9754663)) {
            return (List<T>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9754663);
        }
        // Only a non-empty memory list is reused. An empty one falls through to a fresh load.
        if (!ListUtils.isEmpty(cachedList)) return cachedList;
        String data = loadCache(getKey());
        // A new empty list on each call, which is not stored in cachedList.
        if (TextUtils.isEmpty(data)) return new ArrayList<>();
        cachedList = gson.fromJson(data, getType());
        return cachedList;
    }

    public void putList(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 3119452)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 3119452);
            return;
        }
        // A null or empty list changes nothing: putList(empty) after putList([x]) leaves getList
        // returning [x] from memory and preferences.
        if (!ListUtils.isEmpty(list)) {
            saveCache(getKey(), gson.toJson(list));
            cachedList = list;
        }
    }

    public String loadCache(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 15911857)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 15911857);
        }
        // A missing key yields "", which getItem and getList treat as no data.
        return SharedPrefUtils.getString("meta_data", key, "");
    }

    public void saveCache(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, 9920620)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, 9920620);
            return;
        }
        // All handlers write to the same preferences name, so getKey() values must differ between
        // subclasses.
        SharedPrefUtils.putString("meta_data", key, value);
    }


    public abstract String getKey();

    public abstract Type getType();
}
