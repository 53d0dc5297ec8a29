/*
 * Shows a three-step progress header whose current step comes from an XML attribute. The
 * constructor reads the step, inflates the header layout into itself, and then picks images for
 * the three step icons and the two dotted lines between them. Finished steps show a done mark, the
 * current step is lit, and later steps are gray.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;

public class ProjectStepTitleLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ProjectStepTitleLayout(Context context) {
        this(context, null);
    }

    public ProjectStepTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectStepTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.ProjectStepTitleLayout, defStyleAttr, 0);
        // Reads the first attribute of the styleable array; when XML does not set it, the header
        // shows step 1.
        int step = typedArray.getInteger(0, 1);
        typedArray.recycle();

        inflate(getContext(), R.layout.layout_project_step_title, this);

        ImageView one = (ImageView) findViewById(R.id.iv_one);
        ImageView two = (ImageView) findViewById(R.id.iv_two);
        ImageView three = (ImageView) findViewById(R.id.iv_three);
        View dot1 = findViewById(R.id.one_to_two);
        View dot2 = findViewById(R.id.two_to_three);

        // A connector turns red once the step after it is reached: step 2 reddens only the first
        // line, and step 3 reddens both.
        switch (step) {
            case 2:
                one.setImageResource(R.drawable.step_done);
                two.setImageResource(R.drawable.second_light);
                three.setImageResource(R.drawable.three_gray);

                dot1.setBackgroundResource(R.drawable.red_dotted_line);
                dot2.setBackgroundResource(R.drawable.gray_dotted_line);

                break;
            case 3:
                one.setImageResource(R.drawable.step_done);
                two.setImageResource(R.drawable.step_done);
                three.setImageResource(R.drawable.three_light);

                dot1.setBackgroundResource(R.drawable.red_dotted_line);
                dot2.setBackgroundResource(R.drawable.red_dotted_line);

                break;
            // Step 1 and any value other than 2 or 3 land here, lighting only the first icon and
            // leaving both lines gray.
            default:
                one.setImageResource(R.drawable.one_light);
                two.setImageResource(R.drawable.second_gray);
                three.setImageResource(R.drawable.three_gray);

                dot1.setBackgroundResource(R.drawable.gray_dotted_line);
                dot2.setBackgroundResource(R.drawable.gray_dotted_line);

                break;
        }

    }

}
