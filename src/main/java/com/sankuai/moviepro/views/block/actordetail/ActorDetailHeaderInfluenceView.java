/*
 * Renders an actor header block with two optional parts: a grid of up to four influence figures
 * and a rotating list of hot-search items, with a divider shown only when both exist. setData is
 * the entry point: it clears the per-data state, then fills the grid through showInfluence and the
 * rotating frame through showHotSearch. While the grid is built, the whole-net fans views are
 * stored in fields. The shown value, the raw count and the last animated text are kept in view
 * tags, which playFansCountAnimation and updateFansCount read and rewrite later.
 * animateNextHotSearch moves hotSearchIndex through the frame's children and, with repeat on,
 * calls itself again through the ItemAnimatorListener and RepeatAnimatorListener chain.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.ActorDetailHeaderInfluenceBinding;
import com.sankuai.moviepro.databinding.TextGridBinding;
import com.sankuai.moviepro.databinding.TripleTextBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorHotSearchDynamic;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluence;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluenceHotSearchWrap;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Iterator;
import java.util.List;

public class ActorDetailHeaderInfluenceView extends LinearLayout {
    /**
     * Set by initView during construction; isHotSearchVisible still checks it for null.
     */
    public ActorDetailHeaderInfluenceBinding binding;
    /**
     * Stored by setData from the wrapper and read by animateNextHotSearch and
     * hasMultipleHotSearch, which use it and its list without a null check.
     */
    public ActorHotSearchDynamic hotSearchDynamic;
    /**
     * Index of the frame child currently shown; setData resets it to 0 and each
     * animateNextHotSearch step raises it by one, up to the number of hot-search items.
     */
    public int hotSearchIndex;
    /**
     * Value view of the whole-net fans item, or null when the grid has no such item;
     * playFansCountAnimation and updateFansCount do nothing while it is null.
     */
    public APTextView fansCountView;
    public APTextView fansUnitView;
    /**
     * Set to the grid's label1 each time an influence grid is built; updateFansCount writes the
     * signed count change here.
     */
    public APTextView fansChangeView;
    /**
     * Checked by every method and constructor of this class: when PatchProxy.isSupport reports a
     * redirect for the call's arguments, accessDispatch runs in place of the body shown.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three-argument constructor, called with a default style of 0, has already inflated the
     * layout before this redirect check runs.
     */
    public ActorDetailHeaderInfluenceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2514179)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2514179);
        }
    }

    /**
     * Opens the first item's jump URL, whichever item the rotation is showing; showHotSearch
     * installs this only when that URL is non-empty.
     */
    private void openHotSearch(KnbNavigator knbNavigator, ActorHotSearchDynamic actorHotSearchDynamic, View view) {
        Object[] objArr = {knbNavigator, actorHotSearchDynamic, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16498642)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16498642);
        } else {
            knbNavigator.openUrl(getContext(), actorHotSearchDynamic.data.get(0).proJumpUrl);
        }
    }

    /**
     * Called from the three-argument constructor; inflates the layout with this view as its parent
     * and lays the children out vertically.
     */
    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9351292)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9351292);
            return;
        }
        this.binding = ActorDetailHeaderInfluenceBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Clears the index and the fans view references left by earlier data, so a grid without a
     * whole-net fans item leaves them null; hotSearchDynamic is not cleared here, but setData
     * overwrites it right after.
     */
    public final void resetState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13617070)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13617070);
            return;
        }
        this.hotSearchIndex = 0;
        this.fansCountView = null;
        this.fansChangeView = null;
        this.fansUnitView = null;
    }

    public final void showHotSearch(final ActorHotSearchDynamic actorHotSearchDynamic, int actorId, final KnbNavigator knbNavigator) {
        Object[] objArr = {actorHotSearchDynamic, new Integer(actorId), knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4463729)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4463729);
            return;
        }
        this.binding.innerContainer.setVisibility(View.VISIBLE);
        if (actorHotSearchDynamic != null && !ListUtils.isEmpty(actorHotSearchDynamic.data)) {
            // The whole container opens the first item's link, so when the first item has no link
            // the container gets no click listener, even if later items have one.
            if (!TextUtils.isEmpty(actorHotSearchDynamic.data.get(0).proJumpUrl)) {
                this.binding.innerContainer.setOnClickListener(view -> openHotSearch(knbNavigator, actorHotSearchDynamic, view));
            } else {
                this.binding.innerContainer.setOnClickListener(null);
            }
            // Drops the previous data's item views so that child indexes in the frame match
            // positions in the list again.
            this.binding.frame.removeAllViews();
            for (ActorHotSearchDynamic.Item item : actorHotSearchDynamic.data) {
                // indexOf returns the first equal element, so an item equal to the first one also
                // gets position 0 and starts fully opaque.
                addHotSearchItemView(item, actorHotSearchDynamic.data.indexOf(item));
            }
            // The first item is appended again after the last one for the rotation.
            if (actorHotSearchDynamic.data.size() > 1) {
                // With three items the frame holds four children, indexes 0 to 3, and index 3 is a
                // transparent copy of item 0 that the last rotation step brings in.
                addHotSearchItemView(actorHotSearchDynamic.data.get(0), actorHotSearchDynamic.data.size());
            }
        }
    }

    /**
     * setData calls this only when the list has more than two items, so the grid fills three or
     * four slots; items past the fourth are dropped.
     */
    public final void showInfluence(ActorInfluence actorInfluence) {
        Object[] objArr = {actorInfluence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8122135)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8122135);
            return;
        }
        this.binding.label.setVisibility(View.VISIBLE);
        this.binding.container.setVisibility(View.VISIBLE);
        // Removes the previous grid so that the id lookups below resolve to views of the new one.
        this.binding.container.removeAllViews();
        List<ActorInfluence.Item> items = actorInfluence.data;
        if (actorInfluence.data.size() > 4) {
            items = actorInfluence.data.subList(0, 4);
        }
        TextGridBinding gridBinding = TextGridBinding.inflate(LayoutInflater.from(getContext()));
        this.binding.container.addView(gridBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A three-item grid hides label5, label9 and label13; a four-item grid leaves them
        // visible.
        gridBinding.label5.setVisibility(items.size() == 3 ? View.GONE : View.VISIBLE);
        gridBinding.label9.setVisibility(items.size() == 3 ? View.GONE : View.VISIBLE);
        gridBinding.label13.setVisibility(items.size() == 3 ? View.GONE : View.VISIBLE);
        // Assigned before the loop, so the change label is set even when no item is the whole-net
        // fans one; updateFansCount still stops at the null fansCountView in that case.
        this.fansChangeView = gridBinding.label1;
        for (int i = 0; i < items.size(); i++) {
            ActorInfluence.Item item = items.get(i);
            // Slot i picks its title, value and unit ids from getTitleViewId, getFansViewId and
            // getUnitViewId; findViewById searches this whole view, including the grid just added.
            TextView textView = (APTextView) findViewById(getTitleViewId(i));
            String title = item.title;
            if (title == null) {
                title = "";
            }
            textView.setText(title);
            // For the whole-net fans item, the views are kept in fields and tag a2v (value text)
            // and tag a2t (raw count) are set for later animations and change calculations; if
            // several items qualify, the last one's views remain in the fields.
            if (item.isWholeNetFans()) {
                this.fansCountView = (APTextView) findViewById(getFansViewId(i));
                String value = item.value;
                if (value == null) {
                    value = "";
                }
                this.fansCountView.setText(value);
                APTextView countView = this.fansCountView;
                String tagValue = item.value;
                if (tagValue == null) {
                    tagValue = "";
                }
                countView.setTag(R.id.a2v, tagValue);
                this.fansCountView.setTag(R.id.a2t, Long.valueOf(item.num));
                APTextView unitView = (APTextView) findViewById(getUnitViewId(i));
                this.fansUnitView = unitView;
                String unit = item.valueUnit;
                if (unit == null) {
                    unit = "";
                }
                unitView.setText(unit);
            } else {
                APTextView valueView = (APTextView) findViewById(getFansViewId(i));
                String value = item.value;
                if (value == null) {
                    value = "";
                }
                valueView.setText(value);
                APTextView unitView = (APTextView) findViewById(getUnitViewId(i));
                String unit = item.valueUnit;
                if (unit == null) {
                    unit = "";
                }
                unitView.setText(unit);
            }
        }
    }

    /**
     * One rotation step. The current frame child slides out, and a 125 ms stage holds the next
     * child's translationY at -10 before ItemAnimatorListener takes over. With repeat set, that
     * listener chain starts the 2000 ms hold, and the hold's end calls this method again, so the
     * steps continue until the index reaches the last frame child.
     */
    public void animateNextHotSearch(boolean repeat) {
        Object[] objArr = {new Byte(repeat ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2058379)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2058379);
        } else if (this.binding.innerContainer.getVisibility() != View.GONE && this.hotSearchDynamic.data.size() > 1) {
            int currentIndex = this.hotSearchIndex;
            // hotSearchIndex can reach data.size(), the index of the appended copy of item 0, and
            // after that this check fails and further calls do nothing. Example with 3 items: the
            // steps go 0 to 1, 1 to 2, 2 to 3, then stop.
            if (currentIndex + 1 <= this.hotSearchDynamic.data.size()) {
                View currentChild = this.binding.frame.getChildAt(this.hotSearchIndex);
                int next = currentIndex + 1;
                this.hotSearchIndex = next;
                View nextChild = this.binding.frame.getChildAt(next);
                // Keeps the shown item for a while before rotating to the next one.
                ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(nextChild, "alpha", new float[]{1.0f, 1.0f});
                // This hold starts only when RepeatAnimatorListener starts it, and that listener
                // does so only when repeat is set.
                holdAnimator.setDuration(2000);
                holdAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (repeat) {
                            ActorDetailHeaderInfluenceView.this.animateNextHotSearch(true);
                        }
                    }
                });
                // Start and end values are equal, so this animator acts as a timed wait that fires
                // its listener, while it holds nextChild at translationY -10.
                ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(nextChild, "translationY", new float[]{-10.0f, -10.0f});
                slideAnimator.setDuration(125);
                slideAnimator.addListener(new ItemAnimatorListener(this, nextChild, repeat, holdAnimator));
                // The outgoing child's animation and the incoming child's wait start together.
                AnimUtils.slideDownFadeOut(currentChild).start();
                slideAnimator.start();
            }
        }
    }

    /**
     * Requires hotSearchDynamic and its list to be non-null, as they are after setData received
     * hot-search data.
     */
    public boolean hasMultipleHotSearch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 396130)) {
            return this.hotSearchDynamic.data.size() > 1;
        }
        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 396130)).booleanValue();
    }

    /**
     * False when the grid had no whole-net fans item, because resetState left the field null.
     */
    public boolean isFansCountVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13640604)) {
            APTextView countView = this.fansCountView;
            return countView != null && countView.getVisibility() == View.VISIBLE;
        }
        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13640604)).booleanValue();
    }

    /**
     * Safe to call before the binding exists; otherwise reports innerContainer's visibility as
     * setData or showHotSearch last set it.
     */
    public boolean isHotSearchVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4895993)) {
            ActorDetailHeaderInfluenceBinding headerBinding = this.binding;
            return headerBinding != null && headerBinding.innerContainer.getVisibility() == View.VISIBLE;
        }
        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4895993)).booleanValue();
    }

    /**
     * Counts the fans value up from 0 to the tagged value over 800 ms, using a decimal pattern
     * built from the same text. It then stores that text as a2w, which updateFansCount uses as its
     * start value. It does nothing without a fans view or with an empty value; a value that is not
     * a float string makes Float.parseFloat throw NumberFormatException.
     */
    public void playFansCountAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9933957)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9933957);
        } else if (this.fansCountView != null && !TextUtils.isEmpty((String) this.fansCountView.getTag(R.id.a2v))) {
            String valueText = (String) this.fansCountView.getTag(R.id.a2v);
            float value = Float.parseFloat(valueText);
            AnimUtils.animateTextNumberWithSuffix(this.fansCountView, 0.0f, value, 800L, MovieImageUtils.buildDecimalPattern(valueText), null);
            this.fansCountView.setTag(R.id.a2w, valueText);
        }
    }

    /**
     * Entry point for each data set; resetState runs first so that fans views from an earlier grid
     * are not reused. Influence counts only with more than two items, while hot search needs only
     * one. Example: 2 influence items and 1 hot-search item hide the label, the grid and the
     * divider, and show only the hot-search container.
     */
    public void setData(ActorInfluenceHotSearchWrap actorInfluenceHotSearchWrap, int actorId, KnbNavigator knbNavigator) {
        Object[] objArr = {actorInfluenceHotSearchWrap, new Integer(actorId), knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11342067)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11342067);
            return;
        }
        resetState();
        ActorInfluence actorInfluence = actorInfluenceHotSearchWrap.actorInfluence;
        this.hotSearchDynamic = actorInfluenceHotSearchWrap.actorHotSearchDynamic;
        boolean showDivider = true;
        boolean hasInfluence = actorInfluence != null && !ListUtils.isEmpty(actorInfluence.data) && actorInfluence.data.size() > 2;
        ActorHotSearchDynamic actorHotSearchDynamic = this.hotSearchDynamic;
        boolean hasHotSearch = actorHotSearchDynamic != null && !ListUtils.isEmpty(actorHotSearchDynamic.data);
        if (!hasInfluence && !hasHotSearch) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The divider separates the two parts, so it is shown only when both are present.
        if (!hasHotSearch || !hasInfluence) {
            showDivider = false;
        }
        this.binding.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        if (hasInfluence) {
            showInfluence(actorInfluence);
        } else {
            this.binding.container.setVisibility(View.GONE);
            this.binding.label.setVisibility(View.GONE);
        }
        if (hasHotSearch) {
            showHotSearch(this.hotSearchDynamic, actorId, knbNavigator);
        } else {
            this.binding.innerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the fans figure from new data. The first whole-net fans item replaces tags a2v and
     * a2t, and the old a2t count is used to compute the change. The end listener parses a2w as its
     * start value, so playFansCountAnimation or an earlier update must already have stored it.
     */
    public void updateFansCount(ActorInfluence actorInfluence) {
        Object[] objArr = {actorInfluence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16241964)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16241964);
        } else if (this.fansCountView != null && this.fansChangeView != null && actorInfluence != null && !ListUtils.isEmpty(actorInfluence.data)) {
            long oldNum = 0;
            long newNum = 0;
            Iterator<ActorInfluence.Item> it = actorInfluence.data.iterator();
            String unit = "";
            // Stops at the first whole-net fans item; when there is none, both counts stay 0 and
            // nothing is animated.
            while (it.hasNext()) {
                ActorInfluence.Item next = it.next();
                if (next.isWholeNetFans()) {
                    // a2t was set by showInfluence or by the previous update, so this is the count
                    // shown before this update.
                    oldNum = ((Long) this.fansCountView.getTag(R.id.a2t)).longValue();
                    APTextView countView = this.fansCountView;
                    String value = next.value;
                    if (value == null) {
                        value = "";
                    }
                    countView.setTag(R.id.a2v, value);
                    this.fansCountView.setTag(R.id.a2t, Long.valueOf(next.num));
                    newNum = next.num;
                    unit = next.valueUnit;
                    break;
                }
            }
            // Skipped when either count is 0 or the two are equal. Example: old 1200 and new 1500
            // give diff 300, red text and a + prefix; old 1500 and new 1200 give diff -300, blue
            // text and a - prefix followed by formatCount(-300).
            if (oldNum != 0 && newNum != 0 && newNum != oldNum) {
                APTextView changeView = this.fansChangeView;
                long diff = newNum - oldNum;
                changeView.setTextColor(Color.parseColor(diff > 0 ? "#FF4343" : "#3981FF"));
                this.fansChangeView.setText((diff > 0 ? "+" : "-") + MovieImageUtils.formatCount(diff));
                // A 150 ms animator that holds the unit's translationY at 0 serves as a delay.
                // When it ends, the count animates from the a2w text to the new a2v text over 250
                // ms and the new unit text is set.
                ObjectAnimator unitAnimator = ObjectAnimator.ofFloat(this.fansUnitView, "translationY", new float[]{0.0f, 0.0f});
                unitAnimator.setDuration(150);
                final String unitText = unit;
                unitAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        String tag = (String) ActorDetailHeaderInfluenceView.this.fansCountView.getTag(R.id.a2v);
                        String previousTag = (String) ActorDetailHeaderInfluenceView.this.fansCountView.getTag(R.id.a2w);
                        AnimUtils.animateTextNumberWithSuffix(ActorDetailHeaderInfluenceView.this.fansCountView, Float.parseFloat(previousTag), Float.parseFloat(tag), 250L, MovieImageUtils.buildDecimalPattern(tag), null);
                        // Storing the new text as a2w makes it the start value for the next
                        // update.
                        ActorDetailHeaderInfluenceView.this.fansCountView.setTag(R.id.a2w, tag);
                        if (ActorDetailHeaderInfluenceView.this.fansUnitView != null) {
                            ActorDetailHeaderInfluenceView.this.fansUnitView.setText(unitText);
                        }
                    }
                });
                // The change label goes through AnimUtils.showThenHide while the delay runs.
                AnimUtils.showThenHide(this.fansChangeView, 0L);
                unitAnimator.start();
            }
        }
    }

    /**
     * Each item view is added to the frame with MATCH_PARENT in both directions; only position 0
     * starts opaque, and the rest wait at alpha 0 for the rotation.
     */
    public final void addHotSearchItemView(ActorHotSearchDynamic.Item item, int position) {
        Object[] objArr = {item, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6502691)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6502691);
            return;
        }
        TripleTextBinding itemBinding = TripleTextBinding.inflate(LayoutInflater.from(getContext()));
        bindHotSearchItem(item, itemBinding);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        itemBinding.getRoot().setAlpha(position == 0 ? 1.0f : 0.0f);
        this.binding.frame.addView(itemBinding.getRoot(), layoutParams);
    }

    /**
     * The third text joins title with title2 when title2 is non-empty; the first text gets the
     * subtitle and the second the news time description.
     */
    public final void bindHotSearchItem(ActorHotSearchDynamic.Item item, TripleTextBinding itemBinding) {
        Object[] objArr = {item, itemBinding};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14962619)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14962619);
            return;
        }
        String title = item.title + (TextUtils.isEmpty(item.title2) ? "" : item.title2);
        itemBinding.thirdText.setText(title);
        itemBinding.firstText.setText(item.getSubtitle());
        itemBinding.secondText.setText(item.newsTimeDesc);
    }

    /**
     * Value view id for grid slots 0 to 3; any other slot gives -1, which showInfluence never asks
     * for since it caps items at four.
     */
    public final int getFansViewId(int slot) {
        Object[] objArr = {new Integer(slot)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3944909)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3944909)).intValue();
        } else if (slot == 0) {
            return R.id.dl;
        } else {
            if (slot == 1) {
                return R.id.dm;
            }
            if (slot == 2) {
                return R.id.dn;
            }
            if (slot != 3) {
                return -1;
            }
            return 2131296423;
        }
    }

    /**
     * Title view id for the same slots, with -1 outside 0 to 3.
     */
    public final int getTitleViewId(int slot) {
        Object[] objArr = {new Integer(slot)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10672859)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10672859)).intValue();
        } else if (slot == 0) {
            return R.id.dp;
        } else {
            if (slot == 1) {
                return R.id.dq;
            }
            if (slot == 2) {
                return R.id.dr;
            }
            if (slot != 3) {
                return -1;
            }
            return R.id.ds;
        }
    }

    /**
     * Unit view id for the same slots, with -1 outside 0 to 3.
     */
    public final int getUnitViewId(int slot) {
        Object[] objArr = {new Integer(slot)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 673872)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 673872)).intValue();
        } else if (slot == 0) {
            return R.id.dt;
        } else {
            if (slot == 1) {
                return R.id.du;
            }
            if (slot == 2) {
                return R.id.dv;
            }
            if (slot != 3) {
                return -1;
            }
            return R.id.dw;
        }
    }

    /**
     * Every construction path ends here: super sets up the LinearLayout, then initView inflates
     * the layout unless the call was redirected.
     */
    public ActorDetailHeaderInfluenceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12501483)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12501483);
            return;
        }
        initView(context);
    }
}
