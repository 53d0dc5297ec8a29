package com.sankuai.moviepro.views.activities.actordetail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.actoredit.ActorEditAvatarClickView;
import com.sankuai.moviepro.views.fragments.actordetail.ActorDetailFragment;
import com.sankuai.moviepro.views.fragments.actordetail.ActorInfoEditFragment;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * On the actor detail page of a signed-in user, the title bar's "more" button with the menu's single edit
 * entry runs the edit check; the backend passing it (status 3), the profile editor opens and shows the actor's names
 * of the backend's edit detail in its title bar and, the profile having no avatar picture, in the header that offers to pick one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActorInfoEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theEditEntryOfTheDetailPageOpensTheEditorWithTheActorsNames() throws Exception {
        Backend.serve(new File(getClass().getResource("infoedit").toURI()));
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.bind();
        Activity detail = host.launch(host.linkIntent("moviepro://www.app.example/celebrity?id=28936"));
        ActorDetailFragment fragment = AppHost.fragment(detail, ActorDetailFragment.class);
        AppHost.awaitTrue(() -> fragment.configMenu != null, Duration.ofSeconds(10));
        View more = ((MovieActorDetailActivity) detail).getSupportActionBar().getCustomView().findViewById(R.id.cq_);
        more.performClick();

        Intent[] next = new Intent[1];
        AppHost.awaitTrue(() -> (next[0] = host.nextStarted(ActorInfoEditActivity.class)) != null, Duration.ofSeconds(10));
        assertNotNull(next[0]);
        Activity editor = host.launch(next[0]);
        assertTrue(AppHost.waitForText(editor, "Test Actor One").toString(),
                AppHost.waitForText(editor, "Test Actor One").contains("Test Actor One"));
        // the profile has no avatar picture: its header is the one that offers to pick one, under the actor's names
        android.widget.FrameLayout header = AppHost.fragment(editor, ActorInfoEditFragment.class).binding.rightPanel;
        AppHost.awaitTrue(() -> AppHost.texts(header).containsAll(java.util.Arrays.asList("Test Actor One", "Test Actor")), Duration.ofSeconds(10));
        assertTrue(header.getChildAt(0) instanceof ActorEditAvatarClickView);
    }

    @Test
    public void aCompanyAddedWhileAwayShowsWhenTheEditorComesBack() throws Exception {
        File data = tmp.newFolder();
        Backend.copyResources("com/sankuai/moviepro/views/activities/actordetail/infoedit", data);
        // the profile has no agency yet: its row is hidden
        Activity editor = openEditor(data);
        AppHost.waitForText(editor, "Test Actor One");

        Backend.reply(data, "api.cinema.example/mmdb/celebrity/edit/detail.json",
                "{\"data\": {\"basic\": {\"celebrityId\": 28936, \"cnName\": \"Test Actor One\", \"enName\": \"Test Actor\"}, "
                        + "\"intro\": {\"intro\": \"An actor of the test stage.\"}, \"avatar\": {\"bgColor\": \"#333333\"}, "
                        + "\"company\": {\"jumpUrl\": \"https://www.app.example/company\", \"list\": [{\"name\": \"Star Agency\"}]}, "
                        + "\"editing\": false}}");
        // back on the editor (a page it opened has closed), it loads the profile again
        AppHost.backTo(editor);
        AppHost.waitForText(editor, "Star Agency");
    }

    @Test
    public void aProfileWithoutAnAvatarSectionStillShowsTheEditor() throws Exception {
        File data = tmp.newFolder();
        Backend.copyResources("com/sankuai/moviepro/views/activities/actordetail/infoedit", data);
        // the server's edit detail holds no avatar section at all
        Backend.reply(data, "api.cinema.example/mmdb/celebrity/edit/detail.json",
                "{\"data\": {\"basic\": {\"celebrityId\": 28936, \"cnName\": \"Test Actor One\", \"enName\": \"Test Actor\"}, "
                        + "\"intro\": {\"intro\": \"An actor of the test stage.\"}, \"editing\": false}}");
        Activity editor = openEditor(data);
        AppHost.waitForText(editor, "Test Actor One");
        AppHost.waitForText(editor, "An actor of the test stage.");
    }

    /** Opens the profile editor of actor 28936 for a signed-in user, the backend serving the data folder. */
    private static Activity openEditor(File data) throws Exception {
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.bind();
        return host.launch(ActorInfoEditActivity.createIntent(host.app, 28936));
    }
}
