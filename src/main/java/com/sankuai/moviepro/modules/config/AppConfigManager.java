package com.sankuai.moviepro.modules.config;

import com.sankuai.moviepro.model.entities.meta.AllMetaEntity;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.BaseInfoApi;
import com.sankuai.moviepro.modules.ResponseTransformer;
import com.sankuai.moviepro.modules.analyse.Analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

/**
 * The old cooperation marketplace's shared configuration: the meta lists its pickers offer
 * (categories, positions, topics, cost options, reasons for marking a demand solved), the list
 * filters the marketplace screens share, and the tracking of the filter picks.
 * The lists are held in memory; a getter finding its list empty asks the server for them
 * (refreshMeta), so only a later read sees them.
 */
public class AppConfigManager {
    private static volatile AppConfigManager instance;

    private final List<Category> categories = new ArrayList<>();
    private final List<Position> positions = new ArrayList<>();
    private final ArrayList<String> topics = new ArrayList<>();
    private final List<String> costOptions = new ArrayList<>();
    private final List<String> solveReasons = new ArrayList<>();

    // filters of the demand list (by name) and of the project library (by entity)
    private String positionFilter;
    private String categoryFilter;
    private Position filterPosition;
    private Category filterCategory;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public List<Category> getCategories() {
        if (categories.isEmpty()) refreshMeta();
        return categories;
    }

    public List<Position> getPositions() {
        if (positions.isEmpty()) refreshMeta();
        return positions;
    }

    public ArrayList<String> getTopics() {
        if (topics.isEmpty()) refreshMeta();
        return topics;
    }

    public List<String> getCostOptions() {
        if (costOptions.isEmpty()) refreshMeta();
        return costOptions;
    }

    public List<String> getSolveReasons() {
        if (solveReasons.isEmpty()) refreshMeta();
        return solveReasons;
    }

    /**
     * Fetches the meta lists and, on a reply, replaces each list's content (the list objects stay, as
     * callers may hold them). The reply is handled on the main thread, where the lists are read.
     * Errors are ignored, so a failed fetch leaves the lists as they were.
     */
    public void refreshMeta() {
        ApiServiceProvider.create(BaseInfoApi.class).getAllMetaEntities(true, 0)
                .compose(new ResponseTransformer<>())
                .subscribe(new Action1<AllMetaEntity>() {
                    @Override
                    public void call(AllMetaEntity meta) {
                        if (meta != null) {
                            replace(categories, meta.categories);
                            replace(positions, meta.positions);
                            replace(topics, meta.topics);
                            replace(costOptions, meta.costOptions);
                            replace(solveReasons, meta.solveReasons);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                    }
                });
    }

    private static <T> void replace(List<T> list, Collection<T> content) {
        if (content != null) {
            list.clear();
            list.addAll(content);
        }
    }

    public void setPositionFilter(String positionName) {
        this.positionFilter = positionName;
    }

    public void setCategoryFilter(String categoryName) {
        this.categoryFilter = categoryName;
    }

    public void setFilterPosition(Position position) {
        this.filterPosition = position;
    }

    public void setFilterCategory(Category category) {
        this.filterCategory = category;
    }

    // "chosen": the pick made in the sorting dialog; "selected": the filter standing when it opened
    public void trackDemandChosenPosition(String name) {
        Analytics.track("demand_list", "chosen_position", name);
    }

    public void trackDemandSelectedPosition(String name) {
        Analytics.track("demand_list", "selected_position", name);
    }

    public void trackDemandChosenCategory(String name) {
        Analytics.track("demand_list", "chosen_category", name);
    }

    public void trackDemandSelectedCategory(String name) {
        Analytics.track("demand_list", "selected_category", name);
    }

    public void trackProjectChosenPosition(String name) {
        Analytics.track("project_library", "chosen_position", name);
    }

    public void trackProjectSelectedPosition(String name) {
        Analytics.track("project_library", "selected_position", name);
    }

    public void trackProjectChosenCategory(String name) {
        Analytics.track("project_library", "chosen_category", name);
    }

    public void trackProjectSelectedCategory(String name) {
        Analytics.track("project_library", "selected_category", name);
    }
}
