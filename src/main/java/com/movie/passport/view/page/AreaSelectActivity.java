/*
 * Screen that fetches grouped area codes, flattens them into one list of header Strings and
 * AreaModels for AreaAdapter, and returns the tapped area's code to the caller. initViews finds
 * the views, sets a vertical LinearLayoutManager, creates the section index structures and then
 * calls loadAreas. That starts the request, whose success callback rebuilds the section index,
 * sets up the letter bar and installs a new adapter. Touching a letter scrolls the list to the
 * start of that section. A failed request hides the list and shows the status view.
 */
package com.movie.passport.view.page;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.BasePassportActivity;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;
import com.movie.passport.ResourceIds;
import com.movie.passport.StyleRes2;
import com.movie.passport.converter.ErrorPredicate;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;
import com.movie.passport.exception.PassportException;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.pojo.AreaDatas;
import com.movie.passport.pojo.AreaModel;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;
import com.movie.passport.view.AreaAdapter;
import com.movie.passport.view.QuickAlphabeticBar;
import com.sankuai.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家和地区代码 页面。
 */
public class AreaSelectActivity extends BasePassportActivity implements QuickAlphabeticBar.OnTouchingLetterChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scrolling code assumes a LinearLayoutManager, which is the one initViews installs.
     */
    public RecyclerView recyclerView;
    public QuickAlphabeticBar alphabeticBar;
    public View statusView;
    public AreaAdapter adapter;

    /**
     * 列表中每个section起始位置。
     * position 为 section 和 item 的统一排序结果。
     */
    public SparseArray<Integer> sectionPositions;
    /**
     * 列表中每个字母维度的名称。
     */
    public List<String> sectionNames;

    @Override
    public void applyPassportTheme() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AreaSelectActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5425252)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5425252);
            return;
        }
        // Applies the notAnimation style for this screen instead of the default theme.
        setTheme(StyleRes2.notAnimation);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_area_list;
    }

    /**
     * Empty hook with no behavior here.
     */
    public void onEmpty() {
    }

    @Override
    public void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AreaSelectActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9125410)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9125410);
            return;
        }
        recyclerView = (RecyclerView) findViewById(PassportIds.area_list);
        alphabeticBar = (QuickAlphabeticBar) findViewById(PassportIds.quickBar);
        statusView = findViewById(PassportIds.statusView);

        // The toolbar field comes from the base activity.
        toolbar.setTitle(getString(ResourceIds.mypst_area_title));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 初始化section索引数组
        sectionPositions = new SparseArray<>();
        // Both must exist before loadAreas runs, because its success callback clears and refills
        // them.
        sectionNames = new ArrayList<>();
        // 加载区号信息
        loadAreas();

    }

    /**
     * 加载区号信息
     */
    public final void loadAreas() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AreaSelectActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9770521)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9770521);
            return;
        }
        // The area task comes from the current phone formatter. attach(this) ties the request to
        // this activity.
        RequestTask request = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_GET_AREA);
        request.attach(this);
        request.setResultCallback(new SuccessCallback<List<AreaDatas>>() {
            @Override
            public void onSuccess(List<AreaDatas> object) {
                // 清空之前缓存
                sectionPositions.clear();
                // A repeated success rebuilds the index from scratch instead of adding to an old
                // one.
                sectionNames.clear();

                List<Object> itemData = new ArrayList<>();
                // A single group adds only its AreaModels, with no header row and no section
                // index. The letter bar is not touched in that case.
                if (object.size() == 1) {
                    if (!CollectionUtils.isEmpty(object.get(0).tAreaModels)) {
                        itemData.addAll(object.get(0).tAreaModels);
                    }
                } else {
                    for (int i = 0; i < object.size(); i++) {
                        // Maps group index i to its header position in the flat list. Example:
                        // group A with 3 areas and group B with 2 areas give A→0 and B→4, with
                        // itemData [A, a1, a2, a3, B, b1, b2].
                        sectionPositions.append(i, itemData.size());
                        AreaDatas area = object.get(i);
                        // A "#" group is labelled blank on the letter bar, but its "#" header
                        // still appears in the list.
                        if ("#".equals(area.typeName)) {
                            sectionNames.add("");
                        } else {
                            sectionNames.add(area.typeName);
                        }
                        // Headers are added as Strings, so AreaAdapter shows them as view type 1.
                        itemData.add(area.typeName);
                        itemData.addAll(area.tAreaModels);
                    }

                    // The letter bar only appears when there are at least two sections to jump
                    // between.
                    if (sectionNames.size() > 1) {
                        alphabeticBar.setVisibility(View.VISIBLE);
                        alphabeticBar.setAlphas(sectionNames.toArray(new String[]{}));
                        alphabeticBar.setOnTouchingLetterChangedListener(AreaSelectActivity.this);
                        alphabeticBar.invalidate();
                    } else {
                        alphabeticBar.setVisibility(View.GONE);
                    }
                }

                // A new adapter is built on each success. The click listener below reads its
                // entries through getItems.
                adapter = new AreaAdapter(AreaSelectActivity.this, itemData);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView recyclerView, View view, int position) {
                        List<Object> data = adapter.getItems();
                        if (!CollectionUtils.isEmpty(data)) {
                            // The position comes from getChildAdapterPosition and indexes the same
                            // flattened list.
                            Object obj = data.get(position);
                            if (obj instanceof String) {
                                //此处的对象要么是String对象，要么是AreaModel对象
                                return;
                            }
                            String code = ((AreaModel) obj).areaCode;
                            if (PluginManager.getInstance().getAnalytics() != null) {
                                PluginManager.getInstance().getAnalytics().report("c_moviepro_zcgga4gr", "b_moviepro_8oey44yp_mc", "country_code", code);
                            }
                            Intent intent = new Intent();
                            // BindPhoneActivity reads the chosen code back under the key
                            // "area_code".
                            intent.putExtra("area_code", code);
                            setResult(Activity.RESULT_OK, intent);
                            // Returning RESULT_OK with the code and finishing sends the user
                            // straight back to the caller.
                            finish();
                        }
                    }
                });
            }
        });
        request.setErrorCallback(new ErrorPredicate() {

            @Override
            public boolean shouldRetry(PassportException excp, boolean running) {
                // On error the list is replaced by the status view.
                statusView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Returns false to shouldRetry, so the request is not started again.
                return false;
            }
        });
        request.start();
    }

    @Override
    public void onResume() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AreaSelectActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12659140)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12659140);
            return;
        }
        super.onResume();
        if (PluginManager.getInstance().getAnalytics() != null) {
            PluginManager.getInstance().getAnalytics().trackPage(this, "c_moviepro_zcgga4gr", null);
        }
    }

    @Override
    public void onTouchingLetterChanged(int dimension) {
        Object[] objArr = {new Integer(dimension)};
        ChangeQuickRedirect changeQuickRedirect = AreaSelectActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8158496)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8158496);
            return;
        }
        // Nothing to scroll when the list is empty.
        if (adapter.getItemCount() <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Scrolling with an offset needs a LinearLayoutManager, and any other manager is ignored.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager girdLayoutManager = (LinearLayoutManager) layoutManager;
        //设置RecyclerView滚动位置
        int position = sectionPositions.get(dimension).intValue();
        // An offset of 0 puts the section header at the top of the list.
        girdLayoutManager.scrollToPositionWithOffset(position, 0);
    }
}
