/*
 * Hosts a mock-control screen: a tab strip and pager filled with one PxeMockFragmentV2 per
 * category fetched from /allCategory, plus a text field for an id and a switch that turns mocking
 * on or off. Views are bound in onViewCreated and the category request starts in
 * onActivityCreated, so the pager is filled only after the view exists. A switch click goes
 * through onClick to applyMockSwitch, which on enable persists the flag, builds a register address
 * from the typed id and hands it to g_2 with a callback pair. saveMockEnabled then writes the
 * final state to g_2, two storage keys and UiTestUtils. Each of the fragment's own methods first
 * offers its call to PatchProxy and runs its body only when no patch takes it.
 */
package com.meituan.android.uitool.biz.mock2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.g_2;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.uitool.FoodUETool;
import com.meituan.android.uitool.base.net.NetClient;
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PxeMockContainerFragment extends Fragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One page fragment per category in response order; a fragment's index here is also its tab
     * index when titles are set.
     */
    public List<Fragment> fragmentList;
    public View finishView;
    public View helpView;
    public EditText misIdInput;
    /**
     * Created only when the category request succeeds, so it stays null until then and after a
     * failed request.
     */
    public MockPagerAdapter pagerAdapter;
    public SwitchCompat mockSwitch;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public PxeMockContainerFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a hot patch is registered for this method, PatchProxy runs it instead and the body
        // is skipped; each of this class's own methods starts the same way.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16729993)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16729993);
            return;
        }
        // Built here so the category callback can append to it without a null check.
        this.fragmentList = new ArrayList<>();
    }

    /**
     * Sets no argument bundle; the initial state comes from UiTestUtils in onViewCreated.
     */
    public static PxeMockContainerFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2685937)) {
            return (PxeMockContainerFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2685937);
        }
        return new PxeMockContainerFragment();
    }

    /**
     * Inflates without attaching, leaving the container to the fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11047013)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11047013);
        }
        return layoutInflater.inflate(LibraryResources.LayoutResources.pxe_mock2_container, viewGroup, false);
    }

    /**
     * Binds the views, then pre-fills the id field and switch from UiTestUtils; setChecked does
     * not fire the click listener, so restoring the saved state starts no registration.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13039357)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13039357);
            return;
        }
        super.onViewCreated(view, bundle);
        this.finishView = view.findViewById(LibraryResources.IdResources.finishView);
        this.helpView = view.findViewById(LibraryResources.IdResources.helpView);
        this.misIdInput = (EditText) view.findViewById(LibraryResources.IdResources.pxe_mock_mis_id);
        this.mockSwitch = (SwitchCompat) view.findViewById(LibraryResources.IdResources.pxe_mock_switch);
        this.tabLayout = (TabLayout) view.findViewById(LibraryResources.IdResources.tabLayout);
        this.viewPager = (ViewPager) view.findViewById(LibraryResources.IdResources.viewPager);
        this.finishView.setOnClickListener(this);
        this.helpView.setOnClickListener(this);
        this.mockSwitch.setOnClickListener(this);
        this.misIdInput.setText(UiTestUtils.getMisId());
        this.mockSwitch.setChecked(UiTestUtils.isMockEnabled());
    }

    /**
     * Hides the FoodUETool float window while this screen is in front; onPause shows it again, so
     * the two must stay paired.
     */
    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14109518)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14109518);
            return;
        }
        super.onResume();
        if (FoodUETool.isInitialized()) {
            FoodUETool.getFloatWindow().setVisible(false);
        }
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9667527)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9667527);
            return;
        }
        super.onPause();
        if (FoodUETool.isInitialized()) {
            FoodUETool.getFloatWindow().setVisible(true);
        }
    }

    /**
     * Loads the categories once the activity exists; failures are ignored, leaving the pager empty
     * with no retry.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6877329)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6877329);
            return;
        }
        super.onActivityCreated(bundle);
        NetClient.request("/allCategory", null, new NetClient.ResponseCallback() {

            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onSuccess(String str) {
                // Assumes the reply has a non-null data list; an empty list yields no pages and no
                // titles.
                MockAllCategory mockAllCategory = (MockAllCategory) new Gson().fromJson(str, MockAllCategory.class);
                Iterator it = mockAllCategory.data.iterator();
                while (it.hasNext()) {
                    MockAllCategory.Category category = (MockAllCategory.Category) it.next();
                    // Each category adds a tab and a page fragment in the same order, so tab i and
                    // fragment i refer to the same category.
                    PxeMockContainerFragment.this.tabLayout.addTab(PxeMockContainerFragment.this.tabLayout.newTab());
                    PxeMockFragmentV2 newInstance = PxeMockFragmentV2.newInstance(category.categoryID);
                    PxeMockContainerFragment.this.fragmentList.add(newInstance);
                }
                PxeMockContainerFragment.this.tabLayout.setupWithViewPager(PxeMockContainerFragment.this.viewPager, false);
                // The adapter gets the fragment manager from getFragmentManager and the list built
                // above.
                PxeMockContainerFragment.this.pagerAdapter = new MockPagerAdapter(PxeMockContainerFragment.this.getFragmentManager(), PxeMockContainerFragment.this.fragmentList);
                PxeMockContainerFragment.this.viewPager.setAdapter(PxeMockContainerFragment.this.pagerAdapter);
                // Titles are set by position after the adapter is attached; with categories A and
                // B, tab 0 reads A and tab 1 reads B, matching fragmentList.
                for (int i = 0; i < mockAllCategory.data.size(); i++) {
                    PxeMockContainerFragment.this.tabLayout.getTabAt(i).setText(mockAllCategory.data.get(i).categoryName);
                }
            }
        });
    }

    /**
     * Apart from the patch check, only defers to the superclass.
     */
    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14418359)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14418359);
            return;
        }
        super.onStop();
    }

    /**
     * finishView closes the host activity and help clicks do nothing; for the switch, isChecked
     * already holds the new state because the toggle happens before the click listener runs.
     */
    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1575629)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1575629);
            return;
        }
        int id = view.getId();
        if (id == LibraryResources.IdResources.finishView) {
            getActivity().finish();
        } else if (id != LibraryResources.IdResources.helpView && id == LibraryResources.IdResources.pxe_mock_switch) {
            // Runs first because it also saves the typed id, which hasMisId and applyMockSwitch
            // then read.
            hideKeyboard();
            // Turning off always goes through; turning on needs a non-empty id, so switching on
            // with an empty field resets the switch to off and shows a tip instead.
            if (!this.mockSwitch.isChecked() || hasMisId()) {
                applyMockSwitch(this.mockSwitch.isChecked());
                return;
            }
            this.mockSwitch.setChecked(false);
            showToast(getString(LibraryResources.StringResources.pxe_mock_tip_open_mock_switch));
        }
    }

    /**
     * On enable, writes the storage flags as true before the outcome is known, builds the register
     * address from the typed id and passes it to g_2 with a callback pair; on disable it clears
     * the flag in all stores and confirms with a toast.
     */
    private void applyMockSwitch(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2730329)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2730329);
        } else if (z) {
            persistMockEnabled(true);
            String buildRegisterUrl = buildRegisterUrl(getMisId());
            // NVGlobal is initialized with the app context each time mocking is enabled, before
            // the g_2 call.
            NVGlobal.init(ActivityUtils.getAppContext(), 10, null);
            g_2.a().a(buildRegisterUrl, new g_2.a_2() {

                // No-argument callback: records mocking as on in all stores via saveMockEnabled
                // and shows the success string.
                @Override
                public void a() {
                    PxeMockContainerFragment.this.saveMockEnabled(true);
                    PxeMockContainerFragment pxeMockContainerFragment = PxeMockContainerFragment.this;
                    // getString needs an attached fragment, so the toast is skipped if the
                    // callback arrives after the fragment is removed.
                    if (pxeMockContainerFragment.isAdded()) {
                        pxeMockContainerFragment.showToast(pxeMockContainerFragment.getString(LibraryResources.StringResources.pxe_mock_tip_register_success));
                    }
                }

                // One-argument callback: sets all stores back to off and unchecks the switch,
                // undoing the early write in applyMockSwitch.
                @Override
                public void a(String str) {
                    PxeMockContainerFragment.this.saveMockEnabled(false);
                    PxeMockContainerFragment.this.mockSwitch.setChecked(false);
                    PxeMockContainerFragment pxeMockContainerFragment = PxeMockContainerFragment.this;
                    if (pxeMockContainerFragment.isAdded()) {
                        pxeMockContainerFragment.showToast(pxeMockContainerFragment.getString(LibraryResources.StringResources.pxe_mock_tip_register_fail));
                    }
                }
            });
        } else {
            saveMockEnabled(false);
            showToast(getString(LibraryResources.StringResources.pxe_mock_tip_appMock_close));
        }
    }

    /**
     * Writes one value to three places in a fixed order: the g_2 singleton, both storage keys
     * through persistMockEnabled, then UiTestUtils.
     */
    private void saveMockEnabled(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13002254)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13002254);
            return;
        }
        g_2.a().a(z);
        persistMockEnabled(z);
        UiTestUtils.setMockEnabled(z);
    }

    /**
     * A null or empty id yields the fixed address with a redirect flag and no uid; otherwise the
     * id is appended unencoded as the uid value, so id abc ends the address with uid=abc, and a
     * space-only id still counts as present.
     */
    private String buildRegisterUrl(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7997194)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7997194);
        }
        if (TextUtils.isEmpty(str)) {
            return "https://mock-internal.example/mw/register?_=0__0&redirect=true";
        }
        return "https://mock.example/mw/register?_=0__0&uid=" + str;
    }

    /**
     * Stores the same flag under two keys in the activity's default CIP storage, so readers of
     * either key see one value; needs the fragment attached because it uses getActivity.
     */
    private void persistMockEnabled(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7142938)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7142938);
            return;
        }
        CIPStorageCenter.getDefaultStorageCenter(getActivity()).setBoolean("dianping_mock_enable", z);
        CIPStorageCenter.getDefaultStorageCenter(getActivity()).setBoolean("enable_dianping_mock", z);
    }

    /**
     * Saves the typed id through UiTestUtils before closing the soft keyboard, so the id is kept
     * even when enabling is rejected.
     */
    private void hideKeyboard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8441146)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8441146);
            return;
        }
        UiTestUtils.saveMisId(getMisId());
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        // getSystemService can return null, in which case only the save happens.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.misIdInput.getWindowToken(), 0);
        }
    }

    /**
     * Only null or empty counts as missing; whitespace is not trimmed.
     */
    private boolean hasMisId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5511428)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5511428)).booleanValue();
        }
        return !TextUtils.isEmpty(getMisId());
    }

    /**
     * Reads the field on every call, so edits made after one switch click are seen by the next.
     */
    private String getMisId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5069550)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5069550);
        }
        return this.misIdInput.getText().toString();
    }

    /**
     * Shows the text through ToastUtils on the host activity with a duration argument of 0.
     */
    private void showToast(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11820140)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11820140);
        } else {
            ToastUtils.show(getActivity(), str, 0);
        }
    }
}
