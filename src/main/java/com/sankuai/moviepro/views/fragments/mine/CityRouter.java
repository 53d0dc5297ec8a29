package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Opens the old résumé pages: the experience and product editors from their lists, and a user's
 * profile page. The editor is named by class name,
 * as DemandRouter names the demand screens; its result comes back to the fragment under
 * REQUEST_EDIT_EXPERIENCE.
 */
public class CityRouter {
    private static final String PACKAGE = "com.sankuai.moviepro";
    public static final int REQUEST_EDIT_EXPERIENCE = 210;

    /** The experience editor: extras null for a new experience, else "experience" (Parcelable) to edit. */
    public static void openEditor(Fragment fragment, Bundle extras) {
        Intent intent = new Intent().setClassName(fragment.requireContext(), PACKAGE + ".views.activities.mine.EditExperienceActivity");
        if (extras != null) {
            intent.putExtras(extras);
        }
        fragment.startActivityForResult(intent, REQUEST_EDIT_EXPERIENCE);
    }

    /** The profile page of a user (UserProfilePageActivity reads "userId"). */
    public static void openUserProfile(Context context, long userId, String userName) {
        Intent intent = new Intent().setClassName(context, PACKAGE + ".views.activities.mine.UserProfilePageActivity");
        intent.putExtra("userId", (int) userId);
        intent.putExtra("userName", userName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final int REQUEST_EDIT_PRODUCT = 209;

    /** The product editor: extras null for a new product, else "product" (Parcelable) to edit. */
    public static void openProductEditor(Fragment fragment, Bundle extras) {
        Intent intent = new Intent().setClassName(fragment.requireContext(), PACKAGE + ".views.activities.mine.EditProductActivity");
        if (extras != null) {
            intent.putExtras(extras);
        }
        fragment.startActivityForResult(intent, REQUEST_EDIT_PRODUCT);
    }
}
