/*
 * Static helpers for actor-detail views. A single-line text gets an expand icon that appears only
 * when the text is wider than a given limit, and tapping the icon opens a tip popup with the full
 * text or a replacement text. bindTipClick wires both halves: a layout listener runs
 * refreshOverflowVisibility and so updateOverflowVisibility on each layout pass, and the icon's
 * click handler calls showTipPopup. The other helpers turn string lists into newline-joined text
 * or slash-separated spans, and style a tag TextView by type.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.components.popup.TipPopup;

import java.util.List;

import rx.functions.Action0;

/**
 * 演员详情，部分共用方法抽取
 */
public class ActorDetailViewUtils {
    /**
     * Passed to PatchProxy by every method. When PatchProxy.isSupport accepts a call,
     * accessDispatch runs it instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param textView      目标TextView
     * @param iconView      对应的“展开icon”
     * @param text          点击icon后弹窗中显示的文字，为null时显示TextView当前的文字
     * @param clickCallback 额外的callback，可为null
     * @param clickWidth    布局刷新时指定的节点宽度，用于计算文字是否展示的下（不溢出）；不大于0时取TextView的最大宽度
     */
    public static void bindTipClick(@NonNull final TextView textView, @NonNull final ImageView iconView, final CharSequence text, final Action0 clickCallback, final int clickWidth) {
        Object[] args = {textView, iconView, text, clickCallback, Integer.valueOf(clickWidth)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailViewUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 11209662)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 11209662);
            return;
        }
        // Overflow visibility is not computed here. It first updates on the next global layout
        // pass of the TextView's tree and again on each later pass.
        registerLayoutListener(textView, iconView, clickWidth);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The TextView's text is read at click time, so later setText calls show up in the
                // popup. The text argument is passed as the override, so a non-null text replaces
                // it.
                ActorDetailViewUtils.showTipPopup(iconView, textView.getText(), text);
                Action0 action0 = clickCallback;
                if (action0 != null) {
                    action0.call();
                }
            }
        });
    }

    /**
     * Called by the layout listener; callers can also call it directly after changing the text.
     */
    public static void refreshOverflowVisibility(TextView textView, ImageView iconView, int width) {
        updateOverflowVisibility(textView, iconView, width);
    }

    public static void registerLayoutListener(@NonNull final TextView textView, @NonNull final ImageView iconView, final int width) {
        Object[] args = {textView, iconView, Integer.valueOf(width)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailViewUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 14401316)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 14401316);
        } else {
            // The listener fires on every global layout pass of the whole view tree, not only when
            // this TextView changes, so the measurement repeats each time.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ActorDetailViewUtils.refreshOverflowVisibility(textView, iconView, width);
                }
            });
        }
    }

    /**
     * 文字超出宽度时显示展开icon，并将TextView宽度固定为该宽度
     */
    public static void updateOverflowVisibility(TextView textView, @NonNull ImageView imageView, int width) {
        Object[] args = {textView, imageView, Integer.valueOf(width)};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailViewUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 2412168)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 2412168);
        } else if (textView != null && !TextUtils.isEmpty(textView.getText())) {
            // A width of zero or below falls back to the TextView's max width; for example, width
            // 0 with a max width of 300 px compares against 300.
            if (width <= 0) {
                width = textView.getMaxWidth();
            }
            // Compares the single-line pixel width of the whole text with the limit. With a limit
            // of 300 px, text measuring 320 px shows the icon and pins the layout width at 300,
            // while text measuring 280 px hides the icon.
            if (textView.getPaint().measureText(textView.getText().toString()) > width) {
                imageView.setVisibility(View.VISIBLE);
                textView.getLayoutParams().width = width;
                return;
            }
            imageView.setVisibility(View.GONE);
        } else {
            // A null TextView or empty text hides the icon, so imageView must still be non-null
            // here.
            imageView.setVisibility(View.GONE);
        }
    }

    public static void showTipPopup(@NonNull View view, CharSequence text, CharSequence overrideText) {
        View view2 = view;
        Object[] args = {view2, text, overrideText};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailViewUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 5578653)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 5578653);
            return;
        }
        int[] location = new int[2];
        view2.getLocationInWindow(location);
        // Horizontal arrow position in dp: the icon's left edge in the window plus half of the
        // icon width left after a 5 dp arrow, which centers the arrow on the icon. At density 2,
        // an icon at x=100 px and 40 px wide gives 100 + (40 − 10) / 2 = 115 px, about 57 dp.
        int arrowOffset = DensityUtils.px2dp(location[0] + ((view.getMeasuredWidth() - DensityUtils.dp2px(5.0f)) / 2.0f));
        TipPopup popup = new TipPopup.TipPopupBuilder(view2).setContentWidth(345.0f).setArrowOffset(arrowOffset).setArrowWidth(5.0f).setArrowHeight(2.0f).setText(text).setGravity(16).setPadding(15.0f).setTextSize(15.0f).setOutsideTouchable(true).setClickToDismiss(true).build();
        // An explicit overrideText replaces the builder text and gets 5 extra line spacing. Otherwise the
        // TextView's own text is shown in white.
        if (overrideText != null) {
            popup.getContentTextView().setText(overrideText);
            popup.getContentTextView().setLineSpacing(5.0f, 1.0f);
        } else {
            popup.getContentTextView().setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The cast needs the popup's content TextView to have a GradientDrawable background. It is
        // recolored to a nearly opaque dark tone with 2 dp corners and set back on the view.
        GradientDrawable gradientDrawable = (GradientDrawable) popup.getContentTextView().getBackground();
        gradientDrawable.setColor(Color.parseColor("#F20E0E0E"));
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(2.0f));
        popup.getContentTextView().setBackground(gradientDrawable);
        popup.show();
    }

    public static String joinLines(List<String> list) {
        Object[] args = {list};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailViewUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 3206666)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 3206666);
        }
        // Null and empty lists give null, not an empty string. Every item, including the last, is
        // followed by a newline, so ["a", "b"] gives "a\nb\n".
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            sb.append('\n');
        }
        return sb.toString();
    }

    public static SpannableStringBuilder buildSeparatedText(List<String> list) {
        Object[] args = {list};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailViewUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 728930)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 728930);
        }
        // When ListUtils.isEmpty reports the list empty, null is returned instead of an empty
        // builder.
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        SpannableStringBuilder separatedText = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            separatedText.append(list.get(i));
            // Separators go only between items: ["A", "B", "C"] becomes "A / B / C", with two
            // separators and none after C.
            if (i != list.size() - 1) {
                separatedText.append(" / ");
                int length = separatedText.length();
                // The span covers only the three separator characters just appended, in
                // translucent white. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later
                // does not pick up the color. For "A / " the length is 4 and the span runs from 1
                // to 4.
                separatedText.setSpan(new ForegroundColorSpan(Color.parseColor("#33FFFFFF")), length - 3, length, 33);
            }
        }
        return separatedText;
    }

    /**
     * An empty or null tagText hides the tag. Types 1, 7, 4 and 5 each map to their own text color and
     * background; any other type uses the default pair.
     */
    public static void bindTagStyle(TextView textView, int type, String tagText) {
        Object[] args = {textView, new Integer(type), tagText};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailViewUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 13948511)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, 13948511);
            return;
        }
        if (TextUtils.isEmpty(tagText)) {
            textView.setVisibility(View.GONE);
            return;
        }
        Resources resources = textView.getContext().getResources();
        // Visibility is reset because an earlier call with empty tagText may have hidden this same
        // view.
        textView.setVisibility(View.VISIBLE);
        textView.setText(tagText);
        if (type != 1) {
            if (type != 7) {
                if (type != 4) {
                    if (type != 5) {
                        textView.setTextColor(resources.getColor(R.color.jr));
                        textView.setBackgroundResource(R.drawable.c_);
                        return;
                    }
                    textView.setTextColor(resources.getColor(R.color.fx));
                    textView.setBackgroundResource(R.drawable.cc);
                    return;
                }
                textView.setTextColor(resources.getColor(R.color.i6));
                textView.setBackgroundResource(R.drawable.cb);
                return;
            }
            textView.setTextColor(resources.getColor(R.color.jl));
            textView.setBackgroundResource(R.drawable.cd);
            return;
        }
        textView.setTextColor(resources.getColor(R.color.k8));
        textView.setBackgroundResource(R.drawable.ca);
    }
}
