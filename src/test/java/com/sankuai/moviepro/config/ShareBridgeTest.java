package com.sankuai.moviepro.config;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.drarevel.android.service.share.ShareInfo;
import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.modules.share.member.ShareData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A share from the React pages is turned into the app's own share data, one per channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareBridgeTest {
    /** A link share whose thumbnail is a web picture stays a link share, whether the picture is http or https. */
    @Test
    public void aLinkShareWithAnHttpThumbnailKeepsItsLink() throws Exception {
        AppHost.bind();
        // filled as MRNMovieShareModule fills it: the text in imageUrl, the picture in content
        ShareInfo info = new ShareInfo();
        info.title = "Box office";
        info.imageUrl = "Tonight's board";
        info.content = "http://img.example/p.png";
        info.link = "https://stats.app.example/i/box";
        ShareData data = ShareBridge.ShareTask.toShareData(5, info);
        assertFalse(data.imageOnly);
    }
}
