/*
 * Holds DebugComponent's styleable attribute array and two indexes into it, used to read TopText
 * and ShowSwitch from the TypedArray it yields.
 */
package com.sankuai.moviepro.components;

import com.sankuai.moviepro.R;

/** Styleable ids of DebugComponent's attributes, from R. */
public final class DebugStyleables {
    public static final int[] component_Debug = R.styleable.component_Debug;
    public static final int component_Debug_component_TopText = R.styleable.component_Debug_component_TopText;
    public static final int component_Debug_component_ShowSwitch = R.styleable.component_Debug_component_ShowSwitch;
}
