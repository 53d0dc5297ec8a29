package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.minecenter.RealTimeBox;

import java.util.List;

/**
 * The distribution tab's real-time card: each monitored movie's box office and audience, with
 * their shares.
 */
public class RealTimeBoxBlock extends MineDataBlock {

    public RealTimeBoxBlock(Context context) {
        super(context, R.string.schedule);
    }

    public void setData(List<RealTimeBox> list) {
        clearRows(list == null || list.isEmpty());
        if (list != null) {
            for (RealTimeBox item : list) {
                addRow(item.movieId, item.movieName, item.releaseInfo, join(item.boxDesc, item.boxPercent, item.viewDesc, item.viewPercent));
            }
        }
    }
}
