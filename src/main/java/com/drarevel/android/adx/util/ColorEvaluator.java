/*
 * Interpolates between two colors given as strings through one shared ArgbEvaluator, reached via
 * getInstance; the nested holder creates that instance the first time the holder class loads.
 */
package com.drarevel.android.adx.util;

import android.animation.ArgbEvaluator;
import android.graphics.Color;

/**
 * 计算颜色渐变色
 */
public class ColorEvaluator {

    /**
     * Static, yet assigned by the constructor, so every new ColorEvaluator replaces the evaluator
     * shared by all instances.
     */
    public static ArgbEvaluator evaluator;

    public ColorEvaluator() {
        evaluator = new ArgbEvaluator();
    }

    public static class SingletonHolder {

        public static final ColorEvaluator INSTANCE = new ColorEvaluator();

        public static ColorEvaluator get() {
            return INSTANCE;
        }
    }

    public static ColorEvaluator getInstance() {
        return SingletonHolder.get();
    }

    /**
     * 根据动画时间的进度获取当前需要显示的颜色
     */
    public int evaluate(float fraction, String startValue, String endValue) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; fraction 0
        // returns the start color and fraction 1 returns the end color.
        return (int) evaluator.evaluate(fraction, Color.parseColor(startValue), Color.parseColor(endValue));
    }
}
