/*
 * Drives the account-settings screen: it shows avatar, nickname, password, phone, account-closing
 * and identity rows, and sends taps on them to other screens or web pages. When the view is
 * created it reads the login record from the shared LoginStore and fills the rows from it. It then
 * renders a cached user and auth snapshot from shared preferences through setData, the same method
 * the MineCenterPresenter calls with fresh data. showError falls back to the login record alone.
 * setData, refreshFromAccount and onActivityResult each rebuild the nickname row from a status
 * value. A local broadcast receiver registered in onCreate updates the phone row when a phone
 * number is bound or changed.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.MyPstUserCenter;
import com.movie.passport.ServerUrl;
import com.movie.passport.login.LoginManager;
import com.movie.passport.utils.PhoneFormatUtils;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.accountsafe.MineCenterPresenter;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.MineItemComponent;
import com.sankuai.moviepro.eventbus.events.AvatarChangedEvent;
import com.sankuai.moviepro.model.entities.common.UploadImageData;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.model.entities.minecenter.UserNew;
import com.sankuai.moviepro.model.entities.usercenter.LoginInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.test.host.HostMappingConfigFragment;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Methods here open with the same PatchProxy guard. When the guard reports a patch for that
 * method's id, the call is handed over with the same arguments and the body below does not run.
 * Apart from the receiver's constructor, each guarded method then returns.
 */
public class AccountSafeFragment extends MvpFragment<MineCenterPresenter> implements View.OnClickListener, DataView<MineCenterInfo> {

    /**
     * Hook passed to every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MineItemComponent passwordItem;
    public MineItemComponent phoneItem;
    /**
     * One receiver instance is registered for two actions in onCreate and removed in
     * onDestroyView.
     */
    public MyBroadcastReceiver receiver;
    public IntentFilter receiverFilter;
    /**
     * Taken from the application in onCreate. Most readers null-check it, because setData,
     * updateUserInfo and the avatar refresh all depend on it.
     */
    public LoginStore accountService;
    public MineItemComponent nicknameItem;
    public MineItemComponent logoutItem;
    public TextView titleText;
    public ImageView backButton;
    public RoundImageView avatarImage;
    public LinearLayout avatarLayout;
    /**
     * Unlike the other rows, this one is looked up in onViewCreated rather than in bindViews. Any
     * code that touches it must run after that lookup.
     */
    public MineItemComponent identityItem;

