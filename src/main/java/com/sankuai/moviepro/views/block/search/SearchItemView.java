/*
 * Renders one search result row whose layout depends on the item's type code. The row has a poster
 * that is 64dp or 90dp tall (none for type 4), an HTML name, up to four left text lines with
 * optional colored circle tags, and a right column with a big figure and up to two sub-lines. For
 * type 6 it also shows up to three platform icons. The constructor chain inflates the layout and
 * caches the child views through initView and bindViews. bind then fills every part in a fixed
 * order. adjustLayout must follow the left-text visibility changes because it reads them, and
 * setRightMargin must follow adjustLayout because it only touches visible views.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class SearchItemView extends RelativeLayout {
    /**
     * Robust patch hook: each method first offers its arguments to PatchProxy and skips the rest
     * of its body when a patch is dispatched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Child views cached once by bindViews; bind and its helpers dereference them without null
     * checks.
     */
    public ConstraintLayout posterLayout;
    public RoundImageView posterImage;
    public TextView rightTopText;
    public TextView nameText;
    public TextView leftText1;
    public TextView circleTag1;
    public TextView circleTag2;
    public TextView leftText2;
    public TextView leftText3;
    public TextView leftText4;
    public TextView rightBigText;
    public TextView rightUnitText;
    public TextView rightSecondText;
    public TextView rightThirdText;
    public LinearLayout leftTextLayout;
    public LinearLayout leftSecondLayout;
    public LinearLayout platformLayout;
    public RoundImageView platformIcon1;
    public RoundImageView platformIcon2;
    public RoundImageView platformIcon3;
    public TextView platformSuffixText;
    public ImageView typeIcon;

    /**
     * Chains down to the three-argument constructor, which inflates and caches the children.
     */
    public SearchItemView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3941067)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3941067);
        }
    }

    /**
     * Re-anchors the two left text rows. Both param objects are first reset to the default stack:
     * row one below R.id.a3n with no bottom margin, and row two below row one with a 3dp gap. This
     * way a view last bound as type 7 drops its ABOVE or ALIGN_BOTTOM rules.
     */
    public final void adjustLayout(SearchItem searchItem) {
        boolean hasExtraLines;
        Object[] objArr = {searchItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14423127)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14423127);
            return;
        }
        RelativeLayout.LayoutParams firstLineParams = (RelativeLayout.LayoutParams) this.leftTextLayout.getLayoutParams();
        RelativeLayout.LayoutParams secondLineParams = (RelativeLayout.LayoutParams) this.leftSecondLayout.getLayoutParams();
        firstLineParams.removeRule(RelativeLayout.ABOVE);
        firstLineParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        firstLineParams.addRule(RelativeLayout.BELOW, R.id.a3n);
        firstLineParams.bottomMargin = 0;
        secondLineParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        secondLineParams.addRule(RelativeLayout.BELOW, R.id.c86);
        secondLineParams.topMargin = DensityUtils.dp2px(3.0f);
        // Every type except 7 keeps the default stack and returns here.
        if (searchItem.type != 7) {
            this.leftTextLayout.setLayoutParams(firstLineParams);
            this.leftSecondLayout.setLayoutParams(secondLineParams);
            return;
        }
        // For type 7 the choice reads the text and visibility that bind has just set, which is why
        // bind calls this method only after filling the left lines.
        boolean hasFirstLine = !TextUtils.isEmpty(this.leftText1.getText());
        boolean hasSecondLine = this.leftSecondLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(this.leftText2.getText());
        if (this.leftText3.getVisibility() == View.VISIBLE || this.leftText4.getVisibility() == View.VISIBLE) {
            hasExtraLines = true;
        } else {
            hasExtraLines = false;
        }
        // Exactly two lines: row one sits 4dp above row two, and row two aligns with the bottom of
        // the poster container (R.id.aoa), so the pair rests on the poster's lower edge. Example:
        // a leftText of size 2 with both entries non-empty takes this branch; size 3 does not,
        // because leftText3 is then visible.
        if (hasFirstLine && hasSecondLine && !hasExtraLines) {
            firstLineParams.removeRule(RelativeLayout.BELOW);
            firstLineParams.addRule(RelativeLayout.ABOVE, R.id.bnj);
            firstLineParams.topMargin = 0;
            firstLineParams.bottomMargin = DensityUtils.dp2px(4.0f);
            secondLineParams.removeRule(RelativeLayout.BELOW);
            secondLineParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.aoa);
            secondLineParams.topMargin = 0;
        } else {
            // One line, or extra lines present: everything collapses into row one, aligned to the
            // poster bottom with a 19dp lift, and row two is hidden. A lone second line is first
            // copied into leftText1 so that it shows in the row that stays visible.
            if (!hasFirstLine && hasSecondLine) {
                this.leftText1.setText(this.leftText2.getText());
                this.leftText2.setText("");
            }
            this.leftTextLayout.setVisibility(View.VISIBLE);
            this.leftSecondLayout.setVisibility(View.GONE);
            firstLineParams.removeRule(RelativeLayout.BELOW);
            firstLineParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.aoa);
            firstLineParams.topMargin = 0;
            firstLineParams.bottomMargin = DensityUtils.dp2px(19.0f);
        }
        this.leftTextLayout.setLayoutParams(firstLineParams);
        this.leftSecondLayout.setLayoutParams(secondLineParams);
    }

    /**
     * Shows up to three platform icons in list order; URLs past the third are never shown.
     * Example: two URLs make icons 1 and 2 visible and loading, and icon 3 GONE. An empty list
     * hides the whole row.
     */
    public final void bindPlatformIcons(SearchItem searchItem) {
        Object[] objArr = {searchItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 438953)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 438953);
        } else if (ListUtils.isEmpty(searchItem.platformIconUrls)) {
            this.platformLayout.setVisibility(View.GONE);
        } else {
            this.platformLayout.setVisibility(View.VISIBLE);
            RoundImageView[] iconViews = {this.platformIcon1, this.platformIcon2, this.platformIcon3};
            int size = searchItem.platformIconUrls.size();
            for (int i = 0; i < 3; i++) {
                if (i < size) {
                    iconViews[i].setVisibility(View.VISIBLE);
                    iconViews[i].setImageUrl(searchItem.platformIconUrls.get(i)).loadImage();
                } else {
                    iconViews[i].setVisibility(View.GONE);
                }
            }
            // The suffix shows only when platformIconSuffix is non-empty, whatever the number of
            // icons.
            if (TextUtils.isEmpty(searchItem.platformIconSuffix)) {
                this.platformSuffixText.setVisibility(View.GONE);
                return;
            }
            this.platformSuffixText.setVisibility(View.VISIBLE);
            this.platformSuffixText.setText(searchItem.platformIconSuffix);
        }
    }

    /**
     * Looks up every child once from the inflated layout. These ids tie into adjustLayout:
     * R.id.aoa is the poster container, R.id.c86 the first left row and R.id.bnj the second.
     */
    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15729007)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15729007);
            return;
        }
        this.posterLayout = (ConstraintLayout) view.findViewById(R.id.aoa);
        this.posterImage = (RoundImageView) view.findViewById(R.id.aam);
        this.rightTopText = (TextView) view.findViewById(R.id.caf);
        this.nameText = (TextView) view.findViewById(R.id.b06);
        this.leftText1 = (TextView) view.findViewById(R.id.c87);
        this.circleTag1 = (TextView) view.findViewById(R.id.c97);
        this.circleTag2 = (TextView) view.findViewById(R.id.c98);
        this.leftText2 = (TextView) view.findViewById(R.id.bnk);
        this.leftText3 = (TextView) view.findViewById(R.id.ajz);
        this.leftText4 = (TextView) view.findViewById(R.id.ajy);
        this.rightBigText = (TextView) view.findViewById(R.id.b08);
        this.rightUnitText = (TextView) view.findViewById(R.id.b07);
        this.rightSecondText = (TextView) view.findViewById(R.id.c88);
        this.rightThirdText = (TextView) view.findViewById(R.id.bnl);
        this.leftTextLayout = (LinearLayout) view.findViewById(R.id.c86);
        this.leftSecondLayout = (LinearLayout) view.findViewById(R.id.bnj);
        this.platformLayout = (LinearLayout) view.findViewById(R.id.cp9);
        this.platformIcon1 = (RoundImageView) view.findViewById(R.id.cp6);
        this.platformIcon2 = (RoundImageView) view.findViewById(R.id.cp7);
        this.platformIcon3 = (RoundImageView) view.findViewById(R.id.cp8);
        this.platformSuffixText = (TextView) view.findViewById(R.id.cp_);
        this.typeIcon = (ImageView) view.findViewById(R.id.cmd);
    }

    /**
     * Empty text clears the view. A leading <multi-line> marker allows two lines and drops
     * everything up to and including the 13-character </multi-line>; any other text is limited to
     * one line. Example: "<multi-line>x</multi-line>Hi" leaves "Hi" on up to two lines. Without a
     * closing tag, indexOf gives -1 and -1 + 13 = 12, which strips only the 12-character opening
     * marker.
     */
    public final void setHtmlText(TextView textView, String text) {
        String html;
        Object[] objArr = {textView, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13164054)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13164054);
        } else if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            if (text.startsWith("<multi-line>")) {
                html = text.substring(text.indexOf("</multi-line>") + 13);
                textView.setMaxLines(2);
            } else {
                textView.setMaxLines(1);
                html = text;
            }
            // <keyword> spans become font tags in #eb0029 before Html.fromHtml parses the text, so
            // those spans render in that color.
            textView.setText(Html.fromHtml(html.replaceAll("<keyword>", "<font color='#eb0029'>").replaceAll("</keyword>", "</font>")));
        }
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6631806)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6631806);
            return;
        }
        // Inflating with this as root adds the layout's children to this view; they are then
        // cached. Only rightBigText gets the custom typeface from FontUtils.
        bindViews(RelativeLayout.inflate(getContext(), R.layout.il, this));
        setBackgroundColor(getContext().getResources().getColor(R.color.e0));
        Typeface typeface = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_h1_h1.otf");
        this.rightBigText.setTypeface(typeface);
    }

    /**
     * Turns a "color alpha" string into an ARGB int. The first space-separated part is parsed as a
     * color, and the second as a 0-to-1 fraction scaled to 0–255, which replaces any alpha in the
     * color part. Example: "#ff0000 0.5" gives alpha (int)(0.5 × 255) = 127. Any exception, such
     * as a null or empty string, a missing alpha part or an unparsable color, yields #666666 at
     * alpha 255.
     */
    public final int parseColorWithAlpha(String colorAndAlpha) {
        Object[] objArr = {colorAndAlpha};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9443378)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9443378)).intValue();
        }
        int[] colorAndAlphaValues = new int[2];
        try {
            String[] parts = colorAndAlpha.split(" ");
            colorAndAlphaValues[0] = Color.parseColor(parts[0]);
            colorAndAlphaValues[1] = (int) (Float.parseFloat(parts[1]) * 255.0f);
        } catch (Exception e) {
            colorAndAlphaValues[0] = Color.parseColor("#666666");
            colorAndAlphaValues[1] = 255;
        }
        return Color.argb(colorAndAlphaValues[1], Color.red(colorAndAlphaValues[0]), Color.green(colorAndAlphaValues[0]), Color.blue(colorAndAlphaValues[0]));
    }

    /**
     * Fills the row from a SearchItem. Position 0 gets 20dp top padding and later rows 30dp,
     * withBottomPadding adds 15dp at the bottom, and the right padding is 0.
     */
    public void bind(SearchItem searchItem, int position, boolean withBottomPadding) {
        String thirdLine;
        String secondLine;
        String leftLine;
        Object[] objArr = {searchItem, new Integer(position), new Byte(withBottomPadding ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3976120)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3976120);
            return;
        }
        // The cast needs the poster's parent to supply ConstraintLayout params.
        ViewGroup.MarginLayoutParams posterParams = (ConstraintLayout.LayoutParams) this.posterImage.getLayoutParams();
        setPadding(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(position == 0 ? 20.0f : 30.0f), 0, withBottomPadding ? DensityUtils.dp2px(15.0f) : 0);
        // Type 3 gets a 64dp poster and a 64x64 image request; every other type gets 90dp and
        // 64x90.
        if (searchItem.type == 3) {
            posterParams.height = DensityUtils.dp2px(64.0f);
        } else {
            posterParams.height = DensityUtils.dp2px(90.0f);
        }
        this.posterImage.setLayoutParams(posterParams);
        this.posterImage.setRadius(5.0f);
        this.posterImage.setBorderRes(R.color.gj, 0.5f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.leftTextLayout.getLayoutParams();
        if (searchItem.type == 7) {
            this.typeIcon.setVisibility(View.VISIBLE);
        } else {
            this.typeIcon.setVisibility(View.GONE);
        }
        int type = searchItem.type;
        // First-row top margin by type: 12dp for types 1, 2, 6 and 7, 7dp for type 3, and 5dp for
        // any other. For type 7, adjustLayout later resets it to 0.
        if (type == 1 || type == 2 || type == 7) {
            layoutParams.topMargin = DensityUtils.dp2px(12.0f);
        } else if (type == 3) {
            layoutParams.topMargin = DensityUtils.dp2px(7.0f);
        } else if (type == 6) {
            layoutParams.topMargin = DensityUtils.dp2px(12.0f);
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(5.0f);
        }
        this.leftTextLayout.setLayoutParams(layoutParams);
        // Type 4 hides the poster container; other types show it and load the sized URL, or call
        // load with an empty URL when imageUrl is empty.
        if (searchItem.type == 4) {
            this.posterLayout.setVisibility(View.GONE);
        } else {
            this.posterLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(searchItem.imageUrl)) {
                if (searchItem.type == 3) {
                    this.posterImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(searchItem.imageUrl, 64, 64)).loadImage();
                } else {
                    this.posterImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(searchItem.imageUrl, 64, 90)).loadImage();
                }
            } else {
                this.posterImage.setImageUrl("").loadImage();
            }
        }
        setHtmlText(this.nameText, searchItem.name);
        // One rounded rectangle (shape 0, 2dp corners) is built per bind, and the same instance
        // backs both circle tags. With movieTypeColor set, the 1px stroke uses its parsed color,
        // matching the tag text. Without it, the stroke is 2px in a fixed color while the tag text
        // falls back to #666666.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius((float) DensityUtils.dp2px(2.0f));
        if (!TextUtils.isEmpty(searchItem.movieTypeColor)) {
            gradientDrawable.setStroke(1, parseColorWithAlpha(searchItem.movieTypeColor));
        } else {
            gradientDrawable.setStroke(2, -65536);
        }
        // Entries 0 to 3 feed leftText1 to leftText4; later entries match no branch and are not
        // shown. Entries 0 and 1 may hold a circle tag: splitByTag part 1 becomes the tag text,
        // hidden when empty, and part 2 becomes the line text. A failed read becomes an empty
        // line.
        if (!ListUtils.isEmpty(searchItem.leftText)) {
            for (int index = 0; index < searchItem.leftText.size(); index++) {
                try {
                    leftLine = searchItem.leftText.get(index);
                } catch (Exception e) {
                    leftLine = "";
                }
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                setHtmlText(this.leftText4, leftLine);
                            }
                        } else {
                            setHtmlText(this.leftText3, leftLine);
                        }
                    } else if (leftLine.contains("circle")) {
                        String[] circleParts = NetworkUtils.splitByTag("circle", leftLine);
                        if (!TextUtils.isEmpty(circleParts[1])) {
                            this.circleTag2.setVisibility(View.VISIBLE);
                            this.circleTag2.setText(circleParts[1]);
                            this.circleTag2.setBackground(gradientDrawable);
                            this.circleTag2.setTextColor(parseColorWithAlpha(searchItem.movieTypeColor));
                        } else {
                            this.circleTag2.setVisibility(View.GONE);
                        }
                        setHtmlText(this.leftText2, circleParts[2]);
                    } else {
                        this.circleTag2.setVisibility(View.GONE);
                        setHtmlText(this.leftText2, leftLine);
                    }
                } else if (leftLine.contains("circle")) {
                    String[] circleParts = NetworkUtils.splitByTag("circle", leftLine);
                    if (!TextUtils.isEmpty(circleParts[1])) {
                        this.circleTag1.setVisibility(View.VISIBLE);
                        this.circleTag1.setText(circleParts[1]);
                        this.circleTag1.setBackground(gradientDrawable);
                        this.circleTag1.setTextColor(parseColorWithAlpha(searchItem.movieTypeColor));
                    } else {
                        this.circleTag1.setVisibility(View.GONE);
                    }
                    setHtmlText(this.leftText1, circleParts[2]);
                } else {
                    this.circleTag1.setVisibility(View.GONE);
                    setHtmlText(this.leftText1, leftLine);
                }
            }
            // Visibility follows the entry count: 1 shows only the first row, 2 adds the second
            // row, 3 adds leftText3, and 4 or more adds leftText4. An empty list makes the first
            // row INVISIBLE, so it keeps its space, and hides the rest.
            this.leftTextLayout.setVisibility(View.VISIBLE);
            if (searchItem.leftText.size() < 2) {
                this.leftSecondLayout.setVisibility(View.GONE);
                this.leftText3.setVisibility(View.GONE);
                this.leftText4.setVisibility(View.GONE);
            } else if (searchItem.leftText.size() < 3) {
                this.leftSecondLayout.setVisibility(View.VISIBLE);
                this.leftText3.setVisibility(View.GONE);
                this.leftText4.setVisibility(View.GONE);
            } else if (searchItem.leftText.size() < 4) {
                this.leftSecondLayout.setVisibility(View.VISIBLE);
                this.leftText3.setVisibility(View.VISIBLE);
                this.leftText4.setVisibility(View.GONE);
            } else {
                this.leftSecondLayout.setVisibility(View.VISIBLE);
                this.leftText3.setVisibility(View.VISIBLE);
                this.leftText4.setVisibility(View.VISIBLE);
            }
        } else {
            this.leftTextLayout.setVisibility(View.INVISIBLE);
            this.leftSecondLayout.setVisibility(View.GONE);
            this.leftText3.setVisibility(View.GONE);
            this.leftText4.setVisibility(View.GONE);
        }
        // Must run after the visibility changes above, because adjustLayout reads them for type 7.
        adjustLayout(searchItem);
        if (!ListUtils.isEmpty(searchItem.rightText)) {
            this.rightBigText.setVisibility(View.VISIBLE);
            this.rightUnitText.setVisibility(View.VISIBLE);
            this.rightSecondText.setVisibility(View.VISIBLE);
            this.rightThirdText.setVisibility(View.VISIBLE);
            Paint paint = this.rightSecondText.getPaint();
            // Entry 0 is split on the big tag: part 0 goes to the top text, part 1 to the big
            // figure and part 2 to the unit, all three in rightTextFirstLineColor.
            String[] bigParts = NetworkUtils.splitByTag("big", searchItem.rightText.get(0));
            this.rightTopText.setText(bigParts[0]);
            this.rightBigText.setText(bigParts[1]);
            this.rightUnitText.setText(bigParts[2]);
            this.rightTopText.setTextColor(parseColorWithAlpha(searchItem.rightTextFirstLineColor));
            this.rightBigText.setTextColor(parseColorWithAlpha(searchItem.rightTextFirstLineColor));
            this.rightUnitText.setTextColor(parseColorWithAlpha(searchItem.rightTextFirstLineColor));
            LinearLayout.LayoutParams bigTextParams = (LinearLayout.LayoutParams) this.rightBigText.getLayoutParams();
            // The big figure gets a 3dp left margin when a top text precedes it, and 10dp when the
            // top text is empty.
            if (!TextUtils.isEmpty(bigParts[0])) {
                bigTextParams.setMargins(DensityUtils.dp2px(3.0f), 0, DensityUtils.dp2px(3.0f), 0);
            } else {
                bigTextParams.setMargins(DensityUtils.dp2px(10.0f), 0, DensityUtils.dp2px(3.0f), 0);
            }
            this.rightBigText.setLayoutParams(bigTextParams);
            // The second and third right lines share one width, measured with rightSecondText's
            // paint. leftText3 and leftText4 get that width plus 15dp as their right margin, so
            // their text stops before the right column.
            int size = searchItem.rightText.size();
            if (size != 1) {
                if (size != 2) {
                    if (size == 3) {
                        secondLine = searchItem.rightText.get(1);
                        thirdLine = searchItem.rightText.get(2);
                        // Compares character counts, not pixel widths: the second line is measured
                        // only when it is strictly longer than the third. Example: lengths 5 and 4
                        // measure the second line, while 4 and 4 measure the third.
                        int textWidth = (int) (secondLine.length() - 1 >= thirdLine.length() ? paint.measureText(secondLine) : paint.measureText(thirdLine));
                        this.rightSecondText.setWidth(textWidth);
                        this.rightThirdText.setWidth(textWidth);
                        setRightMargin(this.leftText3, textWidth);
                        setRightMargin(this.leftText4, textWidth);
                        this.rightSecondText.setText(secondLine);
                        this.rightThirdText.setText(thirdLine);
                    }
                } else {
                    String onlySecondLine = searchItem.rightText.get(1);
                    int textWidth = (int) paint.measureText(onlySecondLine);
                    this.rightSecondText.setWidth(textWidth);
                    this.rightThirdText.setWidth(textWidth);
                    this.rightSecondText.setText(onlySecondLine);
                    this.rightThirdText.setText("");
                    setRightMargin(this.leftText3, textWidth);
                    setRightMargin(this.leftText4, textWidth);
                }
            } else {
                // A single entry clears both sub-lines but leaves them visible.
                this.rightSecondText.setText("");
                this.rightThirdText.setText("");
            }
        } else {
            this.rightBigText.setVisibility(View.GONE);
            this.rightUnitText.setVisibility(View.GONE);
            this.rightSecondText.setVisibility(View.GONE);
            this.rightThirdText.setVisibility(View.GONE);
        }
        // Platform icons apply only to type 6; every other type hides the row.
        if (searchItem.type == 6) {
            bindPlatformIcons(searchItem);
        } else {
            this.platformLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the right margin to dp2px(15) plus offset, and only for a visible view; a GONE view
     * keeps its previous margin. Example: a 60px measured width gives dp2px(15) + 60.
     */
    public final void setRightMargin(TextView textView, int offset) {
        Object[] objArr = {textView, new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6509757)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6509757);
        } else if (textView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dp2px(15.0f) + offset;
            textView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Chains to the three-argument constructor, the only one that calls initView.
     */
    public SearchItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13307253)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13307253);
        }
    }

    public SearchItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7497037)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7497037);
            return;
        }
        // Runs after the super call, so every cached view exists before any bind.
        initView();
    }
}
