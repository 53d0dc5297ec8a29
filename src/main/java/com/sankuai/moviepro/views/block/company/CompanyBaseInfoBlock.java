/*
 * A vertical white panel shows up to four optional text rows, then a disclaimer row and an email
 * block. The constructor inflates the layout into this view and caches the row, text, disclaimer
 * and email views. bindData then shows or hides each row by its value and passes a disclaimer
 * string, a navigator and an address to the email block. getLocation and setFeedTop read and set
 * the email block's vertical position, so both rely on the views that initView caches.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;

public class CompanyBaseInfoBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the four row values; any of them may be null or empty, which hides its row.
     */
    public static class BaseInfoData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String firstValue;
        public String secondValue;
        public String thirdValue;
        public String fourthValue;

        public BaseInfoData(String firstValue, String secondValue, String thirdValue, String fourthValue) {
            Object[] objArr = {firstValue, secondValue, thirdValue, fourthValue};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a patch redirect is installed, PatchProxy handles the call and the assignments
            // below are skipped; every method in this class starts with the same check.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2110196)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2110196);
                return;
            }
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.fourthValue = fourthValue;
        }
    }

    public View disclaimerRow;
    public View firstRow;
    public TextView firstText;
    public View fourthRow;
    public TextView fourthText;
    public MovieDetailEmailBlock emailBlock;
    public View secondRow;
    public TextView secondText;
    public View thirdRow;
    public TextView thirdText;


    public CompanyBaseInfoBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13539525)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13539525);
            return;
        }
        // Must run in the constructor, because every other method reads the fields that initView
        // fills.
        initView();
    }

    public final void bindViews(View root) {
        Object[] objArr = {root};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 445951)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 445951);
            return;
        }
        // Each row view is paired with the TextView that bindRow fills; a mismatched pair would
        // put a value in the wrong row.
        this.firstRow = root.findViewById(R.id.qt);
        this.firstText = (TextView) root.findViewById(R.id.qs);
        this.secondRow = root.findViewById(R.id.ra);
        this.secondText = (TextView) root.findViewById(R.id.r_);
        this.thirdRow = root.findViewById(R.id.ri);
        this.thirdText = (TextView) root.findViewById(R.id.rh);
        this.fourthRow = root.findViewById(R.id.qy);
        this.fourthText = (TextView) root.findViewById(R.id.qx);
        this.disclaimerRow = root.findViewById(R.id.cea);
        this.emailBlock = (MovieDetailEmailBlock) root.findViewById(R.id.a0r);
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3256034)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3256034);
            return;
        }
        // Inflating with this as parent attaches the children directly, and the returned root is
        // this view itself.
        View root = inflate(getContext(), R.layout.iw, this);
        bindViews(root);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        setBackgroundColor(-1);
        // Converts 2dp to pixels for the left padding; the other three sides stay zero.
        setPadding(DensityUtils.dp2px(2.0f), 0, 0, 0);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindData(BaseInfoData data, KnbNavigator knbNavigator) {
        Object[] objArr = {data, knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15653717)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15653717);
            return;
        }
        // Each row is handled on its own, so the order of these calls does not change the result.
        bindRow(this.firstRow, this.firstText, data.firstValue);
        bindRow(this.secondRow, this.secondText, data.secondValue);
        bindRow(this.fourthRow, this.fourthText, data.fourthValue);
        bindRow(this.thirdRow, this.thirdText, data.thirdValue);
        // The disclaimer row is hidden only when all four values are null or empty; otherwise its
        // visibility is left as it is.
        if (TextUtils.isEmpty(data.firstValue) && TextUtils.isEmpty(data.secondValue) && TextUtils.isEmpty(data.thirdValue) && TextUtils.isEmpty(data.fourthValue)) {
            this.disclaimerRow.setVisibility(View.GONE);
        }
        // The email block gets the disclaimer text from resources, the navigator for opening
        // links, and a fixed address.
        this.emailBlock.bindDisclaimer(getResources().getString(R.string.yg), knbNavigator, "https://info.example/general-disclaimers");
    }

    public final void bindRow(View rowView, TextView textView, String value) {
        Object[] objArr = {rowView, textView, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13409213)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13409213);
        } else if (TextUtils.isEmpty(value)) {
            rowView.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE explicitly lets a later bind show a row that an earlier bind hid.
            rowView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    public int getLocation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7646720)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7646720)).intValue();
        }
        // getLocationOnScreen fills [x, y] in screen pixels and only y is returned; for example, a
        // block drawn 640px below the screen top yields 640.
        int[] location = new int[2];
        this.emailBlock.getLocationOnScreen(location);
        return location[1];
    }

    public void setFeedTop(int y) {
        Object[] objArr = {new Integer(y)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16728712)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16728712);
            return;
        }
        // Sets only the top margin to y and zeroes the other three, which moves the email block
        // down inside this panel.
        DensityUtils.setMargins(this.emailBlock, 0, y, 0, 0);
    }
}
