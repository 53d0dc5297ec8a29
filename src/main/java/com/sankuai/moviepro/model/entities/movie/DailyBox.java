/*
 * Daily box-office payload: a total figure as text, a list of PredictDailyBox entries, an
 * OperatorPosition and a PubDesc.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinemabox.OperatorPosition;

import java.util.ArrayList;

@ParseNodePath
public class DailyBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String totalBox;
    public ArrayList<PredictDailyBox> list;
    public OperatorPosition operatorPosition;
    public PubDesc pubDesc;
}
