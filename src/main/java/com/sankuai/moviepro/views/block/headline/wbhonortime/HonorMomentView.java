/*
 * Fills a rounded card with a movie's award record and honor list and handles the card's clicks.
 * bind stores the moment, movie id and followee type in fields, resets the expand state, and hides
 * the card when neither section has data; otherwise bindAwards and bindHonors each fill or hide
 * their own section. bindHonors builds rows of two through addHonorRow, shows up to four honors,
 * and puts the rest in a hidden container that toggleExpand shows and hides using the shared
 * expanded flag. The click handlers read the fields set by bind for tracking, link opening and
 * sharing. Every method and constructor first asks PatchProxy and, when it reports support, hands
 * the call to accessDispatch and skips its own body.
 */
package com.sankuai.moviepro.views.block.headline.wbhonortime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.headline.HonorMoment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.movie.MoviePolymerizeActivity;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.fragments.moviedetailachievement.share.ShareMoment;

public class HonorMomentView extends ConstraintLayout {
    /**
     * Checked by PatchProxy.isSupport at the start of every method below; when it is set and
     * supports a method, that method's body is replaced by PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageLoader imageLoader;
    public KnbNavigator knbHelper;
    /**
     * Set only by bind and read by onShareClick, so it stays null until bind has run at least
     * once.
     */
    public HonorMoment moment;
    public long movieId;
    public int followeeType;

    /**
     * True while the extra honor rows are shown; bind resets it to false, and bindHonors hides the
     * extra container, so the flag and the visible state start out matching.
     */
    public boolean expanded;

