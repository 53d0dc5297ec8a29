/*
 * Horizontal debug toggle row with a title label beside an image whose background shows on or off.
 * All three constructors lead to the three-argument one, which inflates the layout into this view
 * and sets up the click handler. A tap flips switchOn, redraws the image, then passes the new
 * value to any registered listener.
 */
package com.sankuai.titans.adapter.base.observers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.titans.adapter.base.TitansResource;

public class DebugSwitch extends LinearLayout {

    public ImageView switchImage;
    public TextView titleText;
    /**
     * Starts false to match the default off background. Assigning it directly does not redraw;
     * only the click path calls updateSwitchImage.
     */
    public boolean switchOn;

    public DebugSwitch(Context context) {
        this(context, null);
    }

    public DebugSwitch(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DebugSwitch(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    private void initView(final Context context) {
        setOrientation(HORIZONTAL);
        // With attachToRoot true, the layout's children are added to this view and inflate is this
        // view itself, so the lookups below search its children.
        View inflate = LayoutInflater.from(context).inflate(TitansResource.layout.titans_view_debug_switch, this, true);
        titleText = inflate.findViewById(TitansResource.id.txt_title);
        switchImage = inflate.findViewById(TitansResource.id.img_switch);
        //默认background
        switchImage.setBackgroundResource(TitansResource.drawable.titans_bg_switch_off);
        switchImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: from off, the first tap sets switchOn to true and shows the on
                // drawable; a second tap goes back to off.
                switchOn = !switchOn;
                updateSwitchImage();
                if (switchListener != null) {
                    switchListener.onSwitchChanged(switchOn);
                }
            }
        });
    }

    public void setTitle(String str) {
        titleText.setText(str);
    }

    public void setSwitchListener(OnSwitchListener onSwitchListener) {
        this.switchListener = onSwitchListener;
    }

    private void updateSwitchImage() {
        if (switchOn) {
            switchImage.setBackgroundResource(TitansResource.drawable.titans_bg_switch_on);
        } else {
            switchImage.setBackgroundResource(TitansResource.drawable.titans_bg_switch_off);
        }
    }

    public OnSwitchListener switchListener;

    public interface OnSwitchListener {
        void onSwitchChanged(boolean z);
    }
}
