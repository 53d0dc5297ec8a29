/*
 * Shows the category names from the app config in a MultiSelectBlock and returns the user's choice
 * to the caller under CAT_NAME_EXTRA. Intent extras set the preselected name, the maximum number
 * of picks and whether selected items are shown. When only one pick is allowed, a selection
 * listener returns the result straight away. Otherwise onCreateOptionsMenu adds a confirm item,
 * and onOptionsItemSelected returns the selection when that item is tapped. The home button
 * finishes without setting a result.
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
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.MultiSelectBlock;

import java.util.ArrayList;

public class ChooseCatActivity extends BaseActivity {
    /**
     * Every method passes this to PatchProxy.isSupport before running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The same key carries the preselected name in and the chosen names back out.
     */
    public static String CAT_NAME_EXTRA = "cat_nm";
    @BindView(R.id.choose_view)
    MultiSelectBlock chooseView;
    String selectedCatName;
    /**
     * A default of 1 means single choice when the intent has no "max_count" extra.
     */
    int maxCount = 1;
    boolean showSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If PatchProxy reports a redirect for this method, accessDispatch runs that instead and
        // the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 17184, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 17184, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_select_layout);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_choose_cat));
        // Without an intent, the three fields keep their defaults: null preselection, one pick,
        // selected items not shown.
        if (getIntent() != null) {
            selectedCatName = getIntent().getStringExtra(CAT_NAME_EXTRA);
            maxCount = getIntent().getIntExtra("max_count", 1);
            showSelected = getIntent().getBooleanExtra("sel_show", false);
        }

        // Names are added in the order the config returns its categories, so the list shows them
        // in that order.
        ArrayList<String> sourcePos = new ArrayList<>();
        for (Category cat : AppConfigManager.getInstance().getCategories()) {
            sourcePos.add(cat.getName());
        }

        chooseView.setData(sourcePos, selectedCatName, maxCount, showSelected);
        // single choice: return as soon as an item is picked
        if (maxCount == 1) {
            chooseView.setSelcetListener(new MultiSelectBlock.OnSelectListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onSelected(ArrayList<String> selectData) {
                    if (PatchProxy.isSupport(new Object[]{selectData}, this, patchRedirect, false, 17180, new Class[]{ArrayList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{selectData}, this, patchRedirect, false, 17180, new Class[]{ArrayList.class}, Void.TYPE);
                        return;
                    }
                    // The result is read from chooseView.getStrSelectData(), not from the
                    // selectData list passed to the listener.
                    setResult(Activity.RESULT_OK, new Intent().putExtra(CAT_NAME_EXTRA, chooseView.getStrSelectData()));
                    finish();
                }
            });
        }
        chooseView.setChooseTitle(getString(R.string.choose_cat));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect, false, 17185, new Class[]{Menu.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect, false, 17185, new Class[]{Menu.class}, Boolean.TYPE);
        } else {
            // Only multi-choice gets a confirm button, because single choice already returns
            // through the listener set in onCreate.
            if (maxCount != 1) {
                getMenuInflater().inflate(R.menu.activity_menu_text, menu);
                MenuItem item = menu.findItem(R.id.action_text);
                item.setTitle(getString(R.string.custom_column_ok));
            }

            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 17186, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, 17186, new Class[]{MenuItem.class}, Boolean.TYPE);
        } else {
            switch (item.getItemId()) {
                // Finishing here without setResult gives the caller Android's default
                // RESULT_CANCELED.
                case android.R.id.home:
                    finish();
                    return true;
                // This item exists only when maxCount is not 1, since only then is the menu
                // inflated.
                case R.id.action_text:
                    setResult(Activity.RESULT_OK, new Intent().putExtra(CAT_NAME_EXTRA, chooseView.getStrSelectData()));
                    finish();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }
}
