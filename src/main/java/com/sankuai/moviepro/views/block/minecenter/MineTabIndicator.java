/*
 * Draws one white rounded bar, 20dp wide and 3dp tall, centred under the selected tab. The
 * navigator supplies each tab's position data and the selected index; each setter stores its value
 * and invalidates, and onDraw reads both to place the bar.
 */
package com.sankuai.moviepro.views.block.minecenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.sankuai.moviepro.common.utils.DimenUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * The white bar under the selected tab title of the account page. mYOffset moves the bar up from
 * the bottom edge, in dp.
 */
public class MineTabIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positions;
    private int selected;
    private float mYOffset;
    private final float lineWidth;
    private final float lineHeight;

    public MineTabIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        lineWidth = DimenUtils.dp2px(20.0F);
        lineHeight = DimenUtils.dp2px(3.0F);
    }

    public void setmYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until position data has arrived and the selected index falls inside it,
        // so a selection made before the data comes in shows no bar.
        if (positions == null || selected < 0 || selected >= positions.size()) {
            return;
        }
        PositionData data = positions.get(selected);
        float center = data.horizontalCenter();
        // mYOffset stays in dp and is converted on each draw: at density 2, with a height of 100px
        // and an offset of 5dp, bottom is 90px and the 6px bar spans 84 to 90.
        float bottom = getHeight() - DimenUtils.dp2px(mYOffset);
        rect.set(center - lineWidth / 2, bottom - lineHeight, center + lineWidth / 2, bottom);
        canvas.drawRoundRect(rect, lineHeight / 2, lineHeight / 2, paint);
    }
}
