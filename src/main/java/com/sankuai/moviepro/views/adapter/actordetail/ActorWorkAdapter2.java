/*
 * Binds a list of actor works into rows and shows each work's cover, title band, type tag, roles,
 * release text, crown rank and one headline metric. setData stores the click target and celebrity
 * id, keeps at most six works and hands them to the base adapter. The base adapter then calls
 * createItemView and convertItem for each row. convertItem fills the row and leaves the box
 * office, score and want-to-see slots to bindBoxAndScore, which uses hasBoxDesc, isScoreShown and
 * hasWishNum to choose what goes where. Long role lists get an arrow that opens a popup through
 * showTipPopup.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.utils.CollectionUtils;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.popup.TipPopup;
import com.sankuai.moviepro.model.entities.actordetail.ActorWork;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.blur.RealtimeBlurView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

public class ActorWorkAdapter2 extends PtrBaseAdapter<ActorWork> {
    /**
     * Static redirect checked at the top of every method: when PatchProxy.isSupport accepts a
     * call, the method returns the dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called; while it is null, row clicks do nothing.
     */
    public KnbNavigator jumpHandler;
    /**
     * Sent with the row click event; set by setData.
     */
    public long celebrityId;
    /**
     * Holds the most recently shown role popup and is replaced on each arrow tap.
     */
    public TipPopup tipPopup;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroups) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroups}, this, changeQuickRedirect, 12539729)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroups}, this, changeQuickRedirect, 12539729);
        }
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return mLayoutInflater.inflate(R.layout.aa9, viewGroups, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, final ActorWork work, final int position, int pos) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder, work, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, 4111878)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, work, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, 4111878);
            return;
        }
        //电影名
        ((APTextView) quickViewHolder.itemView.findViewById(R.id.c2b)).setText(work.name);

        //封面图
        RoundImageView imageView = quickViewHolder.itemView.findViewById(R.id.afe);
        // When there is no avatar, a bundled drawable is used. Otherwise the URL is built for a 64
        // by 90 image and loaded with 5-unit rounded corners.
        if (!TextUtils.isEmpty(work.avatar)) {
            String avatar = ImageUrlBuilder.buildDefaultImageUrl(work.avatar, 64, 90);
            imageView.setRadius(5).setImageUrl(avatar).loadImage();
        } else {
            imageView.setImageResource(R.drawable.id);
        }

        //作品标题
        APTextView content = quickViewHolder.itemView.findViewById(R.id.c10);
        AppCompatImageView dailyImageView = quickViewHolder.itemView.findViewById(R.id.aeu);
        RealtimeBlurView blurView = quickViewHolder.itemView.findViewById(R.id.ix);

        // The title, its icon and the blur backdrop are shown or hidden together.
        if (work.showTitle) {
            content.setText(work.title);
            content.setVisibility(View.VISIBLE);
            dailyImageView.setVisibility(View.VISIBLE);
            dailyImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.d1));
            blurView.setVisibility(View.VISIBLE);
            // Rounds the blur view to 3dp corners; setClipToOutline is what makes the outline
            // actually clip the drawn content.
            blurView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dpToPx(3));
                }
            });
            blurView.setClipToOutline(true);
            blurView.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
            dailyImageView.setVisibility(View.GONE);
            blurView.setVisibility(View.GONE);
        }


        //作品类型
        APTextView fromType = quickViewHolder.itemView.findViewById(R.id.c7c);
        fromType.setText(work.worksTypeDesc);
        // Color.parseColor throws on a string it cannot parse, so getTypeColor has to return a
        // color such as "#RRGGBB".
        fromType.setTextColor(Color.parseColor(work.getTypeColor()));

        Drawable dr = ContextCompat.getDrawable(mContext, R.drawable.ca);
        if (dr != null) {
            // mutate gives this row its own drawable state, so the stroke color set below does not
            // change other views that use the same resource.
            dr = dr.mutate();
        }
        // A gradient background gets a 1px border in the type color. Any other drawable, or none,
        // falls back to a plain color resource.
        if (dr instanceof GradientDrawable) {
            ((GradientDrawable) dr).setStroke(1, Color.parseColor(work.getTypeColor()));
            fromType.setBackgroundDrawable(dr);
            fromType.invalidate();
        } else {
            fromType.setBackgroundResource(R.color.ui);
        }

        //类型
        ((APTextView) quickViewHolder.itemView.findViewById(R.id.c3a)).setText(work.cat2);

        //角色
        APTextView roleTV = quickViewHolder.itemView.findViewById(R.id.btc);
        ImageView roleArrow = quickViewHolder.itemView.findViewById(R.id.cni);
        // Roles are joined with splicingChar and no trailing separator, e.g. ["A","B","C"] with
        // "/" gives "A/B/C".
        if (!CollectionUtils.isEmpty(work.roleTypeList)) {
            StringBuilder roleText = new StringBuilder();

            for (int i = 0; i < work.roleTypeList.size(); i++) {
                if (i != work.roleTypeList.size() - 1) {
                    roleText.append(work.roleTypeList.get(i));
                    roleText.append(work.splicingChar);
                } else {
                    roleText.append(work.roleTypeList.get(i));
                }
            }

            roleTV.setText(roleText.toString());

            // The arrow appears only when the role text is wider than the screen minus 119dp minus
            // the want-to-see text. Example: a 1080px screen, 119dp = 357px at density 3, and a
            // 150px want-to-see text leave 573px, so a 600px role text shows the arrow.
            if (work.fromCaptions) {
                int roleTextLen = (int) roleTV.getPaint().measureText(roleText.toString());
                int morePopLen = (int) roleTV.getPaint().measureText(work.wishNumDesc + (TextUtils.isEmpty(work.wishNumUnit) ? "" : work.wishNumUnit) + "人想看");

                if (roleTextLen > DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(119f) - morePopLen) {
                    roleArrow.setVisibility(View.VISIBLE);
                } else {
                    roleArrow.setVisibility(View.GONE);
                }

                // Builds one numbered line per role, e.g. "职位1: A\n职位2: B", with no newline after
                // the last one.
                StringBuilder tipBuilder = new StringBuilder();
                for (int i = 0; i < work.roleTypeList.size(); i++) {
                    if (i == work.roleTypeList.size() - 1) {
                        tipBuilder.append("职位");
                        tipBuilder.append(i + 1);
                        tipBuilder.append(": ");
                        tipBuilder.append(work.roleTypeList.get(i));
                    } else {
                        tipBuilder.append("职位");
                        tipBuilder.append(i + 1);
                        tipBuilder.append(": ");
                        tipBuilder.append(work.roleTypeList.get(i));
                        tipBuilder.append('\n');
                    }
                }
                roleArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An off-screen TextView with transparent 12sp text, measured at exactly
                        // screen width minus 40dp and unbounded height, gives the height the tip
                        // text needs. The popup then gets that height plus 30px.
                        TextView tipTextView = new TextView(mContext);
                        tipTextView.setTextColor(Color.TRANSPARENT);
                        tipTextView.setTextSize(12);
                        tipTextView.setText(tipBuilder.toString());
                        int width = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(40f);
                        tipTextView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int tipHeight = tipTextView.getMeasuredHeight();
                        showTipPopup(roleArrow, tipBuilder.toString(), tipHeight + 30);
                    }
                });

            } else {
                roleArrow.setVisibility(View.GONE);
            }
        } else {
            // With no role list, the prepared description is shown as is and the arrow stays
            // hidden.
            roleArrow.setVisibility(View.GONE);
            roleTV.setText(work.roleTypeDesc);
        }

        //上映流
        ((APTextView) quickViewHolder.itemView.findViewById(R.id.c5d)).setText(work.pubDesc);
        //天冠
        LinearLayout crownLL = quickViewHolder.itemView.findViewById(R.id.an5);
        // The crown container follows hotWork, while the rank number, icon and divider appear only
        // when dayCrown is positive.
        if (work.hotWork) {
            crownLL.setVisibility(View.VISIBLE);
            APTextView rankTV = crownLL.findViewById(R.id.bxi);
            AppCompatImageView rankIV = crownLL.findViewById(R.id.adm);
            View myView = crownLL.findViewById(R.id.c_y);
            if (work.dayCrown > 0) {
                rankTV.setVisibility(View.VISIBLE);
                rankIV.setVisibility(View.VISIBLE);
                myView.setVisibility(View.VISIBLE);
                rankTV.setText(String.valueOf(work.dayCrown));
            } else {
                rankTV.setVisibility(View.GONE);
                rankIV.setVisibility(View.GONE);
                myView.setVisibility(View.GONE);
            }
        } else {
            crownLL.setVisibility(View.GONE);
        }

        //票房&评分&想看人数
        bindBoxAndScore(quickViewHolder.itemView, work);
        //监听
        quickViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Context context = view.getContext();
                // A click does something only when the context, navigator and jumpUrl are all
                // present. It then logs the movie id, row index and celebrity id before opening
                // the link.
                if (context != null && jumpHandler != null && !TextUtils.isEmpty(work.jumpUrl)) {
                    EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_gp7rp847_mc",
                            "movie_id", work.id,
                            "index", position,
                            "celebrity_id", celebrityId);
                    jumpHandler.openLink(context, work.jumpUrl);
                }
            }
        });
        // Every row gets a 30dp bottom margin except the last, which gets 0. The margin is
        // recomputed on each bind because a recycled row can move to or from the last position.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) quickViewHolder.itemView.getLayoutParams();
        //最后一项底部间距为0，其他item为30dp
        if (position < this.getData().size() - 1) {
            layoutParams.bottomMargin = DisplayUtils.dpToPx(30f);
        } else {
            layoutParams.bottomMargin = DisplayUtils.dpToPx(0f);
        }
    }

    /**
     * True when the score string for this mode is non-empty and the work is movieType 0 or rated
     * above 7. E.g. movieType 1 with sc 7.0 compares equal, so it returns false, while 7.5 returns
     * true.
     */
    public final boolean isScoreShown(ActorWork work, boolean showBox) {
        if (PatchProxy.isSupport(new Object[]{work, new Byte(showBox ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12865513)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{work, new Byte(showBox ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12865513)).booleanValue();
        }
        return !TextUtils.isEmpty(work.getScore(showBox)) && (work.movieType == 0 || Double.compare(work.sc, 7) > 0);
    }

    /**
     * Fills four slots in priority order. Box office, when present, takes the top pair in red; the
     * score (with want-to-see as a hint) or want-to-see goes below it. Without box office, a score
     * takes the top pair in orange with want-to-see below it; otherwise want-to-see alone takes
     * the top pair in orange.
     */
    public final void bindBoxAndScore(View view, ActorWork work) {
        if (PatchProxy.isSupport(new Object[]{view, work}, this, changeQuickRedirect, 13970109)) {
            PatchProxy.accessDispatch(new Object[]{view, work}, this, changeQuickRedirect, 13970109);
            return;
        }
        String topTv1Desc = "";
        String topTv2Desc = "";
        String desTvDesc = "";
        String wishTvDesc = "";
        // The red default is used only for the box office case, since every other branch that
        // fills the top pair sets orange.
        String topTvColor = "#eb0029";

        if (hasBoxDesc(work)) {
            topTv1Desc = work.mboxDesc;
            topTv2Desc = work.boxUnit + "票房";
            if (isScoreShown(work, true)) {
                desTvDesc = work.getScore(true);
                if (hasWishNum(work)) {
                    wishTvDesc = work.wishNumDesc + (TextUtils.isEmpty(work.wishNumUnit) ? "" : work.wishNumUnit) + "人想看";
                }
            } else {
                if (hasWishNum(work)) {
                    desTvDesc = work.wishNumDesc + (TextUtils.isEmpty(work.wishNumUnit) ? "" : work.wishNumUnit) + "人想看";
                }
            }
        } else {
            if (isScoreShown(work, false)) {
                topTv1Desc = work.getScore(false);
                topTv2Desc = "分";
                topTvColor = "#fa8100";
                if (hasWishNum(work)) {
                    desTvDesc = work.wishNumDesc + (TextUtils.isEmpty(work.wishNumUnit) ? "" : work.wishNumUnit) + "人想看";
                }
            } else {
                if (hasWishNum(work)) {
                    topTv1Desc = work.wishNumDesc;
                    topTv2Desc = (TextUtils.isEmpty(work.wishNumUnit) ? "" : work.wishNumUnit) + "人想看";
                    topTvColor = "#fa8100";
                }
            }
        }

        APTextView topTv1 = view.findViewById(R.id.bug);
        APTextView topTv2 = view.findViewById(R.id.buh);
        APTextView dashTv = view.findViewById(R.id.c5g);
        APTextView hintTv = view.findViewById(R.id.c5h);
        // When either top part is empty, all four views are hidden, including any secondary text
        // already computed.
        if (TextUtils.isEmpty(topTv1Desc) || TextUtils.isEmpty(topTv2Desc)) {
            topTv1.setVisibility(View.GONE);
            topTv2.setVisibility(View.GONE);
            dashTv.setVisibility(View.GONE);
            hintTv.setVisibility(View.GONE);
        } else {
            topTv1.setVisibility(View.VISIBLE);
            topTv2.setVisibility(View.VISIBLE);
            topTv1.setText(topTv1Desc);
            topTv1.setTextColor(Color.parseColor(topTvColor));
            topTv2.setText(topTv2Desc);
            topTv2.setTextColor(Color.parseColor(topTvColor));
            // The hint is only considered when the dash line is shown, so the hint never appears
            // on its own.
            if (TextUtils.isEmpty(desTvDesc)) {
                dashTv.setVisibility(View.GONE);
                hintTv.setVisibility(View.GONE);
            } else {
                dashTv.setVisibility(View.VISIBLE);
                dashTv.setText(desTvDesc);
                if (TextUtils.isEmpty(wishTvDesc)) {
                    hintTv.setVisibility(View.GONE);
                } else {
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText(wishTvDesc);
                }
            }

        }
    }

    public final boolean hasBoxDesc(ActorWork work) {
        if (PatchProxy.isSupport(new Object[]{work}, this, changeQuickRedirect, 12569909)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{work}, this, changeQuickRedirect, 12569909)).booleanValue();
        }
        // True for any non-empty box office description, whatever unit it has.
        return !TextUtils.isEmpty(work.mboxDesc);
    }

    public final boolean hasWishNum(ActorWork work) {
        if (PatchProxy.isSupport(new Object[]{work}, this, changeQuickRedirect, 10920741)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{work}, this, changeQuickRedirect, 10920741)).booleanValue();
        }
        // Needs a non-empty description and a count above 50 for movieType 0, or above 500
        // otherwise. E.g. wish 300 passes for movieType 0 but fails for movieType 1.
        return (!TextUtils.isEmpty(work.wishNumDesc)) && (work.movieType == 0 && work.wish > 50 || work.movieType != 0 && work.wish > 500);
    }

    public void setData(long celebrityId, List<ActorWork> workList, KnbNavigator jumpHandler) {
        if (PatchProxy.isSupport(new Object[]{new Long(celebrityId), workList, jumpHandler}, this, changeQuickRedirect, 13047151)) {
            PatchProxy.accessDispatch(new Object[]{new Long(celebrityId), workList, jumpHandler}, this, changeQuickRedirect, 13047151);
            return;
        }

        this.jumpHandler = jumpHandler;
        this.celebrityId = celebrityId;
        // Keeps only the first six works; subList is a view backed by the caller's list, not a
        // copy. A null list is passed on unchanged.
        if (workList != null && workList.size() > 6) {
            workList = workList.subList(0, 6);
        }
        setNewData(workList);
    }

    public void showTipPopup(View anchor, CharSequence text, int height) {
        if (PatchProxy.isSupport(new Object[]{anchor, text, new Integer(height)}, this, changeQuickRedirect, 6311833)) {
            PatchProxy.accessDispatch(new Object[]{anchor, text, new Integer(height)}, this, changeQuickRedirect, 6311833);
            return;
        }

        int locationX = 0;
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        locationX = loc[0];
        // The arrow offset is the anchor's window x shifted left by 2dp and converted to dp, which
        // points the popup arrow at the tapped icon.
        int arrow_offset = DisplayUtils.pxToDp(locationX + DisplayUtils.dpToPx(-2));

        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_4fcoh0np_mc");
        // The popup fills the screen width minus 20dp, converted to dp. It is shifted 10dp from
        // the anchor, and its height is converted from the measured pixels to dp. It closes on an
        // outside touch or a click.
        tipPopup = new TipPopup.TipPopupBuilder(anchor)
                .setDirection(-1)
                .setContentWidth(DisplayUtils.pxToDp(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(20f)))
                .setCustomOffsetEnabled(true)
                .setCustomOffsetX(DisplayUtils.dpToPx(10f))
                .setArrowOffset(arrow_offset)
                .setArrowWidth(18)
                .setArrowHeight(5)
                .setText(text)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setPadding(10, 0, 10, 0)
                .setTextSize(12)
                .setContentHeight(DisplayUtils.pxToDp(height))
                .setOutsideTouchable(true)
                .setClickToDismiss(true)
                .build();
        // Assumes the popup's content background is a GradientDrawable and recolors it to a dark,
        // mostly opaque fill with 3dp corners before showing.
        GradientDrawable gd = (GradientDrawable) tipPopup.getContentTextView().getBackground();
        gd.setColor(Color.parseColor("#F20E0E0E"));
        gd.setCornerRadius(DensityUtils.dpToPx(3));
        tipPopup.getContentTextView().setBackground(gd);
        tipPopup.show();
    }

}
