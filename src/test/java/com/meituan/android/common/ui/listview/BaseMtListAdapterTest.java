/*
 * Builds an anonymous BaseMtListAdapter over two item data objects, each a lambda giving one
 * style, and sets it on a ListView; the view's count and its item at position 1 show the adapter
 * serves the list it was built with.
 */
package com.meituan.android.common.ui.listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The common list's adapter shows the rows of the list it is built with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMtListAdapterTest {

    @Test
    public void theListGivenToTheAdapterFillsTheListView() {
        MtListItemDataInterface first = () -> MtListItem.Style.ONELINE;
        MtListItemDataInterface second = () -> MtListItem.Style.TWOLINE;
        // bindData stays empty because the test reads only counts and items, never row views.
        BaseMtListAdapter<MtListItemDataInterface> adapter = new BaseMtListAdapter<MtListItemDataInterface>(
                RuntimeEnvironment.getApplication(), Arrays.asList(first, second)) {
            @Override
            public void bindData(MtListItemDataInterface data, MtListItem view) {
            }
        };
        ListView listView = new ListView(RuntimeEnvironment.getApplication());
        listView.setAdapter(adapter);

        assertEquals(2, listView.getCount());
        // assertSame checks identity, so position 1 must give back the very second object passed
        // in.
        assertSame(second, listView.getItemAtPosition(1));
    }
}
