/*
 * Shows one brand endorsement row for an actor: the brand name, its type, and a count label that
 * is visible only when the total is positive. bindData hides the view for a null brand; otherwise
 * it fills the text fields, putting an empty string in place of a null name or type. Tapping
 * anywhere on the row opens the brand URL through the supplied KnbNavigator when that URL is
 * non-empty, and logs a click with the actor id either way.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.StatsItemBinding2;
import com.sankuai.moviepro.model.entities.actordetail.ActorBrandWrap;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

public class ActorDetailHeaderBrandView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by initView during construction; bindData reads the text views from it.
     */
    public StatsItemBinding2 binding;

    public ActorDetailHeaderBrandView(Context context, AttributeSet attributeSet) {
        // Delegates to the three-argument constructor, so inflation has already happened when this
        // patch check runs.
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14952202)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14952202);
        }
    }

    public ActorDetailHeaderBrandView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5712284)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5712284);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16188968)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16188968);
            return;
        }
        // Inflating with this view as root places the layout's children directly inside this
        // ConstraintLayout.
        this.binding = StatsItemBinding2.inflate(LayoutInflater.from(context), this);
    }

    public void bindData(ActorBrandWrap.ActorBrand actorBrand, KnbNavigator knbNavigator, int ctId) {
        Object[] objArr = {actorBrand, knbNavigator, Integer.valueOf(ctId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6709567)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6709567);
        } else if (actorBrand == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            TextView textView = this.binding.text1;
            // typeText starts empty and first serves as the fallback for a null brand name; it
            // then takes the brand type when that type is non-null.
            String typeText = "";
            String brandName = actorBrand.brandName;
            if (brandName == null) {
                brandName = typeText;
            }
            textView.setText(brandName);
            TextView textView2 = this.binding.text4;
            String brandType = actorBrand.brandType;
            if (brandType != null) {
                typeText = brandType;
            }
            textView2.setText(typeText);
            // The count text is set even when hidden, so a total of 0 leaves a formatted label
            // that is simply not shown.
            this.binding.text2.setVisibility(actorBrand.total > 0 ? VISIBLE : GONE);
            this.binding.text2.setText(String.format("共%s个", new Object[]{Integer.valueOf(actorBrand.total)}));
            // The URL is read once at bind time and captured by the listener, so reassigning
            // actorBrand.url later does not change where a tap goes.
            String url = actorBrand.url;
            setOnClickListener(view -> onBrandClick(url, knbNavigator, ctId, view));
        }
    }

    private void onBrandClick(String url, KnbNavigator knbNavigator, int ctId, View view) {
        Object[] objArr = {url, knbNavigator, Integer.valueOf(ctId), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2646598)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2646598);
            return;
        }
        // A null or empty URL skips navigation, but the click event below is still recorded.
        if (!TextUtils.isEmpty(url)) {
            knbNavigator.openLink(getContext(), url);
        }
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_0wanyied_mc", "celebrity_id", ctId);
    }
}
