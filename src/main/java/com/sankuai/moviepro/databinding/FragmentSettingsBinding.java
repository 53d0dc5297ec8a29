/*
 * Collects the settings screen's views into fields: the title bar pair, the item rows, the contact
 * view, the logout button and the language switch. Each view is looked up with findViewById when
 * the object is constructed. The field's declared type picks the cast through findViewById's
 * generic return type. bind and inflate are the only ways to create the object, because the
 * constructor is private.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.MineItemComponent;

/**
 * Typed references to the views of R.layout.fragment_settings (the settings screen), looked up by
 * the ids SettingsFragment.onClick dispatches on.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /** The title bar row at the top of the screen. */
    public static final class TitleBar {
        @NonNull
        public final TextView titleText;
        @NonNull
        public final View backButton;

        /**
         * Searches the whole tree under the given root, not just a title container. The first
         * views carrying these ids anywhere in the layout are the ones taken.
         */
        TitleBar(View root) {
            titleText = root.findViewById(R.id.title);
            backButton = root.findViewById(R.id.a8x);
        }
    }

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final MineItemComponent checkUpdateItem;
    @NonNull
    public final MineItemComponent rateAppItem;
    @NonNull
    public final MineItemComponent aboutItem;
    @NonNull
    public final MineItemComponent surveyItem;
    @NonNull
    public final MineItemComponent accountSafeItem;
    @NonNull
    public final MineItemComponent confirmDialogItem;
    @NonNull
    public final MineItemComponent permissionItem;
    @NonNull
    public final MineItemComponent notificationItem;
    @NonNull
    public final MineItemComponent agreementItem;
    @NonNull
    public final MineItemComponent privacyItem;
    @NonNull
    public final MineItemComponent thirdPartyItem;
    @NonNull
    public final MineItemComponent personalInfoItem;
    @NonNull
    public final MineItemComponent downloadItem;
    @NonNull
    public final MineItemComponent orderItem;
    @NonNull
    public final MineItemComponent pageLinkItem;
    @NonNull
    public final View contactView;
    @NonNull
    public final TextView logoutButton;
    @NonNull
    public final ImageView languageSwitch;

    /**
     * Private, so bind is what supplies the root. The title bar is built first from the same root,
     * then each item row is resolved by its id in turn.
     */
    private FragmentSettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        titleBar = new TitleBar(rootView);
        checkUpdateItem = rootView.findViewById(R.id.at0);
        rateAppItem = rootView.findViewById(R.id.at7);
        aboutItem = rootView.findViewById(R.id.asx);
        surveyItem = rootView.findViewById(R.id.c_o);
        accountSafeItem = rootView.findViewById(R.id.asy);
        confirmDialogItem = rootView.findViewById(R.id.at1);
        permissionItem = rootView.findViewById(R.id.cng);
        notificationItem = rootView.findViewById(R.id.at8);
        agreementItem = rootView.findViewById(R.id.ass);
        privacyItem = rootView.findViewById(R.id.ast);
        thirdPartyItem = rootView.findViewById(R.id.asr);
        personalInfoItem = rootView.findViewById(R.id.asq);
        downloadItem = rootView.findViewById(R.id.cnd);
        orderItem = rootView.findViewById(R.id.at6);
        pageLinkItem = rootView.findViewById(R.id.at4);
        contactView = rootView.findViewById(R.id.c0s);
        logoutButton = rootView.findViewById(R.id.c0o);
        languageSwitch = rootView.findViewById(R.id.agz);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new FragmentSettingsBinding((LinearLayout) rootView);
    }

    /**
     * There is no parentless overload, so pass null and false to inflate without attaching.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // false keeps the inflater from attaching, so the attach happens below. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
