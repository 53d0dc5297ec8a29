package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabWidget;

/**
 * The bottom tab host of MainActivity: androidx's FragmentTabHost (one fragment per tab, attached
 * and detached by tab tag) that also reports a tap on the tab already selected.
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {

    public interface OnTabRepeatListener {
        void onTabRepeat(int index);
    }

    public OnTabRepeatListener repeatListener;

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called once the tabs are added: each tab view gets a click listener that selects its tab,
     * or reports the repeat when it is already the current one.
     */
    public void setRepeatListenerAfterInit(OnTabRepeatListener listener) {
        this.repeatListener = listener;
        TabWidget tabWidget = getTabWidget();
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            final int index = i;
            tabWidget.getChildTabViewAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == getCurrentTab()) {
                        if (repeatListener != null) {
                            repeatListener.onTabRepeat(index);
                        }
                    } else {
                        setCurrentTab(index);
                    }
                }
            });
        }
    }
}
