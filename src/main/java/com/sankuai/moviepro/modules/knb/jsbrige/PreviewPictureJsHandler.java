/*
 * Opens the image gallery activity MilePostGalleryActivity in response to a call from a web page.
 * exec reads the page's JSON argument into an ImageData and branches on its type field. Type 1
 * fetches role detail on an IO thread, then opens the gallery on the main thread with the actor
 * serialized to JSON. Types 2 and 3 flatten imagesInfo into parallel lists of URLs, captions and
 * original flags. Any other type passes imagesURL as it is. Every branch that starts the gallery
 * first calls putRightNavExtras.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.common.ImageData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreviewPictureJsHandler extends BaseJsHandler {
    /**
     * Hot-patch hook: when PatchProxy.isSupport finds a patch registered under a method's numeric
     * id, that method hands its arguments to accessDispatch and returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A new NewHostUsecaseImpl is assigned on each exec call, and only the type 1 branch uses it.
     */
    public NewHostUsecase newHostUsecase;

    /**
     * Runs on the main thread as the success callback of the role-detail request. The actor
     * reaches the gallery as a JSON string under "actor_detail", not as a parcelable.
     */
    private void openRoleDetail(final ImageData imageData, final Activity activity, ActorInfo actorInfo) {
        if (PatchProxy.isSupport(new Object[]{imageData, activity, actorInfo}, this, changeQuickRedirect, 2432474)) {
            PatchProxy.accessDispatch(new Object[]{imageData, activity, actorInfo}, this, changeQuickRedirect, 2432474);
            return;
        }
        // A null result starts no activity and shows no error toast, so the page stays as it is.
        if (actorInfo == null) return;
        Intent intent = new Intent();
        intent.putExtra("actor_detail", new Gson().toJson(actorInfo));
        putRightNavExtras(intent, imageData);
        intent.setClass(activity, MilePostGalleryActivity.class);
        activity.startActivity(intent);
    }

    /**
     * All four launch paths share this so the gallery gets the same right-nav extras. An empty or
     * null field is left out of the intent rather than put in as an empty string.
     */
    private void putRightNavExtras(Intent intent, ImageData imageData) {
        if (PatchProxy.isSupport(new Object[]{intent, imageData}, this, changeQuickRedirect, 9060318)) {
            PatchProxy.accessDispatch(new Object[]{intent, imageData}, this, changeQuickRedirect, 9060318);
            return;
        }
        if (!TextUtils.isEmpty(imageData.rightNavUrl)) {
            intent.putExtra("checkoutAllurl", imageData.rightNavUrl);
        }
        if (!TextUtils.isEmpty(imageData.rightNavTitle)) {
            intent.putExtra("right_nav_title", imageData.rightNavTitle);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9910559)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9910559);
            return;
        }
        // With no host activity there is nothing to start an intent from, so the call ends before
        // the argument is parsed.
        final Activity activity = this.jsHost().getActivity();
        if (activity == null) {
            return;
        }
        newHostUsecase = new NewHostUsecaseImpl();
        final ImageData imageData = new Gson().fromJson(jsBean().args, ImageData.class);
        if (imageData.type == 1) {
            long movieId = imageData.movieId;
            int celebrityId = imageData.celebrityId;
            // The request is subscribed on the IO scheduler and observed on the main thread
            // because startActivity and the toast both run there. A failure shows the
            // network-error toast instead of opening the gallery.
            newHostUsecase.requestRoleDetail(movieId, celebrityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(actorInfo -> openRoleDetail(imageData, activity, actorInfo), throwable -> showNetworkError(activity, throwable));
        } else if (imageData.type == 2) {
            // An empty image list leaves nothing to preview, so no activity is started.
            if (ListUtils.isEmpty(imageData.imagesInfo)) {
                return;
            }
            ArrayList<String> milePostList = new ArrayList<>();
            ArrayList<String> bottomList = new ArrayList<>();
            ArrayList<Integer> isOriginalList = new ArrayList<>();
            // The three lists stay index-aligned with imagesInfo, so entry i in each describes the
            // same image. For example, two infos with captions null and "A" give bottomList ["",
            // "A"]; a missing caption becomes "" so positions don't shift.
            for (ImageData.ImageInfo info : imageData.imagesInfo) {
                milePostList.add(info.imageUrl);
                bottomList.add(TextUtils.isEmpty(info.imageInfo) ? "" : info.imageInfo);
                isOriginalList.add(info.isOriginal);
            }
            Intent intent = new Intent();
            intent.putExtra("type_preview", 2);
            intent.putExtra("mile_position", imageData.selectIndex);
            intent.putStringArrayListExtra("mile_image", milePostList);
            intent.putIntegerArrayListExtra("mile_image_url_original", isOriginalList);

            // The list is copied into an ArrayList because putIntegerArrayListExtra takes that
            // type.
            intent.putIntegerArrayListExtra("mile_icon_config", new ArrayList<>(imageData.iconConfig));

            intent.putStringArrayListExtra("mile_image_bottom_desc", bottomList);
            putRightNavExtras(intent, imageData);
            intent.setClass(activity, MilePostGalleryActivity.class);
            activity.startActivity(intent);
        } else if (imageData.type == 3) {
            if (ListUtils.isEmpty(imageData.imagesInfo)) {
                return;
            }
            // Uses the same flattening as type 2, but also sends selectIndexPrefixDesc and sends
            // no icon config.
            ArrayList<String> milePostList = new ArrayList<>();
            ArrayList<String> bottomList = new ArrayList<>();
            ArrayList<Integer> isOriginalList = new ArrayList<>();
            for (ImageData.ImageInfo info : imageData.imagesInfo) {
                milePostList.add(info.imageUrl);
                bottomList.add(TextUtils.isEmpty(info.imageInfo) ? "" : info.imageInfo);
                isOriginalList.add(info.isOriginal);
            }
            Intent intent = new Intent();
            intent.putExtra("type_preview", 3);
            intent.putExtra("mile_position", imageData.selectIndex);
            intent.putExtra("mile_position_prefix_desc", imageData.selectIndexPrefixDesc);
            intent.putStringArrayListExtra("mile_image", milePostList);
            intent.putIntegerArrayListExtra("mile_image_url_original", isOriginalList);
            intent.putStringArrayListExtra("mile_image_bottom_desc", bottomList);
            putRightNavExtras(intent, imageData);
            intent.setClass(activity, MilePostGalleryActivity.class);
            activity.startActivity(intent);
        } else {
            // Any type other than 1, 2 or 3 sends the flat imagesURL list, a prefix description
            // and a bottom-view flag. Icon config is added only when it is non-empty.
            Intent intent = new Intent();
            intent.putExtra("mile_position", imageData.selectIndex);
            intent.putStringArrayListExtra("mile_image", new ArrayList<>(imageData.imagesURL));
            intent.putExtra("mile_image_prefix_desc", imageData.prefixDesc);
            intent.putExtra("mile_image_is_show_bottom_view", imageData.isShowBottomView);
            if (!ListUtils.isEmpty(imageData.iconConfig)) {
                intent.putIntegerArrayListExtra("mile_icon_config", new ArrayList<>(imageData.iconConfig));
            }
            putRightNavExtras(intent, imageData);
            intent.setClass(activity, MilePostGalleryActivity.class);
            activity.startActivity(intent);
        }
    }

    private static void showNetworkError(Activity activity, Throwable throwable) {
        // The method is static, so the patch check passes null instead of this as the receiver.
        if (PatchProxy.isSupport(new Object[]{activity, throwable}, null, changeQuickRedirect, 9989045)) {
            PatchProxy.accessDispatch(new Object[]{activity, throwable}, null, changeQuickRedirect, 9989045);
            return;
        }
        // Shows a fixed Chinese message telling the user the network failed and to try again
        // later.
        ToastUtils.show(activity, "网络异常，请稍后再试");
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2516726)) {
            // Unlike the void methods, a patched call here casts the dispatched result and returns
            // it as the signature.
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2516726);
        }
        return "HQpVvUf4/+CODoLv37ijRT+hZLL3WytWQDVrxwogvWyr8yGacZH70Yk4BMzzNHg6vz6cQX/0UD7HAS24uz7SRg==";
    }
}
