package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

/**
 * Gives BasePageResultV2 its page of Product items by overriding getData to return the public data
 * list, which is null until assigned.
 */
public class ProductListResult extends BasePageResultV2<Product>{
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Product> data;
    @Override
    public List<Product> getData() {
        return data;
    }
}
