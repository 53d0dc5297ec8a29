/*
 * Lays out a settings-style row with left and right text, an optional status label, an arrow and
 * an unread icon. The child views are looked up in onFinishInflate, so the row must be inflated
 * from XML and its setters used only after that. Showing the arrow also gives the row a press
 * background; hiding the arrow again leaves that background in place.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;

public class MineItemComponent extends BorderLinearLayout {
    /**
     * Kept from the constructor for inflating the row and loading drawables.
     */
    public Context context;
    public TextView leftText;
    public TextView rightText;
    public TextView statusText;
    public TextView unreadText;
    public ImageView arrowIcon;
    public ImageView sysUnreadIcon;

    public MineItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), 0);
    }

    public void setFullInfo(String leftInfo, String rightInfo, String status, boolean needArrow) {
        leftText.setText(leftInfo);
        rightText.setText(rightInfo);
        // A null or empty status hides the label with GONE, so it takes no space.
        if (!TextUtils.isEmpty(status)) {
            statusText.setVisibility(VISIBLE);
            statusText.setText(status);
        } else {
            statusText.setVisibility(GONE);
        }
        if (needArrow) {
            arrowIcon.setVisibility(VISIBLE);
            setBackgroundDrawable(context.getResources().getDrawable(ComponentDrawableIds.component_white_press));
        } else {
            arrowIcon.setVisibility(GONE);
        }
    }

    public void setLeftRightInfo(String leftInfo, String rightInfo, boolean needArrow) {
        leftText.setText(leftInfo);
        rightText.setText(rightInfo);
        if (needArrow) {
            arrowIcon.setVisibility(VISIBLE);
            setBackgroundDrawable(context.getResources().getDrawable(ComponentDrawableIds.component_white_press));
        } else {
            arrowIcon.setVisibility(GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Attaches the row's own children to this view, after any children declared in XML.
        LayoutInflater.from(context).inflate(LayoutRes2.component_mine_item, this, true);
        leftText = (TextView) findViewById(ViewIds.left_txt);
        rightText = (TextView) findViewById(ViewIds.right_txt);
        statusText = (TextView) findViewById(ViewIds.status_txt);
        arrowIcon = (ImageView) findViewById(ViewIds.arrow);
        unreadText = (TextView) findViewById(ViewIds.txt_msg_unread);
        sysUnreadIcon = (ImageView) findViewById(ViewIds.img_sys_unread);
    }

    /** Fills the row like setLeftRightInfo and hands a tap on the row to the listener. */
    public void setup(String leftInfo, String rightInfo, boolean needArrow, OnClickListener listener) {
        setLeftRightInfo(leftInfo, rightInfo, needArrow);
        setOnClickListener(listener);
    }

    public void setNeedArrow(boolean needArrow) {
        if (needArrow) {
            arrowIcon.setVisibility(VISIBLE);
            setBackgroundDrawable(context.getResources().getDrawable(ComponentDrawableIds.component_white_press));
        } else {
            arrowIcon.setVisibility(GONE);
        }
    }

    /**
     * Zero or a negative id clears the drawable; a positive id is loaded and placed to the right
     * of the right text.
     */
    public void setRightIcon(int iconId) {
        if (iconId <= 0) {
            rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(iconId), null);
        }
    }

    /**
     * 设置未读消息数目，当前就显示一个图标就可以了
     */
    public void setUnreadNum(boolean hasUnreadMsg) {
        // INVISIBLE keeps the right text's space in the layout, while the count text is removed
        // with GONE; only the icon shows the flag.
        rightText.setVisibility(INVISIBLE);
        unreadText.setVisibility(GONE);
        if (hasUnreadMsg) {
            sysUnreadIcon.setVisibility(VISIBLE);
        } else {
            sysUnreadIcon.setVisibility(GONE);
        }
    }


    public void setLeftStr(String testStr) {
        leftText.setText(testStr);
    }


    /**
     * The value goes straight to setTextColor, so it is read as an ARGB colour, not a resource id.
     */
    public void setRightColor(int testColorId) {
        rightText.setTextColor(testColorId);
    }


    public void setRightStr(String testStr) {
        rightText.setText(testStr);
    }


}
