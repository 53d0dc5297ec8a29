/*
 * Configures and submits an add-work form built on the blocks inherited from
 * ProductAddBaseViewActivity. initViews fills the name, time, work, role and link blocks. Taps on
 * the time and work blocks reach onClick, which opens the time picker or the position selector,
 * and a chosen position comes back through onEventMainThread. canSubmit and doSubmit read the same
 * blocks and look at the role block only while setTitleRequired has made it visible. doSubmit
 * packs the block texts together with selectedTime, positionIds, worksType and imageUrl from the
 * base class into one ProductAddParams.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.EditItemData;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;

@Deprecated
public class ProductOthersAddActivity extends ProductAddBaseViewActivity implements View.OnClickListener {
    /**
     * Every method below starts the same way: when PatchProxy.isSupport accepts the call,
     * accessDispatch runs it instead and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13046511)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13046511);
            return;
        }
        super.initViews();
        // The name field gets a length limit of 30 characters.
        EditItemData nameData = new EditItemData(getString(R.string.a0f), "", getString(R.string.aes));
        nameData.lengthLimited = true;
        nameData.maxLength = 30;
        nameBlock.setData(nameData);

        // Both blocks take this activity as their click listener, which is how taps on them reach
        // onClick.
        timeBlock.bindData(getString(R.string.aci), "", getString(R.string.aer), true, this);
        workBlock.bindData(getString(R.string.ta), "", getString(R.string.aer), true, this);

        EditItemData rolData = new EditItemData(getString(R.string.af2), "", getString(R.string.aq), false);
        rolData.maxLength = 20;
        rolData.lengthLimited = true;
        rolBlock.setData(rolData);
        // The role block starts hidden, and setTitleRequired is the only method here that shows
        // it.
        rolBlock.setVisibility(View.GONE);

        // The link field is capped at 300 characters and is never checked in canSubmit, so it may
        // be left empty.
        EditItemData linkData = new EditItemData(getString(R.string.abw), "", getString(R.string.a2h), false);
        linkData.maxLength = 300;
        linkData.lengthLimited = true;
        linkBlock.setData(linkData);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11976183)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11976183);
            return;
        }
        if (view.getId() == R.id.vo) {
            showTimePicker();
        } else if (view.getId() == R.id.vp) {
            // Passes the positions chosen so far to the selector.
            activityLauncher.launchPositionSelect(this, 3, positions, 1);
        }
    }

    @Override
    public boolean canSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4989023)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4989023);
        }
        // every block is validated, so each one can show its own message
        boolean nameInvalid = nameBlock.showHintIfEmpty(getString(R.string.q1));
        boolean timeInvalid = timeBlock.showHintIfEmpty(getString(R.string.qa));
        boolean workInvalid = workBlock.showHintIfEmpty(getString(R.string.pz));
        // A hidden role block adds false, so it can neither show a hint nor change the result.
        boolean rolInvalid = rolBlock.getVisibility() == View.VISIBLE ? rolBlock.showHintIfEmpty(getString(R.string.aq)) : false;
        return nameInvalid || timeInvalid || workInvalid || rolInvalid;
    }

    @Override
    public void doSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 324379)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 324379);
            return;
        }
        String name = nameBlock.getDesc();
        String time = selectedTime;
        // When the role block is hidden the role is sent as null, not as whatever text it holds.
        String rol = rolBlock.getVisibility() == View.VISIBLE ? rolBlock.getDesc() : null;
        String link = linkBlock.getDesc();
        Integer timeValue;
        // Integer.parseInt also throws NumberFormatException for null or empty text, so no chosen
        // time gives 0. For example "12" becomes 12 and "abc" becomes 0.
        try {
            timeValue = Integer.parseInt(time);
        } catch (NumberFormatException e) {
            timeValue = 0;
        }
        // The constructor is positional, and the nulls fill fields this form does not collect.
        ProductAddPresenter.ProductAddParams submitParams = new ProductAddPresenter.ProductAddParams(null, worksType, positionIds, rol, imageUrl, timeValue, link, null, name, null);
        submitParams.workText = workBlock.getTxt();
        submitParams.timeText = timeBlock.getTxt();

        // In edit mode nothing is submitted here. The params go to the screen started with request
        // code 51.
        if (isEditMode) {
            activityLauncher.startForResult(ProductOthersAddActivity.this, 51, submitParams);
        } else {
            ((ProductAddPresenter) presenter).submit(submitParams);
        }
    }


    @Override
    public void setTitleRequired(boolean required) {
        if (PatchProxy.isSupport(new Object[]{new Byte(required ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2893318)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(required ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2893318);
            return;
        }
        // Visibility also decides whether canSubmit checks the role and whether doSubmit sends it.
        rolBlock.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    /** Registers on the event bus, so the position picker's choice (PositionSelectedEvent) comes back here. */
    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public void onEventMainThread(PositionSelectedEvent evt) {
        if (PatchProxy.isSupport(new Object[]{evt}, this, changeQuickRedirect, 13829323)) {
            PatchProxy.accessDispatch(new Object[]{evt}, this, changeQuickRedirect, 13829323);
            return;
        }
        // The event is handed to the base class's onPositionSelected.
        onPositionSelected(evt);
    }
}
