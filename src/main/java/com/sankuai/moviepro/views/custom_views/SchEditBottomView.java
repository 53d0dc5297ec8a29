/*
 * Shows a bottom bar for a schedule-monitoring selection screen, made of a title, a count, an
 * arrow and a done button. initViews inflates the layout into this RelativeLayout and makes the
 * view itself the click handler for all four children. onClick sends taps on the title, count and
 * arrow to one listener callback and taps on done to the other. showState takes the current count,
 * a type code and a list-expanded flag, and sets text, colour, visibility and selection from those
 * three values alone.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.schedule.SchAddCinemaActivity;
import com.sankuai.moviepro.views.activities.schedule.SchProvinceCityActivity;

public class SchEditBottomView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set through setListener, or directly because the field is public; while it is null, taps on
     * the bar are dropped rather than queued.
     */
    public BottomActionListener listener;
    public TextView titleView;
    public TextView numView;
    public ImageView arrowView;
    public TextView doneView;

    public interface BottomActionListener {
        void onTitleClick();

        void onDoneClick();
    }

    public SchEditBottomView(Context context) {
        super(context);
        initViews();
    }

    public SchEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SchEditBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Every constructor ends here, so the four child fields are non-null once any constructor
     * returns.
     */
    private void initViews() {
        // The layout has to be attached to this view before the findViewById calls below, because
        // those calls search this view's children.
        inflate(getContext(), R.layout.sch_edit_bottom, this);
        titleView = (TextView) findViewById(R.id.bottom_title);
        numView = (TextView) findViewById(R.id.num);
        arrowView = (ImageView) findViewById(R.id.bottom_arrow);
        doneView = (TextView) findViewById(R.id.btn_done);
        titleView.setOnClickListener(this);
        numView.setOnClickListener(this);
        arrowView.setOnClickListener(this);
        doneView.setOnClickListener(this);
    }


    public void setListener(BottomActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }

        // The title, number and arrow share one branch, so the whole left side acts as a single
        // target for onTitleClick.
        switch (view.getId()) {
            case R.id.bottom_title:
            case R.id.num:
            case R.id.bottom_arrow:
                listener.onTitleClick();
                break;
            case R.id.btn_done:
                listener.onDoneClick();
                break;
        }
    }

    public void showState(int count, int type, boolean showList) {
        // When PatchProxy reports a redirect for this method, the arguments go to accessDispatch,
        // with the boolean boxed as a Byte of 1 or 0, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{count, type, new Byte(showList ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3f757b91d8cd5b336cc2074a3abdfb66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count, type, new Byte(showList ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3f757b91d8cd5b336cc2074a3abdfb66");
            return;
        }
        // The bar is made visible on every call, whatever the count.
        setVisibility(View.VISIBLE);
        // A count above zero shows the number and arrow and marks done as selected; zero or a
        // negative count hides both with INVISIBLE, which keeps their space in the layout.
        if (count > 0) {
            titleView.setTextColor(Color.parseColor("#FF333333"));
            numView.setVisibility(View.VISIBLE);
            numView.setText(String.valueOf(count));
            arrowView.setVisibility(View.VISIBLE);
            doneView.setSelected(true);
            // A true showList picks the expanded arrow image, and false picks the collapsed one.
            if (showList) {
                arrowView.setImageResource(R.drawable.arrow_expand);
            } else {
                arrowView.setImageResource(R.drawable.arrow_collapse);
            }
            // Type codes map to the kind of item added: 3 cities, 1 provinces, 6 cinemas, 4 cinema
            // investors, 11 regions and 12 single cinemas. Any other code leaves the previous
            // title text in place. For example, showState(5, 3, true) shows 已添加城市 with 5 and the
            // expanded arrow.
            if (type == 3) {
                titleView.setText("已添加城市");
            } else if (type == 1) {
                titleView.setText("已添加省份");
            } else if (type == 6) {
                titleView.setText("已添加影院");
            } else if (type == 4) {
                titleView.setText("已添加影投");
            } else if (type == 11) {
                titleView.setText("已添加大区");
            } else if (type == 12) {
                titleView.setText("已添加单体影院");
            }
            numView.setText(String.valueOf(count));
        } else {
            doneView.setSelected(false);
            titleView.setTextColor(Color.parseColor("#FFEB0029"));
            numView.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.INVISIBLE);

            Context context = getContext();

            if (context instanceof SchProvinceCityActivity) {
                SchProvinceCityActivity activity = (SchProvinceCityActivity) context;
            }
            if (context instanceof SchAddCinemaActivity) {
                SchAddCinemaActivity activity = (SchAddCinemaActivity) context;
            }

            // These are the same type codes as above, now with prompts asking the user to add
            // items to monitor; an unknown code again keeps the old title.
            if (type == 3) {
                titleView.setText("请添加您要监控的城市");
            } else if (type == 1) {
                titleView.setText("请添加您要监控的监控省份");
            } else if (type == 6) {
                titleView.setText("请添加您要监控的影院");
            } else if (type == 4) {
                titleView.setText("请添加您要监控的监控影投");
            } else if (type == 11) {
                titleView.setText("请添加您要监控的大区");
            } else if (type == 12) {
                titleView.setText("请添加您要监控的单体影院");
            }

        }
    }
}
