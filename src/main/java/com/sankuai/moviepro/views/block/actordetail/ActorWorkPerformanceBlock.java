/*
 * Builds a card of work performance figures from ActorWorkPerformance rows, laid out as one or two
 * rows of at most three cells with a divider between them, plus an image whose variant depends on
 * the cell counts. setData clears the old content, turns every column of each non-empty row into a
 * cell view stored in rowViews under the row's type, and passes the map to layoutRows. layoutRows
 * picks one or two types and hands them to addRowViews, which places the cells through
 * createRowView and then sets the image through setIconBitmap. Cells showing mbox values are
 * collected in valueViews so startAnimations, called after setData, can count them up from zero.
 * Cells with a url open it through jumper and report a click event. Every method first checks
 * PatchProxy with its own id and defers to accessDispatch when a redirect is supported.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.InfoItemBinding;
import com.sankuai.moviepro.databinding.RoundImageBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorkPerformance;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * rowViews and valueViews are created in the constructor and cleared by each setData that has
 * data; celebrityId, category and jumper are read later by the click listener and by
 * setIconBitmap.
 */
public class ActorWorkPerformanceBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String category;
    public KnbNavigator jumper;
    public View.OnClickListener itemClickListener;
    public RoundImageBinding binding;
    public int celebrityId;
    /**
     * Cell views stored under ItemRow type; a later row with the same type replaces an earlier
     * one.
     */
    public Map<Integer, List<View>> rowViews;
    /**
     * Value text views whose tag holds the raw number string; startAnimations animates them.
     */
    public List<APTextView> valueViews;

    /**
     * Chains to the three-argument constructor with defStyleAttr 0, so collections, listener and
     * layout already exist when this check runs.
     */
    public ActorWorkPerformanceBlock(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8500476)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8500476);
        }
    }

    /**
     * Builds the divider placed between two rows. A new view is made on each call because a view
     * can have only one parent.
     */
    private View getLineView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16319897)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16319897);
        }
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(1.0f));
        layoutParams.leftMargin = DensityUtils.dp(12.0f);
        layoutParams.rightMargin = DensityUtils.dp(12.0f);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.g4));
        return view;
    }

    /**
     * Runs once from the constructor. Afterwards binding.llRoot receives the rows and binding.aaiv
     * the image that setIconBitmap fills.
     */
    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 795830)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 795830);
            return;
        }
        this.binding = RoundImageBinding.inflate(LayoutInflater.from(getContext()), this);
        setPadding(DensityUtils.dp(10.0f), 0, DensityUtils.dp(10.0f), 0);
        this.binding.aaiv.setRadius(5.0f);
    }

    /**
     * Picks at most two types. Type 3, if present, is shown alone. Otherwise types 0 and 2 are
     * paired when both exist, and type 1 fills the second row only when one of them is missing, so
     * with types 0, 1 and 2 present type 1 is not shown. A map with none of these types makes
     * addRowViews do nothing.
     */
    public final void layoutRows(Map<Integer, List<View>> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10339176)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10339176);
            return;
        }
        List<View> movieViews = map.get(0);
        List<View> seriesViews = map.get(2);
        List<View> type1Views = map.get(1);
        List<View> type3Views = map.get(3);
        if (!ListUtils.isEmpty(type3Views)) {
            addRowViews(type3Views, null);
        } else if (ListUtils.isEmpty(movieViews)) {
            addRowViews(seriesViews, type1Views);
        } else if (ListUtils.isEmpty(seriesViews)) {
            addRowViews(movieViews, type1Views);
        } else {
            addRowViews(movieViews, seriesViews);
        }
    }

    /**
     * Builds a fresh view for a one-cell row from the ItemColumn in the first view's tag; that
     * first view itself is not placed. multiCell is true when the whole card has more than one cell.
     */
    public final View createSingleView(List<View> cellViews, boolean multiCell) {
        Object[] objArr = {cellViews, new Byte(multiCell ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7618086)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7618086);
        }
        // Only the ItemColumn tag is read from the first view; createColumnView set that tag.
        Object tag = cellViews.get(0).getTag();
        ActorWorkPerformance.ItemColumn itemColumn = null;
        if (tag instanceof ActorWorkPerformance.ItemColumn) {
            itemColumn = (ActorWorkPerformance.ItemColumn) tag;
        }
        // Layout qb is used only when multiCell is true and the column has an empty bottomDesc. Every
        // other case uses qc, including a missing ItemColumn.
        View cellView = (!multiCell || itemColumn == null || !TextUtils.isEmpty(itemColumn.bottomDesc)) ? View.inflate(getContext(), R.layout.qc, null) : View.inflate(getContext(), R.layout.qb, null);
        // The new view carries the same ItemColumn so itemClickListener can read its url and type.
        cellView.setTag(itemColumn);
        APTextView roleView = (APTextView) cellView.findViewById(R.id.bq0);
        APTextView valueView = (APTextView) cellView.findViewById(R.id.bpo);
        TextView bottomDescView = (APTextView) cellView.findViewById(R.id.bqa);
        TextView unitView = (APTextView) cellView.findViewById(R.id.bpp);
        ImageView imageView = (ImageView) cellView.findViewById(R.id.ac9);
        // With no ItemColumn the inflated layout is returned with its default texts and no click
        // listener.
        if (itemColumn != null) {
            // A multi-cell card gets small j2 role text with a dp(4) top margin, and a lone cell
            // gets size 15 in kw. The cast requires roleView's parent in both qb and qc to be a
            // ConstraintLayout.
            if (multiCell) {
                roleView.setTextColor(ContextCompat.getColor(getContext(), R.color.j2));
                roleView.setTextSize(11.0f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) roleView.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp(4.0f);
                roleView.setLayoutParams(layoutParams);
            } else {
                roleView.setTextColor(ContextCompat.getColor(getContext(), R.color.kw));
                roleView.setTextSize(15.0f);
            }
            HeadLineUtils.setTextOrGone(itemColumn.roleDesc, roleView);
            // createColumnView overwrote itemColumn.type with the row type, so this follows the
            // same split: types 2 and 3 show workValue, and all other types show mboxValue and
            // join valueViews for animation.
            int columnType = itemColumn.type;
            if (columnType == 2 || columnType == 3) {
                // An empty value leaves the layout's own text and no tag, so startAnimations skips
                // that view.
                if (!TextUtils.isEmpty(itemColumn.workValue)) {
                    valueView.setText(itemColumn.workValue);
                    valueView.setTag(itemColumn.workValue);
                }
                if (!TextUtils.isEmpty(itemColumn.workValueUnit)) {
                    unitView.setText(itemColumn.workValueUnit);
                }
            } else {
                this.valueViews.add(valueView);
                if (!TextUtils.isEmpty(itemColumn.mboxValue)) {
                    valueView.setText(itemColumn.mboxValue);
                    valueView.setTag(itemColumn.mboxValue);
                }
                if (!TextUtils.isEmpty(itemColumn.mboxValueUnit)) {
                    unitView.setText(itemColumn.mboxValueUnit);
                }
            }
            if (TextUtils.isEmpty(itemColumn.bottomDesc)) {
                bottomDescView.setVisibility(View.GONE);
            } else {
                bottomDescView.setVisibility(View.VISIBLE);
                bottomDescView.setText(itemColumn.bottomDesc);
            }
            // The url icon and click listener are added only for a non-empty url; since the view
            // is new there is nothing older to clear.
            if (!TextUtils.isEmpty(itemColumn.url)) {
                imageView.setVisibility(View.VISIBLE);
                cellView.setOnClickListener(this.itemClickListener);
            }
        }
        return cellView;
    }

    /**
     * rowType is the type of the column's ItemRow.
     */
    public final View createColumnView(int rowType, ActorWorkPerformance.ItemColumn itemColumn) {
        Object[] objArr = {new Integer(rowType), itemColumn};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 735210)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 735210);
        }
        // Inflated without a parent; layout params come later, when createRowView adds the view to
        // a row.
        InfoItemBinding itemBinding = InfoItemBinding.inflate(LayoutInflater.from(getContext()));
        HeadLineUtils.setTextOrGone(itemColumn.roleDesc, itemBinding.positionText);
        // Types 2 and 3 show workValue with its unit, and other types show mboxValue and register
        // the text for startAnimations. The tag is set even when the value is null, and
        // startAnimations skips a null tag.
        if (rowType == 2 || rowType == 3) {
            HeadLineUtils.setTextOrGone(itemColumn.workValue, itemBinding.subtitleText);
            itemBinding.subtitleText.setTag(itemColumn.workValue);
            HeadLineUtils.setTextOrGone(itemColumn.workValueUnit, itemBinding.tvValue);
        } else {
            HeadLineUtils.setTextOrGone(itemColumn.mboxValue, itemBinding.subtitleText);
            itemBinding.subtitleText.setTag(itemColumn.mboxValue);
            HeadLineUtils.setTextOrGone(itemColumn.mboxValueUnit, itemBinding.tvValue);
            this.valueViews.add(itemBinding.subtitleText);
        }
        if (TextUtils.isEmpty(itemColumn.bottomDesc)) {
            itemBinding.tvTitle.setVisibility(View.GONE);
        } else {
            itemBinding.tvTitle.setVisibility(View.VISIBLE);
            itemBinding.tvTitle.setText(itemColumn.bottomDesc);
        }
        View root = itemBinding.getRoot();
        // Writing the row type into the model lets createSingleView and the click tracking, which
        // see only the ItemColumn, know which kind of row the column came from.
        itemColumn.type = rowType;
        root.setTag(itemColumn);
        // Only columns with a url get the icon and the shared listener.
        if (!TextUtils.isEmpty(itemColumn.url)) {
            itemBinding.iconImage.setVisibility(View.VISIBLE);
            itemBinding.getRoot().setOnClickListener(this.itemClickListener);
        }
        return root;
    }

    /**
     * One cell goes to createSingleView. Otherwise the views become equal-width children of a
     * horizontal LinearLayout, with dp(12) before the first and dp(10) before each later one; for
     * example, three cells each take a third of the width left after dp(32) of margins.
     */
    public final View createRowView(List<View> cellViews, boolean multiCell) {
        Object[] objArr = {cellViews, new Byte(multiCell ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8919295)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8919295);
        } else if (cellViews.size() == 1) {
            return createSingleView(cellViews, multiCell);
        } else {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < cellViews.size(); i++) {
                View view = cellViews.get(i);
                linearLayout.addView(view);
                // addView gives every child LinearLayout params and converts the spacer's plain
                // ViewGroup params, so this cast holds.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.weight = 1.0f;
                layoutParams.leftMargin = DensityUtils.dp(i == 0 ? 12.0f : 10.0f);
            }
            return linearLayout;
        }
    }

    /**
     * Creates the collections and the shared click listener before initView; a supported redirect
     * returns before any of them is set.
     */
    public ActorWorkPerformanceBlock(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5349770)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5349770);
            return;
        }
        this.rowViews = new HashMap();
        this.valueViews = new ArrayList();
        // One listener serves every cell with a url. It reads the ItemColumn from the clicked
        // view's tag, opens the url when jumper is set, and reports the click with celebrityId and
        // the getTypeName label even when jumper is null.
        this.itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                if (tag instanceof ActorWorkPerformance.ItemColumn) {
                    ActorWorkPerformance.ItemColumn itemColumn = (ActorWorkPerformance.ItemColumn) tag;
                    if (ActorWorkPerformanceBlock.this.jumper != null && !TextUtils.isEmpty(itemColumn.url)) {
                        ActorWorkPerformanceBlock.this.jumper.openUrl(ActorWorkPerformanceBlock.this.getContext(), itemColumn.url);
                    }
                    EventTracker.trackClick("c_moviepro_d2yipzi5", "b_moviepro_ybdn4cg7_mc", "celebrity_id", ActorWorkPerformanceBlock.this.celebrityId, "object_type", ActorWorkPerformanceBlock.this.getTypeName(itemColumn.type));
                }
            }
        };
        initView();
    }

    /**
     * Each row is cut to three cells. Counts of 3 and 2 or 2 and 3 are padded to 3 and 3, any
     * other total of four or more gives two rows with a divider, and totals of one to three share
     * one row; for example, rows of 2 and 1 cells become one three-cell row. When both rows are
     * empty nothing is added, not even the image.
     */
    public final void addRowViews(List<View> firstRow, List<View> secondRow) {
        Object[] objArr = {firstRow, secondRow};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13766190)) {
            if (!ListUtils.isEmpty(firstRow) || !ListUtils.isEmpty(secondRow)) {
                if (ListUtils.isEmpty(firstRow)) {
                    // Null or empty rows become empty lists, so the counts below are zero and the
                    // row loops add nothing.
                    firstRow = new ArrayList<>();
                }
                if (ListUtils.isEmpty(secondRow)) {
                    secondRow = new ArrayList<>();
                }
                // A row of three or fewer is used as the list itself, not a copy, so the spacer
                // added below is placed in that list.
                List<View> firstCells = firstRow.size() > 3 ? firstRow.subList(0, 3) : firstRow;
                List<View> secondCells = secondRow.size() > 3 ? secondRow.subList(0, 3) : secondRow;
                int firstCount = firstCells.size();
                int secondCount = secondCells.size();
                int total = firstCount + secondCount;
                // multiCell is false only when there is a single cell in total, which selects the larger
                // single-cell style.
                boolean multiCell = total != 1;
                // Counts are taken before padding, so setIconBitmap still sees 3 and 2, total 5.
                if ((firstCount == 3 && secondCount == 2) || (firstCount == 2 && secondCount == 3)) {
                    // Pad the shorter row with a spacer so both rows have three cells.
                    View view = new View(getContext());
                    // createRowView gives this spacer weight 1, so the shorter row's cells line up
                    // with the three columns of the other row.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    if (firstCount == 2) {
                        firstCells.add(view);
                    } else {
                        secondCells.add(view);
                    }
                    this.binding.llRoot.addView(createRowView(firstCells, multiCell));
                    this.binding.llRoot.addView(getLineView());
                    this.binding.llRoot.addView(createRowView(secondCells, multiCell));
                } else if (total >= 4) {
                    this.binding.llRoot.addView(createRowView(firstCells, multiCell));
                    this.binding.llRoot.addView(getLineView());
                    this.binding.llRoot.addView(createRowView(secondCells, multiCell));
                } else if (total == 2 || total == 3 || total == 1) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(firstCells);
                    arrayList.addAll(secondCells);
                    this.binding.llRoot.addView(createRowView(arrayList, multiCell));
                }
                setIconBitmap(firstCount, secondCount, total);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13766190);
        }
    }

    /**
     * celebrityId is used for click tracking and category for setIconBitmap. Old rows are removed
     * before the null check, so empty data leaves no old cells behind while the block is hidden.
     */
    public void setData(int celebrityId, KnbNavigator knbNavigator, ActorWorkPerformance actorWorkPerformance, String category) {
        Object[] objArr = {new Integer(celebrityId), knbNavigator, actorWorkPerformance, category};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13628566)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13628566);
            return;
        }
        if (this.binding.llRoot.getChildCount() > 0) {
            this.binding.llRoot.removeAllViews();
        }
        if (actorWorkPerformance == null || ListUtils.isEmpty(actorWorkPerformance.data)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Clearing both collections drops views from the previous data, so startAnimations
        // animates only the new cells.
        this.rowViews.clear();
        this.valueViews.clear();
        this.celebrityId = celebrityId;
        this.category = category;
        this.jumper = knbNavigator;
        for (int i2 = 0; i2 < actorWorkPerformance.data.size(); i2++) {
            List<View> columnViews = new ArrayList<>();
            ActorWorkPerformance.ItemRow itemRow = actorWorkPerformance.data.get(i2);
            // Null rows and rows without columns are skipped and get no rowViews entry.
            if (!(itemRow == null || ListUtils.isEmpty(itemRow.worksPerformances))) {
                for (int i3 = 0; i3 < itemRow.worksPerformances.size(); i3++) {
                    ActorWorkPerformance.ItemColumn itemColumn = itemRow.worksPerformances.get(i3);
                    columnViews.add(createColumnView(itemRow.type, itemColumn));
                }
                // Stored under its type, so two rows with the same type keep only the later row's
                // views.
                this.rowViews.put(itemRow.type, columnViews);
            }
        }
        layoutRows(this.rowViews);
    }

    /**
     * Call after setData. Each collected value view counts from 0 to the number in its tag over
     * 800 ms, using a decimal pattern built from the same string; for example, tag "12.5" animates
     * from 0 to 12.5. The tag must parse as a float.
     */
    public void startAnimations() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11073032)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11073032);
        } else if (!ListUtils.isEmpty(this.valueViews)) {
            for (APTextView aPTextView : this.valueViews) {
                if (aPTextView.getTag() != null) {
                    String value = (String) aPTextView.getTag();
                    AnimUtils.animateTextNumberWithSuffix(aPTextView, 0.0f, Float.parseFloat(value), 800L, MovieImageUtils.buildDecimalPattern(value), null);
                }
            }
        }
    }

    /**
     * Label used in click tracking: type 0 and type 2 each map to a fixed label, and every other
     * type maps to an empty string.
     */
    public final String getTypeName(int type) {
        Object[] objArr = {new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14151941)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14151941);
        } else if (type == 0) {
            return "\u7535\u5f71";
        } else {
            return type == 2 ? "\u5267\u96c6" : "";
        }
    }

    /**
     * Maps counts to the variant passed with category to createPosterBitmap. Total 1 gives 1,
     * totals 2 and 3 give 2, and total 4 gives 3 for a 1 and 3 or 3 and 1 split, 4 for 2 and 2,
     * and 0 for any other split. Totals above 4 give 4, so a padded 3 and 2 card gets 4.
     */
    public final void setIconBitmap(int firstCount, int secondCount, int total) {
        int variant = 3;
        Object[] objArr = {new Integer(firstCount), new Integer(secondCount), new Integer(total)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5004547)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5004547);
            return;
        }
        if (total != 1) {
            if (total != 2 && total != 3) {
                if (total != 4) {
                    variant = 4;
                } else if ((firstCount != 1 || secondCount != 3) && (firstCount != 3 || secondCount != 1)) {
                    variant = (firstCount != 2 || secondCount != 2) ? 0 : 4;
                }
            } else {
                variant = 2;
            }
        } else {
            variant = 1;
        }
        this.binding.aaiv.setImageBitmap(MovieImageUtils.createPosterBitmap(variant, this.category, getContext()));
    }
}
