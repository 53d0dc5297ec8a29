/*
 * Shows a cinema's business block in one of two forms: a single-row grid of icon tiles when
 * entries are present, otherwise a weekly-report card with a title, an HTML subtitle and an unread
 * dot. setData stores the navigator, event bus, presenter, cinema id and activity in fields that
 * the click handlers of both forms read later. Read and dismissed states persist through
 * SharedPrefUtils: a boolean per report id marks the card as read, and a subscript id per entry
 * records which badge the user cleared. Each method first offers its arguments to PatchProxy and
 * returns early when a redirect is dispatched.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.BaseListAdapter;
import com.sankuai.moviepro.common.views.NoScrollGridView;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBusinessPresenter;
import com.sankuai.moviepro.views.activities.cinema.FlagTriple;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

public class CinemaBusinessDataView extends LinearLayout {
    /**
     * Redirect handle passed to each PatchProxy.isSupport call in this view.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public APTextView titleView;
    public APTextView subtitleView;
    public AppCompatImageView unreadIcon;
    public NoScrollGridView gridView;
    public ConstraintLayout contentLayout;
    public KnbNavigator navigator;
    public RxEventBus eventPoster;
    public int cinemaId;
    public CinemaBusinessPresenter presenter;
    /**
     * Holds the activity given to setData; it is only handed to presenter.checkRedPacketStatus,
     * and while it is null the red-packet entries take the plain link path instead.
     */
    public androidx.fragment.app.FragmentActivity fragmentManager;

    public CinemaBusinessDataView(@NonNull Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2966307)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2966307);
            return;
        }
        initView(context);
    }

    /**
     * Runs once from the constructor, inflating the layout into this view and caching the child
     * views that setData later fills.
     */
    public final void initView(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7542391)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7542391);
            return;
        }
        inflate(context, R.layout.gn, this);
        setOrientation(VERTICAL);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.bxn);
        unreadIcon = findViewById(R.id.af5);
        contentLayout = findViewById(R.id.cet);
        gridView = findViewById(R.id.a7j);
    }

    /**
     * The collaborators are stored first, even when the view ends up hidden. Then the form is
     * chosen: with no report and no entries the whole view is hidden, and a non-empty entry list
     * wins over the report. Only with an empty list is the report used, and data is then non-null
     * because the both-empty case was caught first.
     */
    public void setData(CinemaBusinessData.BusinessWeeklyReport data, List<CinemaBusinessData.HBEntry> hbEntries, int cinemaId, KnbNavigator navigator, RxEventBus eventPoster, CinemaBusinessPresenter presenter, androidx.fragment.app.FragmentActivity fragmentManager) {
        Object[] args = {data, hbEntries, new Integer(cinemaId), navigator, eventPoster, presenter, fragmentManager};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1507215)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1507215);
            return;
        }
        this.navigator = navigator;
        this.eventPoster = eventPoster;
        this.cinemaId = cinemaId;
        this.presenter = presenter;
        Context context = getContext();
        this.fragmentManager = fragmentManager;

        // Without a context nothing is bound, but the fields above are already updated.
        if (context == null) return;
        if (data == null && ListUtils.isEmpty(hbEntries)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (!ListUtils.isEmpty(hbEntries)) {
                // entry grid replaces the weekly report card
                gridView.setVisibility(VISIBLE);
                contentLayout.setVisibility(GONE);
                // One column per entry puts every tile on a single row; for example, four entries
                // give four columns.
                gridView.setNumColumns(hbEntries.size());
                HbEntryAdapter adapter = new HbEntryAdapter(getContext(), hbEntries);

                gridView.setAdapter(adapter);
            } else {

                gridView.setVisibility(GONE);
                contentLayout.setVisibility(VISIBLE);

                titleView.setText(data.title);
                // jumpDesc may carry HTML markup, which is rendered as styled text rather than
                // shown raw.
                subtitleView.setText(Html.fromHtml(data.jumpDesc));
                // The dot follows the "has_read_week" flag stored under this report's id and is
                // recomputed on each setData call, so a report with a new id starts out unread.
                if (SharedPrefUtils.getBoolean("has_read_week", data.id, false)) {
                    unreadIcon.setVisibility(View.GONE);
                } else {
                    unreadIcon.setVisibility(View.VISIBLE);
                }
                // The whole view becomes clickable only when the report has a link. A click logs
                // the event, marks this report id as read for later bindings and opens the link
                // through the navigator.
                if (!TextUtils.isEmpty(data.jumpUrl)) {
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_nd9cmfmt_mc", "cinemaid", cinemaId);
                            SharedPrefUtils.putBoolean("has_read_week", data.id, true);
                            navigator.openLink(context, data.jumpUrl);
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds one tile per entry and reads cinemaId, presenter, navigator, eventPoster and
     * fragmentManager from the enclosing view, which setData stores before creating this adapter.
     */
    public class HbEntryAdapter extends BaseListAdapter<CinemaBusinessData.HBEntry> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HbEntryAdapter(Context context, List<CinemaBusinessData.HBEntry> data) {
            super(context, data);
            Object[] args = {CinemaBusinessDataView.this, context, data};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2321783)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2321783);
            }
        }

        /**
         * The badge background comes from subscript.valueStatus: 0 and 3 share one drawable, 1 and
         * 2 each have their own, and any other value leaves the inflated background. The text is
         * replaced only when the subscript title is non-empty. Callers pass only entries whose
         * subscript is non-null.
         */
        public final void applySubscriptStyle(CinemaBusinessData.HBEntry hb, TextView subscriptView) {
            Object[] args = {hb, subscriptView};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7347898)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7347898);
                return;
            }
            switch (hb.subscript.valueStatus) {
                case 0:
                    subscriptView.setBackgroundResource(R.drawable.rz);
                    break;
                case 1:
                    subscriptView.setBackgroundResource(R.drawable.sc);
                    break;
                case 2:
                    subscriptView.setBackgroundResource(R.drawable.s0);
                    break;
                case 3:
                    subscriptView.setBackgroundResource(R.drawable.rz);
                    break;
            }
            if (!TextUtils.isEmpty(hb.subscript.title)) {
                subscriptView.setText(hb.subscript.title);
            }
            subscriptView.setVisibility(VISIBLE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object[] args = {new Integer(position), convertView, parent};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15375875)) {
                return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15375875);
            }
            CinemaBusinessData.HBEntry entry = items.get(position);
            // Each call inflates a fresh tile, so every binding starts from the layout's defaults.
            final View itemView = inflater.inflate(R.layout.hf, parent, false);
            RoundImageView iconView = itemView.findViewById(R.id.aeb);
            TextView subscriptView = itemView.findViewById(R.id.af4);
            TextView titleView = itemView.findViewById(R.id.bz7);
            titleView.setText(entry.title);

            // On small screens the icon shrinks to 34dp square, the title to 12.5sp, and the badge
            // moves to 20dp left and 24dp bottom margins; the layout params are edited in place.
            if (DensityUtils.isSmallScreen(itemView.getContext())) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
                lp.width = DensityUtils.dp2px(34.0f);
                lp.height = DensityUtils.dp2px(34.0f);

                titleView.setTextSize(12.5f);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) subscriptView.getLayoutParams();
                params.leftMargin = DensityUtils.dp2px(20.0f);
                params.bottomMargin = DensityUtils.dp2px(24.0f);
            }

            // A click first clears the badge. For subscriptButton entries with cancelRule 1, it
            // saves the current subscriptId so later bindings keep the badge hidden. Entries
            // without subscriptButton just hide it, and subscriptButton entries with any other
            // cancelRule keep showing it. The click is then logged with the entry id.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entry.subscriptButton) {
                        // remember the dismissed subscript so it stays hidden
                        if (entry.subscript != null && entry.subscript.cancelRule == 1) {
                            SharedPrefUtils.putString("data_set", "hb_entry_key" + entry.id, entry.subscript.subscriptId);
                            subscriptView.setVisibility(GONE);
                        }

                    } else {
                        subscriptView.setVisibility(GONE);
                    }
                    {
                        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_4bbe215q_mc", "cinemaid", cinemaId, "type", entry.id);
                        // Red-packet entries go to the presenter only when an activity was
                        // supplied; with a null fragmentManager they fall through to the link
                        // handling below.
                        if (fragmentManager != null && ("redPacketDirect".equals(entry.id) || "redPacketBuyReturn".equals(entry.id))) {
                            presenter.checkRedPacketStatus(cinemaId, entry.jumpUrl, fragmentManager);
                        } else {
                            if ("cinemaPk".equals(entry.id)) {
                                // The "cinemaPk" entry also posts a FlagTriple on the event bus
                                // and still opens its link if it has one.
                                eventPoster.post(new FlagTriple(false, false, true));
                            }
                            if (!TextUtils.isEmpty(entry.jumpUrl)) {
                                // http and https links open through the navigator. Any other
                                // scheme is sent as an ACTION_VIEW intent, and if no activity
                                // handles it the click does nothing further.
                                if (entry.jumpUrl.startsWith("http:") || entry.jumpUrl.startsWith("https:")) {
                                    navigator.openLink(CinemaBusinessDataView.this.getContext(), entry.jumpUrl);
                                } else {
                                    try {
                                        CinemaBusinessDataView.this.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(entry.jumpUrl)));
                                    } catch (ActivityNotFoundException e) {
                                        // no app handles this link
                                    }
                                }
                            }
                        }
                    }
                }
            });

            iconView.setImageUrl(entry.icon).loadImage();
            // The loaded icon is shown without the layout's default padding or background.
            iconView.setPadding(0, 0, 0, 0);
            iconView.setBackgroundResource(0);

            // The badge is hidden without subscriptButton or without a subscript. With cancelRule
            // 1 it is hidden only while the id stored for this entry equals the current
            // subscriptId: a stored "s1" hides a badge "s1", but a new badge "s2" shows again.
            // Other cancelRule values always show it.
            if (entry.subscriptButton && entry.subscript != null) {
                if (entry.subscript.cancelRule == 1) {
                    if (SharedPrefUtils.getString("data_set", "hb_entry_key" + entry.id, "").equals(entry.subscript.subscriptId)) {
                        subscriptView.setVisibility(GONE);
                    } else {
                        applySubscriptStyle(entry, subscriptView);
                    }
                } else {
                    applySubscriptStyle(entry, subscriptView);
                }
            } else {
                subscriptView.setVisibility(GONE);
            }
            return itemView;
        }
    }
}
