/*
 * Connects MetaDataHandler's preference-backed cache to headline templates by supplying a storage
 * key and a Gson type for a list of HeadLineTemplate. With these, getList and putList read and
 * write all templates as one JSON array. Each method runs PatchProxy's dispatched result instead
 * of its own body when isSupport reports a match.
 */
package com.sankuai.moviepro.modules.manager.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.headline.HeadLineTemplate;

import java.lang.reflect.Type;
import java.util.List;

public class HeadLineTemplateHandler extends MetaDataHandler<HeadLineTemplate> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeadLineTemplateHandler(Gson gson) {
        super(gson);
        if (PatchProxy.isSupport(new Object[]{gson}, this, changeQuickRedirect, 2207991)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, 2207991);
        }
    }

    @Override
    public String getKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10647975)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10647975);
        }
        // Every instance shares this key in the "meta_data" preferences, so all instances read and
        // overwrite the same stored array.
        return "key_headline_template";
    }

    @Override
    public Type getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5229978)) {
            return (Type) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5229978);
        }
        // The anonymous TypeToken subclass keeps the generic List<HeadLineTemplate> type at
        // runtime so Gson builds real HeadLineTemplate elements.
        return new TypeToken<List<HeadLineTemplate>>() {

        }.getType();
    }

}
