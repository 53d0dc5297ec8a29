/*
 * Builds a white, full-width horizontal header row from the info_header layout with three tappable
 * areas (movie, actor, company) and forwards each tap to one OnHeaderClickListener. Every
 * constructor ends in initView, which inflates the layout into this view and then lets ButterKnife
 * bind the three LinearLayout fields and their click handlers. The listener can be set at any time
 * after construction, and taps that arrive while none is set are dropped. Each method first asks
 * PatchProxy whether changeQuickRedirect holds a redirect for it; if so, the call is dispatched
 * there and the body is skipped.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class InfoBaseTitleBlock extends LinearLayout {
    /**
     * Static, so it is shared by all instances; PatchProxy reads it at the top of every method
     * here to decide whether to divert the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-private so the generated binding class can assign it directly; null until
     * ButterKnife.bind runs in initView.
     */
    @BindView(R.id.ll_movie)
    public LinearLayout mLlMovie;
    @BindView(R.id.ll_actor)
    public LinearLayout mLlActor;
    @BindView(R.id.ll_company)
    public LinearLayout mLlCompany;

    /**
     * May be null; each click method checks it before calling out.
     */
    private OnHeaderClickListener headerClickListener;

    /**
     * Implemented by the host screen; each tap on a header area calls exactly one of these
     * methods.
     */
    public interface OnHeaderClickListener {
        void onMovieClick();
        void onActorClick();
        void onCompanyClick();
    }

    public InfoBaseTitleBlock(Context context) {
        super(context);
        // When a redirect is taken here, initView is not called, so the view stays uninflated
        // unless the redirect inflates it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1ba7603bd4b3c8cc39dfeb534089d475", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1ba7603bd4b3c8cc39dfeb534089d475", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        initView();
    }

    public InfoBaseTitleBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1baacc608e4470ed508a291a8244b68f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1baacc608e4470ed508a291a8244b68f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        initView();
    }

    public InfoBaseTitleBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d4883f8d66e1680c8a6882f28b3f6b22", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d4883f8d66e1680c8a6882f28b3f6b22", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        initView();
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind, because binding looks up
     * ll_movie, ll_actor and ll_company among the inflated children and throws if they are
     * missing.
     */
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cff20c1fc3d2a15c998492cb8ec976a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cff20c1fc3d2a15c998492cb8ec976a0", new Class[0], Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.info_header, this);
        setOrientation(HORIZONTAL);
        // Requests full parent width and a height that wraps the inflated row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.parseColor("#ffffff"));
        ButterKnife.bind(this);
    }

    /**
     * Replaces any earlier listener; passing null detaches it so later taps do nothing.
     */
    public void setHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    /**
     * Reached through the binding's debouncing listener on ll_movie, not called directly by this
     * class.
     */
    @OnClick(R.id.ll_movie)
    public void movieClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "def13621e18fecfcbbc89987e5066a7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "def13621e18fecfcbbc89987e5066a7c", new Class[0], Void.TYPE);
            return;
        }
        if (headerClickListener != null) {
            headerClickListener.onMovieClick();
        }
    }

    @OnClick(R.id.ll_actor)
    public void actorClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b49835d25dfff60127b91b0243974fde", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b49835d25dfff60127b91b0243974fde", new Class[0], Void.TYPE);
            return;
        }
        // Without a listener the tap is silently ignored.
        if (headerClickListener != null) {
            headerClickListener.onActorClick();
        }
    }

    @OnClick(R.id.ll_company)
    public void companyClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31ab823665f6b9297de657206917eddf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31ab823665f6b9297de657206917eddf", new Class[0], Void.TYPE);
            return;
        }
        if (headerClickListener != null) {
            headerClickListener.onCompanyClick();
        }
    }
}
