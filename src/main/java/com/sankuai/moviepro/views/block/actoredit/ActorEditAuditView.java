/*
 * Shows an audit-status banner for actor editing inside a blurred header with rounded corners,
 * bound from an AuditInfo. bindAuditInfo compares the incoming key with the last audit key stored
 * in shared preferences under "status"/"actor_edit_audit_last_id". A status-3 result appears once
 * as a toast and its key is saved; after that, the same key keeps the banner hidden. Otherwise the
 * banner shows the title, an optional jump row that opens jumpUrl through the KnbRouter, and,
 * unless locked, a close icon that hides the view and tells the CloseListener.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.BlurHeaderBinding;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.AuditInfo;
import com.sankuai.moviepro.modules.knb.KnbRouter;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;

public class ActorEditAuditView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initView during construction; each bind call writes into its views.
     */
    public BlurHeaderBinding binding;

    public interface CloseListener {
        void onClose();
    }

    public ActorEditAuditView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] args = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 14688025)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 14688025);
        } else {
            initView(context);
        }
    }

    /**
     * Hides the banner before notifying; the listener may be null.
     */
    private void onCloseClick(CloseListener closeListener, View view) {
        Object[] args = {closeListener, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 5511106)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5511106);
            return;
        }
        setVisibility(GONE);
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    private void onJumpClick(AuditInfo auditInfo, KnbRouter router, View view) {
        Object[] args = {auditInfo, router, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 5245604)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5245604);
            return;
        }
        Context context = getContext();
        // Nothing happens when jumpUrl is empty or the view has no context; otherwise the URL is
        // handed to the router unchanged.
        if (TextUtils.isEmpty(auditInfo.jumpUrl) || context == null) {
            return;
        }
        router.openUrl(context, auditInfo.jumpUrl);
    }

    public final void initView(@NonNull Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 950135)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 950135);
            return;
        }
        // Inflated with this view as parent; the binding is kept for bindAuditInfo.
        this.binding = BlurHeaderBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.drawable.d8);
    }

    public void bindAuditInfo(@Nullable final AuditInfo auditInfo, final KnbRouter router, final CloseListener closeListener) {
        Object[] args = {auditInfo, router, closeListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 8077926)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 8077926);
            return;
        }
        String lastId = SharedPrefUtils.getString("status", "actor_edit_audit_last_id", "");
        // A null AuditInfo, or one whose key matches the stored key, hides the banner. With "k1"
        // stored, binding key "k1" again returns here whatever its status.
        if (auditInfo == null || TextUtils.equals(lastId, auditInfo.key)) {
            setVisibility(GONE);
            return;
        }
        // Status 3 is not shown as a banner. It toasts auditInfo.toast and stores its key, so the
        // next bind with the same key stops at the check above and no second toast appears.
        if (auditInfo.status == 3) {
            setVisibility(GONE);
            if (!TextUtils.equals(lastId, auditInfo.key)) {
                ToastUtils.showToast(MovieProApplication.getAppContext(), auditInfo.toast);
                SharedPrefUtils.putString("status", "actor_edit_audit_last_id", auditInfo.key);
                return;
            }
            return;
        }
        // hideAudit() is checked only after the status-3 case, so a status-3 result still toasts
        // even when hideAudit() would report true.
        if (auditInfo.hideAudit()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.binding.subtitleText.setText(auditInfo.title);
        // An empty jumpTitle hides the whole jump row. Otherwise each bind sets a new listener
        // that holds this AuditInfo.
        if (TextUtils.isEmpty(auditInfo.jumpTitle)) {
            this.binding.container.setVisibility(View.GONE);
        } else {
            this.binding.container.setVisibility(VISIBLE);
            this.binding.titleText.setText(auditInfo.jumpTitle);
            this.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActorEditAuditView.this.onJumpClick(auditInfo, router, view);
                }
            });
        }
        // When isLock() is true the close icon is hidden, so the banner cannot be dismissed from
        // here.
        if (auditInfo.isLock()) {
            this.binding.imageTwo.setVisibility(View.GONE);
        } else {
            this.binding.imageTwo.setVisibility(VISIBLE);
            this.binding.imageTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActorEditAuditView.this.onCloseClick(closeListener, view);
                }
            });
            // Expands the icon's touch area by 15 dp on every side, which makes the small icon
            // easier to hit.
            int padding = DensityUtils.dp2px(15.0f);
            MovieImageUtils.expandTouchArea(this.binding.imageTwo, padding, padding, padding, padding);
        }
        this.binding.blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view size when the outline is requested, so the 5 dp corners follow
                // later size changes. setClipToOutline below is what makes the clip take effect.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(5.0f));
            }
        });
        this.binding.blurView.setClipToOutline(true);
    }
}
