/*
 * Vertical, horizontally centred header that shows one string in the tv_real_time text view. Every
 * constructor calls initView. initView inflates fav_cinema_header into this layout and adds 8dp of
 * bottom padding. setData stores the string and displays it, and getData returns the last stored
 * value, which is null before the first setData.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class FavCinemaHeaderBlock extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Mirrors the text last passed to setData and is null until then.
     */
    private String data;
    private TextView timeText;

    public FavCinemaHeaderBlock(Context context) {
        super(context);
        initView();
    }

    public FavCinemaHeaderBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FavCinemaHeaderBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15734, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15734, new Class[0], Void.TYPE);
            return;
        }
        // Inflating into this attaches the layout's children directly, which the timeText lookup
        // below needs.
        inflate(getContext(), R.layout.fav_cinema_header, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.timeText = (TextView) findViewById(R.id.tv_real_time);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Only the bottom is padded, by 8dp.
        setPadding(0, 0, 0, DensityUtils.dip2px(8.0f));
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data2) {
        if (PatchProxy.isSupport(new Object[]{data2}, this, patchRedirect, false, 15735, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data2}, this, patchRedirect, false, 15735, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The string is stored before it is shown. A null value is stored as null, and TextView
        // shows it as empty text.
        this.data = data2;
        this.timeText.setText(data2);
    }
}
