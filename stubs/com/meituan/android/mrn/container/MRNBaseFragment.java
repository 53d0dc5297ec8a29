package com.meituan.android.mrn.container;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

// Stand-in for MRN's page fragment (the React Native runtime is absent here): a subclass names its
// page through b7(), the mrn link with mrn_biz / mrn_entry / mrn_component; the page would render
// inside the fragment's root view, which stays an empty container here.
public abstract class MRNBaseFragment extends Fragment {

    /** The link of the MRN page this fragment shows. */
    public abstract Uri b7();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
