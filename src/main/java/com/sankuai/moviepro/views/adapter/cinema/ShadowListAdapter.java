/*
 * Binds CommonBoxModel rows to BoxComponent views for the shadow list and opens
 * ShadowDetailActivity when a row with a positive shadowId is tapped. convertItem styles each row
 * by position, draws a header at position 0 when that model's shadowId is negative, and tags the
 * view with its model. onClick reads that tag and adds the presenter's current city id, name and
 * tier to the intent.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.components.BoxComponent;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.mvp.presenter.cinema.ShadowPresenter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.utils.box.BoxDataBuilder;
import com.sankuai.moviepro.views.activities.cinema.ShadowDetailActivity;

/**
 * Adapter for shadow list.
 *
 */
public class ShadowListAdapter extends BaseTypeAdapter<CommonBoxModel> implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check accepts it,
     * PatchProxy.accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect redirectPatch;

    /**
     * Used only in onClick, to fill the city extras of the detail intent.
     */
    private ShadowPresenter presenter;

    public ShadowListAdapter(ShadowPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {
        // If isSupport accepts this call, accessDispatch returns the view and the code below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), viewGroup}, this, redirectPatch, false, 13307, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), viewGroup}, this, redirectPatch, false, 13307, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // The view type i is not used, so each row is a new BoxComponent, which convertItem casts
        // itemView back to.
        BoxComponent boxComponent = new BoxComponent(context);
        return boxComponent;
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, CommonBoxModel shadowBoxModel, int i, int i1) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, shadowBoxModel, new Integer(i), new Integer(i1)}, this, redirectPatch, false, 13308, new Class[]{BaseViewHolder.class, CommonBoxModel.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, shadowBoxModel, new Integer(i), new Integer(i1)}, this, redirectPatch, false, 13308, new Class[]{BaseViewHolder.class, CommonBoxModel.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        BoxComponent boxComponent = (BoxComponent) ((BoxComponent) baseViewHolder.itemView);
        // Positions 0 and 1 get a flat white colour, and each position from 2 on gets the
        // white_item_press drawable.
        if (i == 0 || i == 1) {
            boxComponent.setItemRootColor(context.getResources().getColor(R.color.hex_ffffff));
        } else {
            boxComponent.setItemRootDrawable(context.getResources().getDrawable(R.drawable.white_item_press));
        }
        // A first row without a real shadow id is the header row
        if (shadowBoxModel.shadowId < 0 && i == 0) {
            // The header data ignores the model's values, and its divider starts at the left edge.
            // A negative shadowId at a later position, such as position 2, goes to the else branch
            // and is drawn as a normal item.
            boxComponent.setData(BoxDataBuilder.buildShadowHeaderData(context));
            boxComponent.setLineLeftMargin(0);
        } else {
            // The label is the model's shadowName, and buildItemData also receives the position i.
            boxComponent.setData(BoxDataBuilder.buildItemData(shadowBoxModel, shadowBoxModel.shadowName, i));
        }
        // onClick gets only the view, so the model travels as its tag; all rows share this adapter
        // as their single listener.
        boxComponent.setTag(shadowBoxModel);
        boxComponent.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, 13309, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, 13309, new Class[]{View.class}, Void.TYPE);
        } else if (((CommonBoxModel) view.getTag()).shadowId <= 0) {
            // A shadowId of zero or less, including the header's negative id, opens nothing and
            // only clears the pressed state. Because the header test is < 0, a row with shadowId 0
            // is drawn as an item but taps on it do nothing.
            view.setPressed(false);
        } else {
            CommonBoxModel shadowBoxModel = (CommonBoxModel) view.getTag();
            // The intent carries the row's shadow_id and shadow_name plus the presenter's city
            // values, read at tap time rather than bind time.
            Intent intent = new Intent(context, ShadowDetailActivity.class);
            intent.putExtra("shadow_id", shadowBoxModel.shadowId);
            intent.putExtra("city_id", presenter.getCityId());
            intent.putExtra("city_name", presenter.getCityName());
            intent.putExtra("city_tier", presenter.getCityTier());
            intent.putExtra("shadow_name", shadowBoxModel.shadowName);
            context.startActivity(intent);
        }
    }


}
