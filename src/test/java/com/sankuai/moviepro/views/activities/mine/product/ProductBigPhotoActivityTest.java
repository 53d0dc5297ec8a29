package com.sankuai.moviepro.views.activities.mine.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * My works: on the film work form, a film picked from the search brings its poster;
 * tapping the poster opens the picture page (ProductBigPhotoActivity, through
 * ActivityLauncher.openImagePage). The picked film's poster is read-only there: no change or
 * delete, and a tap on the picture closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductBigPhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aPickedFilmsPosterOpensReadOnly() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        // the intent the works-type chooser (ProductTypeChoiceActivity) builds for a film work
        ProductFilmAddActivity form = (ProductFilmAddActivity) host.launch(new Intent(host.app, ProductFilmAddActivity.class)
                .putExtra("works_type", 101).putExtra("works_name", "Feature film"));
        Movie film = new Movie();
        film.id = 1203;
        film.name = "Night Train";
        film.imageUrl = "http://img.example/night-train.jpg";
        // what a tap on a search result's confirm button hands the form (ProductSearchItemBlock.SureClickListener)
        form.onMovieSelected(film);
        assertEquals(View.VISIBLE, form.fileAddView.pictureAddBlock.ivPic.getVisibility());

        form.fileAddView.pictureAddBlock.ivPic.performClick();
        Intent open = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ProductBigPhotoActivity.class.getName(), open.getComponent().getClassName());

        ProductBigPhotoActivity page = (ProductBigPhotoActivity) host.launch(open);
        assertEquals(View.GONE, page.tvChange.getVisibility());
        assertEquals(View.GONE, page.ivDelete.getVisibility());

        page.onViewTap(page.rivUser, 10f, 10f);
        assertTrue(page.isFinishing());
    }
}
