/*
 * Gives the screening-analysis header typed access to its date, sale, city, box-office, crystal
 * and schedule views. bind wraps the given view as the root. The constructor then resolves each
 * child through the required helper, which throws on an absent id. Once built, the object only
 * holds the references.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.views.block.boxoffice.CrystalBlock;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleScheduleDateView;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;

/**
 * Binding of the screening-analysis header (ScheduleAnalysisView), which inflates the box-office header layout
 * R.layout.oi into itself: date row with its previous/next days and date view, the sale toggle, the city row, the
 * total box office with its label, tip icon, unit and description, the crystal figures, and the schedule-count entry.
 */
public final class ScheduleAnalysisBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * Only rootView is annotated, but required never returns null, so every field below is set
     * once bind returns.
     */
    public final View secondLayout;
    public final NumberIncreaseTextView boxofficeText;
    public final TextView boxofficeUnitText;
    public final TextView boxofficeLabel;
    public final View boxofficeDescView;
    public final View tipIcon;
    public final SimpleScheduleDateView dateView;
    public final TextView preText;
    public final TextView nextText;
    public final SaleSelectButton selectButton;
    public final TextView cityText;
    public final View cityLayout;
    public final View cityNameLayout;
    public final View cityArrow;
    public final View indicatorLayout;
    public final View scheduleLayout;
    public final TextView scheduleText;
    public final CrystalBlock crystalView;

    /**
     * Resolves the fields from top to bottom. The first missing id throws and stops construction,
     * so the ids after it are never checked.
     */
    private ScheduleAnalysisBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.secondLayout = required(rootView, R.id.a82);
        this.boxofficeText = required(rootView, R.id.bv2);
        this.boxofficeUnitText = required(rootView, R.id.bv6);
        this.boxofficeLabel = required(rootView, R.id.c7h);
        this.boxofficeDescView = required(rootView, R.id.bv5);
        this.tipIcon = required(rootView, R.id.anx);
        this.dateView = required(rootView, R.id.bey);
        this.preText = required(rootView, R.id.c36);
        this.nextText = required(rootView, R.id.c2_);
        this.selectButton = required(rootView, R.id.k4);
        this.cityText = required(rootView, R.id.oc);
        this.cityLayout = required(rootView, R.id.alr);
        this.cityNameLayout = required(rootView, R.id.alf);
        this.cityArrow = required(rootView, R.id.agu);
        this.indicatorLayout = required(rootView, R.id.aom);
        this.scheduleLayout = required(rootView, R.id.apm);
        this.scheduleText = required(rootView, R.id.schedule_text);
        this.crystalView = required(rootView, R.id.tp);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleAnalysisBinding bind(@NonNull View view) {
        // Takes the view as it is, with no cast, since rootView is declared as a plain View.
        return new ScheduleAnalysisBinding(view);
    }

    /**
     * The unchecked cast takes its type from the field being assigned. A view of the wrong class
     * therefore fails with ClassCastException at that assignment in the constructor, not inside
     * this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the missing id by its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
