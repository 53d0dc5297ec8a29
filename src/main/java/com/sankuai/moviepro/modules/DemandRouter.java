package com.sankuai.moviepro.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Opens the demand screens of the old cooperation pages from the "my publications" list: a
 * demand's applicants, the demand form in edit mode (both read their query parameters from the
 * intent's data) and the demand list. The screens are named by class name, as ActivityLauncher
 * names the works screens.
 */
public class DemandRouter {
    private static final String PACKAGE = "com.sankuai.moviepro";

    /** The applicants of a demand (ApplyUserActivity reads "id"). */
    public static void openApplyList(Context context, long demandId) {
        Intent intent = new Intent().setClassName(context, PACKAGE + ".views.activities.mine.ApplyUserActivity");
        intent.setData(Uri.parse("moviepro://www.app.example/applyuser?id=" + demandId));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The demand form in edit mode (CreateDemandActivity reads "action=edit" and "id"). */
    public static void openEditDemand(Fragment fragment, long demandId, int requestCode) {
        Intent intent = new Intent().setClassName(fragment.requireContext(), PACKAGE + ".views.activities.cooperate.CreateDemandActivity");
        intent.setData(Uri.parse("moviepro://www.app.example/createdemand?action=edit&id=" + demandId));
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The list of demands (CooperateListActivity). */
    public static void openDemandList(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, PACKAGE + ".views.activities.cooperate.CooperateListActivity"));
    }
}
