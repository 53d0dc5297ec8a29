package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * desc 弹窗广告
 */

@Keep
public class PopupAd extends BaseAdConfig {
    /**
     * `movieId` stays 0 and `tabName` stays null when the response omits them.
     */
    public long movieId;

    public String tabName;

    //最大弹窗次数,0 表示没有上限
    public int maxShowCount;

    //延迟弹窗时间  单位秒
    public int delayTime;

    //候选素材列表
    public List<AdCandidate> candidates;
}
