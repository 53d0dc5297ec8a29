/*
 * Shows a centered tip dialog that can be cancelled by tapping outside it, with a message chosen
 * from a CalendarDateController's current date type. The constructor inflates the layout and sizes
 * the window once. showTip then either sets the message or hides both text views, and shows the
 * dialog in either case.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

public class ChartTipDialog extends Dialog {
    public Context context;

    public ChartTipDialog(@NonNull Context context) {
        super(context, R.style.y3);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.uz, null);
        setContentView(view);

        Window window = getWindow();
        // Width is the screen width minus 60dp, which leaves 30dp on each side once centered. For
        // example, a 1080px screen at density 3 gives 1080 - 180 = 900px.
        window.getAttributes().width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60.0F);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void showTip(CalendarDateController controller) {
        TextView tipText = (TextView) findViewById(R.id.c_4);
        TextView tipContainer = (TextView) findViewById(R.id.c_3);
        tipContainer.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        // Date type 2 gets the month-chart text and 3 gets the year-chart text. A null controller
        // or any other type hides both views, but the dialog is still shown.
        if (controller != null && controller.getCurrentDate().dateType == 2) {
            tipText.setText("上映天数少于3日的剧集不计入当月榜单");
        } else if (controller != null && controller.getCurrentDate().dateType == 3) {
            tipText.setText("上映天数少于7日的剧集不计入当年榜单");
        } else {
            tipContainer.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // The isShowing guard makes a second dismiss, or a dismiss before show, do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
