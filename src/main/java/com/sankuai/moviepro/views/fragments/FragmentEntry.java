/*
 * Pairs a name with a Fragment in a plain holder whose public fields can be changed freely.
 */
package com.sankuai.moviepro.views.fragments;

import androidx.fragment.app.Fragment;

public class FragmentEntry {

    public String name;
    public Fragment fragment;

    public FragmentEntry(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }
}
