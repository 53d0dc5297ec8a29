/*
 * A single-line topic row that opens its stored link through the given KnbNavigator when tapped.
 * The constructor sets fixed-height RelativeLayout params, inflates the row layout into itself and
 * wires the click. setData later supplies the title, link and navigator, and hides the row when
 * the title is empty.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class HeadLineTopicBlock extends ConstraintLayout {

    public APTextView titleView;
    public String linkUrl;

    public KnbNavigator jumper;

    public HeadLineTopicBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public void initLayout() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30.5f));
        params.topMargin = DensityUtils.dp2px(4.0f);
        setLayoutParams(params);
        View root = ViewGroup.inflate(getContext(), R.layout.od, this);
        bindViews(root);


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Within this class linkUrl is only set together with jumper in setData, so taps
                // before setData, or with an empty url, do nothing.
                if(!TextUtils.isEmpty(linkUrl)) {
                    jumper.openLink(getContext(), linkUrl);
                }
            }
        });

    }

    public final void bindViews(View root) {
        titleView = (APTextView) root.findViewById(R.id.c71);
    }

    public void setData(String title, String url, KnbNavigator p) {
        // Link and navigator are stored before the title check, so a hidden row still keeps them.
        this.linkUrl = url;
        this.jumper = p;


        if(TextUtils.isEmpty(title)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        titleView.setText(title);




    }



}
