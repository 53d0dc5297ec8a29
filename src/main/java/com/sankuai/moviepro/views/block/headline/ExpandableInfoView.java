/*
 * Horizontal row with a title, an info value and an arrow icon, inflated from a layout and filled
 * by bindData. A tap anywhere on the row hands the arrow icon to an optional callback. When the
 * caller asks for no arrow, bindData still shows one if the measured title is wider than the space
 * it reckons is left, and gives the title the spare width.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.utils.TypefaceTextHelper;

import rx.functions.Action1;

public class ExpandableInfoView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public TextView titleText;
    public TextView infoText;
    public ImageView arrowIcon;


    /**
     * Receives the arrow ImageView on every row tap; it stays null until setImgClickCallback is
     * called, and until then taps do nothing.
     */
    public Action1<ImageView> imgClickCallback;

    public ExpandableInfoView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9808853)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9808853);
        }
    }

    public ExpandableInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 2826702)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 2826702);
            return;
        }
        initView();
    }

    public void setImgClickCallback(Action1<ImageView> callback) {
        this.imgClickCallback = callback;
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2914628)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2914628);
            return;
        }
        // With this view as root, inflate attaches the layout and returns this view, so bindViews
        // searches the row's own children.
        View view = inflate(getContext(), R.layout.y6, this);
        bindViews(view);
        setOrientation(HORIZONTAL);
        // The listener is on the whole row, not on the arrow, and it passes arrowIcon even when
        // the arrow is GONE.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgClickCallback != null) {
                    imgClickCallback.call(arrowIcon);
                }
            }
        });
    }

    public void bindData(String title, boolean showArrow, String info) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the patch argument array.
        Object[] args = {title, new Byte(showArrow ? (byte) 1 : (byte) 0), info};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1288760)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1288760);
            return;
        }

        titleText.setText(title);
        if (showArrow) {
            arrowIcon.setVisibility(VISIBLE);
        } else {
            arrowIcon.setVisibility(GONE);
            // Space for the title is the screen width less 177dp kept for the rest of the row; for
            // example, a 1080px screen at density 3 leaves 1080 - 531 = 549px.
            int titleWidth = DensityUtils.getScreenWidth();
            titleWidth = titleWidth - DensityUtils.dp2px(177f);
            // measureText gives the title's drawn width in pixels using the title view's current
            // paint, so a 600px title exceeds the 549px above and switches the arrow back on.
            int titleLength = (int) titleText.getPaint().measureText(title);
            if (titleLength > titleWidth) {
                arrowIcon.setVisibility(VISIBLE);
                LinearLayout.LayoutParams paramsArrow = (LinearLayout.LayoutParams) arrowIcon.getLayoutParams();
                // Weight 0 on the arrow and 1 on the title lets the title take the remaining width
                // while the arrow keeps its own size.
                paramsArrow.weight = 0;
                LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) titleText.getLayoutParams();
                paramsTitle.weight = 1;
            }
        }
        // An empty or null info leaves infoText showing whatever text it had before.
        if (!TextUtils.isEmpty(info)) {
            infoText.setText(TypefaceTextHelper.getInstance().createTitleText(info));
        }
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15915448)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15915448);
            return;
        }
        titleText = (TextView) view.findViewById(R.id.tv_title);
        infoText = (TextView) view.findViewById(R.id.c45);
        arrowIcon = (ImageView) view.findViewById(R.id.aei);
    }

}
