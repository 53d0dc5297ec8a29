/*
 * Shows one CinemaInitConfig's contentList as a vertical list of single-choice option rows, under
 * a divider and a spacer. The row currently marked as selected is tracked through selectedTextView
 * and selectedImageView, and tapping a row moves that highlight to it. A tap also dismisses the
 * attached MaskPopupWindow if it is showing, then reports the choice through ContentSelectListener
 * unless the row's tag is Boolean false. itemViews maps each row's display name to its view so
 * callers can reach rows, for example to set that tag.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.ContentList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaOptionListView extends LinearLayout {
    /**
     * Text and check icon of the highlighted row; both stay null until a default row is built or a
     * row is tapped.
     */
    public TextView selectedTextView;
    public ImageView selectedImageView;
    public ContentSelectListener requestKeyListener;
    public MaskPopupWindow choiceConditionWindow;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by listShowName, so two options with the same name leave only the later row in the
     * map.
     */
    public Map<String, View> itemViews;

    public CinemaOptionListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9310357)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9310357);
            return;
        }
        itemViews = new HashMap<>();
        initStyle();
    }

    public final void initStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4427611)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4427611);
            return;
        }
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getContext().getResources().getColor(R.color.filter_background));
    }

    /**
     * Appends to whatever the layout already holds; nothing is removed first, so a second call
     * adds another divider, spacer and set of rows.
     */
    public void setData(final CinemaInitConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, 5714847)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, 5714847);
            return;
        }
        // A null config or an empty contentList adds no views at all.
        if (null == config){
            return;
        }
        final List<ContentList> contentList = config.contentList;
        if (CollectionUtils.isEmpty(contentList)) {
            return;
        }
        View lineView = new View(getContext());
        lineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(0.5f)));
        lineView.setBackgroundColor(getContext().getResources().getColor(R.color.divider_line));
        addView(lineView);

        View paddingView = new View(getContext());
        paddingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(10)));
        paddingView.setBackgroundColor(getContext().getResources().getColor(R.color.filter_background));
        addView(paddingView);

        for (int i = 0; i < contentList.size(); i++) {
            final ContentList content = contentList.get(i);
            View view = inflate(getContext(), R.layout.item_cinema_option, null);
            view.setPadding(DimenUtils.dp2px(15), 0, DimenUtils.dp2px(15), 0);
            final TextView textView = view.findViewById(R.id.tv_option_name);
            final ImageView imageView = view.findViewById(R.id.iv_option_selected);
            itemViews.put(content.listShowName, view);
            // If several options are default, each is drawn as selected but the fields end up
            // pointing at the last one, and only that one is cleared on the next tap.
            if (content.isDefault) {
                selectedTextView = textView;
                selectedImageView = imageView;
                textView.setTextColor(getContext().getResources().getColor(R.color.option_text_selected));
                imageView.setVisibility(VISIBLE);
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.option_text_normal));
                imageView.setVisibility(GONE);
            }
            textView.setText(content.listShowName);
            addView(view);
            // The LayoutParams cast is valid only after addView, because the row is inflated with
            // no parent and gets LinearLayout params when it is added; the 10dp margin is set on
            // the last row only.
            if (i == contentList.size() - 1) {
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                lp.bottomMargin = DimenUtils.dp2px(10);
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the highlight and request handling, so a tap
                    // closes it even when no request follows.
                    if (null != choiceConditionWindow && choiceConditionWindow.isShowing()) {
                        choiceConditionWindow.dismiss();
                    }
                    if (null != selectedTextView) {
                        selectedTextView.setTextColor(getContext().getResources().getColor(R.color.option_text_normal));
                    }
                    if (null != selectedImageView) {
                        selectedImageView.setVisibility(GONE);
                    }
                    selectedTextView = textView;
                    selectedImageView = imageView;
                    textView.setTextColor(getContext().getResources().getColor(R.color.option_text_selected));
                    imageView.setVisibility(VISIBLE);

                    /**
                     * 条目的 tag 为 Boolean false 时，不请求
                     */
                    boolean needRequest = true;
                    // Only a Boolean tag can suppress the request: a tag of false skips it, while
                    // true, a null tag or any other object keeps needRequest true.
                    if (v.getTag() instanceof Boolean) {
                        needRequest = (boolean) v.getTag();
                    }
                    if (needRequest) {
                        // requestKeyListener is not null-checked here, so it must be set before a
                        // row that requests can be tapped.
                        requestKeyListener.onContentSelected(config.dataType, content.listShowName, content.requestKey, content.requestValue);
                    }
                }
            });
        }
    }

    public Map<String, View> getItemViewMap() {
        return itemViews;
    }

    /**
     * This window is dismissed on each row tap while it is showing; it may be left null.
     */
    public void setChoiceConditionWindow(MaskPopupWindow choiceConditionWindow) {
        this.choiceConditionWindow = choiceConditionWindow;
    }

    /**
     * Receives the dataType of the config the row was built from, together with that row's display
     * name, request key and request value.
     */
    public interface ContentSelectListener {
        /**
         * @param listShowName 筛选item展示title
         * @param requestValue 筛选项请求值
         */
        void onContentSelected(int dataType, String listShowName, String requestKey, String requestValue);
    }

    public void setRequestKeyListener(ContentSelectListener requestKeyListener) {
        this.requestKeyListener = requestKeyListener;
    }
}
