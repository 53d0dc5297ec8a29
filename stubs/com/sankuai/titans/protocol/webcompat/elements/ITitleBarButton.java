// Stand-in for the maker's Titans web container protocol: a text/icon button on the title bar.
package com.sankuai.titans.protocol.webcompat.elements;

import android.view.View;

public interface ITitleBarButton {
    View getView();

    void setText(String text);

    void setTextColor(int color);

    void setTextSize(float size);

    void setOnClickListener(View.OnClickListener listener);
}
