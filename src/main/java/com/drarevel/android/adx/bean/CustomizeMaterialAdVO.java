package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 价值感知--钻石广告返回bean
 */
@Keep
public class CustomizeMaterialAdVO extends BaseAdConfig {
    //展示帧顺序，用于客户端控制多个广告顺序展示，没有此属性的默认都为0
    public int frame;

    //素材类型 0预览型只对外显示 1实际展示型单张 2 实际展示型多张
    public int materialType;

    //最大弹窗次数,0 表示没有上限
    public int maxShowCount;

    //延迟弹窗时间  单位秒
    public int delayTime;

    //订阅广告相关信息
    public DiamondCurdSubscriptModel diamondCurdSubscriptModel;

    //预览型的 真正素材列表
    public List<AdCandidate> candidates;

    //素材内容
    public List<CustomizeMaterialItemVO> materialItems;

    //渠道入口
    public ChannelEntryVO channelEntry;
}
