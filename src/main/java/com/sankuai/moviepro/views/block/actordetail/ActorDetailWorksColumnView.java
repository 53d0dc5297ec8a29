/*
 * Displays an actor's works column: bindWorks hides the whole view when the works list is empty.
 * Otherwise it fills a count label, a works list and a more button, then logs a view event with
 * celebrity_id. The count label and the more button both open the same jumpUrl through
 * KnbNavigator after logging their own click event, and do nothing when that URL is empty. total
 * drives both header parts: the label hides at zero or less, and the more button appears only
 * above six.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.databinding.ActorDetailWorksColumnBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorWork;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.adapter.actordetail.ActorWorkAdapter2;

import java.text.MessageFormat;
import java.util.List;

public class ActorDetailWorksColumnView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorDetailWorksColumnBinding binding;

    public ActorDetailWorksColumnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6893806)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6893806);
            return;
        }

        initView(context);
    }

    /**
     * Handles the more button: an empty or null URL returns before logging, so no click event is
     * written and nothing opens.
     */
    private void openWorksMore(String url, long celebrityId, KnbNavigator knbNavigator, View view) {
        if (PatchProxy.isSupport(new Object[]{url, celebrityId, knbNavigator, view}, this, changeQuickRedirect, 2230881)) {
            PatchProxy.accessDispatch(new Object[]{url, celebrityId, knbNavigator, view}, this, changeQuickRedirect, 2230881);
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_ls9y4o82_mc", "celebrity_id", celebrityId);
        knbNavigator.openLink(getContext(), url);
    }

    /**
     * Same flow as openWorksMore, but for the count row and with its own click event id.
     */
    private void openWorksAll(String url, long celebrityId, KnbNavigator knbNavigator, View view) {
        if (PatchProxy.isSupport(new Object[]{url, celebrityId, knbNavigator, view}, this, changeQuickRedirect, 1555566)) {
            PatchProxy.accessDispatch(new Object[]{url, celebrityId, knbNavigator, view}, this, changeQuickRedirect, 1555566);
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_xy7cu9jr_mc", "celebrity_id", celebrityId);
        knbNavigator.openLink(getContext(), url);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9789442)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9789442);
            return;
        }

        // Inflates the layout into this view, then prepares the RecyclerView through
        // RecyclerViewUtils before any adapter is set.
        binding = ActorDetailWorksColumnBinding.inflate(LayoutInflater.from(context), this);
        RecyclerViewUtils.initRecyclerView(getContext(), binding.recyclerView);
    }

    public void bindWorks(long celebrityId, int total, KnbNavigator knbNavigator, List<ActorWork> works, String jumpUrl) {
        if (PatchProxy.isSupport(new Object[]{celebrityId, total, knbNavigator, works, jumpUrl}, this, changeQuickRedirect, 9730632)) {
            PatchProxy.accessDispatch(new Object[]{celebrityId, total, knbNavigator, works, jumpUrl}, this, changeQuickRedirect, 9730632);
            return;
        }

        if (CollectionUtils.isEmpty(works)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            bindCountLabel(total, celebrityId, knbNavigator, jumpUrl);
            bindWorkList(works, celebrityId, knbNavigator);
            bindMoreButton(total, jumpUrl, knbNavigator, celebrityId);
            // Written on every bind that has works, so binding again logs the view again.
            com.sankuai.moviepro.modules.analyse.EventTracker.writeViewWithArgs("c_moviepro_d2yipzi5", "b_moviepro_5rx48527_mv", "celebrity_id", celebrityId);
        }
    }

    public final void bindMoreButton(int worksCount, String jumpUrl, KnbNavigator knbNavigator, long celebrityId) {
        if (PatchProxy.isSupport(new Object[]{worksCount, jumpUrl, knbNavigator, celebrityId}, this, changeQuickRedirect, 4559654)) {
            PatchProxy.accessDispatch(new Object[]{worksCount, jumpUrl, knbNavigator, celebrityId}, this, changeQuickRedirect, 4559654);
            return;
        }

        // The threshold is strict: a total of 7 shows the more button, 6 hides it.
        if (worksCount > 6) {
            binding.labelView.setVisibility(VISIBLE);
            binding.labelView.setOnClickListener(view -> openWorksMore(jumpUrl, celebrityId, knbNavigator, view));
        } else {
            binding.labelView.setVisibility(GONE);
        }
    }

    public final void bindCountLabel(int total, long celebrityId, KnbNavigator knbNavigator, String jumpUrl) {
        if (PatchProxy.isSupport(new Object[]{total, celebrityId, knbNavigator, jumpUrl}, this, changeQuickRedirect, 1699231)) {
            PatchProxy.accessDispatch(new Object[]{total, celebrityId, knbNavigator, jumpUrl}, this, changeQuickRedirect, 1699231);
            return;
        }

        // A total of 0 or less hides the whole row; 15 reads 共15部. String.valueOf hands
        // MessageFormat a string, so no number grouping applies and 1234 stays 1234 rather than
        // 1,234.
        if (total <= 0) {
            binding.linearLayout.setVisibility(View.GONE);
        } else {
            binding.textView.setText(MessageFormat.format("共{0}部", String.valueOf(total)));
            binding.linearLayout.setOnClickListener(view -> openWorksAll(jumpUrl, celebrityId, knbNavigator, view));
            binding.linearLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void bindWorkList(List<ActorWork> works, long celebrityId, KnbNavigator knbNavigator) {
        if (PatchProxy.isSupport(new Object[]{works, celebrityId, knbNavigator}, this, changeQuickRedirect, 13417539)) {
            PatchProxy.accessDispatch(new Object[]{works, celebrityId, knbNavigator}, this, changeQuickRedirect, 13417539);
            return;
        }

        // A new adapter is built on every bind. It is attached to the RecyclerView before setData
        // gives it the celebrity id, the works and the navigator.
        ActorWorkAdapter2 workAdapter = new ActorWorkAdapter2();
        binding.recyclerView.setAdapter(workAdapter);
        workAdapter.setData(celebrityId, works, knbNavigator);
    }
}
