package com.sankuai.moviepro.modules;

import android.content.Context;

import com.sankuai.moviepro.model.restapi.ApiConsts;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

/** Opens a demand's detail, a web page of the cooperation site ("connect/demands", see ProKNBFragment). */
public class DemandDetailRouter {
    public static void openDemandDetail(Context context, long demandId) {
        KnbNavigator.getInstance().openUrl(context, ApiConsts.YSQ_SHOW_URL + "/connect/demands/" + demandId);
    }

    /** A project's detail, the cooperation site's "connect/projects" page. */
    public static void openProjectDetail(Context context, long projectId) {
        KnbNavigator.getInstance().openUrl(context, ApiConsts.YSQ_SHOW_URL + "/connect/projects/" + projectId);
    }
}
