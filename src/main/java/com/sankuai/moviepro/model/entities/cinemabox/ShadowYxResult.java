/*
 * Holder of a success flag and a list of ShadowYx entries; list lookups such as contains use
 * ShadowYx.equals.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ShadowYxResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public List<ShadowYx> data;
}
