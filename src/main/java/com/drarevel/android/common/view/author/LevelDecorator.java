/*
 * Draws either a level badge low on the avatar or a jury icon at its bottom-right corner,
 * depending on gradeType, and returns the avatar square unchanged. Bitmaps are resolved in layout
 * only when dirty is set, then repositioned on every layout. draw prefers the level badge. reset
 * clears the bitmaps and values but leaves dirty as it is.
 */
package com.drarevel.android.common.view.author;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.drarevel.android.common.view.DrawableRes2;

public class LevelDecorator implements AvatarDecorator {
    final int maxLevel;
    final RectF levelRect;
    Bitmap levelBitmap;
    Bitmap juryBitmap;
    final RectF juryRect;
    final Paint paint;
    /**
     * Read only when dirty is set.
     */
    int gradeType;//为2时显示jury图标，否则显示等级图标
    final Context context ;
    /**
     * When true, the next layout call reloads the bitmaps from level and gradeType and then clears
     * the flag.
     */
    boolean dirty;
    int level;
    final int juryIconRes;

    public LevelDecorator(Context context) {
        maxLevel = 2;
        level = 0;
        dirty = false;
        levelRect = new RectF();
        paint = new Paint();
        juryRect = new RectF();
        juryIconRes = DrawableRes2.drarevel_common_view_user_grade_middle_jurylevel_2;
        this.context = context;
        this.paint.setAntiAlias(true);
    }

    public void reset(AuthorBase user) {
        juryBitmap = null;
        levelBitmap = null;
        level = 0;
        gradeType = 0;
    }

    public void draw(Canvas canvas) {
        if (levelBitmap != null) {
            canvas.drawBitmap(levelBitmap, null, levelRect, paint);
        } else if (juryBitmap != null) {
            canvas.drawBitmap(juryBitmap, null, juryRect, paint);
        }
    }

    public void drawForeground(Canvas canvas) {
    }

    public RectF layout(RectF contentRect, RectF squareRect) {
        if (dirty) {
            if (gradeType != 2) {
                if(level <= 0){//等级小于等于0不显示
                    levelBitmap = null;
                }else{
                    // Any level above 5 maps to the LV6 icon.
                    UserGrade grade = UserGrade.fromLevel(level);
                    Drawable drawable = ContextCompat.getDrawable(context, grade.iconRes);
                    // A drawable that is not a BitmapDrawable yields null here, so no badge is
                    // drawn.
                    levelBitmap = DrawableUtils.toBitmap(drawable);
                }
                juryBitmap = null;
            } else {
                levelBitmap = null;
                Drawable drawable = ContextCompat.getDrawable(context, juryIconRes);
                juryBitmap = DrawableUtils.toBitmap(drawable);//使用统一Jury头像
            }

            dirty = false;
        }

        if (levelBitmap != null) {
            // The badge is two thirds of the square wide, with height = width * 51 / 107.
            float width = squareRect.width() * 2 / 3;
            float height = width * 51 / 107;
            float left = squareRect.centerX() - width / 2;
            // The value named bottom is used as the badge's top edge, which keeps the badge inside
            // the content rect. Example: with square (0,0,120,120) and content bottom 130, the
            // width is 80 and the height is about 38.13, so the top is min(91.87, 100.93) = 91.87.
            float bottom = Math.min(contentRect.bottom - height, squareRect.bottom - height / 2);
            levelRect.set(left, bottom, left + width, bottom + height);
        }

        if (juryBitmap != null) {
            // The jury icon is a quarter of the square's width, placed in its bottom-right corner.
            float juryRightBottomIconSize = squareRect.width() / 4;
            juryRect.set(squareRect.right - juryRightBottomIconSize, squareRect.bottom - juryRightBottomIconSize, squareRect.right, squareRect.bottom);
        }

        // The square is returned as is, so the avatar circle keeps its full size.
        return squareRect;
    }

    public void attach(AvatarView avatarView) {
    }
}
