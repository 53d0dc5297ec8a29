/*
 * Shows one selectable movie row: cover, name, release info and how many posts remain, with a
 * check box that holds the row's Checkable state. The constructor calls initViews, which inflates
 * the layout and looks up the child views once. bind fills those views from a MoviePublish and
 * marks the row checked when its id equals the selected id. updateMask shows or hides an overlay
 * by type, separately from bind. Each method can be taken over by a patch redirect, in which case
 * its own body does not run.
 */
package com.sankuai.moviepro.views.block.headline.publish;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.headline.publish.SelectMoviePublish;
import com.sankuai.moviepro.utils.HeadLineUtils;

public class SelectableMoviePublishView extends RelativeLayout implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RemoteImageView cover;
    public TextView nameView;
    public TextView releaseTimeView;
    public TextView leftCountView;
    public CheckBox checkBox;
    public View maskView;

    public SelectableMoviePublishView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10885905)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10885905);
            return;
        }
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7186471)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7186471);
            return;
        }
        // Inflating with this as parent attaches the layout to the row. The check box starts
        // unchecked until bind sets it.
        LayoutInflater.from(getContext()).inflate(R.layout.pf, this);
        cover = findViewById(R.id.aef);
        nameView = findViewById(R.id.bzg);
        releaseTimeView = findViewById(R.id.bzf);
        leftCountView = findViewById(R.id.bze);
        checkBox = findViewById(R.id.mx);
        checkBox.setChecked(false);
        maskView = findViewById(R.id.cc4);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Types 101, 102 and 103 hide the mask; any other type shows it. INVISIBLE keeps the mask's
     * space in the layout.
     */
    public void updateMask(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 10874795)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 10874795);
            return;
        }
        if (type == 101 || type == 102 || type == 103) {
            maskView.setVisibility(INVISIBLE);
        } else {
            maskView.setVisibility(VISIBLE);
        }
    }

    public void bind(SelectMoviePublish.MoviePublish result, long selectId) {
        if (PatchProxy.isSupport(new Object[]{result, new Long(selectId)}, this, changeQuickRedirect, 3500147)) {
            PatchProxy.accessDispatch(new Object[]{result, new Long(selectId)}, this, changeQuickRedirect, 3500147);
            return;
        }
        if (result == null) {
            return;
        }
        // The cover is requested at 60 by 84.
        HeadLineUtils.loadRemoteImage(getContext(), result.imageUrl, cover, new int[]{60, 84});
        HeadLineUtils.setHtmlTextOrHide(result.name, nameView);
        if (TextUtils.isEmpty(result.releaseTimeInfo)) {
            releaseTimeView.setVisibility(GONE);
        } else {
            releaseTimeView.setVisibility(VISIBLE);
            releaseTimeView.setText(result.releaseTimeInfo);
        }
        // Zero still shows the line. For example, a count of 3 reads "还可发布3条" with the 3 in red.
        // Only a negative count hides the line.
        if (result.leftCount >= 0) {
            String info = "还可发布<font color = '#eb0029'>" + result.leftCount + "</font>条";
            leftCountView.setText(Html.fromHtml(info));
            leftCountView.setVisibility(VISIBLE);
        } else {
            leftCountView.setVisibility(GONE);
        }

        // The box is visible only for types 105 and 106. Other types hide it with INVISIBLE, so it
        // keeps its space.
        if (result.type == 106 || result.type == 105) {
            checkBox.setVisibility(VISIBLE);
        } else {
            checkBox.setVisibility(INVISIBLE);
        }
        // The checked state is set for every type, even when the box is hidden.
        setChecked(result.id == selectId);
    }

    @Override
    public boolean isChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8931101)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8931101);
        }
        // All three Checkable methods delegate to the check box, so the row state and the box
        // state cannot differ.
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 421804)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 421804);
            return;
        }
        checkBox.setChecked(checked);
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4012542)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4012542);
            return;
        }
        checkBox.toggle();
    }
}
