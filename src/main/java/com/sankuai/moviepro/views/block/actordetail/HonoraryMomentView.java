/*
 * Draws one row of an honour timeline that may carry a movie card, with a poster, name, tag,
 * category, role, date and either a box-office or a wish count. Constructors end in the
 * three-argument one, which inflates the binding once. bind sets the line style by position, the
 * bottom margin, the description and the date, and fills and wires the movie card when a movie is
 * present. A tap on the card goes to onMovieClick, which opens the movie's URL through the
 * navigator passed to bind.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarevel.android.image.service.quality.ImageQualityUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.ItemHonoraryMomentBinding;
import com.sankuai.moviepro.model.entities.actordetail.HonoraryEvent;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

/**
 * 里程碑
 */

public class HonoraryMomentView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A generated view binding, inflated with this view as parent and created once per instance.
     */
    public ItemHonoraryMomentBinding binding;

    /**
     * Delegates down the chain to the three-argument constructor, which calls initView.
     */
    public HonoraryMomentView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 728859)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 728859);
            return;
        }

    }

    public HonoraryMomentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6550066)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6550066);
            return;
        }

    }

    public HonoraryMomentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 3584997)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 3584997);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15920368)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15920368);
            return;
        }
        binding = ItemHonoraryMomentBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * @param data   数据
     * @param isFirst 是否是第一个
     * @param needBottomMargin 是否需要底部留白
     */
    public void bind(HonoraryEvent.Item data, KnbNavigator mNavigator, boolean isFirst, boolean needBottomMargin) {
        if (PatchProxy.isSupport(new Object[]{data, mNavigator, new Byte(isFirst ? (byte) 1 : (byte) 0), new Byte(needBottomMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13706016)) {
            PatchProxy.accessDispatch(new Object[]{data, mNavigator, new Byte(isFirst ? (byte) 1 : (byte) 0), new Byte(needBottomMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13706016);
            return;
        }
        // Null data hides the row; any non-null bind makes it visible again.
        if (data == null) {
            HonoraryMomentView.this.setVisibility(GONE);
            return;
        }
        HonoraryMomentView.this.setVisibility(VISIBLE);
        // The first row hides its top line (INVISIBLE keeps its space) and uses a different
        // separator background.
        if (isFirst) {
            binding.topLineView.setVisibility(INVISIBLE);
            binding.separatorView.setBackgroundResource(R.drawable.eg);
        } else {
            binding.separatorView.setBackgroundResource(R.drawable.ef);
            binding.topLineView.setVisibility(VISIBLE);
        }
        binding.firstIndicator.setVisibility(VISIBLE);
        // The cast assumes headerLayout's params are MarginLayoutParams. Both branches assign the
        // margin, so a reused row never keeps a stale value.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) binding.headerLayout.getLayoutParams();
        if (needBottomMargin) {
            layoutParams.bottomMargin = DensityUtils.dpToPx(15.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
        binding.titleText.setText(TextUtils.isEmpty(data.desc) ? "" : data.desc);
        // When movie is null, only the description and date are written, and no click listener is
        // set here.
        if (data.movie != null) {
            binding.momentImage.setRadius(3.0F);
            binding.momentImage.setPlaceholderResId(R.drawable.ie).setErrorResId(R.drawable.alq);
            // Asks ImageQualityUtil for a URL sized to 46 by 64 from the avatar. The placeholder
            // and error drawables are set before loadImage starts the request.
            binding.momentImage.setImageUrl(ImageQualityUtil.getSizedUrl(data.movie.avatar, 46, 64)).loadImage();
            binding.momentNameText.setText(TextUtils.isEmpty(data.movie.name) ? "" : data.movie.name);

            ActorDetailViewUtils.bindTagStyle(binding.momentTagText, data.movie.movieType, data.movie.movieTypeDesc);

            binding.momentTitleText.setText(TextUtils.isEmpty(data.movie.categoryDesc) ? "" : data.movie.categoryDesc);

            binding.momentDescText.setText(TextUtils.isEmpty(data.movie.roleTypeDesc) ? "" : data.movie.roleTypeDesc);

            binding.momentDateText.setText(TextUtils.isEmpty(data.movie.rt) ? "" : data.movie.rt);
            // Three cases. If both values are empty, the count and unit become INVISIBLE but keep
            // their space. Otherwise box office takes priority, in colour R.color.jr. For example,
            // totalMboxValue "3.2" with wishNumValue "5000" shows 3.2 and its unit. Only an empty
            // box office falls through to the wish count, in R.color.k8.
            if (TextUtils.isEmpty(data.movie.totalMboxValue) && TextUtils.isEmpty(data.movie.wishNumValue)) {
                binding.momentCountText.setVisibility(INVISIBLE);
                binding.momentUnitText.setVisibility(INVISIBLE);
            } else if (!TextUtils.isEmpty(data.movie.totalMboxValue)) {
                binding.momentCountText.setVisibility(VISIBLE);
                binding.momentUnitText.setVisibility(VISIBLE);
                binding.momentCountText.setTextColor(getResources().getColor(R.color.jr));
                binding.momentUnitText.setTextColor(getResources().getColor(R.color.jr));
                binding.momentCountText.setText(data.movie.totalMboxValue);
                binding.momentUnitText.setText(TextUtils.isEmpty(data.movie.totalMboxValueUnit) ? "" : data.movie.totalMboxValueUnit);
            } else {
                binding.momentCountText.setVisibility(VISIBLE);
                binding.momentUnitText.setVisibility(VISIBLE);
                binding.momentCountText.setTextColor(getResources().getColor(R.color.k8));
                binding.momentUnitText.setTextColor(getResources().getColor(R.color.k8));
                binding.momentCountText.setText(data.movie.wishNumValue);
                binding.momentUnitText.setText(TextUtils.isEmpty(data.movie.wishNumValueUnit) ? "" : data.movie.wishNumValueUnit);
            }
            // The URL is copied into a local so the lambda captures the value from this bind call.
            String url = data.movie.url;
            binding.momentLayout.setOnClickListener((v) -> onMovieClick(url, mNavigator, v));
        }
        binding.dateText.setText(TextUtils.isEmpty(data.honorMomentTimeDesc) ? "" : data.honorMomentTimeDesc);
    }

    /**
     * A null or empty URL makes the tap do nothing. Otherwise the link opens with this view's
     * context.
     */
    private void onMovieClick(String url, KnbNavigator mNavigator, View v) {
        if (PatchProxy.isSupport(new Object[]{url, mNavigator, v}, this, changeQuickRedirect, 3013157)) {
            PatchProxy.accessDispatch(new Object[]{url, mNavigator, v}, this, changeQuickRedirect, 3013157);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mNavigator.openLink(getContext(), url);
    }

}
