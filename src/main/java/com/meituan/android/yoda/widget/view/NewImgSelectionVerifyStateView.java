/*
 * Banner with an icon, a text line and a background container, all inflated from one layout.
 * setState turns a state code into a hard-coded message and passes it to updateState. updateState
 * sets the text color, icon and banner background for that code. Only codes 0, 1 and 2 change
 * anything; any other code leaves the view untouched.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.meituan.android.yoda.Resources2;
import com.meituan.robust.ChangeQuickRedirect;

//专门封装图片选择验证方式里边 底部状态的 那个view
public class NewImgSelectionVerifyStateView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseTextView statusText;
    public BaseImageView statusIcon;
    public RelativeLayout bannerLayout;

    public NewImgSelectionVerifyStateView(Context context) {
        this(context, null);
    }

    public NewImgSelectionVerifyStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewImgSelectionVerifyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the returned view is this frame, and the lookups below search
        // its newly inflated children.
        View views = LayoutInflater.from(context).inflate(Resources2.LayoutRes.yoda_new_img_selection_caption_layout, this, true);
        // Each of these may be null if the layout lacks the id, which is why updateState checks
        // every one before using it.
        statusIcon = views.findViewById(Resources2.IdRes.img_verify_states);
        statusText = views.findViewById(Resources2.IdRes.tv_verify_states);
        bannerLayout = views.findViewById(Resources2.IdRes.rl_states_banner);
    }

    public void setState(int state) {

        // Stays null for unknown codes, which updateState ignores anyway.
        String msg = null;

        // The messages are written into the code, not read from string resources.
        switch (state) {
            case 0:
                msg = "验证通过";
                break;
            case 1:
                msg = "刷新频繁, 请稍后重试";
                break;
            case 2:
                msg = "验证失败, 请稍后重试";
                break;
            default:
                break;
        }

        updateState(state, msg);
    }

    //更新验证流程中，底部的处于：0 验证成功  1 刷新频繁 2 验证失败等状态 选择区view的样式
    public void updateState(int state, String msg) {
        // All three cases update the same three parts and differ only in text color, icon drawable
        // and banner background. Callers may pass their own msg with a known code, and a null msg
        // clears the text.
        switch (state) {
            case 0:
                if (statusText != null) {
                    statusText.setText(msg);
                    statusText.setTextColor(getResources().getColor(Resources2.ColorRes.yoda_new_img_selection_verify_text_state_success));
                }

                if (statusIcon != null) {
                    statusIcon.setImageDrawable(getContext().getResources().getDrawable(Resources2.DrawableRes.yoda_verify_status_success));
                }

                if (bannerLayout != null) {
                    bannerLayout.setBackgroundResource(Resources2.DrawableRes.yoda_new_img_selection_state_success);
                }
                break;

            case 1:
                if (statusText != null) {
                    statusText.setText(msg);
                    statusText.setTextColor(getResources().getColor(Resources2.ColorRes.yoda_new_img_selection_verify_text_state_warning));
                }

                if (statusIcon != null) {
                    statusIcon.setImageDrawable(getContext().getResources().getDrawable(Resources2.DrawableRes.yoda_verify_status_warning));
                }

                if (bannerLayout != null) {
                    bannerLayout.setBackgroundResource(Resources2.DrawableRes.yoda_new_img_selection_state_warning);
                }
                break;

            case 2:
                if (statusText != null) {
                    statusText.setText(msg);
                    statusText.setTextColor(getResources().getColor(Resources2.ColorRes.yoda_new_img_selection_verify_text_state_error));
                }

                if (statusIcon != null) {
                    statusIcon.setImageDrawable(getContext().getResources().getDrawable(Resources2.DrawableRes.yoda_verify_status_error));
                }

                if (bannerLayout != null) {
                    bannerLayout.setBackgroundResource(Resources2.DrawableRes.yoda_new_img_selection_state_error);
                }
                break;
            // An unknown code keeps the current text, colors and drawables.
            default:
                break;
        }
    }
}
