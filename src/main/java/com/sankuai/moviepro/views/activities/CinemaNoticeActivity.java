/*
 * Hosts the followed-cinemas fragment and sends every exit, whether the back key or the action bar
 * home, through closePage. When the screen was opened with from_page 1 and the fragment reports at
 * least one followed cinema, closePage starts MainActivity with a filmpro URI before finishing;
 * otherwise it only finishes.
 */
package com.sankuai.moviepro.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.sankuai.moviepro.MainActivity;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.cinema.CinemaNoticeFragment;

public class CinemaNoticeActivity extends BaseActivity2 {

    private int fromPage = 0;

    /**
     * Created when the field is initialized, so closePage queries the same instance that onCreate
     * handed to the fragment manager.
     */
    CinemaNoticeFragment noticeFragment = new CinemaNoticeFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            fromPage = getIntent().getIntExtra("from_page", 0);
        }
        getSupportActionBar().a("我关注的影院");
        getSupportFragmentManager().a().b(R.id.content_layout, noticeFragment).a();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here replaces the default finish with closePage.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closePage();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public void closePage() {
        if (fromPage == 1) {
            if (noticeFragment.getFollowedCinemaCount() > 0) {
                Intent intent = new Intent(CinemaNoticeActivity.this, MainActivity.class);
                intent.setData(Uri.parse("filmpro://app.example/mine"));
                startActivity(intent);
            }
            finish();
        } else {
            finish();
        }
    }
}
