package com.meituan.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the passport's page fragments: each page names its layout, reads its arguments once when
 * created, and sets up its views after the layout is inflated.
 */
public abstract class BasePassportFragment extends Fragment {

    public abstract int getLayoutId();

    /** Reads the page's arguments; called once from onCreate with getArguments() (may be null). */
    public void prepareArguments(Bundle arguments) {
    }

    public abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }
}
