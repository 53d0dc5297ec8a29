/*
 * Builds a movie detail entry strip from a MovieDetailEntry: platform entries become inflated card
 * views added directly to this horizontal layout, and city box-office entries become beans handed
 * to a NoScrollGridView through MovieDetailEntryAdapter. bindEntries converts both source groups
 * into MovieDetailEntryBean objects, and each card keeps its bean as its view tag. Card clicks and
 * grid item clicks both pass through dispatchEntryClick to handleEntryClick, which reads the tag,
 * logs the click and opens the bean's URL with the movie id filled in, asking for login first on
 * platform entries. The movieId and navigator fields are set by bindEntries before it creates any
 * view that can be clicked. Each method except getCityBoxAndShadowView and dispatchEntryClick
 * first asks PatchProxy.isSupport about its id and, when that returns true, hands the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.NoScrollGridView;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MovieDetailEntryBean;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MovieDetailEntry;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.modules.knb.UrlHelper;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressFBWarnings({"SIC_INNER_SHOULD_BE_STATIC"})
public class MovieDetailEntryBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Null until a binding with at least one box entry creates it; each such binding replaces it
    // with a new grid.
    public NoScrollGridView gridView;
    // Set by bindEntries and filled into every link that handleEntryClick opens.
    public long movieId;
    public KnbNavigator navigator;

    public MovieDetailEntryBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, 1334637)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, 1334637);
        } else {
            initView();
        }
    }

    // Views whose tag is missing or is not a MovieDetailEntryBean are ignored, so nothing is
    // logged or opened for them.
    public final void handleEntryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9600182)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9600182);
        } else if (view.getTag() != null && (view.getTag() instanceof MovieDetailEntryBean)) {
            MovieDetailEntryBean movieDetailEntryBean = (MovieDetailEntryBean) view.getTag();
            // The click is logged before any branch, so it is recorded even when the user is sent
            // to the login screen instead.
            EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", movieDetailEntryBean.bid, "movie_id", this.movieId);
            String url = UrlHelper.processUrl(movieDetailEntryBean.jumpUrl);
            if (movieDetailEntryBean.drarevelPlat) {
                // platform entries require a logged-in account
                if (!MovieProApplication.instance.accountService.isLogin()) {
                    // After the login screen is started, the method returns without opening the
                    // link.
                    Intent createLoginIntent = MovieProApplication.instance.createLoginIntent(getContext());
                    createLoginIntent.putExtra("backForBroadcast", true);
                    createLoginIntent.putExtra("from_id", "movie_detail_drarevel_plat");
                    getContext().startActivity(createLoginIntent);
                    return;
                }
                // MessageFormat fills the {0} placeholder in the processed URL; the id is passed
                // as a String so it is not formatted with digit grouping, e.g. 1234567 stays
                // "1234567" instead of "1,234,567".
                this.navigator.openLink(getContext(), MessageFormat.format(url, String.valueOf(this.movieId)));
                return;
            }
            // Type-0 entries record their newIconType as seen under the same preference key that
            // addEntryView checks, so their new badge stays hidden on later bindings.
            if (movieDetailEntryBean.type == 0) {
                SharedPrefUtils.putBoolean("display_new", movieDetailEntryBean.newIconType, true);
                view.findViewById(R.id.ay6).setVisibility(View.GONE);
            }
            // Because the type-0 step has just hidden the badge, this block never runs for type-0
            // entries; otherwise it needs a visible badge and a labelShowId of 0 or more, then
            // records that id and swaps the badge for the tag view when a tag exists.
            if (movieDetailEntryBean.showNewIcon && view.findViewById(R.id.ay6).getVisibility() == View.VISIBLE && movieDetailEntryBean.labelShowId > -1) {
                SharedPrefUtils.putInt("display_new", String.valueOf(movieDetailEntryBean.labelShowId), movieDetailEntryBean.labelShowId);
                view.findViewById(R.id.ay6).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(movieDetailEntryBean.tag)) {
                    view.findViewById(R.id.blj).setVisibility(View.VISIBLE);
                }
            }
            this.navigator.openLink(getContext(), MessageFormat.format(url, String.valueOf(this.movieId)));
        }
    }

    // Both the card listener and the grid item listener call this static bridge, so every click
    // reaches handleEntryClick the same way.
    public static void dispatchEntryClick(MovieDetailEntryBlock block, View view) {
        block.handleEntryClick(view);
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16746635)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16746635);
        } else {
            // Horizontal orientation lets the weight of 1 that addEntryView gives each card divide
            // the row width among the cards.
            setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    public final void bindClickListener(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1351445)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1351445);
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieDetailEntryBlock.dispatchEntryClick(MovieDetailEntryBlock.this, view);
                }
            });
        }
    }

    // Inflates one card for the bean, fills its title, subtitle, badge and right text, styles it,
    // stores the bean as its tag, wires the click and adds it to linearLayout with the given dp
    // margins.
    public void addEntryView(LinearLayout linearLayout, MovieDetailEntryBean movieDetailEntryBean, int leftDp, int topDp, int rightDp, int bottomDp) {
        Object[] objArr = {linearLayout, movieDetailEntryBean, new Integer(leftDp), new Integer(topDp), new Integer(rightDp), new Integer(bottomDp)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9380489)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9380489);
            return;
        }
        // The card is inflated without a parent, so the explicit params below supply full width
        // and a 60dp height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yv, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(60.0f)));
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView subtitleView = (TextView) view.findViewById(R.id.c5x);
        TextView rightTextView = (TextView) view.findViewById(R.id.bxc);
        TextView newBadgeView = (TextView) view.findViewById(R.id.ay6);
        titleView.setText(movieDetailEntryBean.title);
        // The new badge shows only when the bean asks for it and its newIconType has not yet been
        // recorded as seen by handleEntryClick.
        if (movieDetailEntryBean.showNewIcon && !SharedPrefUtils.getBoolean("display_new", movieDetailEntryBean.newIconType, false)) {
            newBadgeView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(movieDetailEntryBean.subTitle)) {
            // <red> spans are turned into font colour tags so that Html.fromHtml renders them in
            // #eb0029; an empty subtitle clears the text instead.
            subtitleView.setText(Html.fromHtml(movieDetailEntryBean.subTitle.replaceAll("<red>", "<font color='#eb0029'>").replaceAll("</red>", "</font>")));
        } else {
            subtitleView.setText("");
        }
        if (TextUtils.isEmpty(movieDetailEntryBean.rightText)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(movieDetailEntryBean.rightText);
            if (!TextUtils.isEmpty(movieDetailEntryBean.rightTextColor)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so rightTextColor has to be a colour string such as "#FF0000".
                rightTextView.setTextColor(Color.parseColor(movieDetailEntryBean.rightTextColor));
            }
        }
        // The outline shadow colour setters exist only from API 28, so Android P and later get a
        // rounded white background with elevation and tinted shadows, while older versions fall
        // back to a drawable resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setBackground(DrawableUtils.createSolidRoundRectDrawable(Color.parseColor("#FFFFFF"), DensityUtils.dp2px(5.0f)));
            view.setElevation(12.0f);
            view.setOutlineAmbientShadowColor(Color.parseColor("#99000000"));
            view.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
        } else {
            view.setBackground(getContext().getResources().getDrawable(R.drawable.fl));
        }
        // handleEntryClick reads this tag back to decide what the click opens.
        view.setTag(movieDetailEntryBean);
        bindClickListener(view);
        linearLayout.addView(view);
        // addView converts the plain ViewGroup.LayoutParams into LinearLayout.LayoutParams, which
        // is why this cast works only after the view has been added.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dp2px(leftDp);
        layoutParams.topMargin = DensityUtils.dp2px(topDp);
        layoutParams.rightMargin = DensityUtils.dp2px(rightDp);
        layoutParams.bottomMargin = DensityUtils.dp2px(bottomDp);
        layoutParams.weight = 1.0f;
        view.setLayoutParams(layoutParams);
    }

    // Only lists of exactly one or two entries produce cards; any other size, such as zero or
    // three, adds nothing. With two cards the inner margins are 5dp each, giving a 10dp gap
    // between them and 15dp at the outer edges.
    public final void addEntryViews(LinearLayout linearLayout, List<MovieDetailEntryBean> entries, int bottomDp) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, entries, new Integer(bottomDp)}, this, changeQuickRedirect, 1530258)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, entries, new Integer(bottomDp)}, this, changeQuickRedirect, 1530258);
        } else if (entries.size() == 1) {
            addEntryView(linearLayout, entries.get(0), 15, 15, 15, bottomDp);
        } else if (entries.size() == 2) {
            addEntryView(linearLayout, entries.get(0), 15, 15, 5, bottomDp);
            addEntryView(linearLayout, entries.get(1), 5, 15, 15, bottomDp);
        }
    }

    // Returns null until a binding that has box entries has created the grid.
    public View getCityBoxAndShadowView() {
        return this.gridView;
    }

    public void bindEntries(MovieDetailEntry movieDetailEntry, long movieId, final KnbNavigator knbNavigator) {
        if (PatchProxy.isSupport(new Object[]{movieDetailEntry, new Long(movieId), knbNavigator}, this, changeQuickRedirect, 2228656)) {
            PatchProxy.accessDispatch(new Object[]{movieDetailEntry, new Long(movieId), knbNavigator}, this, changeQuickRedirect, 2228656);
        } else if (movieDetailEntry != null && (!ListUtils.isEmpty(movieDetailEntry.boxInfoGroup) || !ListUtils.isEmpty(movieDetailEntry.platGroup))) {
            this.navigator = knbNavigator;
            ArrayList<MovieDetailEntryBean> platEntries = new ArrayList<>();
            ArrayList<MovieDetailEntryBean> boxEntries = new ArrayList<>();
            // Existing children are removed so that repeated bindings do not stack cards.
            removeAllViews();
            this.movieId = movieId;
            int i = 0;
            if (!ListUtils.isEmpty(movieDetailEntry.platGroup)) {
                // Visibility follows only the platform group: with no platform entries the whole
                // block is GONE even when box entries exist.
                setVisibility(View.VISIBLE);
                int platCount = movieDetailEntry.platGroup.size();
                while (i < platCount) {
                    MovieDetailEntryBean movieDetailEntryBean = new MovieDetailEntryBean();
                    MovieDetailEntry.MovieDetailEntryTicket movieDetailEntryTicket = movieDetailEntry.platGroup.get(i);
                    movieDetailEntryBean.title = movieDetailEntryTicket.labelTitle;
                    movieDetailEntryBean.subTitle = movieDetailEntryTicket.labelInfo;
                    movieDetailEntryBean.bid = movieDetailEntryTicket.bid;
                    movieDetailEntryBean.jumpUrl = movieDetailEntryTicket.detailUrl;
                    movieDetailEntryBean.newIconType = movieDetailEntryTicket.newIconType;
                    movieDetailEntryBean.showNewIcon = movieDetailEntryTicket.showNewIcon;
                    movieDetailEntryBean.type = movieDetailEntryTicket.labelType;
                    // drarevelPlat is copied only when true, so otherwise the bean keeps its
                    // default.
                    if (movieDetailEntryTicket.drarevelPlat) {
                        movieDetailEntryBean.drarevelPlat = movieDetailEntryTicket.drarevelPlat;
                    }
                    platEntries.add(movieDetailEntryBean);
                    i++;
                }
            } else {
                setVisibility(View.GONE);
            }
            if (!ListUtils.isEmpty(movieDetailEntry.boxInfoGroup)) {
                i = 0;
                int boxCount = movieDetailEntry.boxInfoGroup.size();
                while (i < boxCount) {
                    MovieDetailEntry.MovieDetailEntryCityBox movieDetailEntryCityBox = movieDetailEntry.boxInfoGroup.get(i);
                    MovieDetailEntryBean cityBoxBean = new MovieDetailEntryBean();
                    cityBoxBean.title = movieDetailEntryCityBox.labelTitle;
                    // When both labelTopInfo and commonName are set they are joined with a space,
                    // e.g. "A" and "B" give "A B"; otherwise labelTopInfo alone is used if set,
                    // else commonName, which may itself be empty or null.
                    if (!TextUtils.isEmpty(movieDetailEntryCityBox.labelTopInfo)) {
                        if (!TextUtils.isEmpty(movieDetailEntryCityBox.commonName)) {
                            cityBoxBean.subTitle = movieDetailEntryCityBox.labelTopInfo + " " + movieDetailEntryCityBox.commonName;
                        } else {
                            cityBoxBean.subTitle = movieDetailEntryCityBox.labelTopInfo;
                        }
                    } else {
                        cityBoxBean.subTitle = movieDetailEntryCityBox.commonName;
                    }
                    cityBoxBean.bid = movieDetailEntryCityBox.bid;
                    cityBoxBean.jumpUrl = movieDetailEntryCityBox.detailUrl;
                    cityBoxBean.rightText = movieDetailEntryCityBox.sumBoxInfo;
                    cityBoxBean.rightTextColor = movieDetailEntryCityBox.color;
                    cityBoxBean.tag = movieDetailEntryCityBox.tagInfo;
                    cityBoxBean.showNewIcon = movieDetailEntryCityBox.showNewIcon;
                    cityBoxBean.labelShowId = movieDetailEntryCityBox.labelShowId;
                    boxEntries.add(cityBoxBean);
                    i++;
                }
            }
            if (platEntries.size() > 0) {
                // Platform cards get a 27dp bottom margin, and their side margins come from
                // addEntryViews.
                addEntryViews(this, platEntries, 27);
            }
            int boxEntryCount = boxEntries.size();
            if (boxEntryCount > 0) {
                this.gridView = new NoScrollGridView(getContext());
                // One box entry gets a single column; two or more entries share two columns.
                if (boxEntryCount < 2) {
                    this.gridView.setNumColumns(1);
                } else {
                    this.gridView.setNumColumns(2);
                }
                this.gridView.setFastScrollAlwaysVisible(false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = DensityUtils.dp2px(10.0f);
                layoutParams.topMargin = DensityUtils.dp2px(8.0f);
                layoutParams.rightMargin = DensityUtils.dp2px(10.0f);
                layoutParams.bottomMargin = DensityUtils.dp2px(25.0f);
                this.gridView.setLayoutParams(layoutParams);
                // The adapter receives the box bean list; item clicks pass the clicked item view
                // to handleEntryClick, which acts only when that view's tag is a
                // MovieDetailEntryBean.
                this.gridView.setAdapter(new MovieDetailEntryAdapter(getContext(), boxEntries));
                this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MovieDetailEntryBlock.dispatchEntryClick(MovieDetailEntryBlock.this, view);
                    }
                });
            }
        }
    }
}
