/*
 * Shows a list of CelebrityAward entries in a pull-to-refresh list framed by an inflated header
 * bar and bottom bar, and lets the user add awards or select and delete them. The presenter holds
 * two lists: displayAwards for normal viewing and editableAwards for edit mode. The header's
 * rightIcon and actionText switch between them through setEditMode and showAwards. The bottom bar
 * either opens AddAwardActivity or deletes the selection, depending on the text countText shows.
 * After a successful add or delete, dataChanged is set, and finish posts a reload event carrying
 * the callbackId read from the launching URI.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityAward;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.AwardsPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.AwardsView;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity;
import com.sankuai.moviepro.views.adapter.mine.AwardsAdapter;

import java.util.List;

public class AwardsListAcitivity extends PtrRcActivity implements View.OnClickListener, AwardsView, AwardsAdapter.AwardsAdapterListener {
    /**
     * Each method first asks PatchProxy whether this redirect supports it; if so, the call is
     * dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RelativeLayout headerBar;

    public TextView titleView;

    public ImageView backButton;

    public TextView actionText;

    public ImageView rightIcon;

    public TextView countText;

    /**
     * Stays null until the presenter calls showSelectedAwards, which is why the delete branch in
     * onClick checks it for null.
     */
    public List<String> selectedAwards;

    public RelativeLayout bottomBar;

    /**
     * Defaults to empty, so finish posts no reload event unless the launching URI carried a
     * callbackId query parameter.
     */
    public String callbackId;

    /**
     * Set only after a successful add result or a successful delete; finish reads it to decide
     * whether listeners must reload.
     */
    public boolean dataChanged;

    public MenuItem menuItem;
    public AwardsAdapter adapter;

    public AwardsListAcitivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 994891)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 994891);
            return;
        }
        // These defaults must be set here, since onCreate only overwrites callbackId when the
        // parameter is present.
        callbackId = "";
        dataChanged = false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Keeps the created adapter in the adapter field, so the other methods can drive edit mode
        // and selection on it.
        return createAwardsAdapter();
    }

    @Override
    public void setData(Object data) {
        // Routes the base class's data delivery through showAwards, which updates the title and
        // icons before handing the list back to the base class.
        showAwards((List) data);
    }

    @Override
    public BasePresenter createPresenter() {
        return createAwardsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12062858)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 12062858);
            return;
        }
        super.onCreate(savedInstanceState);
        hideActionBar();
        if (getIntent() != null && getIntent().getData() != null) {

            final Intent intent = getIntent();
            final Uri uri = intent.getData();
            if (uri != null && uri.getQueryParameter("callbackId") != null) {
                callbackId = uri.getQueryParameter("callbackId");
            }
        }
        // Relies on adapter having been assigned by createAwardsAdapter by this point; the list
        // starts empty until the presenter delivers data.
        mPtrFrame.setEnabled(false);
        adapter.setNewData((List) null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 45dp top and bottom margins match the heights of the header and bottom bars added
        // below, so neither bar covers list rows.
        layoutParams.bottomMargin = DensityUtils.dp2px(45.0f);
        layoutParams.topMargin = DensityUtils.dp2px(45.0f);
        mPtrFrame.setLayoutParams(layoutParams);

        headerBar = (RelativeLayout) getLayoutInflater().inflate(R.layout.an, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45.0f));
        params.gravity = Gravity.TOP;
        headerBar.setLayoutParams(params);
        titleView = (TextView) headerBar.findViewById(R.id.title);
        backButton = (ImageView) headerBar.findViewById(R.id.a8x);
        actionText = (TextView) headerBar.findViewById(R.id.b9);
        rightIcon = (ImageView) headerBar.findViewById(R.id.bp);
        titleView.setText(getString(R.string.sb));
        // backButton, actionText and rightIcon all route to onClick, which tells them apart by
        // view id.
        backButton.setOnClickListener(this);
        // The screen opens outside edit mode, with actionText hidden; rightIcon stays hidden until
        // showAwards finds editable awards.
        actionText.setVisibility(View.GONE);
        actionText.setOnClickListener(this);
        rightIcon.setVisibility(View.GONE);
        rightIcon.setOnClickListener(this);

        bottomBar = (RelativeLayout) getLayoutInflater().inflate(R.layout.qe, null);
        FrameLayout.LayoutParams bottomBarParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45.0f));
        bottomBarParams.gravity = Gravity.BOTTOM;
        bottomBar.setLayoutParams(bottomBarParams);
        // The whole bottom bar is the click target; onClick picks add or delete from what
        // countText currently reads.
        bottomBar.setOnClickListener(this);
        countText = (TextView) bottomBar.findViewById(R.id.bul);
        mRoot.addView(headerBar);
        mRoot.addView(bottomBar);
        mRoot.setBackgroundColor(getResources().getColor(R.color.kw));

        statusViewManager.emptyText = getString(R.string.sc);
        statusViewManager.emptyIcon = R.drawable.zw;
    }


    public AwardsAdapter createAwardsAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10000424)) {
            return (AwardsAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10000424);
        }
        adapter = new AwardsAdapter(this);
        return adapter;
    }

    public AwardsPresenter createAwardsPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6856283)) {
            return (AwardsPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6856283);
        }
        return new AwardsPresenter(this);
    }


    @Override
    public void showSelectedAwards(List<String> selectedAwards) {
        if (PatchProxy.isSupport(new Object[]{selectedAwards}, this, changeQuickRedirect, 15018282)) {
            PatchProxy.accessDispatch(new Object[]{selectedAwards}, this, changeQuickRedirect, 15018282);
            return;
        }
        // The count is shown after the na string, so 3 selected awards reads as the na string, a
        // space and 3, in the b4 colour; an empty selection shows the na string alone in the j_
        // colour.
        this.selectedAwards = selectedAwards;
        if (selectedAwards.size() == 0) {
            countText.setText(getString(R.string.na));
            countText.setTextColor(getResources().getColor(R.color.j_));
        } else {
            countText.setText(getString(R.string.na) + " " + selectedAwards.size());
            countText.setTextColor(getResources().getColor(R.color.b4));
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 16705326)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 16705326);
            return;
        }
        switch (v.getId()) {
            case R.id.a8x:
                finish();
                break;
            case R.id.bp:
                adapter.clearSelection();
                // setEditMode must run before showAwards, because showAwards hides rightIcon
                // whenever actionText is visible, which edit mode guarantees.
                setEditMode(true);
                showAwards(((AwardsPresenter) presenter).editableAwards);
                adapter.notifyDataSetChanged();
                break;
            case R.id.em:
                // Outside edit mode, setEditMode(false) has set countText to the at string, so a
                // tap opens AddAwardActivity. In edit mode it shows the na string, with or without
                // a count, so a tap deletes the current selection instead.
                if (countText.getText().equals(getString(R.string.at))) {
                    Intent intent = new Intent(getContext(), AddAwardActivity.class);
                    startActivityForResult(intent, 0);
                } else if (selectedAwards != null && selectedAwards.size() > 0) {
                    statusViewManager.showProgress(getSupportFragmentManager());
                    ((AwardsPresenter) presenter).deleteAwards(selectedAwards);
                }
                break;
            case R.id.b9:
                adapter.clearSelection();
                setEditMode(false);
                // Leaving edit mode clears the selection and swaps back to displayAwards, which is
                // built separately from editableAwards.
                showAwards(((AwardsPresenter) presenter).displayAwards);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 467665)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 467665);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK triggers a reload, though only request 0 is started
        // here; the progress shown is dismissed again in showAwards when the data arrives.
        if (resultCode == Activity.RESULT_OK) {
            statusViewManager.showProgress(getSupportFragmentManager());
            dataChanged = true;
            ((AwardsPresenter) getPresenter()).loadData(true);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4935252)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4935252);
            return;
        }
        // Listeners are only told to reload when something changed and a callbackId identifies who
        // asked; otherwise the activity just closes.
        if (dataChanged && !TextUtils.isEmpty(callbackId)) {
            eventBus.post(new CelebrityDetailReloadEvent(callbackId));
        }
        super.finish();
    }

    @Override
    public void onDeleteResult(boolean isSuccess) {
        if (PatchProxy.isSupport(new Object[]{isSuccess ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 7878623)) {
            PatchProxy.accessDispatch(new Object[]{isSuccess ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 7878623);
            return;
        }
        // On failure, edit mode and the current selection are kept so the user can retry; the
        // progress dialog is dismissed in both cases.
        if (isSuccess) {
            adapter.setEditMode(false);
            dataChanged = true;
            ((AwardsPresenter) presenter).loadData(true);
            setEditMode(false);
        }
        statusViewManager.dismissProgress(getSupportFragmentManager());
    }

    public void setEditMode(boolean isEdit) {
        if (PatchProxy.isSupport(new Object[]{isEdit ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 3830749)) {
            PatchProxy.accessDispatch(new Object[]{isEdit ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 3830749);
            return;
        }
        // Both branches reset select-all on the adapter. Edit mode hides rightIcon and the back
        // button and shows actionText with the fq string. Leaving it restores them, and shows the
        // at string with the a8p drawable in countText, which onClick later tests.
        if (isEdit) {
            backButton.setVisibility(View.INVISIBLE);
            rightIcon.setVisibility(View.GONE);
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(getString(R.string.fq));
            actionText.setBackground(null);
            adapter.setEditMode(true);
            adapter.setSelectAll(false);
            countText.setText(getString(R.string.na));
            countText.setTextColor(getResources().getColor(R.color.j_));
            countText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            rightIcon.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            actionText.setVisibility(View.GONE);
            adapter.setEditMode(false);
            adapter.setSelectAll(false);
            countText.setText(getString(R.string.at));
            countText.setTextColor(getResources().getColor(R.color.b4));
            countText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.a8p), null, null, null);
        }
    }

    @Override
    public void showAwards(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 5013521)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 5013521);
            return;
        }
        // rightIcon is shown only when there are editable awards and actionText is hidden, which
        // holds only outside edit mode.
        if (!ListUtils.isEmpty(((AwardsPresenter) presenter).editableAwards) && actionText.getVisibility() == View.GONE) {
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
        statusViewManager.dismissProgress(getSupportFragmentManager());
        int count = 0;
        // entries with id -1 are not counted as awards
        for (CelebrityAward celebrityAward : (List<CelebrityAward>) list) {
            // For example, a list of three entries where one has id -1 gives a count of 2, so the
            // title becomes the sb string followed by （2）.
            if (celebrityAward.id != -1) {
                count++;
            }
        }
        showAwardCount(count);
        // Calls the base class directly, since this class's own setData override would send the
        // list back into showAwards.
        super.setData(list);
    }

    public void showAwardCount(int awardCount) {
        if (PatchProxy.isSupport(new Object[]{awardCount}, this, changeQuickRedirect, 14438153)) {
            PatchProxy.accessDispatch(new Object[]{awardCount}, this, changeQuickRedirect, 14438153);
            return;
        }
        if (menuItem != null) {
            menuItem.setVisible(true);
            menuItem.setCheckable(true);
        }
        // A zero count leaves the title as the plain sb string; any other count is appended in
        // full-width parentheses.
        if (awardCount == 0) {
            titleView.setText(getString(R.string.sb));
        } else {
            titleView.setText(getString(R.string.sb) + "（" + awardCount + "）");
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{loading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 12334963)) {
            PatchProxy.accessDispatch(new Object[]{loading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 12334963);
            return;
        }
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 466642)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 466642);
            return;
        }
        super.showError(e);
        // An empty result resets the title to carry no count and hides rightIcon, since there is
        // nothing to edit.
        if (e instanceof EmptyDataException) {
            titleView.setText(getString(R.string.sb));
            rightIcon.setVisibility(View.GONE);
        }
    }
}
