/*
 * A CardView whose corner radius, elevation and two outline shadow colours can be set from XML
 * attributes. The constructor reads these, while fixed 5dp values are returned from getRadius and
 * getMaxCardElevation.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class ShadowCardView extends CardView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShadowCardView(Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor with defStyleAttr 0. The patch check here
        // runs only afterwards and has no early return.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10723134)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10723134);
        }
    }

    public ShadowCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 6748063)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 6748063);
            return;
        }
        // Without XML attributes, the CardView defaults are left untouched.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.ShadowCardView);
            // Styleable indices: 0 is the ambient shadow colour, 1 the radius, 2 the elevation and
            // 3 the spot shadow colour. The radius default comes from the overridden getRadius,
            // which is 5dp.
            float radius = attributes.getDimension(1, getRadius());
            float elevation = attributes.getDimension(2, getCardElevation());
            int shadowColorStart = attributes.getColor(0, Color.parseColor("#B3000000"));
            int shadowColorEnd = attributes.getColor(3, Color.parseColor("#4D000000"));
            // The TypedArray is recycled once all four values are read and before they are
            // applied.
            attributes.recycle();
            setRadius(radius);
            setCardElevation(elevation);

            // setOutlineAmbientShadowColor and setOutlineSpotShadowColor exist only from API 28,
            // so older devices keep the platform's shadow colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setOutlineAmbientShadowColor(shadowColorStart);
                setOutlineSpotShadowColor(shadowColorEnd);
            }
        }
    }

    @Override
    public float getMaxCardElevation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6749125)) {
            return (float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6749125);
        }
        // A fixed 5dp, whatever elevation was set.
        return DensityUtils.dpToPx(5f);
    }

    @Override
    public float getRadius() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6078892)) {
            return (float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6078892);
        }
        // A fixed 5dp, whatever radius was passed to setRadius.
        return DensityUtils.dpToPx(5f);
    }
}
