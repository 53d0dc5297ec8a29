/*
 * Builds a test screen: a ShrinkFlowLayout gets a "more" item followed by fourteen text items of
 * growing length, and a DayCellView is added to a linear layout. Every flow item shares one click
 * listener that toasts the item's string tag, and the "more" item also switches the layout's line
 * limit. Both layout fields are read right after setContentView, so they must be bound by then.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.datechoose.bean.DateItem;
import com.sankuai.moviepro.datechoose.bean.DateOption;
import com.sankuai.moviepro.datechoose.item.DayCellView;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.flowlayout.ShrinkFlowLayout;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.a59)
    public ShrinkFlowLayout flowLayout;
    @BindView(R.id.vf)
    public LinearLayout dayLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 560238)) {
            PatchProxy.accessDispatch(args, this, redirect, 560238);
            return;
        }
        // Runs before super.onCreate and setContentView, so whatever it installs is in place
        // before any layout of this activity is inflated.
        com.noober.background.BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a93);
        // Inflated with the flow layout as parent but not attached, so it gets that layout's
        // params and is then added first, at index 0, ahead of the text items.
        View moreView = LayoutInflater.from(this).inflate(R.layout.a91, this.flowLayout, false);
        moreView.setTag("more");
        moreView.setOnClickListener(this);
        this.flowLayout.addView(moreView);
        // i runs from 1 to 14, and substring(0, i) keeps the first i characters: i = 3 gives "3 "
        // followed by three characters. The source string has 22 characters, so a bound above 23
        // would throw StringIndexOutOfBoundsException.
        for (int i = 1; i < 15; i++) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.to, this.flowLayout, false);
            textView.setText((i + " " + "我是来做测试的管你行不行反正我自己是信了哈哈".substring(0, i)));
            // The tag, for example "i=3", is the text the click toast shows.
            textView.setTag("i=" + i);
            textView.setOnClickListener(this);
            this.flowLayout.addView(textView);
        }
        // Built in code rather than inflated, then appended after whatever dayLayout already
        // holds.
        DayCellView dateChooseItemView = new DayCellView(this);
        dateChooseItemView.setData(new DateOption("#ff222222 1.0", "13", 18), new DateOption("#ffeb0029 1.0", "班", 10), new DateOption("#ffff9900 1.0", "预售", 10), new DateItem(), true);
        this.dayLayout.addView(dateChooseItemView);
    }

    @Override
    public void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16665931)) {
            PatchProxy.accessDispatch(args, this, redirect, 16665931);
            return;
        }
        // The cast holds because every view given this listener has a String tag; the toast also
        // shows for "more", before the check below.
        Toast.makeText(this, (String) view.getTag(), Toast.LENGTH_SHORT).show();
        if ("more".equals(view.getTag())) {
            // Only the "more" item flips the line limit. requestLayout makes the layout measure again in
            // the new state.
            ShrinkFlowLayout shrinkFlowLayout = this.flowLayout;
            shrinkFlowLayout.limitLines = !shrinkFlowLayout.limitLines;
            this.flowLayout.requestLayout();
        }
    }
}
