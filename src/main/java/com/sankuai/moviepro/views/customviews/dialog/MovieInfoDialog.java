/*
 * Shows a dialog as wide as the screen that lists one tappable row per PopButtons entry and keeps
 * each row's red-point state in the "movie_wl_tab" SharedPreferences file. The constructor
 * inflates the layout and binds containerLayout, and showButtons must then be called to fill it.
 * Tapping a row logs the tap, rewrites the stored red-point flags, opens the row's jumpUrl,
 * notifies actionListener and dismisses. The bva view also notifies actionListener and dismisses,
 * while bdf only dismisses. getFragmentManager hands the host's support FragmentManager to
 * FragmentManagerProvider callers.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MilestoneImgEv;
import com.sankuai.moviepro.model.entities.moviedetail.detail.PopButtons;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.permission.FragmentManagerProvider;
import com.sankuai.moviepro.views.base.BaseActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MovieInfoDialog extends Dialog implements FragmentManagerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by showButtons, which replaces any earlier listener. Both the bva view and every row
     * click read it, and while it is null no one is told.
     */
    public OnButtonClickListener actionListener;
    /**
     * The host activity is used to inflate rows, open SharedPreferences, start non-http links and
     * supply the FragmentManager.
     */
    public BaseActivity activity;

    @BindView(R.id.sc)
    public LinearLayout containerLayout;

    public MovieInfoDialog(BaseActivity activity) {
        super(activity, R.style.p7);
        // When a Robust patch is active for this constructor, the patch runs instead, and neither
        // activity nor the views are set up here.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 16755920)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 16755920);
        } else {
            this.activity = activity;
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15587282)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15587282);
            return;
        }
        // The content view must be set before ButterKnife.bind, or the R.id.sc lookup for
        // containerLayout has no view to find.
        setContentView(R.layout.l_);
        ButterKnife.bind(this);
        // The window attributes are edited in place: width becomes ScreenConfig.screenWidth and
        // height fills the parent.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ScreenConfig.screenWidth;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        setCanceledOnTouchOutside(true);
        // The bva view notifies the listener before dismissing, so the callback runs while the
        // dialog is still showing.
        findViewById(R.id.bva).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onButtonClicked();
                }
                dismiss();
            }
        });
        // Cancel only dismisses, and actionListener is not told.
        findViewById(R.id.bdf).setOnClickListener(this::onCancelClick);
    }

    /**
     * 对话框取消
     */
    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5375122)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5375122);
            return;
        }
        dismiss();
    }


    public final void showButtons(long movieId, List<PopButtons> buttons, boolean hasMovieWlRedPoint, MilestoneImgEv milestoneImgEv, OnButtonClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId), buttons, hasMovieWlRedPoint ? (byte) 1 : (byte) 0, null, listener}, this, changeQuickRedirect, 7971013)) {
            PatchProxy.accessDispatch(new Object[]{new Long(movieId), buttons, hasMovieWlRedPoint ? (byte) 1 : (byte) 0, null, listener}, this, changeQuickRedirect, 7971013);
            return;
        }
        actionListener = listener;
        // Maps each button's subType to whether its red point is shown, and a repeated subType
        // keeps the value from its last row. Every row's click handler shares this one map and
        // changes it.
        HashMap<Integer, Boolean> selectedList = new HashMap<>();
        for (int i = 0; i < buttons.size(); i++) {
            PopButtons button = buttons.get(i);
            //都点击完后，则把父tab的红点也清除
            View v = LayoutInflater.from(activity).inflate(R.layout.acs, null);
            // Only the last row hides its jk divider; with a single button, that one row hides it.
            if (i == buttons.size() - 1) {
                (v.findViewById(R.id.jk)).setVisibility(View.INVISIBLE);
            }
            ImageView rpImg = (ImageView) v.findViewById(R.id.b_z);
            //存储tab的红点状态
            if (hasMovieWlRedPoint && button.hasRedPoint && SharedPrefUtils.getBoolean("movie_wl_tab", button.subType + "_movie_wl_info" + DateUtils.getTodayCompact(), true)) {
                rpImg.setVisibility(View.VISIBLE);
                selectedList.put(button.subType, true);
            } else {
                rpImg.setVisibility(View.INVISIBLE);
                selectedList.put(button.subType, false);
            }
            ((TextView) v.findViewById(R.id.title)).setText(button.title);
            ((TextView) v.findViewById(R.id.bjx)).setText(button.subTitle);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged on every row click, with the button's bid and the movie id, before
                    // any stored state changes.
                    AnalyseTracker.trackClick("c_moviepro_x4p4flhs", button.bid, new Object[]{"movie_id", Long.valueOf(movieId)});
                    // Stored flags change only when a row with a red point is tapped and red
                    // points are allowed; other rows go straight to the jump.
                    if (button.hasRedPoint && hasMovieWlRedPoint) {
                        //SharedPreferences 存储tab的红点状态
                        SharedPreferences.Editor editor = activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE).edit();
                        // Clearing first drops the flags of every subType and every day, so
                        // afterwards the file holds only the keys written below.
                        editor.clear();
                        editor.apply();
                        //存储tab子项
                        for (Map.Entry<Integer, Boolean> entry : selectedList.entrySet()) {
                            if (entry.getValue()) {
                                editor.putBoolean(entry.getKey() + "_movie_wl_info" + DateUtils.getTodayCompact(), true).apply();
                            } else {
                                editor.putBoolean(entry.getKey() + "_movie_wl_info" + DateUtils.getTodayCompact(), false).apply();
                            }
                        }
                        // Written after the loop so that the tapped row's false overrides the true
                        // copied from selectedList; in the example, key 1 ends up false.
                        editor.putBoolean(button.subType + "_movie_wl_info" + DateUtils.getTodayCompact(), false).apply();
                        // The parent flag comes from selectedList, with the clicked tab marked
                        // as read first.
                        selectedList.put(button.subType, false);
                        // isAllSelected is true while any entry is still true. In the example, 2
                        // is still true, so the parent key "movie_wl_info" + today is set true.
                        // Tapping 2 on a later showing, with 1 already stored false, leaves every
                        // entry false and sets the parent key false.
                        if (isAllSelected(selectedList)) {
                            activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE).edit().putBoolean("movie_wl_info" + DateUtils.getTodayCompact(), true).apply();
                        } else {
                            activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE).edit().putBoolean("movie_wl_info" + DateUtils.getTodayCompact(), false).apply();
                        }
                    }
                    // Any jumpUrl that begins with "http", which includes https, goes to
                    // KnbNavigator. Anything else is parsed as a URI and started as an ACTION_VIEW
                    // intent from the host activity.
                    if (button.jumpUrl.startsWith("http")) {
                        KnbNavigator.getInstance().openUrl(getContext(), button.jumpUrl);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(button.jumpUrl));
                        activity.startActivity(intent);
                    }
                    // The listener is told only after the jump has been started, and then the
                    // dialog closes.
                    if (actionListener != null) {
                        actionListener.onButtonClicked();
                    }
                    dismiss();
                }
            });
            containerLayout.addView(v);
        }
    }

    private boolean isAllSelected(HashMap<Integer, Boolean> selectedList) {
        if (PatchProxy.isSupport(new Object[]{selectedList}, this, changeQuickRedirect, 10982752)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{selectedList}, this, changeQuickRedirect, 10982752);
        }

        boolean isAllSelected = false;
        // An empty map gives false. Otherwise the loop visits every entry without stopping early,
        // and any true value makes the result true.
        if (selectedList.size() == 0) {
            return false;
        }
        Iterator<Map.Entry<Integer, Boolean>> iterator = selectedList.entrySet().iterator();
        // 任一子项仍有红点则返回 true
        while (iterator.hasNext()) {
            if (iterator.next().getValue()) {
                isAllSelected = true;
            }
        }
        return isAllSelected;
    }

    public interface OnButtonClickListener {
        void onButtonClicked();
    }

    @Override
    public final FragmentManager getFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4584378)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4584378);
        }

        // The activity itself is used first if it is an AppCompatActivity, then the base context
        // if the activity is a ContextWrapper around one; otherwise a RuntimeException is thrown.
        if (activity instanceof AppCompatActivity) {
            return activity.getSupportFragmentManager();
        } else if (activity instanceof ContextWrapper && activity.getBaseContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity.getBaseContext()).getSupportFragmentManager();
        } else {
            throw new RuntimeException("所在的 Activity 不是 AppCompatActivity.");
        }
    }
}
