/*
 * Base FrameLayout that pairs itself with a presenter. initPresenter builds the presenter from
 * createPresenter and attaches this view, and removing the view from the window detaches it again.
 * A presenter must exist by detach time, because onDetachedFromWindow calls getPresenter() without
 * a null check.
 */
package com.sankuai.moviepro.date_choose.mvp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class MvpView<P extends BasePresenter> extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    protected P presenter;

    public MvpView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    public void initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9528, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9528, new Class[0], void.class);
            return;
        }
        // The presenter is stored before attachView so that getPresenter() already returns the new
        // instance during attach.
        presenter = createPresenter();
        getPresenter().attachView(this);
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Replaces the presenter without calling attachView on it.
     */
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9529, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9529, new Class[0], void.class);
            return;
        }
        super.onDetachedFromWindow();
        // The view's own detach runs first, and then the presenter is told to drop this view.
        getPresenter().detachView();
    }
}
