/*
 * Shows a screen of upcoming releases: onCreate inflates the layout, binds the views through
 * initViews, picks a board item from the "type" extra to set the title, and places a
 * ComingListFragment built from the same type into a container. A click on the close view finishes
 * the activity. Every method except usesNewAnalytics first asks PatchProxy whether a patch handles
 * the call, and if so delegates to it and returns.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.movieboard.BoardItem;
import com.sankuai.moviepro.views.fragments.movieboard.ComingListFragment;
import com.sankuai.moviepro.views.fragments.movieboard.DefaultBoardItem;
import com.sankuai.moviepro.views.fragments.movieboard.SeriesCalendarTab;

public class ReleaseCalendarActivity extends MovieProBaseActivity implements View.OnClickListener {
    /**
     * PatchProxy checks this redirect with each method's key; while it is null, the normal bodies
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView backgroundImage;
    public ImageView closeButton;
    public ComingListFragment comingListFragment;
    public TextView titleView;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; called
     * earlier, the fields stay null and onCreate throws when it uses them.
     */
    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10107904)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10107904);
            return;
        }
        this.backgroundImage = (ImageView) findViewById(R.id.bgn);
        this.closeButton = (ImageView) findViewById(R.id.a8x);
        this.titleView = (TextView) findViewById(R.id.title);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Only the close view R.id.a8x ends the activity; clicks from any other view do nothing.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15678655)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15678655);
        } else if (view.getId() != R.id.a8x) {
        } else {
            finish();
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3514004)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3514004);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.bb);
        initViews();
        hideActionBar();
        // A missing extra defaults to 0, so only a type of exactly 1 picks SeriesCalendarTab; 0 or
        // 2 both give DefaultBoardItem, while the raw value still reaches the fragment.
        int intExtra = getIntent().getIntExtra("type", 0);
        BoardItem seriesCalendarTab = intExtra == 1 ? new SeriesCalendarTab() : new DefaultBoardItem();
        this.titleView.setText(seriesCalendarTab.getTitle());
        this.closeButton.setOnClickListener(this);
        this.backgroundImage.setVisibility(View.GONE);
        ComingListFragment newInstance = ComingListFragment.newInstance(intExtra);
        this.comingListFragment = newInstance;
        // replace removes any fragment already in container R.id.st; commit schedules the change
        // rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, this.comingListFragment).commit();
    }
}
