/*
 * Binds a HeaderViewBlock to its layout. The constructor finds each required child in the given
 * root view and casts it into the target's fields. It also hooks three of those views (avatar,
 * identity row, edit label) to the target's single onClick through debouncing listeners. The
 * binding keeps those three clickable views in its own fields, so unbind can still reach them
 * after it has nulled the target's fields. unbind reverses the constructor's work and can succeed
 * only once; a second call throws.
 */
package com.sankuai.moviepro.views.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.CircleImageView;

public class HeaderViewBlock_ViewBinding<T extends HeaderViewBlock> implements Unbinder {
    /**
     * Used by the PatchProxy checks in this class's unbind; each anonymous listener declares its
     * own handle of the same name.
     */
    public static ChangeQuickRedirect redirectHandle;
    protected T target;
    /**
     * Kept apart from target.civAvatar so unbind can detach the listener after the matching target
     * field has already been set to null.
     */
    private View civAvatarView;
    private View idenContentView;
    private View tvEditView;

    /**
     * Every lookup is required, so a missing id fails here with the quoted field/method
     * description instead of leaving a null field. target is final because the click listeners
     * capture it.
     */
    public HeaderViewBlock_ViewBinding(final T target, View view) {
        this.target = target;
        // The view is looked up once and then cast, so the target field and the click listener
        // refer to the same object; the quoted text names what failed if the id is absent.
        View civAvatarClickView = Utils.findRequiredView(view, R.id.civ_avatar, "field 'civAvatar' and method 'onClick'");
        target.civAvatar = Utils.castView(civAvatarClickView, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        this.civAvatarView = civAvatarClickView;
        // DebouncingOnClickListener forwards taps to doClick and suppresses rapid repeated taps.
        civAvatarClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect redirectHandle;

            @Override
            public void doClick(View v) {
                // When PatchProxy reports a redirect, the call goes there and target.onClick is
                // skipped; otherwise all three clickable views reach the same onClick, which must
                // tell them apart by view id.
                if (PatchProxy.isSupport(new Object[]{v}, this, redirectHandle, false, 14522, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirectHandle, false, 14522, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        View idenContentClickView = Utils.findRequiredView(view, R.id.iden_content, "field 'idenContent' and method 'onClick'");
        target.idenContent = Utils.castView(idenContentClickView, R.id.iden_content, "field 'idenContent'", LinearLayout.class);
        this.idenContentView = idenContentClickView;
        idenContentClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect redirectHandle;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirectHandle, false, 14544, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirectHandle, false, 14544, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.idenText = Utils.findRequiredViewAsType(view, R.id.iden_text, "field 'idenText'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        // The field tvGender is bound to id btv_gender, so renaming either one means updating this
        // lookup.
        target.tvGender = Utils.findRequiredViewAsType(view, R.id.btv_gender, "field 'tvGender'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvProfileIntegrity = Utils.findRequiredViewAsType(view, R.id.tv_profile_integrity, "field 'tvProfileIntegrity'", TextView.class);
        View tvEditClickView = Utils.findRequiredView(view, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(tvEditClickView, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        this.tvEditView = tvEditClickView;
        tvEditClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect redirectHandle;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirectHandle, false, 14523, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirectHandle, false, 14523, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        // Bound as a plain View, so no cast or type check is made on it.
        target.verticalRightLine = Utils.findRequiredView(view, R.id.vertical_line_right, "field 'verticalRightLine'");
    }

    @Override
    public void unbind() {
        // A redirect handles the whole unbind and returns early, so none of the clearing below
        // runs in that case.
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 14554, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 14554, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.civAvatar = null;
        target.tvName = null;
        target.idenContent = null;
        target.idenText = null;
        target.tvCity = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.tvProfileIntegrity = null;
        target.tvEdit = null;
        target.verticalRightLine = null;
        // Listeners are removed before the references are dropped, so these views no longer call
        // target.onClick once unbinding is done.
        this.civAvatarView.setOnClickListener(null);
        this.civAvatarView = null;
        this.idenContentView.setOnClickListener(null);
        this.idenContentView = null;
        this.tvEditView.setOnClickListener(null);
        this.tvEditView = null;
        this.target = null;
    }
}
