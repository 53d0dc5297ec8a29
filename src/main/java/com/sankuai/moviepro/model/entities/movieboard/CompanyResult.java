/*
 * Page of company results; getData overrides the BasePageResultV2 accessor and hands back the data
 * list unchanged, null if never set.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class CompanyResult extends BasePageResultV2<Company> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Company> data;

    @Override
    public List<Company> getData() {
        return data;
    }
}
