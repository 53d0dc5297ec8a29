/*
 * Builds a fixed-height header that shows a people count, a filter text and an info icon. The
 * constructor sizes the block, inflates its layout and binds the fields. setData then fills them
 * from a HeaderInfo and wires the icon so a tap opens a bubble popup with the tip text.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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

public class PortraitHeaderBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.b3v)
    public TextView tvPeopleNum;

    @BindView(R.id.b3w)
    public TextView tvPeopleText;

    @BindView(R.id.a3c)
    public TextView tvFilter;

    @BindView(R.id.ab0)
    public ImageView ivInfo;

    public PortraitHeaderBlock(Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13909230)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13909230);
            return;
        }
        initView();
    }

    private void initView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5617664)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5617664);
            return;
        }
        // Layout params are set before inflating: full parent width and a height of 126dp
        // converted to pixels.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(126.0F)));
        inflate(getContext(), R.layout.j9, this);
        // bind must follow inflate, because the bound views are the layout's children attached to
        // this block.
        ButterKnife.bind(this);

        setBackgroundResource(R.color.kw);
    }

    public void setData(HeaderInfo info) {
        Object[] args = {info};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6283517)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6283517);
            return;
        }
        // A count of zero or below clears the number and hides its label, so 0 shows nothing while
        // 35 shows "35" with the label visible. info is dereferenced here, so it must not be null.
        if (info.peopleCount <= 0) {
            tvPeopleNum.setText("");
            tvPeopleText.setVisibility(GONE);
        } else {
            tvPeopleNum.setText(String.valueOf(info.peopleCount));
            tvPeopleText.setVisibility(VISIBLE);
        }

        // The info icon is shown only when filterText is non-empty, but tvFilter receives
        // filterText either way.
        if (TextUtils.isEmpty(info.filterText)) {
            ivInfo.setVisibility(GONE);
        } else {
            ivInfo.setVisibility(VISIBLE);
        }
        tvFilter.setText(info.filterText);
        // Each setData call replaces the listener, and the lambda captures info, so a tap shows
        // the tip from the latest call.
        ivInfo.setOnClickListener(v -> {
            showTipPopup(ivInfo, info.tipText);
        });
    }

    public final void showTipPopup(View v, String content) {
        Object[] args = {v, content};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10924429)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10924429);
            return;
        }
        // The popup is anchored on the view passed in, with its content wrapped to the given text
        // width inside the popup width.
        BubblePopup popup = new BubblePopup.Builder(v)
                .setWidth(184.0F)
                .setPadding(9.0F, 8.0F, 8.0F, 8.0F)
                .setContent(content)
                .setTextWidth(145.0F)
                .build();
        // Adds 2dp in pixels of extra spacing between lines of the tip, with the line-height
        // multiplier left at 1.0.
        popup.getTextView().setLineSpacing(DensityUtils.dp2px(2.0F), 1.0F);
        popup.show();
    }

    /**
     * Plain holder for setData: the people count, the filter text that also controls the info
     * icon, and the text for the tip popup.
     */
    public static final class HeaderInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int peopleCount;
        public String filterText;
        public String tipText;

        public HeaderInfo(int peopleCount, String filterText, String tipText) {
            Object[] args = {peopleCount, filterText, tipText};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 16672830)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 16672830);
                return;
            }
            this.peopleCount = peopleCount;
            this.filterText = filterText;
            this.tipText = tipText;
        }

    }
}
