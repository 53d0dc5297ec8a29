/*
 * A fixed-height title row with an optional info icon that opens a bubble popup, and an optional
 * bottom line. The constructor runs initView, which inflates the row layout into the view itself
 * and binds the fields. setData then fills them from a ViewData, whose infoText becomes the popup
 * text when the icon is tapped, so it must come after construction.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.popup.BubblePopup;

public class TextMarkBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.bqd)
    public TextView tvTitle;
    @BindView(R.id.ab0)
    public ImageView ivInfo;
    @BindView(R.id.a6z)
    public View vLine;

    public TextMarkBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10946419)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10946419);
        }else {
            // Skipped when a patch takes over the constructor, leaving the fields unbound.
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9118364)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9118364);
        } else {
            // Width fills the parent and height is fixed at 44 dp converted to pixels.
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(44.0f)));
            // The layout must be inflated into this view before ButterKnife.bind, which looks up
            // tvTitle, ivInfo and vLine among its children.
            inflate(getContext(), R.layout.js, this);
            ButterKnife.bind(this);
            setBackgroundResource(R.color.kw);
        }
    }

    public void setData(ViewData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 11311313)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 11311313);
        } else {
            tvTitle.setText(data.title);
            // data must be non-null; the click listener below is set even when the icon is GONE,
            // where it cannot be tapped, and each call replaces the earlier listener.
            ivInfo.setVisibility( data.showInfo ? VISIBLE : GONE);
            // The lambda reads data.infoText at tap time, so later edits to the same ViewData
            // object show up in the popup.
            ivInfo.setOnClickListener(v -> showPopup(ivInfo, data.infoText));
            vLine.setVisibility(data.showLine ? VISIBLE : GONE);
        }
    }

    public final void showPopup(View infoIcon, String modelDesc) {
        if (PatchProxy.isSupport(new Object[]{infoIcon, modelDesc}, this, changeQuickRedirect, 10932941)) {
            PatchProxy.accessDispatch(new Object[]{infoIcon, modelDesc}, this, changeQuickRedirect, 10932941);
        }else {
            // The bubble is anchored to the tapped icon, with width, padding and offset passed
            // straight to BubblePopup.Builder.
            BubblePopup popup = new BubblePopup.Builder(infoIcon)
                    .setWidth(184.0f)
                    .setPadding(9.0f, 8.0f, 8.0f, 8.0f)
                    .setText(modelDesc)
                    .setOffset(24.0f)
                    .build();
            // Adds 2 dp, in pixels, of extra spacing between lines, with the multiplier left at
            // 1.0.
            popup.getTextView().setLineSpacing(DensityUtils.dp2px(2.0f), 1.0f);
            popup.show();
        }
    }


    public static final class ViewData {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
        public boolean showInfo;
        public String infoText;
        public boolean showLine;

        public ViewData(String title, boolean showInfo, String infoText, boolean showLine) {
            // Booleans are passed to PatchProxy as bytes, 1 for true and 0 for false.
            if (PatchProxy.isSupport(new Object[]{title, showInfo ? (byte) 1 : (byte) 0, infoText, showLine ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 1198295)) {
                PatchProxy.accessDispatch(new Object[]{title, showInfo ? (byte) 1 : (byte) 0, infoText, showLine ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 1198295);
            }else {
                this.title = title;
                this.showInfo = showInfo;
                this.infoText = infoText;
                this.showLine = showLine;
            }
        }
    }
}
