package com.sankuai.moviepro.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sankuai.moviepro.model.entities.common.UploadImageData;
import com.sankuai.moviepro.views.fragments.mine.CityRouter;

import java.util.ArrayList;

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

    // The profile page's navigator: its tabs open the résumé lists, editors and previews through it.

    /** A user's experience list; extras carry "userId" and "edit". */
    public void openExperienceList(Fragment fragment, Bundle extras) {
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), PACKAGE + ".views.activities.mine.ExperienceListActivity").putExtras(extras));
    }

    /** A user's works list; extras carry "userId" and "edit". */
    public void openProductList(Fragment fragment, Bundle extras) {
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), PACKAGE + ".views.activities.mine.ProductListActivity").putExtras(extras));
    }

    /** The experience editor: null extras for a new experience, else "experience" to edit. */
    public void openEditExperience(Fragment fragment, Bundle extras) {
        CityRouter.openEditor(fragment, extras);
    }

    /** The work editor: null extras for a new work, else "product" to edit. */
    public void openEditProduct(Fragment fragment, Bundle extras) {
        CityRouter.openProductEditor(fragment, extras);
    }

    /** A page fragment, by class name, in the fragment frame. */
    public void openFragment(Context context, String fragmentName) {
        ActivityRouter.getInstance().openFragmentFrame(context, fragmentName, null);
    }

    public void openWebPage(Activity activity, String url) {
        ActivityRouter.getInstance().openWebPage(activity, url, null, false);
    }

    /** The full-screen pictures, opened on the given one. */
    public void previewImages(Activity activity, int position, ArrayList<String> images) {
        ActivityRouter.getInstance().openPhotoPreview(activity, position, images);
    }

    /** Another copy of a profile page: data carries "userId" and, for the own page, "edit". */
    public void openUserProfile(Fragment fragment, Bundle data) {
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), PACKAGE + ".views.activities.mine.UserProfilePageActivity").putExtras(data));
    }

    /** The avatar upload page (the picture is picked and cropped there); its answer comes back under requestCode. */
    public void openAvatarCrop(Fragment fragment, String avatar, int userId, int requestCode) {
        UploadImageData data = new UploadImageData();
        data.hashCode = fragment.hashCode();
        data.allowClip = true;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.startActivityForResult(new Intent().setClassName(fragment.requireContext(), PACKAGE + ".views.fragments.settings.UploadIconActivity").putExtras(bundle), requestCode);
    }

    /** The identity verification of a user (a link of ours that no screen takes yet). */
    public void openIdentify(Context context, int userId) {
        ActivityRouter.getInstance().openUri(context, "moviepro://www.app.example/identify?userId=" + userId);
    }

    /** A private conversation with the user. */
    public void openPrivateLetter(Activity activity, int userId, String userName) {
        ActivityRouter.getInstance().openChatDetail(activity, userId, userName);
    }

    public void openLogin(Activity activity) {
        ActivityRouter.getInstance().startLogin(activity, null);
    }
}
