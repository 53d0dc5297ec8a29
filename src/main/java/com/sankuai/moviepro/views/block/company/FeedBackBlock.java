/*
 * Builds a full-width horizontal feedback strip whose single text view opens a mail composer when
 * tapped. Every constructor runs the same setup unless a Robust patch redirect takes over the
 * call. Setup inflates the block's layout into this view, binds the text view through ButterKnife
 * and then attaches the click handler, in that order because the handler is set on the bound
 * field.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;

public class FeedBackBlock extends LinearLayout {
    /**
     * Robust hot-fix hook shared by all instances; when PatchProxy.isSupport reports a patch for a
     * method, accessDispatch runs the patch instead and the body below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled in by ButterKnife.bind from the inflated layout; it stays null until initView has
     * inflated and bound, so nothing may use it before then.
     */
    @BindView(R.id.company_feed)
    public TextView tvFeed;

    public FeedBackBlock(Context context) {
        super(context);
        // If the patch takes this constructor, initView does not run, and the block is left
        // without inflated content or a click handler.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "23f58562e54ba112bee3dfce4a9de3e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "23f58562e54ba112bee3dfce4a9de3e3");
        } else {
            initView();
        }
    }

    public FeedBackBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "86724e831794acfc01353a4ee3e63e4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "86724e831794acfc01353a4ee3e63e4b");
        } else {
            initView();
        }
    }

    public FeedBackBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "a9f3ab3401026378c1fb88114d1eaa92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "a9f3ab3401026378c1fb88114d1eaa92");
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3db1ccd4f9c9d135909727a2aad729e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3db1ccd4f9c9d135909727a2aad729e8");
            return;
        }
        // Inflates with this view as parent and attaches the children, so the layout's
        // company_feed view becomes a descendant that the binding below can find.
        inflate(getContext(), R.layout.block_feed_back, this);
        setBackgroundColor(-657931);
        // Requests the full parent width and a height that wraps the inflated row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // Must follow inflate, because the generated binding looks up company_feed inside this
        // view and throws if it is missing; tvFeed is used on the very next line.
        ButterKnife.bind(this);
        tvFeed.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "e95adc491f6d1e175491406c9a993da1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "e95adc491f6d1e175491406c9a993da1");
                    return;
                }
                try {
                    // SENDTO with a mailto URI limits resolution to mail apps, and the subject and
                    // body are passed as empty strings so the user writes the whole message.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:feedback@mail.example"));
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", "");
                    // Started from the view's context; if no activity can handle the intent, the
                    // ActivityNotFoundException is caught below so the tap shows a toast instead
                    // of crashing.
                    FeedBackBlock.this.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No mail app available: tell the user to set one up
                    ToastUtils.show(FeedBackBlock.this.getContext(), FeedBackBlock.this.getContext().getString(R.string.tip_email_setup));
                }
            }
        });
    }
}
