/*
 * Renders one big-search result row from a SearchItem into a fixed inflated layout: a poster, up
 * to four left text lines with optional tag chips, and a right column with a highlighted number, a
 * unit and up to two more lines. The public constructor chains through the private ones into
 * initView, which inflates the layout and binds the view fields, so bindItem can only run after
 * construction. bindItem drives the rest: setTextWithKeywords turns marked-up strings into styled
 * text, parseColorWithAlpha turns "color alpha" strings into ARGB ints, and setRightMarginOffset
 * keeps the lower left lines clear of the right column. Each method first offers its call to
 * PatchProxy, and when PatchProxy reports support for that method id the dispatched call replaces
 * the body.
 */
package com.sankuai.moviepro.views.block.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.TagSplitUtils;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class BigSearchCommComponent extends RelativeLayout {
    /**
     * Shared by every instance; PatchProxy reads it at the top of each method to decide whether to
     * redirect the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by the generated view binding during initView; this and every other view field stays
     * null before that and after unbind.
     */
    @BindView(R.id.aoa)
    public ConstraintLayout postLayout;
    @BindView(R.id.aam)
    public RoundImageView imgPoster;
    @BindView(R.id.caf)
    public TextView valueLefTxt;
    @BindView(R.id.b06)
    public TextView oneLeft;
    @BindView(R.id.c87)
    public TextView twoLeft;
    @BindView(R.id.c97)
    public TextView type1Txt;
    @BindView(R.id.c98)
    public TextView type2Txt;
    @BindView(R.id.bnk)
    public TextView threeLeft;
    @BindView(R.id.ajz)
    public TextView fourTxt;
    @BindView(R.id.ajy)
    public TextView fiveTxt;
    @BindView(R.id.b08)
    public TextView orangeValue;
    @BindView(R.id.b07)
    public TextView orangeUnit;
    @BindView(R.id.c88)
    public TextView twoRight;
    @BindView(R.id.bnl)
    public TextView threeRight;
    @BindView(R.id.c86)
    public LinearLayout twoLayout;
    @BindView(R.id.bnj)
    public LinearLayout threeLayout;

    /**
     * this(context, null) runs first and reaches initView, so the layout is already inflated and
     * bound when the PatchProxy check here runs.
     */
    public BigSearchCommComponent(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3941067)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3941067);
        }
    }

    /**
     * Fills the views from searchItem. Position 0 gets 20dp top padding and later rows get 30dp;
     * isLast adds 15dp bottom padding. Each branch below sets visibility explicitly for the views
     * it handles, so binding a reused component to another item updates those views.
     */
    public final void bindItem(SearchItem searchItem, int position, boolean isLast) {
        Object[] objArr = {searchItem, new Integer(position), new Byte(isLast ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3976120)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3976120);
            return;
        }
        ConstraintLayout.LayoutParams posterLp = (ConstraintLayout.LayoutParams) imgPoster.getLayoutParams();
        setPadding(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(position == 0 ? 20.0f : 30.0f), 0, isLast ? DensityUtils.dp2px(15f) : 0);
        // Type 3 gets a 64dp-tall poster, and its image request below asks for 64x64; other types
        // get 90dp and a 64x90 request.
        if (searchItem.type == 3) {
            posterLp.height = DensityUtils.dp2px(64.0f);
        } else {
            posterLp.height = DensityUtils.dp2px(90.0f);
        }
        imgPoster.setLayoutParams(posterLp);
        imgPoster.setRadius(5.0f);
        imgPoster.setBorder(R.color.gj, 0.5f);
        RelativeLayout.LayoutParams typeLp = (RelativeLayout.LayoutParams) twoLayout.getLayoutParams();
        // The gap above the second left line depends on type: 12dp for types 1 and 2, 7dp for type
        // 3, and 5dp for any other type, such as type 4, whose poster is hidden.
        if (searchItem.type == 1 || searchItem.type == 2) {
            typeLp.topMargin = DensityUtils.dp2px(12.0f);
        } else if (searchItem.type == 3) {
            typeLp.topMargin = DensityUtils.dp2px(7.0f);
        } else {
            typeLp.topMargin = DensityUtils.dp2px(5.0f);
        }
        twoLayout.setLayoutParams(typeLp);
        // Type 4 removes the poster column with GONE, and no image is requested for it.
        if (searchItem.type == 4) {
            postLayout.setVisibility(View.GONE);
        } else {
            postLayout.setVisibility(View.VISIBLE);
            if (searchItem.type == 3) {
                imgPoster.load(ImageQualityUtils.getQualityUrl(searchItem.imageUrl, new int[]{64, 64})).display();
            } else {
                imgPoster.load(ImageQualityUtils.getQualityUrl(searchItem.imageUrl, new int[]{64, 90})).display();
            }
        }
        setTextWithKeywords(this.oneLeft, searchItem.name);
        // One drawable is created per bind and set as the background of both type chips, so both
        // share the same outline.
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setCornerRadius(DensityUtils.dp2px(1.0f));
        // With a movieTypeColor the outline is 1px in that color; without one it is 2px in a fixed
        // color, while the chip text color falls back to parseColorWithAlpha's #666666 default.
        if (!TextUtils.isEmpty(searchItem.movieTypeColor)) {
            mDrawable.setStroke(1, parseColorWithAlpha(searchItem.movieTypeColor));
        } else {
            mDrawable.setStroke(2, -65536);
        }
        if (!CollectionUtils.isEmpty(searchItem.leftText)) {
            // leftText index 0 fills twoLeft, 1 fills threeLeft, 2 fills fourTxt and 3 fills
            // fiveTxt; entries past index 3 match no case and are ignored.
            for (int i = 0; i < searchItem.leftText.size(); i++) {
                String value = "";
                try {
                    // If get throws, the entry stays an empty string, so the matching line is
                    // cleared by setTextWithKeywords.
                    value = searchItem.leftText.get(i);
                } catch (Exception e) {
                }
                switch (i) {
                    case 0:
                        // A value containing "circle" is split by TagSplitUtils: element 1 becomes
                        // the chip text in type1Txt and element 2 the line text; an empty element
                        // 1 hides the chip but element 2 is still shown.
                        if (value.contains("circle")) {
                            String[] tyepString = TagSplitUtils.splitByTag("circle", value);
                            if (!TextUtils.isEmpty(tyepString[1])) {
                                this.type1Txt.setVisibility(View.VISIBLE);
                                this.type1Txt.setText(tyepString[1]);
                                this.type1Txt.setBackground(mDrawable);
                                this.type1Txt.setTextColor(parseColorWithAlpha(searchItem.movieTypeColor));
                            } else {
                                this.type1Txt.setVisibility(View.GONE);
                            }
                            setTextWithKeywords(twoLeft, tyepString[2]);
                            break;
                        } else {
                            this.type1Txt.setVisibility(View.GONE);
                            setTextWithKeywords(twoLeft, value);
                            break;
                        }
                    // Same handling as index 0, but with type2Txt as the chip and threeLeft as the
                    // line.
                    case 1:
                        if (value.contains("circle")) {
                            String[] tyepString = TagSplitUtils.splitByTag("circle", value);
                            if (!TextUtils.isEmpty(tyepString[1])) {
                                this.type2Txt.setVisibility(View.VISIBLE);
                                this.type2Txt.setText(tyepString[1]);
                                this.type2Txt.setBackground(mDrawable);
                                this.type2Txt.setTextColor(parseColorWithAlpha(searchItem.movieTypeColor));
                            } else {
                                this.type2Txt.setVisibility(View.GONE);
                            }
                            setTextWithKeywords(threeLeft, tyepString[2]);
                            break;
                        } else {
                            this.type2Txt.setVisibility(View.GONE);
                            setTextWithKeywords(threeLeft, value);
                            break;
                        }
                    case 2:
                        setTextWithKeywords(this.fourTxt, value);
                        break;
                    case 3:
                        setTextWithKeywords(this.fiveTxt, value);
                        break;
                }
            }
            // The leftText size decides how many lines show: 1 shows only twoLayout, 2 adds
            // threeLayout, 3 adds fourTxt, 4 or more adds fiveTxt. This must run before the
            // right-column code, because setRightMarginOffset only moves views that are already
            // VISIBLE.
            this.twoLayout.setVisibility(View.VISIBLE);
            if (searchItem.leftText.size() < 2) {
                this.threeLayout.setVisibility(View.GONE);
                this.fourTxt.setVisibility(View.GONE);
                this.fiveTxt.setVisibility(View.GONE);
            } else if (searchItem.leftText.size() < 3) {
                this.threeLayout.setVisibility(View.VISIBLE);
                this.fourTxt.setVisibility(View.GONE);
                this.fiveTxt.setVisibility(View.GONE);
            } else if (searchItem.leftText.size() < 4) {
                this.threeLayout.setVisibility(View.VISIBLE);
                this.fourTxt.setVisibility(View.VISIBLE);
                this.fiveTxt.setVisibility(View.GONE);
            } else {
                this.threeLayout.setVisibility(View.VISIBLE);
                this.fourTxt.setVisibility(View.VISIBLE);
                this.fiveTxt.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE hides twoLayout but keeps its space in the layout, unlike the GONE used
            // for the other lines.
            this.twoLayout.setVisibility(View.INVISIBLE);
            this.threeLayout.setVisibility(View.GONE);
            this.fourTxt.setVisibility(View.GONE);
            this.fiveTxt.setVisibility(View.GONE);
        }
        // rightText[0] is split by the "big" tag into three parts: element 0 goes to valueLefTxt,
        // element 1 to orangeValue (with the typeface set in initView) and element 2 to
        // orangeUnit, all in rightTextFirstLineColor.
        if (!CollectionUtils.isEmpty(searchItem.rightText)) {
            this.orangeValue.setVisibility(View.VISIBLE);
            this.orangeUnit.setVisibility(View.VISIBLE);
            this.twoRight.setVisibility(View.VISIBLE);
            this.threeRight.setVisibility(View.VISIBLE);
            // Widths are measured with twoRight's paint, so they fit twoRight's font and size;
            // threeRight gets the same width so the two lines align.
            Paint paint = twoRight.getPaint();
            String[] num = TagSplitUtils.splitByTag("big", searchItem.rightText.get(0));
            this.valueLefTxt.setText(num[0]);
            this.orangeValue.setText(num[1]);
            this.orangeUnit.setText(num[2]);
            this.valueLefTxt.setTextColor(parseColorWithAlpha(searchItem.rightTextFirstLineColor));
            this.orangeValue.setTextColor(parseColorWithAlpha(searchItem.rightTextFirstLineColor));
            this.orangeUnit.setTextColor(parseColorWithAlpha(searchItem.rightTextFirstLineColor));
            LinearLayout.LayoutParams orangeValueLp = (LinearLayout.LayoutParams) this.orangeValue.getLayoutParams();
            // orangeValue gets a 3dp left margin when there is a prefix in element 0, and a 10dp
            // left margin when element 0 is empty.
            if (!TextUtils.isEmpty(num[0])) {
                orangeValueLp.setMargins(DensityUtils.dp2px(3f), 0, DensityUtils.dp2px(3f), 0);
            } else {
                orangeValueLp.setMargins(DensityUtils.dp2px(10f), 0, DensityUtils.dp2px(3f), 0);
            }
            this.orangeValue.setLayoutParams(orangeValueLp);
            String rightStr1;
            String rightStr2;
            int length;
            // Each case returns, which skips the hiding code after this if; that code runs only
            // when rightText is null or empty.
            switch (searchItem.rightText.size()) {
                case 1:
                    this.twoRight.setText("");
                    this.threeRight.setText("");
                    return;
                // With two entries, twoRight shows entry 1 and threeRight is blanked; fourTxt and
                // fiveTxt get a right margin of 15dp plus the measured width so they end before
                // the right column.
                case 2:
                    rightStr1 = searchItem.rightText.get(1);
                    length = (int) paint.measureText(rightStr1);
                    this.twoRight.setWidth(length);
                    this.threeRight.setWidth(length);
                    this.twoRight.setText(rightStr1);
                    this.threeRight.setText("");
                    setRightMarginOffset(this.fourTxt, length);
                    setRightMarginOffset(this.fiveTxt, length);
                    return;
                // The width comes from the entry with more characters: rightStr1 is measured only
                // if it is at least one character longer. E.g. "12345" vs "1234": 4 >= 4, so
                // rightStr1 is measured; "abcd" vs "efgh": 3 >= 4 is false, so rightStr2 is.
                case 3:
                    rightStr1 = searchItem.rightText.get(1);
                    rightStr2 = searchItem.rightText.get(2);
                    if (rightStr1.length() - 1 >= rightStr2.length()) {
                        length = (int) paint.measureText(rightStr1);
                    } else {
                        length = (int) paint.measureText(rightStr2);
                    }
                    this.twoRight.setWidth(length);
                    this.threeRight.setWidth(length);
                    setRightMarginOffset(this.fourTxt, length);
                    setRightMarginOffset(this.fiveTxt, length);
                    this.twoRight.setText(rightStr1);
                    this.threeRight.setText(rightStr2);
                    return;
                // With four or more entries only the first-line parts set above change; twoRight,
                // threeRight and the left-line margins keep their current text, width and margins.
                default:
                    return;
            }
        }
        // Reached only when rightText is null or empty, so the whole right column except
        // valueLefTxt is removed.
        this.orangeValue.setVisibility(View.GONE);
        this.orangeUnit.setVisibility(View.GONE);
        this.twoRight.setVisibility(View.GONE);
        this.threeRight.setVisibility(View.GONE);
    }

    private BigSearchCommComponent(Context context, AttributeSet attrs) {
        this(context, null, 0);
        Object[] objArr = {context, null};
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13307253)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13307253);
        }
    }

    /**
     * Calls super with style 0, then builds the view through initView unless PatchProxy takes the
     * call.
     */
    private BigSearchCommComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        Object[] objArr = {context, attrs, 0};
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7497037)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7497037);
            return;
        }
        initView();
    }

    /**
     * Inflates layout il into this RelativeLayout, then binds the annotated fields; binding must
     * follow inflation because the lookups search the inflated children. The typeface loaded from
     * the font asset is applied only to orangeValue.
     */
    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6631806)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6631806);
            return;
        }
        inflate(getContext(), R.layout.il, this);
        ButterKnife.bind(this);
        setBackgroundColor(getContext().getResources().getColor(R.color.e0));
        Typeface type = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_h1_h1.otf");
        this.orangeValue.setTypeface(type);
    }

    /**
     * Sets the right margin to 15dp plus offset pixels, but only when the view is VISIBLE; a
     * hidden view keeps its old margin. E.g. if dp2px(15) gives 45 and offset is 120, the margin
     * becomes 165px.
     */
    private void setRightMarginOffset(TextView tvFour, int offset) {
        Object[] objArr = {tvFour, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6509757)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6509757);
        } else if (tvFour.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams fourLp = (RelativeLayout.LayoutParams) tvFour.getLayoutParams();
            fourLp.rightMargin = DensityUtils.dp2px(15.0f) + offset;
            tvFour.setLayoutParams(fourLp);
        }
    }

    /**
     * Null or empty text clears the view. A leading <multi-line> marker allows two lines and drops
     * everything up to the end of the first </multi-line>; otherwise one line is allowed.
     * <keyword> tags become font tags in color #eb0029 before Html.fromHtml styles them.
     */
    private void setTextWithKeywords(TextView textView, String str) {
        Object[] objArr = {textView, str};
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13164054)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13164054);
        } else if (TextUtils.isEmpty(str)) {
            textView.setText("");
        } else {
            // E.g. "<multi-line></multi-line>Hi" keeps "Hi". With no closing tag, indexOf gives -1
            // and the substring starts at 13 - 1 = 12, the length of "<multi-line>", so only the
            // opening marker is removed.
            if (str.startsWith("<multi-line>")) {
                int temIndex = str.indexOf("</multi-line>");
                textView.setMaxLines(2);
                str = str.substring("</multi-line>".length() + temIndex);
            } else {
                textView.setMaxLines(1);
            }
            textView.setText(Html.fromHtml(str.replaceAll("<keyword>", "<font color='#eb0029'>").replaceAll("</keyword>", "</font>")));
        }
    }

    /**
     * Parses strings like "#RRGGBB 0.5": the first word gives the RGB and the second a 0 to 1
     * opacity scaled by 255, e.g. 0.5 * 255 = 127.5, cast to 127. Any failure, such as null, an
     * empty string, a bad color or no second word, gives #666666 fully opaque.
     */
    private int parseColorWithAlpha(String origin) {
        Object[] objArr = {origin};
        ChangeQuickRedirect changeQuickRedirect = BigSearchCommComponent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9443378)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9443378)).intValue();
        }
        // ret[0] holds the parsed color and ret[1] the alpha; the catch overwrites both, so a
        // valid color with a missing alpha still falls back to grey.
        int[] ret = new int[2];
        try {
            String[] temp = origin.split(" ");
            ret[0] = Color.parseColor(temp[0]);
            ret[1] = (int) (Float.parseFloat(temp[1]) * 255);
        } catch (Exception e) {
            ret[0] = Color.parseColor("#666666");
            ret[1] = 255;
        }
        // Only the RGB channels of the parsed color are kept; any alpha inside the color string
        // itself is replaced by ret[1].
        int red = Color.red(ret[0]);
        int green = Color.green(ret[0]);
        int blue = Color.blue(ret[0]);
        int alpha = ret[1];
        return Color.argb(alpha, red, green, blue);
    }
}
