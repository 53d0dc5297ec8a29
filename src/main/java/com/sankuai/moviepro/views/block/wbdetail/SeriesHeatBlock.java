/*
 * Builds and updates a horizontal row of metric cards from a SeriesHeatModel: an optional summary
 * card followed by one card per data item. bindModel inflates the cards into container5 and
 * records each one in itemViews by its key, with the bound HeatItemInfo stored as the view tag.
 * refreshValues, updateItemView, animateItem and bindTextOnly later find cards by key and compare
 * the new info against that tag. Each method first asks PatchProxy whether a redirect exists for
 * its signature; if so the call is dispatched there and the local body is skipped.
 * createContentView must have run before binding, because container5 is only assigned there.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.SeriesHeatModel;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.block.detail.DetailBlockView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.NumberFlipView;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeriesHeatBlock extends DetailBlockView {

    /**
     * Shared by every method's PatchProxy check; when it reports support, the method body below is
     * not executed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Horizontal row that holds the cards; stays null until createContentView runs, and
     * refreshValues returns early while it is null.
     */
    public LinearLayout container5;
    /**
     * Last model passed to refreshValues; animateAll reads it and does nothing while it is null.
     */
    public SeriesHeatModel heatModel;
    /**
     * Number of data items only, excluding the summary; addItemView uses it to compute each card's
     * elevation.
     */
    public int itemCount;
    /**
     * Set when any data item has non-empty otherInfo; chooses which HeadLineUtils helper fills the
     * other-info text on every card.
     */
    public boolean hasOtherInfo;
    /**
     * Display mode supplied by bindModel; it selects the analytics event, the keys animated by
     * animateAll and the decimal format in formatDelta.
     */
    public int mode;
    /**
     * When true, neither the header nor the cards get click listeners.
     */
    public boolean readOnly;
    /**
     * Card view per HeatItemInfo.key; a second item with the same key replaces the earlier entry,
     * and the map is never cleared between binds.
     */
    public Map<Integer, View> itemViews;

    public SeriesHeatBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11259809)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11259809);
        } else {
            itemViews = new HashMap<>();
        }
    }

    /**
     * Opens the model's hotJumpUrl and logs one of two click events by mode; any mode other than
     * 1, 2 or 3 opens the link without logging.
     */
    private void onHeaderClick(SeriesHeatModel model, int mode, View view) {//头部点击事件
        if (PatchProxy.isSupport(new Object[]{model, Integer.valueOf(mode), view}, this, changeQuickRedirect, 16683544)) {
            PatchProxy.accessDispatch(new Object[]{model, Integer.valueOf(mode), view}, this, changeQuickRedirect, 16683544);
        } else {
            KnbNavigator.getInstance().openLink(getContext(), model.hotJumpUrl);
            if (mode == 1) {
                EventTracker.writeClickWithArgs(getCid(), "b_moviepro_hp14fz31_mc");
            } else if (mode == 2 || mode == 3) {
                EventTracker.writeClickWithArgs(getCid(), "b_moviepro_g9r42nar_mc");
            }
        }
    }

    /**
     * Used from a delayed post in animateItem, so the other-info text appears together with the
     * delayed unit text.
     */
    private void bindOtherInfo(SeriesHeatModel.HeatItemInfo info, APTextView txtOther) {
        if (PatchProxy.isSupport(new Object[]{info, txtOther}, this, changeQuickRedirect, 1630904)) {
            PatchProxy.accessDispatch(new Object[]{info, txtOther}, this, changeQuickRedirect, 1630904);
            return;
        }
        if (hasOtherInfo) {
            HeadLineUtils.setHtmlTextOrHide(info.otherInfo, txtOther);
        } else {
            HeadLineUtils.setTextOrGone(info.otherInfo, txtOther);
        }
    }

    /**
     * Opens the card's jumpUrl, then logs a click. Mode 1 uses the same event as the header. In
     * modes 2 and 3, keys 11 through 18 get their own event and all other keys share the header's
     * mode 2/3 event.
     */
    private void onItemClick(SeriesHeatModel.HeatItemInfo info, View view) {
        if (PatchProxy.isSupport(new Object[]{info, view}, this, changeQuickRedirect, 13554832)) {
            PatchProxy.accessDispatch(new Object[]{info, view}, this, changeQuickRedirect, 13554832);
        } else {
            KnbNavigator.getInstance().openLink(view.getContext(), info.jumpUrl);
            if (mode == 1) {
                EventTracker.writeClickWithArgs(getCid(), "b_moviepro_hp14fz31_mc");
            } else if (mode == 2 || mode == 3) {
                if (info.key == 11 || info.key == 12 || info.key == 13
                        || info.key == 14 || info.key == 15 || info.key == 16
                        || info.key == 17 || info.key == 18) {
                    EventTracker.writeClickWithArgs(getCid(), "b_moviepro_tq1snjr0_mc");
                } else {
                    EventTracker.writeClickWithArgs(getCid(), "b_moviepro_g9r42nar_mc");
                }
            }
        }
    }

    /**
     * Pushes new values into cards that already exist, without rebuilding them. The model is
     * stored before the early return so that a later animateAll can still use it.
     */
    @SuppressLint("SetTextI18n")
    public void refreshValues(SeriesHeatModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, 14290966)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, 14290966);
            return;
        }
        this.heatModel = model;
        // Returns without touching views when the content view was never created or the block is
        // hidden; the stored heatModel is kept either way.
        if (container5 == null || model == null || getVisibility() == View.GONE) return;

        // updateItemView ignores a null summary and any key that has no card in itemViews.
        updateItemView(model.summary);

        boolean check = false;
        if (!ListUtils.isEmpty(model.dataItems)) {
            for (SeriesHeatModel.HeatItemInfo info : model.dataItems) {
                updateItemView(info);
                if (!TextUtils.isEmpty(info.otherInfo)) {
                    check = true;
                }
            }
            // hasOtherInfo is recomputed only when dataItems is non-empty; with an empty list it
            // keeps its previous value.
            hasOtherInfo = check;
        }
    }

    /**
     * Rebuilds every card from scratch. model must be non-null because model.image is read without
     * a check. Existing children are removed first; itemViews entries are then overwritten key by
     * key as new cards are added.
     */
    @SuppressLint("SetTextI18n")
    public void bindModel(SeriesHeatModel model, boolean readOnly, int mode) {
        if (PatchProxy.isSupport(new Object[]{model, Byte.valueOf(readOnly ? (byte) 1 : (byte) 0), Integer.valueOf(mode)}, this, changeQuickRedirect, 3769702)) {
            PatchProxy.accessDispatch(new Object[]{model, Byte.valueOf(readOnly ? (byte) 1 : (byte) 0), Integer.valueOf(mode)}, this, changeQuickRedirect, 3769702);
            return;
        }
        this.mode = mode;
        this.readOnly = readOnly;
        if (container5 != null && container5.getChildCount() > 0) container5.removeAllViews();
        setPaddingWithBottom();

        if (!TextUtils.isEmpty(model.image)) {
            // Requests the avatar image at 18 by 18 through ImageUrlBuilder; with no image the
            // avatar is hidden.
            String newImg = ImageUrlBuilder.buildDefaultImageUrl(model.image, 18, 18);
            avatarImage.setImageUrl(newImg).loadImage();
            avatarImage.setVisibility(View.VISIBLE);
        } else {
            avatarImage.setVisibility(View.GONE);
        }
        setTitle(model.moduleName);
        // The header becomes clickable and shows its indicator only when the block is not
        // read-only and a header link exists.
        if (!readOnly && !TextUtils.isEmpty(model.hotJumpUrl)) {
            indicatorIcon.setVisibility(View.VISIBLE);
            setOnClickListener(v -> onHeaderClick(model, mode, v));
        }

        // This must run before addItemView, which reads hasOtherInfo when filling each card. The
        // flag is only ever set to true here, never reset.
        if (!ListUtils.isEmpty(model.dataItems)) {
            for (SeriesHeatModel.HeatItemInfo info : model.dataItems) {
                if (!TextUtils.isEmpty(info.otherInfo)) {
                    hasOtherInfo = true;
                    break;
                }
            }
        }

        // Set before any card is added because addItemView derives elevation from it.
        itemCount = model.dataItems != null ? model.dataItems.size() : 0;
        if (model.summary != null) {
            addItemView(model.summary, true, model);
        }
        if (!ListUtils.isEmpty(model.dataItems)) {
            for (SeriesHeatModel.HeatItemInfo info : model.dataItems) {
                addItemView(info, false, model);
            }
        }
    }

    /**
     * Refreshes a medium-key card whose mainData text has changed, by switching between the flip
     * view and plain text and feeding the old and new strings to NumberFlipView. Cards for other
     * keys, and unchanged or empty values, are left as they are.
     */
    public final void updateItemView(@Nullable SeriesHeatModel.HeatItemInfo newInfo) {
        if (PatchProxy.isSupport(new Object[]{newInfo}, this, changeQuickRedirect, 665203)) {
            PatchProxy.accessDispatch(new Object[]{newInfo}, this, changeQuickRedirect, 665203);
            return;
        }
        if (newInfo == null) return;
        View view = itemViews.get(newInfo.key);
        if (view == null) return;

        Object tag = view.getTag();
        if (tag instanceof SeriesHeatModel.HeatItemInfo) {
            SeriesHeatModel.HeatItemInfo oldInfo = (SeriesHeatModel.HeatItemInfo) tag;

            // All three conditions are needed: both the old and the new info must be medium keys,
            // both mainData strings must be non-empty, and they must differ. For example, "120"
            // becoming "135" qualifies, while "120" becoming "120" does not.
            boolean valueChanged = isMediumKey(newInfo.key) && isMediumKey(oldInfo.key)
                    && !TextUtils.isEmpty(oldInfo.mainData) && !TextUtils.isEmpty(newInfo.mainData)
                    && !TextUtils.equals(oldInfo.mainData, newInfo.mainData);

            if (valueChanged) {
                NumberFlipView flipView = view.findViewById(R.id.ne);
                LinearLayout flipLayout = view.findViewById(R.id.ao0);
                TextView tvMainData = view.findViewById(R.id.cu5);

                // A positive number shows the flip layout and hides the plain text. A negative
                // number, in the next branch, does the reverse. Zero changes no visibility.
                if (flipLayout != null && newInfo.mainDataNum > 0) {
                    flipLayout.setVisibility(View.VISIBLE);
                    flipView.setVisibility(View.VISIBLE);
                    setupFlipView(flipLayout, flipView, newInfo);
                    if (tvMainData != null) tvMainData.setVisibility(View.GONE);
                }
                if (newInfo.mainDataNum < 0) {
                    if (flipLayout != null) {
                        flipLayout.setVisibility(View.GONE);
                        flipView.setVisibility(View.GONE);
                    }
                    if (tvMainData != null) {
                        tvMainData.setVisibility(View.VISIBLE);
                        tvMainData.setText(newInfo.mainData);
                    }
                }
                if (flipView != null) {
                    // The old string is passed as the second text only when the old number was
                    // positive; otherwise an empty string is passed.
                    if (oldInfo.mainDataNum > 0) {
                        flipView.setTexts(newInfo.mainData, oldInfo.mainData);
                    } else {
                        flipView.setTexts(newInfo.mainData, "");
                    }
                    // Width is nine dp per character, so "1234" gives 36dp converted to pixels.
                    int textWidth = DensityUtils.dpToPx(newInfo.mainData.length() * 9);
                    flipView.setLayoutParams(new LinearLayout.LayoutParams(
                            textWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Posted so startFlip runs after the new layout params are applied.
                    flipView.post(() -> startFlip(flipView));
                    // The tag and the map are refreshed only inside this branch; in every other
                    // case the old info stays as the tag, so the next comparison is made against
                    // it.
                    view.setTag(newInfo);

                    itemViews.put(newInfo.key, view);
                }
            }
        }
    }

    /**
     * Sets text on an existing card without animation; animateAll uses it for keys it does not
     * animate.
     */
    public final void bindTextOnly(@Nullable SeriesHeatModel.HeatItemInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 3338977)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 3338977);
            return;
        }
        if (info == null) return;
        View view = itemViews.get(info.key);
        if (view == null) return;

        TextView txtMainData = view.findViewById(R.id.na);
        APTextView txtUnit = view.findViewById(R.id.nj);
        APTextView txtOther = view.findViewById(R.id.jt);

        // A mainDataNum of zero or less clears the main text instead of showing mainData.
        if (info.mainDataNum > 0) {
            txtMainData.setText(info.mainData);
        } else {
            txtMainData.setText("");
        }

        if (txtUnit != null) HeadLineUtils.setTextOrGone(info.unit, txtUnit);
        if (txtOther != null) {
            if (hasOtherInfo) {
                HeadLineUtils.setHtmlTextOrHide(info.otherInfo, txtOther);
            } else {
                HeadLineUtils.setTextOrGone(info.otherInfo, txtOther);
            }
        }
    }

    /**
     * Creates the horizontal row that all cards are added to. setClipChildren(false) lets a card
     * draw outside its own bounds.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14371769)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14371769);
        } else {
            container5 = new LinearLayout(getContext());
            container5.setClipChildren(false);
            container5.setOrientation(LinearLayout.HORIZONTAL);
            container5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return container5;
        }
    }

    /**
     * Animates a card from the values stored in its tag to those in info, then stores info as the
     * new tag. Nothing happens for a null info, an unknown key, or a card whose tag is not a
     * HeatItemInfo.
     */
    public final void animateItem(@Nullable SeriesHeatModel.HeatItemInfo info, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{info, delayMillis}, this, changeQuickRedirect, 4967875)) {
            PatchProxy.accessDispatch(new Object[]{info, delayMillis}, this, changeQuickRedirect, 4967875);
            return;
        }
        if (info == null) return;
        View view = itemViews.get(info.key);
        if (view == null) return;

        Object tag = view.getTag();
        if (tag instanceof SeriesHeatModel.HeatItemInfo) {
            SeriesHeatModel.HeatItemInfo oldInfo = (SeriesHeatModel.HeatItemInfo) tag;

            // The increase badge appears only for a positive change; for example, 135 against 120
            // gives 15, shown as "+15" in mode 1.
            float addedValue = info.mainDataNum - oldInfo.mainDataNum;
            if (addedValue > 0) {
                TextView txtAddedValue = view.findViewById(R.id.nc);
                if (txtAddedValue != null) {
                    String addedText = formatDelta(addedValue);
                    txtAddedValue.setText(addedText);
                    AnimUtils.showThenHide(txtAddedValue, delayMillis);
                }
            }

            TextView txtMainData = view.findViewById(R.id.na);
            if (txtMainData != null) {

                float mainDataValue = 0;
                float oldMainDataValue = 0;

                // "--" or any unparseable string counts as 0, so a change from "--" to "50"
                // animates upward from 0 to 50.
                if (!"--".equals(info.mainData)) {
                    try {
                        mainDataValue = Float.parseFloat(info.mainData);
                    } catch (NumberFormatException ignored) {
                    }
                }
                if (!"--".equals(oldInfo.mainData)) {
                    try {
                        oldMainDataValue = Float.parseFloat(oldInfo.mainData);
                    } catch (NumberFormatException ignored) {
                    }
                }

                APTextView txtUnit = view.findViewById(R.id.nj);
                APTextView txtOta = view.findViewById(R.id.jt);
                // For an increase, the number animates with 150 plus the delay as its last
                // argument, and the unit and other info are posted after the same delay. A drop or
                // no change sets all text at once.
                if (mainDataValue > oldMainDataValue) {
                    AnimUtils.animateTextNumber(txtMainData, oldMainDataValue, mainDataValue, 0, 150 + delayMillis);
                    if (txtUnit != null) txtUnit.postDelayed(() -> bindUnit(info, txtUnit), delayMillis);
                    if (txtOta != null) txtOta.postDelayed(() -> bindOtherInfo(info, txtOta), delayMillis);
                } else {
                    txtMainData.setText(info.mainData);
                    if (txtUnit != null) HeadLineUtils.setTextOrGone(info.unit, txtUnit);
                    if (txtOta != null) {
                        if (hasOtherInfo) {
                            HeadLineUtils.setHtmlTextOrHide(info.otherInfo, txtOta);
                        } else {
                            HeadLineUtils.setTextOrGone(info.otherInfo, txtOta);
                        }
                    }
                }
            }

            // Storing the new info here makes the next animateItem call measure its change from
            // these values.
            view.setTag(info);

            itemViews.put(info.key, view);
        }
    }

    /**
     * Formats a positive change with a leading plus. Examples: 250000000 gives "+2.50亿" and 35000
     * gives "+3.5万". Values up to 10000 are not scaled, so 42.7 gives "+43" in mode 1 and "+42.70"
     * in other modes.
     */
    public final String formatDelta(float value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 14831296)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 14831296);
        }
        String prefix = "+";
        // The comparisons are strict, so exactly 10000 falls through to the unscaled format.
        if (value > 100000000) {
            DecimalFormat f = new DecimalFormat("#0.00");
            return prefix + f.format(value / 100000000) + "亿";
        }
        if (value > 10000) {
            DecimalFormat f = new DecimalFormat("#0.0");
            return prefix + f.format(value / 10000) + "万";
        }
        DecimalFormat f = mode == 1 ? new DecimalFormat("#") : new DecimalFormat("#0.00");
        return prefix + f.format(value);
    }

    /**
     * Animates the cards for the stored model. Two keys per mode start at once and others after
     * 1050 ms, while the remaining cards are only re-bound as text. Any mode other than 1, 2 or 3
     * does nothing.
     */
    public void animateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15466325)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15466325);
            return;
        }
        if (heatModel == null) return;

        List<SeriesHeatModel.HeatItemInfo> list = new ArrayList<>();
        if (!ListUtils.isEmpty(heatModel.dataItems)) {
            list.addAll(heatModel.dataItems);
        }
        // The summary is added unless dataItems already contains it, as judged by contains, so it
        // is not processed twice.
        if (heatModel.summary != null && (heatModel.dataItems == null || !heatModel.dataItems.contains(heatModel.summary))) {
            list.add(heatModel.summary);
        }
        if (ListUtils.isEmpty(list)) return;

        for (SeriesHeatModel.HeatItemInfo info : list) {
            if (mode == 1) {
                if (info.key == 3) {
                    animateItem(info, 0);
                } else if (info.key == 1) {
                    animateItem(info, 1050);
                } else {
                    bindTextOnly(info);
                }
            } else if (mode == 2) {
                if (info.key == 7 || info.key == 13) {
                    animateItem(info, 0);
                } else if (info.key == 11) {
                    animateItem(info, 1050);
                } else {
                    bindTextOnly(info);
                }
            } else if (mode == 3) {
                if (info.key == 11 || info.key == 17) {
                    animateItem(info, 0);
                } else if (info.key == 13 || info.key == 15) {
                    animateItem(info, 1050);
                } else {
                    bindTextOnly(info);
                }
            }
        }
    }

    /**
     * Inflates one card, styles it as summary or data item, adds it to container5, then registers
     * it in itemViews with info as its tag. container5 must already exist, and hasOtherInfo and
     * itemCount must already be set.
     */
    public final void addItemView(SeriesHeatModel.HeatItemInfo info, boolean isSummary, SeriesHeatModel heatModel) {
        if (PatchProxy.isSupport(new Object[]{info, Byte.valueOf(isSummary ? (byte) 1 : (byte) 0), heatModel}, this, changeQuickRedirect, 16021124)) {
            PatchProxy.accessDispatch(new Object[]{info, Byte.valueOf(isSummary ? (byte) 1 : (byte) 0), heatModel}, this, changeQuickRedirect, 16021124);
            return;
        }
        View child = View.inflate(getContext(), R.layout.sk, null);

        ConstraintLayout group = child.findViewById(R.id.sc);
        APTextView txtTitle = child.findViewById(R.id.bru);
        NumberIncreaseTextView txtMainData = child.findViewById(R.id.na);
        APTextView txtUnit = child.findViewById(R.id.nj);
        APTextView txtOther = child.findViewById(R.id.jt);
        View divider = child.findViewById(R.id.kp);

        // The summary card gets its own colour and an 18sp main number against 15sp for data
        // items. Its divider is shown only outside mode 3, and only when there are data items.
        if (isSummary) {
            txtMainData.setTextColor(ContextCompat.getColor(child.getContext(), R.color.ir));
            txtUnit.setTextColor(ContextCompat.getColor(child.getContext(), R.color.ir));
            txtMainData.setTextSize(18f);

            if (mode == 3) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(heatModel != null && ListUtils.isEmpty(heatModel.dataItems) ? View.GONE : View.VISIBLE);
            }
        } else {
            txtMainData.setTextSize(15f);
            divider.setVisibility(View.GONE);
        }

        HeadLineUtils.setTextOrGone(info.mainTitle, txtTitle);

        //key 为 7 时，将增长文本移到主文本上方，并与主文本起始边对齐偏移 48dp
        if (info.key == 7) {
            // Copies the card's current constraints into a ConstraintSet, edits them, then applies
            // the result back to the same group.
            ConstraintSet dh = new ConstraintSet();
            dh.clone(group);
            dh.clear(R.id.nc, ConstraintSet.TOP);

            dh.connect(R.id.nc, ConstraintSet.START, R.id.na, ConstraintSet.START,
                    DensityUtils.dpToPx(48));
            dh.connect(R.id.nc, ConstraintSet.BOTTOM, R.id.na, ConstraintSet.TOP);
            dh.applyTo(group);
        }

        container5.addView(child);
        LinearLayout flipLayout = child.findViewById(R.id.ao0);
        TextView tvMainData = child.findViewById(R.id.cu5);
        // For a medium key, a negative number shows the plain text view and a positive one shows
        // the flip view. A zero number, or any non-medium key, falls to the last branch, which
        // writes mainData and unit into the regular text views.
        if (isMediumKey(info.key) && info.mainDataNum < 0) {
            // 初始状态下，如果数值类型为负数，则不显示翻转控件
            flipLayout.setVisibility(View.GONE);

            tvMainData.setVisibility(View.VISIBLE);
            View viewFlip = child.findViewById(R.id.ne);
            viewFlip.setVisibility(View.GONE);
            txtMainData.setVisibility(View.GONE);
            tvMainData.setText(info.mainData);
        } else if (isMediumKey(info.key) && info.mainDataNum > 0) {
            txtMainData.setVisibility(View.INVISIBLE);
            flipLayout.setVisibility(View.VISIBLE);
            tvMainData.setVisibility(View.GONE);

            txtMainData.setVisibility(View.VISIBLE);
            NumberFlipView viewFlip = child.findViewById(R.id.ne);
            viewFlip.setVisibility(View.VISIBLE);
            setupFlipView(flipLayout, viewFlip, info);
        } else {
            tvMainData.setVisibility(View.GONE);
            flipLayout.setVisibility(View.GONE);

            HeadLineUtils.setTextOrGone(info.mainData, txtMainData);
            HeadLineUtils.setTextOrGone(info.unit, txtUnit);
        }
        if (hasOtherInfo) {
            HeadLineUtils.setHtmlTextOrHide(info.otherInfo, txtOther);
        } else {
            HeadLineUtils.setTextOrGone(info.otherInfo, txtOther);
        }

        int index = container5.indexOfChild(child);
        // Earlier cards sit higher: with three data items the summary at index 0 gets 3dp and the
        // last card at index 3 gets 0dp.
        child.setElevation(DensityUtils.dpToPx(itemCount - index));

        // Only key 7 counts up from 0 on first bind; an unparseable value counts up to 0.
        if (!"--".equals(info.mainData)) {
            float mainDataValue = 0;
            try {
                mainDataValue = Float.parseFloat(info.mainData);
            } catch (NumberFormatException ignored) {
            }
            if (info.key == 7) {
                AnimUtils.animateTextNumber(txtMainData, 0, mainDataValue, 800, 0);
            }
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
        // Zero width with weights splits the row by ratio: wide keys take 0.27, medium keys 0.23
        // and others 0.25. Every card except the first gets an 8dp left margin.
        params.width = 0;
        params.leftMargin = container5.getChildCount() != 1 ? DensityUtils.dpToPx(8) : 0;
        if (isWideKey(info.key)) {
            params.weight = 0.27f;
        } else if (isMediumKey(info.key)) {
            params.weight = 0.23f;
        } else {
            params.weight = 0.25f;
        }

        child.setTag(info);
        itemViews.put(info.key, child);

        // Cards get a click listener only when the block is not read-only and the card has a link.
        if (!readOnly && !TextUtils.isEmpty(info.jumpUrl)) {
            child.setOnClickListener(v -> onItemClick(info, v));
        }
    }

    /**
     * Styles the flip container with a gradient background, then sets the flip view's colour,
     * sizes, typeface and initial text. Width is fixed at nine dp per character only for texts
     * longer than one character.
     */
    @SuppressLint("SetTextI18n")
    public final void setupFlipView(LinearLayout flipLayout, NumberFlipView flipView, SeriesHeatModel.HeatItemInfo info) {
        if (PatchProxy.isSupport(new Object[]{flipLayout, flipView, info}, this, changeQuickRedirect, 13625660)) {
            PatchProxy.accessDispatch(new Object[]{flipLayout, flipView, info}, this, changeQuickRedirect, 13625660);
            return;
        }
        Drawable drawable = DrawableUtils.createGradientShapeDrawable(
                "#F7D798", "#FEB84C", 0, DensityUtils.dpToPx(22), 0, 0,
                DensityUtils.dpToPx(2)
        );
        flipLayout.setBackground(drawable);

        flipView.setTextStyle("#512F00", 13, 15);
        flipView.setTypefaces(DrarevelTypeface.loadTypeface("maoyanheiti_bold.otf"));
        flipView.setTexts("", info.mainData);
        if (!TextUtils.isEmpty(info.mainData) && info.mainData.length() > 1) {
            int textWidth = DensityUtils.dpToPx(info.mainData.length() * 9);
            flipView.setLayoutParams(new LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Only sets a 600 ms duration on the flip view.
     */
    public static void startFlip(NumberFlipView flipView) {
        if (PatchProxy.isSupport(new Object[]{flipView}, null, changeQuickRedirect, 5537508)) {
            PatchProxy.accessDispatch(new Object[]{flipView}, null, changeQuickRedirect, 5537508);
        } else {
            flipView.setDuration(600);
        }
    }

    /**
     * Fixed page id passed with every click event.
     */
    private String getCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16159679)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16159679);
        } else {
            return "c_moviepro_wqcrnnzl";
        }
    }

    /**
     * Static so it can be posted from animateItem without needing other block state.
     */
    public static void bindUnit(SeriesHeatModel.HeatItemInfo info, APTextView txtUnit) {
        if (PatchProxy.isSupport(new Object[]{info, txtUnit}, null, changeQuickRedirect, 8090296)) {
            PatchProxy.accessDispatch(new Object[]{info, txtUnit}, null, changeQuickRedirect, 8090296);
            return;
        }
        HeadLineUtils.setTextOrGone(info.unit, txtUnit);
    }


    /**
     * Wide and medium keys are disjoint sets, so in addItemView the first matching check picks the
     * weight.
     */
    public final boolean isWideKey(int key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 3682932)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 3682932);
        }
        return key == 1 || key == 6
                || key == 7
                || key == 9;
    }

    /**
     * Medium keys select the flip-view path in addItemView and are the only keys updateItemView
     * changes.
     */
    public final boolean isMediumKey(int key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 6139263)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 6139263);
        }
        return key == 2 || key == 5
                || key == 8
                || key == 10;
    }
}
