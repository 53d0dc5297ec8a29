/*
 * Serializable hour window with start, end and count values; nothing here checks them against each
 * other.
 */
package com.sankuai.moviepro.model.entities.board.config;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CustomHour implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int hourStart;
    public int hourEnd;
    public int hourCount;
}
