/*
 * A 44dp-high list row from layout js with a title, an optional tip icon and a divider, filled by
 * setData from a TipData. Tapping the icon calls showTip, which builds a TipPopup anchored to the
 * icon that shows the data's tip text. The constructor runs initView, which sets the size,
 * inflates the layout and binds the views; setData relies on that binding.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.popup.TipPopup;

public class TipItemView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView title;
    public ImageView tipIcon;
    public View divider;

    public TipItemView(Context context) {
        super(context);
        // When the call is dispatched, initView is skipped and title, tipIcon and divider stay
        // unbound.
        if(PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,10946419)){
            PatchProxy.accessDispatch(new Object[]{context},this, changeQuickRedirect,10946419);
            return;
        }
        initView();
    }

    /**
     * Binds the title text, the tip icon and the divider view by id from the inflated tree.
     */
    public final void bindViews(View view){

        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 12829629)){
            PatchProxy.accessDispatch(new Object[]{view},this, changeQuickRedirect, 12829629);
            return;
        }
        title = (TextView)view.findViewById(R.id.bqd);
        tipIcon = (ImageView)view.findViewById(R.id.ab0);
        divider = view.findViewById(R.id.a6z);
    }

    public final void initView() {

        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9118364)){
            PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, 9118364);
            return;
        }
        // Gives the row full width and a fixed height of dpToPx(44.0F) before its children are
        // inflated.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(44.0F));
        setLayoutParams(lp);

        // Attaches layout js under this row, so bindViews finds its views inside it.
        View view = inflate(getContext(), R.layout.js, this);
        bindViews(view);
        setBackgroundResource(R.color.kw);
    }

    /**
     * Builds and shows a new popup on every call, positioned relative to anchorView, with a fixed
     * content width, padding and arrow offset.
     */
    public void showTip(View anchorView, String tipText){

        if(PatchProxy.isSupport(new Object[]{anchorView, tipText}, this, changeQuickRedirect, 10932941)){
            PatchProxy.accessDispatch(new Object[]{anchorView, tipText}, this, changeQuickRedirect, 10932941);
            return;
        }
        TipPopup tipPopup = new TipPopup.TipPopupBuilder(anchorView)
                .setContentWidth(184.0F)
                .setPadding(9.0F, 8.0F, 8.0F, 8.0F)
                .setText(tipText)
                .setArrowOffset(24.0F)
                .build();
        // Adds dpToPx(2.0F) of extra spacing between lines; the 1.0f multiplier keeps the base
        // line height.
        tipPopup.getContentTextView().setLineSpacing(DensityUtils.dpToPx(2.0F),1.0f);
        tipPopup.show();
    }

    public void setData(TipData data){

        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 11311313)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 11311313);
            return;
        }

        title.setText(data.text);
        // hasTip true shows the icon and false removes it from the layout with GONE, so it takes
        // no space.
        tipIcon.setVisibility(data.hasTip ? VISIBLE : GONE);
        // Attached even when the icon is GONE, where it cannot be tapped. Each setData call
        // replaces the listener, and data.tipText is read at tap time, so the popup shows that
        // field's value when tapped.
        tipIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showTip(tipIcon, data.tipText);
            }
        });
        // hasDivider true shows the divider; false hides it with GONE.
        divider.setVisibility(data.hasDivider ? VISIBLE : GONE);

    }

    /**
     * Holds one row's content: the title, whether the tip icon shows, the popup text and whether
     * the divider shows.
     */
    public static class TipData{

        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public boolean hasTip;
        public String tipText;
        public boolean hasDivider;
        public TipData(String text, boolean hasTip, String tipText, boolean hasDivider){

            // The two booleans are passed to PatchProxy as Byte 1 for true and 0 for false.
            if(PatchProxy.isSupport(new Object[]{text, new Byte(hasTip ? (byte) 1 : (byte) 0), tipText, new Byte(hasDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1198295)){
                PatchProxy.accessDispatch(new Object[]{text, new Byte(hasTip ? (byte) 1 : (byte) 0), tipText, new Byte(hasDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1198295);
                return;
            }
            this.text = text;
            this.hasTip = hasTip;
            this.tipText = tipText;
            this.hasDivider = hasDivider;
        }
    }


}
