/*
 * Shows a date text between previous and next arrow texts, with a trailing icon on the date text
 * and an optional presale tag, and implements the date view listener and contract so a controller
 * can push text and arrow state into it. Every constructor runs initView, which must finish before
 * any setter is called, because each setter uses a TextView that initView looks up. setDate stores
 * the incoming text in dateText and refreshDateText copies it to the screen, while getTextFace
 * builds a new ScheduleTextFace on each call.
 */
package com.sankuai.moviepro.views.custom_views.date_view.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.movie.passport.utils.TypefaceUtils;
import com.sankuai.moviepro.utils.ViewArrowUtils;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateViewListener;
import com.sankuai.moviepro.views.custom_views.date_view.text.DateTextFace;
import com.sankuai.moviepro.views.custom_views.date_view.text.ScheduleTextFace;

public class AScheduleDateView extends FrameLayout implements DateViewListener, DateViewContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getClickView instead of dateView, so the caller gets the whole date row rather
     * than the text alone.
     */
    public LinearLayout dateLayout;
    public TextView nextView;
    public TextView preView;
    public TextView dateView;
    /**
     * Last item passed to setDate; it may be null, and refreshDateText then shows an empty string.
     */
    public String dateText;
    public TextView presellView;//预售的小tag

    public AScheduleDateView(Context context) {
        super(context);
        initView();
    }

    public AScheduleDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AScheduleDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // inflate with this as root attaches the layout and returns this view, so mainView is the
        // widget itself and the lookups below search its new children.
        View mainView = inflate(getContext(), R.layout.new_view_date, this);
        preView = (TextView) mainView.findViewById(R.id.tv_pre);
        nextView = (TextView) mainView.findViewById(R.id.tv_next);
        dateView = (TextView) mainView.findViewById(R.id.tv_date);
        Drawable drawable = getContext().getDrawable(R.drawable.arrow_down_black);
        // setCompoundDrawables draws a drawable only within bounds that are already set, so these
        // 6 by 5 dp bounds fix the icon size; with no bounds set, nothing visible would be drawn.
        drawable.setBounds(0, 0, DimenUtils.dp2px(6.0F), DimenUtils.dp2px(5.0F));
        dateView.setCompoundDrawables(null, null, drawable, null);
        dateLayout = (LinearLayout) mainView.findViewById(R.id.date_layout);
        dateView.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        presellView = (TextView) mainView.findViewById(R.id.iv_tip_presell);
        // The divider that comes with this layout is hidden in this view.
        View date_line = mainView.findViewById(R.id.date_line);
        date_line.setVisibility(GONE);
    }


    /**
     * Only item is used; childCount, title and tagInfo are ignored here.
     */
    @Override
    public void setDate(int childCount, String item, String title, String tagInfo) {
        this.dateText = item;
        refreshDateText();
    }


    public void refreshDateText() {
        String showStr = dateText != null ? dateText : "";
        dateView.setText(showStr + "");
    }

    @Override
    public DateTextFace getTextFace() {
        return new ScheduleTextFace(getResources(), 0);
    }


    /**
     * Clears any background on the date text and reapplies the regular typeface, undoing styling
     * applied to it from elsewhere.
     */
    public void resetDateView() {
        dateView.setBackground(null);
        dateView.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
    }

    @Override
    public View getClickView() {
        return dateLayout;
    }

    /**
     * Enabled state is handed to ViewArrowUtils with this view's own context, unlike setPreDesc,
     * which only toggles visibility and text.
     */
    @Override
    public void setPreEnabled(boolean enable) {
        ViewArrowUtils.setPreArrowEnabled(enable, getContext(), preView);
    }

    @Override
    public void setNextEnabled(boolean enable) {
        ViewArrowUtils.setNextArrowEnabled(enable, getContext(), nextView);
    }

    /**
     * show picks VISIBLE or GONE, so a hidden arrow gives up its space; the text is written either
     * way.
     */
    @Override
    public void setPreDesc(boolean show, String desc) {
        preView.setVisibility(show ? View.VISIBLE : View.GONE);
        preView.setText(desc);
    }

    @Override
    public void setNextDesc(boolean show, String desc) {
        nextView.setVisibility(show ? View.VISIBLE : View.GONE);
        nextView.setText(desc);
    }

    @Override
    public View getPreView() {
        return preView;
    }

    @Override
    public View getNextView() {
        return nextView;
    }

    /**
     * 显示预售标签
     */
    public void showPresellTag(boolean isPresell) {
        // When PatchProxy.isSupport reports a redirect for this method, the flag is boxed as a
        // Byte of 1 or 0 and passed to accessDispatch, and the visibility change below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Byte(isPresell ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b5003fa76264a40a2cdb09623da67af8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPresell ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b5003fa76264a40a2cdb09623da67af8");
            return;
        }
        presellView.setVisibility(isPresell ? VISIBLE : GONE);
    }
}
