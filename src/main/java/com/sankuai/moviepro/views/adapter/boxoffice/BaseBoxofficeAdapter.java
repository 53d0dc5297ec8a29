/*
 * Binds a list of MovieBox rows into a box-office table. A row whose movieId is 0 becomes the
 * header with column titles. Every other row shows a movie name, a release label, a cumulative box
 * figure and up to four data columns. The shared BoxofficeColumnPresenter decides which columns
 * appear and how they are titled, and the subclass must fill its columnDescs and selectedArray in
 * initColumns during construction. convertItem calls bindRow, which goes to bindColumnTitles for
 * the header, or to bindMilestone and bindColumnValues (values from the subclass's getColumnValue)
 * for movies. animatingMovieIds persists across binds so that a row rebound during its milestone
 * animation keeps its final text hidden until the animation reveals it.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.date_choose.model.CalendarConfig;
import com.sankuai.moviepro.utils.mapper.RecommandCompareMapper;
import com.sankuai.moviepro.model.entities.cinemabox.Crystal;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.mvp.presenter.boxoffice.BoxofficeColumnPresenter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

import java.util.ArrayList;

/**
 * 票房的基础Adapter
 */

public abstract class BaseBoxofficeAdapter extends BaseTypeAdapter<MovieBox> implements View.OnClickListener {

    /**
     * Each method below starts by asking PatchProxy.isSupport, through this field, whether it is
     * redirected. If it is, the arguments go to PatchProxy.accessDispatch, that result is
     * returned, and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //viewholder type
    private final int headerType = 0;
    /**
     * The two view types only need to differ from each other. getViewType and createItemView
     * switch on them, and a value matching neither makes createItemView return null.
     */
    private final int bodyType = 0x878;

    //view id
    private int[] columnViewIds;

    /**
     * Shared column state read on every bind: selectedArray lists, in display order, indices into
     * columnDescs, and showSplitBox picks split-box figures over plain ones.
     */
    protected BoxofficeColumnPresenter columnConfig;
    protected String[] dayColumnNames;
    protected String[] customColumnNames;

    protected boolean showTotalRow;
    protected boolean showDateRow;

    /**
     * Page-level figures that BoxofficeStatisticAdapter.setBoxData copies from each Box response;
     * split-box totals replace the plain ones when showSplitBox is set.
     */
    public Crystal crystal;
    protected String updateInfo;
    protected long serverTimestamp;
    public String totalBoxInfo;
    public String totalBoxUnitInfo;
    public String serverTime;
    public String queryDate;

    //里程碑动画参数
    private ArrayList<Integer> animatingMovieIds = new ArrayList<>();
    /**
     * Multiplier for every milestone animation duration. At 1 the icon pop takes 160 ms plus 40
     * ms, and each text step takes 200 ms.
     */
    private int animationSpeed = 1;

    /**
     * Column ids and the two name arrays are set before initColumns, because the subclass passes
     * dayColumnNames or customColumnNames to columnConfig there. The checks after it throw a
     * RuntimeException if the subclass left columnDescs or selectedArray null. initColumns runs
     * inside this constructor, before the subclass's own field initializers, so it must not rely
     * on subclass fields being set up.
     */
    public BaseBoxofficeAdapter(Context context, BoxofficeColumnPresenter conf) {
        columnConfig = conf;
        columnViewIds = new int[]{R.id.tv_column1, R.id.tv_column2, R.id.tv_column3, R.id.tv_column4};
        dayColumnNames = context.getResources().getStringArray(R.array.day_column_list);
        customColumnNames = context.getResources().getStringArray(R.array.custom_column_list);
        initColumns();


        if (columnConfig.columnDescs == null) {
            throw new RuntimeException("You must initialize the columnDescs of columns!");
        }
        if (columnConfig.selectedArray == null) {
            throw new RuntimeException("You must initialize the default selectedArray of columns!");
        }
    }

    /**
     * Called once from the constructor. It must leave columnConfig.columnDescs and
     * columnConfig.selectedArray non-null, or construction fails.
     */
    public abstract void initColumns();

