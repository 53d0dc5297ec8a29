/*
 * Shows a list of string options next to a row of tag views that mirror the current selection, and
 * keeps the two in step. setData stores the options and limit, seeds the selection from a
 * "/"-separated string, attaches a SelectAdapter and builds the tags. Clicking a list row adds,
 * replaces or removes an option in selectedList under the maxCount rule, informs the listener and
 * rebuilds the tags. Clicking a tag removes its option and schedules the same rebuild.
 * getStrSelectData joins the selection back into the "/"-separated form that setData reads.
 */
package com.sankuai.moviepro.views.block;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Option list with the current selection shown as a row of removable tags.
 */
public class MultiSelectBlock extends RelativeLayout {
    /**
     * Static hook: when PatchProxy.isSupport accepts the call, the arguments go to
     * PatchProxy.accessDispatch and the method body below the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setData; while false, updateTags returns at once, so neither the tag row nor the list
     * is redrawn through it.
     */
    public boolean enabled;
    /**
     * One shared instance is given to every tag view, so all tags get the same width, height and
     * left margin computed in initViews.
     */
    public LinearLayout.LayoutParams tagLayoutParams;
    /**
     * Parent of the tag row; hidden whenever the selection is empty.
     */
    public LinearLayout selectedLayout;
    /**
     * Current selection in the order it was added; the same list object is passed to the listener
     * and returned by getListSelectData, so outside changes affect this block.
     */
    public ArrayList<String> selectedList;
    public ArrayList<String> options;
    public LinearLayout tagContainer;
    public TextView titleView;
    public ListView listView;
    public OnSelectListener listener;
    /**
     * Selection limit: 1 switches row clicks to replace-the-single-choice mode, and any larger
     * value caps how many options can be added.
     */
    public int maxCount;

