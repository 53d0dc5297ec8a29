/*
 * Displays a title, a number and a description in one compound view. The constructor inflates the
 * layout, binds the three text fields and gives the number field a bundled typeface; setData then
 * fills all three.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

public class HeadLineText extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.c2f)
    public TextView tvNumber;
    @BindView(R.id.c2g)
    public TextView tvNumberDesc;

    public HeadLineText(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14631096)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14631096);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9609283)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9609283);
            return;
        }
        // The layout must be inflated before ButterKnife.bind, so the three @BindView fields can
        // be found.
        inflate(getContext(), R.layout.pb, this);
        ButterKnife.bind(this);

        // The font file is loaded again each time an instance is built.
        tvNumber.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
    }

    /**
     * The arguments go to title, number and description in that order; how null or empty values
     * are shown is left to TextViewUtils.setText.
     */
    public final void setData(String title, String number, String desc) {
        if (PatchProxy.isSupport(new Object[]{title, number, desc}, this, changeQuickRedirect, 9889410)) {
            PatchProxy.accessDispatch(new Object[]{title, number, desc}, this, changeQuickRedirect, 9889410);
            return;
        }
        TextViewUtils.setText(title, tvTitle);
        TextViewUtils.setText(number, tvNumber);
        TextViewUtils.setText(desc, tvNumberDesc);
    }
}