    @Override
    public int getViewType(int position, MovieBox item) {
        // A movieId of 0 marks the header row, and bindRow gives it a flat background only when it
        // sits at position 0. Every other id gets the body layout.
        return item.movieId == 0 ? headerType : bodyType;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        View view = null;
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13368, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13368, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Header rows use item_ticket_layer and movie rows use new_item_ticket_box. Both layouts
        // must contain tv_name and the four column ids that bindRow looks up.
        switch (viewType) {
            case headerType:
                view = LayoutInflater.from(context).inflate(R.layout.item_ticket_layer, parent, false);
                break;
            case bodyType:
                view = LayoutInflater.from(context).inflate(R.layout.new_item_ticket_box, parent, false);
                break;
        }
        return view;
    }

    @Override
    public void convertItem(BaseViewHolder holder, MovieBox item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13369, new Class[]{BaseViewHolder.class, MovieBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13369, new Class[]{BaseViewHolder.class, MovieBox.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both types go through the same binder. The item is stored as the row tag so onClick can
        // read it back, and the adapter itself is the click listener.
        switch (viewType) {
            case headerType:
            case bodyType:
                bindRow(position, holder, item);
                holder.itemView.setTag(item);
                holder.itemView.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定一行的背景、名称和各列数据
     */
    private void bindRow(int position, BaseViewHolder holder, MovieBox item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), holder, item}, this, changeQuickRedirect, false, 13370, new Class[]{Integer.TYPE, BaseViewHolder.class, MovieBox.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), holder, item}, this, changeQuickRedirect, false, 13370, new Class[]{Integer.TYPE, BaseViewHolder.class, MovieBox.class}, Void.TYPE);
            return;
        }
        // Backgrounds alternate by position: even rows get the gray pressable drawable and odd
        // rows the white one. A header at position 0 instead gets a flat color with no pressed
        // state. For example, a header at 0 is flat, position 1 is white and position 2 is gray.
        if (position % 2 == 0) {
            if (position == 0 && item.movieId == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.hex_f8f8f8));
            } else {
                holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gray_item_press));
            }
        } else {
            holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.white_item_press));
        }

        //初始化所有列都属于不可见
        for (int i = columnConfig.selectedArray.size() - 1; i < columnViewIds.length; i++) {
            View holderView = holder.getView(columnViewIds[i]);
            holderView.setVisibility(View.GONE);
        }
        for (int i = 0; i < columnConfig.selectedArray.size(); i++) {
            View holderView = holder.getView(columnViewIds[i]);
            holderView.setVisibility(View.VISIBLE);
        }
        // The header shows fixed title text and colors all four column views gray, hidden ones
        // included. Movie rows show the name in darker text, then the label or milestone and the
        // values.
        if (item.movieId == 0) {
            holder.setText(R.id.tv_name, context.getString(R.string.column_movie_name));
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.hex_666666));
            bindColumnTitles(holder);
            for (int i = 0; i < columnViewIds.length; i++) {
                ((TextView) holder.getView(columnViewIds[i])).setTextColor(context.getResources().getColor(R.color.hex_666666));
            }
        } else {
            holder.setText(R.id.tv_name, item.movieName);
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.hex_222222));
            bindMilestone(holder, item);
            bindColumnValues(holder, item);
        }


    }

    /**
     * 处理上映信息、累计票房和里程碑
     */
    private void bindMilestone(BaseViewHolder holder, MovieBox item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 13371, new Class[]{BaseViewHolder.class, MovieBox.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, 13371, new Class[]{BaseViewHolder.class, MovieBox.class}, Void.TYPE);
            return;
        }
        // Calendar type 0 is the only type that shows the cumulative box and colors the label with
        // the movie's own releaseInfoColor. Other types get a gray label and an empty cumulative
        // text.
        CalendarConfig config = columnConfig.getCalendarConfig();
        View labelWarp = holder.getView(R.id.ll_label);
        View milestoneWarp = holder.getView(R.id.milestone_layout);
        ImageView icon = (ImageView) holder.getView(R.id.mile_icon);
        TextView mileText = (TextView) holder.getView(R.id.mile_text);
        TextView nomalText = (TextView) holder.getView(R.id.nomal_text);

        if (config.getType() != 0) {
            holder.setTextColor(R.id.tv_label, context.getResources().getColor(R.color.hex_666666));
        } else {
            holder.setTextColor(R.id.tv_label, RecommandCompareMapper.parseColor(item.releaseInfoColor));
        }
        holder.setText(R.id.tv_label, item.releaseInfo);

        String showBox;
        // Both branches blank the text unless the calendar type is 0; showSplitBox only chooses
        // which cumulative string is used.
        if (columnConfig.showSplitBox) {
            //只有日期类型为0时显示累计票房
            showBox = config.getType() == 0 ? item.splitSumBoxInfo : "";
        } else {
            showBox = config.getType() == 0 ? item.sumBoxInfo : "";
        }
        holder.setText(R.id.tv_totalbox, showBox);

        // Without the milestone feature enabled, or without milestone data, the normal label stays
        // visible. The milestone layout is set INVISIBLE, so it still keeps its space.
        if (!columnConfig.isMilestoneEnabled() || item.milestone == null) {
            milestoneWarp.setVisibility(View.INVISIBLE);
            labelWarp.setVisibility(View.VISIBLE);
            return;
        }
        //里程碑状态，为-1和2时只显示普通标签
        int milestoneState = columnConfig.getMilestoneState(item.movieId);
        // Builds the text the milestone layout ends on: the release info in its own color, then a
        // space and the cumulative box in gray. For a releaseInfo of five characters, indexes 0 to
        // 4 take the parsed color and the rest take hex_666666.
        SpannableString spanNomal = new SpannableString(item.releaseInfo + " " + showBox);
        spanNomal.setSpan(new ForegroundColorSpan(RecommandCompareMapper.parseColor(item.releaseInfoColor)), 0, item.releaseInfo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanNomal.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.hex_666666)), item.releaseInfo.length(), spanNomal.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // State 1 means the animation already ran, so the icon and final text show directly,
        // shifted 13dp to where the animation leaves them. While this movie id is still in
        // animatingMovieIds, the text stays hidden so it does not appear ahead of the running
        // fade-in. State 0 starts the animation, and states -1 and 2 fall back to the plain label.
        if (milestoneState != -1 && milestoneState != 2) {
            if (milestoneState == 1) {
                //动画结束后
                milestoneWarp.setVisibility(View.VISIBLE);
                labelWarp.setVisibility(View.INVISIBLE);
                icon.setVisibility(View.VISIBLE);
                nomalText.setText(spanNomal);
                nomalText.setTranslationX(DensityUtils.dip2px(13.0f));
                if (animatingMovieIds.contains(item.movieId)) {
                    //动画运行中
                    nomalText.setVisibility(View.INVISIBLE);
                } else {
                    nomalText.setVisibility(View.VISIBLE);
                }
            } else if (milestoneState == 0) {
                milestoneWarp.setVisibility(View.VISIBLE);
                labelWarp.setVisibility(View.INVISIBLE);
                playMilestoneAnimation(item.movieId, icon, mileText, nomalText, item.milestone.boxCopy, spanNomal);
            }
        } else {
            milestoneWarp.setVisibility(View.INVISIBLE);
            labelWarp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置统计的标题
     */
    private void bindColumnTitles(BaseViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 13372, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 13372, new Class[]{BaseViewHolder.class}, Void.TYPE);
            return;
        }
        // Only four column views exist, so with more than four selected columns no title is set.
        int size = columnConfig.selectedArray.size();
        if (size > 4) {
            return;
        }
        // Each title is looked up in columnDescs at the index stored in selectedArray, so display
        // order follows selectedArray.
        for (int j = 0; j < size; ++j) {
            String content = columnConfig.columnDescs[columnConfig.selectedArray.get(j)];
            TextView colhDate = (TextView) holder.getView(columnViewIds[j]);
            SpannableString ss = new SpannableString(content);
            // A title containing either word gets its first two characters colored #EF4238,
            // wherever the word itself sits in the title.
            if (content.contains("分账") || content.contains("综合")) {
                //分账和综合
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#EF4238")), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Everything from the first "(" to the end is drawn at 10 dip, since the true flag
            // means dip units. A "(" at index 0 is skipped because the test is > 0. For a title
            // like "票房(万)" the span covers indexes 2 to 5.
            if (content.indexOf("(") > 0) {
                int st = content.indexOf("(");
                //10为字体大小
                ss.setSpan(new AbsoluteSizeSpan(10, true), st, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            colhDate.setText(ss);
        }
    }

    /**
     * 统计标题对应的数值
     */
    private void bindColumnValues(BaseViewHolder holder, MovieBox item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 13373, new Class[]{BaseViewHolder.class, MovieBox.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, 13373, new Class[]{BaseViewHolder.class, MovieBox.class}, Void.TYPE);
            return;
        }
        // Values use the same selectedArray indices as the titles and pass them to the subclass's
        // getColumnValue, so each column's title and value come from the same index.
        int size = columnConfig.selectedArray.size();
        if (size > 4) {
            return;
        }
        for (int j = 0; j < size; ++j) {
            String value = getColumnValue(columnConfig.selectedArray.get(j), item);
            holder.setText(columnViewIds[j], value);
            TextView mViewTemp = ((TextView) holder.getView(columnViewIds[j]));
            // Only the value whose column index is 0 is enlarged. The else branch resets size,
            // weight and color because a recycled view may still carry the highlight from an
            // earlier row. Sizes are in sp, the TextView default unit.
            if (isHighlighted() && columnConfig.selectedArray.get(j) == 0) { // 首列变色
                mViewTemp.setTextSize(14);
                mViewTemp.setTypeface(null, Typeface.BOLD);
                mViewTemp.setTextColor(Color.parseColor("#EF4238"));
            } else {
                mViewTemp.setTextSize(12);
                mViewTemp.setTypeface(null, Typeface.NORMAL);
                mViewTemp.setTextColor(context.getResources().getColor(R.color.hex_333333));
            }
        }
    }

    /**
     * pos is a columnDescs index taken from selectedArray, not a display position. The returned
     * string goes straight into setText.
     */
    public abstract String getColumnValue(int pos, MovieBox movie);

    /**
     * When true, the value for column index 0 is drawn at 14sp, bold, in #EF4238.
     */
    public abstract boolean isHighlighted();


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13374, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13374, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only clicks on the row root are handled. The tag set in convertItem gives back the
        // MovieBox, and header rows (movieId 0) do nothing. The detail page opens before the click
        // is reported to columnConfig.
        switch (v.getId()) {
            case R.id.ll_item_root:
                MovieBox movieBox = (MovieBox) v.getTag();
                if (movieBox.movieId != 0 && context != null) {
                    knbComponent.openMovieDetail(context, movieBox.movieId);
                    columnConfig.onMovieClick(movieBox.movieId, movieBox.movieName);
                }
                break;
        }
    }

    /**
     * 由于段落之间动画有重合，通过运动中Id来控制动画是否与普票的布局能够互斥
     */
    private void playMilestoneAnimation(final int id, final ImageView icon, final TextView mileText, final TextView nomalText, String mile, final SpannableString spanNomal) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), icon, mileText, nomalText, mile, spanNomal}, this, changeQuickRedirect, false, 13375, new Class[]{Integer.TYPE, ImageView.class, TextView.class, TextView.class, String.class, SpannableString.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), icon, mileText, nomalText, mile, spanNomal}, this, changeQuickRedirect, false, 13375, new Class[]{Integer.TYPE, ImageView.class, TextView.class, TextView.class, String.class, SpannableString.class}, Void.TYPE);
            return;
        }
        // The id is registered first so that bindMilestone keeps the final text hidden if the row
        // is bound again mid-animation. The id is removed when animEnd ends or is cancelled. The
        // final text is set now but stays hidden until the last step fades it in.
        animatingMovieIds.add(id);
        mileText.setText(mile);
        nomalText.setText(spanNomal);
        nomalText.setVisibility(View.INVISIBLE);
        // Icon pop: the scale goes from 0 to 1.1 over 160 ms, then back to 1 over 40 ms. The icon
        // is made visible on the first frame.
        ValueAnimator alphaAnimatorIcon1 = ValueAnimator.ofFloat(0, 1.1f);
        alphaAnimatorIcon1.setDuration(160 * animationSpeed);
        alphaAnimatorIcon1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 13386, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 13386, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                if (icon.getVisibility() != View.VISIBLE) {
                    icon.setVisibility(View.VISIBLE);
                }
                icon.setScaleX((Float) animation.getAnimatedValue());
                icon.setScaleY((Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator alphaAnimatorIcon2 = ValueAnimator.ofFloat(1.1f, 1);
        alphaAnimatorIcon2.setDuration(40 * animationSpeed);
        alphaAnimatorIcon2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 13381, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 13381, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                icon.setScaleX((Float) animation.getAnimatedValue());
                icon.setScaleY((Float) animation.getAnimatedValue());
            }
        });


        // The milestone text slides right from 0 to 13dp while fading in, over 200 ms.
        ValueAnimator alphaAnimatorMile1 = ValueAnimator.ofFloat(0, 1);
        alphaAnimatorMile1.setDuration(200 * animationSpeed);
        alphaAnimatorMile1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 13382, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 13382, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                if (mileText.getVisibility() != View.VISIBLE) {
                    mileText.setVisibility(View.VISIBLE);
                }
                //动画透明度从0-1
                mileText.setTranslationX((Float) animation.getAnimatedValue() * DensityUtils.dip2px(13.0f));
                mileText.setAlpha((Float) animation.getAnimatedValue());
            }
        });

        // After the delay, the milestone text moves on from 13dp to 17dp while its alpha drops
        // from 1 to 0.
        ValueAnimator alphaAnimatorMile2 = ValueAnimator.ofFloat(0, 1);
        alphaAnimatorMile2.setDuration(200 * animationSpeed);
        alphaAnimatorMile2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 13383, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 13383, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                mileText.setTranslationX((Float) animation.getAnimatedValue() * DensityUtils.dip2px(4.0f) + DensityUtils.dip2px(13.0f));
                mileText.setAlpha(1 - (Float) animation.getAnimatedValue());
            }
        });

        // The final text then fades in while sliding from 0 to 13dp, ending at the same 13dp
        // offset bindMilestone uses for state 1. mileText is hidden on every frame, so only one
        // text shows.
        ValueAnimator alphaAnimatorNomal1 = ValueAnimator.ofFloat(0, 1);
        alphaAnimatorNomal1.setDuration(200 * animationSpeed);
        alphaAnimatorNomal1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 13384, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 13384, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                if (nomalText.getVisibility() != View.VISIBLE) {
                    nomalText.setVisibility(View.VISIBLE);
                }
                //动画透明度从0-1
                mileText.setVisibility(View.INVISIBLE);
                nomalText.setAlpha((Float) animation.getAnimatedValue());
                nomalText.setTranslationX((Float) animation.getAnimatedValue() * DensityUtils.dip2px(13.0f));
            }
        });


        // In an AnimatorSet builder each before() is relative to the play() animator. The 40 ms
        // shrink and the milestone fade-in therefore both start when the 160 ms pop ends.
        AnimatorSet animFront = new AnimatorSet();
        animFront.play(alphaAnimatorIcon1).before(alphaAnimatorIcon2).before(alphaAnimatorMile1);
        animFront.start();

        // This set runs on its own clock: a 2400 ms delay, then a 200 ms fade-out and a 200 ms
        // fade-in. With animationSpeed 1, the final text is fully shown about 2800 ms after start.
        AnimatorSet animEnd = new AnimatorSet();
        animEnd.play(alphaAnimatorMile2).before(alphaAnimatorNomal1);
        animEnd.setStartDelay(2400);
        animEnd.start();
        animEnd.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 13379, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 13379, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // Boxing the id to Object makes ArrayList.remove(Object) drop the element equal to
                // the id, not the element at index id. Integer.valueOf below does the same, and
                // only the first matching entry is removed.
                Object removeIdx = id;
                animatingMovieIds.remove(removeIdx);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, 13380, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, 13380, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                animatingMovieIds.remove(Integer.valueOf(id));
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }


}
