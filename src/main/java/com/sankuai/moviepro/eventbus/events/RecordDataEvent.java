/*
 * Bus event describing one record by type, id, name, city and province ids, path and count.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordDataEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public int cityId;
    public int provinceId;
    public String path;
    public int type;
    public int extra;
    public int count;

    public RecordDataEvent(int type, int id, String name, int cityId, int provinceId, int count, String path) {
        // The parameters come in a different order from the fields: type, id, name, cityId,
        // provinceId, count, path.
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(id), name, new Integer(cityId), new Integer(provinceId), new Integer(count), path}, this, changeQuickRedirect, 6360299)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(id), name, new Integer(cityId), new Integer(provinceId), new Integer(count), path}, this, changeQuickRedirect, 6360299);
            return;
        }
        this.type = type;
        this.id = id;
        this.name = name;
        this.cityId = cityId;
        this.provinceId = provinceId;
        // extra is not set by this constructor and stays 0 unless a caller assigns it.
        this.path = path;
        this.count = count;

    }
}
