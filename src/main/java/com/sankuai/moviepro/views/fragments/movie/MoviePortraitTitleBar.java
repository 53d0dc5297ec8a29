/*
 * Provides a title bar whose header is a row of two or three text tabs. The header tints the
 * selected tab and forwards taps to an OnActionBarClickListener. The tab count and the selected
 * tab live in static fields shared by all instances. newInstance writes the count before
 * constructing, and the header reads both fields while it initializes, so the count must be set
 * before the header is built. With a count of 2 the middle button is hidden and the second title
 * appears on the third button, so second-tab taps arrive through onThirdTabClick. Methods first
 * ask PatchProxy for a registered replacement, as elsewhere.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

import org.json.JSONObject;

public class MoviePortraitTitleBar extends BaseTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared across instances. "0" selects the first tab, "1" the second, and any other value the
     * third. Only updateTabColors reads it, and onClick never writes it.
     */
    public static String selectedTab = "0";
    /**
     * Set by newInstance and read by the header in initViews and setTitles. 2 hides the middle
     * button, 3 shows it, and any other value leaves the layout's own visibility.
     */
    private static int tabCount = 2;
    /**
     * Assigned in createHeader and stays null until that method runs.
     */
    MoviePortraitHeader header;


    /**
     * One callback per button, each fired after the header has recolored the tabs for that tap.
     */
    public interface OnActionBarClickListener {
        void onFirstTabClick();

        void onSecondTabClick();

        void onThirdTabClick();
    }



    /**
     * Writes the static count before the constructor runs, so the new value affects this header
     * and every header created later.
     */
    public static MoviePortraitTitleBar newInstance(Context context, OnActionBarClickListener onActionBarClickListener, int tabCount2) {
        if (PatchProxy.isSupport(new Object[]{context, onActionBarClickListener, new Integer(tabCount2)}, null, changeQuickRedirect, true, 14033, new Class[]{Context.class, OnActionBarClickListener.class, Integer.TYPE}, MoviePortraitTitleBar.class)) {
            return (MoviePortraitTitleBar) PatchProxy.accessDispatch(new Object[]{context, onActionBarClickListener, new Integer(tabCount2)}, null, changeQuickRedirect, true, 14033, new Class[]{Context.class, OnActionBarClickListener.class, Integer.TYPE}, MoviePortraitTitleBar.class);
        } else {
            tabCount = tabCount2;
            return new MoviePortraitTitleBar(context, onActionBarClickListener);
        }
    }

    /**
     * The listener is attached only if a header already exists at this point. Otherwise it is not
     * stored anywhere.
     */
    private MoviePortraitTitleBar(Context context, OnActionBarClickListener onActionBarClickListener) {
        super(context);
        if (this.header != null) {
            this.header.setOnActionBarClickListener(onActionBarClickListener);
        }
    }

    /**
     * Layout-inflation constructor. It sets no listener, and tabCount keeps whatever value was
     * last written.
     */
    public MoviePortraitTitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns a new header built by createHeader.
     */
    @Override
    public BaseTitleBar.a_2 d() {
        return createHeader();
    }

    /**
     * Each call builds a new header and replaces the stored reference, so a listener or titles set
     * on an earlier header are not carried over.
     */
    public MoviePortraitHeader createHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14034, new Class[0], MoviePortraitHeader.class)) {
            return (MoviePortraitHeader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14034, new Class[0], MoviePortraitHeader.class);
        }
        this.header = new MoviePortraitHeader(getContext());
        return this.header;
    }

    /**
     * Needs the header to exist. The header decides which button shows each title based on
     * tabCount.
     */
    public void setTabTitles(String firstTitle, String secondTitle, String thirdTitle) {
        if (PatchProxy.isSupport(new Object[]{firstTitle, secondTitle, thirdTitle}, this, changeQuickRedirect, false, 14035, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstTitle, secondTitle, thirdTitle}, this, changeQuickRedirect, false, 14035, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            this.header.setTitles(firstTitle, secondTitle, thirdTitle);
        }
    }

    /**
     * Inflates the tab layout into itself and holds the three buttons plus the tab container. Taps
     * on any button go through its onClick.
     */
    private class MoviePortraitHeader extends RelativeLayout implements View.OnClickListener, BaseTitleBar.a_2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        OnActionBarClickListener actionBarClickListener;
        TextView btnOne;
        TextView btnThree;
        TextView btnTwo;
        LinearLayout tabLayout;

        public MoviePortraitHeader(Context context) {
            super(context);
            // The layout must be inflated before initViews, which looks the buttons up by id.
            inflate(getContext(), R.layout.actionbar_movie_portait, this);
            setGravity(Gravity.CENTER);
            initViews();
        }

        private void initViews() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14036, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14036, new Class[0], Void.TYPE);
                return;
            }
            this.btnOne = (TextView) findViewById(R.id.btn_one);
            this.btnTwo = (TextView) findViewById(R.id.btn_two);
            this.btnThree = (TextView) findViewById(R.id.btn_three);
            this.tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
            if (MoviePortraitTitleBar.tabCount == 2) {
                this.btnTwo.setVisibility(View.GONE);
            } else if (MoviePortraitTitleBar.tabCount == 3) {
                this.btnTwo.setVisibility(View.VISIBLE);
            }
            // Initial colors come from the shared selectedTab, not from any earlier header's
            // state.
            updateTabColors();
            // All three buttons get the listener even when btnTwo is hidden. A GONE view takes no
            // taps.
            this.btnOne.setOnClickListener(this);
            this.btnTwo.setOnClickListener(this);
            this.btnThree.setOnClickListener(this);
        }

        public void setTitles(String firstTitle, String secondTitle, String thirdTitle) {
            if (PatchProxy.isSupport(new Object[]{firstTitle, secondTitle, thirdTitle}, this, changeQuickRedirect, false, 14037, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{firstTitle, secondTitle, thirdTitle}, this, changeQuickRedirect, false, 14037, new Class[]{String.class, String.class, String.class}, Void.TYPE);
                return;
            }
            this.btnOne.setText(firstTitle);
            this.btnTwo.setText(secondTitle);
            // Example: with tabCount 2, setTitles("A", "B", "C") shows A on btnOne and B on
            // btnThree. C is not shown, and btnTwo gets B but stays hidden.
            if (MoviePortraitTitleBar.tabCount == 2) {
                this.btnThree.setText(secondTitle);
            } else {
                this.btnThree.setText(thirdTitle);
            }
        }

        @Override
        public void setTitleText(String title) {
        }

        @Override
        public String getTitleText() {
            // The header has no single title: setTitleText ignores its argument and this method
            // always returns an empty string.
            return "";
        }

        @Override
        public int getCalculatedWidth() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14039, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14039, new Class[0], Integer.TYPE)).intValue();
            }
            // A fixed 200dp, whatever the number of visible tabs.
            return DensityUtils.dp2px(200.0f);
        }

        @Override
        public void setTitleContentParams(JSONObject jSONObject) {
        }

        /**
         * The selected tab gets hex_ffffff text and selected state, and the others get hex_f34f39
         * and are deselected. Example: selectedTab "2", or any unknown value, falls to the last
         * branch and highlights btnThree.
         */
        public void updateTabColors() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14038, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14038, new Class[0], Void.TYPE);
            } else if (TextUtils.equals(MoviePortraitTitleBar.selectedTab, "0")) {
                this.btnOne.setTextColor(getResources().getColor(R.color.hex_ffffff));
                this.btnTwo.setTextColor(getResources().getColor(R.color.hex_f34f39));
                this.btnThree.setTextColor(getResources().getColor(R.color.hex_f34f39));
                this.btnOne.setSelected(true);
                this.btnTwo.setSelected(false);
                this.btnThree.setSelected(false);
            } else if (TextUtils.equals(MoviePortraitTitleBar.selectedTab, "1")) {
                this.btnOne.setTextColor(getResources().getColor(R.color.hex_f34f39));
                this.btnTwo.setTextColor(getResources().getColor(R.color.hex_ffffff));
                this.btnThree.setTextColor(getResources().getColor(R.color.hex_f34f39));
                this.btnOne.setSelected(false);
                this.btnTwo.setSelected(true);
                this.btnThree.setSelected(false);
            } else {
                this.btnOne.setTextColor(getResources().getColor(R.color.hex_f34f39));
                this.btnTwo.setTextColor(getResources().getColor(R.color.hex_f34f39));
                this.btnThree.setTextColor(getResources().getColor(R.color.hex_ffffff));
                this.btnOne.setSelected(false);
                this.btnTwo.setSelected(false);
                this.btnThree.setSelected(true);
            }
        }

        public void setOnActionBarClickListener(OnActionBarClickListener onActionBarClickListener) {
            this.actionBarClickListener = onActionBarClickListener;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14040, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14040, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Each case applies the same coloring updateTabColors uses for that button, leaves
            // selectedTab unchanged, then calls the listener if one is set. Clicks from any other
            // view id do nothing.
            switch (view.getId()) {
                case R.id.btn_one:
                    this.btnOne.setTextColor(getResources().getColor(R.color.hex_ffffff));
                    this.btnTwo.setTextColor(getResources().getColor(R.color.hex_f34f39));
                    this.btnThree.setTextColor(getResources().getColor(R.color.hex_f34f39));
                    this.btnOne.setSelected(true);
                    this.btnTwo.setSelected(false);
                    this.btnThree.setSelected(false);
                    if (this.actionBarClickListener != null) {
                        this.actionBarClickListener.onFirstTabClick();
                        return;
                    }
                    return;
                case R.id.btn_two:
                    this.btnOne.setTextColor(getResources().getColor(R.color.hex_f34f39));
                    this.btnTwo.setTextColor(getResources().getColor(R.color.hex_ffffff));
                    this.btnThree.setTextColor(getResources().getColor(R.color.hex_f34f39));
                    this.btnOne.setSelected(false);
                    this.btnTwo.setSelected(true);
                    this.btnThree.setSelected(false);
                    if (this.actionBarClickListener != null) {
                        this.actionBarClickListener.onSecondTabClick();
                        return;
                    }
                    return;
                case R.id.btn_three:
                    this.btnOne.setTextColor(getResources().getColor(R.color.hex_f34f39));
                    this.btnTwo.setTextColor(getResources().getColor(R.color.hex_f34f39));
                    this.btnThree.setTextColor(getResources().getColor(R.color.hex_ffffff));
                    this.btnOne.setSelected(false);
                    this.btnTwo.setSelected(false);
                    this.btnThree.setSelected(true);
                    if (this.actionBarClickListener != null) {
                        this.actionBarClickListener.onThirdTabClick();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
