/*
 * Shows a centered, cancelable notice about which series a ranking counts, with the text chosen
 * from the calendar's current date type. The constructor inflates the layout through initView.
 * showRangeTip then fills the title and content views and shows the dialog itself, so callers use
 * it in place of show.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

public class StatRangeDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    public StatRangeDialog(@NonNull Context context) {
        super(context, R.style.y3);
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped. Every method here opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12089340)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12089340);
            return;
        }
        this.context = context;
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4940464)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4940464);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.v0, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width less 60dp, so a 1080px-wide screen at density 3 gives a 900px
        // dialog.
        attributes.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    /**
     * The two text views are looked up again on every call instead of being kept in fields.
     */
    public void showRangeTip(CalendarDateController calendarDateController) {
        if (PatchProxy.isSupport(new Object[]{calendarDateController}, this, changeQuickRedirect, 10353771)) {
            PatchProxy.accessDispatch(new Object[]{calendarDateController}, this, changeQuickRedirect, 10353771);
            return;
        }

        TextView mContent = (TextView) findViewById(R.id.c_4);
        TextView mTitle = (TextView) findViewById(R.id.c_3);
        // Both views are made visible first because an earlier call may have hidden them, and the
        // same dialog can be shown again.
        mTitle.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.VISIBLE);

        // dateType 2 gets the monthly rule, under which series aired fewer than 3 days are left
        // out of that month's list. dateType 3 gets the yearly rule, with a limit of fewer than 7
        // days. A null controller or any other type hides both title and content.
        if (calendarDateController != null && calendarDateController.getCurrentDate().dateType == 2) {
            mTitle.setText("统计范围");
            mContent.setText("上映天数少于3日的剧集不计入当月榜单");
        } else if (calendarDateController != null && calendarDateController.getCurrentDate().dateType == 3) {
            mTitle.setText("统计范围");
            mContent.setText("上映天数少于7日的剧集不计入当年榜单");
        } else {
            mTitle.setVisibility(View.GONE);
            mContent.setVisibility(View.GONE);
        }
        // The dialog is shown in every case, even when both text views end up hidden.
        super.show();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10375160)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10375160);
            return;
        }
        // Passing to super.dismiss only while showing makes a repeated dismiss do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
