/*
 * Vertical panel holding a ListView of categories fed by a FeedAdapter. setData loads a list of
 * FilterItem whose data fields must be Category objects, and scrolls to the first chosen category
 * that has entries. A tap on a row looks up the same Category through the adapter and, if its
 * infoCount is non-zero, passes it to the listener given to setOnItemClickListener. The listener
 * is held only weakly, so the panel does not keep it alive. adapter and listView are created once,
 * in the three-argument constructor that the other two delegate to.
 */
package com.sankuai.moviepro.views.block.fliter.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.feed.base.FeedAdapter;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.model.entities.meta.Category;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FeedAdapter adapter;
    private ListView listView;
    /**
     * Null until setOnItemClickListener is called, and until then taps are ignored. Because the
     * reference is weak, get() can return null once the listener has been collected.
     */
    private WeakReference<OnCategoryClickListener> listener;

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Delegates through the two-argument form to the three-argument constructor, so all setup has
     * already happened when the patch check here runs.
     */
    public CategoryComponent(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1509ae6088687468fa0b6a75a4a094fb", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1509ae6088687468fa0b6a75a4a094fb", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CategoryComponent(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4ff88a0b93141560471cf3a23d5fb8d7", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4ff88a0b93141560471cf3a23d5fb8d7", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CategoryComponent(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "62444e9f16c486b160f9691c3f819804", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "62444e9f16c486b160f9691c3f819804", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.itemClickListener = new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "3de99973c9ce03147d7507512e8f9767", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "3de99973c9ce03147d7507512e8f9767", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    } else if (CategoryComponent.this.listener != null) {
                        // Any failure in the lookup, the Category cast or the callback is caught
                        // and printed, so the tap is simply dropped. This includes a cleared weak
                        // reference returning null.
                        try {
                            // only categories that have entries are reported
                            if (((Category) CategoryComponent.this.adapter.getItemAt(position).data).infoCount != 0) {
                                CategoryComponent.this.listener.get().onCategoryClick((Category) CategoryComponent.this.adapter.getItemAt(position).data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // attachToRoot is true, so the layout's views become children of this panel and
            // findViewById below can find the category ListView. That lookup must follow the
            // inflate.
            LayoutInflater.from(context).inflate(R.layout.view_category, this, true);
            setOrientation(LinearLayout.VERTICAL);
            this.listView = (ListView) findViewById(R.id.category);
            this.adapter = new FeedAdapter(context, 1);
            this.listView.setAdapter(this.adapter);
            // The click listener was built before the adapter field was assigned. It reads
            // this.adapter only when a tap arrives, which is after setup has finished.
            this.listView.setOnItemClickListener(this.itemClickListener);
        }
    }

    public List<FilterItem> getData() {
        return null;
    }

    public void setData(List<FilterItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "568d38b016d1729023b4f00cbcf93e54", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "568d38b016d1729023b4f00cbcf93e54", new Class[]{List.class}, Void.TYPE);
        } else if (items != null && items.size() != 0) {
            this.adapter.setItems(items);
            // scroll to the first chosen category that has entries
            for (int i = 0; i < items.size(); i++) {
                // Every item's data must be a Category; anything else throws ClassCastException
                // here, and nothing catches it. Example: items whose categories are (choose=true,
                // infoCount=0), (choose=false, infoCount=3), (choose=true, infoCount=5) select
                // position 2. If none qualify, the list stays where it was.
                Category category = (Category) items.get(i).data;
                if (category.choose && category.infoCount != 0) {
                    this.listView.setSelection(i);
                    return;
                }
            }
        }
    }

    public void setOnItemClickListener(OnCategoryClickListener onCategoryClickListener) {
        if (PatchProxy.isSupport(new Object[]{onCategoryClickListener}, this, changeQuickRedirect, false, "3e51b53ccbea01ea1c0ecc03cfa50217", 4611686018427387904L, new Class[]{OnCategoryClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onCategoryClickListener}, this, changeQuickRedirect, false, "3e51b53ccbea01ea1c0ecc03cfa50217", new Class[]{OnCategoryClickListener.class}, Void.TYPE);
        } else {
            // Replaces any earlier listener. Only a weak reference is kept, so the caller must
            // hold the listener itself for clicks to keep arriving.
            this.listener = new WeakReference<>(onCategoryClickListener);
        }
    }
}
