package com.sankuai.moviepro.model.dao;

import android.database.sqlite.SQLiteDatabase;

import c.a.a.b.d_2;
import c.a.a.c.a_2;
import c.a.a.c_2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Holds one DAO per entity table (CommonBytesInfo, RequestInfo, AttentionCinema). All three are
 * created and registered in the constructor, so adding an entity means adding its config, DAO,
 * registration and getter here.
 */
public class DaoSession extends c_2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final a_2 commonBytesInfoDaoConfig;
    private final a_2 requestInfoDaoConfig;
    private final a_2 attentionCinemaDaoConfig;

    private final CommonBytesInfoDao commonBytesInfoDao;
    private final RequestInfoDao requestInfoDao;
    private final AttentionCinemaDao attentionCinemaDao;

    /**
     * daoConfigMap must have an entry for each of the three DAO classes. A missing entry makes get
     * return null and the constructor throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, d_2 identityScopeType, Map<Class<? extends c.a.a.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        commonBytesInfoDaoConfig = daoConfigMap.get(CommonBytesInfoDao.class).a();
        commonBytesInfoDaoConfig.a(identityScopeType);

        requestInfoDaoConfig = daoConfigMap.get(RequestInfoDao.class).a();
        requestInfoDaoConfig.a(identityScopeType);

        attentionCinemaDaoConfig = daoConfigMap.get(AttentionCinemaDao.class).a();
        attentionCinemaDaoConfig.a(identityScopeType);

        // The DAOs are built only after every config has been given the identity scope type, so
        // each DAO starts from a fully set-up config.
        commonBytesInfoDao = new CommonBytesInfoDao(commonBytesInfoDaoConfig, this);
        requestInfoDao = new RequestInfoDao(requestInfoDaoConfig, this);
        attentionCinemaDao = new AttentionCinemaDao(attentionCinemaDaoConfig, this);

        registerDao(CommonBytesInfo.class, commonBytesInfoDao);
        registerDao(RequestInfo.class, requestInfoDao);
        registerDao(AttentionCinema.class, attentionCinemaDao);
    }

    public void clear() {
        // changeQuickRedirect is null unless something assigns it. When it is set and the patch
        // accepts this method, the call goes to the patch and the normal body is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 8112)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 8112);
        } else {
            // Runs the same call on all three configs, so clear affects every table in this
            // session, never just one.
            commonBytesInfoDaoConfig.b().a();
            requestInfoDaoConfig.b().a();
            attentionCinemaDaoConfig.b().a();
        }
    }

    public CommonBytesInfoDao getCommonBytesInfoDao() {
        return commonBytesInfoDao;
    }

    public RequestInfoDao getRequestInfoDao() {
        return requestInfoDao;
    }

    public AttentionCinemaDao getAttentionCinemaDao() {
        return attentionCinemaDao;
    }
}
