/*
 * Builds a tile with an icon, title, tag and tips area by inflating a layout into itself. It then
 * sizes the icon by screen width and places the tips area according to whether the hosting
 * Activity uses a tablet layout. The constructor resolves an ImageLoader, initViews finds the
 * child views, and updateLayout applies sizes and constraints. getActivityFromView walks the
 * context's wrapper chain to find that Activity.
 */
package com.drarevel.android.adx;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.utils.DisplayUtils;

public class MYMovieDiamondItemView extends ConstraintLayout {

    /**
     * Not final because getActivityFromView overwrites it while unwrapping; after that call it may
     * hold a base context rather than the one passed in.
     */
    public Context context;

    public final ImageLoader imageLoader;

    public ImageView iconView;

    public Space spacerView;

    public FrameLayout tipsLayout;

    public TextView tagView;

    public TextView titleView;

    public boolean enabled = false;

    public long positionId;

    public MYMovieDiamondItemView( Context context, @Nullable AttributeSet attrs ) {
        this( context, attrs, 0 );
    }

    public MYMovieDiamondItemView( Context context, @Nullable AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        this.context = context;
        this.imageLoader = ProviderLoader.getProvider(this.context,
                ImageLoader.class);
        initViews();
    }

    public final void initViews() {
        ViewGroup.inflate( this.context, AdLayouts.drarevel_adx_home_diamond_item_view, this );

        iconView = this.findViewById( AdResourceIds.iv_diamond );
        spacerView = this.findViewById( AdResourceIds.diamond_spacer );
        tipsLayout = this.findViewById( AdResourceIds.fl_diamond_tips );
        tagView = this.findViewById( AdResourceIds.tv_diamond_tag );
        titleView = this.findViewById( AdResourceIds.tv_diamond_title );

        updateLayout();
    }

    public final void updateLayout() {
        LayoutParams iconParams;

        // The icon is 58dp on large screens and 52dp otherwise, with a 10dp top margin either way.
        if ( isLargeScreen() ) {
            iconParams = new LayoutParams( DisplayUtils.dpToPx( 58.0F ), DisplayUtils.dpToPx( 58.0F ) );
        } else {
            iconParams = new LayoutParams( DisplayUtils.dpToPx( 52.0F ), DisplayUtils.dpToPx( 52.0F ) );
        }
        iconParams.topMargin = DisplayUtils.dpToPx( 10.0F );
        iconParams.startToStart = LayoutParams.PARENT_ID;
        iconParams.endToEnd = LayoutParams.PARENT_ID;
        iconParams.topToTop = LayoutParams.PARENT_ID;
        iconView.setLayoutParams( iconParams );

        // The tips area wraps its content and is anchored to the icon's top; its end edge goes to
        // the spacer in a tablet layout or to the parent otherwise.
        LayoutParams params = new LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
        Activity activity = getActivityFromView();
        // Without an Activity in the context chain, the tips area keeps its inflated params and
        // the spacer keeps its inflated visibility.
        if ( activity != null ) {
            if ( com.drarevel.android.adx.util.DisplayUtils.isTabletLayout( activity ) ) {
                spacerView.setVisibility( VISIBLE );
                params.endToEnd = AdResourceIds.diamond_spacer;
            } else {
                spacerView.setVisibility( GONE );
                params.endToEnd = LayoutParams.PARENT_ID;
            }
            params.topToTop = AdResourceIds.iv_diamond;
            tipsLayout.setLayoutParams( params );
        }
    }

    public final boolean isLargeScreen() {
        return DisplayUtils.pxToDp( DisplayUtils.getScreenWidth() ) >= 400;
    }

    public Activity getActivityFromView() {
        // Unwraps ContextWrapper layers until an Activity is found; a context that is not a
        // wrapper ends the walk with null.
        while ( this.context instanceof ContextWrapper ) {
            if ( this.context instanceof Activity ) {
                return ( Activity ) this.context;
            }
            Context ctx = ( ( ContextWrapper ) this.context ).getBaseContext();
            // Writes the unwrapped context back to the field, so later calls start from where this
            // one stopped.
            this.context = ctx;
        }
        return null;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }
}
