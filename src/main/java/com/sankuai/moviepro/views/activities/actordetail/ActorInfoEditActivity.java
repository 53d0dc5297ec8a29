/*
 * Hosts ActorInfoEditFragment for one celebrity under a transparent custom action bar. The
 * celebrity id is read from a deep-link query or from extras built by createIntent, and the
 * fragment is added only when that id is nonzero. Back presses, whether from the bar's back area
 * or the hardware key, first ask the fragment's handleBackPress whether the page may close. Picker
 * results with request codes 8 and 6 are forwarded to ActorEditImgActivity together with the
 * fragment's avatarData. The activity also supplies its analytics page name and a celebrity_id
 * parameter.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.actordetail.ActorInfoEditFragment;

import java.util.List;
import java.util.Map;

/**
 * 影人编辑模块——影人信息修改
 */
public class ActorInfoEditActivity extends MovieProBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Custom action bar view, inflated in onCreate; its back area and shadow are looked up through
     * the action bar.
     */
    public View titleView;
    /**
     * Stays 0 when no id is supplied, and in that case no fragment is created.
     */
    public int celebrityId;
    /**
     * Null until onCreate finds a nonzero celebrity id.
     */
    public ActorInfoEditFragment infoFragment;

    /**
     * The "celebrityId" key matches the one read in the bundle branch of onCreate.
     */
    public static Intent createIntent(Context context, int celebrityId) {
        Object[] args = {context, Integer.valueOf(celebrityId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 5091231)) {
            return (Intent) PatchProxy.accessDispatch(args, null, redirect, 5091231);
        }
        Intent intent = new Intent(context, ActorInfoEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("celebrityId", celebrityId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13163127)) {
            PatchProxy.accessDispatch(args, this, redirect, 13163127);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a0l);
        titleView = LayoutInflater.from(this).inflate(R.layout.ae6, null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(titleView);
            actionBar.setElevation(0f);
            // An all-zero ARGB color makes the bar fully transparent, and elevation 0 removes its
            // shadow, so the layout's own shadow view is shown instead.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            // Zero content insets let the custom view span the whole toolbar width.
            if (titleView.getParent() instanceof Toolbar) {
                ((Toolbar) titleView.getParent()).setContentInsetsAbsolute(0, 0);
            }
            // The back area calls onBackPressed rather than finish, so the fragment can keep the
            // page open.
            RelativeLayout rl_back = actionBar.getCustomView().findViewById(R.id.a8x);
            rl_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            View shadowView = actionBar.getCustomView().findViewById(R.id.a4v);
            shadowView.setVisibility(View.VISIBLE);
        }

        Uri uri = getIntent().getData();
        Bundle bundle = getIntent().getExtras();
        // A URI wins over extras. A missing parameter leaves the id at 0, and a non-numeric one
        // makes parseInt throw NumberFormatException.
        if (uri != null) {
            String param_celebrityId = uri.getQueryParameter("celebrityId");
            if (param_celebrityId != null) {
                celebrityId = Integer.parseInt(param_celebrityId);
            }
        } else if (bundle != null) {
            celebrityId = bundle.getInt("celebrityId", 0);
        }
        if (celebrityId != 0) {
            infoFragment = ActorInfoEditFragment.newInstance(celebrityId);
            getSupportFragmentManager().beginTransaction().replace(R.id.st, infoFragment).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2521026)) {
            PatchProxy.accessDispatch(args, this, redirect, 2521026);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Request code 8 opens the editor with isAvatar false and comeFromAvatar true; request
            // code 6 opens it with isAvatar true and comeFromAvatar false. In both cases only the
            // first URI is used.
            if (requestCode == 8) {
                List<Uri> result = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (!CollectionUtils.isEmpty(result)) {
                    startActivity(ActorEditImgActivity.newIntentWithUri(this, celebrityId, result.get(0), false, true, infoFragment.avatarData));
                }
            } else if (requestCode == 6) {
                List<Uri> result = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (!CollectionUtils.isEmpty(result)) {
                    startActivity(ActorEditImgActivity.newIntentWithUri(this, celebrityId, result.get(0), true, false, infoFragment.avatarData));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1923981)) {
            PatchProxy.accessDispatch(args, this, redirect, 1923981);
            return;
        }
        // The page closes only when handleBackPress returns true; without a fragment it closes
        // directly.
        if (infoFragment != null) {
            if (infoFragment.handleBackPress()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        // Tells the base activity to report through the newer analytics path using the two methods
        // below.
        return true;
    }

    @Override
    public String getPageName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2018043)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 2018043);
        }
        return "c_moviepro_c9283snw";
    }

    @Override
    public Map<String, Object> getAnalyseParams() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3607782)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(args, this, redirect, 3607782);
        }
        Map<String, Object> params = new ArrayMap<>();
        // The id is reported as it is, including 0 when none was supplied.
        params.put("celebrity_id", celebrityId);
        return params;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Object[] args = {Integer.valueOf(keyCode), event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4795554)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, 4795554);
        }
        // Consumes the back key and calls finish directly after the same fragment check, so this
        // key never reaches onBackPressed. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (infoFragment != null) {
                if (infoFragment.handleBackPress()) {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
