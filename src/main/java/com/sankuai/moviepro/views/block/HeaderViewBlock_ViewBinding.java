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

/**
 * Binds the views of a HeaderViewBlock found under a root view. The three clickable views are also
 * kept here so unbind can detach their listeners.
 */
public class HeaderViewBlock_ViewBinding<T extends HeaderViewBlock> implements Unbinder {
    public static ChangeQuickRedirect redirectHandle;
    protected T target;
    private View civAvatarView;
    private View idenContentView;
    private View tvEditView;

    /**
     * Every lookup is required, so a missing id fails here with the quoted field/method
     * description instead of leaving a null field. t is final because the click listeners capture
     * it.
     */
    public HeaderViewBlock_ViewBinding(final T t, View view) {
        this.target = t;
        View findRequiredView = Utils.findRequiredView(view, R.id.civ_avatar, "field 'civAvatar' and method 'onClick'");
        t.civAvatar = Utils.castView(findRequiredView, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        this.civAvatarView = findRequiredView;
        // All three clickable views share the target's single onClick, so that method has to tell
        // them apart by the view it receives.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect redirectHandle;

            @Override
            public void doClick(View view2) {
                // When the redirect handler reports support, accessDispatch takes the click and
                // the target's onClick is not called.
                if (PatchProxy.isSupport(new Object[]{view2}, this, redirectHandle, false, 14522, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, redirectHandle, false, 14522, new Class[]{View.class}, Void.TYPE);
                } else {
                    t.onClick(view2);
                }
            }
        });
        t.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iden_content, "field 'idenContent' and method 'onClick'");
        t.idenContent = Utils.castView(findRequiredView2, R.id.iden_content, "field 'idenContent'", LinearLayout.class);
        this.idenContentView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect redirectHandle;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, redirectHandle, false, 14544, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, redirectHandle, false, 14544, new Class[]{View.class}, Void.TYPE);
                } else {
                    t.onClick(view2);
                }
            }
        });
        t.idenText = Utils.findRequiredViewAsType(view, R.id.iden_text, "field 'idenText'", TextView.class);
        t.tvCity = Utils.findRequiredViewAsType(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        t.tvGender = Utils.findRequiredViewAsType(view, R.id.btv_gender, "field 'tvGender'", TextView.class);
        t.tvBirthday = Utils.findRequiredViewAsType(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        t.tvProfileIntegrity = Utils.findRequiredViewAsType(view, R.id.tv_profile_integrity, "field 'tvProfileIntegrity'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        t.tvEdit = Utils.castView(findRequiredView3, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        this.tvEditView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect redirectHandle;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, redirectHandle, false, 14523, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, redirectHandle, false, 14523, new Class[]{View.class}, Void.TYPE);
                } else {
                    t.onClick(view2);
                }
            }
        });
        t.verticalRightLine = Utils.findRequiredView(view, R.id.vertical_line_right, "field 'verticalRightLine'");
    }

    @Override
    public void unbind() {
        // A supported redirect replaces the whole unbind, including the cleared-state check below.
        if (PatchProxy.isSupport(new Object[0], this, redirectHandle, false, 14554, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectHandle, false, 14554, new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of silently doing
        // nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.civAvatar = null;
        t.tvName = null;
        t.idenContent = null;
        t.idenText = null;
        t.tvCity = null;
        t.tvGender = null;
        t.tvBirthday = null;
        t.tvProfileIntegrity = null;
        t.tvEdit = null;
        t.verticalRightLine = null;
        // Each listener holds the target. It is removed from its view as well as the view
        // reference being dropped here.
        this.civAvatarView.setOnClickListener(null);
        this.civAvatarView = null;
        this.idenContentView.setOnClickListener(null);
        this.idenContentView = null;
        this.tvEditView.setOnClickListener(null);
        this.tvEditView = null;
        // Cleared last so that a repeated call is caught by the check above.
        this.target = null;
    }
}
