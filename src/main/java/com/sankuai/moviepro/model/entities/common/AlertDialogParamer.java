/*
 * Carries a dialog message and a list of title strings, with no behavior of its own.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class AlertDialogParamer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String message;
    public ArrayList<String> titleArray;
}