    /**
     * Chains through the two-argument constructor to the three-argument one, where the setup
     * happens; the PatchProxy check here runs only after that setup.
     */
    public HonorMomentView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8236866)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8236866);
        }
    }

    public HonorMomentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9421612)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9421612);
        }
    }

    /**
     * The single place that does the real setup: it gets the navigator and image loader, then
     * inflates the layout through initView, so every constructor path ends up here.
     */
    public HonorMomentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6983782)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6983782);
        } else {
            knbHelper = KnbNavigator.getInstance();
            expanded = false;
            imageLoader = (ImageLoader) ProviderLoader.getService(context, ImageLoader.class);
            initView();
        }
    }

    public final void initView() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5567331)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5567331);
        } else {
            // Inflates with this view as root, so the layout's children become direct children and
            // the findViewById calls below and in the bind methods can resolve them.
            inflate(getContext(), R.layout.fn, this);

            // A top-to-bottom gradient with a 15dp corner radius, built from two color resources.
            this.setBackground(DrawableUtils.createGradientDrawable(getContext(),
                    GradientDrawable.Orientation.TOP_BOTTOM, DensityUtils.dp(15), R.color.hi, R.color.fv));

            // Uses LinearLayout params with 10dp side margins, so the margins take effect only
            // when the parent is a LinearLayout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = DensityUtils.dp(10);
            lp.rightMargin = DensityUtils.dp(10);
            this.setPadding(0, 0, 0, DensityUtils.dp(10));
            this.setLayoutParams(lp);

            // Clicks on the card's own background go to the static handler; child views with their
            // own listeners still get their clicks.
            this.setOnClickListener(HonorMomentView::onRootClick);

            findViewById(R.id.ag1).setOnClickListener(this::onShareClick);
        }
    }

    /**
     * Can be called again to rebind the same view; each call overwrites the fields and rebuilds
     * both sections from scratch.
     */
    public void bind(HonorMoment moment, long movieId, int followeeType) {
        Object[] objArr = {moment, Long.valueOf(movieId), Integer.valueOf(followeeType)};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 684709)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 684709);
        } else {
            this.moment = moment;
            this.movieId = movieId;
            this.followeeType = followeeType;
            expanded = false;

            // The card is hidden only when there is no moment or both sections are null; if either
            // section exists the card shows, and the null section is hidden by its own bind
            // method.
            if (moment == null || (moment.awardRecord == null && moment.honor == null)) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                bindAwards(moment.awardRecord);
                bindHonors(moment.honor);
            }
        }
    }

    // Consumes clicks on the card so they do not reach the views behind it
    public static void onRootClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 9194653)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 9194653);
        }
    }

    /**
     * A null record hides the title and award block. Otherwise it shows up to three awards, each
     * with a gradient-tinted value, and makes the whole block open the record's link.
     */
    public final void bindAwards(HonorMoment.AwardRecord awardRecord) {
        Object[] objArr = {awardRecord};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12471554)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12471554);
        } else {
            TextView titleText = findViewById(R.id.bub);
            ConstraintLayout awardLayout = findViewById(R.id.p_);

            if (awardRecord == null) {
                titleText.setVisibility(GONE);
                awardLayout.setVisibility(GONE);
            } else {
                titleText.setVisibility(VISIBLE);
                awardLayout.setVisibility(VISIBLE);
                // One vertical gradient from y=0 to y=sp(13), clamped beyond that, is shared by
                // every value text so all of them get the same top-to-bottom tint.
                int[] normalColor = {Color.parseColor("#FFEECB"), Color.parseColor("#FFC46A")};
                float[] positions = {0f, 1f};
                LinearGradient linearGradient = new LinearGradient(0, 0, 0, DensityUtils.sp(13)
                        , normalColor, positions, Shader.TileMode.CLAMP);
                // Picks the background from the total award count, not from the rows shown: 1 and
                // 2 have their own drawable, and 0 or anything above 2 falls to the default, so 5
                // awards use the same background as 3.
                switch (awardRecord.awardList.size()) {
                    case 1:
                        awardLayout.setBackgroundResource(R.drawable.acl);
                        break;
                    case 2:
                        awardLayout.setBackgroundResource(R.drawable.acm);
                        break;
                    default:
                        awardLayout.setBackgroundResource(R.drawable.acn);
                        break;
                }

                titleText.setText(awardRecord.title);
                LinearLayout awardContainer = awardLayout.findViewById(R.id.al2);
                awardContainer.removeAllViews();
                boolean first = true;
                // At most three rows are added; with 5 awards, i runs 0, 1, 2 and the last two
                // awards are never shown.
                for (int i = 0; i < Math.min(awardRecord.awardList.size(), 3); i++) {
                    View item = ViewGroup.inflate(getContext(), R.layout.fl, null);
                    TextView nameText = item.findViewById(R.id.bu7);
                    TextView valueText = item.findViewById(R.id.bua);
                    nameText.setText(awardRecord.awardList.get(i).awardName);
                    valueText.setText(awardRecord.awardList.get(i).awardNumDesc);
                    // The typeface is loaded again for every row.
                    valueText.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_bold.otf"));
                    valueText.getPaint().setShader(linearGradient);
                    valueText.invalidate();

                    awardContainer.addView(item);

                    // The item was inflated without a parent, so it has no params until addView
                    // gives it LinearLayout ones; this cast relies on that and must stay after
                    // addView. Every row after the first gets a 5dp top gap.
                    if (!first) {
                        ((LinearLayout.LayoutParams) item.getLayoutParams()).topMargin = DensityUtils.dp(5);
                    } else {
                        first = false;
                    }
                }

                // The lambda captures this call's awardRecord, so a later bind replaces the
                // listener along with the record.
                awardLayout.setOnClickListener((view) -> onAwardClick(awardRecord, view));
            }
        }
    }

    /**
     * Sends click tracking with the movie id and followee type stored by bind, then opens the
     * record's jump URL.
     */
    private void onAwardClick(HonorMoment.AwardRecord awardRecord, View view) {
        Object[] objArr = {awardRecord, view};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9346685)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9346685);
        } else {
            EventTracker.trackClick("c_moviepro_bvzyooz4", "b_moviepro_mrw3mdz5_mc",
                    "movie_id", movieId,
                    "followee_type", followeeType);

            knbHelper.openLink(view.getContext(), awardRecord.jumpUrl);
        }
    }

    /**
     * A null honor hides the section and its expander. Otherwise the first four honors go two per
     * row into the main container, and any further honors go into the expand container, which
     * starts hidden.
     */
    public final void bindHonors(HonorMoment.Honor honorMoment) {
        Object[] objArr = {honorMoment};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5560496)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5560496);
        } else {
            TextView titleText = findViewById(R.id.bzn);
            LinearLayout honorContainer = findViewById(R.id.an3);
            LinearLayout honorExpandContainer = findViewById(R.id.an4);
            // Hidden again on every bind, matching bind's reset of expanded to false.
            honorExpandContainer.setVisibility(GONE);
            LinearLayout showMoreLayout = findViewById(R.id.amu);

            if (honorMoment == null) {
                titleText.setVisibility(GONE);
                honorContainer.setVisibility(GONE);
                showMoreLayout.setVisibility(GONE);
                // With no expander row the card keeps a 10dp bottom padding.
                setPadding(0, 0, 0, DensityUtils.dp(10));
            } else {
                titleText.setVisibility(VISIBLE);
                honorContainer.setVisibility(VISIBLE);
                titleText.setText(honorMoment.title);
                honorContainer.removeAllViews();
                honorExpandContainer.removeAllViews();
                APTextView showMoreTxt = findViewById(R.id.byc);
                ImageView showMoreIcon = findViewById(R.id.adx);

                // Steps two at a time over at most four items; with 3 honors it builds row (0,1)
                // and then row (2, null), since index 3 does not exist.
                for (int i = 0; i < Math.min(honorMoment.honorList.size(), 4); i += 2) {
                    HonorMoment.Honor.HonorItem first = honorMoment.honorList.get(i);
                    HonorMoment.Honor.HonorItem second = (i + 1) < honorMoment.honorList.size() ?
                            honorMoment.honorList.get(i + 1) : null;
                    addHonorRow(first, second, honorContainer);
                }

                // Exactly four or fewer honors fit in the main rows, so the expander is hidden and
                // the bottom padding stays 10dp.
                if (honorMoment.honorList.size() <= 4) {
                    showMoreLayout.setVisibility(GONE);
                    setPadding(0, 0, 0, DensityUtils.dp(10));
                } else {
                    showMoreLayout.setVisibility(VISIBLE);
                    setPadding(0, 0, 0, DensityUtils.dp(2));
                    // The label ends with the count of hidden honors; with 7 honors it reads 3.
                    showMoreTxt.setText("展开更多" + (honorMoment.honorList.size() - 4) + "项");
                    showMoreIcon.setImageResource(R.drawable.wx);

                    // Pairs the overflow from index 4 on; with 7 honors it builds rows (4,5) and
                    // (6, null).
                    for (int i = 4; i < honorMoment.honorList.size(); i += 2) {
                        HonorMoment.Honor.HonorItem first = honorMoment.honorList.get(i);
                        HonorMoment.Honor.HonorItem second = (i + 1) < honorMoment.honorList.size() ?
                                honorMoment.honorList.get(i + 1) : null;
                        addHonorRow(first, second, honorExpandContainer);
                    }

                    // The lambda captures this bind's views and honor object, so toggleExpand
                    // always works on the rows and count built here.
                    showMoreLayout.setOnClickListener((v) -> toggleExpand(honorExpandContainer, showMoreTxt,
                            honorMoment, showMoreIcon, v));
                }
            }
        }
    }

    /**
     * Flips between the collapsed and expanded states. Each step reads expanded before it is
     * flipped at the end, so a true value means the user is collapsing.
     */
    private void toggleExpand(LinearLayout honorExpandContainer, APTextView showMoreTxt,
                              HonorMoment.Honor honorMoment, ImageView showMoreIcon, View clickedView) {
        Object[] objArr = {honorExpandContainer, showMoreTxt, honorMoment, showMoreIcon, clickedView};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10247672)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10247672);
        } else {
            // Expanding shows the container, sets the collapse label and swaps the icon;
            // collapsing restores the expand label with the hidden count and the first icon.
            honorExpandContainer.setVisibility(expanded ? GONE : VISIBLE);
            showMoreTxt.setText(expanded ? "展开更多" + (honorMoment.honorList.size() - 4) + "项"
                    : "收起");
            showMoreIcon.setImageResource(expanded ? R.drawable.wx
                    : R.drawable.xa);

            // When collapsing, scroll the page header back to the top
            if (expanded) {
                Context c = getContext();
                if (c instanceof MoviePolymerizeActivity) {
                    StayOffsetHeader header = ((MoviePolymerizeActivity)c).getHeader();
                    if (header != null) {
                        header.scrollTo(0,0);
                    }
                }
            }
            // Flipped only after the view updates and header scroll, which all depend on the old
            // value.
            expanded = !expanded;

            EventTracker.trackClick("c_moviepro_bvzyooz4", "b_moviepro_wzxj9yz0_mc",
                    "movie_id", movieId,
                    "followee_type", followeeType);
        }
    }

    /**
     * Inflates one row holding two honor cells and appends it to the given container at full
     * width; when second is null the right cell is made INVISIBLE instead of GONE, so the left
     * cell keeps its half-width position.
     */
    public final void addHonorRow(HonorMoment.Honor.HonorItem first, @Nullable HonorMoment.Honor.HonorItem second,
                             LinearLayout honorContainer) {
        Object[] objArr = {first, second, honorContainer};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6525481)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6525481);
        } else {
            View item = ViewGroup.inflate(getContext(), R.layout.fm, null);
            TextView honorNameTxt = item.findViewById(R.id.bvr);
            honorNameTxt.setText(first.honorName);
            TextView dateTxt = item.findViewById(R.id.bvq);
            dateTxt.setText(first.timeDesc);
            ImageView iconImg = item.findViewById(R.id.ad5);

            // The image loader is given the item's honorDesc as the source for the icon.
            imageLoader.load(iconImg, first.honorDesc, false);

            if (second == null) {
                item.findViewById(R.id.pi).setVisibility(INVISIBLE);
            } else {
                item.findViewById(R.id.pi).setVisibility(VISIBLE);
                TextView honorNameTxt2 = item.findViewById(R.id.bvt);
                honorNameTxt2.setText(second.honorName);
                TextView dateTxt2 = item.findViewById(R.id.bvs);
                dateTxt2.setText(second.timeDesc);
                ImageView iconImg2 = item.findViewById(R.id.ad6);

                imageLoader.load(iconImg2, second.honorDesc, false);
            }

            // Explicit full-width params are passed to addView because the row was inflated
            // without a parent and has none of its own.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            honorContainer.addView(item, lp);
        }
    }

    /**
     * Shows a toast when there is no network. Otherwise it tracks the click and starts the share
     * image activity with the bound moment serialized to JSON.
     */
    private void onShareClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11478501)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11478501);
        } else {
            if (!MovieProUtils.isNetworkConnected()) {
                ToastUtils.showToast(getContext(), R.string.a_v);
            } else {
                EventTracker.trackClick("c_moviepro_bvzyooz4", "b_moviepro_lcuk28jy_mc");

                Intent intent = new Intent(v.getContext(), ShareFragmentToImageActivity.class);
                Bundle bundle = new Bundle();
                // The type value 13 goes in the bundle next to the JSON data under fixed keys, so
                // the receiving activity must read the same keys.
                bundle.putInt("share_fragment_type", 13);

                // Reads the field set by bind; before any bind, moment is still null here.
                ShareMoment shareMoment = ShareMoment.fromMoment(moment);

                bundle.putString("share_data_gson", new Gson().toJson(shareMoment));
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }
        }
    }
}
