/*
 * Binds CommonBoxModel rows to BoxComponent views and opens CinemaYXDetailActivity when a row with
 * a positive yxId is tapped. convertItem styles each row by position, draws a header at position 0
 * when that model's yxId is negative, and stores the model as the view's tag. onClick reads the
 * tag back and adds the city id, name and tier that the presenter holds at the moment of the tap.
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
import com.sankuai.moviepro.mvp.presenter.cinema.CinemaYxPresenter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.utils.box.BoxDataBuilder;
import com.sankuai.moviepro.views.activities.cinema.CinemaYXDetailActivity;

/**
 *
 * Adapter for YX List.
 *
 */
public class CinemaYXAdapter extends BaseTypeAdapter<CommonBoxModel> implements View.OnClickListener {

    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check accepts it,
     * PatchProxy.accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Read only in onClick, to supply the city fields of the detail intent.
     */
    private CinemaYxPresenter presenter;

    public CinemaYXAdapter(CinemaYxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {
        // If isSupport accepts this call, accessDispatch produces the view and the code below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), viewGroup}, this, redirectPatch, false, 13351, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), viewGroup}, this, redirectPatch, false, 13351, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // The view type i is ignored, so every row gets a new BoxComponent; convertItem relies on
        // this when it casts itemView back.
        BoxComponent boxComponent = new BoxComponent(context);
        return boxComponent;
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, CommonBoxModel commonBoxModel, int i, int i1) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, commonBoxModel, new Integer(i), new Integer(i1)}, this, redirectPatch, false, 13352, new Class[]{BaseViewHolder.class, CommonBoxModel.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, commonBoxModel, new Integer(i), new Integer(i1)}, this, redirectPatch, false, 13352, new Class[]{BaseViewHolder.class, CommonBoxModel.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        BoxComponent boxComponent = (BoxComponent) ((BoxComponent) baseViewHolder.itemView);
        // Positions 0 and 1 get a flat white colour, and every later position gets the
        // white_item_press drawable instead.
        if (i == 0 || i == 1) {
            boxComponent.setItemRootColor(context.getResources().getColor(R.color.hex_ffffff));
        } else {
            boxComponent.setItemRootDrawable(context.getResources().getDrawable(R.drawable.white_item_press));
        }
        // A first row without a real YX id is the header row
        if (commonBoxModel.yxId < 0 && i == 0) {
            // The header data replaces the model's own values, and its divider starts at the left
            // edge. A negative yxId at any position other than 0, for example position 3, takes
            // the else branch and is drawn as an ordinary item.
            boxComponent.setData(BoxDataBuilder.buildYxHeaderData(context));
            boxComponent.setLineLeftMargin(0);
        } else {
            // The row label is the model's yxName, and the position i goes to buildItemData as
            // well.
            boxComponent.setData(BoxDataBuilder.buildItemData(commonBoxModel, commonBoxModel.yxName, i));
        }
        // The tag is how onClick, which receives only the view, finds the model; every row shares
        // this adapter as its single listener.
        boxComponent.setTag(commonBoxModel);
        boxComponent.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, 13353, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, 13353, new Class[]{View.class}, Void.TYPE);
        } else if (((CommonBoxModel) view.getTag()).yxId <= 0) {
            // Any yxId of zero or less, including the header's negative id, opens nothing and only
            // clears the pressed state. The header test in convertItem is < 0, so a row with yxId
            // 0 is drawn as an item but taps on it do nothing.
            view.setPressed(false);
        } else {
            CommonBoxModel cinemaYxModel = (CommonBoxModel) view.getTag();
            // The detail screen receives the row's yx_id and yx_name plus the presenter's city
            // values, read now rather than when the row was bound.
            Intent intent = new Intent(context, CinemaYXDetailActivity.class);
            intent.putExtra("yx_id", cinemaYxModel.yxId);
            intent.putExtra("city_id", presenter.getCityId());
            intent.putExtra("city_name", presenter.getCityName());
            intent.putExtra("city_tier", presenter.getCityTier());
            intent.putExtra("yx_name", cinemaYxModel.yxName);
            context.startActivity(intent);
        }
    }
}
