/*
 * Builds a box-office summary card as a FrameLayout: a header is inflated once, then each bind
 * appends rows of index cells, dividers and a predicted-box or re-release footer to a vertical
 * container. bindDetail is the entry point. It removes the views it added last time, which are
 * tracked in addedViews, then calls setReleaseLabel, addBoxLists and addPredictBox in that order.
 * Per-title maps outlive each bind, so a rebind can count values up from the previous figures and
 * animate only badge images whose URL changed.
 */
package com.sankuai.moviepro.views.block.detail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BoxDetail;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BoxList;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MajorIndex;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PredictBox;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.ReReleaseSumBox;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.NumberAnimator;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Until the caller assigns jumpHandler, every link click here does nothing. movieId stays 0 in
 * logged events until setMovieId runs.
 */
public class MovieBoxView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed badge height in pixels for images next to index titles; loadIndexImage derives the
     * width from it.
     */
    public static final int imageSize = DensityUtils.dp2px(14);
    public ImageView tipIcon;
    public LinearLayout tipLayout;
    public LinearLayout container;
    public APTextView releaseLabel;
    public RelativeLayout clickArea;

    /**
     * Views this class appended to container during the last bind. bindDetail removes exactly
     * these before rebuilding, so the inflated header, which is never listed here, survives every
     * rebind.
     */
    public List<View> addedViews = new ArrayList<>();
    /**
     * Opens jump URLs. While it is null, clicks on the header, rows and footer neither open links
     * nor log.
     */
    public KnbNavigator jumpHandler;

    /**
     * Width weights for the four cells of an index row, summing to 1.0. The major cell gets 0.28
     * of the row, e.g. 280 px of a 1000 px row, and each of the other three gets 240 px.
     */
    public float[] weights = new float[]{0.28f, 0.24f, 0.24f, 0.24f};
    /**
     * Last bound display text per index title. updateValueText reads it before fillIndexRow
     * overwrites it, so it serves as the starting point for the count-up.
     */
    public Map<String, String> valueDescMap = new HashMap<>();
    /**
     * Last bound numeric value per title, used to compute the "+n" increment shown on the next
     * bind.
     */
    public Map<String, Long> valueMap = new HashMap<>();
    /**
     * One badge image per title, created on first need and added directly to this FrameLayout
     * rather than to container. Rebinds therefore reuse it and never remove it.
     */
    public Map<String, RoundImageView> imageViewMap = new HashMap<>();
    /**
     * URL last loaded into each title's badge; a different new URL triggers the entry animation.
     */
    public Map<String, String> imageUrlMap = new HashMap<>();
    /**
     * Tip text from the last bind that did not skip tips; null or empty makes showTip return
     * false.
     */
    public String tipText;
    public long movieId;
    /**
     * Held only for callers through the getter and setter; nothing else in this class reads it.
     */
    public BoxDetail nextAnimationData;

    public MovieBoxView(Context context) {
        super(context);
        // Most methods open with this PatchProxy check: when isSupport is true, the call goes to
        // accessDispatch and the local body is skipped. Here super has already run, so a
        // dispatched call also skips initViews.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8437237)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8437237);
            return;
        }
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1838720)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1838720);
            return;
        }

        // The background, the side and bottom margins and the small bottom padding are set once
        // here; bindDetail never changes them.
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.d8));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dp2px(10);
        layoutParams.rightMargin = DensityUtils.dp2px(10);
        layoutParams.bottomMargin = DensityUtils.dp2px(5);
        setPadding(0, 0, 0, DensityUtils.dp2px(2));
        setLayoutParams(layoutParams);

        container = new LinearLayout(getContext());
        // Inflating with container as root attaches the header layout to container and returns
        // container, so the lookups below search the attached header. The header stays as
        // container's first child, and rows are appended after it.
        View view = inflate(getContext(), R.layout.yp, container);
        releaseLabel = view.findViewById(R.id.wq);
        clickArea = view.findViewById(R.id.a7w);
        tipIcon = view.findViewById(R.id.bo_);
        tipLayout = view.findViewById(R.id.ap_);
        container.setOrientation(LinearLayout.VERTICAL);

        // bindDetail switches tip taps on or off through setClickable, depending on whether tip
        // text exists.
        tipLayout.setOnClickListener(this::onTipClick);
        addView(container);
    }

    /**
     * Rebuilds the card from boxDetail. With skipTip true, tipText, the icon and clickability keep
     * whatever the previous bind left, so showTip can still show an older tip.
     */
    public void bindDetail(BoxDetail boxDetail, boolean skipTip) {
        if (PatchProxy.isSupport(new Object[]{boxDetail, new Byte(skipTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12216056)) {
            PatchProxy.accessDispatch(new Object[]{boxDetail, new Byte(skipTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12216056);
            return;
        }
        // A null detail hides the whole view; a later bind with data makes it visible again.
        if (boxDetail == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (!skipTip) {
            if (!TextUtils.isEmpty(boxDetail.tips)) {
                tipText = boxDetail.tips;
                tipIcon.setVisibility(VISIBLE);
                tipLayout.setClickable(true);
            } else {
                tipText = null;
                tipIcon.setVisibility(GONE);
                tipLayout.setClickable(false);
            }

        }

        // Removes only the views this class added last time, then clears the list. Without this,
        // every rebind would stack another set of rows below the old ones.
        if (!ListUtils.isEmpty(addedViews)) {
            for (int i = 0; i < addedViews.size(); i++) {
                if (container != null) {
                    container.removeView(addedViews.get(i));
                }
            }
        }
        addedViews.clear();

        String jumpUrl = boxDetail.jumpUrl;
        // jumpUrl is captured per bind, so the header click opens the latest bind's URL; the click
        // is logged before the link opens.
        clickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpHandler != null) {
                    EventTracker.writeClickWithArgs(getCid(), "b_moviepro_m2t6xtne_mc", "movie_id", movieId);
                    jumpHandler.openLink(getContext(), jumpUrl);
                }
            }
        });

        // Rows and then the footer are appended to container in this sequence, so any footer
        // always ends up last.
        setReleaseLabel(boxDetail.releaseStatusTag);
        addBoxLists(boxDetail.list);
        addPredictBox(boxDetail.predictBox, boxDetail.reReleaseSumBox);
    }

    /**
     * Returns false when there is no tip text. Otherwise the popup is posted to tipIcon's queue,
     * so it is anchored after the icon has been laid out, and it dismisses itself after five
     * seconds. True only means one was scheduled.
     */
    public boolean showTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15839222)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15839222);
        }
        if (TextUtils.isEmpty(tipText)) {
            return false;
        } else {
            tipIcon.post(() -> showTipTimed());
            return true;
        }
    }

    public BoxDetail getNextAnimationData() {
        return nextAnimationData;
    }

    /**
     * An empty or null tag hides the label instead of leaving blank space.
     */
    private void setReleaseLabel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 6780821)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 6780821);
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            releaseLabel.setVisibility(VISIBLE);
            releaseLabel.setText(text);
            releaseLabel.setTextColor(getResources().getColor(R.color.ko));
        } else {
            releaseLabel.setVisibility(GONE);
        }
    }

    /**
     * Appends one 37dp row per BoxList, with a divider between consecutive rows but none after the
     * last: three lists give three rows and two dividers. Every row and divider is recorded in
     * addedViews for removal on the next bind. A null or empty list adds nothing.
     */
    public final void addBoxLists(List<BoxList> boxLists) {
        if (PatchProxy.isSupport(new Object[]{boxLists}, this, changeQuickRedirect, 5587741)) {
            PatchProxy.accessDispatch(new Object[]{boxLists}, this, changeQuickRedirect, 5587741);
            return;
        }
        if (ListUtils.isEmpty(boxLists)) {
            return;
        }
        for (int i = 0; i < boxLists.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setClipChildren(false);
            linearLayout.setClipToPadding(false);
            linearLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(37));
            linearLayout.setLayoutParams(p);
            // The params object is already attached above, so setting margins on it still applies:
            // the first row gets only a bottom margin, and later rows get 10dp above and below.
            if (i == 0) {
                p.setMargins(0, 0, 0, DensityUtils.dp2px(10));
            } else {
                p.setMargins(0, DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10));
            }
            String jumpUrl = boxLists.get(i).jumpurl;
            // Unlike the header handler, this one opens the link before logging the click.
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpHandler != null) {
                        jumpHandler.openLink(getContext(), jumpUrl);
                        EventTracker.writeClickWithArgs(getCid(), "b_moviepro_m2t6xtne_mc", "movie_id", movieId);
                    }
                }
            });
            fillIndexRow(linearLayout, boxLists.get(i));
            if (container != null) {
                container.addView(linearLayout);
            }
            addedViews.add(linearLayout);

            if (i != boxLists.size() - 1) {
                View line = createDivider(true);
                addedViews.add(line);
                if (container != null) {
                    container.addView(line);
                }
            }

        }
    }

    /**
     * Builds a 0.5dp full-width line; with needMargin it is inset 12dp on each side.
     */
    public final View createDivider(boolean needMargin) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2576545)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Byte(needMargin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2576545);
        }
        View line = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f));
        if (needMargin) {
            params.leftMargin = DensityUtils.dp2px(12);
            params.rightMargin = DensityUtils.dp2px(12);
        }
        line.setLayoutParams(params);
        line.setBackgroundColor(Color.parseColor("#0DFFFFFF"));
        return line;
    }

    /**
     * A 2dp-wide, 36dp-tall drawable placed right after a row's first cell to set the major index
     * apart from the minor ones.
     */
    public final View createSeparator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16595910)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16595910);
        }
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(2), DensityUtils.dp2px(36));
        view.setLayoutParams(params);
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ahy));
        return view;
    }

    /**
     * Fills one row: the major index, if any, comes first, then the minor indexes, padded with
     * empty MajorIndex entries up to four cells. A major index with one minor, for example, gives
     * two real cells and two blank ones. When both are missing, the row is hidden, but the caller
     * still adds it.
     */
    public final void fillIndexRow(LinearLayout linearLayout, BoxList boxList) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, boxList}, this, changeQuickRedirect, 6404856)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, boxList}, this, changeQuickRedirect, 6404856);
            return;
        }
        if (ListUtils.isEmpty(boxList.minorIndexList) && boxList.majorIndex == null) {
            linearLayout.setVisibility(GONE);
            return;
        }

        List<MajorIndex> allList = new ArrayList<>();
        linearLayout.setVisibility(VISIBLE);

        if (boxList.majorIndex != null) {
            allList.add(0, boxList.majorIndex);
        }
        if (!ListUtils.isEmpty(boxList.minorIndexList)) {
            allList.addAll(boxList.minorIndexList);
        }
        // Padding guarantees at least four cells, so each of the first four takes its share from
        // weights.
        if (allList.size() < 4) {
            int append = 4 - allList.size();
            for (int start = 0; start < append; start++) {
                allList.add(new MajorIndex());
            }
        }

        for (int i = 0; i < allList.size(); i++) {
            View view = View.inflate(getContext(), R.layout.yo, null);
            view.setPadding(DensityUtils.dp2px(12), 0, 0, 0);
            TextView title = view.findViewById(R.id.title);
            TextView change = view.findViewById(R.id.bbj);
            title.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            APTextView apTextView = view.findViewById(R.id.sx);
            apTextView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            // The first cell holds the major index, shown larger (15 versus 12) with a smaller top
            // margin (6dp versus 8dp).
            if (i == 0) {
                apTextView.setTextSize(15);
                ((ConstraintLayout.LayoutParams) apTextView.getLayoutParams()).setMargins(0, DensityUtils.dp2px(6), 0, 0);
            } else {
                apTextView.setTextSize(12);
                ((ConstraintLayout.LayoutParams) apTextView.getLayoutParams()).setMargins(0, DensityUtils.dp2px(8), 0, 0);
            }

            MajorIndex index = allList.get(i);
            title.setText(index.title);
            // needRun counts from 0 up to the parsed valueDesc over 800 ms, formatted with a
            // pattern built from valueDesc so the decimals match. If valueDesc is not a number,
            // only "--" is written; any other text leaves the value view as inflated.
            if (index.needRun) {
                try {
                    float endVal = Float.parseFloat(index.valueDesc);
                    NumberAnimator.createNumberAnimator(apTextView, 0, endVal, 800, MovieImageUtils.buildDecimalPattern(index.valueDesc), null, null);
                } catch (NumberFormatException e) {
                    if (TextUtils.equals(index.valueDesc, "--")) {
                        apTextView.setText(index.valueDesc);
                    }
                }
            } else if (index.needUp) {
                // needUp compares against the previous bind's figures. It must run before valueMap
                // and valueDescMap are overwritten below, or it would compare the value with
                // itself.
                updateValueText(apTextView, change, index);
            } else {
                apTextView.setText(index.valueDesc);
            }

            // The badge is positioned in a post, so the title has been laid out and has a screen
            // position and size. A new image view starts hidden, and its creation for a title is
            // logged as a view event.
            if (!TextUtils.isEmpty(index.imageUrl)) {
                RoundImageView imageView = imageViewMap.get(index.title);
                if (imageView == null) {
                    imageView = new RoundImageView(getContext());
                    imageViewMap.put(index.title, imageView);
                    imageView.setVisibility(GONE);
                    addView(imageView);
                    EventTracker.writeViewWithArgs(getCid(), "b_moviepro_yl6bl0v6_mv", "movie_id", movieId);
                }
                RoundImageView finalImageView = imageView;
                title.post(() -> alignImageView(title, finalImageView, index));
            } else {
                // An entry without an image hides that title's existing badge instead of removing
                // it, so a later bind can show it again.
                RoundImageView imageView = imageViewMap.get(index.title);
                if (imageView != null) {
                    imageView.setVisibility(GONE);
                }
            }

            // Stores this bind's figures for the next comparison in updateValueText.
            valueMap.put(index.title, index.value);
            valueDescMap.put(index.title, index.valueDesc);

            ((APTextView) view.findViewById(R.id.t2)).setText(index.unitDesc);
            linearLayout.addView(view);

            // The layout params exist only after addView, so width and weight are set on them
            // here; a zero width lets the weight decide the cell size.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = 0;
            params.weight = weights[i];

            // The separator goes after the first cell, before the three minor cells.
            if (i == 0) {
                View separator = createSeparator();
                linearLayout.addView(separator);
            }
        }
    }

    /**
     * Shows the new valueDesc, counting up from the previous bind's text when both are numbers and
     * the new one is larger. Example: previous "12.5", new "13.1": the view shows "12.5" at once,
     * then 150 ms later counts to "13.1" over 250 ms. If either text is empty, the new text (or
     * "") is set with no animation.
     */
    public final void updateValueText(APTextView tx, TextView change, MajorIndex index) {
        if (PatchProxy.isSupport(new Object[]{tx, change, index}, this, changeQuickRedirect, 11322580)) {
            PatchProxy.accessDispatch(new Object[]{tx, change, index}, this, changeQuickRedirect, 11322580);
            return;
        }

        String newValue = index.valueDesc;
        String valueDesc = valueDescMap.get(index.title);

        if (TextUtils.isEmpty(newValue) || TextUtils.isEmpty(valueDesc)) {
            tx.setText(TextUtils.isEmpty(newValue) ? "" : newValue);
            return;
        }

        // With no stored value for this title, as on the first bind, the new text is shown
        // directly.
        Long longValue = valueMap.get(index.title);
        if (longValue != null) {
            try {
                tx.setText(valueDesc);
                float v = Float.parseFloat(newValue) - Float.parseFloat(valueDesc);
                // The increment label comes from the stored and new long values, separately from
                // whether the text counts up.
                showIncrement(change, longValue, index.value);
                // A drop or no change sets the new text straight away; only a rise animates.
                if (Float.parseFloat(newValue) > Float.parseFloat(valueDesc) && v > 0) {
                    change.postDelayed(() -> animateValue(tx, valueDesc, newValue), 150);
                } else {
                    tx.setText(newValue);
                }
            } catch (NumberFormatException e) {
                // If either text is not a number, "--" on either side sets the new text; any other
                // text keeps the previous value set above.
                if (TextUtils.equals(valueDesc, "--") || TextUtils.equals(newValue, "--")) {
                    tx.setText(newValue);
                }
            }
        } else {
            tx.setText(newValue);
        }

    }

    // Counts the text up from the old value to the new one.
    public static void animateValue(APTextView tx, String fromValue, String toValue) {
        if (PatchProxy.isSupport(new Object[]{tx, fromValue, toValue}, null, changeQuickRedirect, 11948205)) {
            PatchProxy.accessDispatch(new Object[]{tx, fromValue, toValue}, null, changeQuickRedirect, 11948205);
            return;
        }
        // Both strings are parsed again here; the caller has already parsed them before scheduling
        // this.
        if (tx != null) {
            NumberAnimator.createNumberAnimator(tx, Float.parseFloat(fromValue), Float.parseFloat(toValue), 250L, MovieImageUtils.buildDecimalPattern(toValue), null, null);
        }
    }

    /**
     * Shows "+n" and then hides it, only when the value rose. With old 1000 and new 1200, it shows
     * "+" followed by 200 formatted by formatCount. A drop or an equal value leaves the view
     * untouched.
     */
    public final void showIncrement(TextView numberTx, long oldNumber, long newNumber) {
        if (PatchProxy.isSupport(new Object[]{numberTx, new Long(oldNumber), new Long(newNumber)}, this, changeQuickRedirect, 15880647)) {

            PatchProxy.accessDispatch(new Object[]{numberTx, new Long(oldNumber), new Long(newNumber)}, this, changeQuickRedirect, 15880647);
            return;
        }
        long subNum = newNumber - oldNumber;
        if (subNum > 0) {
            numberTx.setText("+" + MovieImageUtils.formatCount(subNum));
            AnimUtils.showThenHide(numberTx, 0);
        }
    }

    /**
     * Places the badge relative to this FrameLayout, using the screen coordinates of both views,
     * then loads its image.
     */
    private void alignImageView(TextView anchor, RoundImageView imageView, MajorIndex index) {
        if (PatchProxy.isSupport(new Object[]{anchor, imageView, index}, this, changeQuickRedirect, 15597487)) {
            PatchProxy.accessDispatch(new Object[]{anchor, imageView, index}, this, changeQuickRedirect, 15597487);
            return;
        }
        if (clickArea == null) {
            return;
        }
        int[] anchorCoord = new int[2];
        anchor.getLocationOnScreen(anchorCoord);
        int anchorStartX = anchorCoord[0];
        int anchorStartY = anchorCoord[1];

        int[] parentCoord = new int[2];
        getLocationOnScreen(parentCoord);
        int parentStartX = parentCoord[0];
        int parentStartY = parentCoord[1];

        LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
        // The top margin puts the badge one title-height above the title's top, shifted down 3dp.
        // For a title at screen y 300 with height 40 in a card at y 200, the margin is 60 px plus
        // 3dp.
        lp.topMargin = anchorStartY - parentStartY - anchor.getHeight() + DensityUtils.dp2px(3);
        // The left margin puts the badge 2dp past the title's right edge.
        lp.leftMargin = anchorStartX - parentStartX + anchor.getWidth() + DensityUtils.dp2px(2);

        // Animates only when this title's URL differs from the one last loaded, so rebinding with
        // the same image keeps it still.
        boolean animate = !TextUtils.equals(imageUrlMap.get(index.title), index.imageUrl);
        loadIndexImage(imageView, index, animate);
    }

    public final void loadIndexImage(RoundImageView imageView, MajorIndex index, boolean animate) {
        if (PatchProxy.isSupport(new Object[]{imageView, index, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 741961)) {
            PatchProxy.accessDispatch(new Object[]{imageView, index, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 741961);
            return;
        }
        // The URL is recorded before the load finishes, so a later bind compares against it even
        // if this load fails.
        imageUrlMap.put(index.title, index.imageUrl);
        String url = ImageUrlBuilder.buildDefaultImageUrl(index.imageUrl, 43, 14, 3);
        imageView.getImageLoader().loadIntoImageMWH(url, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap resource) {
                // On success the badge is sized: height is imageSize, and width keeps the bitmap's
                // aspect ratio. An 86x28 bitmap, for example, gets a width of about 3.07 times
                // imageSize.
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.height = imageSize;
                lp.width = (int) (resource.getWidth() * 1f / resource.getHeight() * imageSize);
                imageView.setImageBitmap(resource);
                imageView.setVisibility(VISIBLE);
                // The entry animation slides the badge 5dp left while fading it in over 400 ms.
                if (animate) {
                    ObjectAnimator translateX = ObjectAnimator.ofFloat(imageView, "translationX", 0f, -DensityUtils.dp2px(5));
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
                    AnimatorSet set = new AnimatorSet();
                    set.play(translateX).with(alpha);
                    set.setDuration(400);
                    set.start();
                }
            }

            // On failure nothing changes: a new badge stays hidden, and a reused one keeps its
            // previous image and visibility.
            @Override
            public void onLoadFailed(Exception e) {

            }
        });
    }

    /**
     * Only stores the id; the id is read when clicks and badge views are logged.
     */
    public void setMovieId(long movieId) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId)}, this, changeQuickRedirect, 15179341)) {
            PatchProxy.accessDispatch(new Object[]{new Long(movieId)}, this, changeQuickRedirect, 15179341);
            return;
        }
        this.movieId = movieId;
    }

    /**
     * Builds the footer. A predicted box is shown only when there is no re-release list, and a
     * re-release list only when there is no predicted box; if both are missing, nothing is added.
     */
    public final void addPredictBox(PredictBox predictBox, ReReleaseSumBox reReleaseSumBox) {
        if (PatchProxy.isSupport(new Object[]{predictBox, reReleaseSumBox}, this, changeQuickRedirect, 4834000)) {
            PatchProxy.accessDispatch(new Object[]{predictBox, reReleaseSumBox}, this, changeQuickRedirect, 4834000);
            return;
        }
        // The footer starts with the predicted section shown and the tag row hidden; the
        // re-release branch swaps them.
        View detail = FrameLayout.inflate(getContext(), R.layout.ym, null);

        TextView predictBoxDesc = detail.findViewById(R.id.bv3);
        TextView predictRankDesc = detail.findViewById(R.id.ki);
        LinearLayout tagContainer = detail.findViewById(R.id.baf);
        LinearLayout predictContainer = detail.findViewById(R.id.bv4);
        predictContainer.setVisibility(VISIBLE);
        tagContainer.setVisibility(GONE);

        predictBoxDesc.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        if (predictBox != null && (reReleaseSumBox == null || ListUtils.isEmpty(reReleaseSumBox.list))) {
            predictBoxDesc.setText(predictBox.predictBoxDesc);
            // An empty rank description leaves the layout's own text in place.
            if (!TextUtils.isEmpty(predictBox.predictRankDesc)) {
                predictRankDesc.setText(predictBox.predictRankDesc);
            }
            detail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpHandler != null) {
                        EventTracker.writeClickWithArgs(getCid(), "b_moviepro_s0ian9vh_mc", "movie_id", movieId);
                        jumpHandler.openLink(getContext(), predictBox.jumpUrl);
                    }
                }
            });
        } else if (predictBox == null && reReleaseSumBox != null && !ListUtils.isEmpty(reReleaseSumBox.list)) {
            // Each re-release entry becomes one text tag in a horizontal row; every tag after the
            // first gets a 15dp left margin.
            predictContainer.setVisibility(GONE);
            tagContainer.setVisibility(VISIBLE);
            for (int i = 0; i < reReleaseSumBox.list.size(); i++) {
                APTextView apTextView = new APTextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                apTextView.setLayoutParams(params);
                apTextView.setTextColor(Color.parseColor("#CCFFFFFF"));
                apTextView.setTextSize(12);
                apTextView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
                apTextView.setText(reReleaseSumBox.list.get(i));
                if (i > 0) {
                    params.leftMargin = DensityUtils.dp2px(15);
                }
                tagContainer.addView(apTextView);
            }
            detail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpHandler != null) {
                        jumpHandler.openLink(getContext(), reReleaseSumBox.jumpUrl);
                        EventTracker.writeClickWithArgs(getCid(), "b_moviepro_m2t6xtne_mc", "movie_id", movieId);
                    }
                }
            });
        } else if (predictBox == null && (reReleaseSumBox == null || ListUtils.isEmpty(reReleaseSumBox.list))) {
            // Returning here keeps an empty footer out of both container and addedViews.
            return;
        }
        // Recorded so the next bindDetail removes the footer along with the rows.
        addedViews.add(detail);
        if (container != null) {
            container.addView(detail);
        }
    }

    /**
     * Shows the popup now and schedules its dismissal 5000 ms later on tipIcon's queue.
     */
    private void showTipTimed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5212748)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5212748);
            return;
        }
        PopupWindow popup = createTipPopup();

        if (tipIcon != null) {

            tipIcon.postDelayed(() -> dismissTip(popup), 5000);
        }
    }

    public final PopupWindow createTipPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15900590)) {
            return (PopupWindow) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15900590);
        }
        // Empty or null tipText is passed as "", so a popup is still built even without tip text.
        PopupWindow popupWindow = MovieProUtils.showPopupWithOffset(getContext(), tipIcon, this, TextUtils.isEmpty(tipText) ? "" : tipText, false, 0, true);
        return popupWindow;
    }

    /**
     * Static dismissal used by the delayed callback; a null popup is ignored.
     */
    public static void dismissTip(PopupWindow tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, null, changeQuickRedirect, 878744)) {
            PatchProxy.accessDispatch(new Object[]{tip}, null, changeQuickRedirect, 878744);
            return;
        }
        if (tip != null) {
            tip.dismiss();
        }
    }

    /**
     * A tap shows the popup without the five-second auto-dismiss that showTip schedules.
     */
    private void onTipClick(View tipIcon) {
        if (PatchProxy.isSupport(new Object[]{tipIcon}, this, changeQuickRedirect, 2168280)) {
            PatchProxy.accessDispatch(new Object[]{tipIcon}, this, changeQuickRedirect, 2168280);
            return;
        }
        createTipPopup();
    }

    /**
     * Fixed id string passed to each EventTracker call in this class.
     */
    @NonNull
    private String getCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11014211)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11014211);
        }
        return "c_moviepro_x4p4flhs";
    }

    public void setNextAnimationData(BoxDetail nextAnimationData) {
        this.nextAnimationData = nextAnimationData;
    }
}
