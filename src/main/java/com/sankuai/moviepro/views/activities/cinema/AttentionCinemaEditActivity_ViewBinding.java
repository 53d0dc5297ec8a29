/*
 * Binds the delete button of AttentionCinemaEditActivity on top of the views its
 * PageRcActivity_ViewBinding parent binds. The constructor lets the parent bind first, then adds
 * btnDelete; unbind clears its own field and then hands off to the parent, the reverse order.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;

/**
 * <p>
 * 关注影院编辑View绑定类
 * </p>
 */
public class AttentionCinemaEditActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AttentionCinemaEditActivity activity; // 关注影院编辑界面

    public AttentionCinemaEditActivity_ViewBinding(AttentionCinemaEditActivity target, View source) {
        // Java requires the super call first, so the parent's views are bound even when the
        // PatchProxy branch below returns early.
        super(target, source);
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false,
                "e4bb195d51a0d267f30d0dfd2ef01dc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false,
                    "e4bb195d51a0d267f30d0dfd2ef01dc1");
            return;
        }
        this.activity = target;
        // Cast to Button; a missing btn_delete id throws, naming btnDelete in the message.
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    }

    @Override
    public void unbind() {
        AttentionCinemaEditActivity target = activity;
        // Thrown on a repeat unbind, since the first call nulls activity; super.unbind is not
        // reached in that case.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.btnDelete = null;
        // Runs after this level's field is cleared, so the parent releases its own views last.
        super.unbind();
    }
}
