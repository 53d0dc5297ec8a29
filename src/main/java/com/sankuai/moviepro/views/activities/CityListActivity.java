/*
 * Shows the city chooser fragment in its non-fullscreen mode, passing the intent's page (-1 when
 * absent); home closes the screen.
 */
package com.sankuai.moviepro.views.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

public class CityListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_empty);
        int page = getIntent().getIntExtra("page", -1);
        initActionBar();
        // The first argument is false here and true in CityListFullScreenActivity, which is the
        // only difference between the two fragments' arguments.
        getSupportFragmentManager().a().b(R.id.content_layout, CityListFragment.newInstance(false,page)).a();
    }

    private void initActionBar() {
        getSupportActionBar().a(getString(R.string.choose_city));
        // SDK_INT > 16 means API 17 or newer; older versions skip the call that passes ic_close.
        if (Build.VERSION.SDK_INT > 16) {
            getSupportActionBar().a(R.drawable.ic_close);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }
}
