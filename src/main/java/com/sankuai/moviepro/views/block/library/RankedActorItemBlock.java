/*
 * Renders one ranked actor row: both constructors inflate a fixed layout into the view, cache its
 * children in public fields through bindViews, then apply padding, avatar corner radius,
 * large-avatar sizing, optional-text visibility and a bundled typeface. isLargeAvatarMode and
 * shouldHideOptionalText are read only during that setup, and because it runs from the
 * constructor, an overriding subclass sees its own fields still unset. After construction, callers
 * set the rank badge, container padding and top-right text colors through the setters.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.views.block.actorauth.ActorAuthedBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class RankedActorItemBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;//补丁类属性
    public RelativeLayout avatarContainer;
    public ConstraintLayout contentLayout;
    public Context context;
    public RoundImageView avatarImage;
    public RelativeLayout childContainer;
    public TextView bottomLeftText;
    public TextView secondaryText;
    public TextView optionalText;
    public TextView nameText;
    public TextView centerRightText;
    public TextView bottomRightText;
    public TextView topRightText;
    public TextView topRightSubText;
    /**
     * Background behind the rank number; setRank chooses its drawable and width.
     */
    public ImageView rankBadge;
    public View divider;
    public ActorAuthedBlock authedBlock;
    public APTextView tagText;
    public TextView infoText;

    /**
     * Every color setter recolors both top-right texts together, so the pair always shares one
     * color.
     */
    public void setTopRightTextPrimaryColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3199646)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3199646);
            return;
        }
        this.topRightText.setTextColor(getResources().getColor(R.color.b4));
        this.topRightSubText.setTextColor(getResources().getColor(R.color.b4));
    }

    public void setTopRightTextSecondaryColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14386365)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14386365);
            return;
        }
        this.topRightText.setTextColor(getResources().getColor(R.color.kn));
        this.topRightSubText.setTextColor(getResources().getColor(R.color.kn));
    }

    public void setChildContainerViewPadding(int paddingType) {
        if (PatchProxy.isSupport(new Object[]{paddingType}, this, changeQuickRedirect, 7305216)) {
            PatchProxy.accessDispatch(new Object[]{paddingType}, this, changeQuickRedirect, 7305216);
            return;
        }

        // Zero gives only 15dp of bottom padding; any other value adds 15dp on top as well. Left
        // and right are always set to zero, replacing any horizontal padding the container had.
        if (paddingType == 0) {
            this.childContainer.setPadding(0, 0, 0, DensityUtils.dp2px(15.0F));
        } else {
            this.childContainer.setPadding(0, DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F));
        }
    }

    public void setTopRightTextColor(String colorValue) {
        if (PatchProxy.isSupport(new Object[]{colorValue}, this, changeQuickRedirect, 1141153)) {
            PatchProxy.accessDispatch(new Object[]{colorValue}, this, changeQuickRedirect, 1141153);
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty one, and then neither text is recolored.
        this.topRightText.setTextColor(Color.parseColor(colorValue));
        this.topRightSubText.setTextColor(Color.parseColor(colorValue));
    }

    public void setTopRightTextColor(@ColorRes int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 3098767)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 3098767);
            return;
        }
        // This overload takes a color resource id, not a color value; ContextCompat resolves it
        // against the view's context, so passing an already-resolved color int fails unless a
        // resource happens to have that id.
        Context context = this.getContext();
        this.topRightText.setTextColor(ContextCompat.getColor(context, color));
        this.topRightSubText.setTextColor(ContextCompat.getColor(context, color));
    }

    public RankedActorItemBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13192844)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13192844);
            return;
        }

        // Same order as the other constructor: store the context, then let initView build the
        // whole row.
        this.context = context;
        initView();
    }

    public RankedActorItemBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 6140765)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 6140765);
            return;
        }

        this.context = context;
        initView();
    }

    /**
     * Called only from initView; until then every view field is null.
     */
    public final void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 14828973)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 14828973);
            return;
        }

        childContainer = rootView.findViewById(R.id.sc);
        avatarImage = rootView.findViewById(R.id.btw);
        nameText = rootView.findViewById(R.id.btx);
        rankBadge = rootView.findViewById(R.id.afj);
        avatarContainer = rootView.findViewById(R.id.aoa);
        infoText = rootView.findViewById(R.id.c1y);
        authedBlock = rootView.findViewById(R.id.ch7);
        topRightText = rootView.findViewById(R.id.c6y);
        topRightSubText = rootView.findViewById(R.id.c6z);
        secondaryText = rootView.findViewById(R.id.bvg);
        centerRightText = rootView.findViewById(R.id.tv_center_right_info);
        bottomLeftText = rootView.findViewById(R.id.buo);
        optionalText = rootView.findViewById(R.id.c6d);
        bottomRightText = rootView.findViewById(R.id.tv_bottom_right_info);
        divider = rootView.findViewById(R.id.aka);
        contentLayout = rootView.findViewById(R.id.aaz);
        tagText = rootView.findViewById(R.id.bzu);
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15835972)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15835972);
            return;
        }

        // Inflating with this as root attaches the layout as children of this block and returns
        // the block, so the lookups cover the whole row.
        bindViews(RelativeLayout.inflate(getContext(), R.layout.jb, this));
        setBackgroundColor(getContext().getResources().getColor(R.color.un));
        setGravity(Gravity.CENTER_VERTICAL);
        // Only the left edge is padded here; the child container's vertical padding is set
        // separately by setChildContainerViewPadding.
        setPadding(DensityUtils.dp2px(15.0F), 0, 0, 0);
        avatarImage.setRadius(5.0F);
        // Large mode makes the avatar container 64dp square, drops the content layout's
        // ALIGN_BOTTOM rule and gives the avatar fresh layout params, which discards any rules it
        // had from the layout file, then adds a border from R.color.g7.
        if (isLargeAvatarMode()) {
            ViewGroup.LayoutParams containerParams = avatarContainer.getLayoutParams();
            containerParams.width = DensityUtils.dp2px(64.0F);
            containerParams.height = DensityUtils.dp2px(64.0F);
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            contentParams.removeRule(ALIGN_BOTTOM);
            avatarImage.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dp2px(64.0F), DensityUtils.dp2px(64.0F)));
            avatarImage.setBorderResInt(R.color.g7, 1);
        }
        // With the optional line gone the bottom-left text may wrap to two lines; while the
        // optional line shows, it is held to one.
        if (shouldHideOptionalText()) {
            optionalText.setVisibility(View.GONE);
            bottomLeftText.setMaxLines(2);
        } else {
            optionalText.setVisibility(View.VISIBLE);
            bottomLeftText.setMaxLines(1);
        }

        // Only the top-right value and the name use this font.
        Typeface face = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_h1_h1.otf");
        topRightText.setTypeface(face);
        nameText.setTypeface(face);
    }

    /**
     * rankView is supplied by the caller while the badge is this block's own; a rank of zero or
     * below returns early, leaving both views as an earlier call left them.
     */
    public void setRank(TextView rankView, int rank) {
        if (PatchProxy.isSupport(new Object[]{rankView, new Integer(rank)}, this, changeQuickRedirect, 14319678)) {
            PatchProxy.accessDispatch(new Object[]{rankView, new Integer(rank)}, this, changeQuickRedirect, 14319678);
            return;
        }

        if (rank <= 0) {
            return;
        }

        RelativeLayout.LayoutParams rankBadgeParams = (RelativeLayout.LayoutParams) rankBadge.getLayoutParams();
        RelativeLayout.LayoutParams rankTextParams = (RelativeLayout.LayoutParams) rankView.getLayoutParams();
        rankView.setText(String.valueOf(rank));
        // Ranks 1 to 99 get a 23dp badge and 19dp text; ranks 1, 2 and 3 each get their own
        // drawable in R.color.kw, while 4 to 99 share one drawable and switch to R.color.hl,
        // overriding the kw just set. Example: rank 7 shows "7" at 19dp on R.drawable.adx in hl.
        if (rank <= 99) {
            rankView.setTextColor(getResources().getColor(R.color.kw));
            rankBadgeParams.width = DensityUtils.dp2px(23.0F);
            rankTextParams.width = DensityUtils.dp2px(19.0F);
            if (rank == 1) {
                this.rankBadge.setBackground(getContext().getResources().getDrawable(R.drawable.adr));
            } else if (rank == 2) {
                this.rankBadge.setBackground(getContext().getResources().getDrawable(R.drawable.adt));
            } else if (rank == 3) {
                this.rankBadge.setBackground(getContext().getResources().getDrawable(R.drawable.adv));
            } else {
                this.rankBadge.setBackground(getContext().getResources().getDrawable(R.drawable.adx));
                rankView.setTextColor(getResources().getColor(R.color.hl));
            }
        } else {
            // Three or more digits need the wider 32dp badge and 28dp text; for example, rank 150
            // gets R.drawable.adq in hl.
            rankBadgeParams.width = DensityUtils.dp2px(32.0F);
            rankTextParams.width = DensityUtils.dp2px(28.0F);
            this.rankBadge.setBackground(getContext().getResources().getDrawable(R.drawable.adq));
            rankView.setTextColor(getResources().getColor(R.color.hl));
        }
    }

    /**
     * Hook read once in initView; returning true hides the optional text and lets the bottom-left
     * text take two lines.
     */
    public boolean shouldHideOptionalText() {
        return false;
    }

    /**
     * Hook read once in initView; returning true switches to the 64dp bordered avatar.
     */
    public boolean isLargeAvatarMode() {
        return false;
    }
}
