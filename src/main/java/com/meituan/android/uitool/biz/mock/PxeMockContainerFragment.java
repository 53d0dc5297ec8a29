/*
 * Runs a mock settings screen with a text field for the mis value, an on/off switch, a link to an
 * older data page, and a two-tab pager of PxeMockFragment pages. Switching on first posts the mis
 * to a user check endpoint. Only a positive result saves the mis, stores the enabled flag and
 * starts the g_2 call, then shows the tabs and asks the userprompt endpoint whether to mark the
 * "mylist" tab active. Any rejection or failure unchecks the switch and hides the tabs. A shared
 * MockState holds the selected tab index: it is loaded in onActivityCreated, updated on page
 * changes and saved in onDestroy.
 */
package com.meituan.android.uitool.biz.mock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.g_2;
import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.uitool.FoodUETool;
import com.meituan.android.uitool.base.net.NetClient;
import com.meituan.android.uitool.biz.mock.adapter.PxeMockPagerAdapter;
import com.meituan.android.uitool.biz.mock.model.MockState;
import com.meituan.android.uitool.biz.mock.model.MockTabItem;
import com.meituan.android.uitool.biz.mock.model.ResultInfo;
import com.meituan.android.uitool.biz.mock.view.MockTabView;
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.Analytics;
import com.meituan.android.uitool.utils.DebugModeUtils;
import com.meituan.android.uitool.utils.ToastUtils;
import com.meituan.android.uitool.view.MtTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are looked up in onViewCreated, and tabs, pages and listeners are built in
 * onActivityCreated, which runs after it, so that method can use tabLayout, viewPager and
 * mockSwitch directly.
 */
public class PxeMockContainerFragment extends Fragment implements View.OnClickListener {
    public View finishButton;
    public EditText misEditText;
    public View oldDataView;
    public Switch mockSwitch;
    public MtTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * One page per tab in tab order: position 0 is "all" and 1 is "mylist". Indexes here match
     * pager positions and mockState.selectedIndex.
     */
    public List<PxeMockFragment> fragments;
    //tab适配器
    public PxeMockPagerAdapter pagerAdapter;
    /**
     * Loaded from DebugModeUtils or newly created. selectedIndex is the pager position and follows
     * every page change.
     */
    public MockState mockState;
    /**
     * The "mylist" tab view. loadUserPrompt sets its active mark, and selecting that tab clears
     * it.
     */
    public MockTabView mylistTab;

    public PxeMockContainerFragment() {
        // Created here rather than in onActivityCreated so onDestroy can check its size even if
        // the pages were never built.
        fragments = new ArrayList<>();
    }

