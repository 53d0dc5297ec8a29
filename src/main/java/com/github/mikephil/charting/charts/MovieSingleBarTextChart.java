/*
 * Stacks a row of four single-line labels above a thin bar chart, with the labels split into a
 * left pair and a right pair of equal width. Each constructor runs initViews, which creates the
 * text row and the chart and fills the row through initTextRows. It then adds the row first and
 * the chart second, so the text sits on top. setBarType keeps the chart mode and the right-hand
 * pair's visibility in step, and setTexts fills all four labels at once. setTextBarSpace sets the
 * gap between text and bar as bottom padding on the text row.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.utils.Utils;
import com.sankuai.moviepro.views.custom_views.chart.MovieSingleBarChart;

/**
 * 带两端文字的条形图。
 */
public class MovieSingleBarTextChart extends LinearLayout {

  /**
   * Holds the label row; it is public so callers can change its layout directly, and
   * setTextBarSpace writes its bottom padding.
   */
  public LinearLayout textContainer;

  private MovieSingleBarChart barChart;

  /**
   * Labels are named by side and position: LL and LR fill the left half from the left, and RL and
   * RR fill the right half, with RR at the far right edge.
   */
  private TextView tvLL;
  private TextView tvLR;
  private TextView tvRL;
  private TextView tvRR;

  /**
   * Last mode given to setBarType; it stays null until that method is called.
   */
  public MovieSingleBarChart.BarMode barType;

  public MovieSingleBarTextChart(Context context) {
    super(context);
    initViews();
  }

  public MovieSingleBarTextChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public MovieSingleBarTextChart(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  } 

  private void initViews() {
    setOrientation(LinearLayout.VERTICAL);
    textContainer = new LinearLayout(getContext());
    // Height 0 with weight 1 makes the text row take whatever height the vertical layout has left
    // after the fixed-height chart.
    LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
    textContainer.setLayoutParams(textParams);
    barChart = new MovieSingleBarChart(getContext());
    // The chart is fixed at 10dp tall, converted to pixels for the current screen density.
    barChart.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) Utils.convertDpToPixel(10)));

    tvLL = new TextView(getContext());
    tvLL.setSingleLine(true);

    tvLR = new TextView(getContext()); 
    tvLR.setSingleLine(true);
    tvLR.setEllipsize(TextUtils.TruncateAt.END);

    tvRL = new TextView(getContext());
    tvRL.setSingleLine(true);
    tvLR.setEllipsize(TextUtils.TruncateAt.END);  

    tvRR = new TextView(getContext());
    tvRR.setSingleLine(true);
    // All four labels must exist before this call, because initTextRows adds them to the row. A
    // subclass override of initTextRows runs here, inside the constructor, before that subclass's
    // own field initializers have run.
    initTextRows(textContainer);
    addView(textContainer);
    addView(barChart);
  }

  /**
   * 两端分别平均分出两半
   */
  protected void initTextRows(LinearLayout container) {
    container.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout left = new LinearLayout(getContext());
    left.setOrientation(LinearLayout.HORIZONTAL);
    // Width 0 with weight 1 on both halves gives each exactly half the row width, whatever the
    // label lengths.
    left.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    LinearLayout right = new LinearLayout(getContext());
    right.setOrientation(LinearLayout.HORIZONTAL);
    right.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    left.setGravity(Gravity.BOTTOM);
    right.setGravity(Gravity.RIGHT | Gravity.BOTTOM);

    tvRL.setEllipsize(TextUtils.TruncateAt.END);
    tvRL.setGravity(Gravity.RIGHT);

    left.addView(tvLL, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    // In each half the outer label keeps its natural width and the inner label takes the rest. A
    // long LR or RL text is therefore cut at the end rather than pushing LL or RR aside.
    left.addView(tvLR, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

    right.addView(tvRL, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    right.addView(tvRR, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    container.addView(left);
    container.addView(right);
  }

  /**
   * 设置双条带/单条型，此方法有副作用。
   * 单条型，会将第二组文字区域隐藏。
   */
  public void setBarType(MovieSingleBarChart.BarMode barType) {
    this.barType = barType;
    barChart.setType(barType);
    // Any mode other than SINGLE shows the right pair again, so switching back from SINGLE
    // restores them.
    if (barType == MovieSingleBarChart.BarMode.SINGLE) {
      tvRL.setVisibility(GONE);
      tvRR.setVisibility(GONE);
    } else {
      tvRL.setVisibility(VISIBLE);
      tvRR.setVisibility(VISIBLE);
    }
  }

  public void setTexts(String ll, String lr, String rl, String rr) {
    tvLL.setText(ll);
    tvLR.setText(lr);
    tvRL.setText(rl);
    tvRR.setText(rr);
  }

  /**
   * 设置文字和条形分割的空隙高度
   */
  public void setTextBarSpace(int space) {
    // Only the bottom padding changes, and the other three sides keep their current values; the
    // value is passed straight through, so it is in pixels.
    textContainer.setPadding(textContainer.getPaddingLeft(),
            textContainer.getPaddingTop(), 
            textContainer.getPaddingRight(),
            space);
  }

  public TextView getTvLL() {
    return tvLL;
  }

  public TextView getTvLR() {
    return tvLR;
  }

  public TextView getTvRL() {
    return tvRL;
  }

  public TextView getTvRR() {
    return tvRR;
  }

  public MovieSingleBarChart getBarChart() {
    return barChart;
  }
}
