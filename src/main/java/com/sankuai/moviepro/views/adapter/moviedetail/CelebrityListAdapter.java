/*
 * Binds a list of CelebrityBasicInfo records into RecyclerView rows, each showing an avatar, a
 * name, a description, an optional auth icon, an optional gradient tag and an optional small movie
 * avatar. The constructor stores the list, the source type, the movie id and the presenter, and
 * onBindViewHolder reads each record by position and wires two click paths. A tap on the row logs
 * an event chosen by sourceType and then opens MovieActorDetailActivity for the record's id. A tap
 * on the movie avatar goes through onCelebrityClick, which logs an event and asks whichever of
 * three presenter types was supplied to load details. Every method begins with a patch hook that
 * can replace its body.
 */
package com.sankuai.moviepro.views.adapter.moviedetail;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.company.Tag;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CelebrityBasicInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorDetailPresenter;
import com.sankuai.moviepro.mvp.presenters.movie.MovieDetailPresenter;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.WbDetailPresenter;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class CelebrityListAdapter extends RecyclerView.Adapter<CelebrityListAdapter.CelebrityViewHolder> {
    /**
     * Shared patch handle that each method's hook checks before it runs the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied. getItemCount treats a null or empty list as zero rows, while
     * onBindViewHolder and onCelebrityClick index into it directly.
     */
    public List<CelebrityBasicInfo> celebrities;
    public Context context;
    /**
     * Chooses which click event a row tap logs: 1 and 3 each have their own event, and any other
     * value uses the default one. It never changes where the tap navigates.
     */
    public int sourceType;
    /**
     * Sent with the click events and passed as the first argument to every presenter load in
     * onCelebrityClick.
     */
    public long movieId;
    /**
     * Only its runtime type matters: onCelebrityClick casts it to one of three presenters. A null
     * presenter makes a movie-avatar tap do nothing, and an unmatched type only logs the event.
     */
    public BasePresenter presenter;
    /**
     * Looked up once from context and used only for the auth icon; the two RoundImageViews load
     * their own images.
     */
    public ImageLoader imageLoader;

    public CelebrityListAdapter(List<CelebrityBasicInfo> celebrityBasicInfos, Context context, int type, long movieId, BasePresenter presenter) {
        Object[] objArr = {celebrityBasicInfos, context, Integer.valueOf(type), new Long(movieId), presenter};
        ChangeQuickRedirect changeQuickRedirect = CelebrityListAdapter.changeQuickRedirect;
        // If a patch is registered for this constructor, it runs instead and none of the fields
        // below are assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9487685)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9487685);
            return;
        }
        this.celebrities = celebrityBasicInfos;
        this.context = context;
        this.sourceType = type;
        this.movieId = movieId;
        this.presenter = presenter;
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
    }

    /**
     * Handles a tap on the movie avatar of the row at index, reading the list at click time rather
     * than at bind time, so index must still be valid when the tap arrives. When a presenter
     * exists, it logs a click with the celebrity id and movieId, then calls the load method that
     * matches the presenter's class with movieId and the celebrity id.
     */
    private void onCelebrityClick(int index, View v) {
        Object[] objArr = {new Integer(index), v};
        ChangeQuickRedirect changeQuickRedirect = CelebrityListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7950140)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7950140);
        } else if (presenter != null) {
            ArrayMap<String, Object> action = new ArrayMap<>();
            action.put("celebrity_id", celebrities.get(index).id);
            action.put("movie_id", Long.valueOf(this.movieId));
            EventTracker.writeClick("c_moviepro_x4p4flhs", "b_moviepro_mrwv0wj2_mc", action);
            BasePresenter basePresenter = presenter;
            // The types are checked in order and the first match wins; a type that matches none
            // leaves only the logged event.
            if (basePresenter instanceof MovieDetailPresenter) {
                ((MovieDetailPresenter) basePresenter).loadActorInfo(movieId, celebrities.get(index).id);
            } else if (basePresenter instanceof WbDetailPresenter) {
                ((WbDetailPresenter) basePresenter).loadRoleDetail(movieId, celebrities.get(index).id);
            } else if (basePresenter instanceof ActorDetailPresenter) {
                ((ActorDetailPresenter) basePresenter).loadRoleDetail(movieId, celebrities.get(index).id);
            }
        }
    }

    @Override
    @NonNull
    public CelebrityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = CelebrityListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8974140)) {
            return (CelebrityViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8974140);
        }
        // Inflated with attachToRoot set to false so that RecyclerView attaches the row itself;
        // all rows share one view type.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq, parent, false);
        return new CelebrityViewHolder(itemView);
    }

    /**
     * Resets every view of a possibly recycled holder for the record at pos, so each optional part
     * has both a show branch and a hide branch. Without the hide branches, a reused row would keep
     * the previous record's movie avatar, auth icon or tag.
     */
    @Override
    public void onBindViewHolder(@NonNull CelebrityViewHolder holder, final int pos) {
        Object[] objArr = {holder, new Integer(pos)};
        ChangeQuickRedirect changeQuickRedirect = CelebrityListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13547141)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13547141);
            return;
        }
        String avatarUrl = celebrities.get(pos).avatar;
        String extraInfo = celebrities.get(pos).extraInfo;
        String description = celebrities.get(pos).description;
        // Corner radii and the avatar border are applied on every bind, not once in the holder.
        holder.avatar.setRadius(5.0f);
        holder.movieAvatar.setRadius(4.0f);
        holder.avatar.setBorderRes(R.color.fw, 0.5f);
        // A null or empty avatar URL shows a local placeholder drawable instead of starting a
        // load.
        if (!TextUtils.isEmpty(avatarUrl)) {
            holder.avatar.setHasCache(true);
            holder.avatar.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(avatarUrl, ImageSizeConfig.avatarSize)).loadImage();
        } else {
            holder.avatar.setImageResource(R.drawable.kp);
        }
        // The movie avatar and its container are shown or hidden together. Only this view gets the
        // presenter-driven click; the rest of the row opens the detail page.
        if (!TextUtils.isEmpty(celebrities.get(pos).movieAvatar)) {
            holder.movieAvatar.setVisibility(View.VISIBLE);
            holder.movieContainer.setVisibility(View.VISIBLE);
            holder.movieAvatar.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(celebrities.get(pos).movieAvatar, ImageSizeConfig.movieAvatarSize)).loadImage();
            holder.movieAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CelebrityListAdapter.this.onCelebrityClick(pos, view);
                }
            });
        } else {
            holder.movieAvatar.setVisibility(View.GONE);
            holder.movieContainer.setVisibility(View.GONE);
        }
        // The id is captured at bind time, so the row listener uses the id that was bound even if
        // the list changes before the tap.
        final int roleId = celebrities.get(pos).id;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch affects only the logged event. Source type 1 and the default case
                // both log index as pos + 1 (so the first row reports 1), plus the celebrity id
                // and movieId, under different event ids. Source type 3 logs only the celebrity
                // id.
                if (CelebrityListAdapter.this.sourceType == 1) {
                    ArrayMap<String, Object> action = new ArrayMap<>();
                    action.put("index", Integer.valueOf(pos + 1));
                    action.put("celebrity_id", Integer.valueOf(roleId));
                    action.put("movie_id", Long.valueOf(CelebrityListAdapter.this.movieId));
                    EventTracker.writeClick("c_moviepro_fx01q33u", "b_moviepro_bayo5rti_mc", action);
                } else if (CelebrityListAdapter.this.sourceType == 3) {
                    EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_gnj7iffp_mc", "celebrity_id", Integer.valueOf(roleId));
                } else {
                    ArrayMap<String, Object> action = new ArrayMap<>();
                    action.put("index", Integer.valueOf(pos + 1));
                    action.put("celebrity_id", Integer.valueOf(roleId));
                    action.put("movie_id", Long.valueOf(CelebrityListAdapter.this.movieId));
                    EventTracker.writeClick("c_moviepro_x4p4flhs", "b_moviepro_v9llwdh0_mc", action);
                }
                // Navigation follows the event for every source type and uses the captured roleId.
                CelebrityListAdapter.this.context.startActivity(MovieActorDetailActivity.createIntent(CelebrityListAdapter.this.context, roleId));
            }
        });
        // When both texts are present they are joined with no separator, so extraInfo "A" and
        // description "B" give "AB". Either one alone is shown as is, and when both are empty the
        // text is set to "" so recycled text is cleared.
        if (!TextUtils.isEmpty(extraInfo)) {
            if (!TextUtils.isEmpty(description)) {
                holder.description.setText(extraInfo + description);
            } else {
                holder.description.setText(extraInfo);
            }
        } else if (!TextUtils.isEmpty(description)) {
            holder.description.setText(description);
        } else {
            holder.description.setText("");
        }
        String name = celebrities.get(pos).name;
        // A null or empty name becomes "", so a reused row never shows the previous name.
        if (TextUtils.isEmpty(name)) {
            holder.name.setText("");
        } else {
            holder.name.setText(name);
        }
        String authIcon = celebrities.get(pos).authIcon;
        if (!TextUtils.isEmpty(authIcon)) {
            // The auth icon is requested at a size of 14 by 14 through the shared loader before
            // the view is made visible.
            imageLoader.load(holder.authIcon, ImageUrlBuilder.buildDefaultImageUrl(authIcon, 14, 14), false);
            holder.authIcon.setVisibility(View.VISIBLE);
        } else {
            holder.authIcon.setVisibility(View.GONE);
        }
        final Tag tag = celebrities.get(pos).tag;
        // A tag is shown only when it exists and has non-empty text; otherwise the view is hidden.
        if (tag != null && !TextUtils.isEmpty(tag.desc)) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(tag.desc);
            // Missing gradient ends fall back to the tag's plain colour
            String bgColorMin = celebrities.get(pos).tag.bgColorMin;
            String bgColorStart = TextUtils.isEmpty(bgColorMin) ? celebrities.get(pos).tag.color : bgColorMin;
            String bgColorMax = celebrities.get(pos).tag.bgColorMax;
            String bgColorEnd = TextUtils.isEmpty(bgColorMax) ? celebrities.get(pos).tag.color : bgColorMax;
            // MovieChartUtils.parseColor converts each chosen colour string into the int colour
            // that the gradient needs.
            int startColor = MovieChartUtils.parseColor(bgColorStart);
            int endColor = MovieChartUtils.parseColor(bgColorEnd);
            setGradientBackground(holder.tagView, startColor, endColor);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new left-to-right two-stop gradient on each call and sets it as the view's
     * background, so no drawable is shared between rows. The radii array holds x/y pairs for the
     * top-left, top-right, bottom-right and bottom-left corners, so only the two bottom corners
     * are rounded, by 2dp converted to pixels.
     */
    public final void setGradientBackground(View view, int startColor, int endColor) {
        Object[] objArr = {view, new Integer(startColor), new Integer(endColor)};
        ChangeQuickRedirect changeQuickRedirect = CelebrityListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13002592)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13002592);
            return;
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gd.setColors(new int[]{startColor, endColor});
        gd.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, DensityUtils.dpToPx(2.0f), DensityUtils.dpToPx(2.0f), DensityUtils.dpToPx(2.0f), DensityUtils.dpToPx(2.0f)});
        view.setBackground(gd);
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CelebrityListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12656092)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12656092)).intValue();
        }
        // A null or empty list reports zero rows, so no bind ever indexes a missing list.
        if (ListUtils.isEmpty(celebrities)) {
            return 0;
        }
        return celebrities.size();
    }

    /**
     * An inner holder, so it holds the adapter instance, which is also passed to the patch hook;
     * each child view is looked up once per inflated row.
     */
    public class CelebrityViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundImageView avatar;
        public ImageView authIcon;
        public TextView description;
        public TextView name;
        public RoundImageView movieAvatar;
        public LinearLayout movieContainer;
        public TextView tagView;

        public CelebrityViewHolder(View itemView) {
            super(itemView);
            // The hook runs after super, so itemView is set even when a patch replaces the lookups
            // below.
            Object[] objArr = {CelebrityListAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = CelebrityViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4570624)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4570624);
                return;
            }
            this.avatar = (RoundImageView) itemView.findViewById(R.id.aqh);
            this.name = (TextView) itemView.findViewById(R.id.ax9);
            this.authIcon = (ImageView) itemView.findViewById(R.id.ch3);
            this.description = (TextView) itemView.findViewById(R.id.wu);
            this.tagView = (TextView) itemView.findViewById(R.id.bl8);
            this.movieAvatar = (RoundImageView) itemView.findViewById(R.id.bda);
            this.movieContainer = (LinearLayout) itemView.findViewById(R.id.ck);
        }
    }
}
