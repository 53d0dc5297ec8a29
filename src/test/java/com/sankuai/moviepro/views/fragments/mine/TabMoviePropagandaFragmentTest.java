package com.sankuai.moviepro.views.fragments.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.ModuleNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/** The Me centre's publicity and distribution tabs show the monitored movies from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabMoviePropagandaFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** With both tabs opened, the screen made anew, as when the phone turns, brings the publicity tab back with its data. */
    @Test
    public void theTabsComeBackWhenTheScreenIsMadeAnew() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "npro.cinema.example/api/workbench/movie/propaganda.json",
                "{\"monitorStatus\":{\"count\":\"2\",\"title\":\"Monitored\",\"desc\":\"Two movies\"}}");
        AppHost host = AppHost.start(data);
        new ModuleNavigator().startFragment(host.app, MineCenterFragment.class.getName());
        Activity screen = host.follow();
        AppHost.waitForText(screen, "Monitored");
        AppHost.tappable(AppHost.viewWithText(screen.getWindow().getDecorView(), "电影发行")).performClick();
        AppHost.idle(Duration.ofMillis(300));

        Activity again = AppHost.recreate(screen);
        AppHost.waitForText(again, "Monitored");
        assertTrue("the tab shows its data, not its error", AppHost.idleUntil(() -> tabsShown(again), Duration.ofSeconds(10)));
    }

    /** Whether the publicity tab is there and every copy of it shows its blocks. */
    private static boolean tabsShown(Activity screen) {
        int tabs = 0;
        for (Fragment centre : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            for (Fragment tab : centre.getChildFragmentManager().getFragments()) {
                if (tab instanceof TabMoviePropagandaFragment) {
                    tabs++;
                    if (((TabMoviePropagandaFragment) tab).rootLayout.getVisibility() != View.VISIBLE) {
                        return false;
                    }
                }
            }
        }
        return tabs > 0;
    }
}
