/*
 * Holds two lists of InvestData entries, investData and chainData, both null until assigned.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class InvestChainData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<InvestData> investData;
    public List<InvestData> chainData;
}
