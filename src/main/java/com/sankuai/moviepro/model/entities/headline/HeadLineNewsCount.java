/*
 * Holds a message, a success flag and one int data value; no logic.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;

public class HeadLineNewsCount {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String message;
    public boolean success;
    public int data;
}
