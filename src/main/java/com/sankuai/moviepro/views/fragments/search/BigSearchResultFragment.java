/*
 * Shows search results in tabs. One child result fragment is created per distinct known type code
 * from the arguments, and each is bound to a ViewPager2 whose tab titles come from tabTitles in
 * the same order. The static currentKeyword is copied into each child's arguments when the child
 * is created. updateKeyword then changes it on each new search, regenerates searchId and asks the
 * current tab's child to reload. bindSuggest turns hint text, split on intent, correction,
 * separator and original-keyword tags, into a row of views in the placeholder bar; its clickable
 * parts switch or save the keyword and send click events. Parent fragments are told about keywords
 * through notifyParentSearch and notifyParentKeyword.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drarevel.utils.CollectionUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils2;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.bigsearch.Suggest;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class BigSearchResultFragment extends BaseFragment {
    /**
     * Child pages, each created at most once by addTabFragment. A null field means that type has
     * no page, and hasResults then returns false for it.
     */
    public SearchAllFragment allFragment;
    public SearchCategoryFragment videoFragment;
    public SearchCategoryFragment personFragment;
    public SearchCategoryFragment companyFragment;
    public SearchCategoryFragment cinemaFragment;
    public SearchCategoryFragment gameFragment;
    public SearchCategoryFragment ipFragment;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public View placeholderView;
    /**
     * Entry i is the title of adapter page i, and TabLayoutMediator reads it by position, so
     * titles must be appended in step with adapter.addFragment.
     */
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Keyword of the previous search. The original-keyword link built in addCorrectionView reads
     * it when clicked to restore that keyword.
     */
    public String lastKeyword;
    public boolean firstLoad = true;

    /**
     * Static, so every instance shares it. attachArguments reads it when a child is created, so
     * each child starts with the keyword current at that moment.
     */
    @SuppressFBWarnings("MS_PKGPROTECT")
    public static String currentKeyword;

    @SuppressFBWarnings("MS_PKGPROTECT")
    public static boolean correctionEnabled = true;

    /**
     * After onViewCreated this holds only the types that got a page, so index i is the type of
     * page i. The tab listener and selectTabByType rely on that mapping.
     */
    public List<Integer> tabTypes = new ArrayList<>();
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int lastTabIndex;
    /**
     * Id built from the current time and the stored UUID. It is regenerated on each updateKeyword
     * and sent with hint click events to link them to one search.
     */
    public String searchId = DateUtils2.createId(System.currentTimeMillis(), AppConfig.loadUuid());

    @Override
    public String getFragmentName() {
        return "c_kx7bade";
    }

    public String getSearchId() {
        return searchId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.a7u, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        placeholderView = view.findViewById(R.id.ta);
        // Hidden until bindSuggest receives a non-null hint.
        placeholderView.setVisibility(View.GONE);
        viewPager = view.findViewById(R.id.b1b);
        tabLayout = view.findViewById(R.id.bkq);

        Bundle args = getArguments();
        if (args != null) {
            // Optional list of Integer type codes choosing which tabs to show.
            tabTypes = args.getIntegerArrayList("tabs");
        }
        final FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), getLifecycle());
        // A missing or empty list gives a single all-results page with no tab listener, so no
        // tab-switch events are sent in this mode.
        if (CollectionUtils.isEmpty(tabTypes)) { // 为空默认全部
            if (allFragment == null) {
                // An existing allFragment is kept, so this page is reused rather than created
                // twice.
                allFragment = (SearchAllFragment) attachArguments(new SearchAllFragment(), 0);
            }
            adapter.addFragment(allFragment);
            tabTitles.add("全部");
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(adapter);
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabTitles.get(position))).attach();
        } else {
            // addTabFragment returns false for unknown codes and repeats, so these, like nulls,
            // are dropped. For example, [0, 1, 1, 9, 2] yields three pages and tabTypes [0, 1, 2].
            List<Integer> realTypes = new ArrayList<>();
            for (Integer type : tabTypes) {
                if (type != null) {
                    if (addTabFragment(adapter, type)) {
                        realTypes.add(type);
                    }
                }
            }
            tabTypes = realTypes;
            // A limit equal to the tab count keeps every child alive once created. Math.max keeps
            // it at least 1, because ViewPager2 rejects 0.
            viewPager.setOffscreenPageLimit(Math.max(1, tabTitles.size()));
            viewPager.setAdapter(adapter);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // Selecting a tab makes that tab's child reload through hasResults; the
                    // returned flag is not used here.
                    if (!CollectionUtils.isEmpty(tabTypes)) {
                        int selectType = tabTypes.get(position);
                        hasResults(selectType);
                    }

                    //统计tab切换
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    // Position 0 is always reported as item 1 with the all label. Other positions
                    // report item 2 with a label chosen by type code; type 0 has no case, so a
                    // type-0 tab placed later would send no type label.
                    if (position == 0) {
                        params.put("item_id", 1);
                        params.put("type", "全部");
                    } else {
                        params.put("item_id", 2);
                        int type = tabTypes.get(position);

                        switch (type) {
                            case 1: {
                                params.put("type", "影视综");
                                break;
                            }

                            case 2: {
                                params.put("type", "影人");
                                break;
                            }

                            case 3: {
                                params.put("type", "公司");
                                break;
                            }

                            case 4: {
                                params.put("type", "影院");
                                break;
                            }

                            case 6: {
                                params.put("type", "影游");
                                break;
                            }
                            case 7:{
                                params.put("type", "IP");
                                break;
                            }
                        }
                    }

                    EventTracker.trackEvent(getFragmentName(),
                            "b_moviepro_js5tdr64_mc", params);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Attached after the adapter is set, so the mediator can build one tab per page with
            // titles read from tabTitles by position.
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabTitles.get(position))).attach();
        }
    }


    /**
     * Returns true only when it creates a new page. An unknown code, or a type whose page already
     * exists, returns false and leaves the adapter and tabTitles untouched. Each title is appended
     * together with its fragment so the two lists stay aligned.
     */
    public final boolean addTabFragment(FragmentTabAdapter adapter, int type) {
        switch (type) {
            case 0: {
                if (allFragment == null) {
                    allFragment = (SearchAllFragment) attachArguments(new SearchAllFragment(), 0);
                    tabTitles.add("全部");
                    adapter.addFragment(allFragment);
                    return true;
                }
                break;
            }
            case 1: {
                if (videoFragment == null) {
                    videoFragment = (SearchCategoryFragment) attachArguments(new SearchCategoryFragment(), 1);
                    tabTitles.add("影视综");
                    adapter.addFragment(videoFragment);
                    return true;
                }
                break;
            }
            case 6: {
                if (gameFragment == null) {
                    gameFragment = (SearchCategoryFragment) attachArguments(new SearchCategoryFragment(), 6);
                    tabTitles.add("影游");
                    adapter.addFragment(gameFragment);
                    return true;
                }
                break;
            }
            case 2: {
                if (personFragment == null) {
                    personFragment = (SearchCategoryFragment) attachArguments(new SearchCategoryFragment(), 2);
                    tabTitles.add("影人");
                    adapter.addFragment(personFragment);
                    return true;
                }
                break;
            }
            case 3: {
                if (companyFragment == null) {
                    companyFragment = (SearchCategoryFragment) attachArguments(new SearchCategoryFragment(), 3);
                    tabTitles.add("公司");
                    adapter.addFragment(companyFragment);
                    return true;
                }
                break;
            }
            case 4: {
                if (cinemaFragment == null) {
                    cinemaFragment = (SearchCategoryFragment) attachArguments(new SearchCategoryFragment(), 4);
                    tabTitles.add("影院");
                    adapter.addFragment(cinemaFragment);
                    return true;
                }
                break;
            }
            case 7:{
                if (ipFragment == null) {
                    ipFragment = (SearchCategoryFragment) attachArguments(new SearchCategoryFragment(), 7);
                    tabTitles.add("IP");
                    adapter.addFragment(ipFragment);
                    return true;
                }
                break;
            }
                default:
        }
        return false;
    }



    /**
     * Fixes the child's keyword to the static currentKeyword at creation time, plus its type code;
     * later keyword changes reach the child through reload calls, not these arguments.
     */
    public final BaseFragment attachArguments(BaseFragment fragment, int type) {
        Bundle args = new Bundle();
        args.putString("keyword", currentKeyword);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新搜索词
     */
    public void updateKeyword(String keyword) {
        if (firstLoad) {
            firstLoad = false;
        }
        currentKeyword = keyword;
        lastKeyword = keyword;
        // Each new keyword gets a fresh searchId, so click events logged after this point carry
        // it.
        searchId = DateUtils2.createId(System.currentTimeMillis(), AppConfig.loadUuid());
        // With tab types, only the current page reloads now; other pages reload when their tab is
        // selected. The placeholder is hidden only if the reload reports a result; otherwise it is
        // left as it is.
        if (!CollectionUtils.isEmpty(tabTypes) && viewPager != null) {
            int type = tabTypes.get(viewPager.getCurrentItem());
            if (hasResults(type) && placeholderView != null) placeholderView.setVisibility(View.GONE);
        } else {
            // Without tab types the all-results fragment is the only page.
            if (allFragment != null) {
                boolean hasResult;
                hasResult = allFragment.refreshData();

                if (hasResult && placeholderView != null) {
                    placeholderView.setVisibility(View.GONE);
                }
            }
        }

    }



    /**
     * Copies currentKeyword into the parent's search text; does nothing unless the parent is a
     * SearchBaseFragment.
     */
    public final void notifyParentKeyword() {
        final Fragment fragment = getParentFragment();
        if (fragment instanceof SearchBaseFragment) {
            ((SearchBaseFragment) fragment).setSearchText(currentKeyword);
        }
    }

    /**
     * Triggers a reload in the child for tabType (refreshData for type 0, resetSearch for the
     * others) and returns that call's boolean. Returns false for an unknown type or a child that
     * was never created.
     */
    public boolean hasResults(int tabType) {
        boolean hasResult = false;

        switch (tabType) {
            case 0: {
                hasResult = allFragment != null && allFragment.refreshData();
                break;
            }
            case 1: {
                hasResult = videoFragment != null && videoFragment.resetSearch();
                break;
            }

            case 6: {
                hasResult = gameFragment != null && gameFragment.resetSearch();
                break;
            }
            case 2: {
                hasResult = personFragment != null && personFragment.resetSearch();
                break;
            }

            case 3: {
                hasResult = companyFragment != null && companyFragment.resetSearch();
                break;
            }

            case 4: {
                hasResult = cinemaFragment != null && cinemaFragment.resetSearch();
                break;
            }
            case 7:{
                hasResult = ipFragment !=null &&ipFragment.resetSearch();
                break;
            }

        }

        return hasResult;
    }


    /**
     * Maps a type to its page through its index in tabTypes and ignores types that have no page.
     * The child is reloaded even when its page is already current.
     */
    public void selectTabByType(int tabType) {
        if (!CollectionUtils.isEmpty(tabTypes) && viewPager != null) {
            int tab = tabTypes.indexOf(tabType);
            if (tab < 0) {
                return;
            }
            if (tab != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(tab);
            }
            hasResults(tabType);
        }
    }

    /**
     * 建议搜索词点击事件
     */
    public void onSuggestSearch(String keyword) {
        // Saves the keyword to the parent's history, then hides the parent's loading state when
        // the parent is a SuggestSearchBaseFragment.
        dismissLoadingDialog();

        notifyParentSearch(keyword);
        Fragment f = getParentFragment();
        if (f == null) return;
        if (f instanceof SuggestSearchBaseFragment) {
            ((SuggestSearchBaseFragment) f).hideLoading();
        }
    }


    /**
     * The Style code picks size, color and background. INTENT adds a trailing icon; KEYWORD is a
     * single-line pill without the icon. An unknown code keeps TextView defaults with wrap-content
     * params.
     */
    public final TextView createStyledTextView(int type, String text) {
        TextView rs = new TextView(getContext());
        rs.setText(text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rs.setLayoutParams(lp);
        switch (type) {
            case Style.NORMAL: {
                rs.setTextSize(14);
                rs.setTextColor(Color.parseColor("#333333"));
                break;
            }
            case Style.INTENT: {
                rs.setTextSize(12);
                lp.setMargins(DensityUtils.dp2px(5), 0, DensityUtils.dp2px(5), 0);
                rs.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(1), DensityUtils.dp2px(8), DensityUtils.dp2px(2));
                rs.setTextColor(Color.parseColor("#eb0029"));
                rs.setBackgroundResource(R.drawable.ey);
                rs.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a9o, 0);
                rs.setCompoundDrawablePadding(DensityUtils.dp2px(2));
                break;
            }
            case Style.CORRECTION: {
                rs.setTextSize(14);
                rs.setTextColor(Color.parseColor("#FFEB0029"));
                break;
            }
            case Style.KEYWORD: {
                rs.setTextSize(12);
                rs.setSingleLine();
                lp.setMargins(DensityUtils.dp2px(5), 0, DensityUtils.dp2px(5), 0);
                rs.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(1), DensityUtils.dp2px(8), DensityUtils.dp2px(2));
                rs.setTextColor(Color.parseColor("#eb0029"));
                rs.setBackgroundResource(R.drawable.ey);
                break;
            }
        }
        return rs;
    }

    /**
     * Style codes taken by createStyledTextView.
     */
    private static class Style {
        private static final int NORMAL = 0;
        private static final int INTENT = 1;
        private static final int CORRECTION = 2;
        private static final int KEYWORD = 3;

    }

    /**
     * 绑定建议搜索词(Intent)
     *
     * @param info
     */
    public String bindSuggest(Suggest info) {
        // A null hint hides the bar and returns an empty string, meaning there is no correction
        // word.
        if (info == null) {
            placeholderView.setVisibility(View.GONE);
            return "";
        } else {
            placeholderView.setVisibility(View.VISIBLE);
        }

        TextView tvTip = placeholderView.findViewById(R.id.tb);
        LinearLayout llTipsLayout = placeholderView.findViewById(R.id.bjz);
        // Cleared first so repeated calls replace the hint instead of stacking views.
        llTipsLayout.removeAllViews();

        String correctionString = "";
        // The branches are checked in order: content containing intent wins over correction, and
        // anything else is treated as original-keyword. In each branch the three split parts are
        // used as the text before, inside and after the tag.
        if (info.content.contains("intent")) {
            tvTip.setVisibility(View.GONE);

            final String[] parts = NetworkUtils.splitByTag("intent", info.content);
            llTipsLayout.addView(createStyledTextView(Style.NORMAL, parts[0]));
            TextView suggest = createStyledTextView(Style.INTENT, parts[1]);
            correctionString = parts[1];
            suggest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("keyword", currentKeyword);
                    params.put("correction", parts[1]);
                    params.put("correction_type", 4);
                    params.put("click_keyword", parts[1]);
                    params.put("search_id",searchId);
                    EventTracker.trackEvent(getFragmentName(),
                            "b_i1pamtka", params);

                    notifyParentSearch(currentKeyword);
                    //做降级，后台配置如果为空则不到达指定的界面
                    if (TextUtils.isEmpty(info.jumpUrl)) return;
                    // URLs starting with http open through knbManager; any other value is launched
                    // as a VIEW intent on the parsed Uri.
                    if (info.jumpUrl.startsWith("http")) {
                        knbManager.openUrl(getContext(), info.jumpUrl);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.jumpUrl)));
                    }
                }
            });

            llTipsLayout.addView(suggest);
            llTipsLayout.addView(createStyledTextView(Style.NORMAL, parts[2]));
        } else if (info.content.contains("correction")) {

            // Removes tags made of lowercase letters, hyphens and slashes, leaving plain text to
            // measure. For example, "a<correction>b</correction>c" becomes "abc".
            String sample = info.content.replaceAll("<[-/a-z]+>", "");

            // Measured with the NORMAL style's 14sp paint so the width matches how the row would
            // render.
            int sampleWidth = (int) createStyledTextView(Style.NORMAL, sample).getPaint().measureText(sample);

            String[] correctionParts = NetworkUtils.splitByTag("correction", info.content);
            correctionString = correctionParts[1];

            //一行放不下时，提示语单独显示在上方
            if (sampleWidth > DensityUtils.getScreenWidth() - DensityUtils.dp2px(50)) {
                // Correction tags become red font tags so Html.fromHtml colors the word. The
                // result is split on separator: the text before and inside it goes into tvTip, and
                // the remainder goes to addCorrectionView.
                String[] parts = NetworkUtils.splitByTag("separator", info.content.replace("<correction>", "<font color='#eb0029'>").replace("</correction>", "</font>"));
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(Html.fromHtml(parts[0] + parts[1]));

                //修正词
                addCorrectionView(correctionString, info.correctionLevel, parts[2], llTipsLayout);
            } else {
                tvTip.setVisibility(View.GONE);

                // Separator tags are removed, so the row shows the text before the correction, the
                // correction in red, and the rest through addCorrectionView.
                String[] parts = NetworkUtils.splitByTag("correction", info.content.replace("<separator>", "").replace("</separator>", ""));
                llTipsLayout.addView(createStyledTextView(Style.NORMAL, parts[0]));
                llTipsLayout.addView(createStyledTextView(Style.CORRECTION, parts[1]));
                addCorrectionView(correctionString, info.correctionLevel, parts[2], llTipsLayout);
            }
        } else {
            tvTip.setVisibility(View.GONE);

            final String[] parts = NetworkUtils.splitByTag("original-keyword", info.content);
            llTipsLayout.addView(createStyledTextView(Style.NORMAL, parts[0]));
            TextView suggest = createStyledTextView(Style.KEYWORD, parts[1]);
            correctionString = parts[1];
            suggest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to the keyword in the link, saves the previous keyword to history,
                    // clears correctionEnabled, updates the parent's search text, hides the
                    // keyboard and the bar, then reruns the search. The event is logged after
                    // updateKeyword, so it carries the new searchId.
                    currentKeyword = parts[1];
                    notifyParentSearch(lastKeyword);

                    correctionEnabled = false;
                    notifyParentKeyword();
                    refreshTabs();
                    placeholderView.setVisibility(View.GONE);

                    updateKeyword(currentKeyword);

                    //统计
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("keyword", currentKeyword);
                    params.put("correction", parts[1]);
                    params.put("correction_type", info.correctionLevel);
                    params.put("click_keyword", parts[1]);
                    params.put("search_id",searchId);
                    EventTracker.trackEvent(getFragmentName(),
                            "b_i1pamtka", params);
                }
            });

            llTipsLayout.addView(suggest);
            llTipsLayout.addView(createStyledTextView(Style.NORMAL, parts[2]));
        }

        // Records the keyword current when the hint was bound, which the original-keyword link in
        // addCorrectionView reads back when clicked.
        lastKeyword = currentKeyword;
        // Returns the text inside the intent, correction or original-keyword tag.
        return correctionString;
    }

    /**
     * @param correction   修正词
     * @param parsedString 按 correction 切分后剩余的文本
     */
    public final void addCorrectionView(final String correction, final int type, String parsedString, LinearLayout layout) {
        if (parsedString.contains("original-keyword")) {
            final String[] parts = NetworkUtils.splitByTag("original-keyword", parsedString);
            layout.addView(createStyledTextView(Style.NORMAL, parts[0]));

            TextView keyword = createStyledTextView(Style.KEYWORD, parts[1]);
            keyword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reverts to the keyword saved by bindSuggest. updateKeyword then sets
                    // lastKeyword to the same value, so click_keyword matches keyword in the
                    // event.
                    currentKeyword = lastKeyword;
                    notifyParentSearch(currentKeyword);
                    correctionEnabled = false;
                    notifyParentKeyword();
                    refreshTabs();
                    placeholderView.setVisibility(View.GONE);
                    updateKeyword(currentKeyword);
                    //统计
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("keyword", currentKeyword);
                    params.put("correction", correction);
                    params.put("correction_type", type);
                    params.put("click_keyword", lastKeyword);
                    params.put("search_id",searchId);
                    EventTracker.trackEvent(getFragmentName(),
                            "b_i1pamtka", params);

                }
            });
            layout.addView(keyword);
            layout.addView(createStyledTextView(Style.NORMAL, parts[2]));
        } else {
            layout.addView(createStyledTextView(Style.NORMAL, parsedString));
        }
    }


    /**
     * Only hides the soft keyboard through the host activity's keyboard helper.
     */
    public final void refreshTabs() {
        getHostActivity().keyboardHelper.hideKeyboard(getActivity());
    }

    public void saveCurrentTab() {
        if (null != viewPager) {
            // Stores the current page index, using 0 in place of a negative index.
            lastTabIndex = viewPager.getCurrentItem() >= 0 ? viewPager.getCurrentItem() : 0;
        }
    }


    /**
     * 找到父Fragment中的SearchText
     */
    public void notifyParentSearch(String searchText) {
        final Fragment fragment = getParentFragment();
        if (fragment instanceof SearchBaseFragment) {
            ((SearchBaseFragment) fragment).saveHistory(searchText);
        }
    }

}
