/*
 * Renders the header block of an actor detail screen from an ActorInfo. bind() inflates a fresh
 * ActorInfoBlockBinding into this layout and fills in the names, an optional verification badge,
 * up to three label rows, a spacer and a follow button, and it loads a background unless
 * isCompactMode() returns true. bind() must run before loadBackgroundImage(), setDefaultImage()
 * and updateFollowState(), because they read actorInfo or binding. visibleRowCount is rebuilt by
 * each bind() and read later by bindNames(), which bind() posts so that it runs after layout.
 * Background loading is handed to BackgroundImageTarget and its two Rx actions, which call back
 * into setDefaultImageOf() when the image cannot be shown.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActorInfoBlockBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorDetailPresenter;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import rx.functions.Action0;

public class ActorInfoBlockView extends RelativeLayout {
  /**
   * Static hook that every PatchProxy guard in this class passes in.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set only by a non-null bind(); setDefaultImage() and loadBackgroundImage() dereference it, so
   * they need that bind() first.
   */
  public ActorInfo actorInfo;
  /**
   * Counts the rows shown besides a single name line: one for a second name line when both cnm and
   * enm exist, and one each for titles, public titles and description tags. Each bind() resets it
   * to 0.
   */
  public int visibleRowCount;
  /**
   * Recreated on every non-null bind() and null until then; bindNames() checks for null, but
   * updateFollowState() does not.
   */
  public ActorInfoBlockBinding binding;
  /**
   * Obtained once from ProviderLoader in the constructor and reused for every background load.
   */
  public ImageLoader imageLoader;

  public ActorInfoBlockView(final Context context) {
    // Delegates to the three-argument constructor, so its field setup runs before the guard below.
    this(context, null);
    if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 16760668)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 16760668);
      return;
    }
  }

  public ActorInfoBlockView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
    if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 5960892)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 5960892);
      return;
    }
  }

  public ActorInfoBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // If PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it and
    // the rest of the body is skipped; the same guard opens every method in this class.
    if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 9776836)) {
      PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 9776836);
      return;
    }
    this.visibleRowCount = 0;
    imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
  }

  /**
   * 是否是紧凑模式
   */
  public boolean isCompactMode() {
    // The base block always reports non-compact; bind() checks this to decide whether to hide the
    // background views, and CompactActorInfoBlockView overrides it.
    return false;
  }

  @NonNull
  private String getCid() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6523241)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6523241);
    }
    // Constant page identifier passed as the first argument of every EventTracker call in this
    // class.
    return "c_moviepro_d2yipzi5";
  }

  private void setDefaultImage(final ImageView view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7801717)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7801717);
      return;
    }
    // Fallback when the background image cannot be shown: fills the view with the actor's color
    // string. Color.parseColor throws IllegalArgumentException for an unrecognised color string,
    // and actorInfo must already be set by bind().
    view.setBackgroundColor(Color.parseColor(actorInfo.getRealBackGroundColor()));
  }

  public static void setDefaultImageOf(final ActorInfoBlockView blockView, final ImageView view) {
    // Static bridge so that BackgroundImageTarget and BitmapErrorAction, which only hold the
    // block, can reach the private setDefaultImage().
    blockView.setDefaultImage(view);
  }

  private void showAuthTipDialog(final ActorInfo actorInfo, final View view) {
    if (PatchProxy.isSupport(new Object[]{actorInfo, view}, this, changeQuickRedirect, 9736576)) {
      PatchProxy.accessDispatch(new Object[]{actorInfo, view}, this, changeQuickRedirect, 9736576);
      return;
    }
    // The click is recorded before the context check, so it is logged even when no dialog can be
    // shown.
    EventTracker.writeClickWithArgs(getCid(), "b_moviepro_bbjobi9g_mc", "celebrity_id", actorInfo.id);
    Context context = view.getContext();
    // The FragmentManager comes only from a MovieActorDetailActivity host; in any other context no
    // dialog appears.
    if (context instanceof MovieActorDetailActivity) {
      FragmentManager fragmentManager = ((MovieActorDetailActivity) context).getSupportFragmentManager();
      AuthTipDialogFragment.newInstance(actorInfo.authJumpUrl).show(fragmentManager, "AuthTipDialogFragment");
    }
  }

  public final void addTagView(final LinearLayout layout, final String tagText) {
    if (PatchProxy.isSupport(new Object[]{layout, tagText}, this, changeQuickRedirect, 7230615)) {
      PatchProxy.accessDispatch(new Object[]{layout, tagText}, this, changeQuickRedirect, 7230615);
      return;
    }
    // Builds one single-line, white, 11sp tag on background R.drawable.d5, ellipsized at the end,
    // with 4dp horizontal and 1dp vertical padding.
    APTextView tagView = new APTextView(getContext());
    tagView.setBackgroundResource(R.drawable.d5);
    tagView.setText(tagText);
    tagView.setTextColor(Color.WHITE);
    tagView.setTextSize(11.0F);
    tagView.setMaxLines(1);
    tagView.setEllipsize(TextUtils.TruncateAt.END);
    tagView.setPadding(DensityUtils.dp2px(4.0F), DensityUtils.dp2px(1.0F), DensityUtils.dp2px(4.0F), DensityUtils.dp2px(1.0F));
    // The margin is set after addView because a view created with new has no LayoutParams until
    // its LinearLayout parent supplies default ones on adding it; that is also why the cast holds.
    layout.addView(tagView);
    ((LinearLayout.LayoutParams) (tagView.getLayoutParams())).rightMargin = DensityUtils.dp2px(4.0F);
  }

  private void bindNames(final ActorInfo actorInfo) {
    if (PatchProxy.isSupport(new Object[]{actorInfo}, this, changeQuickRedirect, 7752741)) {
      PatchProxy.accessDispatch(new Object[]{actorInfo}, this, changeQuickRedirect, 7752741);
      return;
    }
    // Returns without changes when no binding exists yet.
    if (binding == null) {
      return;
    }
    // Width left for the primary name: screen width minus 68dp minus the badge container, read now
    // because this runs after layout. On a 1080px screen at density 3 with a 300px badge, 1080 -
    // 204 - 300 = 576px; when visibleRowCount is 0 or 1, another 210px is removed, leaving 366px.
    // A badge that has been gone since inflation has width 0.
    int nameContainerWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(68.0f) - binding.constraintA.getWidth();
    if (visibleRowCount <= 1) {
      // 如果整个视图只有名字行是可见的，那么为名字部分留出70dp的空间
      nameContainerWidth -= DensityUtils.dp2px(70.0f);
    }
    // Applies the computed width to textC and its tip icon imageF, with no tip text and no click
    // action.
    ActorDetailViewUtils.bindTipClick(binding.textC, binding.imageF, null, null, nameContainerWidth);
    // With only an English name, it becomes the primary line and the secondary row is hidden; with
    // both names empty, neither textC nor layoutA is touched, so both keep their inflated state.
    if (TextUtils.isEmpty(actorInfo.cnm)) {
      if (!TextUtils.isEmpty(actorInfo.enm)) {
        binding.textC.setText(actorInfo.enm);
        binding.layoutA.setVisibility(GONE);
      }
    } else {
      // The Chinese name is primary; the English name goes to the secondary row layoutA only when
      // present.
      binding.textC.setText(actorInfo.cnm);
      if (!TextUtils.isEmpty(actorInfo.enm)) {
        binding.layoutA.setVisibility(VISIBLE);
        binding.textA.setText(actorInfo.enm);
      } else {
        binding.layoutA.setVisibility(GONE);
      }
    }
  }

  @SuppressLint("ResourceType")
  public void bind(final ActorInfo actorInfo, final ActorDetailPresenter presenter) {
    if (PatchProxy.isSupport(new Object[]{actorInfo, presenter}, this, changeQuickRedirect, 7170859)) {
      PatchProxy.accessDispatch(new Object[]{actorInfo, presenter}, this, changeQuickRedirect, 7170859);
      return;
    }
    // A null ActorInfo hides the whole block and leaves the previous actorInfo and binding in
    // place.
    if (actorInfo == null) {
      setVisibility(GONE);
      return;
    }
    this.actorInfo = actorInfo;
    this.visibleRowCount = 0;
    setVisibility(VISIBLE);
    // Each bind starts from an empty view tree: old children are removed and a new binding is
    // inflated and attached here, so repeated binds do not stack content.
    removeAllViews();
    binding = ActorInfoBlockBinding.inflate(LayoutInflater.from(getContext()), this);

    // Row clicks are routed to the static handlers at the end of the class.
    binding.layoutC.setOnClickListener(ActorInfoBlockView::onDescFeaturesClick);
    binding.layoutB.setOnClickListener(ActorInfoBlockView::onPublicTitlesClick);
    binding.layoutD.setOnClickListener(ActorInfoBlockView::onTitlesClick);
    binding.layoutA.setOnClickListener(ActorInfoBlockView::onExpandClick);
    binding.layoutE.setOnClickListener(ActorInfoBlockView::onActorLinkClick);

    if (isCompactMode()) {
      // 紧凑模式下，没有背景图
      binding.imageD.setVisibility(GONE);
      binding.blurView.setVisibility(GONE);
      binding.imageC.setVisibility(GONE);
    } else {
      // Must follow the actorInfo assignment above, because loadBackgroundImage reads
      // actorInfo.bgImg.
      loadBackgroundImage(binding.imageD); // 背景图
      // 渐变背景图
      try {
        // Any Throwable from building the gradient bitmap, such as an unparseable color or running
        // out of memory, falls back to R.drawable.me, which is set as the background instead of as
        // the image.
        Bitmap bitmap = MovieImageUtils.createBlurredGradientBitmap(actorInfo.getRealBackGroundColor(), getContext());
        binding.imageC.setImageBitmap(bitmap);
      } catch (Throwable e) {
        Drawable bg = ContextCompat.getDrawable(getContext(), R.drawable.me);
        binding.imageC.setBackground(bg);
      }
    }
    // 名字部分
    if (!TextUtils.isEmpty(actorInfo.cnm) && !TextUtils.isEmpty(actorInfo.enm)) {
      // 中文名、英文名都存在，则名字部分为2行
      this.visibleRowCount++;
    }
    // The badge appears only when auth is positive and both the icon URL and the text are
    // non-empty; showing it also logs a view event.
    if (actorInfo.auth > 0 && !TextUtils.isEmpty(actorInfo.authIconV3) && !TextUtils.isEmpty(actorInfo.authTextV3)) {
      EventTracker.writeViewWithArgs(getCid(), "b_moviepro_bbjobi9g_mv", "celebrity_id", actorInfo.id);
      // The icon URL is requested at 14 by 14.
      String authIconUrl = ImageUrlBuilder.buildDefaultImageUrl(actorInfo.authIconV3, 14, 14);
      binding.avatarImage.setImageUrl(authIconUrl).loadImage();
      binding.titleText.setText(actorInfo.authTextV3);
      binding.constraintA.setVisibility(VISIBLE);
      // Clips constraintB to a rounded rectangle of its own size with a 9dp corner radius.
      binding.constraintB.setOutlineProvider(new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(9));
        }
      });
      binding.constraintB.setClipToOutline(true);
      // Tapping the badge logs a click and opens the verification tip dialog.
      binding.constraintA.setOnClickListener(v -> showAuthTipDialog(actorInfo, v));
    } else {
      binding.constraintA.setVisibility(GONE);
    }

    // 头衔
    if (ListUtils.isEmpty(actorInfo.titleList)) {
      binding.layoutD.setVisibility(GONE);
    } else {
      // Each visible label row adds one to visibleRowCount, which bindNames() reads when the
      // posted call runs.
      this.visibleRowCount++;
      binding.layoutD.setVisibility(VISIBLE);
      binding.textD.setText(ActorDetailViewUtils.buildSeparatedText(actorInfo.titleList));
    }
    if (ListUtils.isEmpty(actorInfo.publicTitles)) {
      binding.layoutB.setVisibility(GONE);
    } else {
      this.visibleRowCount++;
      binding.layoutB.setVisibility(VISIBLE);
      binding.textB.setText(ActorDetailViewUtils.buildSeparatedText(actorInfo.publicTitles));
    }
    if (!ListUtils.isEmpty(actorInfo.publicTitles)) {
      // 有“公众头衔”时不显示简介标签
      binding.layoutC.setVisibility(GONE);
    } else if (!ListUtils.isEmpty(actorInfo.descFeatures)) {
      // Clears any existing tags, fixes the row width at screen width minus 101dp, then adds one
      // tag per entry; an empty string entry still produces a tag.
      binding.layoutC.removeAllViews();
      binding.layoutC.getLayoutParams().width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(101.0F);
      for (String subTag : actorInfo.descFeatures) {
        addTagView(binding.layoutC, subTag);
      }
      visibleRowCount++;
      binding.layoutC.setVisibility(VISIBLE);
    } else {
      binding.layoutC.setVisibility(GONE);
    }

    // 头衔 & 公众头衔 & 简介标签部分的上下间距
    if (binding.layoutD.getVisibility() == GONE
        && binding.layoutB.getVisibility() == GONE
        && binding.layoutC.getVisibility() == GONE) {
      // With no label rows, the spacer is hidden.
      binding.viewA.setVisibility(GONE);
    } else {
      binding.viewA.setVisibility(VISIBLE);
      // If both names are empty, the spacer height depends on layoutA's current visibility (5dp if
      // gone, otherwise 10dp), which is still its inflated state because bindNames() has not run
      // yet. Otherwise one name gives 5dp and two names give 10dp; for example, cnm set with enm
      // empty gives 5dp.
      if (TextUtils.isEmpty(actorInfo.cnm) && TextUtils.isEmpty(actorInfo.enm) ? binding.layoutA.getVisibility() == GONE : TextUtils.isEmpty(actorInfo.cnm) || TextUtils.isEmpty(actorInfo.enm)) {
        binding.viewA.getLayoutParams().height = DensityUtils.dp2px(5.0F);
      } else {
        binding.viewA.getLayoutParams().height = DensityUtils.dp2px(10.0F);
      }
    }

    // 关注按钮
    binding.textE.setText(actorInfo.followState > 0 ? "已关注" : "关注");
    // A tap is always logged. When logged out, it opens the login screen with the backForBroadcast
    // and from_id extras; when logged in, it asks the presenter to load the state for this actor
    // with the account token.
    binding.textE.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        EventTracker.writeClickWithArgs(getCid(), "b_moviepro_taii7mav_mc", "celebrity_id", actorInfo.id);
        if (!presenter.accountService.isLogin()) {
          Intent intent = MovieProApplication.instance.createLoginIntent(getContext());
          intent.putExtra("backForBroadcast", true);
          intent.putExtra("from_id", "actor_detail_page");
          getContext().startActivity(intent);
        } else {
          presenter.loadState(actorInfo.id, presenter.accountService.getToken());
        }
      }
    });

    // 下面为各部分文本在合适的宽度内进行省略
    binding.constraintA.post(() -> bindNames(actorInfo));
    // bindNames() is posted just above so that it runs after layout and sees constraintA's width
    // and the final visibleRowCount; the English name row gets a fixed width of screen minus 63dp
    // right away.
    final int nameWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(63f);
    ActorDetailViewUtils.bindTipClick(binding.textA, binding.imageA, null, null, nameWidth);

    // The title and public-title rows share a width of screen minus 131dp; their tip texts join
    // each list line by line, and only the public-titles tip logs a click.
    final int labelWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(131f);
    ActorDetailViewUtils.bindTipClick(binding.textD, binding.imageE, ActorDetailViewUtils.joinLines(actorInfo.titleList), null, labelWidth);
    ActorDetailViewUtils.bindTipClick(binding.textB, binding.imageB, ActorDetailViewUtils.joinLines(actorInfo.publicTitles), new Action0() {
      @Override
      public void call() {
        EventTracker.writeClickWithArgs(getCid(), "b_moviepro_2vi4u7ew_mc", "celebrity_id", actorInfo.id);
      }
    }, labelWidth);
  }

  public final void loadBackgroundImage(final AppCompatImageView view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 2924677)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 2924677);
      return;
    }
    // The view keeps the target as tag R.id.di, so the target stays reachable as long as the view
    // does.
    final BackgroundImageTarget target = new BackgroundImageTarget(this, view);
    view.setTag(R.id.di, target);
    // The request size is a fixed 375 by 270 whatever the real screen width, and the URL comes
    // from actorInfo.bgImg.
    int screenWidth = 375;
    imageLoader.loadIntoImageMWH(ImageUrlBuilder.buildDefaultImageUrl(
        this.actorInfo.bgImg, screenWidth, 270, 3), target);
  }

  /**
   * Any value above zero counts as followed. Zero and negatives count as not followed, as in
   * bind(). This requires bind() to have created binding.
   */
  public void updateFollowState(final int followState, final boolean showToast) {
    if (PatchProxy.isSupport(new Object[]{followState, showToast ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 5342408)) {
      PatchProxy.accessDispatch(new Object[]{followState, showToast ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 5342408);
      return;
    }
    String tip;
    if (followState > 0) {
      binding.textE.setText("已关注");
      tip = "关注影人成功";
    } else {
      binding.textE.setText("关注");
      tip = "取消关注影人成功";
    }
    // The label changes in both cases; the toast appears only when showToast is true and uses the
    // application context.
    if (showToast) {
      ToastUtils.showToast(getContext().getApplicationContext(), tip, 0);
    }
  }

  /**
   * The static handlers pass null as the PatchProxy target because there is no instance; bind()
   * attaches them as method references.
   */
  public static void onDescFeaturesClick(final View view) {
    if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 10708473)) {
      PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 10708473);
      return;
    }
  }

  public static void onPublicTitlesClick(final View view) {
    if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 9863193)) {
      PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 9863193);
      return;
    }
  }

  public static void onTitlesClick(final View view) {
    if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 7350698)) {
      PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 7350698);
      return;
    }
  }

  public static void onExpandClick(final View view) {
    if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 1404165)) {
      PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 1404165);
      return;
    }
  }

  public static void onActorLinkClick(final View view) {
    if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 4738529)) {
      PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 4738529);
      return;
    }
  }
}
