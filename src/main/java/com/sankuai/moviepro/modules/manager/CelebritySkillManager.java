package com.sankuai.moviepro.modules.manager;

import com.sankuai.moviepro.model.entities.meta.CelebritySkill;
import com.sankuai.moviepro.model.entities.meta.CelebrityWorksCategory;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;
import com.sankuai.moviepro.model.entities.meta.Country;
import com.sankuai.moviepro.model.entities.meta.ZyFwCelebrityTag;
import com.sankuai.moviepro.model.entities.meta.ZyFwMetaEntity;
import com.sankuai.moviepro.model.restapi.ZyFw2Provider;
import com.sankuai.moviepro.model.restapi.api.ZyFwApi;
import com.sankuai.moviepro.modules.ResponseTransformer;

import java.util.List;

import rx.functions.Action1;

/**
 * 影人/宣发管家数据: keeps the meta lists of the professional-services area (project types and
 * genres, countries, skills, works categories, celebrity tags) once refreshMeta has fetched them. Every
 * getter returns null until then, which the screens treat as "no options".
 */
public final class CelebritySkillManager {

    private static final CelebritySkillManager INSTANCE = new CelebritySkillManager();

    public volatile ZyFwMetaEntity.DataBody meta;

    public static CelebritySkillManager getInstance() {
        return INSTANCE;
    }

    /** Stores the meta data a successful meta request returned; a null body is ignored. */
    public void setMeta(ZyFwMetaEntity.DataBody data) {
        if (data != null) {
            meta = data;
        }
    }

    /**
     * 拉取元数据并缓存: only a successful reply's data is stored, and a failed fetch leaves the stored
     * lists as they were.
     */
    public void refreshMeta() {
        ZyFw2Provider.create(ZyFwApi.class).getMeta(true)
                .compose(new ResponseTransformer<>())
                .subscribe(new Action1<ZyFwMetaEntity>() {
                    @Override
                    public void call(ZyFwMetaEntity entity) {
                        if (entity != null && entity.success) {
                            setMeta(entity.data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                    }
                });
    }

    public List<ConnectDataPair> getTypeList() {
        return meta == null ? null : meta.projectType;
    }

    public List<ConnectDataPair> getGenreList() {
        return meta == null ? null : meta.projectGenre;
    }

    public List<Country> getCountries() {
        return meta == null ? null : meta.country;
    }

    public List<CelebritySkill> getSkillList() {
        return meta == null ? null : meta.skill;
    }

    public List<CelebrityWorksCategory> getWorksCategoryList() {
        return meta == null ? null : meta.worksCategory;
    }

    public List<ZyFwCelebrityTag> getCelebrityTags() {
        return meta == null ? null : meta.tag;
    }
}
