/*
 * Page of celebrity results; getData overrides the BasePageResultV2 accessor and returns the data
 * list as it stands, so null when unset.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class CelebrityResult extends BasePageResultV2<Celebrity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Celebrity> data;

    @Override
    public List<Celebrity> getData() {
        return data;
    }
}
