/*
 * Builds one database session over three tables. For each DAO it copies the shared config from the
 * given map, sets up an identity scope of the requested type on that copy, constructs the DAO with
 * the copy and this session, and registers it under its entity class. The getters hand out those
 * same DAO instances. clear() empties the three identity scopes, which drops cached entity objects
 * without touching stored rows.
 */
package com.sankuai.moviepro.model.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDaoSession;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final DaoConfig commonBytesInfoDaoConfig;
    private final DaoConfig requestInfoDaoConfig;
    private final DaoConfig attentionCinemaDaoConfig;

    private final CommonBytesInfoDao commonBytesInfoDao;
    private final RequestInfoDao requestInfoDao;
    private final AttentionCinemaDao attentionCinemaDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends de.greenrobot.dao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config held in the map. A map
        // with no entry for this DAO class fails here with a NullPointerException.
        commonBytesInfoDaoConfig = daoConfigMap.get(CommonBytesInfoDao.class).clone();
        commonBytesInfoDaoConfig.initIdentityScope(identityScopeType);

        requestInfoDaoConfig = daoConfigMap.get(RequestInfoDao.class).clone();
        requestInfoDaoConfig.initIdentityScope(identityScopeType);

        attentionCinemaDaoConfig = daoConfigMap.get(AttentionCinemaDao.class).clone();
        attentionCinemaDaoConfig.initIdentityScope(identityScopeType);

        // The DAOs are built only after every initIdentityScope call, so each one picks up the
        // scope that clear() later empties.
        commonBytesInfoDao = new CommonBytesInfoDao(commonBytesInfoDaoConfig, this);
        requestInfoDao = new RequestInfoDao(requestInfoDaoConfig, this);
        attentionCinemaDao = new AttentionCinemaDao(attentionCinemaDaoConfig, this);

        registerDao(CommonBytesInfo.class, commonBytesInfoDao);
        registerDao(RequestInfo.class, requestInfoDao);
        registerDao(AttentionCinema.class, attentionCinemaDao);
    }

    public void clear() {
        // When changeQuickRedirect is set and PatchProxy reports support, the call goes to
        // PatchProxy and the clearing below is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 8112)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 8112);
        } else {
            commonBytesInfoDaoConfig.getIdentityScope().clear();
            requestInfoDaoConfig.getIdentityScope().clear();
            attentionCinemaDaoConfig.getIdentityScope().clear();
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
