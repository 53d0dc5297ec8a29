/*
 * Builds the header row above a ranking list and handles taps on it. It shows a title chosen by
 * labelKey, then either a row of sort tabs or, when labelKey is 2 and maxCount is 1, a single
 * dubbing toggle. The constructor inflates the layout and finds titleView and tagContainer;
 * setFilterData then rebuilds the row's contents and may be called again. selectedValue is the
 * shared state. Tab colors follow it; selectTab changes it on a tap and notifies
 * OnSortClickListener, while setSelectedValue changes it and recolors without notifying. The
 * toggle keeps its own saleSelectState and reports 0 or 1 through OnDubbingSelectListener.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.views.activities.movieboard.MovieProLibraryActivity;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

public class SortTabView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only the sort TextViews, not the separator lines; each tab is tagged with its
     * entry.index boxed as an Integer, which the selection code reads back.
     */
    public List<TextView> tabViews;
    public TextView titleView;
    public LinearLayout tagContainer;
    public SaleSelectButton saleSelectButton;
    /**
     * The entry.index of the highlighted tab, first copied from filter.selectedValue and then
     * changed by selectTab or setSelectedValue.
     */
    public int selectedValue;

    public int saleSelectState;            //配音

    public SortTabView.OnSortClickListener sortClickListener;
    public SortTabView.OnDubbingSelectListener dubbingSelectListener;

    public SortTabView(Context context){
        super(context);
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13543950)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13543950);
            return;
        }
        // The list is created here so that setFilterData can clear it on its first call.
        tabViews = new ArrayList<>();
        initView();
    }

    public final void initView(){
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 16002961)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 16002961);
            return;
        }
        RelativeLayout.inflate(getContext(), R.layout.zp, this);
        setBackgroundColor(getResources().getColor(R.color.kw));

        // The row is fixed at 46dp high and fills the parent's width.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(46.0f)));

        titleView = (TextView)findViewById(R.id.tv_title);
        tagContainer = (LinearLayout)findViewById(R.id.ap0);
    }

    public void setFilterData(int labelKey, FilterQueryComponent.FilterRow filter){
        if(PatchProxy.isSupport(new Object[]{labelKey, filter}, this, changeQuickRedirect, 3656738)){
            PatchProxy.accessDispatch(new Object[]{labelKey, filter}, this, changeQuickRedirect, 3656738);
            return;
        }

        // Both the container and tabViews are emptied so that a repeated call rebuilds from
        // scratch; without clearing the list, selection would still recolor the removed tabs.
        if(tagContainer.getChildCount() > 0){
            tagContainer.removeAllViews();
        }
        tabViews.clear();

        // Any other labelKey that isNotIpLabelKey leaves the title as it was.
        switch(labelKey){
            case 1:
                titleView.setText("影片排名");
                break;
            case 2:
                titleView.setText("影人排名");
                break;
            case 3:
                titleView.setText("公司排名");
                break;
            case 4:
                titleView.setText("剧集排名");
                break;
            case 5:
                titleView.setText("综艺排名");
                break;
            case 6:
                titleView.setText("网络电影排名");
                break;
            case 18:
                titleView.setText("游戏排名");
                break;
            case 8:
                titleView.setText("短剧排名");
                break;
            default:
                if(MovieProLibraryActivity.isIpLabelKey(labelKey)){
                    titleView.setText("IP排名");
                }
                break;
        }

        // This returns after the title is set, so the title still updates when there are no
        // entries, while selectedValue and the tabs stay cleared or unchanged.
        if(filter == null || ListUtils.isEmpty(filter.entries)){
            return;
        }

        selectedValue = filter.selectedValue;

        int size = filter.entries.size();

        // In dubbing mode, filter.selectedValue is read as an on/off state (1 means selected), and
        // only the first entry's text labels the button. No tabs are added, so tabViews stays
        // empty.
        if(labelKey == 2 && filter.maxCount == 1){//选择配音模式
            saleSelectState = filter.selectedValue;
            saleSelectButton = new SaleSelectButton(getContext());
            saleSelectButton.updateState(saleSelectState == 1, true);
            saleSelectButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            saleSelectButton.textView.setTextSize(12);
            saleSelectButton.textView.setText(filter.entries.get(0).text);
            saleSelectButton.setPadding(0, 0, DensityUtils.dp2px(8.0f), 0);
            saleSelectButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagContainer.addView(saleSelectButton);

            // Clicks themselves are ignored; only the selected and unselected callbacks change
            // saleSelectState and forward it to the listener, if one is set.
            saleSelectButton.setListener(new SaleSelectButton.ToggleListener(){
                @Override
                public void onButtonClick(){
                    //do nothing
                }

                @Override
                public void onUnselected(){
                    saleSelectState = 0;
                    if(dubbingSelectListener != null){
                        dubbingSelectListener.onDubbingSelect(saleSelectState);
                    }
                }

                @Override
                public void onSelected(){
                    saleSelectState = 1;
                    if(dubbingSelectListener != null){
                        dubbingSelectListener.onDubbingSelect(saleSelectState);
                    }
                }
            });


        } else {//其他非配音模式
            for(int i = 0; i < size; i++){
                final HorizontalScrollComponent.TabItem entry = filter.entries.get(i);
                APTextView tagView = new APTextView(getContext());
                tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The selected tab uses the jr color and the others use gm, the same pair that
                // selectTab and setSelectedValue use later.
                tagView.setTextColor(getContext().getResources().getColor(selectedValue == entry.index ? R.color.jr : R.color.gm));
                tagView.setTextSize(12);
                tagView.setPadding(DensityUtils.dp2px(8.0f), 0, DensityUtils.dp2px(8.0f), 0);
                tagView.setGravity(Gravity.CENTER);
                tagView.setText(entry.text);
                tagView.setTag(entry.index);
                tagContainer.addView(tagView);

                tabViews.add(tagView);

                // A tap goes through onTabClick to selectTab with needRefresh true, so user taps
                // are the path that notifies the sort listener.
                tagView.setOnClickListener((view) -> onTabClick(view));

                // A separator follows every tab except the last, so 3 entries give tab, line, tab,
                // line, tab.
                if(i < size - 1){
                    View line = new View(getContext());
                    line.setBackgroundColor(getContext().getResources().getColor(R.color.j_));
                    line.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(1.0f), DensityUtils.dp2px(6.0f)));
                    // The margin is set after addView because LinearLayout swaps the plain
                    // ViewGroup.LayoutParams for its own LinearLayout.LayoutParams when the child
                    // is added; casting before that would fail.
                    tagContainer.addView(line);
                    ((LinearLayout.LayoutParams)line.getLayoutParams()).topMargin = DensityUtils.dp2px(1.0f);
                }
            }
        }

    }

    public void setSelectedValue(int selectedValue){
        if(PatchProxy.isSupport(new Object[]{selectedValue}, this, changeQuickRedirect, 8405423)){
            PatchProxy.accessDispatch(new Object[]{selectedValue}, this, changeQuickRedirect, 8405423);
            return;
        }

        // When the value is unchanged, this returns without repainting. No listener is called on
        // either path, so this is for syncing state from outside.
        if(this.selectedValue == selectedValue)
            return;

        this.selectedValue = selectedValue;

        for(TextView tab : tabViews){
            // Unboxes the Integer tag set in setFilterData; in dubbing mode the list is empty, so
            // only the field changes.
            int index = (int)tab.getTag();
            tab.setTextColor(getContext().getResources().getColor(index == selectedValue ? R.color.jr : R.color.gm));

        }
    }

    private void onTabClick(View view){
        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 13897215)){
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 13897215);
            return;
        }

        selectTab(true, (TextView)view);
    }

    public final void selectTab(boolean needRefresh, TextView view){
        if(PatchProxy.isSupport(new Object[]{new Byte(needRefresh ? (byte)1 : (byte)0), view}, this, changeQuickRedirect, 2758365)){
            PatchProxy.accessDispatch(new Object[]{new Byte(needRefresh ? (byte)1 : (byte)0), view}, this, changeQuickRedirect, 2758365);
            return;
        }

        int index = (int)view.getTag();

        // Tapping the tab that is already selected does nothing and sends no callback.
        if(selectedValue == index)
            return;

        String sortText = null;
        // One pass highlights the tab whose tag matches and dims all the others, and it picks up
        // the matching tab's text to report.
        for(TextView tab : tabViews){
            int tabIndex = (int)tab.getTag();
            if(index == tabIndex){
                sortText = tab.getText().toString();
                tab.setTextColor(getContext().getResources().getColor(R.color.jr));
            } else {
                tab.setTextColor(getContext().getResources().getColor(R.color.gm));
            }
        }

        if(needRefresh && sortClickListener != null && view.getTag() != null){
            // The listener runs before selectedValue is updated, so during the callback the field
            // still holds the previous index.
            sortClickListener.onSortClick(sortText, (Integer)view.getTag());
        }


        selectedValue = index;
    }

    public void setSortClickListener(OnSortClickListener listener){
        sortClickListener = listener;
    }

    public void setDubbingSelectClickListener(SortTabView.OnDubbingSelectListener listener){
        dubbingSelectListener = listener;
    }

    public interface OnSortClickListener{
        void onSortClick(String sortText, int sortType);
    }

    public interface OnDubbingSelectListener{
        void onDubbingSelect(int saleSelectState);
    }

    /**
     * Returns null unless setFilterData has built dubbing mode at least once.
     */
    public SaleSelectButton getSaleSelectButton(){
        return saleSelectButton;
    }

}
