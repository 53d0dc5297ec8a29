/*
 * Builds the top block of an actor ranking page: three podium cards filled from ActorBoard
 * entries, a two-label board switch, a date bar driven by a DateController taken from the
 * presenter, and a rule link. The constructor inflates and wires everything, but the cards only
 * respond to taps once bindData has attached their click listeners. DateCell events arriving on
 * RxEventBus are passed to the controller, and date selections reported back through
 * DateSelectListener are forwarded to the OnDataChangeListener. Type switches, date moves and data
 * refreshes leave this view only through that one listener, so a host that never sets it receives
 * none of them.
 */
package com.sankuai.moviepro.views.block;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ShapeUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.board.ActorBoard;
import com.sankuai.moviepro.modules.analyse.Analytics;
import com.sankuai.moviepro.modules.knb.KnbIntentFactory;
import com.sankuai.moviepro.mvp.presenters.ActorBoardPresenter;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.custom_views.MutButtonLayout;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.dateview.DateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateViewCallback;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

/**
 * Header for the actor board with three podium cards (avatar, name, works, tag, score, rank
 * change), a board type switch, a date bar and a rule link. It listens on RxEventBus from
 * construction, so unregister() must be called when the host goes away.
 */
public class ActorBoardHeaderBlock extends RelativeLayout implements View.OnClickListener, DateViewCallback, DateSelectListener {
    /**
     * Shared by every PatchProxy guard in this class; it is static, so one value covers all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.b05)
    public View oneLayout;
    @BindView(R.id.c85)
    public View twoLayout;
    @BindView(R.id.bnh)
    public View threeLayout;
    @BindView(R.id.gq)
    public RoundImageView avatar1Img;
    @BindView(R.id.ax_)
    public TextView name1Txt;
    @BindView(R.id.b6h)
    public TextView pro1Txt;
    @BindView(R.id.bl_)
    public TextView tag1Txt;
    @BindView(R.id.cab)
    public TextView val1Txt;
    @BindView(R.id.b98)
    public LinearLayout rank1Layout;
    @BindView(R.id.c9w)
    public ImageView rank1Image;
    @BindView(R.id.b95)
    public TextView rank1Txt;
    @BindView(R.id.gr)
    public RoundImageView avatar2Img;
    @BindView(R.id.axa)
    public TextView name2Txt;
    @BindView(R.id.b6i)
    public TextView pro2Txt;
    @BindView(R.id.bla)
    public TextView tag2Txt;
    @BindView(R.id.cac)
    public TextView val2Txt;
    @BindView(R.id.b99)
    public LinearLayout rank2Layout;
    @BindView(R.id.c9x)
    public ImageView rank2Image;
    @BindView(R.id.b96)
    public TextView rank2Txt;
    @BindView(R.id.gs)
    public RoundImageView avatar3Img;
    @BindView(R.id.axb)
    public TextView name3Txt;
    @BindView(R.id.b6j)
    public TextView pro3Txt;
    @BindView(R.id.blb)
    public TextView tag3Txt;
    @BindView(R.id.cad)
    public TextView val3Txt;
    @BindView(R.id.b9_)
    public LinearLayout rank3Layout;
    @BindView(R.id.c9y)
    public ImageView rank3Image;
    @BindView(R.id.b97)
    public TextView rank3Txt;
    @BindView(R.id.c99)
    public MutButtonLayout typeBtn;
    @BindView(R.id.v4)
    public RelativeLayout dateLayout;
    @BindView(R.id.bey)
    public SimpleDateView dateView;
    @BindView(R.id.c36)
    public TextView tvPreDate;
    @BindView(R.id.c2_)
    public TextView tvNextDate;
    @BindView(R.id.bqx)
    public TextView ruleTxt;
    @BindView(R.id.azx)
    public LinearLayout occarLayout;
    @BindView(R.id.c9b)
    public LinearLayout typeLayout;

    /**
     * Host activity, used to start the detail and rule screens and to build avatar URLs;
     * unregister() sets it to null.
     */
    public Activity activity;
    /**
     * Supplies the date controller and the date-choose jump used by onCalendarClick.
     */
    public ActorBoardPresenter presenter;
    /**
     * The same controller object the presenter holds, so date state changed here is shared with
     * the presenter.
     */
    public DateController dateViewManager;
    /**
     * Only outlet for type, date and data changes; every use is null-checked, so it may be left
     * unset.
     */
    public OnDataChangeListener dataChangeListener;
    /**
     * Read when labelling the detail-click event, when filtering DateCell events, and when jumping
     * to the date picker.
     */
    public int boardType;
    /**
     * Written by bindData and read by onClick. They are 0 until bindData runs, but the cards have
     * no click listener before then either.
     */
    public int actorId1;
    public int actorId2;
    public int actorId3;

