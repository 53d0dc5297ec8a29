/*
 * Paged list of Project records; getData gives BasePageResultV2 the list parsed into the public
 * data field.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class ProjectResult extends BasePageResultV2<Project> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Project> data;

    @Override
    public List<Project> getData() {
        return data;
    }
}
