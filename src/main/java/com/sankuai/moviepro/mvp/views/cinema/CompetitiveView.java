/*
 * Competitive analysis contract: setData takes column items, while the whole CompetitiveInfo and
 * its table info arrive separately, along with a dedicated error callback.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CompetitiveView extends DataView<List<CompetitiveInfo.ColumnItem>> {
    void showCompetitive(CompetitiveInfo data);

    void showTableInfo(CompetitiveInfo.TableInfo tableInfo);

    void showCompetitiveError(Throwable t);
}
