/*
 * Edit field that applies the configured theme, a default background and a cursor color, and
 * reports focus gains to analytics. Construction wraps the context in the UiConfig theme. init
 * then picks the background and resolves cursorColor, first from UiConfig and otherwise from
 * styled attributes. The color is applied only once the view is attached, and the focus listener
 * is installed at that point too. The PageInfoProvider methods here all delegate to one
 * PageInfoBuilder.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.model.AnalyticsReporter;
import com.meituan.android.yoda.util.AttributeReader;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseEditText extends AppCompatEditText implements AnalyticsReporter.PageInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stores this field's bid, confirm type, request code, action, page cid and page info key.
     * Each setter below returns whatever the builder returns.
     */
    public AnalyticsReporter.PageInfoBuilder pageInfo = new AnalyticsReporter.PageInfoBuilder();
    /**
     * -1 means no color was resolved, and onAttachedToWindow then leaves the cursor as it is.
     */
    public int cursorColor = -1;

    public BaseEditText(Context context) {
        this(context, null);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the superclass gets the themed wrapper; init receives the original context.
        super(new ContextThemeWrapper(context, UiConfig.getInstance().getThemeResId()), attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        Object[] os = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = BaseEditText.changeQuickRedirect;
        // If a ChangeQuickRedirect handler supports this call, it runs instead, and neither the
        // background nor the cursor color is set here.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "33ac2677a02abe4207bd7f292c7ecec3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "33ac2677a02abe4207bd7f292c7ecec3");
            return;
        }
        // The background is replaced only when DisplayUtils reports that these attributes call for
        // the default one.
        if (DisplayUtils.needsDefaultBackground(context, attrs)) {
            updateBackground();
        }
        initCursorColor(context, attrs, defStyleAttr);
    }

    private void updateBackground() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseEditText.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "42097e6bd6ccbb322c0594be42cdf871",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "42097e6bd6ccbb322c0594be42cdf871");
            return;
        }
        // A background customized in UiConfig takes precedence, so the library drawable is set
        // only when no customization is configured.
        if (!UiConfig.getInstance().isBackgroundCustomized()) {
            setBackgroundResource(Resources2.DrawableRes.yoda_edittext_background);
        }
    }

    private void initCursorColor(Context context, AttributeSet attrs, int defStyleAttr) {
        Object[] os = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = BaseEditText.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d1cfc6627adef41d92d3da7d3adc6a3c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d1cfc6627adef41d92d3da7d3adc6a3c");
            return;
        }
        // The UiConfig color wins. -1 from it means not configured and falls through to the styled
        // attributes.
        cursorColor = UiConfig.getInstance().getCursorColor();
        if (cursorColor == -1) {
            // Reads the YodaBase attributes, with YodaBase_TextInputView as the default style. If
            // yodaCursorColor is absent, yoda_default_cursor_color is used.
            AttributeReader reader = AttributeReader.obtain(
                    context,
                    attrs,
                    Resources2.StyleableRes.YodaBase,
                    defStyleAttr,
                    Resources2.StyleRes.YodaBase_TextInputView);

            cursorColor = reader.getColor(
                    Resources2.StyleableRes.YodaBase_yodaCursorColor,
                    DisplayUtils.getColor(Resources2.ColorRes.yoda_default_cursor_color));

            // The reader is released after its single read.
            reader.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cursor color is set on attach, not during construction, and only when a color was
        // resolved.
        if (cursorColor != -1) {
            KeyboardUtils.setCursorColor(this, cursorColor);
        }
        // Replaces any focus listener set before attach. Each attach installs the listener again.
        setOnFocusChangeListener((view, hasFocus) -> onFocusChange(this, view, hasFocus));
    }

    /**
     * Reports to analytics when the field gains focus.
     */
    public static void onFocusChange(BaseEditText baseEditText, final View v, boolean hasFocus) {
        Object[] os = {baseEditText, v, new Byte(hasFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BaseEditText.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "31b446aff0d6a1b24ba847b7c46e11c8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "31b446aff0d6a1b24ba847b7c46e11c8");
            return;
        }
        if (hasFocus) {
            // The report uses the field passed in, not v, as its page info source.
            AnalyticsReporter.of(baseEditText).reportFocus();
        }
    }

    @Override
    public AnalyticsReporter.PageInfoProvider setBid(String bid) {
        return pageInfo.setBid(bid);
    }

    @Override
    public String getBid() {
        return pageInfo.getBid();
    }

    @Override
    public AnalyticsReporter.PageInfoProvider setConfirmType(int confirmType) {
        return pageInfo.setConfirmType(confirmType);
    }

    @Override
    public int getConfirmType() {
        return pageInfo.getConfirmType();
    }

    @Override
    public AnalyticsReporter.PageInfoProvider setRequestCode(String requestCode) {
        return pageInfo.setRequestCode(requestCode);
    }

    @Override
    public String getRequestCode() {
        return pageInfo.getRequestCode();
    }

    @Override
    public long getPageDuration() {
        // The builder computes this value; nothing here sets a duration.
        return pageInfo.getPageDuration();
    }

    @Override
    public AnalyticsReporter.PageInfoProvider setAction(String action) {
        return pageInfo.setAction(action);
    }

    @Override
    public String getAction() {
        return pageInfo.getAction();
    }

    @Override
    public AnalyticsReporter.PageInfoProvider setPageCid(String pageCid) {
        return pageInfo.setPageCid(pageCid);
    }

    @Override
    public String getPageCid() {
        return pageInfo.getPageCid();
    }

    @Override
    public AnalyticsReporter.PageInfoProvider setPageInfoKey(String pageInfoKey) {
        return pageInfo.setPageInfoKey(pageInfoKey);
    }

    @Override
    public String getPageInfoKey() {
        return pageInfo.getPageInfoKey();
    }
}
