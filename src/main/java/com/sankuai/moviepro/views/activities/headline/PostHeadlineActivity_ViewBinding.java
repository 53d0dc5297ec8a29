/*
 * Binds the views of PostHeadlineActivity's layout to the activity's fields and clears them again.
 * The constructor resolves each id inside the given root view. It assigns seventeen typed views
 * and one untyped view to the fields. unbind sets the same eighteen fields and target back to
 * null. A Robust PatchProxy check runs first in both methods, and a patched call returns early.
 * The fields hold valid views only between construction and unbind, so they must not be read after
 * unbind.
 */
package com.sankuai.moviepro.views.activities.headline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.modules.input.MultiInputView;
import com.sankuai.moviepro.mvp.views.ProgressRemoteView;

public class PostHeadlineActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind. unbind reads it to find the activity and to
     * detect a repeated call.
     */
    public PostHeadlineActivity target;

    public PostHeadlineActivity_ViewBinding(PostHeadlineActivity postHeadlineActivity, View view) {
        // A patched constructor skips the whole body, so no field is bound on that path.
        if (PatchProxy.isSupport(new Object[]{postHeadlineActivity, view}, this, changeQuickRedirect, 10751983)) {
            PatchProxy.accessDispatch(new Object[]{postHeadlineActivity, view}, this, changeQuickRedirect, 10751983);
            return;
        }
        this.target = postHeadlineActivity;
        // Each lookup throws when the id is absent from view or the found view is not of the named
        // class. The quoted field name appears in that error.
        postHeadlineActivity.sugMovieRecycle = Utils.findRequiredViewAsType(view, R.id.bjy, "field 'sugMovieRecycle'", RecyclerView.class);
        postHeadlineActivity.movieLayout = Utils.findRequiredViewAsType(view, R.id.auu, "field 'movieLayout'", RelativeLayout.class);
        postHeadlineActivity.selMovieImg = Utils.findRequiredViewAsType(view, R.id.ans, "field 'selMovieImg'", RemoteImageView.class);
        postHeadlineActivity.selMovieNm = Utils.findRequiredViewAsType(view, R.id.ant, "field 'selMovieNm'", TextView.class);
        postHeadlineActivity.selMovieRl = Utils.findRequiredViewAsType(view, R.id.anv, "field 'selMovieRl'", TextView.class);
        // The view under this id must be a MultiInputView in this layout, while
        // UploadImageActivity's binding expects a RelativeLayout under the same id name. The class
        // check therefore depends on the layout that was inflated.
        postHeadlineActivity.contentEdit = Utils.findRequiredViewAsType(view, R.id.sn, "field 'contentEdit'", MultiInputView.class);
        postHeadlineActivity.picGrid = Utils.findRequiredViewAsType(view, R.id.b4g, "field 'picGrid'", GridView.class);
        postHeadlineActivity.chooseLayout = Utils.findRequiredViewAsType(view, R.id.od, "field 'chooseLayout'", LinearLayout.class);
        // The shared id name title must resolve to a TextView here, whereas PrevPhotoActivity's
        // binding takes the same id as a RelativeLayout.
        postHeadlineActivity.chooseTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'chooseTitle'", TextView.class);
        postHeadlineActivity.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field 'rootFrame'", FrameLayout.class);
        postHeadlineActivity.mScroll = Utils.findRequiredViewAsType(view, R.id.bep, "field 'mScroll'", NestedScrollView.class);
        postHeadlineActivity.videoImg = Utils.findRequiredViewAsType(view, R.id.car, "field 'videoImg'", ProgressRemoteView.class);
        postHeadlineActivity.playBtn = Utils.findRequiredViewAsType(view, R.id.b57, "field 'playBtn'", ImageView.class);
        postHeadlineActivity.videoLayout = Utils.findRequiredViewAsType(view, R.id.cav, "field 'videoLayout'", FrameLayout.class);
        postHeadlineActivity.delVBtn = Utils.findRequiredViewAsType(view, R.id.wi, "field 'delVBtn'", ImageView.class);
        postHeadlineActivity.doneBtn = Utils.findRequiredViewAsType(view, R.id.yv, "field 'doneBtn'", TextView.class);
        postHeadlineActivity.finishBtn = Utils.findRequiredViewAsType(view, R.id.a3f, "field 'finishBtn'", TextView.class);
        // findRequiredView checks only that the view exists and does no class cast, so finishPage
        // is held as a plain View.
        postHeadlineActivity.finishPage = Utils.findRequiredView(view, R.id.a3g, "field 'finishPage'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2250982)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2250982);
            return;
        }
        PostHeadlineActivity postHeadlineActivity = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (postHeadlineActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        postHeadlineActivity.sugMovieRecycle = null;
        postHeadlineActivity.movieLayout = null;
        postHeadlineActivity.selMovieImg = null;
        postHeadlineActivity.selMovieNm = null;
        postHeadlineActivity.selMovieRl = null;
        postHeadlineActivity.contentEdit = null;
        postHeadlineActivity.picGrid = null;
        postHeadlineActivity.chooseLayout = null;
        postHeadlineActivity.chooseTitle = null;
        postHeadlineActivity.rootFrame = null;
        postHeadlineActivity.mScroll = null;
        postHeadlineActivity.videoImg = null;
        postHeadlineActivity.playBtn = null;
        postHeadlineActivity.videoLayout = null;
        postHeadlineActivity.delVBtn = null;
        postHeadlineActivity.doneBtn = null;
        postHeadlineActivity.finishBtn = null;
        // Every field assigned in the constructor is nulled here too. A new binding needs both a
        // lookup and a matching line in this method.
        postHeadlineActivity.finishPage = null;
    }
}
