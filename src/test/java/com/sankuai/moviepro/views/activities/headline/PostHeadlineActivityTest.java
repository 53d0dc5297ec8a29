package com.sankuai.moviepro.views.activities.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.model.entities.headline.PostHeadlineBody;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.List;

import standin.backend.StandInBackend;

/** The publish link of a movie (/editFeed?movieId=) opens the post editor with that movie already picked from the suggestions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostHeadlineActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppHost host;

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void thePublishLinkPicksTheMovieOfTheLink() throws Exception {
        Backend.serveResources("feeds/postheadline");
        Activity post = openEditor("movieId=1299372");
        List<String> texts = AppHost.waitForText(post, "流浪地球2");
        assertTrue(texts.toString(), texts.contains("流浪地球2"));
        assertTrue(texts.contains("发布"));
        assertTrue(!texts.contains("满江红"));
    }

    /** Publish needs both a movie and some text; with something edited, back asks before it throws the post away. */
    @Test
    public void publishNeedsTextAndLeavingAnEditedPostAsksFirst() throws Exception {
        Backend.serveResources("feeds/postheadline");
        PostHeadlineActivity post = openEditor("movieId=1299372");
        AppHost.waitForText(post, "流浪地球2");
        assertFalse("a movie alone is not enough", post.publishButton.isEnabled());
        post.contentInput.input.setText("A film to see twice");
        assertTrue("movie and text: publish is on", post.publishButton.isEnabled());
        post.contentInput.input.setText("");
        assertFalse("text cleared: publish is off again", post.publishButton.isEnabled());

        post.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle(java.time.Duration.ofMillis(100));
        assertFalse("the edited post is not left without asking", post.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        assertTrue(AppHost.texts(ask.getWindow().getDecorView()).toString(),
                AppHost.texts(ask.getWindow().getDecorView()).contains("确定要放弃编辑吗"));
    }

    /** The picked movie opens the movie picker, which hands the tapped movie back; publishing then shows the finish page. */
    @Test
    public void aMovieFromThePickerIsPublishedAndTheFinishPageShows() throws Exception {
        Backend.serveResources("feeds/postheadline");
        PostHeadlineActivity post = openEditor("movieId=1299372");
        AppHost.waitForText(post, "流浪地球2");
        post.selectedMovieLayout.performClick();
        Activity picker = host.launch(host.nextStarted(HeadLineMoviePublishActivity.class));
        AppHost.waitForText(picker, "Old Film");
        AppHost.tappable(AppHost.viewWithText(picker.getWindow().getDecorView(), "满江红")).performClick();
        ShadowActivity picked = Shadows.shadowOf(picker);
        post.onActivityResult(18, picked.getResultCode(), picked.getResultIntent());
        assertEquals("满江红", post.selectedMovieName.getText().toString());

        post.contentInput.input.setText("A film to see twice");
        post.publishButton.performClick();
        // the answer hides the editor, uncovering the finish page under it
        AppHost.awaitTrue(() -> !post.contentInput.isShown(), Duration.ofSeconds(5));
        assertTrue(post.anotherPostView.isShown());
    }

    /** One's own post (/editFeed?feedUuid=) opens filled in (its movie, its text, its image with the delete corner); published, it names the post. */
    @Test
    public void anEarlierPostOpensFilledIn() throws Exception {
        Backend.serveResources("feeds/postheadline");
        PostHeadlineActivity post = openEditor("feedUuid=77");
        AppHost.waitForText(post, "Earlier words");
        assertEquals("流浪地球2", post.selectedMovieName.getText().toString());
        ImageView delete = post.imageViews.get(0).placeholderView;
        assertTrue(delete.isShown() && delete.getWidth() > 0);

        // published again, the edit names the post it replaces
        PostHeadlineBody[] sent = new PostHeadlineBody[1];
        MovieService service = post.presenter.movieUseCase;
        post.presenter.movieUseCase = (MovieService) Proxy.newProxyInstance(MovieService.class.getClassLoader(),
                new Class<?>[]{MovieService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("postHeadline")) {
                        sent[0] = (PostHeadlineBody) args[0];
                    }
                    return method.invoke(service, args);
                });
        post.publishButton.performClick();
        AppHost.awaitTrue(() -> sent[0] != null, Duration.ofSeconds(5));
        assertEquals(77L, sent[0].feedUuid);
    }

    /** When one's own post fails to load, the editor gives way to the error view; a tap on it loads the post again. */
    @Test
    public void anEarlierPostThatFailsToLoadCanBeRetried() throws Exception {
        File data = tmp.newFolder();
        Backend.copyResources("feeds/postheadline", data);
        File detail = new File(data, "npro.cinema.example/api/feed/movieSide/myFeed/detail.json");
        byte[] reply = Files.readAllBytes(detail.toPath());
        Files.delete(detail.toPath());
        Backend.serve(data);
        PostHeadlineActivity post = openEditor("feedUuid=77");
        AppHost.awaitTrue(() -> !post.scrollView.isShown(), Duration.ofSeconds(5));

        Files.write(detail.toPath(), reply);
        post.contentContainer.getChildAt(post.contentContainer.getChildCount() - 1).performClick();
        AppHost.waitForText(post, "Earlier words");
        assertTrue(post.scrollView.isShown());
    }

    /** The running app opens the post editor by its link, /editFeed?QUERY. */
    private PostHeadlineActivity openEditor(String query) throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        host = AppHost.bind();
        return (PostHeadlineActivity) host.launch(host.runningAppLinkIntent("moviepro://www.app.example/editFeed?" + query));
    }
}
