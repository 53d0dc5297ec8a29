/*
 * Renders one artist row: a white cell of fixed height with avatar, name, position, work and an
 * optional certification badge. Construction inflates the layout and caches the child views, so
 * setData can then be called again and again to bind an ArtistData. The avatar loads through its
 * RemoteImageView, and the badge logo loads through an ImageLoader looked up when the cell is
 * built.
 */
package com.sankuai.moviepro.components.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.components.ColorRes2;
import com.sankuai.moviepro.components.ComponentDrawableIds;
import com.sankuai.moviepro.components.LayoutRes2;
import com.sankuai.moviepro.components.ViewIds;

public class ArtistCell extends RelativeLayout {

    public RemoteImageView avatar;
    public TextView name;
    public TextView position;
    public TextView work;
    public View lineView;
    public ImageView authLogo;
    public TextView authDesc;
    public LinearLayout authedContainer;
    /**
     * Obtained from ProviderLoader in the constructor, before bindViews runs; setData uses it only
     * when a badge logo has to be loaded.
     */
    public ImageLoader imageLoader;

    public ArtistCell(Context context) {
        this(context, null);
    }

    public ArtistCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every instance gets the loader and the bound child
     * views.
     */
    public ArtistCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);

        bindViews();
    }

    /**
     * Inflates the row layout into this view itself and then caches its children; the findViewById
     * lookups only find them after the inflate call. The row is fixed at 115dp high with 15dp of
     * left padding only.
     */
    public final void bindViews() {
        inflate(getContext(), LayoutRes2.component_contract_artist_cell, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(115)));
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DensityUtils.dp2px(15), 0, 0, 0);
        setBackgroundColor(getContext().getResources().getColor(ColorRes2.component_ffffff));

        avatar = (RemoteImageView) findViewById(ViewIds.artist_avatar);
        authLogo = (ImageView) findViewById(ViewIds.iv_auth_logo);
        name = (TextView) findViewById(ViewIds.artist_name);
        position = (TextView) findViewById(ViewIds.artist_position);
        work = (TextView) findViewById(ViewIds.artist_work);
        lineView = findViewById(ViewIds.line_view);
        authDesc = (TextView) findViewById(ViewIds.tv_authed_desc);
        authedContainer = (LinearLayout) findViewById(ViewIds.authed_container);
    }

    public void setData(ArtistData data) {
        // The avatar URL is sized to ImageSizeConfig.AVATAR_SIZE; when the builder gives an empty
        // result, the bundled default avatar is set directly instead of starting a remote load.
        String avatarUrl = ImageUrlBuilder.buildDefaultImageUrl(data.avatarUrl, ImageSizeConfig.AVATAR_SIZE);
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatar.setPlaceHolder(ComponentDrawableIds.component_shape_rect_f2f2f2);
            avatar.setUrl(avatarUrl);
        } else {
            avatar.setImageResource(ComponentDrawableIds.component_member_default_avatar);
        }
        name.setText(data.name);
        // 认证职业
        if (!TextUtils.isEmpty(data.authLogoUrl) && !TextUtils.isEmpty(data.authDesc)) {
            authedContainer.setVisibility(View.VISIBLE);
            authDesc.setText(data.authDesc);
            // The badge appears only when both the logo URL and the description are non-empty. The
            // logo is requested at 14 by 14, and if the load fails the bundled certification icon
            // is decoded and shown instead, so the badge still has an icon.
            String authLogoUrl = ImageUrlBuilder.buildDefaultImageUrl(data.authLogoUrl, 14, 14);
            imageLoader.loadIntoImageMWH(authLogoUrl, new ImageLoadCallback() {
                @Override
                public void onLoadFailed(Exception exception) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ComponentDrawableIds.component_authed_icon_new);
                    authLogo.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    authLogo.setImageBitmap(bitmap);
                }
            });
            // The else branch hides only the container, so authLogo is hidden along with its
            // parent rather than on its own.
            authLogo.setVisibility(View.VISIBLE);
        } else {
            authedContainer.setVisibility(View.GONE);
        }
        // Empty position and work are written as empty strings rather than skipped, so text from
        // an earlier bind of this cell does not stay on screen.
        position.setText(TextUtils.isEmpty(data.position) ? "" : data.position);
        if (!TextUtils.isEmpty(data.work)) {
            work.setText(data.work);
        } else {
            work.setText("");
        }
    }

    public static class ArtistData {
        public int id;
        public String name;
        public String enName;
        public String avatarUrl;
        public String position;
        public String work;
        /**
         * 认证描述
         */
        public String authDesc;
        /**
         * 认证Logo
         */
        public String authLogoUrl;


        /**
         * The argument order differs from the field order: authLogoUrl comes before authDesc, so
         * callers must pass the logo URL seventh and the description eighth.
         */
        public ArtistData(int id, String name, String enName, String avatarUrl,
                          String position, String work,
                          String authLogoUrl, String authDesc) {
            this.id = id;
            this.name = name;
            this.enName = enName;
            this.avatarUrl = avatarUrl;
            this.position = position;
            this.work = work;
            this.authLogoUrl = authLogoUrl;
            this.authDesc = authDesc;
        }
    }
}
