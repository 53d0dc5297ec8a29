/*
 * Gives typed access to the related-IP block: its header row, which has its own binding, the
 * container the item rows go into, and the "more" row with its text and button. inflate adds the
 * merge children to the parent and binds the parent. bind checks the ids one after another and
 * throws once, naming the first one missing.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sankuai.moviepro.R;

/**
 * Binds layout/moviedetail_related_ip.xml, a merge layout inflated straight into the related-IP
 * block: the column header row, the container for the item rows and the "more" row.
 */
public final class RelatedIpBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final ThreeTextLinearBinding headerLayout;
    @NonNull
    public final LinearLayout rowContainer;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final LinearLayout moreButton;

    public RelatedIpBinding(@NonNull ViewGroup rootView, @NonNull ThreeTextLinearBinding headerLayout, @NonNull LinearLayout rowContainer,
                            @NonNull LinearLayout moreLayout, @NonNull TextView moreText, @NonNull LinearLayout moreButton) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.rowContainer = rowContainer;
        this.moreLayout = moreLayout;
        this.moreText = moreText;
        this.moreButton = moreButton;
    }

    /** The layout is a merge, so it always attaches to parent. */
    @NonNull
    public static RelatedIpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a parent given, the merge children are attached directly to it and no root of their
        // own is created. That is why the parent itself is what bind searches and stores.
        inflater.inflate(R.layout.moviedetail_related_ip, parent);
        return bind(parent);
    }

    @NonNull
    public static RelatedIpBinding bind(@NonNull View view) {
        int id = R.id.md_related_ip_header;
        // id is reassigned before each lookup, so the one throw at the end names the first view
        // that was missing.
        View header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            // The header row gets its own binding, which can throw on its own missing children
            // before the remaining ids here are checked.
            ThreeTextLinearBinding headerLayout = ThreeTextLinearBinding.bind(header);
            id = R.id.md_related_ip_rows;
            LinearLayout rowContainer = ViewBindings.findChildViewById(view, id);
            if (rowContainer != null) {
                id = R.id.md_related_ip_more_layout;
                LinearLayout moreLayout = ViewBindings.findChildViewById(view, id);
                if (moreLayout != null) {
                    id = R.id.md_related_ip_more_text;
                    TextView moreText = ViewBindings.findChildViewById(view, id);
                    if (moreText != null) {
                        id = R.id.md_related_ip_more_button;
                        LinearLayout moreButton = ViewBindings.findChildViewById(view, id);
                        if (moreButton != null) {
                            // The root is kept as the view passed in; after inflate, that is the
                            // caller's parent.
                            return new RelatedIpBinding((ViewGroup) view, headerLayout, rowContainer, moreLayout, moreText, moreButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
