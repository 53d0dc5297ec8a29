/*
 * Builds and holds the app's bottom navigation tabs. A static default table maps each tab id to a
 * template item holding the layout and view ids, fragment class, asset path and key. loadTabs
 * fills the shared tabItems map either from a JSON config in shared preferences or, when that
 * config is empty, from the defaults. createTabItem merges each accepted entry with its template,
 * inflates its view and records its position. The lookup methods only read tabItems, so they find
 * nothing until loadTabs has run.
 */
package com.sankuai.moviepro.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.config.bottomtab.BottomTabItem;
import com.sankuai.moviepro.config.bottomtab.BottomTabType;
import com.sankuai.moviepro.model.entities.bottomtab.TabList;
import com.sankuai.moviepro.model.entities.bottomtab.Tabs;
import com.sankuai.moviepro.model.entities.cinemabox.MovieHeaderBoxText;
import com.sankuai.moviepro.views.fragments.PublicityContainerFragment;
import com.sankuai.moviepro.views.fragments.headline.HeadlineMainFragment;
import com.sankuai.moviepro.views.fragments.mine.MineCenterNewFragment;
import com.sankuai.moviepro.views.fragments.netcasting.WebCastsAndTvProgramsFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.BoxofficeStatisticFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BottomTabs {

    /**
     * Each method first asks PatchProxy.isSupport whether a redirect is registered on this field
     * for that method's numeric id. If one is, the result of PatchProxy.accessDispatch is returned
     * and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by tab id and insertion-ordered, so iteration follows tab position. The map is reused
     * across loads: loadTabs clears it, so a map returned earlier shows the new content.
     */
    public static final Map<Integer, BottomTabItem> tabItems = new LinkedHashMap<>();
    /**
     * Template items keyed by tab id. A config entry whose id is missing here makes
     * inflateTabsFromJson fall back to the defaults.
     */
    public static final Map<Integer, BottomTabItem> defaultTabs;
    /**
     * Holds the last parsed config. It is set even when an unknown id makes the tabs fall back to
     * the defaults, and it is not reset when a later load uses the defaults.
     */
    public static TabList tabList = null;

    static {
        // Filled once when the class loads, so every later load can fall back to the defaults.
        defaultTabs = createDefaultTabs();
    }

    public static String getTabTitleByType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, changeQuickRedirect, 1246749)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, changeQuickRedirect, 1246749);
        }
        // Scans the tabs and compares each tab's position (index, assigned by createTabItem) with
        // the argument, not the map key. It returns the first matching tag, or "" when nothing
        // matches or no tabs are loaded.
        for (Map.Entry<Integer, BottomTabItem> entry : tabItems.entrySet()) {
            BottomTabItem item = tabItems.get(entry.getKey());
            if (item.index == type) {
                return item.tag;
            }
        }
        return "";
    }

    public static Map<Integer, BottomTabItem> loadTabs(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 877189)) {
            return (Map<Integer, BottomTabItem>) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 877189);
        }
        // Clearing first makes each load replace the tabs rather than add to them, and resets key
        // order.
        if (!tabItems.isEmpty()) {
            tabItems.clear();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // An empty stored value, which is also the default when the key is absent, selects the
        // default tabs.
        String tabJsonStr = SharedPrefUtils.getString("gray_control_file", "bottom_buttons_config", "");
        if (!TextUtils.isEmpty(tabJsonStr)) {
            inflateTabsFromJson(inflater, tabJsonStr);
        } else {
            inflateDefaultTabs(inflater);
        }
        // Returns the shared map itself rather than a snapshot.
        return tabItems;
    }

    public static Map<Integer, BottomTabItem> createDefaultTabs() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 10275771)) {
            return (Map<Integer, BottomTabItem>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 10275771);
        }

        // Insertion order fixes the default tab order: box office, net casting, interested,
        // headline, mine. inflateDefaultTabs gives them positions 0 to 4 in that order.
        final Map<Integer, BottomTabItem> map = new LinkedHashMap<>();

        BottomTabType tabTypeBoxOffice = BottomTabType.BOX_OFFICE;
        // All five templates share the same layout and view ids. They differ in tag, titles,
        // fragment class, asset path and key.
        map.put(tabTypeBoxOffice.getTabId(), new BottomTabItem(tabTypeBoxOffice.getName(), new Tabs("票房", "Box Office"), R.layout.a8y, R.id.aqo, R.id.bl4, R.id.bl1, BoxofficeStatisticFragment.class, "lottie/tab_boxoffice_icon.json", "c_fyauv9b"));

        BottomTabType tabTypeNetCasting = BottomTabType.NET_CASTING;
        map.put(tabTypeNetCasting.getTabId(), new BottomTabItem(tabTypeNetCasting.getName(), new Tabs("网播/收视", "TV"), R.layout.a8y, R.id.aqo, R.id.bl4, R.id.bl1, WebCastsAndTvProgramsFragment.class, "lottie/tab_netcasting_icon.json", "c_hp4bxju4"));

        BottomTabType tabTypeInterested = BottomTabType.INTERESTED;
        map.put(tabTypeInterested.getTabId(), new BottomTabItem(tabTypeInterested.getName(), new Tabs("实时想看", "Interested"), R.layout.a8y, R.id.aqo, R.id.bl4, R.id.bl1, PublicityContainerFragment.class, "lottie/tab_actor_icon.json", "c_moviepro_ruv3uo9l"));

        BottomTabType tabTypeHeadlines = BottomTabType.HEADLINE;
        map.put(tabTypeHeadlines.getTabId(), new BottomTabItem(tabTypeHeadlines.getName(), new Tabs("影视头条", "News"), R.layout.a8y, R.id.aqo, R.id.bl4, R.id.bl1, HeadlineMainFragment.class, "lottie/tab_movie_headline_icon.json", "c_jvcexvid"));

        BottomTabType tabTypeMine = BottomTabType.MINE;
        // This template's key is empty.
        map.put(tabTypeMine.getTabId(), new BottomTabItem(tabTypeMine.getName(), new Tabs("我的", "Me"), R.layout.a8y, R.id.aqo, R.id.bl4, R.id.bl1, MineCenterNewFragment.class, "lottie/tab_mine_icon.json", ""));

        return map;
    }

    public static void inflateDefaultTabs(final LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, 1470309)) {
            PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, 1470309);
            return;
        }
        int index = 0;
        for (Map.Entry<Integer, BottomTabItem> entry : defaultTabs.entrySet()) {
            BottomTabItem item = defaultTabs.get(entry.getKey());
            // The template's own tabInfo serves as both the base and the config entry.
            tabItems.put(entry.getKey(), createTabItem(inflater, index, item, item.tabInfo));
            index++;
        }
    }

    public static void inflateTabsFromJson(final LayoutInflater inflater, String tabJsonStr) {
        if (PatchProxy.isSupport(new Object[]{inflater, tabJsonStr}, null, changeQuickRedirect, 13802009)) {
            PatchProxy.accessDispatch(new Object[]{inflater, tabJsonStr}, null, changeQuickRedirect, 13802009);
            return;
        }
        Type type = new TypeToken<TabList>() {
        }.getType();
        // Gson returns null for empty or whitespace-only JSON. In that case tabItems stays as
        // loadTabs left it, which is empty, and no fallback happens. Malformed JSON throws out of
        // loadTabs.
        TabList tabs = new Gson().fromJson(tabJsonStr, type);
        if (tabs == null) {
            return;
        }
        tabList = tabs;
        List<Tabs> tabItemList = tabs.tabs;
        int index = 0;
        for (Tabs item : tabItemList) {
            // Positions count only accepted entries. For example, config ids [3, 1] give tab 3
            // position 0 and tab 1 position 1, in that map order.
            BottomTabItem baseItem = defaultTabs.get(item.tabId);
            if (baseItem != null) {
                tabItems.put(item.tabId, createTabItem(inflater, index, baseItem, item));
                index++;
            } else {
                // an unknown tab id invalidates the whole config, fall back to the defaults
                if (!tabItems.isEmpty()) {
                    tabItems.clear();
                }
                inflateDefaultTabs(inflater);
                // Stops processing the remaining entries. Entries accepted before this point were
                // already discarded by the clear.
                break;
            }
        }
    }

    public static int getTabTypeById(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, null, changeQuickRedirect, 16133311)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, null, changeQuickRedirect, 16133311);
        }
        BottomTabItem item = getTabById(id);
        // Returns 0 for an unknown id, which is also the first tab's position.
        return item != null ? item.index : 0;
    }

    public static BottomTabItem getTabById(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, null, changeQuickRedirect, 4675256)) {
            return (BottomTabItem) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, null, changeQuickRedirect, 4675256);
        }
        return tabItems.containsKey(id) ? tabItems.get(id) : null;
    }

    public static BottomTabItem createTabItem(final LayoutInflater inflater, int position, BottomTabItem baseTabItem, Tabs item) {
        if (PatchProxy.isSupport(new Object[]{inflater, new Integer(position), baseTabItem, item}, null, changeQuickRedirect, 15310533)) {
            return (BottomTabItem) PatchProxy.accessDispatch(new Object[]{inflater, new Integer(position), baseTabItem, item}, null, changeQuickRedirect, 15310533);
        }

        BottomTabItem tabItem;
        // Each call inflates a fresh view with no parent. The view ids to look up come from the
        // template.
        View view = inflater.inflate(baseTabItem.normalLayoutRes, null);
        TextView textView = (TextView) view.findViewById(baseTabItem.titleResId);
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(baseTabItem.selectedResId);
        View redView = view.findViewById(baseTabItem.contentResId);

        // boxData stays null for every tab id except 0. For id 0 it is a Bundle, which is empty
        // when no box config is stored.
        Bundle boxData = null;
        if (item.tabId == 0) {
            boxData = new Bundle();
            String boxTextsString = SharedPrefUtils.getString("gray_control_file", "top_buttons_config_v4", "");
            if (!TextUtils.isEmpty(boxTextsString)) {
                Type type = new TypeToken<List<MovieHeaderBoxText>>() {
                }.getType();
                // The list parsed from the "top_buttons_config_v4" preference is stored under
                // "movie_header_box".
                boxData.putParcelableArrayList("movie_header_box", (ArrayList<? extends Parcelable>) new Gson().fromJson(boxTextsString, type));
            }
        }
        // Tag, fragment class, route and key come from the template, and position and tabInfo come
        // from the config. The label is the config's title when AppConfig.language is "zh",
        // otherwise its enTitle.
        tabItem = new BottomTabItem(baseTabItem.tag, position, item, view, animationView, textView, redView, baseTabItem.targetClass, baseTabItem.route, boxData, "zh".equals(AppConfig.language) ? item.title : item.enTitle, baseTabItem.key);
        return tabItem;
    }

    public static BottomTabItem getTabByName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, 12809319)) {
            return (BottomTabItem) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, 12809319);
        }
        // Returns the first tab whose tag equals name. TextUtils.equals also treats two nulls as
        // equal.
        for (Map.Entry<Integer, BottomTabItem> entry : tabItems.entrySet()) {
            BottomTabItem tabItem = entry.getValue();
            if (TextUtils.equals(name, tabItem.tag)) {
                return tabItem;
            }
        }
        return null;
    }

    public static View getTabView(int tabType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabType)}, null, changeQuickRedirect, 3543492)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(tabType)}, null, changeQuickRedirect, 3543492);
        }
        BottomTabItem item = getTabById(tabType);
        // The tab's red dot: MainActivity hides it through this view when the tab is entered.
        return item != null ? item.dotView : null;
    }

    public static String getTabTitle(int tabType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabType)}, null, changeQuickRedirect, 1115254)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(tabType)}, null, changeQuickRedirect, 1115254);
        }
        BottomTabItem item = getTabById(tabType);
        // Returns "" when the id is unknown or no tabs are loaded.
        return item != null ? item.tag : "";
    }

    public static TabList getTabList() {
        // Null until a JSON config has been parsed.
        return tabList;
    }
}
