/*
 * Holds static helpers for a movie detail screen: checks for whether chart and daily box data are
 * present, a date-based gate for an advert, background gradient builders, and tab title styling.
 * The advert gate runs through a stored close date: saveAdvertCloseTime writes today's date,
 * isAdvertTimeExpired reads it back, and shouldShowAdvert combines that with the age of a given
 * date. highlightSelectedTab drives styleTabText once for each tab of a TabLayout. Each method
 * first offers the call to PatchProxy under its own numeric id. It returns the dispatched result
 * when PatchProxy reports support and runs its own body otherwise.
 */
package com.sankuai.moviepro.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.DateBoxInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Detail;
import com.sankuai.moviepro.model.entities.moviedetail.detail.WantData;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;

public class MovieDetailUtils {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class, alongside each
     * method's arguments and id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isWantDataValid(WantData wantData) {
        if (PatchProxy.isSupport(new Object[]{wantData}, null, changeQuickRedirect, 9705697)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{wantData}, null, changeQuickRedirect, 9705697);
        }
        // All four parts must be present, because a missing data, wishRange or referRange leaves
        // the want chart unusable; a null wantData is rejected the same way.
        if (wantData == null || wantData.data == null || wantData.wishRange == null || wantData.referRange == null) {
            return false;
        }
        return true;
    }

    public static boolean hasWantOrGenderChart(Detail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, null, changeQuickRedirect, 5113439)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{detail}, null, changeQuickRedirect, 5113439);
        }
        // True only when detail exists and either the want chart passes isWantDataValid or the
        // gender chart has a non-empty series list. A gender chart with an empty series next to an
        // incomplete want chart gives false.
        return detail != null && (detail.wantInfoChart != null || detail.genderInfoChart != null) && (isWantDataValid(detail.wantInfoChart) || (detail.genderInfoChart != null && !ListUtils.isEmpty(detail.genderInfoChart.series)));
    }

    public static boolean hasDateBoxData(Detail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, null, changeQuickRedirect, 5929020)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{detail}, null, changeQuickRedirect, 5929020);
        }
        // Requires a non-empty boxList, so a present dateBoxInfo whose list is empty counts as no
        // data.
        return detail != null && detail.dateBoxInfo != null && !ListUtils.isEmpty(detail.dateBoxInfo.boxList);
    }

    public static boolean isAdvertTimeExpired() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 5518198)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 5518198);
        }
        // Reads the date saved by saveAdvertCloseTime from the same preference name and key; the
        // empty default means no close date was ever stored.
        String closeTime = SharedPrefUtils.getString("advert_close_time", "time", "");
        if (TextUtils.isEmpty(closeTime)) {
            // With no stored close date the advert counts as expired, which lets shouldShowAdvert
            // allow it.
            return true;
        }
        int diff = DateUtils.daysBetweenStrings(closeTime, DateUtils.getTodayDate());
        // Strictly more than 15, so a day difference of 15 still counts as not expired and 16
        // counts as expired.
        return diff > 15;
    }

    public static boolean isDateOver30Days(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, 11412805)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, 11412805);
        }
        // Only the text before the first space is compared, so a value holding a date followed by
        // a space and a time is reduced to its date part.
        String[] dateArray = date.split(" ");
        // Needs strictly more than 30 days as DateUtils.daysBetweenStrings counts them from the
        // date to today; exactly 30 gives false.
        return dateArray != null && dateArray.length > 0 && DateUtils.daysBetweenStrings(dateArray[0], DateUtils.getTodayDate()) > 30;
    }

    public static boolean shouldShowAdvert(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, 14196457)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, 14196457);
        }
        // The advert shows only when the given date is within 30 days and the stored close date is
        // missing or more than 15 days old.
        return !isDateOver30Days(date) && isAdvertTimeExpired();
    }

    public static void saveAdvertCloseTime() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 10862790)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 10862790);
            return;
        }
        // Storing today's date makes isAdvertTimeExpired return false until more than 15 days have
        // passed.
        SharedPrefUtils.putString("advert_close_time", "time", DateUtils.getTodayDate());
    }

    public static void setGradientBackground(View view, int color1, int color2, GradientDrawable.Orientation orientation) {
        if (PatchProxy.isSupport(new Object[]{view, color1, color2, orientation}, null, changeQuickRedirect, 13981039)) {
            PatchProxy.accessDispatch(new Object[]{view, color1, color2, orientation}, null, changeQuickRedirect, 13981039);
            return;
        }

        int colors[] = new int[2];
        colors[0] = color1;
        colors[1] = color2;

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // A null orientation leaves the drawable with its default orientation.
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        // Replaces whatever background the view had before.
        view.setBackground(gradientDrawable);
    }

    public static void setThreeColorGradient(View mainLayout, String[] colorArray, float[] position, GradientDrawable.Orientation orientation) {
        if (PatchProxy.isSupport(new Object[]{mainLayout, colorArray, position, orientation}, null, changeQuickRedirect, 14063528)) {
            PatchProxy.accessDispatch(new Object[]{mainLayout, colorArray, position, orientation}, null, changeQuickRedirect, 14063528);
            return;
        }
        // colorArray and position must each hold at least three entries, and any entries after the
        // third are ignored. Each color string is joined with a space and its position value, and
        // MovieChartUtils.parseColor turns the result into a color int.
        int colors[] = new int[3];
        colors[0] = MovieChartUtils.parseColor(colorArray[0] + " " + position[0]);
        colors[1] = MovieChartUtils.parseColor(colorArray[1] + " " + position[1]);
        colors[2] = MovieChartUtils.parseColor(colorArray[2] + " " + position[2]);


        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        mainLayout.setBackground(gradientDrawable);
    }


    public static void setTwoColorGradient(String color, View mainLayout, String position1, String position2, GradientDrawable.Orientation orientation) {
        if (PatchProxy.isSupport(new Object[]{color, mainLayout, position1, position2, orientation}, null, changeQuickRedirect, 4275390)) {
            PatchProxy.accessDispatch(new Object[]{color, mainLayout, position1, position2, orientation}, null, changeQuickRedirect, 4275390);
            return;
        }
        int colors[] = new int[2];
        // The same base color is parsed twice, once with each position string, which gives the two
        // ends of the gradient.
        colors[0] = MovieChartUtils.parseColor(color + " " + position1);
        colors[1] = MovieChartUtils.parseColor(color + " " + position2);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        mainLayout.setBackground(gradientDrawable);

    }

    public static void highlightSelectedTab(TabLayout.Tab selectedTab, TabLayout tabLayout) {
        if (PatchProxy.isSupport(new Object[]{selectedTab, tabLayout}, null, changeQuickRedirect, 4090481)) {
            PatchProxy.accessDispatch(new Object[]{selectedTab, tabLayout}, null, changeQuickRedirect, 4090481);
            return;
        }
        // Nothing is restyled when either argument is null or the layout has no tabs.
        if (tabLayout != null && selectedTab != null && tabLayout.getTabCount() > 0) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Every tab is restyled on each call, so the tab selected before returns to the
                // normal style. The selected tab is found by equals against each tab.
                if (selectedTab.equals(tab)) {
                    styleTabText(true, tab);
                } else {
                    styleTabText(false, tab);
                }
            }
        }
    }

    public static void styleTabText(boolean isSelected, TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isSelected ? (byte) 1 : (byte) 0), tab}, null, changeQuickRedirect, 3281606)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isSelected ? (byte) 1 : (byte) 0), tab}, null, changeQuickRedirect, 3281606);
            return;
        }
        // A null tab, or a tab with no text, is left unchanged.
        if (tab == null) {
            return;
        }
        CharSequence charSequence = tab.getText();
        if (charSequence == null) {
            return;
        }
        // The text is trimmed before styling, so leading and trailing whitespace is dropped from
        // the tab title.
        String title = charSequence.toString().trim();
        SpannableString tabTitle = new SpannableString(title);
        StyleSpan styleSpan;
        // A selected tab gets bold text in one color and every other tab normal weight in another;
        // both spans cover the whole title.
        if (isSelected) {
            styleSpan = new StyleSpan(Typeface.BOLD);
            tabTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#eb0029")), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            styleSpan = new StyleSpan(Typeface.NORMAL);
            tabTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tabTitle.setSpan(styleSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The spanned text replaces the tab's previous plain text.
        tab.setText(tabTitle);
    }
}
