/*
 * Shows CelebrityContacts entries as ContactItemBlock rows, using a single view type.
 * createItemView builds each block from the stored Activity and a new ActivityLauncher.
 * convertItem binds the contact data and then applies the current displayMode through
 * applyAuditStatus. setDisplayMode changes the mode for every row and rebinds the whole list so
 * the visible rows pick it up.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityContacts;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.mine.ContactItemBlock;

public class ContactListAdapter extends BaseTypeAdapter<CelebrityContacts> {

    public static ChangeQuickRedirect changeQuickRedirect12;
    private Activity activity;
    /**
     * Starts at 1 and is passed unchanged to applyAuditStatus on every block during binding.
     */
    private int displayMode = 1;

    public ContactListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect12, false, 13273, new Class[]{int.class, ViewGroup.class},View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect12, false, 13273, new Class[]{int.class, ViewGroup.class},View.class);
        } else {
            // Each row gets its own ActivityLauncher instance.
            return new ContactItemBlock(activity, new ActivityLauncher());
        }
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, CelebrityContacts data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect12, false, 13274, new Class[]{BaseViewHolder.class,CelebrityContacts.class,Integer.TYPE,Integer.TYPE},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect12, false, 13274, new Class[]{BaseViewHolder.class,CelebrityContacts.class,Integer.TYPE,Integer.TYPE},Void.TYPE);
        } else {
            // The cast relies on createItemView having returned a ContactItemBlock for every view
            // type.
            ContactItemBlock contactItemBlock = (ContactItemBlock) (baseViewHolder.itemView);
            contactItemBlock.setData(data);
            // Runs on every bind after setData, so the current mode is applied again to each
            // recycled block.
            contactItemBlock.applyAuditStatus(displayMode);
        }
    }

    public void setDisplayMode(int displayMode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(displayMode)}, this, changeQuickRedirect12, false, 13275, new Class[]{Integer.TYPE},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(displayMode)}, this, changeQuickRedirect12, false, 13275, new Class[]{Integer.TYPE},Void.TYPE);
        } else {
            this.displayMode = displayMode;
            // Rebinding all rows is what carries the new mode to blocks that are already on
            // screen.
            notifyDataSetChanged();
        }
    }
}