    public static PxeMockContainerFragment newInstance() {
        PxeMockContainerFragment fragment = new PxeMockContainerFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle bundle) {
        return layoutInflater.inflate(LibraryResources.LayoutResources.pxe_mock_container, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        finishButton = view.findViewById(LibraryResources.IdResources.finishView);
        misEditText = (EditText) view.findViewById(LibraryResources.IdResources.pxe_mock_mis_id);
        oldDataView = view.findViewById(LibraryResources.IdResources.oldData);
        mockSwitch = (Switch) view.findViewById(LibraryResources.IdResources.pxe_mock_switch);
        tabLayout = (MtTabLayout) view.findViewById(LibraryResources.IdResources.tabLayout);
        viewPager = (ViewPager) view.findViewById(LibraryResources.IdResources.viewPager);

        finishButton.setOnClickListener(this);
        mockSwitch.setOnClickListener(this);
        oldDataView.setOnClickListener(this);

        // Restores the saved mis and switch state. setChecked does not fire the OnClickListener,
        // so no check or request runs here.
        misEditText.setText(UiTestUtils.getSavedMis());
        mockSwitch.setChecked(UiTestUtils.isMockEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the tool's menu item while this screen is in front, and onPause shows it again.
        // Both steps apply only while the UI tool is enabled.
        if (FoodUETool.isUiToolEnabled()) {
            FoodUETool.getMenuItem().setVisible(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (FoodUETool.isUiToolEnabled()) {
            FoodUETool.getMenuItem().setVisible(true);
        }
    }

    /**
     * 设置mock开关和相关服务器请求
     *
     * @param enable 是否开启mock
     */
    private void setupMock(boolean enable) {
        // The enabled flag is stored before the g_2 outcome is known, so storage reads true until
        // the String callback writes false.
        if (enable) {
            //持久化，mock设置为启用
            persistMockEnabled(true);
            //mock注册
            String url = buildRegisterUrl(getMisText());
            // NVGlobal is initialised right before the g_2 call on every enable.
            NVGlobal.init(ActivityUtils.getAppContext(), 10, null);
            g_2.a().a(url, new g_2.a_2() {
                @Override
                public void a() {
                    // Callbacks can arrive after the fragment is detached, when getString and
                    // getActivity would fail, so they return early.
                    if (!isAdded()) {
                        return;
                    }
                    applyMockEnabled(true);
                    ToastUtils.show(getActivity(), getString(LibraryResources.StringResources.pxe_mock_tip_register_success), Toast.LENGTH_SHORT);
                }

                @Override
                public void a(String ex) {
                    if (!isAdded()) {
                        return;
                    }
                    applyMockEnabled(false);
                    // The switch is unchecked only on this path, because the user had turned it
                    // on.
                    mockSwitch.setChecked(false);
                    ToastUtils.show(getActivity(), getString(LibraryResources.StringResources.pxe_mock_tip_register_fail), Toast.LENGTH_SHORT);
                }
            });
        } else {
            applyMockEnabled(false);
        }
    }

    /**
     * 设置当前应用mock状态
     */
    private void applyMockEnabled(boolean enabled) {
        // Writes the same flag to three places: the g_2 object, the two storage keys, and
        // UiTestUtils, which onViewCreated reads on the next visit.
        g_2.a().a(enabled);
        persistMockEnabled(enabled);
        UiTestUtils.setMockEnabled(enabled);
    }

    /**
     * 生成url
     *
     * @return 用来向服务器注册mock的url
     */
    private String buildRegisterUrl(String mis) {
        // A blank mis, as read when setupMock runs, selects the URL with redirect=true. Otherwise
        // the mis is appended as the uid parameter.
        if (TextUtils.isEmpty(mis)) {
            return "https://appmockinner.example/mw/register?_=0__0&redirect=true";
        } else {
            return "https://appmock.example/mw/register?_=0__0&uid=" + mis;
        }
    }

    private void persistMockEnabled(boolean mockEnabled) {
        // The same value is written under two keys, and both are always updated together.
        CIPStorageCenter.getDefaultStorageCenter(getActivity()).setBoolean("dianping_mock_enable", mockEnabled);
        CIPStorageCenter.getDefaultStorageCenter(getActivity()).setBoolean("enable_dianping_mock", mockEnabled);
    }

    /**
     * 持久化当前输入的mis
     */
    private void saveMis(String mis) {
        UiTestUtils.saveMis(mis);
        // 收起输入键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(misEditText.getWindowToken(), 0);
        }
    }

    private String getMisText() {
        return misEditText.getText().toString();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mockState = DebugModeUtils.getMockState();
        // A null state means nothing was saved, so the screen starts from a default MockState.
        if (mockState == null) {
            mockState = new MockState();
        }

        List<MockTabItem> tabItems = new ArrayList<>();
        // The insertion order fixes tab and page positions, and each key is also passed to its
        // page.
        tabItems.add(new MockTabItem("全部", "all"));
        tabItems.add(new MockTabItem("我的", "mylist"));

        List<MtTabLayout.Tab> tabs = new ArrayList<>();

        for (MockTabItem item : tabItems) {
            MtTabLayout.Tab tab = new MtTabLayout.Tab();
            MockTabView view = new MockTabView(getContext());
            view.setName(item.name);
            tab.setTag(item.key);
            tab.setCustomView(view);
            tab.setCustomWidth(0);
            // Only the "mylist" view is kept, so the user prompt result can mark it later.
            if (item.key.equals("mylist")) {
                mylistTab = view;
                mylistTab.setSelected(false);
            }
            tabs.add(tab);
        }
        for (int i = 0; i < tabItems.size(); i++) {
            PxeMockFragment fragment = PxeMockFragment.newInstance(tabItems.get(i).key);
            // Only the page at the saved index receives a copy of the saved state, and the others
            // start empty. For example, selectedIndex 1 gives "mylist" the copy and "all" a new
            // MockState.
            fragment.setMockState(i == mockState.selectedIndex ? mockState.copy() : new MockState());
            fragments.add(fragment);
        }

        tabLayout.setTabIndicatorVisible(false);
        pagerAdapter = new PxeMockPagerAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabs(tabs);
        // The lambda passes this fragment to the static handler, which reads the container's views
        // through that reference.
        tabLayout.setOnTabSelectionListener2((tab, position, selectionSource) -> onTabSelected(this, tab, position, selectionSource));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Bounds are checked because the pager may report a position without a matching
                // page.
                if (position < 0 || position >= fragments.size()) {
                    return;
                }
                // The page is reloaded on every scroll callback for that position, not only when a
                // page settles.
                fragments.get(position).reloadProjects();
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping the index current lets onDestroy save the page that is actually showing.
                mockState.selectedIndex = position;
                // 2: selection triggered by the pager itself
                tabLayout.selectTab(position, 2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager clamps the index to the available pages, so an out-of-range saved index still
        // shows a valid page.
        viewPager.setCurrentItem(mockState.selectedIndex);
        // Tabs show only when the restored switch is checked, and only then is the user prompt
        // requested.
        if (mockSwitch.isChecked()) {
            setTabsVisible(true);
            loadUserPrompt();
        } else {
            setTabsVisible(false);
        }
    }

    public static void onTabSelected(final PxeMockContainerFragment container, MtTabLayout.Tab tab, int position, int selectionSource) {
        Object tabTag = tab.getTag();
        // Opening the "mylist" tab clears its active mark, whatever triggered the selection.
        if (tabTag instanceof String && "mylist".equals((String) tabTag)) {
            container.mylistTab.setActive(false);
        }
        // 2: selection triggered by the pager itself, nothing more to do
        if (selectionSource == 2) {
            return;
        }
        // A tap moves the pager. Its onPageSelected then calls selectTab with source 2, which
        // returns early above, so the two listeners do not loop.
        container.viewPager.setCurrentItem(position);
        Map<String, Object> val = new HashMap<>();
        val.put("type", 3);
        // Event type 3 marks a tab tap. onClick records 1 for finish and 2 for the switch.
        Analytics.record("b_meishi_7rv2yvuu_mc", val);

        if (tab.getCustomView() instanceof MockTabView) {
            MockTabView mockTabView = (MockTabView) tab.getCustomView();
            mockTabView.setSelected(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bounds check covers an index that no longer matches a page. The selected page writes
        // its state into mockState before the whole state is saved.
        if (mockState != null && mockState.selectedIndex >= 0 && mockState.selectedIndex < fragments.size()) {
            fragments.get(mockState.selectedIndex).saveState(mockState);
        }
        DebugModeUtils.saveMockState(mockState);
    }

    @Override
    public void onClick(View clickView) {
        Map<String, Object> val = new HashMap<>();
        int viewId = clickView.getId();
        // Dispatches on view id. Each branch records its own event type, except the old data link,
        // which records none.
        if (viewId == LibraryResources.IdResources.finishView) {
            val.put("type", 1);
            Analytics.record("b_meishi_7rv2yvuu_mc", val);
            getActivity().finish();
        } else if (viewId == LibraryResources.IdResources.pxe_mock_switch) {
            val.put("type", 2);
            Analytics.record("b_meishi_7rv2yvuu_mc", val);
            // The Switch has already toggled before this listener runs, so isChecked holds the new
            // value.
            checkMisAndToggle();
        } else if (viewId == LibraryResources.IdResources.oldData) {
            // Opens the old data page through a deep link with functionType 10. The intent is
            // limited to this app's package and opens with no transition animation.
            Uri.Builder urlBuilder = Uri.parse("imeituan://www.meituan.com/food/pxe").buildUpon();
            urlBuilder.appendQueryParameter("functionType",
                    String.valueOf(10));
            Intent intent = new Intent(Intent.ACTION_VIEW, urlBuilder.build());
            intent.setPackage(getContext().getPackageName());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        }
    }

    private void checkMisAndToggle() {
        // Turning the switch off skips the mis check, hides the tabs and turns mock off.
        if (!mockSwitch.isChecked()) {
            //关闭开关时，不需要检验mis
            setTabsVisible(false);
            setupMock(false);
        } else {
            final String mis = getMisText();
            //打开开关时，需要检验mis是否合法
            if (TextUtils.isEmpty(mis)) {
                setTabsVisible(false);
                mockSwitch.setChecked(false);
                ToastUtils.show(getActivity(), getString(LibraryResources.StringResources.pxe_mock_mis_error), Toast.LENGTH_SHORT);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("mis", mis);
            // The captured mis is sent for checking, and it is this value that is saved on
            // success.
            NetClient.request("/native/api/catefe-onion/usercheck", params, new NetClient.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    if (!isAdded()) {
                        return;
                    }
                    Gson gson = new Gson();
                    ResultInfo resultInfo = gson.fromJson(response, ResultInfo.class);
                    // A null response, missing data or a false result all count as rejection.
                    if (resultInfo != null && resultInfo.data != null && resultInfo.data.result) {
                        // The order is: save the mis, set up mock, show the tabs, then ask for the
                        // user prompt, so the "mylist" mark lands on a visible tab.
                        saveMis(mis);
                        setupMock(true);
                        setTabsVisible(true);
                        loadUserPrompt();
                    } else {
                        setTabsVisible(false);
                        mockSwitch.setChecked(false);
                        ToastUtils.show(getActivity(), getString(LibraryResources.StringResources.pxe_mock_mis_error), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(String response) {
                    if (!isAdded()) {
                        return;
                    }
                    setTabsVisible(false);
                    mockSwitch.setChecked(false);
                    // A network failure shows a different toast from a rejected mis, but it
                    // reverts the same state.
                    ToastUtils.show(getActivity(), getString(LibraryResources.StringResources.pxe_network_error), Toast.LENGTH_SHORT);
                }
            });
        }
    }


    /**
     * GONE removes the tabs and pager from layout entirely instead of leaving blank space.
     */
    private void setTabsVisible(boolean visible) {
        if (visible) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }

    }

    private void loadUserPrompt() {
        // No parameters are sent. A true result marks the "mylist" tab active and anything else
        // clears it, while a failed request leaves the mark unchanged.
        NetClient.request("/native/api/catefe-onion/userprompt", null, new NetClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) {
                    return;
                }
                Gson gson = new Gson();
                ResultInfo resultInfo = gson.fromJson(response, ResultInfo.class);
                if (resultInfo != null && resultInfo.data != null && resultInfo.data.result) {
                    mylistTab.setActive(true);
                } else {
                    mylistTab.setActive(false);
                }
            }

            @Override
            public void onFailure(String response) {

            }
        });
    }
}
