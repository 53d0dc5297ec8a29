/*
 * Shows a title and subtitle row that, when tapped, logs a click and opens
 * ModifyRivalCinemaActivity for a given cinema. initView inflates the layout and finds the views
 * once. bind fills the text and installs the click handler, so the row responds only after bind
 * has run.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.cinema.ModifyRivalCinemaActivity;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * 提供"更改竞争影院"的入口
 */
public class ChangeCompeteCinemaView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public APTextView titleView;
    public APTextView subtitleView;
    public LinearLayout container;
    public SaleSelectButton saleButton;

    public ChangeCompeteCinemaView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3699470)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3699470);
            return;
        }
        initView(context);
    }

    public ChangeCompeteCinemaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1161149)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1161149);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6217993)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6217993);
            return;
        }
        // Inflated into this view so the lookups below resolve among its children.
        inflate(context, R.layout.gy, this);
        container = findViewById(R.id.alp);
        titleView = findViewById(R.id.c6h);
        subtitleView = findViewById(R.id.bvl);
        saleButton = findViewById(R.id.ls);
        // Shrinks the button's label to size 10.
        saleButton.textView.setTextSize(10);
    }

    public void bind(String title, String subtitle, int cinemaId, String cinemaName, String type) {
        Object[] objArr = {title, subtitle, new Integer(cinemaId), cinemaName, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6401634)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6401634);
            return;
        }
        Context context = getContext();
        // With no context nothing is bound, and texts and handler from an earlier bind stay in
        // place.
        if (context == null) {
            return;
        }
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // Each bind replaces the handler, so a tap uses the cinemaId, cinemaName and type from the
        // latest bind.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // type goes only into the click event; the activity does not receive it.
                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_a2llu07z_mc", "type", type);
                // Uses the context captured at bind time, not the clicked view's.
                Intent intent = new Intent(context, ModifyRivalCinemaActivity.class);
                intent.putExtra("cinemaId", cinemaId);
                intent.putExtra("cinemaName", cinemaName);
                context.startActivity(intent);
            }
        });
    }
}
