/*
 * Shows a scrollable vertical list of SelectItem rows, capped in height, with one row marked as
 * selected. setData inflates one row per item, colors the row at selectIndex as selected and
 * records that row's text. Tapping a row calls the listener only when its text differs from the
 * recorded one, then unmarks the row at selectIndex and dismisses the popup. The popup must be
 * supplied through setBackgroundPopupWindow and the listener through setRequestListener before any
 * row is tapped. setSelectIndex only takes effect on the next setData.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.model.entities.netcasting.SelectItem;
import com.sankuai.moviepro.utils.DisplayUtils;

import java.util.List;

public class NetcastingSelectView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NestedScrollView scrollView;
    public LinearLayout container;
    /**
     * Upper bound on measured height in pixels, set in init: 420dp on tablets and 400dp otherwise.
     */
    public int maxHeight;
    public MaskPopupWindow popupWindow;
    /**
     * Text of the row marked during the last setData. A tapped item's text is compared with it to
     * decide whether to notify.
     */
    public String selectedText;
    /**
     * Child index in container of the marked row, read by both setData and clearSelection.
     */
    public int selectIndex = 0;
    public OnItemSelectListener requestListener;

    public interface OnItemSelectListener {
        void onItemSelected(SelectItem selectItem);
    }

    /**
     * Only stores the index. Rows already built keep their colors until setData runs again.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setBackgroundPopupWindow(MaskPopupWindow maskPopupWindow) {
        this.popupWindow = maskPopupWindow;
    }
    public NetcastingSelectView(Context context) {
        super(context);
        // Unlike the other methods, the check is inverted here: init runs only when no replacement
        // is registered.
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1641382)) {
            init();
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1641382);
        }
    }

    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11050804)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11050804);
            return;
        }
        this.maxHeight = DensityUtils.dp2px(DisplayUtils.isTabletDisplay(getContext()) ? 420.0f : 400.0f);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The scroll view wraps the item container so that rows beyond maxHeight scroll instead of
        // growing the view.
        this.scrollView = new NestedScrollView(getContext());
        addView(this.scrollView);
        setBackgroundColor(getContext().getResources().getColor(R.color.kw));
        this.container = new LinearLayout(getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setPadding(DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(15.0f), DensityUtils.dp2px(5.0f));
        this.container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.scrollView.addView(this.container);
    }

    public void setRequestListener(OnItemSelectListener onItemSelectListener) {
        this.requestListener = onItemSelectListener;
    }

    public void setData(List<SelectItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 6292292)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 6292292);
        } else if (!ListUtils.isEmpty(list)) {
            if (this.container.getChildCount() > 0) {
                this.container.removeAllViews();
            }
            for (int i = 0; i < list.size(); i++) {
                SelectItem selectItem = list.get(i);
                // Inflating with a null parent drops the row root's layout attributes, so addView
                // gives it the vertical container's default params.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.a_s, null);
                // The click handler reads the item back from the tag
                itemView.setTag(selectItem);
                TextView nameView = (TextView) itemView.findViewById(R.id.c68);
                TextView numView = (TextView) itemView.findViewById(R.id.c2e);
                ImageView checkView = (ImageView) itemView.findViewById(R.id.afz);
                nameView.setText(selectItem.text);
                // A leading space separates the count from the name.
                numView.setText(" " + selectItem.num);
                numView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
                // If selectIndex is outside the list, no row is marked and selectedText keeps its
                // earlier value.
                if (i == this.selectIndex) {
                    this.selectedText = selectItem.text;
                    setItemSelected(true, nameView, numView, checkView);
                } else {
                    setItemSelected(false, nameView, numView, checkView);
                }
                this.container.addView(itemView);
                itemView.setOnClickListener(v -> onItemClick(v));
            }
        }
    }

    private void onItemClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3940353)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3940353);
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof SelectItem) {
            SelectItem selectItem = (SelectItem) tag;
            // Tapping the row already selected, matched by text through null-tolerant
            // TextUtils.equals, skips the listener but still closes the popup.
            if (!TextUtils.equals(selectItem.text, this.selectedText)) {
                this.requestListener.onItemSelected(selectItem);
            }
        }
        // selectIndex itself is not changed here, so this unmarks the row that setData last
        // marked.
        clearSelection();
        this.popupWindow.dismiss();
    }

    public final void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7270437)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7270437);
            return;
        }
        // getChildAt returns null for an index outside the container, and then nothing is changed.
        View childAt = this.container.getChildAt(this.selectIndex);
        if (childAt != null) {
            setItemSelected(false, (TextView) childAt.findViewById(R.id.c68), (TextView) childAt.findViewById(R.id.c2e), (ImageView) childAt.findViewById(R.id.afz));
        }
    }

    /**
     * A selected row uses one color for both name and count and shows the check mark. An
     * unselected row uses another color and sets the mark to GONE, so it takes no space.
     */
    public final void setItemSelected(boolean selected, TextView nameView, TextView numView, ImageView checkView) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), nameView, numView, checkView}, this, changeQuickRedirect, 15316148)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), nameView, numView, checkView}, this, changeQuickRedirect, 15316148);
        } else if (selected) {
            nameView.setTextColor(getContext().getResources().getColor(R.color.jr));
            numView.setTextColor(getContext().getResources().getColor(R.color.jr));
            checkView.setVisibility(View.VISIBLE);
        } else {
            nameView.setTextColor(getContext().getResources().getColor(R.color.gm));
            numView.setTextColor(getContext().getResources().getColor(R.color.gm));
            checkView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, 16634823)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, 16634823);
            return;
        }
        // The second measure call decides the size. At 400dp and density 2, maxHeight is 800px, so
        // 1000px of rows measures at 800px and the scroll view scrolls the rest.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cap the height at maxHeight
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST));
    }
}
