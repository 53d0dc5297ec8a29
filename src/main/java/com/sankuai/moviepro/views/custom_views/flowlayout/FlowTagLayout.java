/*
 * Lays out a list of text tags in horizontal rows that wrap to a given pixel width, with an
 * optional fold toggle that hides rows past a collapsed count of three. layoutTags does the work
 * in passes: it measures each tag with a private TextView's paint, then walks the list with a
 * running row width to mark which tag ends each row. It then builds one horizontal LinearLayout
 * per row, fills each with FlowTagView children, and adds the rows plus, when there are more than
 * the collapsed count, a clickable arrow strip. Style fields, padding and text size are only read
 * during layoutTags, so setTextSize, resetTagStyle and the public fields must be set before
 * calling it; -1 marks a style as unset.
 */
package com.sankuai.moviepro.views.custom_views.flowlayout;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;

import java.util.List;

public class FlowTagLayout extends LinearLayout {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Optional hook invoked right after layoutTags adds a fold toggle. It is not invoked when no
   * toggle is built or when it is null.
   */
  private rx.c.b_2<String> foldCallback;
  /**
   * This and gradientStartColor are color resource ids. Only when both differ from -1 is the tag
   * text painted with a horizontal gradient.
   */
  public int gradientEndColor;
  /**
   * True while rows past collapsedRowCount are hidden. The toggle listener flips it, and each
   * layoutTags call that builds a toggle resets it to true.
   */
  private boolean folded;
  public int gradientStartColor;
  /**
   * Drawable resource drawn behind each tag. Any value other than -1 also makes measurement add
   * the left and right tag padding to each tag's width.
   */
  public int tagBackgroundRes;
  public int subTagBackgroundRes;
  public int tagTextSize;
  public int subTagTextSize;
  /**
   * The number of rows left visible while folded. It also caps how many rows are added at all when
   * the fold button is off.
   */
  private int collapsedRowCount;
  public int tagPaddingTop;
  public int tagPaddingBottom;
  public int tagPaddingLeft;
  public int tagPaddingRight;
  public int verticalSpacing;
  public int subTagSpacing;
  public int subTagMarginTop;
  /**
   * Row containers from the latest layoutTags call, indexed top to bottom. The toggle listener
   * shows and hides entries of this array.
   */
  private LinearLayout[] rows;
  private int rowPadding;
  /**
   * This view is never attached to the layout; it exists so its paint can measure text at the
   * current tag text size.
   */
  private TextView measureView;
  private int tagGap;
  /**
   * When false, layoutTags adds only the first collapsedRowCount rows and drops the rest instead
   * of hiding them behind a toggle.
   */
  private boolean showFoldButton;

  /**
   * These static accessors let the anonymous toggle listener read and write private state.
   * setFolded returns the value it stored.
   */
  public static boolean isFolded(FlowTagLayout layout) {
    return layout.folded;
  }

  public static boolean setFolded(FlowTagLayout layout, boolean folded) {
    layout.folded = folded;
    return folded;
  }

  public static int getCollapsedRowCount(FlowTagLayout layout) {
    return layout.collapsedRowCount;
  }

  public static LinearLayout[] getRows(FlowTagLayout layout) {
    return layout.rows;
  }

