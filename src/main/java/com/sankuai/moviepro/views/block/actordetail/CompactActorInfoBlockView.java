/*
 * Compact variant whose only change is that isCompactMode() returns true, so bind() hides imageD,
 * blurView and imageC and skips the background image and gradient. Its single constructor chains
 * to the base one-argument constructor.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 影人基础信息组件的紧凑模式View，没有背景图
 */
public class CompactActorInfoBlockView extends ActorInfoBlockView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CompactActorInfoBlockView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12975191)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12975191);
            return;
        }
    }

    @Override
    public boolean isCompactMode() {
        return true;
    }

}
