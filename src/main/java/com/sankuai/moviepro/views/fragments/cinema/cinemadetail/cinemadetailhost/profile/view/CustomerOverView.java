/*
 * Fills one profile card from a CustomerProfile.CustomerOverview: a value line, a tip arrow, a row
 * of ProfileInfoView count cells and an optional link panel. The constructor inflates the row
 * binding once. bind can run again with new data because it clears the cells and resets the
 * panel's click listener each time. Tapping the arrow opens the tips popup and logs a click.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.ItemDetailRowBinding;
import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;

public class CustomerOverView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ItemDetailRowBinding binding;

    public CustomerOverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy.isSupport reports a replacement for this method, the call goes through
        // PatchProxy.accessDispatch and the body below is skipped; the other methods of this class
        // open the same way.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 4563009)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 4563009);
            return;
        }

        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12902118)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12902118);
            return;
        }

        // attachToParent is true, so the inflated row becomes a child of this ConstraintLayout and
        // bind reaches its views through the binding.
        binding = ItemDetailRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static void showTipsAndTrack(CustomerProfile.CustomerOverview customerOverview, int cinemaId, View view) {
        if (PatchProxy.isSupport(new Object[]{customerOverview, cinemaId, view}, null, changeQuickRedirect, 4938811)) {
            PatchProxy.accessDispatch(new Object[]{customerOverview, cinemaId, view}, null, changeQuickRedirect, 4938811);
            return;
        }

        // String.valueOf turns a null tips value into the text "null" instead of throwing; the
        // popup is anchored to the tapped arrow, with the root view passed as its container.
        MovieProUtils.showSimpleTextPopup(view.getContext(), view, view.getRootView(), String.valueOf(customerOverview.tips));
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_plwma1hd_mc", "cinema_id", cinemaId, "type", "顾客总览");
    }

    public void bind(CustomerProfile.CustomerOverview customerOverview, int cinemaId, KnbNavigator navigator) {
        if (PatchProxy.isSupport(new Object[]{customerOverview, cinemaId, navigator}, this, changeQuickRedirect, 13281420)) {
            PatchProxy.accessDispatch(new Object[]{customerOverview, cinemaId, navigator}, this, changeQuickRedirect, 13281420);
            return;
        }

        binding.valueText.setText(String.valueOf(customerOverview.title));
        binding.arrowImage.setOnClickListener(v -> showTipsAndTrack(customerOverview, cinemaId, v));
        // Clearing first keeps a second bind from stacking cells: binding a list of three after a
        // list of two leaves three cells, not five.
        binding.actionLayout.removeAllViews();
        for (int i = 0; i < customerOverview.customerCountList.size(); i++) {
            CustomerProfile.CustomerOverview.Item countItem = customerOverview.customerCountList.get(i);
            ProfileInfoView child = new ProfileInfoView(getContext());
            // Every cell gets weight 1, so the cells share the spare space equally, plus a 5 dp
            // left margin; customerCountList must be non-null here.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutParams.leftMargin = DisplayUtils.dpToPx(5.0F);
            binding.actionLayout.addView(child, layoutParams);
            child.bindInfo(countItem.name, countItem.value, countItem.unit, countItem.rivalRankDesc);
        }
        // The link panel shows only when jumpInfo exists and has a non-empty title, and its view
        // event is logged on every such bind.
        if (customerOverview.jumpInfo != null && !TextUtils.isEmpty(customerOverview.jumpInfo.title)) {
            EventTracker.writeViewWithArgs("c_moviepro_4275u6mb", "b_moviepro_4oek340n_mv");
            binding.contentLayout.setVisibility(VISIBLE);
            binding.subtitleText.setText(customerOverview.jumpInfo.title);
            binding.titleText.setText(customerOverview.jumpInfo.desc);

            if (!TextUtils.isEmpty(customerOverview.jumpInfo.url)) {
                binding.contentLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigator.openLink(getContext(), customerOverview.jumpInfo.url);
                        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_4oek340n_mc");
                    }
                });
            } else {
                // Without this reset, a rebind whose data has no url would keep the listener from
                // an earlier bind and still open that earlier link.
                binding.contentLayout.setOnClickListener(null);
            }
        } else {
            binding.contentLayout.setVisibility(GONE);
        }
    }
}
