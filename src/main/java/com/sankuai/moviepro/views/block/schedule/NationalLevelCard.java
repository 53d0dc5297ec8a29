/*
 * Supplies the national schedule card, which differs from the other level cards in three ways. It
 * disables the "more" option, uses one title for both states, and offers no add-prompt text. Icon,
 * titles and prompt each go through a PatchProxy check on changeQuickRedirect before falling back
 * to a constant. shouldShowMore and getLevelEnum return directly.
 */
package com.sankuai.moviepro.views.block.schedule;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class NationalLevelCard extends ScheduleCard {
    /**
     * Static hook shared by all instances and consulted by each patched method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NationalLevelCard(Context context) {
        super(context);
        // Checked only after super(context) has finished, so the base setup always runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12776797)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12776797);
        }
    }

    @Override
    public boolean shouldShowMore() {
        // Always false for this card, with no patch check, so a patch cannot turn it on.
        return false;
    }

    @Override
    public int getCardIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13608493)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13608493);
        }
        return R.drawable.a1p;
    }

    @Override
    public String getNotEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6677084)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6677084);
        }
        return "全国排片";
    }

    @Override
    public String getEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6398937)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6398937);
        }
        // Identical to the non-empty title "National schedule", so the title does not change
        // between states.
        return "全国排片";
    }

    @Override
    public String getEmptyString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2291486)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2291486);
        }
        // Returns no text, unlike the other level cards, which return an add prompt.
        return "";
    }

    @Override
    public int getLevelEnum() {
        // Level code 0, returned without a patch check.
        return 0;
    }
}
