/*
 * Shows one user's list of products in a paged recycler list and, when that user is the signed-in
 * account and editing was requested, lets them add, open, and delete products. newInstance stores
 * the user id and edit flag as arguments. onCreate reads them, and the presenter is built from the
 * user id. Loaded pages arrive through setData and onDataLoaded, which then sync the bottom add
 * button and the delete menu item through updateEditViews. Deleting goes from the menu toggle, to
 * delete mode in the adapter, to a confirm dialog, to the presenter, and then to a refresh. Each
 * method first asks PatchProxy whether a replacement is registered for its id and, if so,
 * dispatches to it instead of running its own body.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.views.ItemListeners.ItemClickListener;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.model.entities.usercenter.Product;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.usercenter.ProductListPresenter;
import com.sankuai.moviepro.mvp.views.usercenter.ProductListView;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;
import com.sankuai.moviepro.views.adapter.usercenter.ProductListAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;
import com.sankuai.moviepro.views.custom_views.dialog.CustomDialogBuilder;

import java.util.Iterator;
import java.util.List;

public class ProductListFragment extends PageItemRcFragment implements ItemClickListener<Product>, ProductListView {
    /**
     * Static redirect handle that every PatchProxy.isSupport check in this class is given.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true whenever a delete succeeds or the editor returns a matching OK result, just
     * before the list is refreshed; nothing in this class reads it back.
     */
    public boolean dataChanged;
    private int userId;
    private boolean editable;
    private TextView addButton;
    private ProductListAdapter productAdapter;
    /**
     * True only when the listed user id equals the signed-in account's id; computed once in
     * onCreate.
     */
    private boolean isOwner;
    /**
     * Remembers the wanted visibility of the delete item, because updateEditViews can run before
     * the menu exists; onCreateOptionsMenu applies this stored value when it builds the item.
     */
    private boolean deleteMenuVisible;
    /**
     * These two titles serve as labels and also as the toggle state: onOptionsItemSelected
     * compares the item's current title against them to decide which way to switch.
     */
    private String deleteTitle = "删除";
    private String doneTitle = "完成";
    /**
     * Stays null until onCreateOptionsMenu runs, and it is only ever set when the list is
     * editable, so every use is null-checked.
     */
    private MenuItem deleteMenuItem;

    @Override
    public BasePresenter createPresenter() {
        // The base fragment gets its presenter from here, which builds a ProductListPresenter for
        // this.userId.
        return (BasePresenter)this.createProductListPresenter();
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        // Delegates to createProductAdapter, which also stores the adapter in productAdapter for
        // later use by this class.
        return (RecyclerViewAdapter)this.createProductAdapter();
    }

    @Override
    public void setData(Object data) {
        // Routes every page of data through onDataLoaded, so the scroll reset and the edit-view
        // update run before the base class stores it.
        this.onDataLoaded((List)data);
    }

    /**
     * Builds the fragment with "userId" and "edit" arguments; onCreate reads them back under the
     * same keys, so the keys must stay in sync.
     */
    public static ProductListFragment newInstance(int userId, boolean edit) {
        ProductListFragment fragment;
        if (PatchProxy.isSupport(new Object[]{new Integer(userId), new Byte((byte)(edit ? 1 : 0))}, (Object)null, changeQuickRedirect, true, 14137, new Class[]{Integer.TYPE, Boolean.TYPE}, ProductListFragment.class)) {
            fragment = (ProductListFragment)PatchProxy.accessDispatch(new Object[]{new Integer(userId), new Byte((byte)(edit ? 1 : 0))}, (Object)null, changeQuickRedirect, true, 14137, new Class[]{Integer.TYPE, Boolean.TYPE}, ProductListFragment.class);
        } else {
            fragment = new ProductListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("userId", userId);
            arguments.putBoolean("edit", edit);
            fragment.setArguments(arguments);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14138, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14138, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The arguments are read before super.onCreate, because createProductListPresenter
            // passes this.userId to the presenter. isOwner, below, reads this.presenter, which
            // must already be set at that point.
            Bundle arguments = this.getArguments();
            this.userId = arguments.getInt("userId");
            this.editable = arguments.getBoolean("edit");
            super.onCreate(savedInstanceState);
            this.isOwner = this.userId == ((ProductListPresenter)this.presenter).accountService.getUserId();
            // Only the owner of the list may edit it
            this.editable &= this.isOwner;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14139, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14139, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View contentView = super.onCreateView(inflater, container, savedInstanceState);
            // The options menu is requested for every instance, but onCreateOptionsMenu only
            // inflates items when the list is editable.
            this.setHasOptionsMenu(true);
            // Only editable lists get a wrapper layout: the list sits on top and an add button
            // sits below it.
            if (this.editable) {
                LinearLayout layout = new LinearLayout(this.getContext());
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layout.setOrientation(LinearLayout.VERTICAL);
                this.addButton = (TextView)LayoutInflater.from(this.getContext()).inflate(R.layout.view_experience_bottom_add, layout, false);
                this.addButton.setText(this.getString(R.string.add_product_title));
                this.addButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14159, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14159, new Class[]{View.class}, Void.TYPE);
                        } else {
                            ProductListFragment.this.openAddProduct();
                        }
                    }
                });
                // A height of 0 with weight 1 makes the list take all vertical space left over
                // after the add button.
                layout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
                layout.addView(this.addButton);
                // The add button starts hidden; updateEditViews shows it once items are loaded.
                this.addButton.setVisibility(View.GONE);
                return layout;
            } else {
                return contentView;
            }
        }
    }

    private void openAddProduct() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14140, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14140, new Class[0], Void.TYPE);
        } else {
            // Passing a null bundle opens the editor with no product, unlike onItemClick(View,
            // int), which passes the tapped product in.
            CityRouter.openProductEditor(this, (Bundle)null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 14141, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 14141, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // productAdapter was already set by createProductAdapter through the base class's
            // createAdapter, so it is non-null here.
            this.productAdapter.setEditable(this.editable);
            if (!this.editable) {
                // In a read-only list, the item listener is removed, so row taps do not reach
                // onItemClick(View, int) and open the editor.
                this.productAdapter.setItemListener((RecyclerViewAdapter.ItemListener)null);
            }

        }
    }

    /**
     * Creates the adapter with this fragment as the delete-click listener, and with an action
     * listener that handles two kinds of action: web links and image taps.
     */
    public BaseBlockAdapter createProductAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14142, new Class[0], BaseBlockAdapter.class)) {
            return (BaseBlockAdapter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14142, new Class[0], BaseBlockAdapter.class);
        } else {
            this.productAdapter = new ProductListAdapter(this);
            this.productAdapter.setItemClickListener((ItemClickListener)(this));
            this.productAdapter.setOnProductActionListener(new ProductListAdapter.OnProductActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAction(int position, String action, Product product) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position), action, product}, this, changeQuickRedirect, false, 14198, new Class[]{Integer.TYPE, String.class, Product.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position), action, product}, this, changeQuickRedirect, false, 14198, new Class[]{Integer.TYPE, String.class, Product.class}, Void.TYPE);
                    } else if ("product_web_link".equals(action)) {
                        // Add a scheme (and "www.") to links entered without one
                        String link = product.link;
                        if (product.link.startsWith("www.")) {
                            link = "http://" + link;
                        } else if (!product.link.startsWith("http://") && !product.link.startsWith("https://")) {
                            link = "http://www." + link;
                        }

                        KnbNavigator.getInstance().openUrl(ProductListFragment.this.getActivity(), link);
                    } else {
                        // Any other action opens a photo preview of the product's images. When the
                        // product has a link, the index is shifted down by one; for example,
                        // position 2 becomes preview index 1.
                        ProductListFragment.this.moduleManager.openPhotoPreview(ProductListFragment.this.getActivity(), !TextUtils.isEmpty(product.link) ? position - 1 : position, ((ProductListPresenter)ProductListFragment.this.presenter).getProductImages(product));
                    }

                }
            });
            return this.productAdapter;
        }
    }

    public void onDataLoaded(List<?> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14143, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 14143, new Class[]{List.class}, Void.TYPE);
        } else {
            // Jumps back to the top only when the presenter reports the first page and that page
            // has items; later pages keep the current scroll position.
            if (!CollectionUtils.isEmpty(data) && ((ProductListPresenter)this.presenter).isFirstPage()) {
                this.refreshLayout.getRefreshableView().scrollToPosition(0);
            }

            super.setData(data);
            // This must run after super.setData so that it sees the adapter's new items.
            this.updateEditViews();
        }
    }

    /**
     * Derives the visibility of the add button and the delete item from the load state and the
     * adapter contents; it does nothing if the adapter is not created yet.
     */
    private void updateEditViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14144, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14144, new Class[0], Void.TYPE);
        } else if (this.productAdapter != null) {
            // Both controls are hidden when state equals 1 or when the adapter has no items. For
            // example, an owner with three loaded products sees both controls, and with zero
            // products sees neither.
            boolean hideAddButton = this.state == 1 || CollectionUtils.isEmpty(this.productAdapter.getItems());
            this.deleteMenuVisible = this.isOwner && !hideAddButton;
            if (this.deleteMenuItem != null) {
                this.deleteMenuItem.setVisible(this.deleteMenuVisible);
            }

            if (this.addButton != null) {
                this.addButton.setVisibility(hideAddButton ? View.GONE : View.VISIBLE);
            }

        }
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 14145, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 14145, new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // After a load error, both edit controls are hidden regardless of the items the
            // adapter still holds.
            super.showError(error);
            if (this.addButton != null) {
                this.addButton.setVisibility(View.GONE);
            }

            if (this.deleteMenuItem != null) {
                this.deleteMenuItem.setVisible(false);
            }

        }
    }

    @Override
    public void onDeleteFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14146, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14146, new Class[0], Void.TYPE);
        } else {
            // Only a toast is shown; the pending delete position in the adapter is left as it was.
            ToastUtils.show(this.getContext(), R.string.submit_error);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14147, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14147, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Opens the editor for the tapped product. Positions past the end of the data list, or
            // a null list, are ignored.
            List<Product> products = this.productAdapter.getDataList();
            if (products != null && position < products.size()) {
                Bundle extras = new Bundle();
                extras.putParcelable("product", products.get(position));
                CityRouter.openProductEditor(this, extras);
            }
        }
    }

    public ProductListPresenter createProductListPresenter() {
        // The presenter is tied to this.userId, so it must be built after onCreate has read the
        // arguments.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14148, new Class[0], ProductListPresenter.class) ? (ProductListPresenter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14148, new Class[0], ProductListPresenter.class) : new ProductListPresenter(this.userId);
    }

    /**
     * Called by the adapter when a product's delete control is tapped. It records the product's
     * position and then asks for confirmation before deleting.
     */
    @Override
    public void onItemClick(View view, Product product) {
        if (PatchProxy.isSupport(new Object[]{view, product}, this, changeQuickRedirect, false, 14149, new Class[]{View.class, Product.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, product}, this, changeQuickRedirect, false, 14149, new Class[]{View.class, Product.class}, Void.TYPE);
        } else {
            // The match is found by equals in the data list, but the stored index comes from
            // getItems(), so the adapter's item list must contain the same object. If several
            // products are equal, the last match wins; if none match, the previous position stays.
            Iterator iterator = ((ProductListAdapter)this.getRecyclerAdapter()).getDataList().iterator();

            while(iterator.hasNext()) {
                Product item = (Product)iterator.next();
                if (product.equals(item)) {
                    ((ProductListAdapter)this.getRecyclerAdapter()).pendingDeletePosition = ((ProductListAdapter)this.getRecyclerAdapter()).getItems().indexOf(item);
                }
            }

            (new CustomDialogBuilder(this.getContext())).setMessage(this.getString(R.string.delete_dialog_title)).addButton(R.string.custom_column_cancel, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14197, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14197, new Class[0], Void.TYPE);
                    } else {
                        // Cancel resets the pending position to -1 and sends no delete.
                        ProductListFragment.this.clearPendingDelete();
                    }
                }
            }).addButton(R.string.custom_column_ok, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14199, new Class[0], Void.TYPE)) {
                        // Confirm deletes by product id through the presenter, which reports back
                        // through onDeleteSuccess or onDeleteFailed.
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14199, new Class[0], Void.TYPE);
                    } else {
                        ((ProductListPresenter)ProductListFragment.this.getPresenter()).deleteProduct(product.id);
                    }
                }
            }).show();
        }
    }

    /**
     * Sets the adapter's pending delete position back to -1, which is the value this class uses to
     * mean "no delete pending".
     */
    public void clearPendingDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14150, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14150, new Class[0], Void.TYPE);
        } else {
            ((ProductListAdapter)this.getRecyclerAdapter()).pendingDeletePosition = -1;
        }
    }

    @Override
    public void onDeleteSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14151, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14151, new Class[0], Void.TYPE);
        } else {
            // When the item just deleted was the only one, the refreshing flag is set before the
            // reload starts.
            if (((BaseBlockAdapter)this.getRecyclerAdapter()).getDataList().size() == 1) {
                this.refreshing = true;
            }

            this.showProgress();
            this.dataChanged = true;
            ((ProductListPresenter)this.presenter).refresh();
            // This runs right after the refresh is requested, so it still sees the current adapter
            // items until the reloaded data arrives through onDataLoaded.
            this.updateEditViews();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{menu, inflater}, this, changeQuickRedirect, false, 14152, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, inflater}, this, changeQuickRedirect, false, 14152, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
        } else {
            // The menu is built only for an editable list. It starts out showing the delete title
            // and icon, with visibility taken from deleteMenuVisible.
            if (this.editable) {
                inflater.inflate(R.menu.activity_menu_text, menu);
                this.deleteMenuItem = menu.findItem(R.id.action_text);
                this.deleteMenuItem.setTitle(this.deleteTitle);
                this.deleteMenuItem.setIcon(this.getResources().getDrawable(R.drawable.action_btn_delete));
                this.deleteMenuItem.setVisible(this.deleteMenuVisible);
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 14153, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            handled = (Boolean)PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 14153, new Class[]{MenuItem.class}, Boolean.TYPE);
        } else {
            switch(item.getItemId()) {
                case R.id.action_text:
                    // The item toggles between two states. With the title "删除", a tap clears the
                    // icon, shows "完成", and turns delete mode on. With "完成", a tap restores the
                    // icon and title and turns delete mode off.
                    if (item.getTitle().equals(this.deleteTitle)) {
                        item.setIcon((Drawable)null);
                        item.setTitle(this.doneTitle);
                        this.productAdapter.setDeleteMode(true);
                    } else if (item.getTitle().equals(this.doneTitle)) {
                        item.setIcon(this.getResources().getDrawable(R.drawable.action_btn_delete));
                        item.setTitle(this.deleteTitle);
                        this.productAdapter.setDeleteMode(false);
                    }

                    // The tap is reported as handled even if the title matched neither label.
                    handled = true;
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
            }
        }

        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14154, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14154, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // The list reloads only when the result is OK and the request code is 209; any other
            // result leaves the list as it is.
            if (resultCode == Activity.RESULT_OK && requestCode == 209) {
                this.showProgress();
                this.dataChanged = true;
                ((ProductListPresenter)this.presenter).refresh();
            }

        }
    }
}
