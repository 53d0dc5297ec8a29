/*
 * Hosts a SelectPositionFragment under a title bar whose right text action confirms the choice.
 * onCreate copies three Intent extras into the fragment's arguments: the selection limit (default
 * 3), the source code (default 0) and an optional list of preselected positions. When the fragment
 * manager already holds the tagged fragment, it is reused instead of adding a new one. Confirming
 * posts a PositionSelectedEvent with the fragment's selected positions and finishes; onDestroy
 * empties that selection list.
 */
package com.sankuai.moviepro.views.activities.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;
import com.sankuai.moviepro.views.fragments.SelectPositionFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Position picker. The selection is sent as a PositionSelectedEvent on RxEventBus, not as an
 * activity result.
 */
public class SelectPositionActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate, either to a new fragment or to the one found by tag. The confirm action and
     * onDestroy both read it.
     */
    public SelectPositionFragment positionFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 324901)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 324901);
            return;
        }
        super.onCreate(savedInstanceState);
        TitleBarView titleBar = new TitleBarView(this).attachToActionBarDefault(this);
        titleBar.setTitleText(getString(R.string.h_));
        DialogUtils.initWindow(getWindow());
        // The back icon finishes the activity.
        titleBar.setLeftIcon(null, null, true);
        // positionFragment is read when the action is tapped, not when it is set up, so it sees
        // the fragment assigned later in this method.
        titleBar.setRightTextAction(new Action1<View>() {
            @Override
            public void call(View v) {
                List<Position> positions = positionFragment.getSelectedPositions();
                RxEventBus.getInstance().post(new PositionSelectedEvent(positions));
                finish();
            }
        }, getString(R.string.fh), true);
        // The layout is set before the fragment transaction, which adds the fragment into the
        // R.id.st container from this layout.
        setContentView(R.layout.bk);
        // If the caller omits these extras, the limit falls back to 3 and the source to 0, which
        // matches SOURCE_ORIGIN.
        int selectNum = getIntent().getIntExtra("bundle_select_num", 3);
        int source = getIntent().getIntExtra("pos_source", 0);
        ArrayList selectedPositions = (ArrayList) getIntent().getSerializableExtra("bundle_select_positions");
        // The lookup uses the same tag the add call uses. Only when no tagged fragment exists is a
        // new one created, so a restored fragment is not added twice.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("Fragment_select_position");
        if (fragment == null) {
            positionFragment = new SelectPositionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_select_num", selectNum);
            bundle.putInt("pos_source", source);
            // When there is no preselected list, the key is left out of the bundle entirely.
            if (selectedPositions != null) {
                bundle.putSerializable("bundle_select_positions", selectedPositions);
            }
            positionFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.st, positionFragment, "Fragment_select_position").commit();
        } else if (fragment instanceof SelectPositionFragment) {
            // reuse the fragment restored by the fragment manager
            positionFragment = (SelectPositionFragment) fragment;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3747971)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3747971);
            return;
        }
        if (positionFragment != null) {
            // The list returned by getSelectedPositions is emptied before the activity is
            // destroyed.
            positionFragment.getSelectedPositions().clear();
        }
        super.onDestroy();
    }

    /**
     * These are the values passed under "pos_source"; 0 is also the default read in onCreate.
     */
    public @interface Source {
        int SOURCE_ORIGIN = 0;
        int SOURCE_ZYFW = 1;
    }
}
