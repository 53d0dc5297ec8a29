/*
 * Shows one Celebrity as a full-width row 115dp high, with an avatar, a name and two text lines.
 * The constructor inflates the layout and binds the annotated views through ButterKnife. bindData
 * then fills those views, so it relies on the binding having run first.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.drarevel.android.image.service.ImageLoader;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;

public class SuggestCelebrityBlock extends RelativeLayout {
    /**
     * Every method passes this to PatchProxy. When PatchProxy.isSupport reports a redirect,
     * accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This and the fields below are null until ButterKnife.bind in initView assigns them from the
     * inflated layout.
     */
    @BindView(R.id.qv)
    public RemoteImageView companyAvatar;

    @BindView(R.id.r4)
    public TextView companyName;

    @BindView(R.id.r5)
    public TextView companyNatrue;

    @BindView(R.id.baq)
    public TextView representativeWork;

    @BindView(R.id.aka)
    public View lineView;

    @BindView(R.id.bqy)
    public TextView tvSure;

    public SuggestCelebrityBlock(Context context) {
        super(context);
        // On the redirected path initView is not run here, so the bound view fields stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9224610)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9224610);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7619537)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7619537);
            return;
        }
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the ids up among these children.
        inflate(getContext(), R.layout.im, this);
        setBackgroundColor(getContext().getResources().getColor(R.color.un));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(115.0f)));
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DisplayUtils.dp2px(15.0f), 0, 0, 0);
        ButterKnife.bind(this);
    }

    /**
     * data must be non-null. Every branch sets each text, even to "", so when the same block is
     * bound again no text from the earlier bind is left behind.
     */
    public void bindData(Celebrity data, ImageLoader loader) {
        if (PatchProxy.isSupport(new Object[]{data, loader}, this, changeQuickRedirect, 12656741)) {
            PatchProxy.accessDispatch(new Object[]{data, loader}, this, changeQuickRedirect, 12656741);
            return;
        }
        String url = ImageUrlBuilder.buildUrl(getContext(), data.avatar, ImageSize.AVATAR);
        // An empty built URL shows a fixed drawable. Otherwise a placeholder is set before the URL
        // so something shows while the image loads.
        if (!TextUtils.isEmpty(url)) {
            companyAvatar.setPlaceHolder(R.drawable.ie);
            companyAvatar.setUrl(url);
        } else {
            companyAvatar.setImageResource(R.drawable.i4);
        }
        // The name falls back to enName, then to "", so the name view is always overwritten.
        if (!TextUtils.isEmpty(data.name)) {
            companyName.setText(data.name);
        } else {
            companyName.setText(TextUtils.isEmpty(data.enName) ? "" : data.enName);
        }
        // With a representative, it goes to representativeWork and position goes to companyNatrue.
        // Without one, position moves up into representativeWork and companyNatrue is cleared. For
        // example, representative "" and position "Director" gives representativeWork "Director"
        // and companyNatrue "".
        if (!TextUtils.isEmpty(data.representative)) {
            representativeWork.setText(data.representative);
            if (!TextUtils.isEmpty(data.position)) {
                companyNatrue.setText(data.position);
            } else {
                companyNatrue.setText("");
            }
        } else {
            companyNatrue.setText("");
            representativeWork.setText(TextUtils.isEmpty(data.position) ? "" : data.position);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
