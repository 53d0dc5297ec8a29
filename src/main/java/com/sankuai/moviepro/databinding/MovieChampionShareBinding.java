/*
 * Gives typed access to the champion share card: the captured container, the background, the title
 * and movie images, the movie name and date, the achievement text, the major and minor index
 * areas, and the national box-office line. bind looks up fifteen ids into an array, failing on the
 * first one missing. It then hands the array to a private constructor that assigns the array's
 * slots to the fields by position.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.BezelImageView;

/**
 * Binds layout/moviedetail_champion_share.xml, the movie champion share card. container is the
 * part captured into the share image.
 */
public final class MovieChampionShareBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final BezelImageView titleImage;
    @NonNull
    public final ImageView championIcon;
    @NonNull
    public final BezelImageView movieImage;
    @NonNull
    public final TextView movieName;
    @NonNull
    public final TextView showDate;
    @NonNull
    public final LinearLayout achievementDescContainer;
    @NonNull
    public final TextView achievementDesc;
    @NonNull
    public final LinearLayout majorIndexLayout;
    @NonNull
    public final TextView majorIndexValue;
    @NonNull
    public final TextView majorIndexName;
    @NonNull
    public final LinearLayout minorIndexLayout;
    @NonNull
    public final View nationalBoxDivider;
    @NonNull
    public final TextView nationalBoxText;

    /**
     * Reads the array from bind by position. Index 0 is the container, 9 the major-index layout
     * (R.id.kb), 12 the minor-index layout and 13 the divider. The background and the divider stay
     * plain Views. The constructor is private, so no caller can pass an array in another order.
     */
    private MovieChampionShareBinding(@NonNull FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.container = (ConstraintLayout) views[0];
        this.backgroundView = views[1];
        this.titleImage = (BezelImageView) views[2];
        this.championIcon = (ImageView) views[3];
        this.movieImage = (BezelImageView) views[4];
        this.movieName = (TextView) views[5];
        this.showDate = (TextView) views[6];
        this.achievementDescContainer = (LinearLayout) views[7];
        this.achievementDesc = (TextView) views[8];
        this.majorIndexLayout = (LinearLayout) views[9];
        this.majorIndexValue = (TextView) views[10];
        this.majorIndexName = (TextView) views[11];
        this.minorIndexLayout = (LinearLayout) views[12];
        this.nationalBoxDivider = views[13];
        this.nationalBoxText = (TextView) views[14];
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static MovieChampionShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieChampionShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still letting it use the parent's
        // layout params. Attaching is done below and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.moviedetail_champion_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieChampionShareBinding bind(@NonNull View view) {
        // This order is the contract with the constructor: fifteen ids for fifteen fields, one
        // slot each. An id added here needs a matching index there.
        int[] ids = {R.id.md_champion_container, R.id.md_champion_background, R.id.md_champion_title_image, R.id.md_champion_icon, R.id.md_champion_movie_image, R.id.md_champion_movie_name, R.id.md_champion_show_date, R.id.md_champion_desc_container, R.id.md_champion_desc, R.id.kb, R.id.md_champion_major_value, R.id.md_champion_major_name, R.id.md_champion_minor_layout, R.id.md_champion_box_divider, R.id.md_champion_box_text};
        View[] views = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            // Searches all descendants of the card's root.
            views[k] = ViewBindings.findChildViewById(view, ids[k]);
            if (views[k] == null) {
                // Throws at the first missing id, giving its resource name, before any cast runs.
                // A partial layout therefore never produces a binding.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[k])));
            }
        }
        // The card root must be a FrameLayout.
        return new MovieChampionShareBinding((FrameLayout) view, views);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
