/*
 * Lists one row per entry of DevOnekeySwitchTestEnvRetrofit.urlList. A row shows the URL saved in
 * ConfigInitializer when there is one, and the fetched URL otherwise. The row position is sent as
 * the request code to TestEnvEditUrlActivity, so its answer maps back to the row. A changed URL is
 * saved and the list is rebuilt.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The URLs of the environment fetched last (DevOnekeySwitchTestEnvRetrofit.urlList, name -> URL).
 * Tapping one opens TestEnvEditUrlActivity; the URL it hands back is kept by ConfigInitializer.
 */
public class UrlListFragment extends ListFragment {
    /**
     * These run parallel to the rows; urls holds what each row shows, not always the fetched
     * value.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setEmptyText("");
        showUrls();
    }

    private void showUrls() {
        names.clear();
        urls.clear();
        List<String> rows = new ArrayList<>();
        Map urlList = DevOnekeySwitchTestEnvRetrofit.urlList;
        // With no fetched list the adapter gets no rows and the list shows empty.
        if (urlList != null) {
            for (Object o : urlList.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String name = String.valueOf(entry.getKey());
                String url = ConfigInitializer.getUrl(name);
                // A saved override wins: if "api" was saved as X, the row shows X whatever the
                // server sent.
                if (url == null) {
                    url = String.valueOf(entry.getValue());
                }
                names.add(name);
                urls.add(url);
                rows.add(name + "\n" + url);
            }
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), TestEnvEditUrlActivity.class);
        intent.putExtra("url", urls.get(position));
        startActivityForResult(intent, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TestEnvEditUrlActivity always answers RESULT_CANCELED; the edited URL is in "newurl".
        if (data == null || requestCode < 0 || requestCode >= names.size()) {
            // Returns when there is no data, or when the code no longer names a row, for example
            // after the list was rebuilt shorter.
            return;
        }
        String newUrl = data.getStringExtra("newurl");
        // A missing URL or one equal to the shown URL changes neither the store nor the list.
        if (newUrl != null && !newUrl.equals(urls.get(requestCode))) {
            ConfigInitializer.setUrl(names.get(requestCode), newUrl);
            // Rebuilding reads ConfigInitializer again, so the row now shows the saved URL.
            showUrls();
        }
    }
}
