/*
 * Binds a CinemaDetailFragment's fields to views in its layout and routes clicks on five views to
 * the fragment's handler methods. The constructor looks up each required view by id and casts it
 * to the field's type. For each clickable view it also keeps the raw view, so unbind can detach
 * that view's listener later. unbind clears every field the constructor set, removes the listeners
 * and drops the target, so a second call throws IllegalStateException.
 */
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

public class CinemaDetailFragment_ViewBinding<T extends CinemaDetailFragment> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Non-null from construction until unbind, and null afterwards to mark the bindings as
     * cleared.
     */
    protected T target;
    /**
     * This and the next four views are kept only so unbind can remove their click listeners.
     */
    private View businessTabView;
    private View movieTabView;
    private View arrangeTabView;
    private View noticeView;
    private View infoLayoutView;

    /**
     * Each findRequired call throws if the id is missing. The quoted description names the field
     * or method that needed the view, so the error points at the binding that failed.
     */
    public CinemaDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.cinema_title, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.cinema_content, "field 'tvContent'", TextView.class);
        // The description names both a field and a method because this view is stored on the
        // target and also given a click handler.
        View businessTab = Utils.findRequiredView(source, R.id.businessTab, "field 'businessTab' and method 'busTabClick'");
        // castView checks the found view against LinearLayout before assigning it to the target
        // field.
        target.businessTab = Utils.castView(businessTab, R.id.businessTab, "field 'businessTab'", LinearLayout.class);
        this.businessTabView = businessTab;
        // Rapid repeated clicks are collapsed by DebouncingOnClickListener before doClick runs.
        businessTab.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                // The anonymous listener has its own quickRedirect, so this PatchProxy check is
                // separate from the outer class's one.
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14092, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14092, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Passes the click on to the fragment with no arguments; the clicked view is not
                // forwarded.
                target.busTabClick();
            }
        });
        View movieTab = Utils.findRequiredView(source, R.id.movieTab, "field 'movieBoxTab' and method 'movieTabClick'");
        target.movieBoxTab = Utils.castView(movieTab, R.id.movieTab, "field 'movieBoxTab'", LinearLayout.class);
        this.movieTabView = movieTab;
        movieTab.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14094, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14094, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.movieTabClick();
            }
        });
        View arrangeTab = Utils.findRequiredView(source, R.id.arrangeTab, "field 'movieArrangeTab' and method 'arrangeTabClick'");
        target.movieArrangeTab = Utils.castView(arrangeTab, R.id.arrangeTab, "field 'movieArrangeTab'", LinearLayout.class);
        this.arrangeTabView = arrangeTab;
        arrangeTab.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14093, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14093, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.arrangeTabClick();
            }
        });
        // These fields take the cinema-specific view classes, so the layout must declare those
        // exact types at these ids.
        target.businessView = Utils.findRequiredViewAsType(source, R.id.businessView, "field 'businessView'", CinemaBusinessView.class);
        target.movieView = Utils.findRequiredViewAsType(source, R.id.movieView, "field 'movieView'", CinemaMovieView.class);
        target.movieShowView = Utils.findRequiredViewAsType(source, R.id.movieShowView, "field 'movieShowView'", CinemaMovieShowView.class);
        target.realTab = Utils.findRequiredViewAsType(source, R.id.real_tab, "field 'realTab'", LinearLayout.class);
        target.infoPart = Utils.findRequiredViewAsType(source, R.id.info_part, "field 'infoPart'", RelativeLayout.class);
        View notice = Utils.findRequiredView(source, R.id.tv_notice, "field 'noticeItem' and method 'changeNotice'");
        target.noticeItem = Utils.castView(notice, R.id.tv_notice, "field 'noticeItem'", LinearLayout.class);
        this.noticeView = notice;
        notice.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14090, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14090, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.changeNotice();
            }
        });
        // Only a click handler is bound here, with no field set on the target, so unbind only
        // needs to detach this listener.
        View infoLayout = Utils.findRequiredView(source, R.id.info_layout, "method 'infoClick'");
        this.infoLayoutView = infoLayout;
        infoLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 14089, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 14089, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.infoClick();
            }
        });
    }

    @Override
    public void unbind() {
        // When dispatched through PatchProxy, none of the clearing below runs.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 13947, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 13947, new Class[0], Void.TYPE);
            return;
        }
        // Works from a local copy so the null check and the field clearing use the same reference.
        T target = this.target;
        // Guards against a double unbind, since the field is nulled at the end of this method.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvName = null;
        target.tvContent = null;
        target.businessTab = null;
        target.movieBoxTab = null;
        target.movieArrangeTab = null;
        target.businessView = null;
        target.movieView = null;
        target.movieShowView = null;
        target.realTab = null;
        target.infoPart = null;
        target.noticeItem = null;
        // Each listener captures target. Removing them stops the views from calling into the fragment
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
        // Cleared last, which makes any later unbind call fail the null check above.
        this.target = null;
    }
}
