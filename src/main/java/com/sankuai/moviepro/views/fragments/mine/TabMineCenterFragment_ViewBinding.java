/*
 * Binds views from the mine-center fragment's layout to fields of the target fragment, and later
 * clears them. The constructor looks up each view by resource id under the given root view and
 * assigns it to the matching field. unbind() sets the same fields back to null and drops the
 * stored target, so it must run after construction and only once. Both methods first ask
 * PatchProxy whether patchRedirect supplies a replacement; if it does, they dispatch to it and
 * skip their own body.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.MineItemComponent;
import com.sankuai.moviepro.views.custom_views.CircleImageView;

public class TabMineCenterFragment_ViewBinding<T extends TabMineCenterFragment> implements Unbinder {
    /**
     * Static hook checked by both methods; while it routes calls elsewhere, neither the binding
     * nor the clearing below runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment whose fields are populated; it is set to null by unbind(), which is how a
     * second unbind() call is detected.
     */
    protected T target;

    /**
     * view is the root of the fragment's layout; Butter Knife throws IllegalStateException, naming
     * the field from the description string, if an id is missing or has the wrong class, so a
     * layout without one of these ids fails here at bind time.
     */
    public TabMineCenterFragment_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "75c698377f36ed715cb5fb051ac29a48", 4611686018427387904L, new Class[]{TabMineCenterFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "75c698377f36ed715cb5fb051ac29a48", new Class[]{TabMineCenterFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = t;
        t.civAvatar = Utils.findRequiredViewAsType(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        t.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        // tvEditProfile receives an ImageView found under iv_edit_profile, so code that uses it
        // can rely only on ImageView methods.
        t.tvEditProfile = Utils.findRequiredViewAsType(view, R.id.iv_edit_profile, "field 'tvEditProfile'", ImageView.class);
        t.milAttentionCinemas = Utils.findRequiredViewAsType(view, R.id.mil_attention_cinemas, "field 'milAttentionCinemas'", MineItemComponent.class);
        t.milMineMsg = Utils.findRequiredViewAsType(view, R.id.mil_mine_msg, "field 'milMineMsg'", MineItemComponent.class);
        t.milIdentify = Utils.findRequiredViewAsType(view, R.id.mil_identify, "field 'milIdentify'", MineItemComponent.class);
        t.milGeneralize = Utils.findRequiredViewAsType(view, R.id.mil_generalize, "field 'milGeneralize'", MineItemComponent.class);
        t.milGroupReservation = Utils.findRequiredViewAsType(view, R.id.mil_group_reservation, "field 'milGroupReservation'", MineItemComponent.class);
        t.milSettings = Utils.findRequiredViewAsType(view, R.id.mil_settings, "field 'milSettings'", MineItemComponent.class);
        t.milComment = Utils.findRequiredViewAsType(view, R.id.mil_comment, "field 'milComment'", MineItemComponent.class);
        t.milFeedback = Utils.findRequiredViewAsType(view, R.id.mil_feedback, "field 'milFeedback'", MineItemComponent.class);
        t.tvMineApply = Utils.findRequiredViewAsType(view, R.id.tv_mine_apply, "field 'tvMineApply'", TextView.class);
        // tvMineProject is bound to the tv_my_publish id, not to an id that matches its own name.
        t.tvMineProject = Utils.findRequiredViewAsType(view, R.id.tv_my_publish, "field 'tvMineProject'", TextView.class);
        t.ivLoginArrow = Utils.findRequiredViewAsType(view, R.id.iv_login_arrow, "field 'ivLoginArrow'", ImageView.class);
        t.mIlAttentionActor = Utils.findRequiredViewAsType(view, R.id.mil_attention_actors, "field 'mIlAttentionActor'", MineItemComponent.class);
        // milTest is looked up under the id named test, so that id must also exist in this layout.
        t.milTest = Utils.findRequiredViewAsType(view, R.id.test, "field 'milTest'", MineItemComponent.class);
        t.mLlProfile = Utils.findRequiredViewAsType(view, R.id.ll_profile, "field 'mLlProfile'", LinearLayout.class);
        t.milInviteFriend = Utils.findRequiredViewAsType(view, R.id.mil_invite, "field 'milInviteFriend'", MineItemComponent.class);
        t.tvMineInvite = Utils.findRequiredViewAsType(view, R.id.tv_mine_invite, "field 'tvMineInvite'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3f88c141e731cb9a1d37cef7e52f95d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3f88c141e731cb9a1d37cef7e52f95d", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A null target means unbind() already ran, and throwing here makes a double unbind
        // visible instead of letting it pass silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing each field lets the fragment drop its references to these views; any field
        // added to the constructor needs a matching line here.
        t.civAvatar = null;
        t.tvName = null;
        t.tvEditProfile = null;
        t.milAttentionCinemas = null;
        t.milMineMsg = null;
        t.milIdentify = null;
        t.milGeneralize = null;
        t.milGroupReservation = null;
        t.milSettings = null;
        t.milComment = null;
        t.milFeedback = null;
        t.tvMineApply = null;
        t.tvMineProject = null;
        t.ivLoginArrow = null;
        t.mIlAttentionActor = null;
        t.milTest = null;
        t.mLlProfile = null;
        t.milInviteFriend = null;
        t.tvMineInvite = null;
        // Cleared last, so the null check above catches any later call.
        this.target = null;
    }
}
