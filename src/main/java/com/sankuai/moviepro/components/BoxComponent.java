/*
 * Renders one ranking row inside a FrameLayout: every constructor inflates the row layout into
 * this view, binds its child views through ButterKnife and resolves three text colours once.
 * Callers then pass a RowData to setData, which fills the sort number, name and four columns,
 * colours them from the sort number through applyTextColors, shows or hides the attention icon and
 * resets the divider line. The other setters restyle the row afterwards, so they must run after
 * setData to last. Each method first asks PatchProxy.isSupport and, when it returns true, hands
 * the call to PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.moviepro.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DisplayUtils;

public class BoxComponent extends FrameLayout {

    /**
     * Static hook handed to every PatchProxy check in this class; it is never assigned here, and
     * each method's own body runs only when isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_sort_num)
    public TextView tvSortNum;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_column1)
    public TextView tvColum1;
    @BindView(R.id.tv_column2)
    public TextView tvColum2;
    @BindView(R.id.tv_column3)
    public TextView tvColum3;
    @BindView(R.id.tv_column4)
    public TextView tvColum4;
    /**
     * Divider under the row: setData shows it and setDivisionDrawable hides it.
     */
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.iv_attention)
    public ImageView ivAttention;
    @BindView(R.id.ll_item_root)
    public LinearLayout llItemRoot;

    private int position;
    /**
     * These colours are read from resources in initView, so applyTextColors depends on initView
     * having run first.
     */
    private int textColor;
    private int textColorSecondary;
    private int highlightColor;

    /**
     * All four constructors share one shape: super, then the PatchProxy check, then the position
     * reset and initView. A dispatched call skips initView, so in that case no views are bound.
     */
    public BoxComponent(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a1061060f07f6e656235f0c76e17098", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a1061060f07f6e656235f0c76e17098", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.position = 0;
            initView();
        }
    }

    public BoxComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6ca9fe564ebfc445456811bd1603843a", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6ca9fe564ebfc445456811bd1603843a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.position = 0;
            initView();
        }
    }

    public BoxComponent(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "c7f866a09a0f052cf4a7618d5842876e", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "c7f866a09a0f052cf4a7618d5842876e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.position = 0;
            initView();
        }
    }

    /**
     * The four-argument FrameLayout constructor exists only from API level 21, so older levels
     * must use one of the other three.
     */
    @TargetApi(21)
    public BoxComponent(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes)}, this, changeQuickRedirect, false, "9196b21a7628c90de7bf6badf2a0e944", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes)}, this, changeQuickRedirect, false, "9196b21a7628c90de7bf6badf2a0e944", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.position = 0;
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c31ac15b59dbd52d27c2cf833e0347fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c31ac15b59dbd52d27c2cf833e0347fc", new Class[0], Void.TYPE);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflates with this view as root and attaches, so the layout's views become children of
        // this FrameLayout.
        inflate(getContext(), R.layout.component_cinema_box, this);
        // Must follow inflate because binding looks up the inflated child ids; a missing id fails
        // here rather than later in setData.
        ButterKnife.bind(this);
        // Colours are resolved once here and reused on every setData call instead of being looked
        // up per row.
        this.textColor = getResources().getColor(R.color.hex_222222);
        this.textColorSecondary = getResources().getColor(R.color.hex_666666);
        this.highlightColor = getResources().getColor(R.color.hex_ff9900);
    }

    /**
     * Needs a non-null rowData and bound views; a null text field shows as empty text in its
     * TextView.
     */
    public void setData(RowData rowData) {
        if (PatchProxy.isSupport(new Object[]{rowData}, this, changeQuickRedirect, false, "95e736228208a463b286e96721435490", 4611686018427387904L, new Class[]{RowData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rowData}, this, changeQuickRedirect, false, "95e736228208a463b286e96721435490", new Class[]{RowData.class}, Void.TYPE);
            return;
        }
        this.tvSortNum.setText(rowData.sortNum);
        this.tvName.setText(rowData.name);
        this.tvColum1.setText(rowData.column1);
        this.tvColum2.setText(rowData.column2);
        this.tvColum3.setText(rowData.column3);
        this.tvColum4.setText(rowData.column4);
        // Colouring depends only on sortNum and runs after the texts are set, overriding any
        // colour these views had before.
        applyTextColors(rowData.sortNum);
        this.ivAttention.setVisibility(rowData.attention ? View.VISIBLE : View.GONE);
        // The line is always shown again here, which undoes an earlier setDivisionDrawable on a
        // reused row; call setDivisionDrawable after setData to keep it hidden.
        this.line.setVisibility(View.VISIBLE);
        // Resets the divider indent to 15 every time, so a custom setLineLeftMargin must come
        // after setData.
        setLineLeftMargin(15);
    }

    // Sort number "0" marks a highlighted row: hidden number, highlight colour everywhere.
    private void applyTextColors(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "59c5d941d947ee2cccc1489d4ba40abd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "59c5d941d947ee2cccc1489d4ba40abd", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // -1 is the fallback for null, empty or non-numeric input, which gets the ordinary
        // colours: "abc" stays -1, while "00" parses to 0 and is highlighted.
        int i = -1;
        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
        }
        // INVISIBLE rather than GONE keeps the number's space in the layout.
        this.tvSortNum.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        // Example: sortNum "3" gives i = 3, so the sort number, name and column1 take textColor
        // while columns two to four take textColorSecondary. With "0", all six take
        // highlightColor.
        this.tvSortNum.setTextColor(i == 0 ? this.highlightColor : this.textColor);
        this.tvName.setTextColor(i == 0 ? this.highlightColor : this.textColor);
        this.tvColum1.setTextColor(i == 0 ? this.highlightColor : this.textColor);
        this.tvColum2.setTextColor(i == 0 ? this.highlightColor : this.textColorSecondary);
        this.tvColum3.setTextColor(i == 0 ? this.highlightColor : this.textColorSecondary);
        this.tvColum4.setTextColor(i == 0 ? this.highlightColor : this.textColorSecondary);
    }

    /**
     * Swaps the divider line for a background drawable on the row root. The line is hidden even
     * when llItemRoot is null.
     */
    public void setDivisionDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "629ea7d046ba166771346b150d9673aa", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "629ea7d046ba166771346b150d9673aa", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        this.line.setVisibility(View.GONE);
        if (this.llItemRoot != null) {
            this.llItemRoot.setBackgroundDrawable(drawable);
        }
    }

    /**
     * The value is in dp and passes through DisplayUtils.dpToPx; the top, right and bottom margins
     * are passed as 0.
     */
    public void setLineLeftMargin(int lineLeftMargin) {
        if (PatchProxy.isSupport(new Object[]{new Integer(lineLeftMargin)}, this, changeQuickRedirect, false, "f30462a7d235951ae6573d9e1a9acf30", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(lineLeftMargin)}, this, changeQuickRedirect, false, "f30462a7d235951ae6573d9e1a9acf30", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        DisplayUtils.setViewMargins(this.line, DisplayUtils.dpToPx(lineLeftMargin), 0, 0, 0);
    }

    /**
     * Same background swap as setDivisionDrawable, but the divider line is left as it is.
     */
    public void setItemRootDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "8934d5af53dacfcbf493b25ad6f49c0f", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "8934d5af53dacfcbf493b25ad6f49c0f", new Class[]{Drawable.class}, Void.TYPE);
        } else if (this.llItemRoot != null) {
            this.llItemRoot.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Takes a resolved colour int, not a resource id. A later background drawable call replaces
     * it, and the reverse holds too.
     */
    public void setItemRootColor(int itemRootColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(itemRootColor)}, this, changeQuickRedirect, false, "1b77ce2c4b97851562a8f2b71b555a86", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(itemRootColor)}, this, changeQuickRedirect, false, "1b77ce2c4b97851562a8f2b71b555a86", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.llItemRoot != null) {
            this.llItemRoot.setBackgroundColor(itemRootColor);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Holds one row's texts and its attention flag; setData reads every field.
     */
    public static class RowData {
        public String column1;
        public String column2;
        public String column3;
        public String column4;
        public String name;
        public String sortNum;
        public boolean attention;

        /**
         * The argument order differs from the field order: the third argument is column1, the
         * fourth column3 and the fifth column2, so callers pass columns one, three, two, four.
         */
        public RowData(String sortNum, String name, String column1, String column3, String column2, String column4, boolean attention) {
            this.sortNum = sortNum;
            this.name = name;
            this.column1 = column1;
            this.column3 = column3;
            this.column2 = column2;
            this.column4 = column4;
            this.attention = attention;
        }
    }
}
