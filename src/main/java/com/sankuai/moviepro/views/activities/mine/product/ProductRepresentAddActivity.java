/*
 * Configures the shared add-works form for one category: a length-limited name, a year picker and
 * an optional link, with the work and role blocks hidden. Submission is split across two calls.
 * canSubmit() checks the name and year blocks, and doSubmit() collects the block values and the
 * selected year into a ProductAddParams. Those parameters are either returned for editing or sent
 * to the presenter.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.EditItemData;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;

@Deprecated
public class ProductRepresentAddActivity extends ProductAddBaseViewActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initViews() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6148139)) {
            PatchProxy.accessDispatch(args, this, redirect, 6148139);
            return;
        }
        super.initViews();
        // The name entry is capped at 30 characters.
        EditItemData editItemData = new EditItemData(getString(R.string.aeo), "", getString(R.string.aes));
        editItemData.lengthLimited = true;
        editItemData.maxLength = 30;
        this.nameBlock.setData(editItemData);
        // Passing this as the listener routes taps on the time block to onClick, which opens the
        // time picker.
        this.timeBlock.bindData(getString(R.string.aep), "", getString(R.string.aer), true, this);
        EditItemData linkItemData = new EditItemData(getString(R.string.abw), "", getString(R.string.a2h), false);
        linkItemData.lengthLimited = true;
        // The link entry allows up to 300 characters, ten times the name limit.
        linkItemData.maxLength = 300;
        this.linkBlock.setData(linkItemData);
        // These two blocks do not apply to this category; doSubmit still reads workBlock's text
        // into the params.
        this.workBlock.setVisibility(View.GONE);
        this.rolBlock.setVisibility(View.GONE);
    }

    /**
     * Every view that registers this activity as its listener opens the time picker; here only the
     * time block registers, so no view check is made.
     */
    @Override
    public void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5498990)) {
            PatchProxy.accessDispatch(args, this, redirect, 5498990);
            return;
        }
        showTimePicker();
    }

    @Override
    public boolean canSubmit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10189485)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, 10189485);
        }
        // Both blocks are checked so each one can report its own state
        boolean nameChecked = this.nameBlock.showHintIfEmpty(getString(R.string.q7));
        boolean timeChecked = this.timeBlock.showHintIfEmpty(getString(R.string.q8));
        // True when at least one of the two calls returned true.
        return nameChecked || timeChecked;
    }

    @Override
    public void doSubmit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12625903)) {
            PatchProxy.accessDispatch(args, this, redirect, 12625903);
            return;
        }
        String desc = this.nameBlock.getDesc();
        String time = this.selectedTime;
        String linkDesc = this.linkBlock.getDesc();
        // Year falls back to 0 when selectedTime is null or not numeric, since parseInt throws
        // NumberFormatException for both; for example "2018" gives 2018 and "" gives 0.
        int year = 0;
        try {
            year = Integer.parseInt(time);
        } catch (NumberFormatException e) {
        }
        Integer yearValue = Integer.valueOf(year);
        // Only the works type, image URL, year, link and name are filled; the other slots are
        // passed as null.
        ProductAddPresenter.ProductAddParams productAddParams = new ProductAddPresenter.ProductAddParams(null, this.worksType, null, null, this.imageUrl, yearValue, linkDesc, null, desc, null);
        productAddParams.workText = this.workBlock.getTxt();
        productAddParams.timeText = this.timeBlock.getTxt();
        // In edit mode the params are handed to another screen with request code 51 instead of
        // being submitted; otherwise the presenter sends them.
        if (this.isEditMode) {
            activityLauncher.startForResult(this, 51, productAddParams);
        } else {
            ((ProductAddPresenter) this.presenter).submit(productAddParams);
        }
    }
}
