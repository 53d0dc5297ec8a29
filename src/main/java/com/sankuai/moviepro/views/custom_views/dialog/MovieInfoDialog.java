/*
 * A bottom sheet of action rows for a movie, built from a list of PopButtons plus an optional
 * milestone row, with red "unread" dots tracked per day in the "movie_wl_tab" preferences.
 * showInfo inflates one row per button and records whether each row shows a dot in a map keyed by
 * subType. Tapping a row logs the click, rewrites the stored per-row flags and a summary flag from
 * that map, opens the row's link, notifies the ActionListener and dismisses. The summary flag is
 * also written at show time when the milestone row is present. The dialog supplies a
 * FragmentManager from its owning activity.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.config.AppConfig;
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
    /**
     * Patch hook; when PatchProxy reports a replacement, a method dispatches to it and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseActivity activity;
    @BindView(R.id.container)
    public LinearLayout containerLayout;
    /**
     * Set by showInfo; it is notified on cancel, on a button row tap and on a milestone row tap.
     */
    public ActionListener callback;

    /**
     * If the patch dispatch runs, activity is never stored and initViews does not run.
     */
    public MovieInfoDialog(BaseActivity activity) {
        super(activity, R.style.mShareDialog);
        Object[] objects = new Object[]{activity};
        ChangeQuickRedirect changeQuickRedirect = MovieInfoDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "9466a73bec0eb62dfdd2b3166318078c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "9466a73bec0eb62dfdd2b3166318078c");
            return;
        }
        this.activity = activity;
        initViews();
    }

    /**
     * The layout must be set before ButterKnife.bind so containerLayout can be found; the window
     * spans the full screen width at the bottom.
     */
    private void initViews() {
        setContentView(R.layout.dialog_movie_wl);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.getAttributes().width = AppConfig.screenWidth;

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.custom_ticket_box_column);
        this.setCanceledOnTouchOutside(true);

        // The listener is notified before the dialog is dismissed.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onAction();
                }
                dismiss();
            }
        });
    }

    /**
     * Rows are appended to containerLayout and show() is not called here. The callback is stored
     * before any row is built, so every click handler sees it.
     */
    public void showInfo(long movieId, List<PopButtons> buttons, boolean needRedPoint, MilestoneImgEv milestoneImgEv, ActionListener callback) {
        Object[] objects = new Object[]{movieId, buttons, new Byte(needRedPoint ? (byte) 1 : (byte) 0), milestoneImgEv, callback};
        ChangeQuickRedirect changeQuickRedirect = MovieInfoDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "31a7acfcdff3244be4b12e328a444358", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "31a7acfcdff3244be4b12e328a444358");
            return;
        }
        this.callback = callback;
        // Maps each button's subType to whether its dot is shown now; a repeated subType
        // overwrites the earlier entry.
        HashMap<Integer, Boolean> redPointMap = new HashMap<>();
        for (int i = 0; i < buttons.size(); i++) {
            final PopButtons button = buttons.get(i);
            View itemView = LayoutInflater.from(activity).inflate(R.layout.wl_info_item, null);
            // The last button row hides its divider only when no milestone row will follow it.
            if (i == buttons.size() - 1 && milestoneImgEv == null) {
                itemView.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
            }
            ImageView redIcon = itemView.findViewById(R.id.red_icon);
            // A dot shows only if needRedPoint is set, the button has hasRedPoint, and today's key
            // (subType, then "_movie_wl_info", then today's date string) is unset or true; the
            // default true means an unseen day shows the dot.
            if (needRedPoint && button.hasRedPoint && SharedPrefUtils.getBoolean("movie_wl_tab", button.subType + "_movie_wl_info" + DateUtils.getTodayString(), true)) {
                redIcon.setVisibility(View.VISIBLE);
                redPointMap.put(button.subType, true);
            } else {
                redIcon.setVisibility(View.INVISIBLE);
                redPointMap.put(button.subType, false);
            }
            TextView tvTitle = itemView.findViewById(R.id.title);
            tvTitle.setText(button.title);
            TextView tvSubTitle = itemView.findViewById(R.id.subtitle);
            tvSubTitle.setText(button.subTitle);
            // needRedPoint and button are captured, so each handler uses the values from its own
            // showInfo call.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyseTracker.trackClick("c_moviepro_x4p4flhs", button.bid, "movie_id", movieId);
                    if (button.hasRedPoint && needRedPoint) {
                        // clear and commit wipe the whole "movie_wl_tab" file, including keys for
                        // earlier days, before today's flags are written back from the map.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE).edit();
                        editor.clear();
                        editor.commit();
                        // Restores each row's flag for today as recorded at show time; the tapped
                        // row is then forced to false just below.
                        for (Map.Entry<Integer, Boolean> entry : redPointMap.entrySet()) {
                            if (entry.getValue()) {
                                editor.putBoolean(entry.getKey() + "_movie_wl_info" + DateUtils.getTodayString(), true).apply();
                            } else {
                                editor.putBoolean(entry.getKey() + "_movie_wl_info" + DateUtils.getTodayString(), false).apply();
                            }
                        }
                        editor.putBoolean(button.subType + "_movie_wl_info" + DateUtils.getTodayString(), false).apply();
                        // Also writes the summary flag "movie_wl_info" plus today, from the map
                        // built at show time with the tapped row marked as read.
                        redPointMap.put(button.subType, false);
                        // With the tapped row now false in the map, the summary flag is true only
                        // if some other row still has its dot.
                        if (checkAllRead(MovieInfoDialog.this, redPointMap)) {
                            activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE).edit().putBoolean("movie_wl_info" + DateUtils.getTodayString(), true).apply();
                        } else {
                            activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE).edit().putBoolean("movie_wl_info" + DateUtils.getTodayString(), false).apply();
                        }
                    }
                    // Links starting with "http", which includes "https", open through
                    // KnbNavigator; anything else goes to an ACTION_VIEW intent built from the
                    // parsed URI.
                    if (button.jumpUrl.startsWith("http")) {
                        KnbNavigator.getInstance().openUrl(getContext(), button.jumpUrl);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(button.jumpUrl)));
                    }
                    if (MovieInfoDialog.this.callback != null) {
                        MovieInfoDialog.this.callback.onAction();
                    }
                    dismiss();
                }
            });
            containerLayout.addView(itemView);
        }
        // The milestone row is added only when both milestoneImgEv and its buttonInfo are present;
        // its dot comes from buttonInfo.isRed, not from preferences.
        if (milestoneImgEv != null && milestoneImgEv.buttonInfo != null) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.wl_info_item, null);
            final ImageView redIcon = itemView.findViewById(R.id.red_icon);
            TextView tvTitle = itemView.findViewById(R.id.title);
            tvTitle.setText(milestoneImgEv.buttonInfo.title);
            TextView tvSubTitle = itemView.findViewById(R.id.subtitle);
            tvSubTitle.setText(milestoneImgEv.buttonInfo.desc);
            if (milestoneImgEv.buttonInfo.isRed) {
                redIcon.setVisibility(View.VISIBLE);
                tvSubTitle.setTextColor(Color.parseColor("#FFEB0029"));
            } else {
                redIcon.setVisibility(View.INVISIBLE);
                tvSubTitle.setTextColor(Color.parseColor("#FF999999"));
            }
            // Unlike the button rows, this handler does not dismiss the dialog. It clears isRed on
            // the shared model object, hides the dot in place and opens milestoneImgEv.url.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    milestoneImgEv.buttonInfo.isRed = false;
                    if (MovieInfoDialog.this.callback != null) {
                        MovieInfoDialog.this.callback.onAction();
                    }
                    redIcon.setVisibility(View.INVISIBLE);
                    KnbNavigator.getInstance().openUrl(getContext(), milestoneImgEv.url);
                }
            });
            containerLayout.addView(itemView);
            // Writes the summary flag from the show-time map; it is true if any button row
            // currently shows a dot.
            if (allRedPointsRead(redPointMap)) {
                activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE).edit().putBoolean("movie_wl_info" + DateUtils.getTodayString(), true).apply();
            } else {
                activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE).edit().putBoolean("movie_wl_info" + DateUtils.getTodayString(), false).apply();
            }
        }
    }

    /**
     * The summary flag: true while any row still shows its red dot, which keeps the dot on the
     * parent tab. An empty map returns false.
     */
    private boolean allRedPointsRead(HashMap<Integer, Boolean> redPointMap) {
        boolean result = false;
        Object[] objects = new Object[]{redPointMap};
        ChangeQuickRedirect changeQuickRedirect = MovieInfoDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "ebb37cd4edd2a5bf725a982750aac5f2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "ebb37cd4edd2a5bf725a982750aac5f2");
        }
        if (redPointMap.size() == 0) {
            return false;
        }
        // Checks every entry; the result is true when any entry is true
        Iterator<Map.Entry<Integer, Boolean>> iterator = redPointMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * A static bridge that the button click handler uses to reach the private check.
     */
    private static boolean checkAllRead(MovieInfoDialog movieInfoDialog, HashMap hashMap) {
        return movieInfoDialog.allRedPointsRead(hashMap);
    }

    @Override
    public FragmentManager getFragmentManager() {
        Object[] objects = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MovieInfoDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "e9dd0237ed5c87d191359082db38d473", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "e9dd0237ed5c87d191359082db38d473");
        }
        if (activity instanceof AppCompatActivity) {
            return activity.getSupportFragmentManager();
        } else if ((activity instanceof ContextWrapper)
                && (activity.getBaseContext() instanceof AppCompatActivity)) {
            return ((AppCompatActivity) activity.getBaseContext()).getSupportFragmentManager();
        } else {
            throw new RuntimeException("所在的 Activity 不是 AppCompatActivity.");
        }
    }

    /**
     * Called with no arguments when the dialog's content is acted on or cancelled.
     */
    public interface ActionListener {
        void onAction();
    }
}
