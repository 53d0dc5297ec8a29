/*
 * Maps a decorator type constant to a new decorator instance: the level and fans types each get a
 * fresh object per call, and any other value gets null.
 */
package com.drarevel.android.common.view.author;

import android.content.Context;

public class DefaultDecoratorFactory implements IDecoratorFactory {

    @Override
    public void init(Context context) {

    }

    @Override
    public AvatarDecorator createDecorator(Context context, @Decorator int type) {
        switch (type) {
            case DECORATOR_LEVEL:
                return new LevelDecorator(context);
            case DECORATOR_FANS:
                return new FansDecorator(context);
            // Null means AvatarView draws no decorator.
            default:
                return null;
        }
    }

}
