/*
 * Shows a full-screen popup of action rows for a movie: one row per PopButtons entry plus an
 * optional milestone row, each opening a URL when tapped. Per-row red points are tracked in the
 * movie_wl_tab SharedPreferences file under keys built from subType, movie_wl_info and
 * DateUtils.getTodayCompact(). showButtons reads those keys into a map from subType to shown
 * state. A tap rewrites the file from that map and stores a per-day summary key derived from
 * isAllChecked. initView, run by the constructor, must finish before showButtons, because
 * showButtons adds its rows to buttonContainer.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MilestoneImgEv;
import com.sankuai.moviepro.model.entities.moviedetail.detail.PopButtons;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.permission.FragmentManagerProvider;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PopButtonsDialog extends Dialog implements FragmentManagerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public interface ClickListener {
        public void onItemClick();
    }

    /**
     * Used for inflation, SharedPreferences, starting activities, opening URLs through knbModule
     * and the FragmentManager lookup.
     */
    public MovieProBaseActivity activity;
    public LinearLayout buttonContainer;
    /**
     * Replaced on each showButtons call; it may be null, and every use checks it.
     */
    public ClickListener clickListener;

    public PopButtonsDialog(MovieProBaseActivity activity) {
        super(activity, R.style.p7);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 16755920)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 16755920);
            return;
        }
        this.activity = activity;
        initView();
    }

    @NonNull
    @Override
    public FragmentManager getFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4584378)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4584378);
        }
        // Checks the activity itself first, then its base context one ContextWrapper level down;
        // anything else throws.
        if (activity instanceof AppCompatActivity) {
            return activity.getSupportFragmentManager();
        } else if (activity instanceof ContextWrapper && activity.getBaseContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity.getBaseContext()).getSupportFragmentManager();
        } else {
            throw new RuntimeException("所在的 Activity 不是 AppCompatActivity.");
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15587282)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15587282);
            return;
        }
        setContentView(R.layout.l_);
        buttonContainer = findViewById(R.id.sc);
        // The width comes from AppConfig.screenWidth and the height matches the parent; an outside
        // touch closes the dialog.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AppConfig.screenWidth;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        setCanceledOnTouchOutside(true);
        // The bva view notifies clickListener before dismissing, while bdf only dismisses and does
        // not notify the listener.
        findViewById(R.id.bva).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick();
                }
                dismiss();
            }
        });
        findViewById(R.id.bdf).setOnClickListener(this::onCancelClick);
    }

    /**
     * Rows are appended to buttonContainer and never removed here, so a second call adds a second
     * set of rows.
     */
    public void showButtons(final long movieId, List<PopButtons> buttons, final boolean showRedPoint, MilestoneImgEv milestone, ClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId), buttons, new Byte(showRedPoint ? (byte) 1 : (byte) 0), milestone, clickListener}, this, changeQuickRedirect, 7971013)) {
            PatchProxy.accessDispatch(new Object[]{new Long(movieId), buttons, new Byte(showRedPoint ? (byte) 1 : (byte) 0), milestone, clickListener}, this, changeQuickRedirect, 7971013);
            return;
        }
        this.clickListener = clickListener;
        // Keyed by subType, so two buttons with the same subType share one entry and the later
        // one's state wins. Every row's click handler captures this one map and updates it as rows
        // are tapped.
        HashMap<Integer, Boolean> map = new HashMap<>();
        for (int i = 0; i < buttons.size(); i++) {
            final PopButtons button = buttons.get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.acs, null);
            // The last regular row hides its jk view, unless a milestone was passed, in which case
            // the milestone row may follow it.
            if (i == buttons.size() - 1 && milestone == null) {
                view.findViewById(R.id.jk).setVisibility(View.INVISIBLE);
            }
            final ImageView redPointView = view.findViewById(R.id.b_z);
            // A point shows only when the caller allows points, the button has one and the stored
            // flag is not false. An absent key reads as true, so a key not yet written under the
            // current getTodayCompact() suffix shows the point. For example, subType 3 reads the
            // key 3_movie_wl_info followed by that suffix.
            if (showRedPoint && button.hasRedPoint && SharedPrefUtils.getBoolean("movie_wl_tab", button.subType + "_" + "movie_wl_info" + DateUtils.getTodayCompact(), true)) {
                redPointView.setVisibility(View.VISIBLE);
                map.put(button.subType, true);
            } else {
                redPointView.setVisibility(View.INVISIBLE);
                map.put(button.subType, false);
            }
            ((TextView) view.findViewById(R.id.title)).setText(button.title);
            ((TextView) view.findViewById(R.id.bjx)).setText(button.subTitle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is logged with the button's bid and the movie id before anything
                    // else happens.
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", button.bid, "movie_id", movieId);
                    // Only rows that could show a point touch the prefs; other rows go straight to
                    // opening their URL.
                    if (button.hasRedPoint && showRedPoint) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Clearing removes every key in movie_wl_tab, including keys written under
                        // other suffixes, before the current map is written back.
                        editor.clear();
                        editor.apply();
                        // Each map entry is written back under the current suffix with its shown
                        // state.
                        Iterator<Map.Entry<Integer, Boolean>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, Boolean> item = iterator.next();
                            if (item.getValue()) {
                                editor.putBoolean(item.getKey() + "_" + "movie_wl_info" + DateUtils.getTodayCompact(), true).apply();
                            } else {
                                editor.putBoolean(item.getKey() + "_" + "movie_wl_info" + DateUtils.getTodayCompact(), false).apply();
                            }
                        }
                        // The tapped row is then stored as false, so its point stays hidden on
                        // later shows under the same suffix.
                        editor.putBoolean(button.subType + "_" + "movie_wl_info" + DateUtils.getTodayCompact(), false).apply();
                        // Today's summary key has no subType prefix and is recomputed from map,
                        // with the clicked row marked as read.
                        map.put(button.subType, false);
                        // For example, with map {1:true, 2:true}, tapping row 1 leaves {1:false,
                        // 2:true}; isAllChecked gives true and the summary key is stored as true.
                        // Tapping row 2 next leaves {1:false, 2:false}, and false is stored.
                        if (isAllChecked(map)) {
                            activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE)
                                    .edit().putBoolean("movie_wl_info" + DateUtils.getTodayCompact(), true).apply();
                        } else {
                            activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE)
                                    .edit().putBoolean("movie_wl_info" + DateUtils.getTodayCompact(), false).apply();
                        }
                    }
                    // This is a prefix test, so both http and https links go to knbModule.openUrl;
                    // anything else becomes an ACTION_VIEW intent from the parsed Uri.
                    if (button.jumpUrl.startsWith("http")) {
                        activity.knbModule.openUrl(getContext(), button.jumpUrl);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(button.jumpUrl)));
                    }
                    // Qualified with PopButtonsDialog.this because the showButtons parameter named
                    // clickListener is also in scope here; the qualified name reads the field,
                    // which a later showButtons call can replace.
                    if (PopButtonsDialog.this.clickListener != null) {
                        PopButtonsDialog.this.clickListener.onItemClick();
                    }
                    // The dialog is dismissed last, after navigation has been started and the
                    // listener has been told.
                    dismiss();
                }
            });
            buttonContainer.addView(view);
        }
        // The milestone row is added after the regular rows only when buttonInfo is present. Its
        // point and subtitle color follow buttonInfo.isRed rather than the prefs.
        if (milestone != null && milestone.buttonInfo != null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.acs, null);
            final ImageView redPointView = view.findViewById(R.id.b_z);
            ((TextView) view.findViewById(R.id.title)).setText(milestone.buttonInfo.title);
            TextView subTitleView = view.findViewById(R.id.bjx);
            subTitleView.setText(milestone.buttonInfo.desc);
            if (milestone.buttonInfo.isRed) {
                redPointView.setVisibility(View.VISIBLE);
                subTitleView.setTextColor(Color.parseColor("#FFEB0029"));
            } else {
                redPointView.setVisibility(View.INVISIBLE);
                subTitleView.setTextColor(Color.parseColor("#FF999999"));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing isRed changes the milestone object that was passed in, so it shows
                    // no point if handed to showButtons again. This row hides its own point and
                    // opens milestone.url but leaves the dialog showing.
                    milestone.buttonInfo.isRed = false;
                    if (PopButtonsDialog.this.clickListener != null) {
                        PopButtonsDialog.this.clickListener.onItemClick();
                    }
                    redPointView.setVisibility(View.INVISIBLE);
                    activity.knbModule.openUrl(getContext(), milestone.url);
                }
            });
            buttonContainer.addView(view);
            // The summary key is written at show time from the map built above only when a
            // milestone row was added; otherwise it is written only on a row tap.
            if (isAllChecked(map)) {
                activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE)
                        .edit().putBoolean("movie_wl_info" + DateUtils.getTodayCompact(), true).apply();
            } else {
                activity.getSharedPreferences("movie_wl_tab", Context.MODE_PRIVATE)
                        .edit().putBoolean("movie_wl_info" + DateUtils.getTodayCompact(), false).apply();
            }
        }
    }

    /**
     * An empty map gives false, so showing no buttons leaves no point on the parent tab.
     */
    public final boolean isAllChecked(HashMap<Integer, Boolean> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, 10982752)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, 10982752);
        }
        if (map.size() == 0) {
            return false;
        }
        Iterator<Map.Entry<Integer, Boolean>> it = map.entrySet().iterator();
        boolean result = false;
        // True when any row still has its red point, which keeps the point on the parent tab
        while (it.hasNext()) {
            if (it.next().getValue()) {
                result = true;
            }
        }
        return result;
    }

    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5375122)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5375122);
            return;
        }
        dismiss();
    }
}
