/*
 * Plain holder of text and layout settings for a headline, filled with defaults when built and
 * read through its public fields.
 */
package com.sankuai.moviepro.views.block.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HeadlineStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String subtitle;
    public int position;
    public int titleSize;
    public int subtitleSize;
    public int textColor;
    public float weight;

    public HeadlineStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12257726)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12257726);
            return;
        }
        title = "";
        subtitle = "";
        // Position and weight both start at -1, and textColor holds a color resource id, not a
        // resolved color value.
        position = -1;
        titleSize = 14;
        subtitleSize = 14;
        textColor = R.color.kw;
        weight = -1f;
    }
}
