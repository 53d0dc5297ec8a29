package com.sankuai.moviepro.views.activities.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.moviepro.modules.knb.KnbNavigator;

/** The link-jump test screen's ways in: an actor's page by id, or any in-app link (scheme) as a link would open it. */
public final class SchemeRouter {
    private SchemeRouter() {
    }

    public static void openActor(Context context, int actorId) {
        KnbNavigator.getInstance().openActorDetail(context, actorId);
    }

    public static void openScheme(Context context, String scheme) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).setPackage(context.getPackageName()));
    }
}
