/*
 * Hosts one OpenPageForResultFragment under a custom title bar, driven by the JSON string in the
 * page_info extra. onCreate hides the action bar and parses that JSON into OpenPageForSelected
 * only to show its pageName as the title. It then hands the raw string unchanged to the fragment.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.common.OpenPageForSelected;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.movieshow.OpenPageForResultFragment;

// 搭建可以open新开页面并且拿到result的简易的activity
public class OpenPageForResultActivity extends MovieProBaseActivity {

    /**
     * Raw JSON from the page_info extra. When it is null or empty the layout is shown with no
     * title and no fragment.
     */
    public String pageInfo;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean hideActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2746118)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2746118)).booleanValue();
        }
        // Returns true only when an action bar existed and was hidden; without one there is
        // nothing to hide and it returns false.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 15098191)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 15098191);
            return;
        }
        super.onCreate(bundle);
        MovieProUtils.setLightStatusBar(getWindow());
        hideActionBar();

        setContentView(R.layout.c8);

        Intent intent = getIntent();
        if (intent != null) {
            pageInfo = intent.getStringExtra("page_info");
            if (!TextUtils.isEmpty(pageInfo)) {
                OpenPageForSelected openPageForSelected = new Gson().fromJson(pageInfo, OpenPageForSelected.class);

                View findViewById = findViewById(R.id.bpz);
                findViewById.setBackgroundColor(getColor(R.color.kw));
                View findViewById2 = findViewById.findViewById(R.id.a8x);
                // Tapping view a8x inside the bar only finishes the activity.
                findViewById2.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        OpenPageForResultActivity.this.finish();
                    }
                });
                TextView textView = (TextView) findViewById.findViewById(R.id.title);
                textView.setTextSize(16.0f);
                textView.setText(openPageForSelected.pageName);

                // The fragment receives the same raw JSON string, not the object parsed above.
                OpenPageForResultFragment newInstance = OpenPageForResultFragment.newInstance(pageInfo);

                getSupportFragmentManager().beginTransaction().replace(R.id.st, newInstance).commit();
            }
        }
    }

}
