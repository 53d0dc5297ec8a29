/*
 * A FrameLayout that inflates IncludedBinding's layout as its single child and sizes that child's
 * views from one zoom factor. The factor is read from the view's XML attribute at construction,
 * and resizeViews applies it to every hard-coded base size again whenever setZoomParam changes it.
 * applyStyle and setBackGroundBg restyle views that are already inflated, so they depend on
 * initView having set binding first.
 */
package com.sankuai.moviepro.modules.share.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.IncludedBinding;

public class MovieShareFooterBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Generated binding for the inflated footer. It is null until initView runs, and every other
     * method dereferences it.
     */
    public IncludedBinding binding;
    /**
     * Scale factor passed to DensityUtils with each base size. It is 1 when the XML attribute is
     * absent.
     */
    public float zoom;

    public MovieShareFooterBlock(Context context) {
        // The delegated constructor has already run in full, reading attributes and inflating
        // views, before the PatchProxy check below.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8588286)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8588286);
        }
    }

    public MovieShareFooterBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 4187127)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 4187127);
        }
    }

    public MovieShareFooterBlock(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this,
                changeQuickRedirect, 11887010)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this,
                    changeQuickRedirect, 11887010);
            return;
        }
        // Reads index 0 of the Styleables.MovieShareFooterBlock array and defaults to 1. The
        // TypedArray must be recycled once read because the framework pools these arrays.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                Styleables.MovieShareFooterBlock);
        zoom = typedArray.getFloat(0, 1);
        typedArray.recycle();
        // When the PatchProxy branch above returns, neither the zoom attribute read nor initView
        // runs in this constructor.
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4523224)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4523224);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The binding is inflated without a parent, so its root has no layout params until addView
        // attaches it. resizeViews must therefore come after addView, because it writes the root's
        // height through getLayoutParams().
        binding = IncludedBinding.inflate(inflater);
        addView(binding.getRoot());
        resizeViews();
    }

    /**
     * Writes scaled sizes straight into each child's existing layout params. The casts require
     * icon to sit in a RelativeLayout and badge and subtitleText to sit in a ConstraintLayout;
     * otherwise a ClassCastException is thrown.
     */
    public final void resizeViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9467590)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9467590);
            return;
        }
        //外部容器
        binding.getRoot().getLayoutParams().height = DensityUtils.scaledPx(96, zoom);
        //MP图片
        binding.avatar.getLayoutParams().width = DensityUtils.scaledPx(75, zoom);
        //小程序图片
        RelativeLayout.LayoutParams codeParams =
                (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
        codeParams.width = DensityUtils.scaledPx(56, zoom);
        codeParams.height = DensityUtils.scaledPx(56, zoom);
        codeParams.rightMargin = DensityUtils.scaledPx(15, zoom);
        //分割线
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.badge.getLayoutParams();
        params.width = DensityUtils.scaledPx(77, zoom);
        params.height = DensityUtils.scaledPx(16, zoom);
        //标题
        binding.titleText.setTextSize(DensityUtils.scaledSp(14, zoom));
        binding.titleText.getLayoutParams().height = DensityUtils.scaledPx(13, zoom);
        binding.subtitleText.setTextSize(DensityUtils.scaledSp(11, zoom));
        //二维码说明
        ConstraintLayout.LayoutParams titleParams =
                (ConstraintLayout.LayoutParams) binding.subtitleText.getLayoutParams();
        titleParams.topMargin = DensityUtils.scaledPx(5, zoom);
    }

    /**
     * Swaps the badge image and the subtitle colour for other resources. It changes no sizes, so
     * it does not interact with resizeViews.
     */
    public void applyStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13397076)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13397076);
            return;
        }
        Resources resources = getResources();
        //分割线
        binding.badge.setImageResource(R.drawable.ah9);
        //二维码说明
        binding.subtitleText.setTextColor(resources.getColor(R.color.kw));
    }

    public void setZoomParam(float zoom) {
        if (PatchProxy.isSupport(new Object[]{zoom}, this, changeQuickRedirect, 16071545)) {
            PatchProxy.accessDispatch(new Object[]{zoom}, this, changeQuickRedirect, 16071545);
            return;
        }
        // The field is stored before resizing because resizeViews reads the field, not a
        // parameter.
        this.zoom = zoom;
        resizeViews();
    }

    public void setBackGroundBg(String color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 3153137)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 3153137);
            return;
        }
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any string it cannot parse.
        binding.getRoot().setBackgroundColor(Color.parseColor(color));
    }
}
