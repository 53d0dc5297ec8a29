/*
 * Renders one search result row: a poster on the left, up to four text lines beside it, and a
 * right column with a large orange number, its unit and two small lines. The constructor inflates
 * the cell layout and binds the child views through ButterKnife, and bindItem then fills them from
 * a SearchItem. Both the name and the left lines go through setHighlightedText, which turns
 * keyword tags into red text. Every method first asks PatchProxy whether it should hand the call
 * to accessDispatch, and if so the rest of the body is skipped.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.ImageHostConfig;
import com.sankuai.moviepro.common.utils.TextSplitUtils;
import com.sankuai.moviepro.common.utils.image.ImageStyles;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.BigSearch.SearchItem;

/**
 * The row is built only in code, through the Context constructor, which sizes and styles it
 * itself.
 */
public class BigSearchCommComponent extends RelativeLayout {
    /**
     * Static redirect passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect quickRedirect;

    @BindView(R.id.img_poster)
    public RemoteImageView imgPoster;//封面

    @BindView(R.id.one_left)
    public TextView oneLeft;//一行左

    @BindView(R.id.two_left)
    public TextView twoLeft;//二行左

    /**
     * Tag label on the second line, shown only when the first left text carries a non-empty
     * "circle" segment.
     */
    @BindView(R.id.type)
    public TextView typeTxt;

    @BindView(R.id.three_left)
    public TextView threeLeft;//三行左

    @BindView(R.id.line_four)
    public TextView fourTxt;//四行左

    @BindView(R.id.one_rightValue)
    public TextView orangeValue;//橙色数字

    @BindView(R.id.one_rightUnit)
    public TextView orangeUnit;//橙色后缀

    @BindView(R.id.two_right)
    public TextView twoRight;//二行右

    @BindView(R.id.three_right)
    public TextView threeRight;//三行右

    /**
     * Divider view, shown or hidden by the lineview flag of bindItem.
     */
    @BindView(R.id.item_line)
    public View itemLine;

