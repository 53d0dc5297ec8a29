/*
 * Builds the expandable list of an actor's recent works, one inflated row per RecentMovie, and
 * later animates box-office values in place. bindMovies rebuilds all rows. It tags each name view
 * with the movie id and each box-office view with the shown mbox and value string, and records the
 * row in recentWorkViews. refreshMboxValues matches fresh data to those rows by the id tag and
 * passes each row whose mbox grew to animateMboxValue, which sets the increase badge and counts
 * the number up. Row clicks log a tracking event and open a detail page, and expanding the block
 * logs another event.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.utils.CollectionUtils;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.model.entities.actordetail.RecentMovie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;
import com.sankuai.moviepro.views.activities.movie.MovieDetailActivity;
import com.sankuai.moviepro.views.activities.wb.WbDetailActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.flowlayout.ExpandableFlowLayout;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.RichTextUtils;
import com.sankuai.moviepro.views.customviews.textview.DrawableTextSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Func0;

public class ActorDetailHeaderRecentWorks extends ExpandableFlowLayout {
    /**
     * Used at the top of each method: when PatchProxy.isSupport reports support for the method's
     * id, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the rows added by the latest bindMovies, in list order; refreshMboxValues walks only
     * these, so the list must be cleared whenever the children are removed.
     */
    public List<View> recentWorkViews;

    public ActorDetailHeaderRecentWorks(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6763181)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6763181);
        } else {
            this.recentWorkViews = new ArrayList();
        }
    }

    // Removes the first "{...}" segment, only when both braces are present
    public final String stripBraces(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // text must not be null. String.replace removes every copy of the first braced segment, not
        // just the first one: "a{x}b{x}" gives "ab", and "a{x}b{y}" gives "ab{y}".
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5939678) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5939678) : (!text.contains("{") || !text.contains("}")) ? text : text.replace(text.substring(text.indexOf('{'), text.indexOf('}') + 1), "");
    }

    /**
     * Used for rows without a box-office value: the full desc, braces included, goes to
     * RichTextUtils.setRichText, and the style is supplied lazily through a Func0 that calls
     * buildDescStyle with this same TextView. A null or empty desc becomes an empty string first.
     */
    public final void bindDesc(final TextView textView, final RecentMovie recentMovie) {
        Object[] objArr = {textView, recentMovie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12159304)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12159304);
        } else {
            RichTextUtils.setRichText(textView, TextUtils.isEmpty(recentMovie.desc) ? "" : recentMovie.desc, new Func0<Object>() {
                @Override
                public final Object call() {
                    return ActorDetailHeaderRecentWorks.buildDescStyle(textView);
                }
            });
        }
    }

    /**
     * Builds the span style for the rich description: 11dp text in the bundled regular font file,
     * colour resource R.color.kf, zero symmetric padding and a margin of 1.
     */
    public static Object buildDescStyle(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1199265) ? PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1199265) : DrawableTextSpan.DrawableTextSpanBuilder.create(textView.getContext()).setTextSize(DisplayUtils.dpToPx(11.0f)).setSymmetricPadding(0, 0).setMargin(1).setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf")).setTextColor(ContextCompat.getColor(textView.getContext(), R.color.kf)).build();
    }

    /**
     * textView shows the running value and badgeView the increase badge. value is the new display
     * value, unit the unit suffix, and increase the increase in mbox.
     */
    public final void animateMboxValue(final APTextView textView, APTextView badgeView, final String value, final String unit, long increase) {
        Object[] objArr = {textView, badgeView, value, unit, new Long(increase)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16178533)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16178533);
            return;
        }
        // The badge shows the increase, not the total: an increase of 500 becomes "+" followed by
        // MovieImageUtils.formatCount(500).
        badgeView.setText("+" + MovieImageUtils.formatCount(increase));
        // Animating translationY from 0 to 0 moves nothing; the 150 ms run only delays the number
        // animation, which starts from this animator's end listener.
        ObjectAnimator delay = ObjectAnimator.ofFloat(textView, "translationY", 0.0f, 0.0f);
        delay.setDuration(150L);
        delay.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Tag R.id.kn holds the value string last shown. Both it and value are parsed as
                // floats, so both must be plain numbers.
                String lastValue = (String) textView.getTag(R.id.kn);
                // Counts from the previous value to the new one over 250 ms, using a decimal
                // pattern built from the new value string and appending the unit.
                AnimUtils.animateTextNumberWithSuffix(textView, Float.parseFloat(lastValue), Float.parseFloat(value), 250L, MovieImageUtils.buildDecimalPattern(value), unit);
                // Storing the new string makes it the start value of the next count animation for
                // this row.
                textView.setTag(R.id.kn, value);
            }
        });
        // The badge is shown and hidden with a 0 delay, so it starts before the delayed number
        // animation.
        AnimUtils.showThenHide(badgeView, 0L);
        delay.start();
    }

    /**
     * celebrityId is logged as the celebrity id. Type 0 opens the movie detail page with "movieId". Any
     * other type opens WbDetailActivity with "seriesId".
     */
    public static void onMovieClick(int celebrityId, RecentMovie recentMovie, View view) {
        Object[] objArr = {new Integer(celebrityId), recentMovie, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10723578)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10723578);
            return;
        }
        // The click is logged before navigation, carrying both the celebrity id and the movie id.
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_igj1chgz_mc", "celebrity_id", celebrityId, "movie_id", recentMovie.id);
        Intent intent = new Intent();
        if (recentMovie.type == 0) {
            intent.setClass(view.getContext(), MovieDetailActivity.class);
            intent.putExtra("movieId", recentMovie.id);
        } else {
            intent.setClass(view.getContext(), WbDetailActivity.class);
            intent.putExtra("seriesId", recentMovie.id);
        }
        // The activity is started through IntentUtils.startActivitySafely with the clicked view's
        // context.
        IntentUtils.startActivitySafely(view.getContext(), intent);
    }

    /**
     * Logs a tracking event only when the block expands; collapsing records nothing.
     */
    public static void onExpandStateChanged(int celebrityId, boolean expanded) {
        Object[] objArr = {new Integer(celebrityId), new Byte(expanded ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16764114)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16764114);
        } else if (expanded) {
            EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_u6524msa_mc", "celebrity_id", celebrityId);
        }
    }

    /**
     * Animates box-office growth for rows that bindMovies already built. A null or empty list does
     * nothing, and no rows are added or removed here.
     */
    public void refreshMboxValues(List<RecentMovie> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7654133)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7654133);
        } else if (CollectionUtils.isEmpty(list)) {
        } else {
            // Indexes the fresh data by movie id; if two entries share an id, the later one wins.
            HashMap hashMap = new HashMap();
            for (RecentMovie recentMovie : list) {
                hashMap.put(Long.valueOf(recentMovie.id), recentMovie);
            }
            for (View view : this.recentWorkViews) {
                // The name view's untagged tag, set in bindMovies, holds the row's movie id as a
                // Long. A row whose id is absent from the new list stays unchanged.
                RecentMovie updated = (RecentMovie) hashMap.get(((Long) ((APTextView) view.findViewById(R.id.auz)).getTag()).longValue());
                if (updated != null) {
                    APTextView textView = (APTextView) view.findViewById(R.id.aur);
                    // R.id.km is set only on rows bound with a non-empty mboxValue, so rows whose
                    // box-office views are hidden are skipped.
                    if (textView.getTag(R.id.km) != null) {
                        long shownMbox = ((Long) textView.getTag(R.id.km)).longValue();
                        long newMbox = updated.mbox;
                        // Only growth is animated. With 1000 shown and 1500 new, the tag becomes
                        // 1500 and an increase of 500 is animated. An equal or smaller value
                        // leaves the row as it is.
                        if (newMbox - shownMbox > 0) {
                            // The tag is updated before the animation, so a later refresh compares
                            // against the new total.
                            textView.setTag(R.id.km, Long.valueOf(newMbox));
                            animateMboxValue(textView, (APTextView) view.findViewById(R.id.auf), updated.mboxValue, updated.mboxValueUnit, updated.mbox - shownMbox);
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty list hides the whole block. celebrityId is the celebrity id passed to click tracking.
     */
    public void bindMovies(@Nullable List<RecentMovie> list, final int celebrityId) {
        Object[] objArr = {list, new Integer(celebrityId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5853800)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5853800);
        } else if (CollectionUtils.isEmpty(list)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The expanded state is read before the children are removed and restored at the end,
            // so rebinding keeps an expanded block expanded.
            boolean wasExpanded = isExpanded();
            removeAllViews();
            // Cleared together with the children so that refreshMboxValues never reaches rows that
            // are no longer shown.
            this.recentWorkViews.clear();
            // The expand label counts the items beyond the default count: 7 movies with a default
            // count of 3 gives 4.
            setExpandText(String.format("更多 %s 部近期作品", Integer.valueOf(list.size() - getDefaultItemCount())));
            // The listener captures this call's celebrityId for expand tracking.
            setOnStateChangeListener(new ExpandableFlowLayout.OnStateChangeListener() {
                @Override
                public final void onStateChanged(boolean expanded) {
                    ActorDetailHeaderRecentWorks.onExpandStateChanged(celebrityId, expanded);
                }
            });
            for (int i = 0; i < list.size(); i++) {
                final RecentMovie recentMovie = list.get(i);
                View inflate = View.inflate(getContext(), R.layout.y1, null);
                TextView nameView = (APTextView) inflate.findViewById(R.id.auz);
                nameView.setText(recentMovie.name);
                // The movie id goes into this view's plain tag, with no key; refreshMboxValues
                // finds rows by it.
                nameView.setTag(Long.valueOf(recentMovie.id));
                ((APTextView) inflate.findViewById(R.id.av8)).setText(recentMovie.movieStatus);
                ((APTextView) inflate.findViewById(R.id.d5)).setText(recentMovie.dutyMovie);
                // Without a box-office value, the value and badge views are hidden and the
                // description is rendered as rich text.
                if (TextUtils.isEmpty(recentMovie.mboxValue)) {
                    inflate.findViewById(R.id.aur).setVisibility(View.GONE);
                    inflate.findViewById(R.id.auf).setVisibility(View.GONE);
                    // Width mode MATCH_CONSTRAINT_SPREAD (0) lets the description take all the
                    // width its constraints allow, since the value view is gone.
                    TextView descView = (APTextView) inflate.findViewById(R.id.auq);
                    ((ConstraintLayout.LayoutParams) descView.getLayoutParams()).matchConstraintDefaultWidth = 0;
                    bindDesc(descView, recentMovie);
                } else {
                    final TextView descTextView = (APTextView) inflate.findViewById(R.id.auq);
                    // Here the first braced segment is stripped and the rest is set as plain text.
                    // The next line's MATCH_CONSTRAINT_WRAP (1) sizes the description to its text,
                    // leaving room for the value view.
                    descTextView.setText(TextUtils.isEmpty(recentMovie.desc) ? "" : stripBraces(recentMovie.desc));
                    ((ConstraintLayout.LayoutParams) descTextView.getLayoutParams()).matchConstraintDefaultWidth = 1;
                    inflate.findViewById(R.id.auf).setVisibility(View.VISIBLE);
                    TextView mboxView = (APTextView) inflate.findViewById(R.id.aur);
                    mboxView.setVisibility(View.VISIBLE);
                    // The unit is appended only when present: value "1.2" with unit "M" shows
                    // "1.2M", and with no unit it shows "1.2".
                    mboxView.setText(recentMovie.mboxValue + (TextUtils.isEmpty(recentMovie.mboxValueUnit) ? "" : recentMovie.mboxValueUnit));
                    // These two tags feed refreshMboxValues: R.id.km holds the numeric mbox used
                    // to detect growth, and R.id.kn holds the value string the count animation
                    // starts from.
                    mboxView.setTag(R.id.km, Long.valueOf(recentMovie.mbox));
                    mboxView.setTag(R.id.kn, recentMovie.mboxValue);
                }
                ((RoundImageView) inflate.findViewById(R.id.av4)).setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(recentMovie.avatar, 35, 48)).loadImage();
                // Each row's listener captures its own RecentMovie, so a click opens that row's
                // movie or series.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ActorDetailHeaderRecentWorks.onMovieClick(celebrityId, recentMovie, view);
                    }
                });
                // The row is added to the flow layout and also kept in recentWorkViews for later
                // refreshes.
                addItemView(inflate);
                this.recentWorkViews.add(inflate);
            }
            if (wasExpanded) {
                expand();
            }
        }
    }
}
