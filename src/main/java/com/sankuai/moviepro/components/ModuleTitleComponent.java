/*
 * Renders a white section header row with a title and an optional "more" link that forwards taps
 * to a registered MoreClickListener. The constructor inflates the layout into this view and binds
 * tvTitle and tvMore. setData then fills them from a TitleData holder and hides the link when it
 * has no text. The click listener reads onMoreClickListener at tap time, so setOnClickMore may be
 * called before or after setData, and a tap with no listener set does nothing.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class ModuleTitleComponent extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493051)
    public TextView tvMore;
    @BindView(2131493052)
    public TextView tvTitle;
    public MoreClickListener onMoreClickListener;

    /**
     * Plain holder of the two strings that setData reads; either may be null or empty.
     */
    public static class TitleData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String moreText;
        public String title;

        public TitleData(String title, String moreText) {
            Object[] objArr = {title, moreText};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53669b6125e88a5476fa003bad91e91a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53669b6125e88a5476fa003bad91e91a");
                return;
            }
            this.title = title;
            this.moreText = moreText;
        }
    }

    public interface MoreClickListener {
        void onMoreClick();
    }

    public ModuleTitleComponent(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f81da83c0f4c5db155bc02e7fb0fd3c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f81da83c0f4c5db155bc02e7fb0fd3c0");
            return;
        }
        initView();
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "036741f5fa04613dc20e759a1dbd47d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "036741f5fa04613dc20e759a1dbd47d8");
            return;
        }
        // Inflation must come before ButterKnife.bind, which looks up tvTitle and tvMore inside
        // the inflated layout.
        inflate(getContext(), ComponentResources.Layout.component_company_module_title, this);
        // RecyclerView layout params fix the row at full parent width and 51dp high; with the 4dp
        // top and 3dp bottom padding set next, 44dp is left for content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(51.0f)));
        setPadding(0, DensityUtils.dp2px(4.0f), 0, DensityUtils.dp2px(3.0f));
        ButterKnife.bind(this);
        setBackgroundResource(ComponentResources.Color2.hex_ffffff);
    }

    public void setData(TitleData titleData) {
        Object[] objArr = {titleData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9314bd598dfc9d171e23e2f90196f47c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9314bd598dfc9d171e23e2f90196f47c");
            return;
        }
        // A null or empty title clears the text, so a later call never shows the title from an
        // earlier one.
        if (!TextUtils.isEmpty(titleData.title)) {
            this.tvTitle.setText(titleData.title);
        } else {
            this.tvTitle.setText("");
        }
        // With no more-text, the link is hidden and the method returns early. A click listener
        // from an earlier call stays attached but cannot be tapped while the link is GONE.
        if (TextUtils.isEmpty(titleData.moreText)) {
            this.tvMore.setVisibility(View.GONE);
            return;
        }
        this.tvMore.setVisibility(View.VISIBLE);
        this.tvMore.setText(titleData.moreText);
        // Every call that has more-text replaces the previous listener with a new one.
        this.tvMore.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48a5e75b3d6514bdd45ec4472b00c6ea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48a5e75b3d6514bdd45ec4472b00c6ea");
                } else if (ModuleTitleComponent.this.onMoreClickListener != null) {
                    ModuleTitleComponent.this.onMoreClickListener.onMoreClick();
                }
            }
        });
    }

    /**
     * Only stores the callback. It takes effect on the next tap whether or not setData has already
     * run, and null turns the callback off.
     */
    public void setOnClickMore(MoreClickListener moreClickListener) {
        this.onMoreClickListener = moreClickListener;
    }
}
