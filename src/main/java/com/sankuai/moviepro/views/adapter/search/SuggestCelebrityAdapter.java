/*
 * Lists suggested celebrities, each shown in a SuggestCelebrityBlock that binds the celebrity
 * together with an ImageLoader obtained through ProviderLoader. The block's tvSure view opens a
 * web page built from that celebrity's id, started from the Activity given to the constructor. As
 * in the other adapters, PatchProxy may route each method to a patch first.
 */
package com.sankuai.moviepro.views.adapter.search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.library.SuggestCelebrityBlock;

public class SuggestCelebrityAdapter extends BaseTypeAdapter<Celebrity> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept for startWebForResult, which is handed this Activity rather than the adapter's context.
     */
    Activity activity;

    public SuggestCelebrityAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13179, new Class[]{int.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13179, new Class[]{int.class, ViewGroup.class}, View.class);
        } else {
            // One block type serves every view type, so convertItem can always cast to it.
            return new SuggestCelebrityBlock(mContext);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, final Celebrity s, int p, int fp) {
        if (PatchProxy.isSupport(new Object[]{holder, s, new Integer(p), new Integer(fp)}, this, patchRedirect, false, 13180, new Class[]{BaseViewHolder.class, Celebrity.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, s, new Integer(p), new Integer(fp)}, this, patchRedirect, false, 13180, new Class[]{BaseViewHolder.class, Celebrity.class, int.class, int.class}, void.class);
        } else {
            SuggestCelebrityBlock b = (SuggestCelebrityBlock) holder.convertView;
            // The image loader is looked up again on every bind rather than being held in the
            // adapter.
            b.bindData(s, ProviderLoader.getProvider(mContext, ImageLoader.class));
            // A new listener on each bind replaces the one left by a recycled block, so the page
            // opens for the celebrity now shown. s is declared final so the listener can capture
            // it.
            b.tvSure.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 13182, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 13182, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The celebrity's id is placed into the page path, and the request value
                        // 22 and the false flag are passed through as given.
                        appComponent.startWebForResult(activity, 22, "https://boxoffice.example/celebrity/" + s.id + "/pick?from=userEdit", false);
                    }
                }
            });
        }
    }
}
