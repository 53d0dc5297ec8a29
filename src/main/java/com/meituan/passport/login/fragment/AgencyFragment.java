/*
 * Declares a passport fragment whose only work is returning passport_fragment_agency from
 * getLayoutId; the overridden argument and view-setup hooks have empty bodies and do nothing.
 */
package com.meituan.passport.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.LayoutIds;
import com.meituan.robust.ChangeQuickRedirect;

public class AgencyFragment extends BasePassportFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void prepareArguments(Bundle arguments) {

    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.passport_fragment_agency;
    }
}
