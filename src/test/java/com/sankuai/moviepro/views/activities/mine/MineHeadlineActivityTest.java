package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * My messages. The list opens as the Me header's message entry of the app opens it (a plain start of
 * MineHeadlineActivity; the current header takes the server's link instead), shows the backend's messages, and its
 * toolbar text opens the private message sessions, where a person's session opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineHeadlineActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theMessageListShowsRowsAndOpensThePrivateSessions() throws Exception {
        File data = tmp.newFolder();
        Backend.reply(data, "connect.service.example/api/message/msgList.json",
                "{\"data\":{\"pageSize\":20,\"list\":[{\"id\":11,\"msgTag\":1,\"title\":\"Your film was approved\",\"msgTypeDesc\":\"Review\","
                        + "\"pubTimeDesc\":\"2 hours ago\",\"content\":\"The entry for Blue Lake is online\",\"read\":false}]}}");
        Backend.reply(data, "connect.service.example/api/message/sessions.json",
                "{\"success\":true,\"data\":[{\"id\":5,\"type\":1,\"entityId\":77,\"title\":\"Mia Chen\",\"summary\":\"See you at the screening\",\"unread\":2}]}");
        Backend.reply(data, "connect.service.example/api/message/mailMsgs.json",
                "{\"data\":[{\"id\":1,\"senderId\":77,\"sendTime\":\"10:00\"},{\"id\":2,\"senderId\":77,\"message\":\"Bring the press kit\"}]}");
        Backend.serve(data);
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();

        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), MineHeadlineActivity.class));
        List<String> texts = AppHost.waitForText(list, "Your film was approved");
        assertTrue(texts.toString(), texts.contains("Your film was approved"));
        assertTrue(texts.contains("The entry for Blue Lake is online"));

        ((MineHeadlineActivity) list).commonTitleBar.getRightTv().performClick();
        Intent sessions = host.nextStarted(MinePrivateMessageActivity.class);
        assertNotNull("the toolbar text opens the private messages", sessions);
        Activity privateMessages = host.launch(sessions);
        texts = AppHost.waitForText(privateMessages, "See you at the screening");
        assertTrue(texts.toString(), texts.contains("Mia Chen"));

        // a person's session opens the chat with that person
        ((MinePrivateMessageActivity) privateMessages).recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = host.nextStarted(ChatDetailActivity.class);
        assertNotNull("the session opens the chat", chat);
        assertEquals(77L, chat.getLongExtra("user_id", 0));
        assertEquals("Mia Chen", chat.getStringExtra("user_name"));
        Activity chatScreen = host.launch(chat);
        texts = AppHost.waitForText(chatScreen, "Bring the press kit");
        assertTrue(texts.toString(), texts.contains("Bring the press kit"));
        assertTrue("the time row", texts.contains("10:00"));
    }

    /** A chat whose messages fail to load says so and stays open (the app does not go to its crash page). */
    @Test
    public void aChatThatFailsToLoadSaysSo() throws Exception {
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(tmp.newFolder());
        Activity chat = host.launch(host.runningAppLinkIntent("moviepro://www.app.example/chat?userId=77&title=Mia"));
        AppHost.waitForText(chat, "加载失败，请稍后重试");
        assertEquals(null, host.nextStarted());
    }
}
