/*
 * Avatar header from ActorEditAvatarView2 switched to its compact layout, in which bind() hides
 * the background image views and adds a 3 dp gap above the English name. Taps on the edit badge do
 * not open the preview screen from here. An enabled tap is handed to the OnPreviewClickListener
 * set through setCallback, and a disabled tap shows the same toast as the parent. setCallback may
 * be called before or after bind(), because the listener reads the field only at the moment of a
 * tap.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;

public class ActorEditAvatarClickView extends ActorEditAvatarView2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receiver of enabled badge taps; while it is null, an enabled tap does nothing.
     */
    public OnPreviewClickListener callback;

    public interface OnPreviewClickListener {
        void onPreviewClick();
    }

    /**
     * Delegates to the three-argument constructor with null attributes and style 0, so the parent
     * constructor has inflated the layout before the PatchProxy check here runs.
     */
    public ActorEditAvatarClickView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15524156)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15524156);
        }
    }

    public ActorEditAvatarClickView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4095242)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4095242);
        }
    }

    public ActorEditAvatarClickView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2700620)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2700620);
        }
    }

    /**
     * Static accessor the click listener below uses to read whatever callback is set at tap time.
     */
    public static OnPreviewClickListener getCallback(ActorEditAvatarClickView clickView) {
        return clickView.callback;
    }

    public void setCallback(OnPreviewClickListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean useCompactLayout() {
        return true;
    }

    /**
     * Replaces the parent's listener, which records a click event and starts the preview activity.
     * Here imgUrl, hasNetPic and the data are ignored, only enabled decides the outcome, and no
     * click event is recorded.
     */
    @Override
    public View.OnClickListener createClickListener(final boolean enabled, final String imgUrl, boolean hasNetPic, ActorEditAvatarData actorEditAvatarData) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : (byte) 0), imgUrl, new Byte(hasNetPic ? (byte) 1 : (byte) 0), actorEditAvatarData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14402530) ? (View.OnClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14402530) : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = ActorEditAvatarClickView.this.getContext();
                if (context == null) {
                    return;
                }
                // A disabled tap shows the toast even when no callback is set.
                if (!enabled) {
                    ToastUtils.show(context, context.getString(R.string.actor_avatar_preview_disabled));
                } else if (getCallback(ActorEditAvatarClickView.this) != null) {
                    getCallback(ActorEditAvatarClickView.this).onPreviewClick();
                }
            }
        };
    }
}
