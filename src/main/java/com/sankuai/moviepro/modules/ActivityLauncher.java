package com.sankuai.moviepro.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;

import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;
import com.sankuai.moviepro.views.activities.common.SelectPositionActivity;

import java.util.ArrayList;

/**
 * Starts the screens that the "mine" blocks and forms open: the position picker, the login screen
 * and screens whose result the caller waits for.
 */
public class ActivityLauncher {

    /**
     * Opens the position picker with up to selectNum choices, the current selection preselected,
     * and the picker's source (0 the original list). The choice comes back as a
     * PositionSelectedEvent.
     */
    public void launchPositionSelect(Context context, int selectNum, ArrayList<Position> selected, int source) {
        Intent intent = new Intent(context, SelectPositionActivity.class);
        intent.putExtra("bundle_select_num", selectNum);
        intent.putExtra("bundle_select_positions", selected);
        intent.putExtra("pos_source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the login screen. */
    public void launch(Context context) {
        ActivityRouter.getInstance().startLogin(context, "");
    }

    public void startActivityForResult(Activity activity, int requestCode, Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens a work's picture page; editable lets it change or delete the picture. */
    public void openImagePage(Activity activity, String imageUrl, boolean editable, int requestCode) {
        Intent intent = new Intent().setClassName(activity, "com.sankuai.moviepro.views.activities.mine.product.ProductBigPhotoActivity");
        intent.putExtra("user imgUrl", imageUrl);
        intent.putExtra("product_edit", editable);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the proof page for a new work; it submits the work itself. */
    public void startForResult(Activity activity, int requestCode, ProductAddPresenter.ProductAddParams params) {
        Intent intent = new Intent().setClassName(activity, "com.sankuai.moviepro.views.activities.mine.product.ProductProveAddActivity");
        intent.putExtra("work", true);
        intent.putExtra("param", params);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the proof page of an existing work, to add its missing proof. */
    public void openWorksForResult(Activity activity, int requestCode, CelebrityWorks works) {
        Intent intent = new Intent().setClassName(activity, "com.sankuai.moviepro.views.activities.mine.product.ProductProveAddActivity");
        intent.putExtra("work_param", works);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the photo wall's photos full-screen at position (PreviewPhotoActivity). */
    public void openPhotoGallery(Activity activity, int position, ArrayList photos) {
        Intent intent = new Intent().setClassName(activity, "com.sankuai.moviepro.views.activities.mine.PreviewPhotoActivity");
        intent.putExtra("photo index", position);
        intent.putExtra("photo list", photos);
        activity.startActivity(intent);
    }
}
