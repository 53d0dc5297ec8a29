/*
 * Lets the user pick up to three topics from the app config's topic list and returns them to the
 * caller under TOPIC_EXTRA. onCreate reads the preselected topic from the intent and loads the
 * list with selected items shown. The confirm menu item sends the current selection back and
 * finishes. The home button finishes without a result.
 */
package com.sankuai.moviepro.views.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.MultiSelectBlock;

public class ChooseTopicActivity extends BaseActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This key is used both for the incoming preselected topic and for the returned selection.
     */
    public static String TOPIC_EXTRA = "sel_topic";
    @BindView(R.id.choose_view)
    MultiSelectBlock chooseView;
    String selectedTopic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 17181, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 17181, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_select_layout);
        getSupportActionBar().setTitle(getString(R.string.choose_subject));
        getSupportActionBar().setHomeButtonEnabled(true);
        if (getIntent() != null) {
            selectedTopic = getIntent().getStringExtra(TOPIC_EXTRA);
        }
        // The limit of 3 and the show-selected flag are fixed here; unlike the category picker, no
        // intent extra changes them.
        chooseView.setData(AppConfigManager.getInstance().getTopics(), selectedTopic, 3, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect, false, 17182, new Class[]{Menu.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect, false, 17182, new Class[]{Menu.class}, Boolean.TYPE);
        } else {
            // The confirm item is always added, because this screen has no single-choice path that
            // returns on selection.
            getMenuInflater().inflate(R.menu.activity_menu_text, menu);
            MenuItem item = menu.findItem(R.id.action_text);
            item.setTitle(getString(R.string.custom_column_ok));

            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 17183, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, 17183, new Class[]{MenuItem.class}, Boolean.TYPE);
        } else {
            switch (item.getItemId()) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                case android.R.id.home:
                    finish();
                    return true;
                case R.id.action_text:
                    // The returned value is the block's string form of the selection taken at the
                    // moment of confirming.
                    setResult(Activity.RESULT_OK, new Intent().putExtra(TOPIC_EXTRA, chooseView.getStrSelectData()));
                    finish();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }
}
