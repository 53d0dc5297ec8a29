/*
 * Holds one entry of the heat ranking that MyHeatRankV0 lists. It has name and image, heat value
 * and text, rank change, platform texts and logos, bar values for the progress display, series id
 * and achievements. The constructor sets platformTxt to -1, so an instance built through it starts
 * at -1 instead of the int default 0.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cinemabox.MovieAchieve;

import java.util.List;

public class MyHeatRank {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ColumnTitle> columnTitleList;
    public int platformTxt;
    public String pubDesc;
    public Integer riseRank; // 名次升降（>0代表上升，0代表不变，<0代表下降）
    public float currHeat;
    public String name;
    public String imageUrl;
    public String platformDesc;
    public float barValue;
    public String currHeatDesc;
    public int barProgress;
    public boolean isShowAnim;
    public String playCountDesc;
    public String extInfo;
    public String platformPlayCountTxt;//平台播放组合文案
    public int itemEmptyViewHeight;
    public long seriesId;
    public boolean newSeries;
    public List<String> platformLogoList;
    public String sharePubDesc;
    public String detailUrl;
    public MovieAchieve achievements;


    public MyHeatRank() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8696564)) {
            // When a patch takes over, this body is skipped and platformTxt keeps the default 0.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8696564);
        } else {
            this.platformTxt = -1;
        }
    }
}
