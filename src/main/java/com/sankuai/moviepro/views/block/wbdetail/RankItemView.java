/*
 * Builds one ranked row: a badge that is a medal image for the top ranks or a number otherwise, a
 * name, a value, a bracketed percent and a grey bar sized against a maximum. The constructor
 * inflates the layout and caches the child views in public fields. bind fills those fields and
 * returns this view, so a caller can add the result directly to a list. Both methods first defer
 * to PatchProxy when a patch is registered.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarChart;

public class RankItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView rankImage;
    public TextView nameText;
    public TextView valueText;
    public TextView percentText;
    public MovieSingleBarChart progressBar;
    public TextView rankNumberText;

    public RankItemView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13213679)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13213679);
        } else {
            initViews();
        }
    }

    /**
     * Looks up each child after inflating; the fields stay null until this runs.
     */
    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7316335)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7316335);
            return;
        }
        // Inflating with this view as root attaches the children here, so the findViewById calls
        // below search them.
        View.inflate(getContext(), R.layout.acf, this);
        this.rankImage = (ImageView) findViewById(R.id.b0s);
        this.nameText = (TextView) findViewById(R.id.b56);
        this.valueText = (TextView) findViewById(R.id.b52);
        this.percentText = (TextView) findViewById(R.id.b51);
        this.progressBar = (MovieSingleBarChart) findViewById(R.id.hf);
        this.rankNumberText = (TextView) findViewById(R.id.b0u);
    }

    /**
     * Ranks 1 to 3 show a medal image, and any rank above 3 shows the number. A rank of 0 or below
     * shows the image view without setting a picture. percent is a percent string that must parse as
     * a float, or parseFloat throws. The bar fill is percent / maxPercent, so "30" with maxPercent = 60 gives 0.5. With
     * maxPercent = 0 the float division gives Infinity or NaN rather than throwing.
     */
    public View bind(int rank, String name, String value, String percent, float maxPercent) {
        Object[] objArr = {new Integer(rank), name, value, percent, new Float(maxPercent)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8596318)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8596318);
        }
        // Rank 5, for example, shows the text "5" and makes the image invisible. INVISIBLE rather
        // than GONE keeps the badge's space, so switching between image and number does not shift
        // the rest of the row.
        if (rank > 3) {
            this.rankNumberText.setVisibility(View.VISIBLE);
            this.rankImage.setVisibility(View.INVISIBLE);
            this.rankNumberText.setText(String.valueOf(rank));
        } else {
            this.rankImage.setVisibility(View.VISIBLE);
            this.rankNumberText.setVisibility(View.INVISIBLE);
            // Ranks 1, 2 and 3 each pick their own medal drawable.
            if (rank == 1) {
                this.rankImage.setImageResource(R.drawable.zz);
            } else if (rank == 2) {
                this.rankImage.setImageResource(R.drawable.a00);
            } else if (rank == 3) {
                this.rankImage.setImageResource(R.drawable.a01);
            }
        }
        this.nameText.setText(name);
        this.valueText.setText(value);
        // A percent of "30" is shown as "(30%)".
        this.percentText.setText("(" + percent + "%)");
        // The bar's fill colour is parsed from an AARRGGBB string: fully opaque grey.
        this.progressBar.setLeftColor(Color.parseColor("#ff999999"));
        this.progressBar.setLeftPercent(Float.parseFloat(percent) / maxPercent);
        // Returns this view, so a call can be chained straight into addView.
        return this;
    }
}
