package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;

import com.sankuai.moviepro.R;

/**
 * Sends the local image at imagePath to the WeChat moments (朋友圈) scene.
 */
public class WeChatMomentsShareType extends WeChatShareType {
    public WeChatMomentsShareType() {
        this.typeId = 2;
    }

    @Override
    public int getTitle() {
        return R.string.xy;
    }

    @Override
    public void share(Activity activity) {
        // Scene 1 is the moments (timeline) scene in the WeChat SDK.
        shareImageToWx(1, activity);
    }
}
