/*
 * Channel entry settings of a CustomizeMaterialAdVO: a show flag (0 hides, 1 shows) and a list of
 * opening time period strings.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ChannelEntryVO implements Serializable {
    //  nullable  0:不展示，1：显示
    public int channelEntryType;
    //  nullable  "190:210"
    public List<String> openingTimePeriods;
}
