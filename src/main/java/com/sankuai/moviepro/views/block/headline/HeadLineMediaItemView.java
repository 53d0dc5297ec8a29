/*
 * Lays out a media card of fixed 120dp height: a title and up to two tag rows, each tag getting a
 * left icon chosen by a type string. setData reads a positional string array. Index 0 is the
 * title, 3 and 4 are the first tag's type and text, and 5 and 6 are the second tag's.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class HeadLineMediaItemView extends RelativeLayout {
    public TextView titleText;
    public View firstTagRow;
    public TextView videoTagText;
    public View secondTagRow;
    public TextView imageTagText;
    public Drawable videoDrawable;
    public Drawable imageDrawable;

    public HeadLineMediaItemView(Context context) {
        super(context);
        initLayout();
    }

    public final void initLayout() {
        RelativeLayout.inflate(getContext(), R.layout.p7, this);

        bindViews(this);

        // Right after inflation the view has no params yet, so new ones are created. Only the
        // height is forced, to 120dp.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = DensityUtils.dp2px(120.0F);
        setLayoutParams(params);
        setBackground(getResources().getDrawable(R.drawable.e8));

        // Tags start INVISIBLE rather than GONE, so their rows keep their space in the layout
        // until setData shows them.
        firstTagRow.setVisibility(INVISIBLE);
        videoTagText.setVisibility(INVISIBLE);
        secondTagRow.setVisibility(INVISIBLE);
        imageTagText.setVisibility(INVISIBLE);

        videoDrawable = getResources().getDrawable(R.drawable.aei);
        // Bounds are required because setCompoundDrawables draws each drawable at its own bounds.
        // The video icon is 12 by 12dp and the image icon 12 by 10dp.
        videoDrawable.setBounds(0, 0, DensityUtils.dp2px(12.0F), DensityUtils.dp2px(12.0F));

        imageDrawable = getResources().getDrawable(R.drawable.aeh);
        imageDrawable.setBounds(0, 0, DensityUtils.dp2px(12.0F), DensityUtils.dp2px(10.0F));
    }

    public final void bindViews(View view) {
        this.titleText = view.findViewById(R.id.bxa);
        this.firstTagRow = view.findViewById(R.id.bx8);
        this.videoTagText = view.findViewById(R.id.bx7);
        this.secondTagRow = view.findViewById(R.id.bx_);
        this.imageTagText = view.findViewById(R.id.bx9);
    }

    public void setData(String[] contents) {
        // Fewer than two entries leave the card unbound. Otherwise the title is always set.
        if (contents == null || contents.length < 2) {
            return;
        }
        int length = contents.length;
        if (length > 0) {
            titleText.setText(contents[0]);
        }
        // The first row needs at least five entries and the second at least seven. For example, a
        // five-entry array shows the first row and keeps the second hidden.
        if (length > 4) {
            firstTagRow.setVisibility(VISIBLE);
            bindTag(videoTagText, contents[3]);
            // An empty tag text keeps the text already in the layout.
            if (!TextUtils.isEmpty(contents[4])) {
                videoTagText.setText(contents[4]);
            }
        }

        if (length > 6) {
            secondTagRow.setVisibility(VISIBLE);
            bindTag(imageTagText, contents[5]);
            if (!TextUtils.isEmpty(contents[6])) {
                imageTagText.setText(contents[6]);
            }
        } else {
            secondTagRow.setVisibility(INVISIBLE);
            imageTagText.setVisibility(INVISIBLE);
        }
    }

    /**
     * "text" removes any icon, while "video" and "image" set their own. Any other value, null
     * included, keeps the current icons but still makes the tag visible.
     */
    public final void bindTag(TextView textView, String s) {
        textView.setVisibility(VISIBLE);
        if ("text".equals(s)) {
            textView.setCompoundDrawables(null, null, null, null);
        } else if ("video".equals(s)) {
            textView.setCompoundDrawables(videoDrawable, null, null, null);
        } else if ("image".equals(s)) {
            textView.setCompoundDrawables(imageDrawable, null, null, null);
        }
    }
}
