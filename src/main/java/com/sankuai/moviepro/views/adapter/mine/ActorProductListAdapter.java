/*
 * Shows a mixed list in which String entries become section headers and every other entry is
 * treated as CelebrityWorks and shown in a ProductItemBlock. getViewType chooses the type from
 * each entry's runtime class. createItemView builds the matching view, and convertItem binds it,
 * so all three methods must agree on the codes headerType and 2168. The editable flag from the
 * constructor reaches every product block. A product row shows its divider line only when the next
 * entry is not a header.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.mine.ProductItemBlock;

public class ActorProductListAdapter extends BaseTypeAdapter<Object> {

    public static ChangeQuickRedirect changeQuickRedirect9;
    private Activity activity;
    private boolean editable;
    /**
     * Being a final int set from a constant, this is a compile-time constant, which is what lets
     * it serve as a case label in the switch statements below.
     */
    private final int headerType = -1;

    public ActorProductListAdapter(Activity activity, boolean editable) {
        this.editable = editable;
        this.activity = activity;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // When PatchProxy reports an installed patch for this method, the call is dispatched there
        // and the local body in the else branch is skipped.
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect9, false, 13279, new Class[]{int.class, ViewGroup.class},View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect9, false, 13279, new Class[]{int.class, ViewGroup.class},View.class);
        } else {
            // v stays null for any view type other than the two handled here.
            View v = null;
            switch (viewType) {
                //sticky header view
                case headerType:
                    v = LayoutInflater.from(activity).inflate(R.layout.layout_sticky_header_view, parent, false);
                    break;
                case 2168:
                    v = new ProductItemBlock(activity);
                    break;
            }
            return v;
        }
    }

    @Override
    public int getViewType(int position, Object data) {
        // Any entry that is not a String, including null, gets the product type and is later cast
        // to CelebrityWorks in convertItem.
        return (data instanceof String) ? headerType : 2168;
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Object data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect9, false, 13280, new Class[]{BaseViewHolder.class,Object.class,Integer.TYPE,Integer.TYPE},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect9, false, 13280, new Class[]{BaseViewHolder.class,Object.class,Integer.TYPE,Integer.TYPE},Void.TYPE);
        } else {
            switch (viewType) {
                case headerType:
                    baseViewHolder.setText(R.id.tv_sticky_header_view, data.toString());
                    break;
                case 2168:
                    // The convert view for this type is the ProductItemBlock built in
                    // createItemView, so this cast holds.
                    ProductItemBlock productItemBlock = (ProductItemBlock) baseViewHolder.getConvertView();
                    productItemBlock.bindWorks((CelebrityWorks) data, editable);
                    // The line is hidden only when a next entry exists and is a header; e.g. in
                    // ["2020", A, B, "2019", C], B at position 2 is followed by "2019" and gets
                    // GONE, while C is last and gets VISIBLE.
                    if (!(position + 1 < getData().size() && getData().get(position + 1) instanceof String)) {
                        productItemBlock.setLineVisibility(View.VISIBLE);
                    } else {
                        productItemBlock.setLineVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