    public BigSearchCommComponent(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "02392da0f2024994417b6fbe5e5a2120", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "02392da0f2024994417b6fbe5e5a2120");
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6aeaf5f282458321b720009b3bbf6a39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6aeaf5f282458321b720009b3bbf6a39");
            return;
        }
        // Inflating must come before ButterKnife.bind, because the binding looks the fields up
        // among the children added here.
        inflate(getContext(), R.layout.component_big_search_cell, this);
        ButterKnife.bind(this);
        //重置一定尺寸
        setBackgroundColor(getContext().getResources().getColor(R.color.component_ffffff));
        // Fixed row height of 116dp at full width, with only a 15dp left padding.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(116f)));
        setPadding(DisplayUtils.dp2px(15f), 0, 0, 0);

        // 更改字体
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/drarevel_black_h1.otf"); //根据路径得到Typeface
        orangeValue.setTypeface(tf);
        orangeUnit.setTypeface(tf);
    }

    public void bindItem(SearchItem item, boolean lineview) {
        if (PatchProxy.isSupport(new Object[]{item, new Byte(lineview ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "164322a455865bd7de3639c92838e970", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(lineview ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "164322a455865bd7de3639c92838e970");
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) imgPoster.getLayoutParams();
        // Type 3 gets a 60dp poster and a 60 by 60 image request, and all other types get an 84dp
        // poster with the movie poster style.
        if (item.type == 3) {
            layoutParams.height = DisplayUtils.dp2px(60f);
        } else {
            layoutParams.height = DisplayUtils.dp2px(84f);
        }
        imgPoster.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item.imageUrl)) {
            imgPoster.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
            if (item.type == 3) {
                imgPoster.setUrl(ImageUrlBuilder.build(ImageHostConfig.imageHost, item.imageUrl, new int[]{60, 60}));
            } else {
                imgPoster.setUrl(ImageUrlBuilder.build(ImageHostConfig.imageHost, item.imageUrl, ImageStyles.moviePoster));
            }
        } else {
            // With no image URL a local default logo is shown and no request is made.
            imgPoster.setImageResource(R.drawable.component_movie_defalut_logo);
        }
        if (lineview) {
            itemLine.setVisibility(VISIBLE);
        } else {
            itemLine.setVisibility(GONE);
        }
        setHighlightedText(oneLeft, item.name);
        if (!CollectionUtils.isEmpty(item.leftText)) {
            // Always walks three slots. A missing index throws inside get, and the catch leaves
            // the slot as "". For example, with two entries slot 2 is "", so fourTxt is cleared
            // rather than keeping text from an earlier bind.
            for (int i = 0; i < 3; i++) {
                String leftText = "";
                try {
                    leftText = item.leftText.get(i);
                } catch (Exception ex) {
                    // 不足三项时保持为空
                }
                switch (i) {
                    case 0:
                        // The code takes split element 1 as the tag text and element 2 as the line
                        // text, so the split result must hold at least three elements here.
                        if (leftText.contains("circle")) {
                            String[] textArrays = TextSplitUtils.split("circle", leftText);
                            if (!TextUtils.isEmpty(textArrays[1])) {
                                typeTxt.setVisibility(View.VISIBLE);
                                typeTxt.setText(textArrays[1]);
                            } else {
                                typeTxt.setVisibility(View.GONE);
                            }
                            setHighlightedText(twoLeft, textArrays[2]);
                        } else {
                            typeTxt.setVisibility(View.GONE);
                            setHighlightedText(twoLeft, leftText);
                        }
                        break;
                    case 1:
                        setHighlightedText(threeLeft, leftText);
                        break;
                    case 2:
                        setHighlightedText(fourTxt, leftText);
                        break;
                    default:
                        break;
                }
            }
        }
        if (!CollectionUtils.isEmpty(item.rightText)) {
            // The paint of twoRight measures text for both right lines, so both get the same width
            // and stay aligned.
            Paint testPaint = twoRight.getPaint();
            // The first right text is split on "big". Element 1 fills the orange value and element
            // 2 fills the unit.
            String[] textArrays = TextSplitUtils.split("big", item.rightText.get(0));
            orangeValue.setText(textArrays[1]);
            orangeUnit.setText(textArrays[2]);
            // With more than three entries neither twoRight nor threeRight is changed.
            switch (item.rightText.size()) {
                case 1:
                    twoRight.setText("");
                    threeRight.setText("");
                    break;
                case 2:
                    String rightTwo = item.rightText.get(1);
                    int twowidth = (int) testPaint.measureText(rightTwo);
                    twoRight.setWidth(twowidth);
                    threeRight.setWidth(twowidth);
                    twoRight.setText(rightTwo);
                    threeRight.setText("");
                    break;
                case 3:
                    String rightTwo2 = item.rightText.get(1);
                    String rightThree = item.rightText.get(2);
                    int width = 0;
                    // The longer string by character count is chosen for measuring, not the wider
                    // one by pixels. For "12345" against "ab", "12345" is measured and both views
                    // get its width.
                    if (rightTwo2.length() >= rightThree.length()) {
                        width = (int) testPaint.measureText(rightTwo2);
                    } else {
                        width = (int) testPaint.measureText(rightThree);
                    }
                    twoRight.setWidth(width);
                    threeRight.setWidth(width);
                    twoRight.setText(rightTwo2);
                    threeRight.setText(rightThree);
                    break;
                default:
                    break;
            }
        } else {
            orangeValue.setText("");
            orangeUnit.setText("");
            twoRight.setText("");
            threeRight.setText("");
        }
    }

    /**
     * Clears the view for null or empty text. Otherwise it picks a line mode from an optional
     * multi-line prefix and renders keyword tags in red through Html.fromHtml.
     */
    private void setHighlightedText(TextView threeLeft, String threeTxt) {
        if (PatchProxy.isSupport(new Object[]{threeLeft, threeTxt}, this, quickRedirect, false, "13d814b3567f7541fb68991515750468", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{threeLeft, threeTxt}, this, quickRedirect, false, "13d814b3567f7541fb68991515750468");
            return;
        }
        if (TextUtils.isEmpty(threeTxt)) {
            threeLeft.setText("");
        } else {
            // Everything up to the closing tag is dropped. Without a closing tag, indexOf gives
            // -1, and -1 + 13 = 12, which is exactly the length of "<multi-line>", so only the
            // opening tag is removed.
            if (threeTxt.startsWith("<multi-line>")) {
                threeLeft.setMaxLines(2);
                threeTxt = threeTxt.substring(threeTxt.indexOf("</multi-line>") + "</multi-line>".length());
            } else {
                // Switching back to single line matters when a view that earlier got two lines is
                // bound again.
                threeLeft.setSingleLine(true);
            }
            // Keyword tags become a red font element, and fromHtml then renders that element as
            // colored text.
            threeTxt = threeTxt.replaceAll("<keyword>", "<font color='#F1303D'>").replaceAll("</keyword>", "</font>");
            threeLeft.setText(Html.fromHtml(threeTxt));
        }
    }

}
