/*
 * Fills the shared product-add form for another work type: a name limited to 30 characters, time
 * and work rows, a role row limited to 50 characters and a link limited to 300. Clicks with id
 * R.id.vo open the time picker and R.id.vp opens position selection. canSubmit runs four hint
 * checks, role included, and doSubmit builds ProductAddParams with the role text, then either
 * submits through ProductAddPresenter or, in edit mode, hands the params to a screen started with
 * request code 51.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.EditItemData;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;

/**
 * 已废弃
 */
@Deprecated
public class ProductMusicAddActivity extends ProductAddBaseViewActivity implements View.OnClickListener {
    /**
     * Static hook read by PatchProxy; when a method reports support, its body is skipped and
     * PatchProxy.accessDispatch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6725770)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6725770);
            return;
        }
        super.initViews();
        EditItemData itemData1 = new EditItemData(getString(R.string.abx), "", getString(R.string.aes));
        itemData1.maxLength = 30;
        itemData1.lengthLimited = true;
        nameBlock.setData(itemData1);
        timeBlock.bindData(getString(R.string.ach), "", getString(R.string.aer), true, this);
        workBlock.bindData(getString(R.string.ta), "", getString(R.string.aer), true, this);

        EditItemData dataMainSwingman = new EditItemData(getString(R.string.acj), "", getString(R.string.ack), false);
        dataMainSwingman.maxLength = 50;
        dataMainSwingman.lengthLimited = true;
        // This role row stays visible, unlike in ProductMagazineAddActivity, and its text becomes
        // the role argument in doSubmit.
        rolBlock.setData(dataMainSwingman);
        EditItemData dataTrailerLink = new EditItemData(getString(R.string.abw), "", getString(R.string.a2h), false);
        dataTrailerLink.maxLength = 300;
        dataTrailerLink.lengthLimited = true;
        linkBlock.setData(dataTrailerLink);
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 14772149)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 14772149);
            return;
        }
        // Ids other than R.id.vo and R.id.vp do nothing.
        switch (v.getId()) {
            case R.id.vo:
                showTimePicker();
                break;
            case R.id.vp:
                activityLauncher.launchPositionSelect(this, 3, positions, 1);
                break;
        }
    }

    @Override
    public boolean canSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3077838)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3077838);
        }
        // every block is checked so that each one can show its own hint
        boolean nameIllegal = nameBlock.showHintIfEmpty(getString(R.string.q3));
        boolean timeIllegal = timeBlock.showHintIfEmpty(getString(R.string.qa));
        boolean workIllegal = workBlock.showHintIfEmpty(getString(R.string.pz));
        boolean roleIllegal = rolBlock.showHintIfEmpty(getString(R.string.q6));
        // Role is a fourth check in the OR, so a true result from the role check alone makes the
        // whole result true even when name, time and work return false.
        return nameIllegal || timeIllegal || workIllegal || roleIllegal;
    }

    @Override
    public void doSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13654726)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13654726);
            return;
        }
        String name = nameBlock.getDesc();
        String time = selectedTime;
        String role = rolBlock.getDesc();
        String link = linkBlock.getDesc();
        int t;
        try {
            // Null or non-numeric selectedTime throws NumberFormatException and t becomes 0, so
            // "12" gives 12 while "" gives 0.
            t = Integer.parseInt(time);
        } catch (NumberFormatException e) {
            t = 0;
        }
        // Same slot layout as the magazine form, except that role fills the slot left null there.
        ProductAddPresenter.ProductAddParams params = new ProductAddPresenter.ProductAddParams(null, worksType, positionIds, null,
                imageUrl, t, link, role, name, null);
        params.workText = workBlock.getTxt();
        params.timeText = timeBlock.getTxt();
        // Only outside edit mode does the presenter submit; in edit mode the params go to the
        // screen started with request code 51.
        if (isEditMode) {
            activityLauncher.startForResult(this, 51, params);
        } else {
            ((ProductAddPresenter) presenter).submit(params);
        }
    }

    /** Registers on the event bus, so the position picker's choice (PositionSelectedEvent) comes back here. */
    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public void onEventMainThread(PositionSelectedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 9265532)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 9265532);
            return;
        }
        // Hands the picked positions to the inherited onPositionSelected, as the magazine form
        // does.
        onPositionSelected(event);
    }
}
