/*
 * Activity that hosts the country-code picker and picks one of two fragments based on the "mark"
 * intent extra. With no mark, it adds NewSelectCountryCodeFragment, which returns the choice as an
 * activity result. With a mark, it adds SelectCountryCodeFragment and passes the mark in its
 * arguments, and that fragment saves the choice under keys built from the mark. The action bar's
 * home button acts as back.
 */
package com.meituan.passport.country;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.meituan.passport.BasePassportActivity;
import com.meituan.passport.PassportResource;
import com.meituan.robust.ChangeQuickRedirect;

public final class SelectCountryCodeActivity extends BasePassportActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PassportResource.layout.passport_activity_select_country);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.b(true);
            actionBar.d(PassportResource.drawable.passport_actionbar_back);
        }
        // A missing extra and an empty string both count as no mark.
        if (TextUtils.isEmpty(getIntent().getStringExtra("mark"))) {
            Fragment selectCountryCodeFragment = NewSelectCountryCodeFragment.newInstance(NewSelectCountryCodeFragment.class);
            getSupportFragmentManager().a().a(PassportResource.id.activity_container, selectCountryCodeFragment).b();
        } else {
            SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
            Bundle bundle = new Bundle();
            // The mark is copied from the Intent into the fragment's arguments, where
            // onViewCreated reads it back.
            bundle.putString("mark", getIntent().getStringExtra("mark"));
            selectCountryCodeFragment.setArguments(bundle);
            getSupportFragmentManager().a().a(PassportResource.id.activity_container, selectCountryCodeFragment).b();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home/up button goes back, the same as the system back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
