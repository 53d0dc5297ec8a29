/*
 * Keeps one Role as the editing state of a role form. Its accessors turn the role's fields into
 * display text and picker settings: gender as an index into a fixed list, an age range, and a role
 * type looked up in metadata held by CelebritySkillManager. submit either reports success locally
 * or wraps the role in a save request. The held role is never null, so every accessor reads it
 * directly.
 */
package com.sankuai.moviepro.mvp.presenters.project;

import android.text.TextUtils;

import com.sankuai.moviepro.common.views.pickerview.view.RangePickerFragment;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;
import com.sankuai.moviepro.model.entities.meta.ZyFwMetaEntity;
import com.sankuai.moviepro.model.entities.project.CreateProjectEntity;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.project.Role;
import com.sankuai.moviepro.model.entities.project.SaveType;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * Holds the Role edited on RoleInfoActivity. With netSave the role is saved to the project on the
 * server (save type ROLE); otherwise the screen hands it back to its caller, so submit reports a
 * success at once.
 */
public class RolePresenter extends BasePresenter<DataView<ResultEntity>> {
    /** Gender choices; Role.gender is the index into this list. */
    private static final List<String> GENDERS = Arrays.asList("不限", "男", "女");
    private static final int AGE_MIN = 1;
    private static final int AGE_MAX = 100;

    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    public boolean netSave;
    private Role role = new Role();

    @Override
    public void setLoading(boolean refresh) {
    }

    public void setRole(Role role) {
        // A null argument is replaced with an empty Role. The given object is stored by reference,
        // so edits made through this presenter change the caller's Role too.
        this.role = role != null ? role : new Role();
    }

    public Role getRole() {
        return role;
    }

    public String getRoleName() {
        return role.name;
    }

    public void setRoleName(String name) {
        role.name = name;
    }

    public String getStory() {
        return role.story;
    }

    public void setStory(String story) {
        role.story = story;
    }

    public List<String> getGenderOptions() {
        return GENDERS;
    }

    public void selectGender(int position) {
        // The position is not range-checked here. getGenderText returns an empty string for any
        // index outside the list, for example 3 or -1.
        role.gender = position;
    }

    public String getGenderText() {
        return role.gender >= 0 && role.gender < GENDERS.size() ? GENDERS.get(role.gender) : "";
    }

    /** Two linked wheels, the upper age never below the lower one. */
    public RangePickerFragment.RangeBean getAgeRange() {
        RangePickerFragment.RangeBean range = new RangePickerFragment.RangeBean();
        range.min = AGE_MIN;
        range.max = AGE_MAX;
        range.linkType = RangePickerFragment.RangeBean.LinkType.LESS_EQUALS;
        range.firstLabel = "岁";
        range.secondLabel = "岁";
        // A stored age of zero or less counts as unset, and that wheel opens at AGE_MIN. Both
        // fallbacks use AGE_MIN, so an unset range opens at 1 and 1.
        range.firstInitial = role.ageStart > 0 ? role.ageStart : AGE_MIN;
        range.secondInitial = role.ageEnd > 0 ? role.ageEnd : AGE_MIN;
        return range;
    }

    public void setAgeRange(int min, int max) {
        // The values are stored as given. This method does not check that min is no greater than
        // max; it relies on the picker's LESS_EQUALS link.
        role.ageStart = min;
        role.ageEnd = max;
    }

    public String getAgeText() {
        // The text is empty only when both ends are unset. Otherwise both numbers are shown, for
        // example 18 and 25 give 18-25 followed by the unit.
        if (role.ageStart <= 0 && role.ageEnd <= 0) {
            return "";
        }
        return role.ageStart + "-" + role.ageEnd + "岁";
    }

    private List<ConnectDataPair> getTypes() {
        // Missing metadata, or a missing roleType list, yields an empty list. In that case the
        // type options are empty and getTypeIndex returns -1.
        ZyFwMetaEntity.DataBody meta = CelebritySkillManager.getInstance().meta;
        return meta == null || meta.roleType == null ? Collections.<ConnectDataPair>emptyList() : meta.roleType;
    }

    public String[] getTypeOptions() {
        List<String> names = new ArrayList<>();
        for (ConnectDataPair pair : getTypes()) {
            names.add(pair.name);
        }
        return names.toArray(new String[0]);
    }

    public int getTypeIndex() {
        List<ConnectDataPair> types = getTypes();
        for (int i = 0; i < types.size(); i++) {
            // Types are matched by id and the first match wins. The result is -1 when role.type is
            // not among the loaded types.
            if (types.get(i).id == role.type) {
                return i;
            }
        }
        return -1;
    }

    public void selectType(int index) {
        // index must be within the current type list, or List.get throws. Both the id and the
        // whole pair are stored, so getTypeText can show the name without a lookup.
        ConnectDataPair pair = getTypes().get(index);
        role.type = pair.id;
        role.typePair = pair;
    }

    public String getTypeText() {
        // The name comes from the stored pair, not from the metadata. A role that has a type id
        // but no typePair therefore shows empty text.
        return role.typePair == null || TextUtils.isEmpty(role.typePair.name) ? "" : role.typePair.name;
    }

    public void submit(boolean refresh) {
        if (!netSave) {
            // Without netSave nothing is sent. A fresh ResultEntity with only success set to true
            // goes straight to the view.
            ResultEntity result = new ResultEntity();
            result.success = true;
            if (isViewAttached()) {
                getView().setData(result);
            }
            return;
        }
        // The role is the only filled part of the save data. The other three slots are null.
        CreateProjectEntity entity = new CreateProjectEntity(SaveType.ROLE,
                new CreateProjectEntity.Data(null, null, Collections.singletonList(role), null));
        subscribeTo(service.saveProject(entity), new Action1<ResultEntity>() {
            @Override
            public void call(ResultEntity result) {
                if (isViewAttached()) {
                    // The server's result is passed on without checking success, so the view must
                    // check it itself.
                    getView().setData(result);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        });
    }
}
