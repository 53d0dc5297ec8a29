/*
 * Binds one table, with one index and one rival, twice to the same CompetitiveInfoView, then
 * counts the adapter's column items whose cinemaId is -1. After both calls exactly one such item
 * must remain, with two items in all.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.competitiveinfo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/** The rival table of the cinema's competition page: one header row above the rivals, however often it is bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompetitiveInfoViewTest {

    @Test
    public void bindingTheSameTableAgainKeepsOneHeaderRow() {
        IndexItem index = new IndexItem();
        index.key = "box";
        index.name = "票房";
        CompetitiveInfo.ColumnItem rival = new CompetitiveInfo.ColumnItem();
        rival.cinemaId = 12;
        rival.name = "Star";
        CompetitiveInfo.TableInfo table = new CompetitiveInfo.TableInfo();
        table.indexItems = Collections.singletonList(index);
        // The rival list is a mutable ArrayList, unlike the singleton indexItems, so adding to it
        // succeeds rather than throwing UnsupportedOperationException.
        table.list = new ArrayList<>(Collections.singletonList(rival));

        CompetitiveInfoView view = new CompetitiveInfoView(RuntimeEnvironment.getApplication());
        view.setData(table);
        // If each bind added a header, this second call would leave two headers and three items.
        view.setData(table);

        int headerRows = 0;
        for (CompetitiveInfo.ColumnItem item : view.adapter.columnItems) {
            if (item.cinemaId == -1) {
                headerRows++;
            }
        }
        assertEquals(1, headerRows);
        assertEquals(2, view.adapter.columnItems.size());
    }
}
