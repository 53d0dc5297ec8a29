/*
 * Builds an item view with an icon, title, tag and tips area by inflating a layout into itself,
 * and sizes the icon and title by screen width. The constructor resolves an ImageLoader through
 * ProviderLoader. initViews then inflates the layout and finds the child views, and only after
 * that does updateLayout set sizes, since it uses those references. enabled and positionTopId are
 * plain public state for callers.
 */
package com.drarevel.android.adx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.utils.DisplayUtils;

public class MYDiamondOverseasAdvertItemView extends ConstraintLayout {

    public final Context context;

    public final ImageLoader imageLoader;

    public ImageView iconView;

    public FrameLayout tipsLayout;

    public TextView tagView;

    public TextView titleView;

    public boolean enabled = false;

    public long positionTopId;

    public MYDiamondOverseasAdvertItemView( Context context, @Nullable AttributeSet attrs ) {
        this( context, attrs, 0 );
    }

    public MYDiamondOverseasAdvertItemView( Context context, @Nullable AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        this.context = context;
        this.imageLoader = ProviderLoader.getProvider(this.context,
                ImageLoader.class);
        initViews();
    }

    public final void initViews() {
        // Inflating with this as root attaches the layout's views as children of this
        // ConstraintLayout.
        ViewGroup.inflate( this.context, AdLayouts.drarevel_adx_home_diamond_overseas_item_view, this );

        iconView = this.findViewById( AdResourceIds.iv_diamond );
        tipsLayout = this.findViewById( AdResourceIds.fl_diamond_tips );
        tagView = this.findViewById( AdResourceIds.tv_diamond_tag );
        titleView = this.findViewById( AdResourceIds.tv_diamond_title );

        updateLayout();
    }

    public final void updateLayout() {
        LayoutParams iconParams;

        // Large screens get a 63dp icon and a 13.5sp title, others a 58dp icon and a 12sp title.
        if ( isLargeScreen() ) {
            iconParams = new LayoutParams( DisplayUtils.dpToPx( 63.0F ), DisplayUtils.dpToPx( 63.0F ) );
            titleView.setTextSize( 13.5F );
        } else {
            iconParams = new LayoutParams( DisplayUtils.dpToPx( 58.0F ), DisplayUtils.dpToPx( 58.0F ) );
            titleView.setTextSize( 12.0F );
        }

        // New LayoutParams replace the inflated ones, so the icon's constraints are set again
        // here: centered horizontally and pinned to the top with a 6dp margin.
        iconParams.topMargin = DisplayUtils.dpToPx( 6.0F );
        iconParams.startToStart = LayoutParams.PARENT_ID;
        iconParams.endToEnd = LayoutParams.PARENT_ID;
        iconParams.topToTop = LayoutParams.PARENT_ID;
        iconView.setLayoutParams( iconParams );
    }

    public final boolean isLargeScreen() {
        // Compares with 400 the value pxToDp gives for the screen width; exactly 400 counts as
        // large.
        return DisplayUtils.pxToDp( DisplayUtils.getScreenWidth() ) >= 400;
    }

    public void setPositionTopId(long positionId) {
        this.positionTopId = positionId;
    }
}
