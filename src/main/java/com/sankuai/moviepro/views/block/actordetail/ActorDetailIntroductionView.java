/*
 * Shows an actor's introduction card: the description flattened into one paragraph and, when the
 * actor has companies, the first company with its tag and a count. bindInfo hides the card when
 * there is no info or description and rewrites actorInfo.desc in place. It also sets two click
 * targets: the company row, which opens a link or a company dialog, and the whole card, which
 * opens the intro page. Both constructors reach initBinding, which inflates the layout and sets
 * the background and padding before any bind.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.MovieInfoBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;

import java.util.regex.Pattern;

public class ActorDetailIntroductionView extends ConstraintLayout {
    /**
     * Each method first calls PatchProxy.isSupport with its own id; when it reports support,
     * PatchProxy.accessDispatch runs instead of the method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieInfoBinding binding;

    public ActorDetailIntroductionView(Context context, AttributeSet attributeSet) {
        // Delegates with 0, so initBinding runs in the three-argument constructor.
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4313507)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4313507);
        }
    }

    public final void initBinding(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16657980)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16657980);
            return;
        }
        this.binding = MovieInfoBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.drawable.d8);
        // Pads 12dp on the left, top and right; the bottom padding is 0.
        setPadding(DensityUtils.dpToPx(12.0f), DensityUtils.dpToPx(12.0f), DensityUtils.dpToPx(12.0f), 0);
    }

    public void bindInfo(final ActorInfo actorInfo, final KnbNavigator knbNavigator) {
        Object[] objArr = {actorInfo, knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2206208)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2206208);
        } else if (actorInfo == null || TextUtils.isEmpty(actorInfo.desc)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // A newline followed by one or more blank or whitespace-only lines collapses to a
            // single "\r\n", and then every "\n" becomes a space. So "A\n\nB\nC" becomes
            // "A\r\nB\nC" and then "A\r B C". The result is written back into actorInfo, so the
            // caller's object changes too.
            actorInfo.desc = Pattern.compile("(\r?\n(\\s*\r?\n)+)").matcher(actorInfo.desc).replaceAll("\r\n");
            actorInfo.desc = actorInfo.desc.replaceAll("\n", " ");
            this.binding.labelText.setText(actorInfo.desc);
            // With no companies, every company view is hidden, and this branch sets no infoLayout
            // click listener.
            if (ListUtils.isEmpty(actorInfo.companyList)) {
                this.binding.titleText.setVisibility(View.GONE);
                this.binding.subtitleText.setVisibility(View.GONE);
                this.binding.rightText.setVisibility(View.GONE);
                this.binding.divider.setVisibility(View.GONE);
                this.binding.leftText.setVisibility(View.GONE);
                this.binding.iconTwo.setVisibility(View.GONE);
            } else {
                // Only the first company is shown; any others count only toward the "共N个" label.
                final ActorInfo.CompanyItemInfo companyItemInfo = actorInfo.companyList.get(0);
                this.binding.titleText.setText(companyItemInfo.company);
                this.binding.titleText.setVisibility(View.VISIBLE);
                this.binding.subtitleText.setVisibility(View.VISIBLE);
                this.binding.divider.setVisibility(View.VISIBLE);
                this.binding.iconTwo.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(companyItemInfo.tag)) {
                    this.binding.rightText.setVisibility(View.GONE);
                } else {
                    this.binding.rightText.setVisibility(View.VISIBLE);
                    this.binding.rightText.setText(companyItemInfo.tag);
                }
                final int size = actorInfo.companyList.size();
                // The count label appears only with two or more companies: 3 companies shows
                // "共3个".
                if (size > 1) {
                    this.binding.leftText.setVisibility(View.VISIBLE);
                    this.binding.leftText.setText("共" + size + "个");
                } else {
                    this.binding.leftText.setVisibility(View.GONE);
                }
                // The listener captures size, so with exactly one company a click opens that
                // company's link directly.
                this.binding.infoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ActorDetailIntroductionView.this.onCompanyClick(size, knbNavigator, companyItemInfo, actorInfo, view);
                    }
                });
            }
            // The whole card opens the intro page; the company row has its own listener, set
            // above.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActorDetailIntroductionView.this.onIntroClick(actorInfo, knbNavigator, view);
                }
            });
        }
    }

    /**
     * The click event is logged first. With one company (i is 1) the click opens its
     * proCompanyUrl. With more, a view event is logged and ActorCompanyDetailDialogFragment is
     * built from the whole actorInfo.
     */
    private void onCompanyClick(int i, KnbNavigator knbNavigator, ActorInfo.CompanyItemInfo companyItemInfo, ActorInfo actorInfo, View view) {
        Object[] objArr = {new Integer(i), knbNavigator, companyItemInfo, actorInfo, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12755035)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12755035);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_40j85tgk_mc");
        if (i == 1) {
            knbNavigator.openLink(view.getContext(), companyItemInfo.proCompanyUrl);
            return;
        }
        EventTracker.writeViewWithArgs("c_moviepro_d2yipzi5", "b_moviepro_no7viwef_mv");
        Context context = getContext();
        // The dialog needs the fragment manager of MovieActorDetailActivity; from any other
        // context nothing is shown, although both events have already been logged.
        if (!(context instanceof MovieActorDetailActivity)) {
            return;
        }
        ActorCompanyDetailDialogFragment.newInstance(actorInfo).show(((MovieActorDetailActivity) context).getSupportFragmentManager(), "ActorCompanyDetailDialogFragment");
    }

    private void onIntroClick(ActorInfo actorInfo, KnbNavigator knbNavigator, View view) {
        Object[] objArr = {actorInfo, knbNavigator, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15084332)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15084332);
            return;
        }
        // Navigation happens only when proIntroUrl is non-empty; the click is logged with the
        // actor id either way.
        if (!TextUtils.isEmpty(actorInfo.proIntroUrl)) {
            knbNavigator.openLink(getContext(), actorInfo.proIntroUrl);
        }
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_zrm1j9uq_mc", "celebrity_id", actorInfo.id);
    }

    public ActorDetailIntroductionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8135790)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8135790);
            return;
        }
        // initBinding is called only here; the two-argument constructor reaches it through
        // delegation.
        initBinding(context);
    }
}
