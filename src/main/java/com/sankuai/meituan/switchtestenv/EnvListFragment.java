/*
 * Shows the cached env list at once if one exists, then fetches a fresh one. Either result is
 * redrawn on the UI thread in the map's iteration order, and the row whose id equals the saved
 * selection gets a check mark. Tapping a row saves its id before fetching that environment's URLs.
 * Callbacks are dropped once the activity is gone or finishing.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The test environments the one-click service offers (its env list maps each environment's name
 * to its id). Tapping one fetches that environment's URLs and opens them in TestEnvUrlListActivity.
 */
public class EnvListFragment extends ListFragment implements DevOnekeySwitchTestEnvRetrofit.EnvListListener, DevOnekeySwitchTestEnvRetrofit.UrlListListener {
    /**
     * names and envIds run parallel to the adapter rows, so a click position indexes both.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Integer> envIds = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setEmptyText("");
        if (DevOnekeySwitchTestEnvRetrofit.envList != null) {
            // Showing the cached list first keeps the screen from staying empty while the fetch
            // runs.
            onEnvListLoaded(DevOnekeySwitchTestEnvRetrofit.envList);
        }
        DevOnekeySwitchTestEnvRetrofit.fetchEnvList(this);
    }

    @Override
    public void onEnvListLoaded(final Map map) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                names.clear();
                envIds.clear();
                // With no saved choice this is -1, so only an environment whose id is -1 could get
                // the check mark.
                int selected = EnvInitializer.getSelectedEnvId();
                List<String> rows = new ArrayList<>();
                for (Object o : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    int envId = toInt(entry.getValue());
                    names.add(String.valueOf(entry.getKey()));
                    envIds.add(envId);
                    // With selected = 3, the entry "dev" -> 3 shows as "dev ✓".
                    rows.add(envId == selected ? entry.getKey() + " ✓" : String.valueOf(entry.getKey()));
                }
                setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
            }
        });
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        int envId = envIds.get(position);
        // The choice is saved before the fetch, so it persists even if fetching the URLs fails.
        EnvInitializer.selectEnv(envId);
        DevOnekeySwitchTestEnvRetrofit.fetchUrlList(envId, this);
    }

    @Override
    public void onUrlListLoaded(Map map, int envId) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // No data goes into the intent; the URL screen reads
                // DevOnekeySwitchTestEnvRetrofit.urlList itself.
                startActivity(new Intent(getActivity(), TestEnvUrlListActivity.class));
            }
        });
    }

    @Override
    public void onUrlListFailed(final int envId) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "获取环境 " + envId + " 的地址失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void runOnUi(Runnable runnable) {
        Activity activity = getActivity();
        // A detached fragment or a finishing activity gets no callback, which avoids touching
        // views that are going away.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }

    private static int toInt(Object value) {
        // A Number is truncated, so 3.0 gives 3, and anything else is parsed as text, so "7" gives
        // 7. Text that is not a number throws NumberFormatException.
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }
}
