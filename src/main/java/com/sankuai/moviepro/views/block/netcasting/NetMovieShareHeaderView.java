/*
 * Builds the header strip for a shared image. The strip holds a logo, a title framed by decorative
 * drawables, a row of info tags with an optional icon-marked highlight, and a "data as of" time
 * line. The constructor reads zoomScale from the styled attribute first, then inflates and binds
 * the layout, so every size computed later is multiplied by that factor. Callers then fill the
 * parts through the public setters, which hand off to the private layout helpers. Each member
 * first checks the PatchProxy redirect, and when it reports support the call is handed over and
 * the body is skipped.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.NetMovieShareHeaderBinding2;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

public class NetMovieShareHeaderView extends ConstraintLayout {
    /**
     * Redirect object passed to every PatchProxy.isSupport guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Generated binding over the inflated header layout. It is set in initView and bound again in
     * setHeaderTitle, and every other method reads its children through it.
     */
    public NetMovieShareHeaderBinding2 binding;
    /**
     * Read once in the constructor, so changing it later only affects sizes computed afterwards.
     */
    public float zoomScale; // 分享图缩放比例

    /**
     * Passes defStyleAttr 0 to the three-argument constructor, so the view is already inflated
     * before this patch check runs.
     */
    public NetMovieShareHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1087892)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1087892);
            return;
        }
    }

    public NetMovieShareHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 13241692)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 13241692);
            return;
        }
        // The 0.8 default applies both here and as the fallback when the attribute is absent from
        // attrs.
        zoomScale = 0.8f;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.HeaderZoom);
        // Reads index 0 of the HeaderZoom styleable. The array must be recycled, and initView must
        // run after this line because layoutLogo scales with zoomScale.
        zoomScale = typedArray.getFloat(0, 0.8f);
        typedArray.recycle();
        initView();
    }

    /**
     * Multiplies by zoomScale and rounds with Math.rint, which rounds halves to the even
     * neighbour. For example, 13 × 0.8 = 10.4 becomes 10, and 25 × 0.8 = 20.0 becomes 20.
     */
    public final int toScaledPx(int toChange) {
        if (PatchProxy.isSupport(new Object[]{toChange}, this, changeQuickRedirect, 8299555)) {
            return (int) PatchProxy.accessDispatch(new Object[]{toChange}, this, changeQuickRedirect, 8299555);
        }
        return (int) Math.rint(toChange * zoomScale);
    }

    /**
     * Builds a fresh tag label for each item. Its text size is 13 scaled, so 10 at the default
     * 0.8.
     */
    private APTextView getBottomTv() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8214516)) {
            return (APTextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8214516);
        }
        APTextView textView = new APTextView(getContext());
        textView.setTextSize(toScaledPx(13));
        textView.setTextColor(Color.parseColor("#743000"));
        return textView;
    }

    /**
     * Builds a thin vertical rule 0.4 dp wide and 9 dp tall. Only the height follows zoomScale.
     * fillInfoList adds the horizontal margins afterwards.
     */
    private View getDivideView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14891403)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14891403);
        }
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#743000"));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(DensityUtils.dp2px(0.4f), DensityUtils.scaledDp2px(9.0f, zoomScale));
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Inflates into this view, sets the background, binds the binding, and then sizes the logo.
     * The logo step needs binding to be set already.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1524758)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1524758);
            return;
        }
        inflate(getContext(), R.layout.net_movie_share_header, this);
        setBackgroundResource(R.drawable.net_movie_share_header_bg);
        binding = NetMovieShareHeaderBinding2.bind(this);
        layoutLogo();
    }

    /**
     * Lays out the tag row. It returns early only when the list is empty and hightLightStr is
     * empty. Each call appends children to tagLayout and keeps any it already holds.
     */
    public void fillInfoList(List<String> infoList, String hightLightStr, String url) {
        if (PatchProxy.isSupport(new Object[]{infoList, hightLightStr, url}, this, changeQuickRedirect, 7710642)) {
            PatchProxy.accessDispatch(new Object[]{infoList, hightLightStr, url}, this, changeQuickRedirect, 7710642);
            return;
        }
        if (ListUtils.isEmpty(infoList) && TextUtils.isEmpty(hightLightStr)) {
            return;
        }
        // Works on a copy so the caller's list is never appended to.
        List<String> newList = new ArrayList<>();
        if (infoList != null) {
            newList.addAll(infoList);
        }
        // The highlight item is appended only when a url is present. Without a url, hightLightStr
        // can still mark a matching entry already in infoList.
        if (!TextUtils.isEmpty(url) && hightLightStr != null) {
            newList.add(hightLightStr);
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.tagLayout.getLayoutParams();
        // Margins and padding here are scaled twice: first dp2px, then zoomScale. If dp2px(10)
        // returned 30, the value would be 24.
        params.topMargin = toScaledPx(DensityUtils.dp2px(10.0f));
        binding.tagLayout.setPadding(toScaledPx(DensityUtils.dp2px(10.0f)), toScaledPx(DensityUtils.dp2px(4.0f)), toScaledPx(DensityUtils.dp2px(10.0f)), toScaledPx(DensityUtils.dp2px(4.0f)));
        if (!ListUtils.isEmpty(newList)) {
            for (int i = 0; i < newList.size(); i++) {
                // A divider goes before every item except the first, so n items yield n − 1
                // dividers. For example, ["A","B"] plus highlight "H" with a url gives A | B | H:
                // three labels and two dividers.
                if (i != 0) {
                    View view = getDivideView();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    layoutParams.leftMargin = DensityUtils.scaledDp2px(8.0f, zoomScale);
                    layoutParams.rightMargin = DensityUtils.scaledDp2px(8.0f, zoomScale);
                    binding.tagLayout.addView(view);
                }
                TextView textView = getBottomTv();
                textView.setText(newList.get(i));
                // Any entry equal to hightLightStr is matched by equals, including a duplicate
                // inside infoList. Each match is wrapped in a horizontal row so the icon sits left
                // of the text.
                if (newList.get(i).equals(hightLightStr)) {
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    RoundImageView imageView = new RoundImageView(getContext());
                    // The icon is 14 dp square with a 2 dp right gap, both scaled, and its image
                    // is loaded from url.
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(DensityUtils.scaledDp2px(14.0f, zoomScale), DensityUtils.scaledDp2px(14.0f, zoomScale));
                    layoutParams.rightMargin = DensityUtils.scaledDp2px(2.0f, zoomScale);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageUrl(url).loadImage();
                    linearLayout.addView(imageView);
                    linearLayout.addView(textView);
                    binding.tagLayout.addView(linearLayout);
                } else {
                    binding.tagLayout.addView(textView);
                }
            }
        }
    }

    /**
     * Positions the logo with a 36 dp top margin at 88 × 16 dp. Every value is scaled by
     * zoomScale, and the params are reassigned so the change takes effect.
     */
    public void layoutLogo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15036390)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15036390);
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.logoImage.getLayoutParams();
        params.topMargin = toScaledPx(DensityUtils.dp2px(36.0f));
        params.height = toScaledPx(DensityUtils.dp2px(16.0f));
        params.width = toScaledPx(DensityUtils.dp2px(88.0f));
        binding.logoImage.setLayoutParams(params);
    }

    /**
     * Prefixes a fixed label to updateTime, then applies a scaled top margin and a text size of 10
     * scaled, which is 8 at the default 0.8.
     */
    public void setBottomTimeTv(String updateTime) {
        if (PatchProxy.isSupport(new Object[]{updateTime}, this, changeQuickRedirect, 1264942)) {
            PatchProxy.accessDispatch(new Object[]{updateTime}, this, changeQuickRedirect, 1264942);
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.infoText.getLayoutParams();
        layoutParams.topMargin = toScaledPx(DensityUtils.dp2px(5.0f));
        binding.infoText.setTextSize(toScaledPx(10));
        binding.infoText.setText("数据截至" + updateTime);
    }

    public void setHeaderTitle(String headerTitle) {
        if (PatchProxy.isSupport(new Object[]{headerTitle}, this, changeQuickRedirect, 5043088)) {
            PatchProxy.accessDispatch(new Object[]{headerTitle}, this, changeQuickRedirect, 5043088);
            return;
        }
        // Binds again before use, so this method reads the current children even if binding was
        // replaced.
        binding = NetMovieShareHeaderBinding2.bind(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.nameText.getLayoutParams();
        params.topMargin = toScaledPx(DensityUtils.dp2px(8.0f));
        binding.nameText.setLayoutParams(params);
        binding.nameText.setText(headerTitle);
        binding.nameText.setLetterSpacing(-0.05f);
        // 25 scaled gives a text size of 20 at the default 0.8.
        binding.nameText.setTextSize(toScaledPx(25));
        // setCompoundDrawables uses each drawable's bounds as given, so both are sized to 12 × 30
        // dp scaled before they are attached.
        Drawable leftDrawable = getResources().getDrawable(R.drawable.title_left_decor);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.title_right_decor);
        leftDrawable.setBounds(0, 0, toScaledPx(DensityUtils.dp2px(12.0f)), toScaledPx(DensityUtils.dp2px(30.0f)));
        rightDrawable.setBounds(0, 0, toScaledPx(DensityUtils.dp2px(12.0f)), toScaledPx(DensityUtils.dp2px(30.0f)));
        binding.nameText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }

    public void setTimeLong(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, 3516685)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, 3516685);
            return;
        }
        // A value of 0 is treated as "no time" and leaves the time line untouched. Any other value
        // is formatted with DATE_TIME_FORMAT.
        if (time != 0) {
            setBottomTimeTv(DateUtils.formatMillis(time, DateUtils.DATE_TIME_FORMAT));
        }
    }

    public void setTimeStr(String timeStr) {
        if (PatchProxy.isSupport(new Object[]{timeStr}, this, changeQuickRedirect, 8473969)) {
            PatchProxy.accessDispatch(new Object[]{timeStr}, this, changeQuickRedirect, 8473969);
            return;
        }
        // Null or empty strings leave the time line as it was.
        if (!TextUtils.isEmpty(timeStr)) {
            setBottomTimeTv(timeStr);
        }
    }

    /**
     * Public entry point that passes its arguments unchanged to fillInfoList.
     */
    public void setInfoList(List<String> infoList, String hightLightStr, String url) {
        if (PatchProxy.isSupport(new Object[]{infoList, hightLightStr, url}, this, changeQuickRedirect, 16045232)) {
            PatchProxy.accessDispatch(new Object[]{infoList, hightLightStr, url}, this, changeQuickRedirect, 16045232);
            return;
        }
        fillInfoList(infoList, hightLightStr, url);
    }

    /**
     * Public entry point that forwards to setHeaderTitle.
     */
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 13032673)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 13032673);
            return;
        }
        setHeaderTitle(title);
    }

    public void setTitleLogo(int logoId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(logoId)}, this, changeQuickRedirect, 9007532)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(logoId)}, this, changeQuickRedirect, 9007532);
            return;
        }
        // Only positive resource ids replace the logo. A value of 0 or a negative id keeps
        // whatever image the layout already shows.
        if (logoId > 0) {
            binding.logoImage.setImageResource(logoId);
        }
    }
}
