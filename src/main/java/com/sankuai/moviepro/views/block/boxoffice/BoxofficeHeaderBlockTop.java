/*
 * Builds a fixed-height shortcut panel whose grid of icon tiles opens other screens or links when
 * tapped. The constructor inflates the layout and wires a BoxAdapter into the grid. setData then
 * fills it, either with ten built-in entries or with a caller-supplied list that replaces them,
 * and records per-item timing flags in shared preferences. BoxAdapter draws each tile and handles
 * taps, which go through the KnbNavigator and ActivityRouter given to setJumpHelpers. Those
 * helpers are dereferenced only on click, so they must be set before the user can tap a tile.
 * Click state (seen animations, dismissed badges) is persisted under item-id keys so that later
 * getView calls render the tile differently.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.BaseListAdapter;
import com.sankuai.moviepro.common.views.NoScrollGridView;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.cinemabox.MovieHeaderBoxText;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.views.movieboard.MovieBoardActivity;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.views.activities.boxoffice.GlobalBoxV2Activity;
import com.sankuai.moviepro.views.activities.boxoffice.PredictDailyActivity;
import com.sankuai.moviepro.views.activities.cinema.CinemaActivity;
import com.sankuai.moviepro.views.activities.movie.MovieShowActivity;
import com.sankuai.moviepro.views.activities.movieboard.MovieCanlenderAnalysisActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class BoxofficeHeaderBlockTop extends FrameLayout {
    /**
     * Hot-patch hook read by every PatchProxy.isSupport check in this class; when a patch is
     * registered for a method, its body is replaced by the dispatched patch and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public KnbNavigator knbJumpHelper;
    public BoxAdapter adapter;
    public NoScrollGridView gridView;
    public View contentView;
    public ActivityRouter navigationHelper;
    public List<MovieHeaderBoxText> headerTexts;
    /**
     * Maps each built-in entry's name to its drawable id; rebuilt on every loadHeaderTexts call,
     * and setData leaves it holding the built-in entries even when a supplied list replaces
     * headerTexts.
     */
    public ArrayMap<String, Integer> drawableIds;
    /**
     * Used as-is as the "already initialised" preference key, and as a prefix joined with an item
     * id to store that item's first-seen timestamp.
     */
    public String timeKeyPrefix;
    public String iconKeyPrefix;

    public BoxofficeHeaderBlockTop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When a patch handles construction the fields below stay null, so the rest of the class
        // relies on this normal path having run.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6341090)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6341090);
            return;
        }
        // Collections and key prefixes are assigned before initView so they exist before any
        // setData call.
        this.headerTexts = new ArrayList<>();
        this.drawableIds = new ArrayMap();
        this.iconKeyPrefix = "movie_box_header_key_";
        this.timeKeyPrefix = "movie_box_header_timekey_";
        initView();
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3694406)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3694406);
            return;
        }
        // Both lookups run on the inflated tree; initView reads contentView and gridView right
        // after this, so the layout must contain these ids.
        contentView = view.findViewById(R.id.cbz);
        gridView = view.findViewById(R.id.a76);
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 864337)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 864337);
            return;
        }
        // Passing this as root attaches the inflated layout as a child of the block, and the
        // returned view is that same root.
        View view = inflate(getContext(), R.layout.yd, this);
        bindViews(view);
        // Forces full width and a fixed 130dp height regardless of XML attributes; the grid has to
        // fit in this space.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(130F)));
        MovieDetailUtils.setGradientBackground(contentView,
                getResources().getColor(R.color.je),
                getResources().getColor(R.color.kw),
                null);
        // The adapter is created with no items; nothing shows until setData hands it a list.
        adapter = new BoxAdapter(getContext());
        gridView.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.kw), DensityUtils.dp2px(15F)));
        gridView.setAdapter(adapter);
    }

    public final void loadHeaderTexts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7508511)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7508511);
            return;
        }

        // Clearing first makes repeated calls idempotent; without it, each setData would append
        // another ten default entries.
        headerTexts.clear();
        drawableIds.clear();

        headerTexts.add(new MovieHeaderBoxText("排片上座", "Sessions", R.drawable.agf, MovieShowActivity.class));
        headerTexts.add(new MovieHeaderBoxText("影院院线", "Theatres", R.drawable.ag4, CinemaActivity.class));
        headerTexts.add(new MovieHeaderBoxText("票房预测", "BO FCST", R.drawable.ag2, PredictDailyActivity.class));
        headerTexts.add(new MovieHeaderBoxText("全球票房", "Worldwide", R.drawable.a1m, GlobalBoxV2Activity.class));
        headerTexts.add(new MovieHeaderBoxText("档期日历", "Calendar", R.drawable.ag5, MovieCanlenderAnalysisActivity.class));
        headerTexts.add(new MovieHeaderBoxText("票房榜", "Records", R.drawable.ag3, MovieBoardActivity.class));
        headerTexts.add(new MovieHeaderBoxText("宣发榜", "PAD Chart", R.drawable.agc, "boxapp://www.app.example/mrn?mrn_biz=movie&mrn_entry=moviechannel-publicitylist&mrn_component=moviechannel-publicitylist&ranklistTab=3&defaultSchedule=0&defaultType=1"));
        headerTexts.add(new MovieHeaderBoxText("票房地图", "BO Map", R.drawable.ag1, "boxapp://www.app.example/web?url=https://stats.app.example/i/daily/map/movie&mypNewWeb=1&notitlebar=1&future=2&directScheme=1&navIconType=1&showVerticalScrollIndicator=0"));
        headerTexts.add(new MovieHeaderBoxText("资料库", "DB", R.drawable.ag7, "boxapp://www.app.example/boxOffice/infoRank?type=1"));
        headerTexts.add(new MovieHeaderBoxText("全网组讯", "ANNCMNT", R.drawable.afz, "boxapp://www.app.example/web?url=https://stats.app.example/i/star-connect/list&notitlebar=1&future=2&directScheme=1&showCenterLoading=1"));
        // Keys by display name, so two entries with the same name keep only the last drawable id.
        for (MovieHeaderBoxText text : headerTexts) {
            drawableIds.put(text.name, text.drawableId);
        }
    }

    /**
     * Always rebuilds the defaults first, then replaces them when data is non-empty; for null or
     * empty data the ten defaults are shown in five columns, which makes two rows.
     */
    public void setData(List<MovieHeaderBoxText> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 11227772)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 11227772);
            return;
        }

        loadHeaderTexts();

        if (data != null && data.size() > 0) {
            int size = data.size();
            // Columns = ceil(size/2), so the items fill two rows: 9 items gives 9/2+1 = 5 columns,
            // and 8 items gives 4.
            int column = size % 2 == 0 ? size / 2 : size / 2 + 1;
            gridView.setNumColumns(column);
            headerTexts.clear();
            headerTexts.addAll(data);
            // The first call ever (flag absent) only stamps the current time for each newButton
            // item; every later call takes the else branch instead.
            if (!SharedPrefUtils.getBoolean("data_set", timeKeyPrefix, false)) {
                SharedPrefUtils.putBoolean("data_set", timeKeyPrefix, true);
                for (MovieHeaderBoxText item : data) {
                    if (item.newButton) {
                        SharedPrefUtils.putLong("data_set", timeKeyPrefix + item.id, System.currentTimeMillis());
                    }
                }
            } else {
                for (MovieHeaderBoxText item : data) {
                    if (item.newButton) {
                        // An item that was not marked newButton on the first run has no stored
                        // time and reads 0 here, so its elapsed-time check passes immediately.
                        long checkData = SharedPrefUtils.getLong("data_set", timeKeyPrefix + item.id, 0);
                        // Sets the per-item icon flag once more than 432000000 ms (five days) have
                        // passed since the stored timestamp; once the flag is true the check is
                        // skipped and it is never cleared here.
                        if (!SharedPrefUtils.getBoolean("data_set", iconKeyPrefix + item.id, false)
                                && System.currentTimeMillis() - checkData > 432000000) {
                            SharedPrefUtils.putBoolean("data_set", iconKeyPrefix + item.id, true);
                        }
                    }
                }
            }
            // The adapter receives the same list instance that headerTexts holds, so later changes
            // to headerTexts also change the adapter's backing list.
            adapter.setItems(headerTexts);
        } else {
            // Five columns matches the ten built-in entries laid out as two rows.
            gridView.setNumColumns(5);
            adapter.setItems(headerTexts);
        }
    }

    /**
     * Both helpers are only used inside tile click handlers, so this must be called before taps
     * arrive or those handlers dereference null.
     */
    public void setJumpHelpers(KnbNavigator knbJumpHelper, ActivityRouter navigationHelper) {
        this.navigationHelper = navigationHelper;
        this.knbJumpHelper = knbJumpHelper;
    }

    /**
     * View holder cached in each tile's tag so that recycled tiles skip the findViewById lookups.
     */
    public class ItemHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundImageView subscriptImage;
        public RoundImageView iconImage;
        public TextView titleText;

        public ItemHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{BoxofficeHeaderBlockTop.this, view}, this, changeQuickRedirect, 826359)) {
                PatchProxy.accessDispatch(new Object[]{BoxofficeHeaderBlockTop.this, view}, this, changeQuickRedirect, 826359);
                return;
            }
            iconImage = (RoundImageView) view.findViewById(R.id.aeb);
            subscriptImage = (RoundImageView) view.findViewById(R.id.af4);
            titleText = (TextView) view.findViewById(R.id.bz7);
        }
    }

    /**
     * Grid adapter that binds a MovieHeaderBoxText to a tile: icon (animated or static), localised
     * title, optional corner badge, and a click handler chosen by the item's flags.
     */
    public class BoxAdapter extends BaseListAdapter<MovieHeaderBoxText> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BoxAdapter(Context c) {
            super(c);
            if (PatchProxy.isSupport(new Object[]{BoxofficeHeaderBlockTop.this, c}, this, changeQuickRedirect, 10679072)) {
                PatchProxy.accessDispatch(new Object[]{BoxofficeHeaderBlockTop.this, c}, this, changeQuickRedirect, 10679072);
            }
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, 1804527)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, 1804527);
            }
            // items is the list last passed to setItems, which is headerTexts from setData.
            final MovieHeaderBoxText item = this.items.get(position);
            final ItemHolder holder;
            // Recycled views already carry a holder and the tablet sizing, so that work happens
            // only when a new tile is inflated.
            if (view == null) {
                view = this.inflater.inflate(R.layout.gb, parent, false);
                // On tablets the icon is enlarged to 34dp, the title set to 12.5sp, and the
                // badge's margins moved to match the larger icon.
                if (DensityUtils.isTablet(view.getContext())) {
                    //设置宽高
                    ConstraintLayout.LayoutParams iconImageLayoutParams = (ConstraintLayout.LayoutParams) view.findViewById(R.id.aeb).getLayoutParams();
                    iconImageLayoutParams.height = DensityUtils.dp2px(34f);
                    iconImageLayoutParams.width = DensityUtils.dp2px(34f);
                    ((TextView) view.findViewById(R.id.bz7)).setTextSize(12.5f);
                    //小标签角标margin
                    ConstraintLayout.LayoutParams subTitleParams = (ConstraintLayout.LayoutParams) view.findViewById(R.id.af4)
                            .getLayoutParams();
                    subTitleParams.leftMargin = DensityUtils.dp2px(20);
                    subTitleParams.bottomMargin = DensityUtils.dp2px(24);
                }
                holder = new ItemHolder(view);
                view.setTag(holder);
            } else {
                holder = (ItemHolder) view.getTag();
            }
            // A new listener is installed on every bind because a recycled tile may now show a
            // different item, and the closure captures this item and holder.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving the current gif id makes later binds match vajraGifId and show the
                    // static image, so the animation plays until the first tap; a new gif id from
                    // the server shows it again.
                    if (item.changeRule == 1 && item.vajraIsGif == 1) {
                        SharedPrefUtils.putInt("data_set", "icon_gif_key_" + item.id, item.vajraGifId);
                        holder.iconImage.setImageUrl(item.vajraImgUrl).loadImage();
                    }

                    // Only badges with cancelRule 1 are dismissed by a tap; storing the badge id
                    // keeps it hidden on later binds until the server sends a different
                    // subscriptId.
                    if (item.subscriptButton && item.subscript != null && item.subscript.cancelRule == 1) {
                        SharedPrefUtils.putInt("data_set", "sub_icon_gif_key_" + item.id, item.subscript.subscriptId);
                        holder.subscriptImage.setVisibility(GONE);
                    }
                    EventTracker.trackClick("c_fyauv9b", "b_QvQIA", "name", item.name);
                    // Default entries open schemeUrl when it is set, and otherwise jumpClass;
                    // non-default entries only use schemeUrl, so one without a URL does nothing on
                    // tap.
                    if (item.isDefault) {
                        if (!TextUtils.isEmpty(item.schemeUrl)) {
                            // Web URLs go through the KnbNavigator; any other scheme is handed to
                            // the system as an ACTION_VIEW intent, which throws if no activity
                            // handles it.
                            if (item.schemeUrl.startsWith("http:") || item.schemeUrl.startsWith("https:")) {
                                knbJumpHelper.openLink(BoxofficeHeaderBlockTop.this.getContext(), item.schemeUrl);
                            } else {
                                BoxofficeHeaderBlockTop.this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.schemeUrl)));
                            }
                        } else {
                            // The calendar screen is opened through its own router method with
                            // argument 0 rather than the generic openActivity.
                            if (item.jumpClass == MovieCanlenderAnalysisActivity.class) {
                                navigationHelper.openMovieCalendarAnalysis(BoxofficeHeaderBlockTop.this.getContext(), 0);
                            } else {
                                navigationHelper.openActivity(BoxofficeHeaderBlockTop.this.getContext(), item.jumpClass);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.schemeUrl)) {
                            if (item.schemeUrl.startsWith("http:") || item.schemeUrl.startsWith("https:")) {
                                knbJumpHelper.openLink(BoxofficeHeaderBlockTop.this.getContext(), item.schemeUrl);
                            } else {
                                BoxofficeHeaderBlockTop.this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.schemeUrl)));
                            }
                        }
                    }
                }
            });

            // Animated icons: with changeRule 1 the gif shows until its id is stored by a tap
            // (stored -1 by default never equals a real id); any other changeRule always shows the
            // gif.
            if (item.vajraIsGif == 1) {
                if (item.changeRule == 1) {
                    if (SharedPrefUtils.getInt("data_set", "icon_gif_key_" + item.id, -1) != item.vajraGifId) {
                        holder.iconImage.setImageUrl(item.vajraGifUrl).loadImage();
                    } else {
                        holder.iconImage.setImageUrl(item.vajraImgUrl).loadImage();
                    }
                } else {
                    holder.iconImage.setImageUrl(item.vajraGifUrl).loadImage();
                }
            } else {
                // Static items prefer the remote image and fall back to the bundled drawable,
                // which only the built-in entries set.
                if (!TextUtils.isEmpty(item.vajraImgUrl)) {
                    holder.iconImage.setImageUrl(item.vajraImgUrl).loadImage();
                } else {
                    holder.iconImage.setImageResource(item.drawableId);
                }
            }
            // Padding and background are reset on every bind so a recycled tile carries no
            // leftover styling.
            holder.iconImage.setPadding(0, 0, 0, 0);
            holder.iconImage.setBackgroundResource(0);

            // Exact match on "en" picks the English label; every other language uses name.
            if ("en".equals(AppConfig.language)) {
                holder.titleText.setText(item.enName);
            } else {
                holder.titleText.setText(item.name);
            }

            // Badge rules: 1 shows the gif until tapped, 2 always shows it, and any other value
            // leaves the visibility the recycled view already had.
            if (item.subscriptButton && item.subscript != null) {
                if (item.subscript.cancelRule == 1) {
                    if (SharedPrefUtils.getInt("data_set", "sub_icon_gif_key_" + item.id, -1) != item.subscript.subscriptId) {
                        holder.subscriptImage.setImageUrl(item.subscript.imgGifUrl).loadImage();
                        holder.subscriptImage.setVisibility(VISIBLE);
                    } else {
                        holder.subscriptImage.setVisibility(GONE);
                    }
                } else if (item.subscript.cancelRule == 2) {
                    holder.subscriptImage.setImageUrl(item.subscript.imgGifUrl).loadImage();
                    holder.subscriptImage.setVisibility(VISIBLE);
                }
            } else {
                // Must be hidden explicitly, since a recycled tile may have shown a badge for a
                // previous item.
                holder.subscriptImage.setVisibility(GONE);
            }
            return view;
        }
    }
}
