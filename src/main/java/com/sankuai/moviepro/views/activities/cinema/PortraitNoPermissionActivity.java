/*
 * Shows a page titled with a cinema name from the intent, with an underlined text link and one
 * more clickable view, both handled by onClick. The link opens PortraitExampleActivity. Any other
 * click opens the jumpUrl extra through KnbNavigator, and does nothing when that URL is null or
 * empty.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

public class PortraitNoPermissionActivity extends BaseToolbarActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View closeButton;
    public TextView exampleLink;
    /**
     * Stays null when there is no intent or no such extra, which onClick treats as nothing to
     * open.
     */
    public String jumpUrl;

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6803857)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6803857);
        } else if (view.getId() == R.id.ckb) {
            activityRouter.openActivity(this, PortraitExampleActivity.class);
        } else if (TextUtils.isEmpty(this.jumpUrl)) {
        } else {
            KnbNavigator.getInstance().openLink(this, this.jumpUrl);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7590051)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7590051);
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        // The title and URL are set only when an intent exists, and a missing cinemaname extra
        // gives a null title.
        if (intent != null) {
            String stringExtra = intent.getStringExtra("cinemaname");
            commonTitleBar.setTitle(stringExtra, false, false);
            commonTitleBar.attachToActionBarDefault(this);
            this.jumpUrl = intent.getStringExtra("jumpUrl");
        }
        setContentView(R.layout.b_);
        MovieProUtils.setLightStatusBar(getWindow());
        View findViewById = findViewById(R.id.bhf);
        this.closeButton = findViewById;
        findViewById.setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.ckb);
        this.exampleLink = textView;
        // underline the link text
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        this.exampleLink.setOnClickListener(this);
    }
}