    /**
     * Both constructors set empty lists and maxCount 1 before initViews; on the patched path they
     * return first and leave these fields unset.
     */
    public MultiSelectBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5743262)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5743262);
            return;
        }
        this.selectedList = new ArrayList<>();
        this.options = new ArrayList<>();
        this.maxCount = 1;
        initViews();
    }

    public MultiSelectBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 30774)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 30774);
            return;
        }
        this.selectedList = new ArrayList<>();
        this.options = new ArrayList<>();
        this.maxCount = 1;
        initViews();
    }

    public void setSelcetListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }

    /**
     * Inflates the block's layout into this view and caches its child views, so it must run before
     * setData or updateTags touch them.
     */
    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10552881)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10552881);
            return;
        }
        inflate(getContext(), R.layout.a2g, this);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.listView = (ListView) findViewById(R.id.uw);
        this.selectedLayout = (LinearLayout) findViewById(R.id.boe);
        this.tagContainer = (LinearLayout) findViewById(R.id.bo6);
        this.titleView = (TextView) findViewById(R.id.bvv);
        // three tags per row
        int tagWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(60.0f)) / 3;
        this.tagLayoutParams = new LinearLayout.LayoutParams(tagWidth, DensityUtils.dp2px(35.0f));
        this.tagLayoutParams.setMargins(DensityUtils.dp2px(15.0f), 0, 0, 0);
    }

    /**
     * enabled is stored before the empty check, but options, maxCount, the selection and the
     * adapter change only when options is non-empty.
     */
    public void setData(ArrayList<String> options, String preselected, int maxCount, boolean enabled) {
        Object[] objArr = {options, preselected, Integer.valueOf(maxCount), Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3652279)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3652279);
            return;
        }
        this.enabled = enabled;
        if (options == null || options.size() == 0) {
            return;
        }
        this.options = options;
        this.maxCount = maxCount;
        // Preselected entries are appended to whatever selectedList already holds, with no
        // duplicate check; for example "A/B" adds "A" then "B".
        if (!TextUtils.isEmpty(preselected)) {
            for (String option : preselected.split("/")) {
                this.selectedList.add(option);
            }
        }
        // A new adapter is set on every call; it reads options and selectedList from this block,
        // so it always shows the current values.
        this.listView.setAdapter(new SelectAdapter());
        updateTags();
    }

    public void setChooseTitle(CharSequence title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1798925)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1798925);
            return;
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * Rebuilds the tag row from selectedList and refreshes the list's check marks; the list must
     * already have a SelectAdapter because of the cast below.
     */
    private void updateTags() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7770683)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7770683);
        } else if (!this.enabled) {
        } else {
            ((SelectAdapter) this.listView.getAdapter()).notifyDataSetChanged();
            // Old tags are removed first so that the row holds exactly one tag per entry of
            // selectedList, in list order.
            this.tagContainer.removeAllViews();
            Iterator<String> it = this.selectedList.iterator();
            while (it.hasNext()) {
                String next = it.next();
                SelectedTagView tagView = new SelectedTagView(getContext());
                tagView.setTipText(next);
                // The option string is kept as the view's tag so the click handler knows which
                // entry to remove.
                tagView.setTag(next);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        if (view.getTag() instanceof String) {
                            // remove(Object) drops only the first entry equal to the tag, so a
                            // duplicated option leaves one copy behind.
                            MultiSelectBlock.this.selectedList.remove(view.getTag());
                            // The rebuild is posted to a later message instead of running inside
                            // this click callback, since updateTags removes the tag view that is
                            // handling the click.
                            new Handler().post(new Runnable() {
                                @Override // java.lang.Runnable
                                public void run() {
                                    MultiSelectBlock.refresh(MultiSelectBlock.this);
                                }
                            });
                        }
                    }
                });
                tagView.setLayoutParams(this.tagLayoutParams);
                this.tagContainer.addView(tagView);
            }
            // The whole tag area is hidden when nothing is selected and shown otherwise.
            if (ListUtils.isEmpty(this.selectedList)) {
                this.selectedLayout.setVisibility(View.GONE);
            } else {
                this.selectedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getListSelectData() {
        return this.selectedList;
    }

    /**
     * Joins the selection with '/' so the result can be passed back as the preselected argument of
     * setData; an empty selection gives "".
     */
    public String getStrSelectData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8398303)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8398303);
        }
        if (ListUtils.isEmpty(this.selectedList)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = this.selectedList.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append('/');
        }
        // Drops the trailing separator: ["A", "B"] builds "A/B/" and returns "A/B".
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Receives selectedList after each list-row click, including clicks that left the selection
     * unchanged.
     */
    public interface OnSelectListener {
        void onSelected(ArrayList<String> arrayList);
    }

    /**
     * Cached child views of one list row, stored as the row view's tag so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public ImageView checkIcon;

        public ViewHolder() {
        }
    }

    /**
     * Adapter over options; a row's look depends on whether selectedList contains that option.
     */
    class SelectAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SelectAdapter() {
            Object[] objArr = {MultiSelectBlock.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2866221)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2866221);
            }
        }

        @Override // android.widget.Adapter
        public int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5265086) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5265086)).intValue() : MultiSelectBlock.this.options.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16004418) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16004418) : MultiSelectBlock.this.options.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            Object[] objArr = {Integer.valueOf(position), view, parent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6349390)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6349390);
            }
            // A null view means no recycled row is available, so a row is inflated and its holder
            // attached; otherwise the holder stored earlier is reused.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(MultiSelectBlock.this.getContext()).inflate(R.layout.a74, parent, false);
                viewHolder.titleView = (TextView) view.findViewById(R.id.abr);
                viewHolder.checkIcon = (ImageView) view.findViewById(R.id.bb9);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.titleView.setText(MultiSelectBlock.this.options.get(position));
            // Selection is matched by string equality, so equal option strings share one selected
            // state; INVISIBLE keeps the check icon's space in unselected rows.
            if (MultiSelectBlock.this.selectedList.contains(MultiSelectBlock.this.options.get(position))) {
                viewHolder.titleView.setTextColor(MultiSelectBlock.this.getContext().getResources().getColor(R.color.b4));
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.titleView.setTextColor(MultiSelectBlock.this.getContext().getResources().getColor(R.color.gn));
                viewHolder.checkIcon.setVisibility(View.INVISIBLE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View clickedView) {
                    // The option is read from the row's displayed text, so the click applies to
                    // whatever this recycled row currently shows.
                    String option = ((ViewHolder) clickedView.getTag()).titleView.getText().toString();
                    // Single-choice mode: clicking another option replaces the selection, while
                    // clicking the selected one leaves it as it is.
                    if (MultiSelectBlock.this.maxCount == 1) {
                        if (!MultiSelectBlock.this.selectedList.contains(option)) {
                            MultiSelectBlock.this.selectedList.clear();
                            MultiSelectBlock.this.selectedList.add(option);
                        }
                    } else if (MultiSelectBlock.this.selectedList.contains(option)) {
                        MultiSelectBlock.this.selectedList.remove(option);
                    } else if (MultiSelectBlock.this.selectedList.size() >= MultiSelectBlock.this.maxCount) {
                        ToastUtils.showToast(MultiSelectBlock.this.getContext(), "最多选" + MultiSelectBlock.this.maxCount + "个");
                    } else {
                        MultiSelectBlock.this.selectedList.add(option);
                    }
                    // The listener is called after every click, even when the selection did not
                    // change.
                    if (MultiSelectBlock.this.listener != null) {
                        MultiSelectBlock.this.listener.onSelected(MultiSelectBlock.this.selectedList);
                    }
                    MultiSelectBlock.refresh(MultiSelectBlock.this);
                    // Needed because refresh does nothing while enabled is false, so this call is
                    // what redraws the check marks in that case.
                    SelectAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    /**
     * Static entry point the inner click handlers use to rebuild the tags; it simply runs
     * updateTags on the given block.
     */
    public static void refresh(MultiSelectBlock multiSelectBlock) {
        multiSelectBlock.updateTags();
    }
}
