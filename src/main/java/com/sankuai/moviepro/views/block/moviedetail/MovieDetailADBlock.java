/*
 * Shows one advertisement image with a close button laid over its top right corner. setData takes
 * the image URL and the link from the first JSON object. Tapping the image opens that link, and
 * tapping the close button hides the block and records the close time through MovieDetailUtils.
 * Both taps are logged and dispatched through a single onClick by view id.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class MovieDetailADBlock extends FrameLayout implements View.OnClickListener {
    public RoundImageView adImage;
    /**
     * These constants double as the view ids that onClick switches on.
     */
    private final static int CLOSE = 1;
    private final static int SEE_MORE = 0;
    /**
     * Filled by setData; while it is null or empty, tapping the image does nothing.
     */
    public String linkUrl;


    public MovieDetailADBlock(Context context) {
        super(context);
        initViews(context);
    }

    public MovieDetailADBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        setBackgroundColor(getResources().getColor(R.color.un));

        adImage = new RoundImageView(context, null);
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        adImage.setId(SEE_MORE);
        adImage.setOnClickListener(this);
        adImage.setRadius(2.0f);
        // The image is 119 dp tall, with 15 dp side margins and a 30 dp bottom margin.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(119));
        params.setMargins(DensityUtils.dp2px(15), 0, DensityUtils.dp2px(15), DensityUtils.dp2px(30));
        adImage.setLayoutParams(params);
        addView(adImage, params);

        ImageView closeButton = new ImageView(context);
        closeButton.setId(CLOSE);
        LayoutParams lpCloseButton = new LayoutParams(DensityUtils.dp2px(50), DensityUtils.dp2px(50));
        lpCloseButton.setMargins(0, DensityUtils.dp2px(21), DensityUtils.dp2px(8), 0);
        lpCloseButton.gravity = Gravity.RIGHT;
        closeButton.setLayoutParams(lpCloseButton);
        closeButton.setOnClickListener(this);
        // The padding keeps the 50 dp square touch target while shrinking the icon area to 50 - 14
        // - 10 = 26 dp wide by 50 - 15 - 17 = 18 dp tall.
        closeButton.setPadding(DensityUtils.dp2px(14), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(17));
        closeButton.setImageResource(R.drawable.yb);
        // Added after the image, so the FrameLayout draws it on top.
        addView(closeButton, lpCloseButton);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case SEE_MORE :
                if (!TextUtils.isEmpty(linkUrl)) {
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_1gnx2awy_mc", "advertisement_id", id);
                    KnbNavigator.getInstance().openLink(getContext(), linkUrl);
                }
                break;
            case CLOSE :
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_uz0h2zn6_mc", "advertisement_id", id);
                this.setVisibility(GONE);
                MovieDetailUtils.saveAdvertCloseTime();
        }
    }

    /**
     * Only the first object is read, and it must carry string members named image and link; any
     * further objects are ignored.
     */
    public void setData(List<JsonObject> imageStrings) {
        if (imageStrings.get(0) != null) {
            String imageUrl = imageStrings.get(0).get("image").getAsString();
            adImage.setImageUrl(imageUrl).loadImage();
            linkUrl = imageStrings.get(0).get("link").getAsString();
        }
    }
}
