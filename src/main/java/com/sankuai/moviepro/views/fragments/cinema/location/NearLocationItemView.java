/*
 * Shows one location as a row: a title line and a subtitle line taken from the layout it inflates.
 * bind chooses the text. A location with no name shows its joined address as the title and hides
 * the subtitle. A named location shows its name, with a subtitle of its distance from a reference
 * location followed by district and detail.
 */
package com.sankuai.moviepro.views.fragments.cinema.location;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.city.CityLocation;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class NearLocationItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public APTextView titleView;
    public APTextView subtitleView;

    public NearLocationItemView(Context context) {
        // The one-argument constructor calls the two-argument one, so initView has already run
        // when the check below executes.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2105063)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2105063);
        }
    }

    public NearLocationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 14790155)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 14790155);
            return;
        }
        initView(context);
    }


    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14214664)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14214664);
            return;
        }
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DensityUtils.dp(15), 0, 0, 0);
        // The layout is inflated into this view itself, so the two text views are direct lookups.
        inflate(context, R.layout.a2l, this);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.c5y);
    }

    public void bind(CityLocation location, CityLocation original, boolean isFirst) {
        if (PatchProxy.isSupport(new Object[]{location, original, new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1301815)) {
            PatchProxy.accessDispatch(new Object[]{location, original, new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1301815);
            return;
        }
        // The first item has no right padding; the others get 15 dp on both sides.
        setPadding(DensityUtils.dp(15), 0, isFirst ? 0 : DensityUtils.dp(15), 0);
        if (TextUtils.isEmpty(location.name)) {
            // City, district and detail are joined with no separator.
            String subtitle = location.cityName + location.district + location.detail;
            titleView.setText(subtitle);
            subtitleView.setVisibility(GONE);
        } else {
            titleView.setText(location.name);
            String distance;
            // This compares object identity, so only the reference object itself gets an empty
            // distance, not an equal copy.
            if (location == original) {
                distance = "";
            } else {
                float[] result = new float[3];
                // distanceBetween writes the distance in meters into result[0].
                Location.distanceBetween(original.latitude, original.longitude, location.latitude, location.longitude, result);
                // Only above 1000 m is kilometers used: 2345 m gives "2.3km | ", 1000 m stays
                // "1000m | ", and 850.7 m is cut to "850m | ".
                if (result[0] > 1000) {
                    distance = String.format("%.1f", result[0] / 1000) + "km | ";
                } else {
                    distance = (int) result[0] + "m | ";
                }
            }
            // For the reference row this is just district plus detail, because distance is empty.
            String subtitle = distance + location.district + location.detail;
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(subtitle);
        }
    }
}
