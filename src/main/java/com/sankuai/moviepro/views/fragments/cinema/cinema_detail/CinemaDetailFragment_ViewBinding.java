package com.sankuai.moviepro.views.fragments.cinema.cinema_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * Wires the fragment's views and click handlers from its layout, and unbind reverses all of it.
 */
public class CinemaDetailFragment_ViewBinding<T extends CinemaDetailFragment> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    protected T target;
    private View businessTabView;
    private View movieTabView;
    private View arrangeTabView;
    private View noticeView;
    private View infoLayoutView;

    /**
     * Each findRequired call throws if the id is missing from source. The quoted text names the
     * field or method in that error.
     */
    public CinemaDetailFragment_ViewBinding(final T t, View source) {
        this.target = t;
        t.tvName = Utils.findRequiredViewAsType(source, R.id.cinema_title, "field 'tvName'", TextView.class);
        t.tvContent = Utils.findRequiredViewAsType(source, R.id.cinema_content, "field 'tvContent'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.businessTab, "field 'businessTab' and method 'busTabClick'");
        t.businessTab = Utils.castView(view, R.id.businessTab, "field 'businessTab'", LinearLayout.class);
        // The view is kept so that unbind can detach its listener.
        this.businessTabView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not run
        // busTabClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14092, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14092, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                t.busTabClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.movieTab, "field 'movieBoxTab' and method 'movieTabClick'");
        t.movieBoxTab = Utils.castView(view2, R.id.movieTab, "field 'movieBoxTab'", LinearLayout.class);
        this.movieTabView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14094, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14094, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                t.movieTabClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.arrangeTab, "field 'movieArrangeTab' and method 'arrangeTabClick'");
        t.movieArrangeTab = Utils.castView(view3, R.id.arrangeTab, "field 'movieArrangeTab'", LinearLayout.class);
        this.arrangeTabView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14093, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14093, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                t.arrangeTabClick();
            }
        });
        // These custom views are looked up and cast the same way. A layout element of another type
        // fails here rather than later.
        t.businessView = Utils.findRequiredViewAsType(source, R.id.businessView, "field 'businessView'", CinemaBusinessView.class);
        t.movieView = Utils.findRequiredViewAsType(source, R.id.movieView, "field 'movieView'", CinemaMovieView.class);
        t.movieShowView = Utils.findRequiredViewAsType(source, R.id.movieShowView, "field 'movieShowView'", CinemaMovieShowView.class);
        t.realTab = Utils.findRequiredViewAsType(source, R.id.real_tab, "field 'realTab'", LinearLayout.class);
        t.infoPart = Utils.findRequiredViewAsType(source, R.id.info_part, "field 'infoPart'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_notice, "field 'noticeItem' and method 'changeNotice'");
        t.noticeItem = Utils.castView(view4, R.id.tv_notice, "field 'noticeItem'", LinearLayout.class);
        this.noticeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14090, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14090, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                t.changeNotice();
            }
        });
        // info_layout is bound only for its click. The fragment has no field for it, so unbind
        // clears just the listener.
        View view5 = Utils.findRequiredView(source, R.id.info_layout, "method 'infoClick'");
        this.infoLayoutView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14089, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14089, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                t.infoClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 13947, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 13947, new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // target is nulled at the end of unbind, so a second call ends up here.
        if (t == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clears the fragment's view fields so it holds no views after unbind.
        t.tvName = null;
        t.tvContent = null;
        t.businessTab = null;
        t.movieBoxTab = null;
        t.movieArrangeTab = null;
        t.businessView = null;
        t.movieView = null;
        t.movieShowView = null;
        t.realTab = null;
        t.infoPart = null;
        t.noticeItem = null;
        // Each listener captures t. Removing them stops the views from calling into the fragment
        // after unbind.
        this.businessTabView.setOnClickListener(null);
        this.businessTabView = null;
        this.movieTabView.setOnClickListener(null);
        this.movieTabView = null;
        this.arrangeTabView.setOnClickListener(null);
        this.arrangeTabView = null;
        this.noticeView.setOnClickListener(null);
        this.noticeView = null;
        this.infoLayoutView.setOnClickListener(null);
        this.infoLayoutView = null;
        // Set last, so if anything above throws, the bindings still count as present.
        this.target = null;
    }
}
