/*
 * Hooks that AvatarView calls to attach, lay out and draw extra elements around its circular
 * avatar.
 */
package com.drarevel.android.common.view.author;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface AvatarDecorator {

    void reset(AuthorBase user);

    void attach(AvatarView view);

    void draw(Canvas canvas);

    void drawForeground(Canvas canvas);

    /**
     * Returns the rect that AvatarView then uses as the bounds of the avatar circle and its
     * border.
     */
    RectF layout(RectF rectF, RectF squareRect);

}
