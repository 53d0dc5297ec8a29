/*
 * Adapts a list of MovieDetailEntryBean to rows for an AdapterView. getView builds a fresh row on
 * each call, wrapping an inflated card in a LinearLayout that carries the entry as its tag. Each
 * card shows the title, an optional tag, an HTML subtitle with its red spans recoloured, a
 * new-marker driven by a shared-preference check, and optional right text in a bundled font. On
 * Android P and later the card gets a rounded, elevated background; on older versions it gets a
 * drawable instead.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MovieDetailEntryBean;

import java.util.List;

public class MovieDetailEntryAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the caller's list by reference; getCount and getView read it directly, so changes to
     * the list need notifyDataSetChanged to show.
     */
    public List<MovieDetailEntryBean> entries;

    public Context context;

    public MovieDetailEntryAdapter(Context context, List<MovieDetailEntryBean> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, 3729108)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, 3729108);
            return;
        }
        entries = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8571795)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8571795);
        }
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, 15504149)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, 15504149);
        }
        return entries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), contentView, viewGroup}, this, changeQuickRedirect, 7831463)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), contentView, viewGroup}, this, changeQuickRedirect, 7831463);
        }
        MovieDetailEntryBean entry = entries.get(i);
        // The passed-in contentView is never reused: a new wrapper and card are made on every
        // call.
        LinearLayout wrapperLayout = new LinearLayout(context);
        wrapperLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Inflated against wrapperLayout without attaching, so the card gets
        // LinearLayout.LayoutParams, which the cast near the end relies on.
        contentView = LayoutInflater.from(context).inflate(R.layout.yv, wrapperLayout, false);
        TextView titleTextView = (TextView) contentView.findViewById(R.id.tv_title);
        TextView subTitleTextView = (TextView) contentView.findViewById(R.id.c5x);
        TextView tvRightText = (TextView) contentView.findViewById(R.id.bxc);
        TextView tvTag = (TextView) contentView.findViewById(R.id.blj);
        titleTextView.setText(entry.title);
        if (TextUtils.isEmpty(entry.tag)) {
            // INVISIBLE rather than GONE keeps the tag's space in the layout when there is no tag.
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(entry.tag);
        }
        if (!TextUtils.isEmpty(entry.subTitle)) {
            //<red>场内指数</red>
            CharSequence charSequence =
                    Html.fromHtml(entry.subTitle.replaceAll("<red>", "<font color='#eb0029'>").replaceAll("</red>", "</font>"));
            subTitleTextView.setText(charSequence);
        } else {
            subTitleTextView.setText("");
        }

        // R.id.ay6 shows only if showNewIcon is set, labelShowId is 0 or more, and
        // SharedPrefUtils.getInt for "display_new" and that id, with -1 as the default, differs
        // from labelShowId. When it shows, the tag is hidden with GONE.
        if (entry.showNewIcon) {
            if (entry.labelShowId > -1) {
                if (SharedPrefUtils.getInt("display_new", String.valueOf(entry.labelShowId), -1) != entry.labelShowId) {
                    contentView.findViewById(R.id.ay6).setVisibility(View.VISIBLE);
                    tvTag.setVisibility(View.GONE);
                } else {
                    contentView.findViewById(R.id.ay6).setVisibility(View.GONE);
                }
            } else {
                contentView.findViewById(R.id.ay6).setVisibility(View.GONE);
            }
        } else {
            contentView.findViewById(R.id.ay6).setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(entry.rightText)) {
            tvRightText.setVisibility(View.GONE);
        } else {
            // The font is loaded again on each bind that has rightText.
            tvRightText.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_regular.otf"));
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText(entry.rightText);
            // Without rightTextColor the layout's colour is kept; a given value must be a string
            // Color.parseColor accepts.
            if (!TextUtils.isEmpty(entry.rightTextColor)) {
                tvRightText.setTextColor(Color.parseColor(entry.rightTextColor));
            }
        }
        // setOutlineAmbientShadowColor and setOutlineSpotShadowColor need API 28, so older
        // versions get a drawable background and no elevation is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            contentView.setBackground(DrawableUtils.createSolidRoundRectDrawable(Color.parseColor("#FFFFFF"),
                    DensityUtils.dp(5)));
            // The elevation is given in pixels, not converted from dp.
            contentView.setElevation(10);
            contentView.setOutlineAmbientShadowColor(Color.parseColor("#B3000000"));
            contentView.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
        } else {
            contentView.setBackground(context.getResources().getDrawable(R.drawable.fl));
        }
        // The entry is stored on the returned wrapper, so code that handles list clicks can read
        // it back from the row's tag.
        wrapperLayout.setTag(entry);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Puts 5dp of margin on the left, right and bottom of the card and 7dp on top.
        params.leftMargin = DensityUtils.dp(5);
        params.topMargin = DensityUtils.dp(7);
        params.rightMargin = DensityUtils.dp(5);
        params.bottomMargin = DensityUtils.dp(5);
        wrapperLayout.addView(contentView, params);
        return wrapperLayout;
    }

}
