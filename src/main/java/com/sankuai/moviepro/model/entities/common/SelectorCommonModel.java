/*
 * Turns a RoleInfo role tree into the lookups a multi-column selector reads: top-level categories
 * in a list, each parent's children under that parent's role id, and every category by id.
 * getSelectorCommonModel walks the top level and passes each role's children to the recursive
 * getCategoryList, which fills the same model's maps. It also picks the id each column starts on,
 * either from the first top-level role or from the prefixes of an underscore-joined selectedId.
 */
package com.sankuai.moviepro.model.entities.common;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.entities.usercenter.RoleInfo;
import com.sankuai.moviepro.model.entities.usercenter.Roles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorCommonModel {
    /**
     * Number of selector columns; it fixes the length of defaultSelectedIdArray and caps the
     * prefixes getSelectedItemIds returns.
     */
    public static final int COLUMN_COUNT = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    public String selectedId;
    public String[] defaultSelectedIdArray;

    public List<Category> firstColumnCategoryList;
    /**
     * Maps a parent role id to its direct children in input order; roles with no children get no
     * entry.
     */
    public Map<String, List<Category>> columnCategoryListMap;
    /**
     * Holds every category at any depth by id; a later role with a repeated id replaces the
     * earlier one.
     */
    public Map<String, Category> allCategoryMap;

    public SelectorCommonModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15432346)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15432346);
            return;
        }
        defaultSelectedIdArray = new String[COLUMN_COUNT];
        firstColumnCategoryList = new ArrayList<>();
        columnCategoryListMap = new HashMap<>();
        allCategoryMap = new HashMap<>();
    }

    /**
     * Walks depth-first: each role is added to allCategoryMap and to the list, and its own
     * children are stored before its next sibling is handled; the list goes under roleId after the
     * loop. Nothing limits the depth to COLUMN_COUNT.
     */
    private void getCategoryList(SelectorCommonModel selectorCommonModel, String roleId, List<Roles> items) {
        if (PatchProxy.isSupport(new Object[]{selectorCommonModel, roleId, items}, this, changeQuickRedirect, 434277)) {
            PatchProxy.accessDispatch(new Object[]{selectorCommonModel, roleId, items}, this, changeQuickRedirect, 434277);
            return;
        }

        // An empty child list returns here, so no entry is stored for roleId.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        List<Category> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(items)) {
            for (Roles item : items) {
                Category category = new Category(item);
                selectorCommonModel.allCategoryMap.put(category.categoryId, category);
                list.add(category);
                if (!CollectionUtils.isEmpty(item.items)) {
                    getCategoryList(selectorCommonModel, item.roleId, item.items);
                }
            }
        }

        columnCategoryListMap.put(roleId, list);
    }

    public static SelectorCommonModel getSelectorCommonModel(RoleInfo roleInfo, String selectedId) {

        if (PatchProxy.isSupport(new Object[]{roleInfo, selectedId}, null, changeQuickRedirect, 8374906)) {
            return (SelectorCommonModel) PatchProxy.accessDispatch(new Object[]{roleInfo, selectedId}, null, changeQuickRedirect, 8374906);
        }

        // No roles means no model, so callers must handle a null result.
        if (roleInfo == null || CollectionUtils.isEmpty(roleInfo.items)) {
            return null;
        }

        List<Roles> rolesList = roleInfo.items;

        SelectorCommonModel selectorCommonModel = new SelectorCommonModel();
        selectorCommonModel.selectedId = selectedId;
        for (int i = 0; i < rolesList.size(); i++) {
            Roles item = rolesList.get(i);
            // With no selected id, only column 0 gets a default, the first top-level role; the
            // other slots stay null.
            if (TextUtils.isEmpty(selectorCommonModel.selectedId) && i == 0) {
                selectorCommonModel.defaultSelectedIdArray[i] = item.roleId;
            }
            Category category = new Category(item);
            selectorCommonModel.allCategoryMap.put(category.categoryId, category);
            selectorCommonModel.firstColumnCategoryList.add(category);

            selectorCommonModel.getCategoryList(selectorCommonModel, item.roleId, item.items);
        }

        // A given selectedId replaces the whole array, so "a_b" gives {"a", "a_b", null}.
        if (!TextUtils.isEmpty(selectorCommonModel.selectedId)) {
            selectorCommonModel.defaultSelectedIdArray = getSelectedItemIds(selectorCommonModel.selectedId);
        }

        return selectorCommonModel;
    }

    /**
     * Splits on '_' and keeps up to COLUMN_COUNT cumulative prefixes, one per column: "a_b_c_d"
     * gives length min(3,4) = 3 and {"a", "a_b", "a_b_c"}, while "a" gives {"a", null, null}.
     */
    public static String[] getSelectedItemIds(String selectedId) {

        if (PatchProxy.isSupport(new Object[]{selectedId}, null, changeQuickRedirect, 16528544)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{selectedId}, null, changeQuickRedirect, 16528544);
        }

        String[] array = new String[COLUMN_COUNT];
        String[] split = selectedId.split("_");
        int length = Math.min(COLUMN_COUNT, split.length);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            String s = split[i];
            if (i != 0) {
                stringBuilder.append('_');
            }
            stringBuilder.append(s);
            array[i] = stringBuilder.toString();
        }

        return array;
    }

    public static class Category {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String categoryName;
        public String categoryId;
        public String showedName;

        /**
         * Copies name, roleId and showName; the children live in the model's maps, not here.
         */
        public Category(Roles role) {
            if (PatchProxy.isSupport(new Object[]{role}, this, changeQuickRedirect, 4117293)) {
                PatchProxy.accessDispatch(new Object[]{role}, this, changeQuickRedirect, 4117293);
                return;
            }
            this.categoryName = role.name;
            this.categoryId = role.roleId;
            this.showedName = role.showName;
        }
    }
}
