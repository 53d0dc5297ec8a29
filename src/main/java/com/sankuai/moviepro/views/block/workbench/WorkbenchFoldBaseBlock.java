/*
 * Builds a card that shows a titled table of caller-supplied row views and folds the rows past a
 * model-defined count behind a bottom arrow toggle. The constructor inflates the layout, binds the
 * views, and sets the title and column headers from the model returned by createModel. initView
 * reads that model at once, so it must be complete when createModel returns. setContentViews fills
 * the table and reapplies the remembered fold state, and onClick flips the fold flag for the
 * current tab and calls updateFoldState. Two-tab models keep a separate fold flag per tab, and tab
 * clicks notify onTabChanged.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;
import com.sankuai.moviepro.model.entities.workbench.WorkbenchHotModel;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;

import java.util.List;

public class WorkbenchFoldBaseBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Checked by the PatchProxy guards at the top of setContentViews, createModel and
     * updateFoldState; when isSupport reports a redirect, accessDispatch runs instead and the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Views assigned by ButterKnife.bind in initView from the inflated layout; they are null until
     * that call returns and again after unbind.
     */
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_want_add)
    public TextView tv_want_add;
    @BindView(R.id.tv_boy_girl)
    public TextView tv_boy_girl;
    @BindView(R.id.tv_column1)
    public TextView tv_column1;
    @BindView(R.id.tv_column2)
    public TextView tv_column2;
    @BindView(R.id.tv_column3)
    public TextView tv_column3;
    @BindView(R.id.tv_column4)
    public TextView tv_column4;
    /**
     * Parent of the row views; the fold logic hides the children at index foldMaxSize and above.
     */
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    /**
     * Fold toggle whose text and arrow icon updateFoldState swaps.
     */
    @BindView(R.id.tv_bottom_arrow)
    public DrawableCenterTextView tv_bottom_arrow;
    @BindView(R.id.fl_title_right_layout)
    public FrameLayout fl_title_right_layout;
    @BindView(R.id.ll_title_want_layout)
    public LinearLayout ll_title_want_layout;
    /**
     * Shown in place of the table, with model.defaultEmptyStr, when there are no rows.
     */
    @BindView(R.id.tv_title_no)
    public TextView tv_title_no;
    @BindView(R.id.ll_second_title_layout)
    public LinearLayout ll_second_title_layout;
    /**
     * Divider shown together with the arrow only when the rows exceed foldMaxSize.
     */
    @BindView(R.id.lineView)
    public View lineView;

    //数据model
    public List<View> contentViews;
    /**
     * Set once from createModel and read by every later method for texts, fold size and tab mode.
     */
    public WorkbenchHotModel model;
    /**
     * Fold flag used only when the model has no tabs; starts folded.
     */
    public boolean isFolded = true;
    public boolean isWantAddTab = true;//true为想看tab，false为男女tab
    /**
     * Per-tab fold flags for models with isWantAdd, so each tab keeps its own folded or expanded
     * state when setContentViews reapplies it.
     */
    public boolean isWantAddFolded = true;
    public boolean isBoyGirlFolded = true;

    /**
     * Layout-inflation constructor; all setup happens in initView, so the model and bound views
     * are ready as soon as construction ends.
     */
    public WorkbenchFoldBaseBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WorkbenchFoldBaseBlock(Context context) {
        this(context, null);
    }

    private void initView() {
        // Inflates into this view itself, so the layout's children exist before ButterKnife looks
        // them up.
        inflate(getContext(), R.layout.monitor_fold_base_block, this);
        setOrientation(LinearLayout.VERTICAL);
        // Gives the card a 4dp elevation and a white background with 2dp rounded corners.
        setElevation(DimenUtils.dp(4.0F));
        setBackground(ShapeUtils.createRoundedBackground(getResources().getColor(R.color.hex_ffffff), DimenUtils.dp(2.0F)));
        // Replaces any parent-supplied params with full width, wrapped height and 10dp top, left
        // and right margins.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = DimenUtils.dp(10.0F);
        lp.leftMargin = DimenUtils.dp(10.0F);
        lp.rightMargin = DimenUtils.dp(10.0F);
        setLayoutParams(lp);

        // Binding must come before the listener and visibility calls below, which dereference the
        // bound fields.
        ButterKnife.bind(this, this);
        tv_want_add.setOnClickListener(this);
        tv_boy_girl.setOnClickListener(this);
        tv_bottom_arrow.setOnClickListener(this);

        // createModel runs inside the superclass constructor, so an override executes before the
        // subclass's own field initializers and cannot rely on those fields.
        model = createModel();
        tv_title_no.setVisibility(GONE);
        // The right-hand title area is visible either way; only the tab pair inside it depends on
        // isWantAdd.
        if (model.isWantAdd) {
            fl_title_right_layout.setVisibility(VISIBLE);
            ll_title_want_layout.setVisibility(VISIBLE);
        } else {
            fl_title_right_layout.setVisibility(VISIBLE);
            ll_title_want_layout.setVisibility(GONE);
        }
        tv_title.setText(model.title);
        // Headers are filled by menu count, and a count outside 1 to 4 leaves all four header
        // texts unchanged; with three menus {A, B, C}, column three is hidden and A, B, C show in
        // columns 1, 2 and 4.
        int menuCount = model.menus.length;
        if (menuCount == 4) {
            tv_column1.setText(model.menus[0]);
            tv_column2.setText(model.menus[1]);
            tv_column3.setText(model.menus[2]);
            tv_column4.setText(model.menus[3]);
        } else if (menuCount == 3) {
            tv_column1.setText(model.menus[0]);
            tv_column1.setText(model.menus[0]);
            tv_column2.setText(model.menus[1]);
            tv_column3.setVisibility(GONE);
            tv_column4.setText(model.menus[2]);
        } else if (menuCount == 2) {
            tv_column1.setText(model.menus[0]);
            tv_column2.setText(model.menus[1]);
            tv_column3.setVisibility(GONE);
            tv_column4.setVisibility(GONE);
        } else if (menuCount == 1) {
            tv_column1.setText(model.menus[0]);
            tv_column2.setVisibility(GONE);
            tv_column3.setVisibility(GONE);
            tv_column4.setVisibility(GONE);
        }
        // Weights apply only when exactly four are given, and a column's weight changes only if
        // its value is positive; e.g. {2, 1, 0, 1} sets columns 1, 2 and 4 and leaves column 3 as
        // laid out.
        if (model.weights.length == 4) {
            if (model.weights[0] > 0) {
                LayoutParams col1lp = (LayoutParams) tv_column1.getLayoutParams();
                col1lp.weight = model.weights[0];
            }
            if (model.weights[1] > 0) {
                LayoutParams col2lp = (LayoutParams) tv_column2.getLayoutParams();
                col2lp.weight = model.weights[1];
            }
            if (model.weights[2] > 0) {
                LayoutParams col3lp = (LayoutParams) tv_column3.getLayoutParams();
                col3lp.weight = model.weights[2];
            }
            if (model.weights[3] > 0) {
                LayoutParams col4lp = (LayoutParams) tv_column4.getLayoutParams();
                col4lp.weight = model.weights[3];
            }
        }
    }

    public void setContentViews(List<View> contentViews) {
        if (PatchProxy.isSupport(new Object[]{contentViews}, this, changeQuickRedirect, false, "afec7c9614d57bb102bc4ca5f2c8e495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentViews}, this, changeQuickRedirect, false, "afec7c9614d57bb102bc4ca5f2c8e495");
            return;
        }

        // Rows from the previous call are removed first, so repeated calls with new data do not
        // stack; a view still attached to another parent would make addView throw.
        this.contentViews = contentViews;
        ll_content.removeAllViews();
        if (model.isWantAdd) {
            ll_title_want_layout.setVisibility(VISIBLE);
        } else {
            ll_title_want_layout.setVisibility(GONE);
        }
        ll_second_title_layout.setVisibility(VISIBLE);
        ll_content.setVisibility(VISIBLE);
        tv_bottom_arrow.setVisibility(VISIBLE);
        tv_title_no.setVisibility(GONE);
        lineView.setVisibility(GONE);
        tv_bottom_arrow.setVisibility(GONE);
        //设置背景色
        if (this.contentViews != null && this.contentViews.size() > 0) {
            for (int i = 0; i < contentViews.size(); i++) {
                // Rows alternate press backgrounds by index, white at even indexes starting from 0
                // and gray at odd ones.
                contentViews.get(i).setBackgroundResource(i % 2 == 0 ? R.drawable.white_item_press : R.drawable.gray_item_press);
            }
            for (int i = 0; i < this.contentViews.size(); i++) {
                ll_content.addView(this.contentViews.get(i));
            }
            // With foldMaxSize 3, four rows show the arrow and divider, while three rows leave
            // them hidden.
            if (this.contentViews.size() > model.foldMaxSize) {
                tv_bottom_arrow.setVisibility(VISIBLE);
                lineView.setVisibility(VISIBLE);
            }
            // Reapplies the stored flag for the active tab rather than resetting it, so a data
            // refresh keeps the user's expansion.
            if (model.isWantAdd) {
                if (isWantAddTab) {
                    updateFoldState(isWantAddFolded);
                } else {
                    updateFoldState(isBoyGirlFolded);
                }
            } else {
                updateFoldState(isFolded);
            }
        } else {
            ll_title_want_layout.setVisibility(GONE);
            ll_second_title_layout.setVisibility(GONE);
            ll_content.setVisibility(GONE);
            tv_bottom_arrow.setVisibility(GONE);
            tv_title_no.setVisibility(VISIBLE);
            tv_title_no.setText(model.defaultEmptyStr);
        }
    }

    /**
     * Returns a default WorkbenchHotModel; an override supplies the title, menus, weights, fold
     * size and texts. Called only from initView.
     */
    public WorkbenchHotModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c60efab878b6c2437ffe5e94b5a1f16", 4611686018427387904L)) {
            return (WorkbenchHotModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c60efab878b6c2437ffe5e94b5a1f16");
        }
        return new WorkbenchHotModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //切换标签
            case R.id.tv_want_add:
                // A tab click records the active tab, marks the selected label and reports it to
                // onTabChanged; the fold state is not reapplied here.
                isWantAddTab = true;
                tv_want_add.setSelected(true);
                tv_boy_girl.setSelected(false);
                onTabChanged(true);
                break;
            case R.id.tv_boy_girl:
                isWantAddTab = false;
                tv_want_add.setSelected(false);
                tv_boy_girl.setSelected(true);
                onTabChanged(false);
                break;
            case R.id.tv_bottom_arrow:
                // The arrow toggles the fold flag of the current tab, or the single flag without
                // tabs, and redraws from it.
                if (model.isWantAdd) {
                    if (isWantAddTab) {
                        // On the want tab the event is tracked on every toggle.
                        if (isWantAddTab)
                            AnalyseTracker.track("c_moviepro_qa05tfvx", "b_moviepro_815ye2h6_mc");
                        isWantAddFolded = !isWantAddFolded;
                        updateFoldState(isWantAddFolded);
                    } else {
                        // On the other tab the event is tracked only when it was folded before the
                        // toggle, that is, on expanding.
                        if (isBoyGirlFolded)
                            AnalyseTracker.track("c_moviepro_qa05tfvx", "b_moviepro_s6lcgma4_mc");
                        isBoyGirlFolded = !isBoyGirlFolded;
                        updateFoldState(isBoyGirlFolded);
                    }
                } else {
                    isFolded = !isFolded;
                    updateFoldState(isFolded);
                    // Without tabs, expanding calls expandAction with true; folding reaches
                    // expandAction(false) through updateFoldState.
                    if (!isFolded && model.expandAction != null && !model.isWantAdd)
                        model.expandAction.call(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新折叠状态
     *
     * @param isFolded 是否折叠
     */
    private void updateFoldState(boolean isFolded) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isFolded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e256b56bcf8458cfab7fde81f09e0975", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFolded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e256b56bcf8458cfab7fde81f09e0975");
            return;
        }
        // Folded: shows the expand text with a 9x5dp down arrow and hides each child from index
        // foldMaxSize on; e.g. foldMaxSize 3 with 5 rows hides rows 3 and 4.
        if (isFolded) {
            tv_bottom_arrow.setText(model.bottomExpandText);
            Drawable downArrow = getResources().getDrawable(R.drawable.arrow_grey_down);
            downArrow.setBounds(0, 0, DimenUtils.dp(9.0F), DimenUtils.dp(5.0F));
            tv_bottom_arrow.setCompoundDrawables(null, null, downArrow, null);
            for (int i = model.foldMaxSize; i < ll_content.getChildCount(); i++) {
                ll_content.getChildAt(i).setVisibility(GONE);
            }
            // For tab-less models this fires on every folded redraw, including the one
            // setContentViews triggers.
            if (model.expandAction != null && !model.isWantAdd)
                model.expandAction.call(false);
        } else {
            // Expanded: shows the fold text with an up arrow and makes the same trailing rows
            // visible again; rows below foldMaxSize are never touched.
            tv_bottom_arrow.setText(model.bottomFoldText);
            Drawable upArrow = getResources().getDrawable(R.drawable.arrow_grey_up);
            upArrow.setBounds(0, 0, DimenUtils.dp(9.0F), DimenUtils.dp(5.0F));
            tv_bottom_arrow.setCompoundDrawables(null, null, upArrow, null);
            for (int i = model.foldMaxSize; i < ll_content.getChildCount(); i++) {
                ll_content.getChildAt(i).setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Writes "--" when the text is null or empty, since TextUtils.isEmpty treats both alike.
     */
    public void setTextOrDefault(String text, TextView tv) {
        if (TextUtils.isEmpty(text)) {
            tv.setText("--");
        } else {
            tv.setText(text);
        }
    }

    /**
     * Called after a tab click, with true for the want tab and false for the other; it is empty
     * here, so rows stay as they are unless an override reloads them, for example through
     * setContentViews.
     */
    public void onTabChanged(boolean status) {

    }

}
