/*
 * A view group that lays out image views as a grid of square cells, three per row, with a fixed
 * gap, and opens a gallery activity when a cell is tapped. bindImages adds the views and their
 * click handlers. onMeasure then derives the cell size from the available width and stores it with
 * the child count, and onLayout places the children from those stored values, so placement depends
 * on measure having run first. Exactly four children are arranged as a two-by-two block instead of
 * a row of three and a single cell. Every tap starts the gallery at the tapped index and then
 * notifies the optional multi-click listener.
 */
package com.sankuai.moviepro.views.customviews.img;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageGridLayout extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnMultiClickListener multiClickListener;

    /**
     * Cell width and height in pixels, computed by onMeasure and read by onLayout; the height
     * always equals the width.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Child count cached in onMeasure, which onLayout uses to choose between the two-by-two and
     * the three-column arrangement.
     */
    public int childCount;

    public List<ImageView> imageViews;

    /**
     * Gap in pixels between cells, both across and down, set to 5dp in the three-argument
     * constructor.
     */
    public int spacing;

    public ImageGridLayout(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = ImageGridLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6649300)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6649300);
        }
    }

    public ImageGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = ImageGridLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16314158)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16314158);
        }
    }

    public ImageGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objArr = {context, attrs, new Integer(defStyle)};
        ChangeQuickRedirect changeQuickRedirect = ImageGridLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15914410)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15914410);
            return;
        }
        spacing = DensityUtils.dp2px(5);
    }

    public void setOnMultiClickListener(OnMultiClickListener multiClickListener) {
        this.multiClickListener = multiClickListener;
    }

    /**
     * Matches images and imageViews by index. The whole images list is passed to the gallery, so
     * it receives every image together with the tapped position.
     */
    public void bindImages(final ArrayList<String> images, List<ImageView> imageViews) {
        Object[] objArr = {images, imageViews};
        ChangeQuickRedirect changeQuickRedirect = ImageGridLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2145150)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2145150);
            return;
        }
        this.imageViews = imageViews;
        for (int i = 0; i < imageViews.size(); i++) {
            // Copied into a final local so that each click handler captures its own index rather
            // than the loop variable.
            final int position = i;
            ImageView view = imageViews.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With or without a listener, the gallery opens first; a listener, when set,
                    // receives the index afterwards.
                    if (multiClickListener != null) {
                        openGallery(position, images);
                        multiClickListener.onItemClick(position);
                        return;
                    }
                    openGallery(position, images);
                }
            });
            // When the group starts empty, child i is image view i, which is the order onLayout
            // uses to place cell i.
            addView(imageViews.get(i), i);
        }
    }

    /**
     * Starts the gallery activity with the tapped index, the full image list, and extras holding
     * one and a half times the screen width and height converted to dp, with sharing turned off.
     */
    public final void openGallery(final int position, final ArrayList<String> images) {
        Object[] objArr = {new Integer(position), images};
        ChangeQuickRedirect changeQuickRedirect = ImageGridLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7364018)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7364018);
            return;
        }
        Intent intent = new Intent(getContext(), MilePostGalleryActivity.class);
        intent.putExtra("mile_position", position);
        intent.putStringArrayListExtra("mile_image", images);
        // The product is computed before the division, so integer rounding happens only once; for
        // example, 361 dp gives 1083 / 2 = 541.
        intent.putExtra("width", DensityUtils.px2dp(AppConfig.screenWidth) * 3 / 2);
        intent.putExtra("heigh", DensityUtils.px2dp(AppConfig.screenHeight) * 3 / 2);
        intent.putExtra("openshare", false);
        getContext().startActivity(intent);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Object[] objArr = {new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)};
        ChangeQuickRedirect changeQuickRedirect = ImageGridLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5363075)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5363075);
            return;
        }
        // Four children form a two-by-two block that keeps the three-column cell size. The block
        // therefore covers two of the three columns and exactly the two rows that onMeasure
        // reserved.
        if (childCount == 4) {
            getChildAt(0).layout(0, 0, itemWidth, itemHeight);
            getChildAt(1).layout(spacing + itemWidth, 0, 2 * itemWidth + spacing, itemHeight);
            getChildAt(2).layout(0, spacing + itemHeight, itemWidth, 2 * itemHeight + spacing);
            getChildAt(3).layout(spacing + itemWidth, spacing + itemHeight, itemWidth + spacing + itemWidth, itemHeight + spacing + itemHeight);
        } else {
            for (int i = 0; i < childCount; i++) {
                // rowNum holds i mod 3, the horizontal slot, and colNum holds i / 3, the vertical
                // slot. For example, child 4 with itemWidth 100 and spacing 15 gets left 115, top
                // 115, right 215 and bottom 215.
                int rowNum = i % 3;
                int colNum = i / 3;
                getChildAt(i).layout(rowNum * (spacing + itemWidth), colNum * (spacing + itemHeight), rowNum * spacing + (rowNum + 1) * itemWidth, colNum * spacing + (colNum + 1) * itemHeight);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect = ImageGridLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 922702)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 922702);
            return;
        }
        // Cached here for onLayout, because measure runs before layout in each pass.
        childCount = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int col = 3;
        // Counts the rows needed for three columns, rounding up: 1 to 3 children give 1 row, 4 to
        // 6 give 2, and 7 give 3. With no children, (0 - 1) / 3 truncates to 0, so this still
        // yields 1 row and the grid is one cell tall.
        int row = (childCount - 1) / col + 1;

        // Splits the width left after two gaps into three using integer division; for example,
        // 1080 px with 15 px spacing gives cells of 350 px.
        itemWidth = (width - spacing * (col - 1)) / col;
        itemHeight = itemWidth;
        // Forces every child to exactly the cell size, whatever its own layout params say.
        measureChildren(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));

        // The height is the rows of square cells plus the gaps between them; 4 children with 350
        // px cells and 15 px spacing give 2 * 350 + 15 = 715. The width is taken from the spec
        // size whatever its mode.
        setMeasuredDimension(width, row * itemWidth + (row - 1) * spacing);
    }

    /**
     * Receives the index of a tapped cell after the gallery has been started.
     */
    public interface OnMultiClickListener {
        void onItemClick(int position);
    }
}
