/*
 * Lists the known patches and lets a developer switch each one on or off. The adapter is filled
 * once from PatchManipulateImpl.getSortedPatches(). A switch change reaches togglePatch, which
 * runs a PatchToggleTask. The task calls DevModeUtils.enablePatch or disablePatch in the
 * background and shows a toast before and after. It then refreshes the list, so each row's state
 * text and switch reflect the patch's applied flag.
 */
package com.meituan.robust.dev;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.Patch;
import com.meituan.robust.assistant.PatchManipulateImpl;

import java.lang.ref.WeakReference;
import java.util.List;

public class PatchListActivity extends AppCompatActivity {

    private ListView patchListView;
    private List<Patch> patchList;
    private PatchListAdapter patchListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.robust_activity_patch_list);
        patchListView = (ListView) findViewById(R.id.patch_list_view);
        patchListAdapter = new PatchListAdapter(PatchManipulateImpl.getSortedPatches());
        patchListAdapter.setPatchToggleListener(new PatchListAdapter.PatchToggleListener() {
            @Override
            public void onCheckedChanged(boolean isChecked, Patch patch) {
                togglePatch(isChecked, patch);
            }
        });
        patchListView.setAdapter(patchListAdapter);
        patchListView.setEmptyView(findViewById(R.id.empty_list_item));
    }

    private void togglePatch(boolean isChecked, Patch patch) {
        // THREAD_POOL_EXECUTOR lets several toggles run in parallel instead of queueing on
        // AsyncTask's serial default executor.
        new PatchToggleTask(isChecked, patch, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public static class PatchToggleTask extends AsyncTask<Void, Void, Boolean> {

        private boolean enablePatch;
        private Patch patch;
        private Toast toast;
        /**
         * A weak reference, so a pending task does not keep a closed activity alive. Every
         * callback re-reads it and skips UI work if it is gone.
         */
        private WeakReference<PatchListActivity> patchListActivityRef;

        public PatchToggleTask(boolean enablePatch, Patch patch, PatchListActivity patchListActivity) {
            this.enablePatch = enablePatch;
            this.patch = patch;
            patchListActivityRef = new WeakReference<>(patchListActivity);
        }

        @Override
        public void onPreExecute() {
            PatchListActivity patchListActivity = patchListActivityRef.get();
            if (patch != null && patchListActivity != null && !patchListActivity.isFinishing()) {
                String maskContent = patch.getName() + (enablePatch ? "补丁应用中..." : "补丁撤销中...");
                // The toast is kept in a field so that onPostExecute can reuse it for the result
                // text.
                toast = Toast.makeText(patchListActivity.getApplicationContext(), maskContent, Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            PatchListActivity patchListActivity = patchListActivityRef.get();
            // Unlike the UI callbacks, this does not check isFinishing, so a started toggle still
            // runs while the activity is finishing. The application context is passed on rather
            // than the activity.
            if (patch != null && patchListActivity != null) {
                Context appContext = patchListActivity.getApplicationContext();
                if (enablePatch) {
                    return DevModeUtils.enablePatch(appContext, patch);
                } else {
                    return DevModeUtils.disablePatch(appContext, patch);
                }
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            PatchListActivity patchListActivity = patchListActivityRef.get();
            if (patch != null && patchListActivity != null && !patchListActivity.isFinishing()) {
                StringBuilder popMessage = new StringBuilder(patch.getName())
                        .append(enablePatch ? "补丁应用" : "补丁撤销").append(aBoolean ? "成功" : "失败");
                toast.setText(popMessage.toString());
                toast.show();
                // Re-binding the rows re-reads isAppliedSuccess, so after a failed toggle the
                // switch returns to the patch's real state.
                patchListActivity.patchListAdapter.notifyDataSetChanged();
            }
        }
    }
}
