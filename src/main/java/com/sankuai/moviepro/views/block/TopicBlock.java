/*
 * Tappable full-width tip bar, 35dp tall, with a text and a close icon. It draws its own pressed
 * state instead of using a selector: a white idle background with dark text, and a red pressed
 * background with white text. Both constructors run initView, which inflates the layout and finds
 * tipText and closeButton. setTipText and onTouchEvent depend on those two fields.
 */
package com.sankuai.moviepro.views.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class TopicBlock extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    private TextView tipText;
    private ImageView closeButton;

    public TopicBlock(Context context) {
        super(context);
        initView();
    }

    public TopicBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Must run before setTipText or onTouchEvent, which use tipText and closeButton without null
     * checks.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15214, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15214, new Class[0], Void.TYPE);
            return;
        }
        setBackgroundDrawable(getResources().getDrawable(R.drawable.white_rectangle));
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // calls below can find them.
        inflate(getContext(), R.layout.tip_close_btn, this);
        tipText = (TextView) findViewById(R.id.tip_text);
        closeButton = (ImageView) findViewById(R.id.tip_close);
        // Full width and 35dp high, converted to pixels. A parent that later assigns its own
        // layout params replaces these.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(35.0f));
        // Only the left side is padded, by 15dp.
        setPadding(DensityUtils.dip2px(15.0f), 0, 0, 0);
        setLayoutParams(params);
    }

    public void setTipText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, 15215, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, 15215, new Class[]{String.class}, Void.TYPE);
        } else {
            tipText.setText(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 15216, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 15216, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.red_rectangle));
            tipText.setTextColor(getResources().getColor(R.color.white));
            // The close icon mirrors the pressed state so it is highlighted along with the
            // background.
            closeButton.setPressed(true);
            return true;
        } else {
            // Any other action restores the idle look from initView; ACTION_UP also calls
            // performClick, so click listeners run from here.
            setBackgroundDrawable(getResources().getDrawable(R.drawable.white_rectangle));
            tipText.setTextColor(getResources().getColor(R.color.hex_26282E));
            closeButton.setPressed(false);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return false;
        }
    }
}