    /**
     * Gates only the detail-click event in openActorDetail; the other trackClick calls in this
     * class ignore it.
     */
    public boolean analyticsEnabled;

    /**
     * Fields are stored before initView because initView reads presenter.dateViewManager during
     * setup.
     */
    public ActorBoardHeaderBlock(Activity activity, ActorBoardPresenter presenter, int boardType, boolean analyticsEnabled) {
        super(activity);
        // When isSupport returns true, the call goes to accessDispatch and the body is skipped;
        // the boolean travels as a Byte of 1 or 0 because the argument array holds objects. The
        // same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{activity, presenter, new Integer(boardType), new Byte(analyticsEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5423907)) {
            PatchProxy.accessDispatch(new Object[]{activity, presenter, new Integer(boardType), new Byte(analyticsEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5423907);
            return;
        }
        this.activity = activity;
        this.presenter = presenter;
        this.boardType = boardType;
        this.analyticsEnabled = analyticsEnabled;
        initView();
    }

    /**
     * The steps run in a fixed order: inflate, bind, style the cards, set up the type switch and
     * date bar, then register on the bus.
     */
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12935288)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12935288);
            return;
        }
        // Must run before ButterKnife.bind, because bind looks up the child views that inflate
        // just added.
        inflate(getContext(), R.layout.d4, this);
        // Width is pinned to the screen width in pixels and height wraps content; on a 1080 px
        // screen, for example, the block is 1080 px wide whatever its parent offers.
        setLayoutParams(new ViewGroup.LayoutParams(ScreenConfig.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        // One 4 dp radius is shared by all three card backgrounds, and each card gets its own fill
        // color.
        float radius = DensityUtils.dp2px(4.0f);
        oneLayout.setBackground(ShapeUtils.createRoundDrawable(getResources().getColor(R.color.iw), radius));
        twoLayout.setBackground(ShapeUtils.createRoundDrawable(getResources().getColor(R.color.il), radius));
        threeLayout.setBackground(ShapeUtils.createRoundDrawable(getResources().getColor(R.color.in), radius));

        dateView = (SimpleDateView) findViewById(R.id.bey);
        tvPreDate = (TextView) findViewById(R.id.c36);
        tvNextDate = (TextView) findViewById(R.id.c2_);

        // Index 0 starts selected. The listener gets the label text rather than an index, so
        // onTypeChanged receives one of these two strings, and the comparisons below depend on
        // their exact text.
        typeBtn.setItems(new String[]{"霸屏榜", "飙升榜"}, 0, new MutButtonLayout.OnItemSelectListener() {
            @Override
            public void onItemSelected(String text) {
                if (dataChangeListener != null) {
                    dataChangeListener.onTypeChanged(text);
                }
                if ("霸屏榜".equals(text)) {
                    Analytics.trackClick("c_moviepro_rbcc18sk", "b_moviepro_y44prhm9_mc", new Object[]{"item", "霸屏榜"});
                } else if ("飙升榜".equals(text)) {
                    Analytics.trackClick("c_moviepro_rbcc18sk", "b_moviepro_y44prhm9_mc", new Object[]{"item", "飙升榜"});
                    // Choosing the second label hides occarLayout. Choosing the first does not
                    // change its visibility.
                    occarLayout.setVisibility(View.GONE);
                }
            }
        });

        dateView.setCalendarTextModel(true);
        dateView.setDateTextSize(14);
        Resources res = getContext().getResources();
        // These two string arrays supply the texts the date view shows for the previous and next
        // steps.
        dateView.setPreDescArray(res.getStringArray(R.array.h));
        dateView.setNextDescArray(res.getStringArray(R.array.g));
        // The controller belongs to the presenter, so the presenter must already have created it
        // when this block is built.
        dateViewManager = presenter.dateViewManager;
        // Both directions send the same click event, so the logged data cannot tell previous from
        // next.
        dateViewManager.setDateSwitchListener(new DateSwitchListener() {
            @Override
            public void onPreSelected(CustomDate customDate, boolean b) {
                Analytics.trackClick("c_moviepro_rbcc18sk", "b_moviepro_7arhf25o_mc", new Object[]{});
            }
            @Override
            public void onNextSelected(CustomDate customDate, boolean b) {
                Analytics.trackClick("c_moviepro_rbcc18sk", "b_moviepro_7arhf25o_mc", new Object[]{});
            }
        });
        // This block is handed to the controller twice: here together with the date view, and on
        // the next line as its DateViewCallback.
        dateViewManager.bindDateView(dateView, this);
        dateViewManager.setDateViewCallback(this);
        // From here on the bus holds a reference to this view until unregister() runs.
        RxEventBus.getInstance().register(this);
        // Only the rule link gets its listener here; the three cards get theirs in bindData.
        ruleTxt.setOnClickListener(this);
    }


    /**
     * DateViewCallback style hooks delegate to setPreDateStyle and setNextDateStyle, which pick
     * the arrow drawable and text color.
     */
    @Override
    public void updatePreDateStyle(boolean b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12012512)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12012512);
            return;
        }
        setPreDateStyle(b);
    }

    @Override
    public void updateNextDateStyle(boolean b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6224452)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6224452);
            return;
        }
        setNextDateStyle(b);
    }

    /**
     * When b is false the label is hidden but still gets desc, so showing it later displays the
     * latest text.
     */
    @Override
    public void setPreText(boolean b, String desc) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), desc}, this, changeQuickRedirect, 10688853)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), desc}, this, changeQuickRedirect, 10688853);
            return;
        }
        tvPreDate.setVisibility(b ? VISIBLE : GONE);
        tvPreDate.setText(desc);
    }

    @Override
    public void setNextText(boolean b, String desc) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), desc}, this, changeQuickRedirect, 12956606)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), desc}, this, changeQuickRedirect, 12956606);
            return;
        }
        tvNextDate.setVisibility(b ? VISIBLE : GONE);
        tvNextDate.setText(desc);
    }

    /**
     * These return the same labels that setPreText and setNextText update.
     */
    @Override
    public View getPreView() {
        return tvPreDate;
    }

    @Override
    public View getNextView() {
        return tvNextDate;
    }

    /**
     * The date sent out is read from dateViewManager.currentDate, not from customDate.
     * notifyDataChanged runs first, so a listener sees onDataChanged before onDateChanged.
     */
    @Override
    public void onDateSelected(CustomDate customDate, boolean b) {
        if (PatchProxy.isSupport(new Object[]{customDate, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14309132)) {
            PatchProxy.accessDispatch(new Object[]{customDate, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14309132);
            return;
        }
        notifyDataChanged();
        if(dataChangeListener != null) {
            dataChangeListener.onDateChanged(DateUtils.toRequestDate(dateViewManager.currentDate));
        }
    }


    /**
     * The event is always logged, but the jump needs activity, so after unregister() a calendar
     * tap only logs the click.
     */
    @Override
    public void onCalendarClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7532783)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7532783);
            return;
        }
        Analytics.trackClick("c_moviepro_rbcc18sk", "b_moviepro_gphpbsn3_mc", new Object[]{});
        if (activity != null) {
            presenter.jumpToDateChoose(activity, boardType);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12811604)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12811604);
            return;
        }
        // Maps the tapped view id to podium position 1, 2 or 3, or to the rule page; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.b05:
                openActorDetail(actorId1, 1);
                break;
            case R.id.c85:
                openActorDetail(actorId2, 2);
                break;
            case R.id.bnh:
                openActorDetail(actorId3, 3);
                break;
            case R.id.bqx:
                Analytics.trackClick("c_moviepro_rbcc18sk", "b_moviepro_bxlucnfu_mc", new Object[]{});
                activity.startActivity(KnbIntentFactory.createIntent(activity, "https://pro.example/celebrity/chart-rule", false));
                break;
        }
    }

    /**
     * Starts the detail screen first; the analytics event follows only when analyticsEnabled is
     * true. For boardType 1, the second card and actor 42, the map holds index "2", the movie
     * category label and celebrity_id "42"; list_type is always the first switch label.
     */
    private void openActorDetail(int actorId, int idx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(actorId), new Integer(idx)}, this, changeQuickRedirect, 8000050)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(actorId), new Integer(idx)}, this, changeQuickRedirect, 8000050);
            return;
        }
        this.activity.startActivity(MovieActorDetailActivity.createIntent(this.activity, actorId));
        if (!analyticsEnabled) {
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("index", String.valueOf(idx));
        map.put("list_type", "霸屏榜");
        // A boardType outside 0 to 3 leaves list_category out of the map.
        switch (boardType) {
            case 0:
                map.put("list_category", "综合榜");
                break;
            case 1:
                map.put("list_category", "电影榜");
                break;
            case 2:
                map.put("list_category", "剧集榜");
                break;
            case 3:
                map.put("list_category", "综艺榜");
                break;
        }
        map.put("celebrity_id", String.valueOf(actorId));
        Analytics.trackClick("c_moviepro_rbcc18sk", "b_moviepro_kuv6rq88_mc", map);
    }

    /**
     * Handles DateCell events from RxEventBus. An event is taken only when its index equals
     * boardType * 100 + 59; boardType 2, for example, accepts 259 and ignores 59, 159 and 359, so
     * headers with different board types on the same bus do not react to each other's picks.
     */
    public void onEventMainThread(DateCell event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 1133051)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 1133051);
            return;
        }
        if (event.index == boardType * 100 + 59) {
            CustomDate customDate = event.date;
            dateViewManager.updateDate(customDate);
        }
    }

    /**
     * Call this when the host goes away. It releases the bus registration and drops the activity
     * reference.
     */
    public void unregister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11044012)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11044012);
            return;
        }
        RxEventBus.getInstance().unregister(this);
        activity = null;
    }

    /**
     * Enabled shows one arrow drawable with #333333 text; disabled shows another drawable with the
     * R.color.j_ color. The arrow sits on the left here and on the right in setNextDateStyle.
     */
    public void setPreDateStyle(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12314756)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12314756);
            return;
        }
        if (enable) {
            tvPreDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a0_, 0, 0, 0);
            tvPreDate.setTextColor(Color.parseColor("#333333"));
        } else {
            tvPreDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a09, 0, 0, 0);
            tvPreDate.setTextColor(getResources().getColor(R.color.j_));
        }
    }

    public void setNextDateStyle(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7252421)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7252421);
            return;
        }
        if (enable) {
            tvNextDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a0c, 0);
            tvNextDate.setTextColor(Color.parseColor("#333333"));
        } else {
            tvNextDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a0b, 0);
            tvNextDate.setTextColor(getResources().getColor(R.color.j_));
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9343305)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9343305);
            return;
        }
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged();
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        dataChangeListener = listener;
    }

    /**
     * 绑定数据
     */
    public void bindData(ActorBoard result1, ActorBoard result2, ActorBoard result3) {
        // All three entries must be non-null, because their fields are read without checks.
        if (PatchProxy.isSupport(new Object[]{result1, result2, result3}, this, changeQuickRedirect, 14489138)) {
            PatchProxy.accessDispatch(new Object[]{result1, result2, result3}, this, changeQuickRedirect, 14489138);
            return;
        }
        // The cards become tappable only from the first bind on; binding again sets the same
        // listener again.
        oneLayout.setOnClickListener(this);
        twoLayout.setOnClickListener(this);
        threeLayout.setOnClickListener(this);

        actorId1 = result1.id;
        actorId2 = result2.id;
        actorId3 = result3.id;

        // The avatar URL is built for a 200 by 200 image.
        avatar1Img.setImageUrl(ImageUrlBuilder.buildUrl(activity, result1.avatar, new int[]{200, 200})).loadImage();
        name1Txt.setText(result1.name);
        pro1Txt.setText(result1.works);
        // The score is a fixed label plus occupyScreenDesc as given; a null desc would show as the
        // text "null".
        val1Txt.setText("霸屏值:" + result1.occupyScreenDesc);
        bindRank(result1, rank1Layout, rank1Image, rank1Txt);
        // With no tag, the label is made INVISIBLE rather than GONE, so it keeps its layout space
        // and the card's other views do not shift.
        if (result1.tag != null) {
            bindTag(result1, tag1Txt);
            tag1Txt.setVisibility(View.VISIBLE);
        } else {
            tag1Txt.setVisibility(View.INVISIBLE);
        }

        // Cards two and three follow exactly the same steps as card one with their own views.
        avatar2Img.setImageUrl(ImageUrlBuilder.buildUrl(activity, result2.avatar, new int[]{200, 200})).loadImage();
        name2Txt.setText(result2.name);
        pro2Txt.setText(result2.works);
        val2Txt.setText("霸屏值:" + result2.occupyScreenDesc);
        bindRank(result2, rank2Layout, rank2Image, rank2Txt);
        if (result2.tag != null) {
            bindTag(result2, tag2Txt);
            tag2Txt.setVisibility(View.VISIBLE);
        } else {
            tag2Txt.setVisibility(View.INVISIBLE);
        }


        avatar3Img.setImageUrl(ImageUrlBuilder.buildUrl(activity, result3.avatar, new int[]{200, 200})).loadImage();
        name3Txt.setText(result3.name);
        pro3Txt.setText(result3.works);
        val3Txt.setText("霸屏值:" + result3.occupyScreenDesc);
        bindRank(result3, rank3Layout, rank3Image, rank3Txt);
        if (result3.tag != null) {
            bindTag(result3, tag3Txt);
            tag3Txt.setVisibility(View.VISIBLE);
        } else {
            tag3Txt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null riseRank hides the row. Zero shows empty text with the i7 color and a neutral icon. A
     * positive value shows the number. A negative value shows its absolute value with a different
     * icon; -3 and +3 both read "3" in the i1 color, told apart only by the image.
     */
    private void bindRank(final ActorBoard board, View layout, ImageView image, TextView txt) {
        if (PatchProxy.isSupport(new Object[]{board, layout, image, txt}, this, changeQuickRedirect, 4786810)) {
            PatchProxy.accessDispatch(new Object[]{board, layout, image, txt}, this, changeQuickRedirect, 4786810);
            return;
        }
        if (board.riseRank != null) {
            layout.setVisibility(View.VISIBLE);
            // riseRank is a boxed Integer, and each comparison unboxes it, which is why the null
            // check comes first.
            if (board.riseRank == 0) {
                txt.setText("");
                txt.setTextColor(getResources().getColor(R.color.i7));
                image.setImageResource(R.drawable.aja);
            } else if (board.riseRank > 0) {
                txt.setText(Integer.toString(board.riseRank));
                txt.setTextColor(getResources().getColor(R.color.i1));
                image.setImageResource(R.drawable.a4o);
            } else if (board.riseRank < 0) {
                txt.setText(Integer.toString(Math.abs(board.riseRank)));
                txt.setTextColor(getResources().getColor(R.color.i1));
                image.setImageResource(R.drawable.a4n);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void bindTag(ActorBoard board, TextView tag) {
        if (PatchProxy.isSupport(new Object[]{board, tag}, this, changeQuickRedirect, 8356134)) {
            PatchProxy.accessDispatch(new Object[]{board, tag}, this, changeQuickRedirect, 8356134);
            return;
        }
        // The caller only calls this when board.tag is non-null. Text, text color and both
        // gradient ends all come from the tag.
        tag.setText(board.tag.desc);
        int maxColor, minColor;
        maxColor = ColorUtils.parseColor(board.tag.bgColorMax);
        minColor = ColorUtils.parseColor(board.tag.bgColorMin);
        tag.setTextColor(ColorUtils.parseColor(board.tag.color));
        int[] color = {maxColor, minColor};
        // The gradient runs left to right, from bgColorMax at the left edge to bgColorMin at the
        // right.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. Here that gives 4 dp, 0, 4 dp, 0: the top-left and bottom-right corners are
        // rounded and the other two are square.
        drawable.setCornerRadii(new float[]{DensityUtils.dp2px(4.0f), DensityUtils.dp2px(4.0f), 0, 0, DensityUtils.dp2px(4.0f), DensityUtils.dp2px(4.0f), 0, 0});
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        tag.setBackground(drawable);
    }

    /**
     * Implemented by the host. onTypeChanged receives the raw switch label, and onDateChanged
     * receives the string DateUtils.toRequestDate makes from the controller's current date.
     */
    public interface OnDataChangeListener {
        void onDataChanged();
        void onDateChanged(String date);
        void onTypeChanged(String type);
    }
}
