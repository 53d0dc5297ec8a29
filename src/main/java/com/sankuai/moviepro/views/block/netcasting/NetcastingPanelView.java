/*
 * A header panel for a ranking page that shows a title, an animated headline number, a date
 * navigator with previous and next labels, a help tooltip and an optional toggle button. The
 * constructor inflates the layout and binds the child views. The host then feeds data through
 * updateData, bindInfo and the DateNavigator callbacks, and setPreText and setNextText cache
 * rankTitle and subTitle for refreshLayout to copy into the labels. panelType, chosen in
 * updateData from sourceType and entranceType, switches between a tall layout that shows the
 * number block and a compact one. Clicks on the content area open a dialog or a tooltip, chosen by
 * entranceType.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.components.popup.BubblePopup;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.TextDrawableStyler;
import com.sankuai.moviepro.views.activities.movie.MovieWarReportActivity;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigator;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.fragments.netcasting.ChartTipDialog;
import com.sankuai.moviepro.views.fragments.netcasting.StatRangeDialog;

public class NetcastingPanelView extends LinearLayout implements DateNavigator {

  /**
   * Every non-trivial method first passes this, its arguments and its own number to
   * PatchProxy.isSupport; when that returns true, the call goes to accessDispatch and the method
   * body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 面板类型：1 或 2
   */
  public int panelType = 1;

  public APTextView titleText;
  public TabConditionView tabCondition;
  public NumberIncreaseTextView numberText;
  public TextView nextLabel;
  public ImageView iconView;
  public TextView preLabel;
  public SaleSelectButton pointCheckButton;
  public SimpleDateView dateView;
  public RemoteImageView posterImage;
  public APTextView valueText;
  public LinearLayout tipLayout;
  public TextView realTimeText;
  public ImageView helpIcon;
  public RelativeLayout rankLayout;
  public ViewStub extraStub;
  public LinearLayout rootLayout;
  public TextView firstHintText;
  public TextView secondHintText;
  public ConstraintLayout contentLayout;
  public TextView extraLabel;
  /**
   * tipText: 帮助图标的提示文案
   */
  public String tipText;

  /**
   * Holds the display value passed to updateData when it is non-empty and has no '-', otherwise an
   * empty string; playIfNeeded animates numberText from it.
   */
  public String movieId;
  public int entranceType;

  /**
   * Never assigned in this class; it is handed to the range and chart dialogs, so the host must
   * set it before the content area can be clicked.
   */
  public CalendarDateController dateController;
  /**
   * Created in initViews and replaced on every content click with the dialog type that matches
   * entranceType.
   */
  public Dialog dialog;
  /**
   * Defaults to 0; combined with entranceType to pick panelType and to decide whether iconView and
   * views passed to setVisableByPlatformRankType are shown.
   */
  public int sourceType;
  /**
   * Guards playIfNeeded so the number animation runs at most once per panel instance.
   */
  public boolean firstPlay = true;
  /**
   * When true, bindInfo leaves the description text untouched and hides the poster image.
   */
  public boolean realTime = false;
  /**
   * Filled by setPreText and read by refreshLayout, so the label shows this text only if the
   * navigator callback ran before the layout refresh.
   */
  public String rankTitle = "";
  public String subTitle = "";
  public BubblePopup popup;

  // 是否展示点播分账引导弹窗
  public boolean popupEnabled = false;

  /** Set by the hosting page: whether this panel's tab is the one shown. */
  public boolean isActiveTab;

  /**
   * View fields are bound during construction through initViews; extraLabel stays null until
   * inflateExtraLabel runs.
   */
  public NetcastingPanelView(Context context) {
    super(context);
    if (PatchProxy.isSupport(
        new Object[] {context}, this, changeQuickRedirect, 11875020)) {
      PatchProxy.accessDispatch(
          new Object[] {context}, this, changeQuickRedirect, 11875020);
      return;
    }
    initViews();
  }

  /**
   * Looks up the children of the inflated layout by id. The content-area click listener is wired
   * here and routes through handleClick to onContentClick.
   */
  public final void bindViews(View view) {
    if (PatchProxy.isSupport(
        new Object[] {view}, this, changeQuickRedirect, 3072386)) {
      PatchProxy.accessDispatch(
          new Object[] {view}, this, changeQuickRedirect, 3072386);
      return;
    }
    iconView = view.findViewById(R.id.aer);
    titleText = view.findViewById(R.id.tv_title);
    tabCondition = view.findViewById(R.id.blg);
    preLabel = view.findViewById(R.id.c36);
    dateView = view.findViewById(R.id.bey);
    numberText = view.findViewById(R.id.buy);
    valueText = view.findViewById(R.id.buz);
    tipLayout = view.findViewById(R.id.alc);
    realTimeText = view.findViewById(R.id.c6o);
    posterImage = view.findViewById(R.id.afb);
    helpIcon = view.findViewById(R.id.aek);
    contentLayout = view.findViewById(R.id.apc);
    nextLabel = view.findViewById(R.id.c2_);
    rankLayout = view.findViewById(R.id.a7r);
    extraStub = (ViewStub) view.findViewById(R.id.cdi);
    pointCheckButton = view.findViewById(R.id.xo);
    rootLayout = (LinearLayout) view.findViewById(R.id.b9b);
    view.findViewById(R.id.apc).setOnClickListener(NetcastingPanelView.this::handleClick);
  }

  /**
   * 更新头部状态数据
   *
   * @param value 展示的数值
   * @param rankTitle 数值说明文案
   * @param entranceType 入口类型
   * @param point 是否展示点播分账按钮
   */
  public void updateData(String value, String rankTitle, int entranceType, boolean point) {
    if (PatchProxy.isSupport(new Object[]{value, rankTitle, Integer.valueOf(entranceType), new Byte(point ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14124211)) {
      PatchProxy.accessDispatch(new Object[]{value, rankTitle, Integer.valueOf(entranceType), new Byte(point ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14124211);
      return;
    }
    // Stored first because refreshLayout, the click handler and the tracking calls all read the
    // field afterwards.
    this.entranceType = entranceType;
    // Worked example: "1234" becomes movieId "1234", while "--", "" or null become "", so
    // playIfNeeded never animates a placeholder value.
    if (!TextUtils.isEmpty(value) && !value.contains("-")) {
      movieId = value;
    } else {
      movieId = "";
    }
    // Only sourceType 0 with entranceType 0 gets the tall number block; an empty or null value
    // shows "--" there.
    if (sourceType == 0 && entranceType == 0) {
      panelType = 2;
      numberText.setText(TextUtils.isEmpty(value) ? "--" : value);
      valueText.setText(rankTitle);
    } else {
      panelType = 1;
      tipLayout.setVisibility(View.GONE);
    }
    // Must follow the branch above because refreshLayout reads the panelType just set.
    refreshLayout(point);
  }

  /**
   * Does nothing when the stub has not been inflated yet, because extraLabel is then null.
   */
  public void hideExtraLabel() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 124685)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 124685);
      return;
    }
    if (extraLabel != null) {
      extraLabel.setVisibility(View.GONE);
    }
  }

  /**
   * 展示点播分账引导弹窗
   */
  public void showGuidePopup() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14298799)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14298799);
      return;
    }
    // 只展示一次
    if (!SharedPrefUtils.getBoolean("data_set", "aqy_db_tip", true)) {
      return;
    }
    // Posting defers building the bubble until the button has been laid out, so the anchor has a
    // measured position. The X offset is screen width minus 15dp minus the 180dp bubble width; on
    // a 1080px screen at density 3 that is 1080 - 45 - 540 = 495px.
    pointCheckButton.post(new Runnable() {
      @Override
      public void run() {
        popup = new BubblePopup.Builder(pointCheckButton).setWidth(180.0F).setHeight(40.0F).setArrowDirection(1).setArrowOffset(111.0F)
            .setArrowWidth(18.0F).setArrowHeight(5.0F).setArrowAlign(3).setOutsideDismiss(true)
            .setOffsetX(DimenUtils.getScreenWidth() - DimenUtils.dp2px(15) - DimenUtils.dp2px(180))
            .setText("腾讯爱奇艺云影院点播分账行业首发").setGravity(17).setTextSize(12.0F).setCornerRadius(4.0F).build();
        popup.show();
        SharedPrefUtils.putBoolean("data_set", "aqy_db_tip", false);
      }
    });

    // Five seconds later this dismisses whatever bubble popup holds; the null check covers the
    // case where no bubble was built.
    pointCheckButton.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (popup != null) {
          popup.dismiss();
        }
      }
    }, 5000);
  }

  /**
   * Inflates the layout with this view as parent, binds the children, then configures the date
   * view's text mode, separators, labels, sizes and font before first use. The StatRangeDialog
   * created here is a default that onContentClick replaces.
   */
  public final void initViews() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3700174)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3700174);
      return;
    }
    View view = inflate(getContext(), R.layout.ou, this);
    bindViews(view);
    dateView.setCalendarTextModel(true);
    dialog = new StatRangeDialog(getContext());
    dateView.appendSeparator = true;
    dateView.showLabel = true;
    dateView.setDateTextSize(14);
    dateView.setLabelTextSize(14);
    dateView.loadDescArray();
    dateView.applyFont();

    pointCheckButton.setTextAndState("含点播分账", true, true);
    numberText.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_bold.otf"));
    posterImage.setLineBackground(false);
    posterImage.setPlaceHolder(R.drawable.ie);
    // English UI uses the system default typeface; other languages use the bundled regular font.
    if ("en".equals(AppConfig.language)) {
      realTimeText.setTypeface(Typeface.DEFAULT);
    } else {
      realTimeText.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
    }

    // The two hint views are looked up inside rootLayout, so bindViews must have run first.
    firstHintText = rootLayout.findViewById(R.id.a8d);
    secondHintText = rootLayout.findViewById(R.id.a8h);
  }

  @Override
  public void setNextText(boolean visible, String text) {
    if (PatchProxy.isSupport(new Object[] {new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 5345822)) {
      PatchProxy.accessDispatch(new Object[] {new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 5345822);
      return;
    }
    // Stores the text for the next refreshLayout, which is when it reaches nextLabel, and logs a
    // rank-type click event through trackRankClick.
    nextLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    subTitle = text;
    trackRankClick(text);
  }

  /**
   * ViewStub.inflate throws IllegalStateException when called a second time because the stub has
   * already left its parent; the catch swallows that and keeps the first extraLabel. The label
   * starts hidden until showReportEntry fills it.
   */
  public void inflateExtraLabel() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 248150)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 248150);
      return;
    }
    try {
      View view = extraStub.inflate();
      extraLabel = view.findViewById(R.id.bz_);
      extraLabel.setPadding(DimenUtils.dp2px(7), 0, DimenUtils.dp2px(7), 0);
      extraLabel.getLayoutParams().height = DimenUtils.dp2px(30);
      extraLabel.setVisibility(GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The first matching character decides the rank type: text containing "天" gives "日榜", otherwise
   * "周" gives "周榜", otherwise "月" gives "月榜", and anything else, including an empty string, gives
   * "年榜". For example, "近7天" maps to "日榜". An event is written only for entranceType -2 or -1; any
   * other value logs nothing.
   */
  public final void trackRankClick(String text) {
    if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 16128336)) {
      PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 16128336);
      return;
    }
    String channelName = "";
    if(text.contains("天")){
      channelName = "日榜";
    }else if(text.contains("周")){
      channelName = "周榜";
    }else if(text.contains("月")){
      channelName = "月榜";
    } else {
      channelName = "年榜";
    }
    if(entranceType == -2) {
      EventTracker.writeClickWithArgs("c_hp4bxju4", "b_lpdrtnm9", "type", channelName, "item", text, "entrance_type", "星河热度");
    }else if(entranceType == -1) {
      EventTracker.writeClickWithArgs("c_hp4bxju4", "b_lpdrtnm9", "type", channelName, "item", text, "entrance_type", "有效播放");
    }
  }

  /**
   * The id check means only the content area reacts. entranceType 2, -2 and -3 open a range
   * dialog, -1 opens a chart tip dialog, and every other value shows a tooltip on helpIcon, which
   * does nothing when tipText is empty.
   */
  public final void onContentClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3261603)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3261603);
      return;
    }
    if (view.getId() == R.id.apc) {
      if (entranceType == 2 || entranceType == -2 || entranceType == -3) {
        dialog = new StatRangeDialog(getContext());
        ((StatRangeDialog) dialog).showRangeTip(dateController);
      } else if (entranceType == -1) {
        dialog = new ChartTipDialog(getContext());
        ((ChartTipDialog) dialog).showTip(dateController);
      } else {
        showTooltip(helpIcon);
      }
    }
  }

  /**
   * The animation runs only on the first call, only for panelType 2, and only with a non-empty
   * movieId without '-'. For example, with panelType 2 and movieId "1234" the first call animates
   * and later calls do nothing, while panelType 1 never animates.
   */
  public void playIfNeeded() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10559886)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10559886);
      return;
    }
    if (firstPlay && panelType == 2 && !TextUtils.isEmpty(movieId) && !movieId.contains("-")) {
      firstPlay = false;
      numberText.setNumberValue(movieId, true, null);
    }
  }

  /**
   * Returns early when tipText is empty, which matches bindInfo hiding helpIcon in that case.
   * Otherwise the anchor is tagged before MovieProUtils shows the text popup with this panel as
   * the parent view.
   */
  public void showTooltip(View image) {
    if (PatchProxy.isSupport(new Object[]{image}, this, changeQuickRedirect, 3615404)) {
      PatchProxy.accessDispatch(new Object[]{image}, this, changeQuickRedirect, 3615404);
      return;
    }
    if (TextUtils.isEmpty(tipText)) {
      return;
    }
    image.setTag("w:250");
    MovieProUtils.showSimpleTextPopup(getContext(), image, this, tipText);
  }

  /**
   * Has no effect until inflateExtraLabel has created the label. The label text is before and name
   * joined directly, and each call replaces the click listener. A click logs an event and opens
   * MovieWarReportActivity with the date converted by DateUtils.toRequestDate, movieType 1 and the
   * given seriesType.
   */
  public void showReportEntry(String before, String name, final CustomDate date, final int seriesType) {
    if (PatchProxy.isSupport(new Object[]{before, name, date, Integer.valueOf(seriesType)}, this, changeQuickRedirect, 9828884)) {
      PatchProxy.accessDispatch(new Object[]{before, name, date, Integer.valueOf(seriesType)}, this, changeQuickRedirect, 9828884);
      return;
    }
    if(extraLabel != null){
      extraLabel.setText(before + name);
      extraLabel.setVisibility(View.VISIBLE);
      extraLabel.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          EventTracker.writeClickWithArgs("c_moviepro_pu23r9j4", "b_moviepro_u3bnopw8_mc");

          // 跳转报告页
          Intent intent = new Intent(getContext(), MovieWarReportActivity.class);
          intent.putExtra("showDate", DateUtils.toRequestDate(date));
          intent.putExtra("movieType", 1);
          intent.putExtra("seriesType", seriesType);
          getContext().startActivity(intent);
        }
      });
    }
  }

  /**
   * The guide bubble appears only when both popupEnabled and hasCheckPoint are true. panelType 2
   * uses 52x80dp labels, a 130dp rank row and a 6dp date margin. panelType 1 uses 67x34dp labels;
   * its rank row is 82dp with a 28dp date margin when the toggle shows, otherwise 59dp with 6dp.
   */
  public final void refreshLayout(boolean hasCheckPoint) {
    if (PatchProxy.isSupport(new Object[]{new Byte(hasCheckPoint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4053846)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(hasCheckPoint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4053846);
      return;
    }
    if(popupEnabled) {
      if (hasCheckPoint) {
        showGuidePopup();
      }
    }
    // The date view's own params object is edited in place and re-applied at the end so the new
    // top margin takes effect.
    LinearLayout.LayoutParams params = (LayoutParams) dateView.getLayoutParams();
    if (panelType == 2) {
      tipLayout.setVisibility(View.VISIBLE);
      contentLayout.setPadding(0, DimenUtils.dp2px(4), 0, 0);
      preLabel.getLayoutParams().width = DimenUtils.dp2px(52);
      preLabel.getLayoutParams().height = DimenUtils.dp2px(80);

      nextLabel.getLayoutParams().width = DimenUtils.dp2px(52);
      nextLabel.getLayoutParams().height = DimenUtils.dp2px(80);

      preLabel.setText(rankTitle);
      nextLabel.setText(subTitle);

      preLabel.setBackgroundResource(R.drawable.io);
      nextLabel.setBackgroundResource(R.drawable.ip);
      pointCheckButton.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(130));
      params.topMargin = DimenUtils.dp2px(6);
      rankLayout.setLayoutParams(param);
    } else if (panelType == 1) {
      contentLayout.setPadding(0, DimenUtils.dp2px(1), 0, 0);
      preLabel.getLayoutParams().width = DimenUtils.dp2px(67);
      preLabel.getLayoutParams().height = DimenUtils.dp2px(34);

      nextLabel.getLayoutParams().width = DimenUtils.dp2px(67);
      nextLabel.getLayoutParams().height = DimenUtils.dp2px(34);

      tipLayout.setVisibility(View.GONE);
      preLabel.setBackgroundResource(R.drawable.ov);
      nextLabel.setBackgroundResource(R.drawable.nj);
      // The compact labels are only 34dp tall, so line breaks are stripped; null titles become
      // empty text.
      preLabel.setText(rankTitle != null ? rankTitle.replaceAll("\n", "") : "");
      nextLabel.setText(subTitle != null ? subTitle.replaceAll("\n", "") : "");
      if (hasCheckPoint) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(82));
        rankLayout.setLayoutParams(param);
        params.topMargin = DimenUtils.dp2px(28);
        pointCheckButton.setVisibility(View.VISIBLE);
      } else {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(59));
        params.topMargin = DimenUtils.dp2px(6);
        rankLayout.setLayoutParams(param);
        pointCheckButton.setVisibility(View.GONE);
      }
    }
    dateView.setLayoutParams(params);
    // This final check overrides the per-type visibility above, so hasCheckPoint alone decides
    // whether the toggle shows.
    if (hasCheckPoint) {
      pointCheckButton.setVisibility(View.VISIBLE);
    } else {
      pointCheckButton.setVisibility(View.GONE);
    }
  }

  /**
   * @param title 标题文案
   * @param description 说明文案，可含 &lt;icon&gt; 标签
   * @param tipString 帮助提示文案，为空时隐藏帮助图标
   */
  public void bindInfo(String title, String description, String tipString) {
    if (PatchProxy.isSupport(new Object[]{title, description, tipString}, this, changeQuickRedirect, 2623503)) {
      PatchProxy.accessDispatch(new Object[]{title, description, tipString}, this, changeQuickRedirect, 2623503);
      return;
    }

    // With an "<icon>" tag, HeadLineUtils.extractTagParts splits the description: part 0 becomes
    // the text and a non-empty part 1 is loaded as the poster image. Without the tag, the whole
    // description is the text and the image is hidden. An empty description leaves both views as
    // they were.
    if (!realTime) {
      if (!TextUtils.isEmpty(description)) {
        String[] array;
        if (description.contains("<icon>")) {
          array = HeadLineUtils.extractTagParts(description, "icon");
        } else {
          array = new String[]{description, "", ""};
        }
        realTimeText.setText(array[0]);
        if (!TextUtils.isEmpty(array[1])) {
          posterImage.setVisibility(View.VISIBLE);
          posterImage.loadImage(array[1]);
        } else {
          posterImage.setVisibility(View.GONE);
        }
      }
    } else {
      posterImage.setVisibility(View.GONE);
    }
    // The help icon shows only for a non-empty tip, and showTooltip relies on the same tipText.
    tipText = tipString;
    helpIcon.setVisibility(TextUtils.isEmpty(tipString) ? View.GONE : View.VISIBLE);
    titleText.setText(title);
    // Same rule as setVisableByPlatformRankType: visible when sourceType is 0 or entranceType is
    // 2.
    if (sourceType == 0 || entranceType == 2) {
      iconView.setVisibility(View.VISIBLE);
    } else {
      iconView.setVisibility(View.GONE);
    }
  }

  //排片点播分账按钮
  public void setPointCheckListener(SaleSelectButton.ToggleListener listener) {
    if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 14867676)) {
      PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 14867676);
      return;
    }
    // The listener is attached only while the button is visible, so this must run after
    // refreshLayout has shown it; otherwise the listener is dropped.
    if(pointCheckButton != null && pointCheckButton.getVisibility() == View.VISIBLE) {
      pointCheckButton.setListener(listener);
    }
  }

  //排片点播分账按钮
  public void setPointCheckState(boolean isPointOpened) {
    if (PatchProxy.isSupport(new Object[]{new Byte(isPointOpened ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14399417)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(isPointOpened ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14399417);
      return;
    }
    // Updates the toggle's state through updateState, passing true as the second argument,
    // regardless of whether the button is visible.
    if(pointCheckButton != null) {
      pointCheckButton.updateState(isPointOpened, true);
    }
  }

  //针对平台榜单模式，需要隐藏部分模块
  public void setVisableByPlatformRankType(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1545922)) {
      PatchProxy.accessDispatch(new Object[] {view}, this, changeQuickRedirect, 1545922);
      return;
    }
    // Shows the given view under the same sourceType and entranceType rule that bindInfo uses for
    // iconView.
    if (sourceType == 0 || entranceType == 2) {
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    }

  }

  @Override
  public void setPreText(boolean visible, String text) {
    if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 8297388)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 8297388);
      return;
    }
    // Mirrors setNextText for the previous label: it caches rankTitle for refreshLayout and writes
    // the same rank-type event.
    preLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    rankTitle = text;
    String channelName = "";
    if(text.contains("天")){
      channelName = "日榜";
    }else if(text.contains("周")){
      channelName = "周榜";
    }else if(text.contains("月")){
      channelName = "月榜";
    } else {
      channelName = "年榜";
    }
    if(entranceType == -2) {
      EventTracker.writeClickWithArgs("c_hp4bxju4", "b_lpdrtnm9", "type", channelName, "item", text, "entrance_type", "星河热度");
    }else if(entranceType == -1) {
      EventTracker.writeClickWithArgs("c_hp4bxju4", "b_lpdrtnm9", "type", channelName, "item", text, "entrance_type", "有效播放");
    }
  }

  /**
   * Target of the method reference set in bindViews; it forwards every content click to
   * onContentClick.
   */
  private void handleClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 10197379)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 10197379);
      return;
    }
    onContentClick(view);
  }

  public boolean isRealTime() {
    return realTime;
  }

  @Override
  public void setPreEnabled(boolean enabled) {
    if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10395715)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10395715);
      return;
    }
    // Restyles the left arrow on preLabel to show whether stepping back is allowed.
    TextDrawableStyler.applyLeftArrowStyle(enabled, getContext(), preLabel);
  }

  @Override
  public View getNextView() {
    return nextLabel;
  }

  public int getPanelType() {
    return panelType;
  }

  @Override
  public View getPreView() {
    return preLabel;
  }

  public void setRealTime(boolean realTime) {
    this.realTime = realTime;
  }

  public void setRealTimeText(String msg) {
    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 4330724)) {
      PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 4330724);
      return;
    }
    // The message is parsed as HTML markup; a later bindInfo call with realTime false and a
    // non-empty description overwrites this text.
    realTimeText.setText(Html.fromHtml(msg));
  }

  @Override
  public void setNextEnabled(boolean enabled) {
    if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8799790)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8799790);
      return;
    }
    // Restyles the right arrow on nextLabel to show whether stepping forward is allowed.
    TextDrawableStyler.applyRightArrowStyle(enabled, getContext(), nextLabel);
  }
}
