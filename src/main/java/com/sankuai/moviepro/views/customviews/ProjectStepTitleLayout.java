/*
 * Builds a three-step progress header. It reads a step number from the view's styled attributes
 * and inflates a fixed layout with three step images and two connecting lines. It then picks a
 * drawable for each of these according to the step.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;

/**
 * Project step title bar
 */
public class ProjectStepTitleLayout extends FrameLayout {

    public ProjectStepTitleLayout(Context context) {
        this(context, null);
    }

    public ProjectStepTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectStepTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute index 0 is the step, and it defaults to 1 when unset; the array is recycled at
        // once because nothing else is read from it.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.ProjectStepTitleLayout, defStyleAttr, 0);
        int step = array.getInteger(0, 1);
        array.recycle();

        // The layout is inflated into this view, so the ids below are found among its new
        // children.
        inflate(getContext(), R.layout.uy, this);
        ImageView step1Image = (ImageView) findViewById(R.id.af6);
        ImageView step2Image = (ImageView) findViewById(R.id.agt);
        ImageView step3Image = (ImageView) findViewById(R.id.agb);
        View line1 = findViewById(R.id.b09);
        View line2 = findViewById(R.id.c89);

        // Step 3 gives steps 1 and 2 the same image and both lines the same background. Step 2
        // shares step 3's first image and first line but keeps step 1's second line. Any value
        // other than 2 or 3 uses the step 1 set.
        switch (step) {
            case 3:
                step1Image.setImageResource(R.drawable.a9u);
                step2Image.setImageResource(R.drawable.a9u);
                step3Image.setImageResource(R.drawable.a9z);
                line1.setBackgroundResource(R.drawable.qq);
                line2.setBackgroundResource(R.drawable.qq);
                break;
            case 2:
                step1Image.setImageResource(R.drawable.a9u);
                step2Image.setImageResource(R.drawable.a9d);
                step3Image.setImageResource(R.drawable.a9y);
                line1.setBackgroundResource(R.drawable.qq);
                line2.setBackgroundResource(R.drawable.jf);
                break;
            case 1:
            default:
                step1Image.setImageResource(R.drawable.a54);
                step2Image.setImageResource(R.drawable.a9c);
                step3Image.setImageResource(R.drawable.a9y);
                line1.setBackgroundResource(R.drawable.jf);
                line2.setBackgroundResource(R.drawable.jf);
                break;
        }
    }

}