    /**
     * Click handler installed by setData. The lambda captures data, so it opens the authedJumpUrl
     * from the setData call that installed it. setData installs it only when auth and the URL are
     * present. The empty check here is a second guard on the same field.
     */
    private void onIdentityClick(MineCenterInfo data, View v) {
        Object[] objects = new Object[]{data, v};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, 14014532)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, 14014532);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_ti6jqicu", "b_moviepro_iupkdnp7_mc");
        if (!TextUtils.isEmpty(data.auth.authedJumpUrl)) {
            knbManager.open(identityItem.getContext(), data.auth.authedJumpUrl);
        }
    }

    /**
     * Binds every view field except identityItem. onViewCreated calls this first, because
     * refreshItems and the nickname-layout code dereference these fields without null checks.
     */
    public final void bindViews(View view) {
        Object[] objects = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, 12058159)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, 12058159);
            return;
        }
        passwordItem = view.findViewById(R.id.aku);
        phoneItem = view.findViewById(R.id.c_n);
        nicknameItem = view.findViewById(R.id.akt);
        logoutItem = view.findViewById(R.id.aqf);
        titleText = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.a8x);
        avatarImage = view.findViewById(R.id.c_h);
        avatarLayout = view.findViewById(R.id.a7w);
        nameIllegalIcon = view.findViewById(R.id.aa6);
        nameIllegalTip = view.findViewById(R.id.aa7);
        nicknameContainer = view.findViewById(R.id.axc);
    }

    /**
     * Returns the nickname row to its collapsed form: tip and icon hidden, container height 47dp.
     * It runs once when the view is created and again when the user taps the tip icon.
     */
    public final void resetNicknameLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15688149)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15688149);
            return;
        }
        // The tip and icon are hidden before the height shrinks, so a visible tip never sits
        // inside the shorter container.
        nameIllegalTip.setVisibility(View.GONE);
        nameIllegalIcon.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nicknameContainer.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(47.0F);
        nicknameContainer.setLayoutParams(layoutParams);
    }

    /**
     * Snapshot of the login record, set in onViewCreated. It stays null when accountService was
     * unavailable, and hasBoundPhone, refreshFromAccount and onClick all check for that.
     */
    public LoginInfo loginInfo;
    public LocalBroadcastManager localBroadcastManager;
    public TextView nameIllegalTip;
    public ImageView nameIllegalIcon;
    public FrameLayout nicknameContainer;

    /**
     * Returns the cached auth block, or null when the preference is missing or empty. Gson throws
     * on malformed JSON, and that exception is not caught here.
     */
    public final MineCenterInfo.Auth loadCachedAuth() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10658363)) {
            return (MineCenterInfo.Auth) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10658363);
        }
        // The key user_auth in file user_info_file holds the JSON of a MineCenterInfo.Auth.
        String authJson = SharedPrefUtils.getString("user_info_file", "user_auth", "");
        if (!TextUtils.isEmpty(authJson)) {
            MineCenterInfo.Auth auth = new Gson().fromJson(authJson, new TypeToken<MineCenterInfo.Auth>() {
            }.getType());
            return auth;
        }
        return null;
    }

    /**
     * Returns the cached user from user_info_file/user_info. When nothing is cached it returns
     * null, and as a side effect it first flags the presenter as loading. onViewCreated then
     * renders only the login record until the presenter delivers data.
     */
    public final UserNew loadCachedUser() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15603548)) {
            return (UserNew) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15603548);
        }
        String userJson = SharedPrefUtils.getString("user_info_file", "user_info", "");
        if (!TextUtils.isEmpty(userJson)) {
            // 转换为对象
            UserNew user = new Gson().fromJson(userJson, new TypeToken<UserNew>() {
            }.getType());
            return user;
        } else {
            getPresenter().setLoading(true);
            return null;
        }
    }

    /**
     * True only when a login record exists and its mobile is non-empty. For example, a record with
     * mobile "" gives false, and so does a null loginInfo.
     */
    public final boolean hasBoundPhone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15085455)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15085455);
        }
        if (loginInfo == null) {
            return false;
        } else if (TextUtils.isEmpty(loginInfo.mobile)) {
            return false;
        }
        return true;
    }

    /**
     * Wires click listeners and static labels, then fills the password and phone rows from
     * loginInfo. It reads loginInfo.hasPassword directly, so loginInfo must be set before this
     * runs. identityItem must also be bound by then, which onViewCreated does first.
     */
    public final void refreshItems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2616793)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2616793);
            return;
        }
        backButton.setOnClickListener(this);
        nameIllegalIcon.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        titleText.setText(getString(R.string.aqm));
        // Placeholder nickname with empty right text. refreshFromAccount or updateUserInfo later
        // put the real name here.
        nicknameItem.setLeftRightInfo("昵称", "", true);
        nicknameItem.setOnClickListener(this);
        passwordItem.setLeftRightInfo(getString(R.string.aiz), null, true);
        passwordItem.setOnClickListener(this);
        // Left and right text start null and are filled a few lines below, once hasBoundPhone is
        // known.
        phoneItem.setLeftRightInfo(null, null, true);
        phoneItem.setOnClickListener(this);
        logoutItem.setLeftRightInfo("注销账户", "注销后无法恢复，请谨慎操作", true);
        identityItem.setLeftStr("身份");
        logoutItem.setOnClickListener(this);
        // The right-hand text of the password row switches between two strings depending on
        // whether the account already has a password.
        if (!loginInfo.hasPassword) {
            passwordItem.setRightStr(getString(R.string.agh));
        } else {
            passwordItem.setRightStr(getString(R.string.xo));
        }
        phoneItem.setRightStr(loginInfo.mobile);
        // The left label switches on hasBoundPhone, so a record without a mobile gets the other
        // label and an empty right text.
        phoneItem.setLeftStr(getString(hasBoundPhone() ? R.string.aj0 : R.string.aiy));
    }

    /**
     * Fixed report type 1. This is the one override here without a patch guard.
     */
    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    @NonNull
    public MineCenterPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7045215)) {
            return (MineCenterPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7045215);
        }
        return new MineCenterPresenter();
    }

    /**
     * Entry point for both presenter data and the cached snapshot from onViewCreated. It does
     * nothing when data, its user or accountService is null, so in that case the identity row also
     * keeps its previous state.
     */
    @Override
    public void setData(MineCenterInfo data) {
        Object[] objArr = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6281270)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6281270);
            return;
        }
        // This check is repeated inside updateUserInfo, so that method is also safe on its own.
        if (data == null || data.user == null || accountService == null) {
            return;
        }
        // 每次拉到数据都更新关键字段(头像，昵称)
        updateUserInfo(data);

        MineCenterInfo.Auth auth = data.auth;
        // The identity row appears only when auth, identityDesc and authedJumpUrl are all
        // non-empty; if any one is missing, the row is hidden. Each visible render replaces the
        // click listener with one bound to this data.
        if (auth == null || TextUtils.isEmpty(auth.identityDesc) || TextUtils.isEmpty(data.auth.authedJumpUrl)) {
            identityItem.setVisibility(View.GONE);
        } else {
            identityItem.setVisibility(View.VISIBLE);
            identityItem.setRightStr(data.auth.identityDesc);
            identityItem.setOnClickListener(v -> onIdentityClick(data, v));
        }
    }

    /**
     * Rebuilds the avatar and the nickname, password and phone rows from accountService and the
     * cached loginInfo. showError uses it when fresh data cannot be loaded. The avatar refresh
     * runs even when loginInfo is null, and everything after it needs loginInfo.
     */
    public final void refreshFromAccount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3734185)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3734185);
            return;
        }
        if (accountService != null) {
            avatarImage.setImageUrl(accountService.getAvatarUrl());
            avatarImage.loadImage();
        }
        if (loginInfo == null) {
            return;
        }
        // Status 1 shows the temporary nickname with a review label and leaves the container
        // height unchanged. The other statuses fall through to the normal nickname text.
        if (loginInfo.nickNameStatus == 1) {
            nicknameItem.setFullInfo("昵称", loginInfo.tmpNickName, "审核中", true);
        } else {
            // Status 2 may expand the container. Any other status leaves the layout as
            // resetNicknameLayout set it earlier in onViewCreated.
            if (loginInfo.nickNameStatus == 2) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nicknameContainer.getLayoutParams();
                // The name_illegal preference defaults to true, so the tip shows until the user
                // taps the icon. That tap stores false, and the collapsed 47dp layout is used from
                // then on.
                if (SharedPrefUtils.getBoolean("settings", "name_illegal", true)) {
                    nameIllegalTip.setVisibility(View.VISIBLE);
                    nameIllegalIcon.setVisibility(View.VISIBLE);
                    layoutParams.height = DensityUtils.dpToPx(97.0F);
                } else {
                    nameIllegalTip.setVisibility(View.GONE);
                    nameIllegalIcon.setVisibility(View.GONE);
                    layoutParams.height = DensityUtils.dpToPx(47.0F);
                }

                nicknameContainer.setLayoutParams(layoutParams);
            }
            nicknameItem.setLeftRightInfo("昵称", loginInfo.nickName, true);
        }
        logoutItem.setOnClickListener(this);
        if (!loginInfo.hasPassword) {
            passwordItem.setRightStr(getString(R.string.agh));
        } else {
            passwordItem.setRightStr(getString(R.string.xo));
        }
        phoneItem.setRightStr(loginInfo.mobile);
        phoneItem.setLeftStr(getString(hasBoundPhone() ? R.string.aj0 : R.string.aiy));
    }

    /**
     * Applies fresh user data to the avatar and nickname row. It also writes nickNameStatus, the
     * nickname and the temporary nickname back into accountService, and onActivityResult later
     * reads those stored values. For example, status 2 with name_illegal still true gives a 97dp
     * container with the tip shown; after the icon is tapped, the same status gives 47dp.
     */
    public final void updateUserInfo(MineCenterInfo data) {
        Object[] objArr = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6352207)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6352207);
            return;
        }
        if (data != null && data.user != null && accountService != null) { // 处理昵称
            avatarImage.setImageUrl(data.user.avatar);
            avatarImage.loadImage();
            accountService.setNickNameStatus(data.user.nickNameStatus);
            accountService.setUserName(data.user.nickname);
            accountService.setTmpNickName(data.user.tmpNickName);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nicknameContainer.getLayoutParams();
            // While the name is under review, the tip is collapsed only if it is currently
            // visible. Otherwise the layout params are left as they are.
            if (data.user.nickNameStatus == 1) {
                nicknameItem.setFullInfo("昵称", data.user.tmpNickName, "审核中", true);
                if (nameIllegalTip.getVisibility() == View.VISIBLE) {
                    nameIllegalTip.setVisibility(View.GONE);
                    nameIllegalIcon.setVisibility(View.GONE);
                    layoutParams.height = DensityUtils.dpToPx(47.0F);
                    nicknameContainer.setLayoutParams(layoutParams);
                }
            } else {
                // Status 2 honours the dismiss preference, and every other status except 1 always
                // collapses the row to 47dp. Both branches then apply the params and show the
                // confirmed nickname.
                if (data.user.nickNameStatus == 2) {
                    if (SharedPrefUtils.getBoolean("settings", "name_illegal", true)) {
                        nameIllegalTip.setVisibility(View.VISIBLE);
                        nameIllegalIcon.setVisibility(View.VISIBLE);
                        layoutParams.height = DensityUtils.dpToPx(97.0F);
                    } else {
                        nameIllegalTip.setVisibility(View.GONE);
                        nameIllegalIcon.setVisibility(View.GONE);
                        layoutParams.height = DensityUtils.dpToPx(47.0F);
                    }
                } else {
                    nameIllegalTip.setVisibility(View.GONE);
                    nameIllegalIcon.setVisibility(View.GONE);
                    layoutParams.height = DensityUtils.dpToPx(47.0F);
                }
                nicknameContainer.setLayoutParams(layoutParams);
                nicknameItem.setLeftRightInfo("昵称", data.user.nickname, true);
            }
        }
    }

    /**
     * The error itself is ignored. The screen is rebuilt from the locally stored login record,
     * first the static rows and then the avatar and nickname.
     */
    @Override
    public void showError(Throwable error) {
        Object[] objArr = new Object[]{error};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10631582)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10631582);
            return;
        }
        refreshItems();
        refreshFromAccount();
    }

    /**
     * Handles only RESULT_OK for request 330, which is the nickname editor started from onClick.
     * The new status and names are read from accountService rather than from the result Intent,
     * and accountService is dereferenced here without a null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Object[] objArr = new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8122386)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8122386);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the row unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 330) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nicknameContainer.getLayoutParams();
            int nickNameStatus = accountService.getNickNameStatus();
            String tmpNickName = accountService.getTmpNickName();
            String nickName = accountService.getUserName();
            // The same three-way nickname layout as updateUserInfo, but driven by the values
            // stored in accountService.
            if (nickNameStatus == 1) {
                nicknameItem.setFullInfo("昵称", tmpNickName, "审核中", true);
                if (nameIllegalTip.getVisibility() == View.VISIBLE) {
                    nameIllegalTip.setVisibility(View.GONE);
                    nameIllegalIcon.setVisibility(View.GONE);
                    layoutParams.height = DensityUtils.dpToPx(47.0F);
                    nicknameContainer.setLayoutParams(layoutParams);
                }
            } else {
                if (nickNameStatus == 2) {
                    if (SharedPrefUtils.getBoolean("settings", "name_illegal", true)) {
                        nameIllegalTip.setVisibility(View.VISIBLE);
                        nameIllegalIcon.setVisibility(View.VISIBLE);
                        layoutParams.height = DensityUtils.dpToPx(97.0F);
                    } else {
                        nameIllegalTip.setVisibility(View.GONE);
                        nameIllegalIcon.setVisibility(View.GONE);
                        layoutParams.height = DensityUtils.dpToPx(47.0F);
                    }
                } else {
                    nameIllegalTip.setVisibility(View.GONE);
                    nameIllegalIcon.setVisibility(View.GONE);
                    layoutParams.height = DensityUtils.dpToPx(47.0F);
                }
                nicknameContainer.setLayoutParams(layoutParams);
                nicknameItem.setLeftRightInfo("昵称", nickName, true);
            }
        }
    }

    /**
     * Dispatches taps by view id. The LoginManager is fetched up front because the password,
     * account-closing and phone cases put its mobile and area code into their URLs.
     */
    @Override
    public void onClick(View v) {
        Object[] objArr = new Object[]{v};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15782916)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15782916);
            return;
        }
        LoginManager instance = LoginManager.getInstance(getActivity());
        switch (v.getId()) {
            case R.id.a7w:
                EventTracker.writeClickWithArgs("c_moviepro_ti6jqicu", "b_moviepro_phci1e50_mc", "type", "b");
                //上传头像
                UploadImageData data = new UploadImageData();
                data.hashCode = hashCode();
                data.allowClip = true;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                Context context = getActivity();
                // Falls back to the application context when the fragment is not attached to an
                // activity.
                if (context == null) {
                    context = MovieProApplication.getAppContext();
                }
                intent.setClass(context, UploadIconActivity.class);
                startActivity(intent);
                break;
            case R.id.a8x:
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            // Tapping the tip icon collapses the row and stores name_illegal as false. From then
            // on, status 2 renders collapsed in updateUserInfo, refreshFromAccount and
            // onActivityResult.
            case R.id.aa6:
                resetNicknameLayout();
                SharedPrefUtils.putBoolean("settings", "name_illegal", false);
                break;
            case R.id.akt:
                EventTracker.writeClickWithArgs("c_moviepro_ti6jqicu", "b_moviepro_kau69wic_mc", "type", "b");
                // While a nickname is under review, editing is blocked with a toast and the editor
                // is not started.
                if (loginInfo != null && loginInfo.nickNameStatus == 1) {
                    ToastUtils.show(getActivity(), "昵称审核中，暂不能修改");
                    return;
                }
                Intent intentNickname = new Intent(getActivity(), ModifyUserInfoActivity.class);
                // Request code 330 must match the check in onActivityResult, or the row will not
                // refresh after editing.
                startActivityForResult(intentNickname, 330);
                break;
            case R.id.aku:
                EventTracker.writeClickWithArgs("c_moviepro_ti6jqicu", "b_moviepro_hpyhrocu_mc", "type", "b");
                // All three web cases build their URL from the base URL of the current
                // HostMappingConfigFragment.envIndex plus the mobile and area code. They differ in
                // the type parameter: 3 here, 1 for account closing and 2 for the phone row.
                knbManager.open(getActivity(), ServerUrl.getBaseUrl(HostMappingConfigFragment.envIndex) + "/i/account-management/common?type=3&tel="
                        + instance.getMobile() + "&areaCode=" + instance.getAreaCode());
                break;
            case R.id.aqf:
                EventTracker.writeClickWithArgs("c_moviepro_ti6jqicu", "b_moviepro_fx5s9s4r_mc", "type", "b");
                // Account closing also sends closekey=logout and a percent-encoded succ_url value.
                String url = ServerUrl.getBaseUrl(HostMappingConfigFragment.envIndex) + "/i/account-management/common?type=1&closekey=logout&tel=" + instance.getMobile() + "&areaCode=" + instance.getAreaCode() + "&succ_url=maoyanpro%3a%2f%2fwww.meituan.com%2fmine";
                knbManager.open(getActivity(), url);
                break;
            case R.id.c_n:
                EventTracker.writeClickWithArgs("c_moviepro_ti6jqicu", "b_moviepro_j8z4kfwe_mc", "type", "b");
                String url1 = ServerUrl.getBaseUrl(HostMappingConfigFragment.envIndex) + "/i/account-management/common?type=2&tel=" + instance.getMobile() + "&areaCode=" + instance.getAreaCode();
                knbManager.open(getActivity(), url1);
                break;
        }
    }

    /**
     * Caches accountService and registers the phone receiver. It is registered in onCreate, before
     * any view exists, so onReceive checks phoneItem before using it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = new Object[]{savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15254319)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15254319);
            return;
        }
        super.onCreate(savedInstanceState);
        accountService = MovieProApplication.instance.accountService;
        Context context = getActivity();
        // LocalBroadcastManager is fetched from the activity when attached, otherwise from the
        // application context.
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        receiver = new MyBroadcastReceiver();
        receiverFilter = new IntentFilter("KNB.Channel.Account.BindPhone");
        // One receiver with two filters. LocalBroadcastManager.unregisterReceiver drops every
        // registration of a receiver, so the single call in onDestroyView removes both.
        localBroadcastManager.registerReceiver(receiver, receiverFilter);
        localBroadcastManager.registerReceiver(receiver, new IntentFilter("modify_phone"));
    }

    /**
     * Inflates the layout without attaching it to the container. The result of the super call is
     * discarded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] objArr = new Object[]{inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8053507)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8053507);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.aa1, container, false);
    }

    /**
     * Removes the receiver registered in onCreate. The receiver field is not cleared afterwards.
     */
    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7982290)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7982290);
            return;
        }
        super.onDestroyView();
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Event-bus callback. The event's contents are not read; the avatar URL is taken from
     * accountService. The null checks cover events that arrive before the view is bound.
     */
    public void onEventMainThread(AvatarChangedEvent event) {
        Object[] objArr = new Object[]{event};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14326206)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14326206);
            return;
        }
        if (avatarImage != null && accountService != null) {
            avatarImage.setImageUrl(accountService.getAvatarUrl());
            avatarImage.loadImage();
        }
    }

    /**
     * Records a page view with type "b" each time the screen resumes.
     */
    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14187802)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14187802);
            return;
        }
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "b");
        EventTracker.writePageView(this, "c_moviepro_ti6jqicu", map);
    }

    /**
     * The order matters here. Views are bound, loginInfo is read, identityItem is looked up and
     * the listeners and labels are set. The nickname layout is then collapsed, and only after that
     * is any cached snapshot rendered through setData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = new Object[]{view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = AccountSafeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7065106)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7065106);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        if (accountService != null) {
            loginInfo = accountService.getLoginInfo();
        }

        identityItem = view.findViewById(R.id.ciz);
        backButton.setImageResource(R.drawable.xd);
        refreshItems();
        resetNicknameLayout();

        // A cache miss here returns null after loadCachedUser has set the presenter to loading.
        UserNew cachedUser = loadCachedUser();
        if (cachedUser != null) {
            // Builds a MineCenterInfo from the cache. auth stays unset when there is no cached
            // auth, which makes setData hide the identity row.
            MineCenterInfo cachedData = new MineCenterInfo();
            cachedData.user = cachedUser;
            MineCenterInfo.Auth cachedAuth = loadCachedAuth();
            if (cachedAuth != null) {
                cachedData.auth = cachedAuth;
            }
            // When the cached user cannot edit the avatar, the avatar row and nickname container
            // are hidden. setData still updates them afterwards.
            if (!cachedData.user.canEditAvatar) {
                avatarLayout.setVisibility(View.GONE);
                nicknameContainer.setVisibility(View.GONE);
            }
            setData(cachedData);
        }

    }

    /**
     * Static accessor used by the inner receiver to reach the enclosing fragment's accountService.
     */
    public static LoginStore getAccountService(AccountSafeFragment fragment) {
        return fragment.accountService;
    }

    /**
     * Static accessor used by the inner receiver to update the phone row.
     */
    public static MineItemComponent getPhoneItem(AccountSafeFragment fragment) {
        return fragment.phoneItem;
    }

    /**
     * Inner receiver bound to the enclosing fragment. It updates the phone row for two actions:
     * one carrying a JSON payload and one telling it to re-read LoginManager.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The constructor only runs the patch guard and sets up no state of its own.
         */
        public MyBroadcastReceiver() {
            Object[] objArr = new Object[]{AccountSafeFragment.this};
            ChangeQuickRedirect changeQuickRedirect = MyBroadcastReceiver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7594865)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7594865);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Object[] objArr = new Object[]{context, intent};
            ChangeQuickRedirect changeQuickRedirect = MyBroadcastReceiver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12377281)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12377281);
                return;
            }
            String action = intent.getAction();
            // The bind-phone action needs extras, whose "data" string must be a JSON object with a
            // "phone" member. Gson throws out of onReceive if the string is malformed or is not an
            // object.
            if ("KNB.Channel.Account.BindPhone".equals(action) && intent.getExtras() != null) {
                String data = intent.getExtras().getString("data");
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                if (jsonObject == null || jsonObject.get("phone") == null) {
                    return;
                }
                String phone = jsonObject.get("phone").getAsString();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // 隐藏手机号中间四位
                String replacePhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                // Stores the masked number and refreshes the token from MyPstUserCenter, then
                // shows the same masked text in the phone row.
                if (AccountSafeFragment.getAccountService(AccountSafeFragment.this) != null) {
                    AccountSafeFragment.getAccountService(AccountSafeFragment.this).setMobile(replacePhone);
                    AccountSafeFragment.getAccountService(AccountSafeFragment.this).setToken(MyPstUserCenter.getInstance(MovieProApplication.getAppContext()).getToken());
                }

                if (AccountSafeFragment.getPhoneItem(AccountSafeFragment.this) != null) {
                    AccountSafeFragment.getPhoneItem(AccountSafeFragment.this).setRightStr(replacePhone);
                }

            } else if ("modify_phone".equals(action)) {
                LoginManager instance = LoginManager.getInstance(AccountSafeFragment.this.getActivity());
                if (AccountSafeFragment.getPhoneItem(AccountSafeFragment.this) != null) {
                    AccountSafeFragment.getAccountService(AccountSafeFragment.this).setMobile(instance.getMobile());
                    AccountSafeFragment.getPhoneItem(AccountSafeFragment.this).setRightStr(PhoneFormatUtils.formatPhone(instance.getAreaCode(), instance.getMobile()));
                }

            }
        }
    }
}
