/*
 * Fills a profile card from a CustomerProfile.LossAndPotentialCustomer: a title, a tip icon and
 * one ProfileInfoView cell per count entry. The constructor inflates the binding once, and bind
 * can run again because it clears the cells before adding new ones.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view;

import android.content.Context;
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
import com.sankuai.moviepro.databinding.TitleItemBinding3;
import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;

public class CustomerPotentialView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TitleItemBinding3 binding;

    public CustomerPotentialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy.isSupport reports a replacement, the call goes through accessDispatch
        // and the body is skipped, as in each method of this class.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10918395)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10918395);
            return;
        }

        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14411031)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14411031);
            return;
        }

        binding = TitleItemBinding3.inflate(LayoutInflater.from(context), this, true);
    }

    public static void showTipsAndTrack(CustomerProfile.LossAndPotentialCustomer potentialCustomer, int cinemaId, View v) {
        if (PatchProxy.isSupport(new Object[]{potentialCustomer, cinemaId, v}, null, changeQuickRedirect, 6771432)) {
            PatchProxy.accessDispatch(new Object[]{potentialCustomer, cinemaId, v}, null, changeQuickRedirect, 6771432);
            return;
        }

        // The click uses the same event ids as the other profile cards, told apart by this type
        // argument; tips is passed without String.valueOf.
        MovieProUtils.showSimpleTextPopup(v.getContext(), v, v.getRootView(), potentialCustomer.tips);
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_plwma1hd_mc", "cinema_id", cinemaId, "type", "流失潜在");
    }

    public void bind(CustomerProfile.LossAndPotentialCustomer potentialCustomer, int cinemaId) {
        if (PatchProxy.isSupport(new Object[]{potentialCustomer, cinemaId}, this, changeQuickRedirect, 1001552)) {
            PatchProxy.accessDispatch(new Object[]{potentialCustomer, cinemaId}, this, changeQuickRedirect, 1001552);
            return;
        }

        binding.titleText.setText(potentialCustomer.title);
        // The lambda captures this bind's data, and a later bind replaces it with a listener for
        // the new data.
        binding.icon.setOnClickListener(v -> showTipsAndTrack(potentialCustomer, cinemaId, v));
        // Clearing keeps repeated binds from piling up cells; a list of four yields four cells,
        // each with weight 1 and a 5 dp left margin.
        binding.container.removeAllViews();
        for (int i = 0; i < potentialCustomer.customerCountList.size(); i++) {
            CustomerProfile.LossAndPotentialCustomer.Item countItem = potentialCustomer.customerCountList.get(i);
            ProfileInfoView child = new ProfileInfoView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutParams.leftMargin = DisplayUtils.dpToPx(5.0F);
            binding.container.addView(child, layoutParams);
            // Unlike the title, compareRivalDesc goes through String.valueOf, so a null
            // description shows as the text "null".
            child.bindInfo(countItem.name, countItem.value, countItem.unit, String.valueOf(countItem.compareRivalDesc));
        }
    }
}
