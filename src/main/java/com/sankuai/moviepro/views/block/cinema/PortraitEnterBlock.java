/*
 * Holds references to an icon, two text views and a content container for an entry tile;
 * PortraitEnterBlock_ViewBinding fills and clears these fields, and no other behaviour is defined
 * here.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;

public class PortraitEnterBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.aj9)
    public ImageView ivIcon;

    @BindView(R.id.brs)
    public TextView tvTop;

    @BindView(R.id.wr)
    public TextView tvDesc;

    @BindView(R.id.sn)
    public RelativeLayout rlContent;

    protected PortraitEnterBlock() {
        super(null);
    }
}
