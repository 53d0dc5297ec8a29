package com.sankuai.moviepro.views.fragments.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import java.time.Duration;

/** The settings screen as the user reaches it: the Me tab's settings icon. */
final class SettingsScreen {
    private SettingsScreen() {
    }

    /** Starts the app; the backend answers the Me tab's centre info (the settings icon needs it) besides the test's data. */
    static AppHost start(java.io.File data) throws Exception {
        com.sankuai.moviepro.Backend.reply(data, "api.service.example/api/user/my/info.json",
                "{\"data\":{\"toAuthJumpUrl\":\"https://pro.films.example/certify\"}}");
        return AppHost.start(data);
    }

    static Activity open(AppHost host) throws Exception {
        Activity main = host.launch(host.linkIntent("moviepro://www.app.example/mine"));
        View icon = main.findViewById(R.id.bgg);
        View header = icon;
        while (!(header instanceof com.sankuai.moviepro.views.block.minecenter.MineCenterNewHeaderBlock)) {
            header = (View) header.getParent();
        }
        // the icon opens settings once the Me tab has its centre info from the backend
        com.sankuai.moviepro.views.block.minecenter.MineCenterNewHeaderBlock block =
                (com.sankuai.moviepro.views.block.minecenter.MineCenterNewHeaderBlock) header;
        AppHost.awaitTrue(() -> block.mineCenterInfo != null, Duration.ofSeconds(10));
        icon.performClick();
        Activity settings = host.follow();
        if (settings == null) {
            throw new AssertionError("the settings icon opened nothing; the Me tab shows " + AppHost.texts(main));
        }
        AppHost.idle(Duration.ofSeconds(1));
        return settings;
    }

    /** The view showing the text in the dialog's window, or null. */
    static View viewWithText(Dialog dialog, String text) {
        return AppHost.viewWithText(dialog.getWindow().getDecorView(), text);
    }
}
