// Stand-in for the maker's Titans web container: a plain title bar: left button, title content in the middle, two right buttons and a close button.
package com.sankuai.titans.base.titlebar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBarButton;
import com.sankuai.titans.protocol.webcompat.elements.ITitleContent;

public class BaseTitleBar extends LinearLayout implements ITitleBar {
    private final Button leftButton;
    private final Button closeButton;
    private final Button rightLeftButton;
    private final Button rightRightButton;
    private View content;
    private boolean closeDisabled;

    public BaseTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new Button(context);
        closeButton = new Button(context);
        rightLeftButton = new Button(context);
        rightRightButton = new Button(context);
        addView(leftButton.view);
        addView(closeButton.view);
        closeButton.view.setVisibility(GONE);
        setTitleContent(initTitleContent());
        addView(rightLeftButton.view);
        addView(rightRightButton.view);
    }

    /** The middle of the bar; subclasses supply their own. */
    public ITitleContent initTitleContent() {
        return null;
    }

    @Override
    public void setTitleContent(ITitleContent titleContent) {
        if (!(titleContent instanceof View) || titleContent == content) {
            return;
        }
        int index = content == null ? Math.min(2, getChildCount()) : indexOfChild(content);
        if (content != null) {
            removeView(content);
        }
        content = (View) titleContent;
        addView(content, index, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The middle of the bar, or null while there is none. */
    public ITitleContent getTitleContent() {
        return content instanceof ITitleContent ? (ITitleContent) content : null;
    }

    public void setIsTitleBarBtnCloseDisable(boolean disable) {
        closeDisabled = disable;
        if (disable) {
            closeButton.view.setVisibility(GONE);
        }
    }

    public void setTitleBarBtnCloseShow(boolean show) {
        closeButton.view.setVisibility(show && !closeDisabled ? VISIBLE : GONE);
    }

    @Override
    public View get() {
        return this;
    }

    @Override
    public ITitleBarButton getTitleLLBtn() {
        return leftButton;
    }

    @Override
    public ITitleBarButton getTitleRLBtn() {
        return rightLeftButton;
    }

    @Override
    public ITitleBarButton getTitleRRBtn() {
        return rightRightButton;
    }

    private static final class Button implements ITitleBarButton {
        final TextView view;

        Button(Context context) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setText(String text) {
            view.setText(text);
        }

        @Override
        public void setTextColor(int color) {
            view.setTextColor(color);
        }

        @Override
        public void setTextSize(float size) {
            view.setTextSize(size);
        }

        @Override
        public void setOnClickListener(OnClickListener listener) {
            view.setOnClickListener(listener);
        }
    }
}
