/*
 * Holds three independent boolean flags, set once in the constructor and read directly through the
 * public fields.
 */
package com.sankuai.moviepro.views.activities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlagTriple {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;

    public FlagTriple(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        // Each flag is boxed as a Byte of 1 or 0 only for the PatchProxy argument array; the
        // fields themselves keep the booleans.
        Object[] args = {new Byte(firstFlag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0),
                new Byte(thirdFlag ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15759307)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15759307);
            return;
        }
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
}
