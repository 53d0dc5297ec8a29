package com.sankuai.moviepro.mvp.presenters.usercenter;

import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.model.entities.usercenter.Experience;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.api.UserAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.usercenter.ExperienceView;

/**
 * Saves, updates and deletes one work experience for EditExperienceActivity, and holds the
 * duration choices of its picker.
 */
public class ExperiencePresenter extends BasePresenter<ExperienceView> {
    /** The working-years choices (guessed: no list of them is left in the tree). */
    private static final String[] DURATIONS = {"1年以下", "1-3年", "3-5年", "5-10年", "10年以上"};

    public final UserAPI service = YsqApiProvider.create(UserAPI.class);
    private int selectedIndex;

    @Override
    public void setLoading(boolean pullToRefresh) {
        // Nothing to load: the editor starts from the experience it was given.
    }

    public String[] getDurationOptions() {
        return DURATIONS;
    }

    public String getDuration(int index) {
        return index >= 0 && index < DURATIONS.length ? DURATIONS[index] : "";
    }

    /** The picker row of a duration, 0 when it is none of the choices. */
    public int indexOfDuration(String duration) {
        for (int i = 0; i < DURATIONS.length; i++) {
            if (DURATIONS[i].equals(duration)) {
                return i;
            }
        }
        return 0;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** The categories as the row shows them, "a/b". */
    public String formatCategories(java.util.List<String> categories) {
        return StringUtils.join(categories, '/');
    }

    public void addExperience(Experience experience) {
        subscribeTo(service.addExperience(experience.topPosition, experience.position, experience.duration,
                formatCategories(experience.categories)), createDataAction(), createErrorAction());
    }

    public void updateExperience(Experience experience) {
        subscribeTo(service.updateExperience(experience.id, experience.topPosition, experience.position,
                experience.duration, formatCategories(experience.categories)), createDataAction(), createErrorAction());
    }

    public void deleteExperience(Experience experience) {
        subscribeTo(service.deleteExperience(experience.id), createDataAction(), createErrorAction());
    }

    /** Drops the running request; the view is told so that it can take input again. */
    public void cancelRequest() {
        cancelRequests();
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
        }
    }
}
