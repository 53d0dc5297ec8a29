/*
 * Robolectric tests start CinemaListAllActivity by its class against a backend served from a
 * temporary folder, after accepting the privacy terms and binding AppHost. They check the first
 * page's row, box office and update text; that the investor/circuit filter and the city field each
 * start a picker whose pick returns to the header; that a failed first page leaves only the error
 * row; and the paging cycle of a failed next page, its retry from the footer and no request after
 * the last page. The page helper builds numbered list replies so the paging test can tell pages
 * apart by cinema name.
 */
package com.sankuai.moviepro.views.activities.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;
import com.sankuai.moviepro.views.fragments.cinema.AllShadowFragment;
import com.sankuai.moviepro.views.fragments.cinema.CinemaListAllFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Older version: the cinema ranking list shows the day's cinemas with their box office.
 * Nothing current opens this screen, so the test starts it by its class. Its investor/circuit filter opens the
 * picker and its city field the city list; each pick comes back into the header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaListAllActivityTest {
    /**
     * Each test gets its own folder, deleted when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Runs after every test, including failed ones.
        StandInBackend.stop();
    }

    @Test
    public void showsTheDaysCinemaRanking() throws Exception {
        File data = tmp.newFolder("data");
        // One cinema with hasMore false, so the list expects no second page.
        Backend.reply(data, "npro.cinema.example/api/ncinema/cinemaBox/filter/listV4.json",
                "{\"updateInfo\":\"Updated 10:20\",\"hasMore\":false,\"list\":[{\"cinemaId\":7,\"cinemaName\":\"Star Cinema\",\"boxInfo\":\"12.5\"}]}");
        // Replies are written before serving here, but the paging test changes and deletes reply
        // files while serving, relying on each request reading its file afresh.
        Backend.serve(data);
        // Privacy is accepted before binding so the host does not stop at the privacy prompt.
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaListAllActivity a = (CinemaListAllActivity) host.launch(new Intent(host.app, CinemaListAllActivity.class));
        List<String> texts = AppHost.waitForText(a, "Star Cinema");
        // Both the row's box office and the reply's updateInfo must be shown.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("12.5", "Updated 10:20")));
    }

    @Test
    public void theInvestorPickedInTheFilterShowsInTheHeader() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/cinemaBox/filter/listV4.json",
                "{\"updateInfo\":\"Updated 10:20\",\"hasMore\":false,\"list\":[{\"cinemaId\":7,\"cinemaName\":\"Star Cinema\",\"boxInfo\":\"12.5\"}]}");
        // The investor list reply carries both names; the header assertion expects the short
        // abbrName.
        Backend.reply(data, "npro.cinema.example/api/cinema/shadow/list.json",
                "{\"success\":true,\"data\":[{\"shadowId\":7,\"abbrName\":\"Wanda\",\"fullName\":\"Wanda Investment\"}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaListAllActivity a = (CinemaListAllActivity) host.launch(new Intent(host.app, CinemaListAllActivity.class));
        AppHost.waitForText(a, "Star Cinema");
        // layer_line is clicked to start the investor/circuit picker.
        a.findViewById(R.id.layer_line).performClick();

        AllShadowYxActivity picker = (AllShadowYxActivity) host.launch(host.nextStarted(AllShadowYxActivity.class));
        AllShadowFragment investors = AppHost.fragment(picker, AllShadowFragment.class);
        // The wait covers both the investor reply arriving and the rows being laid out; only then
        // does position 1 have a view holder to tap.
        AppHost.awaitTrue(() -> investors.recyclerView.findViewHolderForAdapterPosition(1) != null, Duration.ofSeconds(10));
        investors.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The pick finishes the picker and its name has to appear back in the ranking activity a.
        List<String> texts = AppHost.waitForText(a, "Wanda");
        assertTrue(texts.toString(), texts.contains("Wanda"));
    }

    @Test
    public void theCityPickedInTheCityListShowsInTheHeader() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "npro.cinema.example/api/ncinema/cinemaBox/filter/listV4.json",
                "{\"updateInfo\":\"Updated 10:20\",\"hasMore\":false,\"list\":[{\"cinemaId\":7,\"cinemaName\":\"Star Cinema\",\"boxInfo\":\"12.5\"}]}");
        // The city list and the province list are both served, each with Shanghai as id 10.
        Backend.reply(data, "npro.cinema.example/vista/api/city/all.json",
                "{\"allCity\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}");
        Backend.reply(data, "npro.cinema.example/api/cinema/province/all.json",
                "{\"data\":{\"province\":[{\"key\":\"S\",\"value\":[{\"id\":10,\"name\":\"Shanghai\"}]}]}}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaListAllActivity a = (CinemaListAllActivity) host.launch(new Intent(host.app, CinemaListAllActivity.class));
        AppHost.waitForText(a, "Star Cinema");
        // layer_pos is clicked to start the city list.
        a.findViewById(R.id.layer_pos).performClick();

        CityListActivity picker = (CityListActivity) host.launch(host.nextStarted(CityListActivity.class));
        CityListFragment cities = AppHost.fragment(picker, CityListFragment.class);
        // A one-element array lets the lambda hand the found row out, since a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        AppHost.awaitTrue(() -> {
            // Only rows currently attached to the RecyclerView are scanned, and the last match
            // wins; the wait retries until Shanghai has been laid out.
            for (int i = 0; i < cities.recyclerView.getChildCount(); i++) {
                if (AppHost.texts(cities.recyclerView.getChildAt(i)).contains("Shanghai")) {
                    row[0] = cities.recyclerView.getChildAt(i);
                }
            }
            return row[0] != null;
        }, Duration.ofSeconds(10));
        row[0].performClick();

        List<String> texts = AppHost.waitForText(a, "Shanghai");
        assertTrue(texts.toString(), texts.contains("Shanghai"));
        // the list is asked again for the picked city
        assertEquals(10, host.app.getSharedPreferences("choose", 0).getInt("sy_choose_city_id", 0));
    }

    /** A failed first page: the list's header is taken out and the error row shows alone in the list. */
    @Test
    public void aFailedFirstPageShowsTheErrorRowAlone() throws Exception {
        File data = tmp.newFolder("data");
        // With no reply file the first list request fails.
        Backend.serve(data); // nothing served: the list request fails
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaListAllActivity a = (CinemaListAllActivity) host.launch(new Intent(host.app, CinemaListAllActivity.class));
        RecyclerView rv = AppHost.fragment(a, CinemaListAllFragment.class).getRecyclerView();
        // A single item that is also the single child, and an EmptyStatusComponent, shows the
        // header was removed and only the error row remains.
        AppHost.awaitTrue(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1
                && rv.getChildAt(0) instanceof EmptyStatusComponent, Duration.ofSeconds(15));
    }

    /** Cinemas of one page; more says whether the server has a page after it. */
    private static String page(int from, int count, boolean more) {
        // Builds one list reply of count cinemas numbered from from; for example page(21, 1,
        // false) yields a list holding only "Cinema 21" with hasMore false.
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // The comma goes before every row but the first, keeping the JSON array valid; a count
            // of zero gives an empty list.
            rows.append(i > from ? "," : "").append("{\"cinemaId\":").append(i).append(",\"cinemaName\":\"Cinema ").append(i)
                    .append("\",\"boxInfo\":\"1.0\"}");
        }
        return "{\"updateInfo\":\"Updated 10:20\",\"hasMore\":" + more + ",\"list\":[" + rows + "]}";
    }

    /**
     * Paging: at the list's end the next page is asked for; when it fails the footer offers a retry, whose tap
     * loads the page; after the last page the list's end asks for nothing more.
     */
    @Test
    public void aFailedNextPageIsRetriedFromTheFooterAndTheLastPageEndsTheList() throws Exception {
        File data = tmp.newFolder("data");
        String path = "npro.cinema.example/api/ncinema/cinemaBox/filter/listV4.json";
        // The first page holds Cinema 1 to Cinema 20 and says another page follows.
        Backend.reply(data, path, page(1, 20, true));
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CinemaListAllActivity a = (CinemaListAllActivity) host.launch(new Intent(host.app, CinemaListAllActivity.class));
        AppHost.waitForText(a, "Cinema 1");
        CinemaListAllFragment list = AppHost.fragment(a, CinemaListAllFragment.class);

        RecyclerView rv = list.getRecyclerView();
        // Deleting the reply makes the next page's request fail while the first page stays shown.
        new File(data, path).delete(); // the next page fails
        // Scrolling to the last item reaches the list's end, which asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppHost.awaitTrue(() -> rv.getAdapter().getItemCount() == 22, Duration.ofSeconds(15)); // the page's footer
        // Index 21 is the last of the 22 items, the footer, scrolled into view so its failure text
        // is laid out and can be read.
        rv.scrollToPosition(21);
        String failed = a.getString(R.string.page_footer_failed);
        AppHost.awaitTrue(() -> AppHost.texts(rv).contains(failed), Duration.ofSeconds(15));

        // The reply is written before the retry tap, so the retried request finds a final one-row
        // page.
        Backend.reply(data, path, page(21, 1, false));
        AppHost.tappable(AppHost.viewWithText(rv, failed)).performClick();
        AppHost.awaitTrue(() -> {
            // Scrolling on each poll keeps the newly appended row attached, because only laid-out
            // views are read.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return AppHost.texts(rv).contains("Cinema 21");
        }, Duration.ofSeconds(15));

        // The count after the last page, with hasMore false, is the baseline for the final check.
        int shown = rv.getAdapter().getItemCount();
        Backend.reply(data, path, page(22, 1, false)); // were a page after the last asked for, it would bring this
        // Scrolling away, idling, then returning reaches the end a second time as a separate
        // scroll rather than a repeat of the current position.
        rv.scrollToPosition(0);
        AppHost.idle(Duration.ofMillis(100));
        rv.scrollToPosition(shown - 1); // the list's end again
        AppHost.idle(Duration.ofSeconds(2));
        // An unchanged count shows the end of the list added no rows after the page that said no
        // more followed.
        assertEquals("no page after the last", shown, rv.getAdapter().getItemCount());
    }
}
