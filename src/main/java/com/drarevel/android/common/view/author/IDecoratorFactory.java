/*
 * Provider interface that builds avatar decorators from an int type; AvatarView calls
 * createDecorator whenever its decorator type changes.
 */
package com.drarevel.android.common.view.author;

import android.content.Context;

import androidx.annotation.IntDef;

import com.drarevel.android.serviceloader.IProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IDecoratorFactory extends IProvider {

    int DECORATOR_NONE = 0;
    int DECORATOR_LEVEL = 1;
    /**
     * Evaluates to 2; the default factory matches each exact value in a switch.
     */
    int DECORATOR_FANS= DECORATOR_LEVEL << 1;

    /**
     * SOURCE retention means the IntDef only guides lint checks on annotated parameters.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DECORATOR_NONE, DECORATOR_LEVEL, DECORATOR_FANS})
    @interface Decorator {}

    AvatarDecorator createDecorator(Context context, @Decorator int type);

}
