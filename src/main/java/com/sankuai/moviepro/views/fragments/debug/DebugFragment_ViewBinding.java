/*
 * Connects a DebugFragment to its layout. The constructor looks up eleven required views by id and
 * stores them in the fragment's fields. It also puts a debounced click listener on the
 * host-mapping view, which forwards to the fragment's onClick. unbind reverses this: it nulls each
 * field, detaches the listener and drops the target, so it can succeed only once per binding. Both
 * the click handler and unbind first hand the call to PatchProxy when patchRedirect is set.
 */
package com.sankuai.moviepro.views.fragments.debug;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.MineItemComponent;

/**
 * <p>DebugFragment_ViewBinding</p>
 */
public class DebugFragment_ViewBinding<T extends DebugFragment> implements Unbinder {
    /** 要绑定的目标 */
    protected T target;
    /** hostMapping */
    private View hostMappingView;
    /**
     * Static hook read by unbind; while it is null, PatchProxy is never consulted and the normal
     * body runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Each findRequiredViewAsType call throws if the id is absent from view or the found view has
     * another type, so the fragment's layout must contain all of these ids; the quoted string
     * names the field in that error.
     */
    public DebugFragment_ViewBinding(T target, View view) {
        this.target = target;
        target.milGetPushToken = Utils.findRequiredViewAsType(view, R.id.mil_get_push_token, "field 'milGetPushToken'",
                MineItemComponent.class);
        target.milJump = Utils.findRequiredViewAsType(view, R.id.mil_jump, "field 'milJump'", MineItemComponent.class);
        target.cbMgeEvent = Utils.findRequiredViewAsType(view, R.id.cb_toast_mge_event, "field 'cbMgeEvent'",
                CheckBox.class);
        target.cbMptEvent = Utils.findRequiredViewAsType(view, R.id.cb_toast_mpt_event, "field 'cbMptEvent'",
                CheckBox.class);
        target.cbCurFragment = Utils.findRequiredViewAsType(view, R.id.cb_toast_current_fragment, "field " +
                "'cbCurFragment'", CheckBox.class);
        target.tvGitInfo = Utils.findRequiredViewAsType(view, R.id.tv_git_info, "field 'tvGitInfo'", TextView.class);
        target.milClearMemoryCache = Utils.findRequiredViewAsType(view, R.id.mil_clear_memory_cache,
                "field 'milClearMemoryCache'", MineItemComponent.class);
        target.milClearSPData = Utils.findRequiredViewAsType(view, R.id.mil_clear_sp_data, "field 'milClearSPData'",
                MineItemComponent.class);
        target.micLocate = Utils.findRequiredViewAsType(view, R.id.mic_locate, "field 'micLocate'",
                MineItemComponent.class);
        target.milNewPages = Utils.findRequiredViewAsType(view, R.id.mil_new_pages, "field 'milNewPages'",
                MineItemComponent.class);
        target.crash = Utils.findRequiredViewAsType(view, R.id.make_crash, "field 'crash'", MineItemComponent.class);

        // The parameter is reused to hold the clickable view, and the reference is also kept in
        // hostMappingView so unbind can remove the listener later.
        view = Utils.findRequiredView(view, R.id.tv_hostmapping, "method 'onClick'");
        hostMappingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View clicked) {
                // The click reaches target.onClick only when no patch takes the call; target here
                // is the constructor parameter captured by the listener, not the field that unbind
                // clears.
                if (patchRedirect != null && PatchProxy.isSupport(new Object[]{clicked}, this, patchRedirect, false, 10845)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, patchRedirect, false, 10845);
                } else {
                    target.onClick(clicked);
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10837)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10837);
            return;
        }
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.milGetPushToken = null;
        target.milJump = null;
        target.cbMgeEvent = null;
        target.cbMptEvent = null;
        target.cbCurFragment = null;
        target.tvGitInfo = null;
        target.milClearMemoryCache = null;
        target.milClearSPData = null;
        target.micLocate = null;
        target.milNewPages = null;
        target.crash = null;

        // The listener is removed before the reference is dropped, so the view stops holding the
        // anonymous listener and, through it, the captured fragment.
        hostMappingView.setOnClickListener(null);
        hostMappingView = null;

        this.target = null;
    }
}
