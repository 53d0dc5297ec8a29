/*
 * Connects a CreateProjectActivity to its inflated layout. The constructor looks up each required
 * view inside the source view, casts it to the field's type and stores it on the target. It also
 * registers debounced click listeners that forward taps to the target's clear, retryProject and
 * doSubmit methods. The four clickable views are kept in this binding's own fields so unbind can
 * detach their listeners later. unbind nulls every bound field on the target, removes those
 * listeners and drops the target, and a second call throws. unbind and each click handler first
 * ask PatchProxy for a registered replacement and run that instead of their own body when one
 * exists.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;

public class CreateProjectActivity_ViewBinding<T extends CreateProjectActivity> implements Unbinder {
    /**
     * Static redirect handed to PatchProxy by unbind and by every click handler below, so one
     * value serves all bindings of this class.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These four are kept only so unbind can remove their listeners; the target's fields hold the
     * same views under their cast types.
     */
    private View clearBtnView;
    private View retryImgView;
    private View submitView;
    private View retryViewRoot;

    @UiThread
    public CreateProjectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws, naming the field, when the id is missing from
        // source or the view has an incompatible type, so the layout must contain every one of
        // these ids.
        target.catLayout = Utils.findRequiredViewAsType(source, R.id.project_cat, "field 'catLayout'", DemandItemBlock.class);
        target.topicLayout = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topicLayout'", DemandItemBlock.class);
        target.stageLayout = Utils.findRequiredViewAsType(source, R.id.stage, "field 'stageLayout'", DemandItemBlock.class);
        target.startLayout = Utils.findRequiredViewAsType(source, R.id.start, "field 'startLayout'", DemandItemBlock.class);
        target.costLayout = Utils.findRequiredViewAsType(source, R.id.cost, "field 'costLayout'", DemandItemBlock.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameEdit'", HorizontalTitleEditBlock.class);
        target.introLayout = Utils.findRequiredViewAsType(source, R.id.introduce_layout, "field 'introLayout'", DescComponent.class);
        target.sumLayout = Utils.findRequiredViewAsType(source, R.id.summary_layout, "field 'sumLayout'", DescComponent.class);

        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
        // saveLayout, errLayout and contentLayout are fetched as plain Views with no cast check.
        target.saveLayout = Utils.findRequiredView(source, R.id.save_layout, "field 'saveLayout'");
        target.saveTip = Utils.findRequiredViewAsType(source, R.id.save_txt, "field 'saveTip'", TextView.class);

        // The description names both the field and the click method, so a lookup failure points at
        // either use of this id.
        View clearView = Utils.findRequiredView(source, R.id.clear_save, "field 'clearBtn' and method 'clear'");
        target.clearBtn = Utils.castView(clearView, R.id.clear_save, "field 'clearBtn'", TextView.class);
        clearBtnView = clearView;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has
        // settled, so a quick double tap calls clear once.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When a patch is registered for this handler, it takes the click and target.clear
                // is not called.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, 16492, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, 16492, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.clear();
                }
            }
        });

        target.errLayout = Utils.findRequiredView(source, R.id.err_layout, "field 'errLayout'");
        target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");

        // Both this image and retry_view below call retryProject, so either control retries
        // loading.
        View noInfoImgView = Utils.findRequiredView(source, R.id.no_info_img, "field 'retryImg' and method 'retryProject'");
        target.retryImg = Utils.castView(noInfoImgView, R.id.no_info_img, "field 'retryImg'", ImageView.class);
        retryImgView = noInfoImgView;
        noInfoImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, 16490, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, 16490, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.retryProject();
                }
            }
        });

        // Tapping the action text submits the form through target.doSubmit.
        View actionTextView = Utils.findRequiredView(source, R.id.action_text, "field 'submiTxt' and method 'doSubmit'");
        target.submiTxt = Utils.castView(actionTextView, R.id.action_text, "field 'submiTxt'", TextView.class);
        submitView = actionTextView;
        actionTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, 16489, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, 16489, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.doSubmit();
                }
            }
        });

        // This view is bound only for its click; no target field receives it, so unbind only has
        // to remove its listener.
        View retryView = Utils.findRequiredView(source, R.id.retry_view, "method 'retryProject'");
        retryViewRoot = retryView;
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, 16491, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, 16491, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.retryProject();
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 16431, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 16431, new Class[0], Void.TYPE);
        } else {
            T target = this.target;
            // The last step below nulls target, so this check rejects a second unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.catLayout = null;
            target.topicLayout = null;
            target.stageLayout = null;
            target.startLayout = null;
            target.costLayout = null;
            target.nameEdit = null;
            target.introLayout = null;
            target.sumLayout = null;
            target.moreLayout = null;
            target.saveLayout = null;
            target.saveTip = null;
            target.clearBtn = null;
            target.errLayout = null;
            target.contentLayout = null;
            target.retryImg = null;
            target.submiTxt = null;

            // Removing the listeners stops these views from holding the anonymous handlers, which
            // capture target.
            clearBtnView.setOnClickListener(null);
            clearBtnView = null;
            retryImgView.setOnClickListener(null);
            retryImgView = null;
            submitView.setOnClickListener(null);
            submitView = null;
            retryViewRoot.setOnClickListener(null);
            retryViewRoot = null;

            // Cleared last; the null check at the top of unbind relies on it.
            this.target = null;
        }
    }
}
