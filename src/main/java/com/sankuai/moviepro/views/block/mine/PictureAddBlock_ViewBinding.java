/*
 * Connects PictureAddBlock's view fields to the views found by id in the inflated layout and sends
 * taps on the add area to clickAdd. The constructor does all lookups at once; unbind reverses them
 * by clearing the fields and the click listener, and a second unbind throws because target is
 * already null.
 */
package com.sankuai.moviepro.views.block.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class PictureAddBlock_ViewBinding implements Unbinder {

    public PictureAddBlock target;

    /**
     * Kept here so unbind can still remove the click listener after the block's rlContent field
     * has been cleared.
     */
    public View rlContentView;

    public PictureAddBlock_ViewBinding(PictureAddBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 8117973)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 8117973);
            return;
        }
        this.target = target;

        // Each required lookup fails at once, quoting the given description, if the layout has no
        // view with that id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // The add area serves as both a field and a click target, so it is found once and then
        // cast to RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'clickAdd'");
        target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        rlContentView = view;
        // The debouncing listener drops a tap that comes before the previous one has been handled,
        // so a quick double tap calls clickAdd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.clickAdd();
            }
        });

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RemoteImageView.class);

        target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);

        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);

        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }


    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3076412)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3076412);
            return;
        }

        PictureAddBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        target.tvTitle = null;
        target.rlContent = null;
        target.ivPic = null;
        target.pbLoad = null;
        target.tvLoad = null;
        target.ivAdd = null;
        target.tvMessage = null;

        // Removing the listener keeps the view from calling clickAdd on a block whose fields are
        // now null.
        rlContentView.setOnClickListener(null);
        rlContentView = null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
