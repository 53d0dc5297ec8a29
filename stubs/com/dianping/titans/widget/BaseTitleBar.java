// Stand-in for the maker's older Titans web title bar: back button, close button (g_3), a title
// content made by d() and a right button; subclasses supply their own title content.
package com.dianping.titans.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public class BaseTitleBar extends a {

    /** The middle of the bar: a title text or a custom view. */
    public interface a_2 {
        void setTitleText(String title);

        String getTitleText();

        int getCalculatedWidth();

        void setTitleContentParams(JSONObject params);
    }

    public TextView backButton;
    /** The close button. */
    public View g_3;
    public TextView rightButton;
    public a_2 titleContent;

    public BaseTitleBar(Context context) {
        super(context);
        a();
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    /** Builds the bar's children; subclasses may adjust them after calling this. */
    public void a() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new TextView(getContext());
        addView(backButton);
        g_3 = new TextView(getContext());
        addView(g_3);
        titleContent = d();
        if (titleContent instanceof View) {
            addView((View) titleContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        rightButton = new TextView(getContext());
        addView(rightButton);
    }

    /** The title content; a plain centred text by default. */
    public a_2 d() {
        return new TextTitle(getContext());
    }

    public void setTitleText(String title) {
        if (titleContent != null) {
            titleContent.setTitleText(title);
        }
    }

    private static final class TextTitle extends TextView implements a_2 {
        TextTitle(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setSingleLine(true);
        }

        @Override
        public void setTitleText(String title) {
            setText(title);
        }

        @Override
        public String getTitleText() {
            return getText().toString();
        }

        @Override
        public int getCalculatedWidth() {
            return getMeasuredWidth();
        }

        @Override
        public void setTitleContentParams(JSONObject params) {
        }
    }
}