  /**
   * The shorter constructors delegate to the three-argument one, which sets the defaults; their
   * own patch checks run only after it returns.
   */
  public FlowTagLayout(Context context) {
    this(context, null);
    if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "59a4bd51f1ea1c057b9d1a143a0d2250", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "59a4bd51f1ea1c057b9d1a143a0d2250", new Class[]{Context.class}, Void.TYPE);
    }
  }

  public FlowTagLayout(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
    if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, quickRedirect, false, "303d0af5e09cff00d755b6283f3054f3", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, quickRedirect, false, "303d0af5e09cff00d755b6283f3054f3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
    }
  }

  public FlowTagLayout(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "7a3e74af17fa394fc9bcdda99aa72c35", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "7a3e74af17fa394fc9bcdda99aa72c35", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
    } else {
      // Defaults: start folded, keep three visible rows and show the fold button. Every optional
      // style is set to -1, meaning not set.
      this.folded = true;
      this.gradientStartColor = -1;
      this.gradientEndColor = -1;
      this.tagBackgroundRes = -1;
      this.subTagBackgroundRes = -1;
      this.tagTextSize = -1;
      this.subTagTextSize = -1;
      this.collapsedRowCount = 3;
      this.showFoldButton = true;
      initView();
    }
  }

  private void initView() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "10d56c49ae40383a87496e1d3d518a4f", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "10d56c49ae40383a87496e1d3d518a4f", new Class[0], Void.TYPE);
      return;
    }
    // Measurement uses a 12sp text size until setTextSize changes it.
    this.measureView = new TextView(getContext());
    this.measureView.setTextSize(12.0f);
    // Pixel spacing converted from dp: 8dp between tags and between rows, 2dp for sub-tag spacing
    // and margin, and tag padding of 3dp vertical and 5dp horizontal.
    this.tagGap = DisplayUtils.dp2px(8.0f);
    this.rowPadding = this.tagGap;
    this.verticalSpacing = DisplayUtils.dp2px(2.0f);
    this.subTagMarginTop = this.verticalSpacing;
    this.subTagSpacing = this.verticalSpacing;
    this.tagPaddingBottom = DisplayUtils.dp2px(3.0f);
    this.tagPaddingTop = this.tagPaddingBottom;
    this.tagPaddingRight = DisplayUtils.dp2px(5.0f);
    this.tagPaddingLeft = this.tagPaddingRight;
    setOrientation(VERTICAL);
    // This overrides the constructor's -1, so tags get the rectangle background, and padded
    // widths, unless resetTagStyle clears it later.
    this.tagBackgroundRes = R.drawable.bg_rect_flow_tag;
  }

  /**
   * i is the available row width in pixels. A null or empty list leaves existing children
   * untouched; otherwise every child is replaced. Items in the list are used as scratch space:
   * width, subTagWidth, leftMargin and lineEnd are written into them.
   */
  public void layoutTags(List<FlowTagItem> list, int i) {
    if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, quickRedirect, false, "b52b7fa5617bf39862775226dad07a0a", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, quickRedirect, false, "b52b7fa5617bf39862775226dad07a0a", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    if (list != null && list.size() != 0) {
      removeAllViews();
      // measure each tag and its optional sub tag
      for (int i2 = 0; i2 < list.size(); i2++) {
        FlowTagItem flowTagItem = list.get(i2);
        // The width is the text width plus left and right padding when a background is set. For
        // example, 40px of text with 5dp padding at density 2 gives 40 + 10 + 10 = 60.
        list.get(i2).width = measureTextWidth(flowTagItem.text);
        if (this.tagBackgroundRes != -1) {
          list.get(i2).width += this.tagPaddingLeft + this.tagPaddingRight;
        }
        if (flowTagItem.hasSubTag()) {
          // A sub-tag's width is its text width plus tagGap, and also plus subTagSpacing and
          // subTagMarginTop when a sub-tag background is set.
          list.get(i2).subTagWidth = measureTextWidth(flowTagItem.subTag) + this.tagGap;
          if (this.subTagBackgroundRes != -1) {
            list.get(i2).subTagWidth += this.subTagSpacing + this.subTagMarginTop;
          }
        }
      }
      // mark the last tag of each row so that rows fit into the given width
      int i3 = 0;
      // z2 records whether the current row already holds a tag. Only then is a gap, and the tag's
      // sub-tag width, added to the running width, and the tag gets a left margin of tagGap.
      boolean z2 = false;
      for (int i5 = 0; i5 < list.size(); i5++) {
        i3 += list.get(i5).width;
        if (z2) {
          i3 += this.tagGap;
          if (list.get(i5).hasSubTag()) {
            i3 += list.get(i5).subTagWidth;
          }
          list.get(i5).leftMargin = this.tagGap;
        }
        // The row limit keeps one CJK glyph width of slack. Example with width 300, glyph 12 and
        // gap 8, and tags 100 wide: the running width goes 100, then 208, then 316, which exceeds
        // 288. So the third tag wraps, the second is marked lineEnd, and the running width
        // restarts at 100.
        if (i3 <= i - measureTextWidth("猫")) {
          z2 = true;
        } else {
          // A wrapping tag starts its row with no margin. If the row already had tags, the
          // previous tag closes that row. If this tag alone overflows, it closes its own row and
          // the running width resets to 0.
          list.get(i5).leftMargin = 0;
          if (z2) {
            i3 = list.get(i5).width;
            list.get(i5 - 1).lineEnd = true;
          } else {
            i3 = 0;
            z2 = false;
            list.get(i5).lineEnd = true;
          }
        }
      }
      // The row count is the number of lineEnd marks, plus one for a trailing row whose last tag
      // has no mark.
      int i6 = 0;
      for (int i7 = 0; i7 < list.size(); i7++) {
        if (list.get(i7).lineEnd) {
          i6++;
        }
      }
      if (!list.get(list.size() - 1).lineEnd) {
        i6++;
      }
      if (i6 == 0) {
        return;
      }
      this.rows = new LinearLayout[i6];
      for (int i8 = 0; i8 < i6; i8++) {
        this.rows[i8] = new LinearLayout(getContext());
        // Only rows after the first get top padding, which spaces rows rowPadding apart.
        if (i8 > 0) {
          this.rows[i8].setPadding(0, this.rowPadding, 0, 0);
        }
        this.rows[i8].setOrientation(HORIZONTAL);
      }
      int i9 = 0;
      for (int i10 = 0; i10 < list.size(); i10++) {
        FlowTagView flowTagView = new FlowTagView(getContext());
        // -2 is wrap_content for both dimensions. The left margin comes from the wrapping pass
        // above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.leftMargin = list.get(i10).leftMargin;
        flowTagView.setLayoutParams(layoutParams);
        flowTagView.setTag(list.get(i10).text);
        flowTagView.tagView.setPadding(this.tagPaddingLeft, this.tagPaddingTop, this.tagPaddingRight, this.tagPaddingBottom);
        if (this.tagBackgroundRes != -1) {
          flowTagView.tagView.setBackground(getResources().getDrawable(this.tagBackgroundRes));
        }
        if (this.subTagBackgroundRes != -1) {
          flowTagView.subTagView.setBackground(getResources().getDrawable(this.subTagBackgroundRes));
        }
        if (this.subTagTextSize != -1) {
          flowTagView.subTagView.setTextSize(this.subTagTextSize);
        }
        if (this.tagTextSize != -1) {
          flowTagView.tagView.setTextSize(this.tagTextSize);
        }
        if (list.get(i10).textColor != -1) {
          flowTagView.tagView.setTextColor(getResources().getColor(list.get(i10).textColor));
        }
        if (list.get(i10).subTagTextColor != -1) {
          flowTagView.subTagView.setTextColor(getResources().getColor(list.get(i10).subTagTextColor));
        }
        flowTagView.setSubTag(list.get(i10).subTag);
        // The gradient runs from x = 0 to this layout's current width and is clamped beyond that.
        // The start and end ids are resolved to colors here.
        if (!(this.gradientStartColor == -1 || this.gradientEndColor == -1)) {
          flowTagView.tagView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, (float) getWidth(), 0.0f, getResources().getColor(this.gradientStartColor), getResources().getColor(this.gradientEndColor), Shader.TileMode.CLAMP));
        }
        // Tags fill rows in list order, and i9 moves to the next row right after a tag marked
        // lineEnd.
        this.rows[i9].addView(flowTagView);
        if (list.get(i10).lineEnd) {
          i9++;
        }
      }
      // With the fold button on, every row is added. With it off, only the first collapsedRowCount
      // rows are added, and the others are never attached.
      for (int i11 = 0; i11 < i6 && (this.showFoldButton || i11 < this.collapsedRowCount); i11++) {
        addView(this.rows[i11]);
      }
      // rows beyond the collapsed count are hidden behind a fold toggle
      if (i6 > this.collapsedRowCount && this.showFoldButton) {
        // Rows past the collapsed count start GONE (8). folded is forced true so that the toggle's
        // first tap expands them.
        for (int i12 = this.collapsedRowCount; i12 < i6; i12++) {
          this.rows[i12].setVisibility(8);
        }
        this.folded = true;
        // The toggle strip holds a horizontally centered, half-transparent down arrow with 11dp
        // vertical padding and is added below the rows.
        final LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setPadding(0, DisplayUtils.dp2px(11.0f), 0, DisplayUtils.dp2px(11.0f));
        final ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.movie_detail_flow_down);
        imageView.setMaxHeight(DisplayUtils.dp2px(7.0f));
        imageView.setMaxWidth(DisplayUtils.dp2px(7.0f));
        linearLayout.setHorizontalGravity(1);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(13.0f), DisplayUtils.dp2px(7.0f)));
        imageView.setAlpha(0.5f);
        linearLayout.addView(imageView);
        // The row count is captured for the listener, so it only touches rows indexed up to this
        // layout call's count.
        final int i13 = i6;
        linearLayout.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect quickRedirect;

          // Switches between expanded and folded. When folded, it makes rows from
          // collapsedRowCount up to the captured count VISIBLE (0) and shows the up arrow.
          // Otherwise it hides those rows again with GONE and restores the down arrow.
          @Override
          public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "bff180a29a6ce368a98b7acd57b368e5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "bff180a29a6ce368a98b7acd57b368e5", new Class[]{View.class}, Void.TYPE);
            } else if (FlowTagLayout.isFolded(FlowTagLayout.this)) {
              imageView.setImageResource(R.drawable.movie_detail_flow_up);
              for (int collapsedRowCount = FlowTagLayout.getCollapsedRowCount(FlowTagLayout.this); collapsedRowCount < i13; collapsedRowCount++) {
                FlowTagLayout.getRows(FlowTagLayout.this)[collapsedRowCount].setVisibility(0);
              }
              FlowTagLayout.setFolded(FlowTagLayout.this, false);
            } else {
              FlowTagLayout.setFolded(FlowTagLayout.this, true);
              imageView.setImageResource(R.drawable.movie_detail_flow_down);
              for (int collapsedRowCount2 = FlowTagLayout.getCollapsedRowCount(FlowTagLayout.this); collapsedRowCount2 < i13; collapsedRowCount2++) {
                FlowTagLayout.getRows(FlowTagLayout.this)[collapsedRowCount2].setVisibility(8);
              }
            }
          }
        });
        addView(linearLayout);
        // The fold callback fires only after the toggle has been added, so the layout already
        // includes it.
        if (this.foldCallback != null) {
          this.foldCallback.call("");
        }
      }
    }
  }

  /**
   * Returns 0 for null or empty text. Otherwise it returns the paint's measured width truncated
   * toward zero, so 37.8 becomes 37.
   */
  public int measureTextWidth(String str) {
    if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "749ea391c23fba79c0fa504bdf9d1ec5", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
      return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "749ea391c23fba79c0fa504bdf9d1ec5", new Class[]{String.class}, Integer.TYPE)).intValue();
    }
    if (TextUtils.isEmpty(str)) {
      return 0;
    }
    return Float.valueOf(this.measureView.getPaint().measureText(str)).intValue();
  }

  /**
   * Zeroes the tag padding and drops the background, so later layoutTags calls measure bare text
   * width and draw no tag box. Views already built are not changed.
   */
  public void resetTagStyle() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7b4f366b4df3f48e6feb0c152f20a3b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7b4f366b4df3f48e6feb0c152f20a3b7", new Class[0], Void.TYPE);
      return;
    }
    this.tagPaddingBottom = 0;
    this.tagPaddingTop = 0;
    this.tagPaddingRight = 0;
    this.tagPaddingLeft = 0;
    this.tagBackgroundRes = -1;
  }

  /**
   * Takes effect only on the next layoutTags call.
   */
  public void setShowFoldBtn(boolean z) {
    this.showFoldButton = z;
  }

  /**
   * Sets both the size later applied to each tagView and the measuring paint, in sp, so line
   * wrapping matches the drawn text. Views already built are not changed.
   */
  public void setTextSize(int i) {
    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "f9aaae98fda8f60e735a1609fac2d38a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "f9aaae98fda8f60e735a1609fac2d38a", new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    this.tagTextSize = i;
    this.measureView.setTextSize((float) i);
  }

  /**
   * Replaces any earlier callback. A null value turns notification off.
   */
  public void setFoldCallback(rx.c.b_2<String> bVar) {
    this.foldCallback = bVar;
  }
}
