/*
 * Holds three mutable static ints, each starting at -1, plus the patch redirect hook used by the
 * patch-proxy pattern.
 */
package com.sankuai.moviepro.config;

import com.meituan.robust.ChangeQuickRedirect;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("MS_CANNOT_BE_FINAL")
public class ConfigDefaults {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int unsetA = -1;
    public static int unsetB = -1;
    public static int unsetC = -1;
}
