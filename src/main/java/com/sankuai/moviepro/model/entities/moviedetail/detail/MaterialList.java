/*
 * One list of Items with an amount description and an integer type, as plain public fields.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MaterialList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String amountDesc;
    public List<Items> items;
    public int type;
}
