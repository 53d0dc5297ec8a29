/*
 * Page result for projects. getData returns the public data list, which is null when nothing set
 * it.
 */
package com.sankuai.moviepro.model.entities.cooperation;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class ProjectResult extends BasePageResultV2<Project> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Project> data;

    @Override
    public List<Project> getData() {
        return this.data;
    }
}
