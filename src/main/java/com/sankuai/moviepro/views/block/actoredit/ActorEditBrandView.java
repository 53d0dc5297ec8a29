/*
 * Row for the brand-business item of an actor-edit page. setBrandData always shows the row. With
 * no brand name, it hides the action and title views and turns the subtitle into a hint whose
 * trailing email address is a link that starts an email. With a brand, it shows the name, the type
 * and a title button that is dimmed when disabled. Tapping the title goes through onBrandClick,
 * which toasts when disabled and otherwise logs a click event and opens jumpUrl through the
 * KnbRouter.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.LinkUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.AgaBinding;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditBrandBusiness;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbRouter;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;

import rx.functions.Action1;

public class ActorEditBrandView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AgaBinding binding;

    public ActorEditBrandView(Context context, AttributeSet attributeSet) {
        // Delegates to the three-argument constructor, which inflates the layout through initView;
        // the patch check here comes after that.
        this(context, attributeSet, 0);
        Object[] args = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 6162921)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 6162921);
        }
    }

    private void onBrandClick(boolean enabled, String jumpUrl, KnbRouter router, View view) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0), jumpUrl, router, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 566075)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 566075);
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A disabled button only shows the R.string.avt toast, even when a jumpUrl exists. An
        // enabled button with an empty jumpUrl does nothing.
        if (!enabled) {
            ToastUtils.showToast(context, context.getString(R.string.avt));
        } else if (!TextUtils.isEmpty(jumpUrl)) {
            // The click event is recorded before navigation, and only when a URL will be opened.
            EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_uhxl1g9f_mc");
            router.openUrl(context, jumpUrl);
        }
    }

    public ActorEditBrandView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] args = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 6967759)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 6967759);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 10003547)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 10003547);
        } else {
            this.binding = AgaBinding.inflate(LayoutInflater.from(context), this);
        }
    }

    public void setBrandData(ActorEditBrandBusiness actorEditBrandBusiness, final KnbRouter router, int i, final boolean enabled) {
        Object[] args = {actorEditBrandBusiness, router, new Integer(i), new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, 12150719)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 12150719);
            return;
        }
        // Made visible on every call, so a row hidden elsewhere reappears whatever data arrives.
        setVisibility(VISIBLE);
        if (actorEditBrandBusiness == null || TextUtils.isEmpty(actorEditBrandBusiness.brandName)) {
            this.binding.actionText.setVisibility(View.GONE);
            this.binding.titleText.setVisibility(View.GONE);
            String hint = "如需添加，可发送邮件至" + "contact@service.example";
            // The link span runs from the start of the address to the end of the hint, which
            // covers only the address because the address ends the string.
            LinkUtils.setClickableLink(this.binding.subtitleText, hint, Color.parseColor("#486BB7"), hint.indexOf("contact@service.example"), hint.length(), new Action1<View>() {
                @Override
                public void call(View view) {
                    LinkUtils.sendEmail(ActorEditBrandView.this.getContext(), "contact@service.example", "请先检测设备是否装有Email客户端");
                }
            });
        } else {
            this.binding.subtitleText.setText(actorEditBrandBusiness.brandName == null ? "" : actorEditBrandBusiness.brandName);
            this.binding.actionText.setText(actorEditBrandBusiness.brandType == null ? "" : actorEditBrandBusiness.brandType);
            this.binding.actionText.setVisibility(VISIBLE);
            // A disabled button stays visible and clickable at 0.15 alpha, so a tap can still show
            // the toast in onBrandClick.
            this.binding.titleText.setAlpha(enabled ? 1.0f : 0.15f);
            this.binding.titleText.setVisibility(VISIBLE);
        }
        // Null data gives an empty jumpUrl. The listener is still set in that case, though
        // titleText is hidden.
        final String jumpUrl = actorEditBrandBusiness != null ? actorEditBrandBusiness.jumpUrl : "";
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActorEditBrandView.this.onBrandClick(enabled, jumpUrl, router, view);
            }
        });
        // Expands the title's touch area by 13 dp on each side.
        int padding = DensityUtils.dp2px(13.0f);
        MovieImageUtils.expandTouchArea(this.binding.titleText, padding, padding, padding, padding);
    }
}
