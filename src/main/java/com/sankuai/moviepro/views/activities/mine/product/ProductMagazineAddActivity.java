/*
 * Fills the shared product-add form for one work type: a name limited to 30 characters, time and
 * work rows, a link limited to 300 characters, and the role row hidden. Clicks with id R.id.vo
 * open the time picker and R.id.vp opens position selection. canSubmit runs all three hint checks,
 * and doSubmit turns the form into ProductAddParams, submitted through ProductAddPresenter or, in
 * edit mode, handed to a screen started with request code 51.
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
 * 废弃的
 */
@Deprecated
public class ProductMagazineAddActivity extends ProductAddBaseViewActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13989274)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13989274);
            return;
        }
        super.initViews();
        EditItemData itemData1 = new EditItemData(getString(R.string.va), "", getString(R.string.aes));
        itemData1.lengthLimited = true;
        itemData1.maxLength = 30;
        nameBlock.setData(itemData1);

        timeBlock.bindData(getString(R.string.acg), "", getString(R.string.aer), true, this);
        workBlock.bindData(getString(R.string.ta), "", getString(R.string.aer), true, this);
        EditItemData dataTrailerLink = new EditItemData(getString(R.string.abw), "", getString(R.string.a2h), false);
        dataTrailerLink.lengthLimited = true;
        dataTrailerLink.maxLength = 300;
        linkBlock.setData(dataTrailerLink);
        // The role row is hidden, and doSubmit passes null in the slot where
        // ProductMusicAddActivity passes the role text.
        rolBlock.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 4207887)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 4207887);
            return;
        }
        // Any other id falls through and does nothing.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5306235)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5306235);
        }
        // every block is checked so that each one can show its own hint
        boolean nameIllegal = nameBlock.showHintIfEmpty(getString(R.string.q0));
        boolean timeIllegal = timeBlock.showHintIfEmpty(getString(R.string.q5));
        boolean workIllegal = workBlock.showHintIfEmpty(getString(R.string.pz));
        // The OR of the three results, so it is true as soon as any one check returns true.
        return nameIllegal || timeIllegal || workIllegal;
    }

    @Override
    public void doSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12705992)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12705992);
            return;
        }
        String name = nameBlock.getDesc();
        String time = selectedTime;
        String link = linkBlock.getDesc();
        int t;
        try {
            // selectedTime may be null or non-numeric; both make parseInt throw
            // NumberFormatException and t falls back to 0, so "12" gives 12 and "" or null gives
            // 0.
            t = Integer.parseInt(time);
        } catch (NumberFormatException e) {
            t = 0;
        }
        // Name, link, image URL, work type, positions and parsed time come from the form; the four
        // remaining slots are null for this type.
        ProductAddPresenter.ProductAddParams params = new ProductAddPresenter.ProductAddParams(null, worksType, positionIds, null,
                imageUrl, t, link, null, name, null);
        // The displayed text of the work and time rows is sent along with the position ids and
        // parsed number.
        params.workText = workBlock.getTxt();
        params.timeText = timeBlock.getTxt();
        // In edit mode nothing is submitted here: the params go to the screen started with request
        // code 51, and presenter.submit runs only outside edit mode.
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
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 457676)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 457676);
            return;
        }
        // Hands the picked positions to the inherited onPositionSelected.
        onPositionSelected(event);
    }
}
