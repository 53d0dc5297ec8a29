/*
 * Counts and inspects the lines the border layouts draw by handing them a Canvas subclass whose
 * drawLine only records its calls. linesDrawn places a layout in a 300 by 100 FrameLayout, then
 * measures, lays out and draws the parent, so the layout draws as part of a normal draw pass. The
 * start-x test instead measures the layout alone and calls its onDraw directly.
 */
package com.sankuai.moviepro.common.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The border layouts draw their default top and bottom lines inside a parent, with no background of their own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BorderLayoutTest {

    /** Lines drawn when the parent draws the layout. */
    private static int linesDrawn(View layout) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(layout, new FrameLayout.LayoutParams(300, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 100);
        int[] lines = new int[1];
        // The anonymous Canvas counts each drawLine call; other drawing calls go to Canvas as
        // usual.
        parent.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        });
        return lines[0];
    }

    @Test
    public void aLinearLayoutDrawsItsTopAndBottomLines() {
        // Two lines are expected: the default top and bottom borders.
        assertEquals(2, linesDrawn(new BorderLinearLayout(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void aBottomLineSetToStartAtAnXStartsThere() {
        BorderLinearLayout layout = new BorderLinearLayout(RuntimeEnvironment.getApplication());
        // With the top border off, the bottom line is the only drawLine, so startX ends up holding
        // its start.
        layout.setShowTopBorder(false);
        layout.setBottomBorderAtLineX(true, 40);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        float[] startX = new float[1];
        // onDraw is called directly, with no parent, so only the layout's own lines reach the
        // canvas.
        layout.onDraw(new Canvas() {
            @Override
            public void drawLine(float lineStartX, float startY, float stopX, float stopY, Paint paint) {
                startX[0] = lineStartX;
            }
        });
        // setBottomBorderAtLineX(true, 40) must give a bottom line starting at x 40.
        assertEquals(40f, startX[0], 0f);
    }

    @Test
    public void aRelativeLayoutDrawsItsTopAndBottomLines() {
        assertEquals(2, linesDrawn(new BorderRelativeLayout(RuntimeEnvironment.getApplication(), null)));
    }
}
