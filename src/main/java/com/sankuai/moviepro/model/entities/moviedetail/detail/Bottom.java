/*
 * One bottom-bar item: name, icon, jump target, type, popup text, red-point flag, popup buttons
 * and a Tip.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.moviedetail.Tip;

import java.util.List;

public class Bottom {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String showDate;
    public String name;
    public String iconUrl;
    public boolean openSmartDeclare;
    public String jumpUrl;
    /**
     * Reads 0 when it is never set.
     */
    public int type;
    public String popupDesc;
    public boolean hasRedPoint;
    public List<PopButtons> popButtons;
    public Tip tips;
}
