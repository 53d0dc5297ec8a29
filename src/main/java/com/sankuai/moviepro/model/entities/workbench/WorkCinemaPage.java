package com.sankuai.moviepro.model.entities.workbench;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class WorkCinemaPage extends BasePageResultV2<WorkCinema> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<WorkCinema> data;

    /**
     * Returns the data field itself, not a copy, so callers share the list.
     */
    @Override
    public List<WorkCinema> getData() {
        return data;
    }
}
