/*
 * Holds the bottom tab icons, the top header buttons, a mourn button setting, a main refresh
 * string and a pre-sale day count.
 */
package com.sankuai.moviepro.model.entities.bottomtab;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinemabox.MovieHeaderBoxText;

import java.util.List;

@ParseNodePath
public class BottomAndHeaderBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MournButton mournButton;
    public BottomTabIconsInfo bottomTabs;
    public List<MovieHeaderBoxText> topButtons;
    public String mainRefresh;
    public int preSaleDays;

    public BottomAndHeaderBox() {
        // When PatchProxy reports a replacement, the dispatched code runs instead, and preSaleDays
        // keeps Java's default 0 unless that code sets it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11458745)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11458745);
        } else {
            // Whenever this constructor's own body runs, preSaleDays starts at -1 rather than 0.
            preSaleDays = -1;
        }
    }
}
