/*
 * Gives BasePageResultV2 its page of Experience items by overriding getData to return the public
 * data list. That list stays null until it is assigned.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class ExperienceListResult extends BasePageResultV2<Experience>{
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Experience> data;
    @Override
    public List<Experience> getData() {
        return data;
    }
}
