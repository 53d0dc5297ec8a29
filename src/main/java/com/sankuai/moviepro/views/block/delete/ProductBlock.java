/*
 * Shows a user's Product entries in a BaseDeleteView list. Each entry's layout is inflated in
 * createItemView and filled in bindItem. Each constructor calls initViews, which looks up the
 * ProductViewBlock by id. bindItem converts a Product into ProductViewBlock.ProductInfo through
 * ExperienceItemFactory, using the showEdit flag, and hands it over together with the
 * application's image loader. An image click listener may be supplied before or after the view
 * lookup; setOnImageItemClickListener and initViews both forward it once the view exists.
 */
package com.sankuai.moviepro.views.block.delete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.BaseDeleteView;
import com.sankuai.moviepro.utils.convert.ExperienceItemFactory;
import com.sankuai.moviepro.model.entities.usercenter.Product;
import com.sankuai.moviepro.views.block.cooperation.ProductViewBlock;

/**
 * The type argument Product fixes the item type that BaseDeleteView passes to bindItem.
 */
public class ProductBlock extends BaseDeleteView<Product> {
    /**
     * Hook checked at the top of each patchable method. When PatchProxy reports support for that
     * method, the call is dispatched through it and the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect20;
    private ProductViewBlock productView;
    private ProductViewBlock.ImageClickListener imageItemClickListener;

    /**
     * Read only in bindItem, so changing it affects items bound afterwards, not items already
     * shown.
     */
    private boolean showEdit;


    public ProductBlock(Context context) {
        super(context);
        initViews();
    }

    public ProductBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProductBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect20, false, 15681, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect20, false, 15681, new Class[0], Void.TYPE);
            return;
        }
        productView = (ProductViewBlock) findViewById(R.id.cpt_product);
        // Applies a listener stored earlier, so the order of setOnImageItemClickListener and
        // initViews does not matter.
        if (imageItemClickListener != null) productView.setImageItemClickListener(imageItemClickListener);
    }

    public void setOnImageItemClickListener(ProductViewBlock.ImageClickListener imageItemClickListener) {
        if (PatchProxy.isSupport(new Object[]{imageItemClickListener}, this, patchRedirect20, false, 15682, new Class[]{ProductViewBlock.ImageClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageItemClickListener}, this, patchRedirect20, false, 15682, new Class[]{ProductViewBlock.ImageClickListener.class}, Void.TYPE);
            return;
        }
        this.imageItemClickListener = imageItemClickListener;
        // Covers a listener set before initViews has found the view; in that case initViews
        // applies it later.
        if (productView != null) productView.setImageItemClickListener(imageItemClickListener);
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    @Override
    public View createItemView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect20, false, 15683, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect20, false, 15683, new Class[0], View.class);
        } else {
            // Passing itemContainer as the root attaches the inflated layout to it during
            // inflation.
            return inflate(getContext(), R.layout.item_product_list, itemContainer);
        }
    }

    @Override
    public void bindItem(Product data, boolean isDeleteState) {
        // The boolean is boxed as a Byte of 1 or 0 for the redirect's argument array.
        if (PatchProxy.isSupport(new Object[]{data, new Byte(isDeleteState ? (byte) 1 : (byte) 0)}, this, patchRedirect20, false, 15684, new Class[]{Product.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(isDeleteState ? (byte) 1 : (byte) 0)}, this, patchRedirect20, false, 15684, new Class[]{Product.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // showEdit is passed through to the factory, so the same Product can yield different
        // ProductInfo depending on the flag.
        ProductViewBlock.ProductInfo productInfo = ExperienceItemFactory.toProductInfo(data, showEdit);
        // The loader is assigned before setData, so it is already in place when the new data is
        // applied.
        productView.setImageLoader(MovieProApplication.instance.imageLoader);
        productView.setData(productInfo);
    }

}
