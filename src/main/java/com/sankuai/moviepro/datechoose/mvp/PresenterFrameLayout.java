/*
 * A FrameLayout base that owns a presenter of type P. A subclass supplies the presenter through
 * createPresenter, and initPresenter builds it and attaches this layout to it as the view.
 * onDetachedFromWindow later clears the presenter's view reference. Because that detach step reads
 * the presenter directly, initPresenter or setPresenter must run before the layout leaves the
 * window.
 */
package com.sankuai.moviepro.datechoose.mvp;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

public abstract class PresenterFrameLayout<P extends BasePresenter> extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public P presenter;

    /**
     * Must return a non-null presenter; initPresenter calls it once per call and keeps the result
     * in presenter.
     */
    public abstract @NonNull P createPresenter();

    public void initPresenter(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14892395)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14892395);
            return;
        }
        presenter = createPresenter();
        // The cast throws ClassCastException unless the concrete subclass also implements
        // DataView.
        getPresenter().attachView((DataView) this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 813579)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 813579);
            return;
        }
        super.onDetachedFromWindow();
        // Runs after the framework's own detach handling and needs a presenter already set,
        // otherwise it throws NullPointerException.
        getPresenter().clearViewRef();
    }

    public PresenterFrameLayout(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5567990)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5567990);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Unlike initPresenter, this stores the presenter without attaching this layout to it as a
     * view.
     */
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
}
