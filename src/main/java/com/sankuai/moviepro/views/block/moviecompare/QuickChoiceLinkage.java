/*
 * Keeps two quick-choice blocks in step. A click on either block selects the same index on the
 * other and then forwards the index to one optional outer listener. The constructor installs both
 * click listeners, replacing any listener the blocks had. syncSelect sets the same index on both
 * blocks from code without notifying the outer listener.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 两个快捷选择控件的联动选择
 */
public class QuickChoiceLinkage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at click time, so a listener set after construction still receives clicks; null means
     * clicks are only mirrored.
     */
    public MovieCompareQuickChoiceBlock.OnItemClickListener listener;
    public MovieCompareQuickChoiceBlock first;
    public MovieCompareQuickChoiceBlock second;


    public QuickChoiceLinkage(final MovieCompareQuickChoiceBlock first, final MovieCompareQuickChoiceBlock second) {
        Object[] objArr = {first, second};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13541388)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13541388);
            return;
        }
        this.first = first;
        this.second = second;
        // If either block is null, no click listeners are installed and syncSelect also does
        // nothing.
        if (first != null && second != null) {
            first.setOnItemClickListener(new MovieCompareQuickChoiceBlock.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // The other block is updated before the outer listener runs, so the listener
                    // sees both blocks already showing index i.
                    second.selectItem(i);
                    if (QuickChoiceLinkage.this.listener != null) {
                        QuickChoiceLinkage.this.listener.onItemClick(i);
                    }
                }
            });
            second.setOnItemClickListener(new MovieCompareQuickChoiceBlock.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // Mirrors the first listener in the opposite direction, again selecting before
                    // forwarding.
                    first.selectItem(i);
                    if (QuickChoiceLinkage.this.listener != null) {
                        QuickChoiceLinkage.this.listener.onItemClick(i);
                    }
                }
            });
        }
    }

    public void setListener(MovieCompareQuickChoiceBlock.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void syncSelect(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4772038)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4772038);
            return;
        }
        MovieCompareQuickChoiceBlock movieCompareQuickChoiceBlock = this.first;
        // Both blocks must be non-null; otherwise the call is ignored and neither block changes.
        if (movieCompareQuickChoiceBlock != null && this.second != null) {
            movieCompareQuickChoiceBlock.selectItem(i);
            this.second.selectItem(i);
        }
    }
}
