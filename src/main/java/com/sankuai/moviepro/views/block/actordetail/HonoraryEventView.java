/*
 * Draws one row of an honour timeline, with connecting lines, a rich-text description and a time
 * label. All three constructors end in the three-argument one, which inflates the view binding
 * once. bind then shows or hides the row, picks the top line and middle background by whether the
 * row is first, sets the content bottom margin, and fills both texts.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.databinding.ItemHonoraryEventBinding;
import com.sankuai.moviepro.model.entities.actordetail.HonoraryEvent;
import com.sankuai.moviepro.views.customviews.textview.RichTextUtils;

import rx.functions.Func0;

/**
 * 里程碑
 */

public class HonoraryEventView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A generated view binding, inflated with this view as parent and created once per instance.
     */
    public ItemHonoraryEventBinding binding;

    /**
     * Delegates to the two-argument constructor, which delegates to the three-argument one, so
     * initView runs exactly once.
     */
    public HonoraryEventView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3600304)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3600304);
            return;
        }

    }

    public HonoraryEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 13155898)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 13155898);
            return;
        }

    }

    public HonoraryEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 5911306)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 5911306);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1203243)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1203243);
            return;
        }
        binding = ItemHonoraryEventBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * @param isFirst 是否是第一个
     */
    public void bind(HonoraryEvent.Item data, boolean isFirst, boolean needBottomMargin) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(isFirst ? (byte) 1 : (byte) 0), new Byte(needBottomMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9686375)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(isFirst ? (byte) 1 : (byte) 0), new Byte(needBottomMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9686375);
            return;
        }
        // Null data hides the row. A later call with data makes it visible again, because
        // visibility is set on every non-null bind.
        if (data == null) {
            HonoraryEventView.this.setVisibility(GONE);
            return;
        }
        HonoraryEventView.this.setVisibility(VISIBLE);
        // The first row makes its top line INVISIBLE, which keeps its space unlike GONE, and uses
        // a different middle background drawable.
        if (isFirst) {
            binding.topDivider.setVisibility(INVISIBLE);
            binding.middleDivider.setBackgroundResource(R.drawable.eg);
        } else {
            binding.topDivider.setVisibility(VISIBLE);
            binding.middleDivider.setBackgroundResource(R.drawable.ef);
        }
        binding.dividerOne.setVisibility(VISIBLE);
        // The cast assumes contentLayout's params are MarginLayoutParams. Both branches assign the
        // margin, so a row bound again never keeps an old value.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) binding.contentLayout.getLayoutParams();
        if (needBottomMargin) {
            layoutParams.bottomMargin = DisplayUtils.dpToPx(15f);
        } else {
            layoutParams.bottomMargin = 0;
        }
        // A null or empty desc becomes "". The factory creates a new ForegroundColorSpan on each
        // call, with its colour resolved from the subtitle view's context.
        com.sankuai.moviepro.views.customviews.textview.RichTextUtils.setRichText(binding.subtitleText, (TextUtils.isEmpty(data.desc) ? "" : data.desc), new Func0<Object>() {
            @Override
            public Object call() {
                return new ForegroundColorSpan(ContextCompat.getColor(binding.subtitleText.getContext(), R.color.jr));
            }
        });
        // Null or empty time text is shown as "".
        binding.titleText.setText(TextUtils.isEmpty(data.honorMomentTimeDesc) ? "" : data.honorMomentTimeDesc);
    }

}
