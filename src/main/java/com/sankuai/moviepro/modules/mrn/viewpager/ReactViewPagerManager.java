/*
 * Keeps the React children as pages in a list held by the PagesAdapter that createViewInstance
 * installs. addView, getChildCount, getChildAt and removeViewAt all cast the pager's adapter to
 * PagesAdapter, so they rely on that adapter staying in place. A page-change listener added in
 * addEventEmitters turns selections and scroll-state changes into events keyed by the pager's view
 * id.
 */
package com.sankuai.moviepro.modules.mrn.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The "RCTViewPager" native view for the React Native pages: each JS child is one page of an
 * androidx ViewPager, and page selections and scroll-state changes go back to JS as
 * {@link PageSelectedEvent} and {@link PageScrollStateEvent}.
 */
public class ReactViewPagerManager extends ViewGroupManager<ViewPager> {

    public static final String REACT_CLASS = "RCTViewPager";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected ViewPager createViewInstance(ThemedReactContext reactContext) {
        ViewPager pager = new ViewPager(reactContext);
        // The child-management overrides cast getAdapter() to PagesAdapter, so setting another
        // adapter on this pager would make them throw ClassCastException.
        pager.setAdapter(new PagesAdapter());
        return pager;
    }

    @Override
    protected void addEventEmitters(ThemedReactContext reactContext, final ViewPager view) {
        UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
        // Without a UIManagerModule the dispatcher stays null, and both listener callbacks then
        // drop their events.
        final EventDispatcher dispatcher = uiManager == null ? null : uiManager.getEventDispatcher();
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (dispatcher != null) {
                    dispatcher.dispatchEvent(new PageSelectedEvent(view.getId(), position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (dispatcher == null) {
                    return;
                }
                // Any state other than dragging or settling, such as SCROLL_STATE_IDLE, is sent as
                // "idle".
                String name = state == ViewPager.SCROLL_STATE_DRAGGING ? "dragging"
                        : state == ViewPager.SCROLL_STATE_SETTLING ? "settling" : "idle";
                dispatcher.dispatchEvent(new PageScrollStateEvent(view.getId(), name));
            }
        });
    }

    @Override
    public void addView(ViewPager parent, View child, int index) {
        ((PagesAdapter) parent.getAdapter()).addPage(child, index);
    }

    @Override
    public int getChildCount(ViewPager parent) {
        return ((PagesAdapter) parent.getAdapter()).getCount();
    }

    @Override
    public View getChildAt(ViewPager parent, int index) {
        return ((PagesAdapter) parent.getAdapter()).pages.get(index);
    }

    @Override
    public void removeViewAt(ViewPager parent, int index) {
        ((PagesAdapter) parent.getAdapter()).removePage(index);
    }

    /** Holds the JS children as the pages. */
    static class PagesAdapter extends PagerAdapter {
        final List<View> pages = new ArrayList<>();

        void addPage(View child, int index) {
            // Indices past the end are clamped: with 2 pages, adding at index 5 appends at
            // position 2. A negative index still throws from ArrayList.add.
            pages.add(Math.min(index, pages.size()), child);
            // This makes the pager ask getCount and getItemPosition again, so the new order shows
            // up.
            notifyDataSetChanged();
        }

        void removePage(int index) {
            pages.remove(index);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // A page still in the list reports its current index, so the pager keeps it and moves
            // it. A removed page gets POSITION_NONE, so the pager calls destroyItem for it.
            int i = pages.indexOf(object);
            return i < 0 ? POSITION_NONE : i;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            // A page that is already attached is not added again, because ViewGroup.addView throws
            // IllegalStateException for a child that already has a parent.
            if (page.getParent() == null) {
                container.addView(page);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the page view itself, so identity is
            // enough.
            return view == object;
        }
    }
}
