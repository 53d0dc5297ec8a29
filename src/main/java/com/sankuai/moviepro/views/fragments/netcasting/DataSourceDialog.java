/*
 * Shows a centered, cancelable dialog that explains a data source: a header line made of prefix
 * text, a logo and suffix text, then name-and-description pairs, then a closing note. The
 * constructor inflates the layout and finds the views through initView. bindDataSourceInfo can be
 * called any time after construction to fill those views. Binding does not show the dialog, so the
 * caller shows it afterwards.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.netcasting.DataSourceInfo;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class DataSourceDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that initView, which the constructor calls, can inflate the layout from it.
     */
    public Context context;
    public TextView prefixText, suffixText, tailText;
    public RoundImageView logoImage;
    public LinearLayout wordContainer;

    public DataSourceDialog(@NonNull Context context) {
        super(context, R.style.y3);
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped. The same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2633519)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2633519);
            return;
        }
        this.context = context;
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3416988)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3416988);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.vc, null);
        setContentView(view);
        prefixText = view.findViewById(R.id.bz0);
        logoImage = view.findViewById(R.id.aer);
        suffixText = view.findViewById(R.id.c0l);
        wordContainer = view.findViewById(R.id.am3);
        tailText = view.findViewById(R.id.byr);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width less 60dp, which leaves 30dp on each side of the centered
        // dialog. For example, a 1080px-wide screen at density 3 gives 1080 - 180 = 900px.
        attributes.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60);
        window.setGravity(Gravity.CENTER);
        // Tapping outside the dialog or pressing back closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void bindDataSourceInfo(DataSourceInfo dataSourceInfo) {
        if (PatchProxy.isSupport(new Object[]{dataSourceInfo}, this, changeQuickRedirect, 6110022)) {
            PatchProxy.accessDispatch(new Object[]{dataSourceInfo}, this, changeQuickRedirect, 6110022);
            return;
        }
        // A null info leaves every view as it was.
        if (dataSourceInfo == null) {
            return;
        }
        // Without headInfo, the prefix, logo and suffix keep whatever an earlier bind set.
        if (dataSourceInfo.headInfo != null) {
            prefixText.setText(dataSourceInfo.headInfo.prefix);
            logoImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(dataSourceInfo.headInfo.logoUrl, 41, 10)).loadImage();
            suffixText.setText(dataSourceInfo.headInfo.suffix);
        }
        // Rows are rebuilt only when the new list has entries; an empty or null list leaves the
        // previous rows in place.
        if (!ListUtils.isEmpty(dataSourceInfo.wordInfo)) {
            // Clearing first stops rows from an earlier bind from piling up when the same dialog
            // is bound again.
            if (wordContainer.getChildCount() > 0) {
                wordContainer.removeAllViews();
            }
            // Each entry adds two views in order: its name at 15sp medium weight with a 25dp top
            // margin, then its description at 13sp with a 9dp top margin. Three entries therefore
            // leave the container with six children.
            for (DataSourceInfo.WordInfo wordInfo : dataSourceInfo.wordInfo) {
                APTextView wordTv = new APTextView(getContext());
                wordTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gm));
                wordTv.setTextSize(15);
                wordTv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                wordTv.setText(wordInfo.name);
                LinearLayout.LayoutParams wordLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                wordLayoutParams.topMargin = DensityUtils.dp2px(25);
                wordTv.setLayoutParams(wordLayoutParams);
                wordContainer.addView(wordTv);
                APTextView descTv = new APTextView(getContext());
                descTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gx));
                descTv.setTextSize(13);
                descTv.setText(wordInfo.desc);
                LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                descLayoutParams.topMargin = DensityUtils.dp2px(9);
                descTv.setLayoutParams(descLayoutParams);
                wordContainer.addView(descTv);
            }
        }
        // An empty tailDesc keeps the tail text from the layout or from an earlier bind.
        if (!TextUtils.isEmpty(dataSourceInfo.tailDesc)) {
            tailText.setText(dataSourceInfo.tailDesc);
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13888340)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13888340);
            return;
        }
        // Passing to super.dismiss only while showing makes a dismiss on a closed dialog do
        // nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
