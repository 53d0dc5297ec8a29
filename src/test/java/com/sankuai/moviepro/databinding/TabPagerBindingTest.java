package com.sankuai.moviepro.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.moviepro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The box office tab's day board (BoardDayRootFragment.onCreateView) inflates R.layout.mf and binds it with
 * TabPagerBinding2: the layout must hold the tab strip and the ViewPager2 that the binding casts to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabPagerBindingTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void bindsTheDayBoardLayout() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = inflater().inflate(R.layout.mf, container, false);
        TabPagerBinding2 binding = TabPagerBinding2.bind(view);
        assertSame(view, binding.getRoot());
        assertSame(view, binding.containerLayout);
        assertNotNull(binding.viewPager);
        assertNotNull(binding.tabLayout);
        assertEquals(R.id.b1b, binding.viewPager.getId());
        assertEquals(R.id.bkq, binding.tabLayout.getId());
        assertTrue(binding.viewPager.getParent() != null);
    }

    @Test
    public void reportsAMissingView() {
        // A root of the right type without the pager fails with the id's name.
        LinearLayout empty = new LinearLayout(RuntimeEnvironment.getApplication());
        try {
            TabPagerBinding2.bind(empty);
            fail("bind should fail without the pager");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
        }
    }
}
