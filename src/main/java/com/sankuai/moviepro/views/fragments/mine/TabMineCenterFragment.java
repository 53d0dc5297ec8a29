package com.sankuai.moviepro.views.fragments.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.meituan.passport.fe;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.AuthStateEvent;
import com.sankuai.moviepro.account.event.LogoutEvent;
import com.sankuai.moviepro.account.event.UserUpdateEvent;
import com.sankuai.moviepro.account.listener.AccountActionListener;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.PrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.MineItemComponent;
import com.sankuai.moviepro.data.UserInfoManager;
import com.sankuai.moviepro.data.event.UnreadMessage;
import com.sankuai.moviepro.model.entities.usercenter.AuthState;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;
import com.sankuai.moviepro.model.entities.zyfw.ActorsCount;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.modules.cinema.CinemaRefreshBus;
import com.sankuai.moviepro.mvp.presenter.MessageReadTime;
import com.sankuai.moviepro.mvp.presenter.Presenter;
import com.sankuai.moviepro.mvp.presenter.mine.MineCenterPresenter;
import com.sankuai.moviepro.mvp.views.MineCenterView;
import com.sankuai.moviepro.views.activities.cinema.CinemaNoticeActivity;
import com.sankuai.moviepro.views.activities.debug.DebugActivity;
import com.sankuai.moviepro.views.activities.mine.MineNotificationActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.custom_views.CircleImageView;
import com.sankuai.moviepro.views.fragments.settings.SettingsFragment;

import rx.functions.Action0;
import rx.functions.Action1;

public class TabMineCenterFragment extends MvpFragment implements View.OnClickListener, MineCenterView {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.mil_comment)
    public MineItemComponent milComment;
    @BindView(R.id.mil_invite)
    public MineItemComponent milInviteFriend;
    // 意见反馈
    @BindView(R.id.mil_feedback)
    public MineItemComponent milFeedback;
    @BindView(R.id.mil_settings)
    public MineItemComponent milSettings;
    @BindView(R.id.test)
    public MineItemComponent milTest;
    @BindView(R.id.mil_identify)
    public MineItemComponent milIdentify;
    @BindView(R.id.mil_generalize)
    public MineItemComponent milGeneralize;
    @BindView(R.id.mil_attention_actors)
    public MineItemComponent mIlAttentionActor;
    @BindView(R.id.mil_attention_cinemas)
    public MineItemComponent milAttentionCinemas;
    @BindView(R.id.mil_group_reservation)
    public MineItemComponent milGroupReservation;
    @BindView(R.id.ll_profile)
    public LinearLayout mLlProfile;
    @BindView(R.id.mil_mine_msg)
    public MineItemComponent milMineMsg;
    @BindView(R.id.tv_mine_apply)
    public TextView tvMineApply;
    @BindView(R.id.tv_my_publish)
    public TextView tvMineProject;
    @BindView(R.id.tv_mine_invite)
    public TextView tvMineInvite;
    @BindView(R.id.civ_avatar)
    public CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_edit_profile)
    public ImageView tvEditProfile;
    @BindView(R.id.iv_login_arrow)
    public ImageView ivLoginArrow;
    private UnreadMessage unreadMessage;
    private AccountActionListener accountListener;

    public TabMineCenterFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ecf34e3519bea972844d23abc3c82c69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ecf34e3519bea972844d23abc3c82c69", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "d47c0014f82296331b0d7f49a6f2dc3a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "d47c0014f82296331b0d7f49a6f2dc3a", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "88d4a6badd9f1e670806f21c45864955", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "88d4a6badd9f1e670806f21c45864955", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.fragment_mine_center, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "b7668a595e84c772b9fb33facd0dd16d", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "b7668a595e84c772b9fb33facd0dd16d", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        milMineMsg.setup(getString(R.string.mine_msg), "", true, this);
        milSettings.setup(getString(R.string.settings), "", true, this);
        milComment.setup(getString(R.string.go_comment), "", true, this);
        milFeedback.setup(getString(R.string.feedback), "", true, this);
        milIdentify.setup(getString(R.string.identify_text), "", true, this);
        milGeneralize.setup(getString(R.string.generalize), "", true, this);
        milGeneralize.setRightStr(getString(R.string.generalize_right_text));
        milGeneralize.setRightColor(getResources().getColor(R.color.hex_999999));
        mIlAttentionActor.setup(getString(R.string.attention_actor_text), "", true, this);
        milInviteFriend.setup(getString(R.string.invite_friend), "", true, this);
        milGroupReservation.setup(getString(R.string.my_order), "", true, this);
        initMineFeatures();
        accountListener = new AccountActionListener(getContext(), ((MineCenterPresenter) getPresenter()).userInfo) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onActionClick(int viewId) {
                if (PatchProxy.isSupport(new Object[]{new Integer(viewId)}, this, patchRedirect, false, "733603429cf721c7b106cd7a2e71eaaa", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(viewId)}, this, patchRedirect, false, "733603429cf721c7b106cd7a2e71eaaa", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    handleItemClick(viewId);
                }
            }

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "11c99a24c6fbc1c839706f45ec067539", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "11c99a24c6fbc1c839706f45ec067539", new Class[]{View.class}, Void.TYPE);
                } else {
                    reportItemClick(view.getId());
                    super.onClick(view);
                }
            }

            @Override
            public void onEvent(LogoutEvent logoutEvent) {
                if (PatchProxy.isSupport(new Object[]{logoutEvent}, this, patchRedirect, false, "d35fafdb84562a9ceabf4bffebb34bee", 4611686018427387904L, new Class[]{LogoutEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{logoutEvent}, this, patchRedirect, false, "d35fafdb84562a9ceabf4bffebb34bee", new Class[]{LogoutEvent.class}, Void.TYPE);
                } else {
                    super.onEvent(logoutEvent);
                }
            }

            @Override
            public void onEvent(UserUpdateEvent userUpdateEvent) {
                if (PatchProxy.isSupport(new Object[]{userUpdateEvent}, this, patchRedirect, false, "7046fc5fce9352147ef9d27d50dffb81", 4611686018427387904L, new Class[]{UserUpdateEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{userUpdateEvent}, this, patchRedirect, false, "7046fc5fce9352147ef9d27d50dffb81", new Class[]{UserUpdateEvent.class}, Void.TYPE);
                } else {
                    super.onEvent(userUpdateEvent);
                }
            }
        };
        milIdentify.setOnClickListener(accountListener);
        milGeneralize.setOnClickListener(accountListener);
        tvMineApply.setOnClickListener(accountListener);
        tvMineProject.setOnClickListener(accountListener);
        tvMineInvite.setOnClickListener(accountListener);
        milGroupReservation.setOnClickListener(accountListener);
        mIlAttentionActor.setOnClickListener(accountListener);
        milInviteFriend.setOnClickListener(accountListener);
        if (unreadMessage != null && !TextUtils.isEmpty(unreadMessage.updateTime)) {
            showUnreadMessage(unreadMessage);
        }
        civAvatar.setOnClickListener(this);
        tvEditProfile.setOnClickListener(this);
        mLlProfile.setOnClickListener(this);
    }

    private void reportItemClick(int viewId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId)}, this, patchRedirect, false, "00b35b67d420956df238117ea449188b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId)}, this, patchRedirect, false, "00b35b67d420956df238117ea449188b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (viewId) {
            case R.id.mil_invite:
                Analytics.track("b_xpzz3xki");
                break;
            case R.id.mil_group_reservation:
                Analytics.track("b_GWReV");
                break;
        }
    }

    /**
     * 处理AccountActionListener分发的item点击事件
     */
    private void handleItemClick(int viewId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId)}, this, patchRedirect, false, "7f56473100a02483f5d772a5e311466c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId)}, this, patchRedirect, false, "7f56473100a02483f5d772a5e311466c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (viewId) {
            case R.id.tv_mine_apply:
                mineRouter.openApply(getActivity());
                break;
            case R.id.tv_my_publish:
                Uri uri = Uri.parse("moviepro://app.example/mypublish");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
                break;
            case R.id.tv_mine_invite:
                mineRouter.openInviteFriend(getContext());
                break;
            case R.id.mil_invite:
                mineRouter.openInvite(getContext());
                break;
            case R.id.mil_generalize:
                mineRouter.openGeneralize(getContext());
                break;
            case R.id.mil_group_reservation:
                Uri.Builder builder = Uri.parse("https://tickets.example/my/order").buildUpon();
                builder.appendQueryParameter("telephone", ((MineCenterPresenter) getPresenter()).userInfo.getPhone());
                mineRouter.openUrl(getContext(), builder.toString());
                break;
            case R.id.mil_identify:
                requestIdentify();
                break;
            case R.id.mil_attention_actors:
                Analytics.track("b_ts1quu6m");
                mineRouter.openActorList(getContext());
                break;
        }
    }

    private void requestIdentify() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9a2d7dc398ffea06b03f4e8b364afe3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9a2d7dc398ffea06b03f4e8b364afe3f", new Class[0], Void.TYPE);
        } else {
            setIdentifyTextValue(MineStateHelper.getStateText(4));
            ((MineCenterPresenter) getPresenter()).loadAuthState(((MineCenterPresenter) getPresenter()).userInfo.getUserId(), new Action1<AuthState>() {
                public static ChangeQuickRedirect patchRedirect;

                public void call(AuthState authState) {
                    if (PatchProxy.isSupport(new Object[]{authState}, this, patchRedirect, false, "0b8a68c4d5b33f09539a3aa2b629b931", 4611686018427387904L, new Class[]{AuthState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{authState}, this, patchRedirect, false, "0b8a68c4d5b33f09539a3aa2b629b931", new Class[]{AuthState.class}, Void.TYPE);
                        return;
                    }
                    if (authState != null) {
                        int state = authState.value;
                        MineStateHelper.saveState(state);
                        Analytics.trackWithParam("b_60c3xomu", "state", state);
                        String stateText = MineStateHelper.getStateText(state);
                        setIdentifyText(TabMineCenterFragment.this, stateText);
                        setMessageBadge(TabMineCenterFragment.this, state);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                public void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "e255431b0f42340a6c613e34af88be53", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "e255431b0f42340a6c613e34af88be53", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    String defaultText = MineStateHelper.getStateText(MineStateHelper.DEFAULT_STATE);
                    setIdentifyText(TabMineCenterFragment.this, defaultText);
                    setMessageBadge(TabMineCenterFragment.this, MineStateHelper.DEFAULT_STATE);
                }
            });
        }
    }

    private void showIdentifyDialog(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, patchRedirect, false, "358ae83be67a1dcc467cab3c10114c67", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, patchRedirect, false, "358ae83be67a1dcc467cab3c10114c67", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            IdentifyDialog dialog = new IdentifyDialog(getContext());
            dialog.setState(state);
            dialog.setListener(new IdentifyDialog.IdentifyDialogListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onConfirm() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3053dfecd239ccd80a31c1ce44883caf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3053dfecd239ccd80a31c1ce44883caf", new Class[0], Void.TYPE);
                    } else {
                        mineRouter.openLogin(getContext());
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c65493bb80787c4c8f1bcd0d1dee2763", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c65493bb80787c4c8f1bcd0d1dee2763", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        refreshProfileView();
        loadProfile();
        loadIdentifyState();
        loadAttentionActors();
        subscribeCinemaUpdates();
    }

    private void subscribeCinemaUpdates() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a4ea8bb2bc19a69e872c6df8e5785149", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a4ea8bb2bc19a69e872c6df8e5785149", new Class[0], Void.TYPE);
        } else {
            updateCinemaCount();
            CinemaRefreshBus.getInstance().subscribe(new Action0() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void call() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "54e8091317e9d18729faa4d08c2992e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "54e8091317e9d18729faa4d08c2992e7", new Class[0], Void.TYPE);
                    } else {
                        refreshCinemaCount(TabMineCenterFragment.this);
                    }
                }
            });
        }
    }

    private void updateCinemaCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5dee3c3921e7e89222ed90fb409c2fb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5dee3c3921e7e89222ed90fb409c2fb6", new Class[0], Void.TYPE);
            return;
        }
        if (((MineCenterPresenter) presenter).getCinemaCount() > 0) {
            milAttentionCinemas.setup(getString(R.string.mine_attention_cinema), String.valueOf(((MineCenterPresenter) presenter).getCinemaCount()), true, this);
            milAttentionCinemas.setRightColor(getResources().getColor(R.color.hex_f34d41));
        } else {
            milAttentionCinemas.setup(getString(R.string.mine_attention_cinema), "", true, this);
        }
    }

    private void loadAttentionActors() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bc17885224037e8d59175b54a5cb26c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bc17885224037e8d59175b54a5cb26c3", new Class[0], Void.TYPE);
        } else if (((MineCenterPresenter) getPresenter()).userInfo.isLogin()) {
            ((MineCenterPresenter) getPresenter()).loadActorsCount(((MineCenterPresenter) getPresenter()).userInfo.getUserId(), new Action1<ActorsCount>() {
                public static ChangeQuickRedirect patchRedirect;

                public void call(ActorsCount actorsCount) {
                    if (PatchProxy.isSupport(new Object[]{actorsCount}, this, patchRedirect, false, "9c381b5366973f11ecf4971643a0d6fc", 4611686018427387904L, new Class[]{ActorsCount.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{actorsCount}, this, patchRedirect, false, "9c381b5366973f11ecf4971643a0d6fc", new Class[]{ActorsCount.class}, Void.TYPE);
                    } else if (actorsCount != null) {
                        setAttentionActorCount(TabMineCenterFragment.this, actorsCount.data);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                public void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "baac9debf6af90ae28c51efb9c126155", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "baac9debf6af90ae28c51efb9c126155", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        setAttentionActorCount(TabMineCenterFragment.this, 0);
                    }
                }
            });
        } else {
            setAttentionActorCountText(0);
        }
    }

    private void loadProfile() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "787aaa278535e78edefe207f7d341831", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "787aaa278535e78edefe207f7d341831", new Class[0], Void.TYPE);
        } else if (((MineCenterPresenter) getPresenter()).userInfo.isLogin()) {
            MineCenterPresenter p = new MineCenterPresenter();
            Action1<SimpleProfile> profileCallback = new Action1<SimpleProfile>() {
                public static ChangeQuickRedirect patchRedirect;

                public void call(SimpleProfile simpleProfile) {
                    if (PatchProxy.isSupport(new Object[]{simpleProfile}, this, patchRedirect, false, "7455049d25ad4d697d273ac8b1d0ff39", 4611686018427387904L, new Class[]{SimpleProfile.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{simpleProfile}, this, patchRedirect, false, "7455049d25ad4d697d273ac8b1d0ff39", new Class[]{SimpleProfile.class}, Void.TYPE);
                    } else {
                        ((MineCenterPresenter) getPresenter()).userInfo.setName(simpleProfile.cnName);
                        ((MineCenterPresenter) getPresenter()).userInfo.setAvatar(simpleProfile.proAvatar);
                        refreshProfile(TabMineCenterFragment.this);
                    }
                }
            };
            p.loadProfile(((MineCenterPresenter) getPresenter()).userInfo.getToken(), profileCallback);
        }
    }

    private void setAttentionActorCountText(int actorCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(actorCount)}, this, patchRedirect, false, "6467ceaea5774c79c1dcf59f41852f77", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(actorCount)}, this, patchRedirect, false, "6467ceaea5774c79c1dcf59f41852f77", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (mIlAttentionActor != null) {
            mIlAttentionActor.setRightStr(actorCount == 0 ? "" : actorCount + "");
            mIlAttentionActor.setRightColor(getResources().getColor(R.color.hex_999999));
        }
    }

    private void showUnreadMessage(UnreadMessage unreadMessage) {
        if (PatchProxy.isSupport(new Object[]{unreadMessage}, this, patchRedirect, false, "6745429c0dc4774a49b8efee8552ea69", 4611686018427387904L, new Class[]{UnreadMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unreadMessage}, this, patchRedirect, false, "6745429c0dc4774a49b8efee8552ea69", new Class[]{UnreadMessage.class}, Void.TYPE);
            return;
        }
        try {
            // Messages not newer than the last read time show no badge
            String readMessageDate = PrefUtils.getString("browse_index", "read_message_tab_mine", "");
            if (!TextUtils.isEmpty(readMessageDate) && (TextUtils.isEmpty(unreadMessage.updateTime) || DateUtils.parse(unreadMessage.updateTime, DateUtils.PATTERN_DATE_TIME).compareTo(DateUtils.parse(readMessageDate, DateUtils.PATTERN_DATE_TIME)) <= 0)) {
                milMineMsg.setUnreadNum(false);
            } else if (unreadMessage.privateLetterCount != 0) {
                milMineMsg.setUnreadBadge(unreadMessage.privateLetterCount, getString(R.string.private_letter));
            } else if (unreadMessage.noticeCount != 0) {
                milMineMsg.setUnreadBadge(unreadMessage.privateLetterCount, unreadMessage.noticeText);
            } else {
                milMineMsg.setUnreadNum(true);
            }
        } catch (Exception e) {
            milMineMsg.setUnreadNum(false);
        }
    }

    private void loadIdentifyState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "88a10d91cdcd00ac3ea880a59970e173", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "88a10d91cdcd00ac3ea880a59970e173", new Class[0], Void.TYPE);
        } else if (((MineCenterPresenter) getPresenter()).userInfo.isLogin()) {
            ((MineCenterPresenter) getPresenter()).loadAuthState(((MineCenterPresenter) getPresenter()).userInfo.getUserId(), new Action1<AuthState>() {
                public static ChangeQuickRedirect patchRedirect;

                public void call(AuthState authState) {
                    if (PatchProxy.isSupport(new Object[]{authState}, this, patchRedirect, false, "0c8fc118a1d8d44a004e8d522e957cf3", 4611686018427387904L, new Class[]{AuthState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{authState}, this, patchRedirect, false, "0c8fc118a1d8d44a004e8d522e957cf3", new Class[]{AuthState.class}, Void.TYPE);
                        return;
                    }
                    if (authState != null) {
                        String stateText = MineStateHelper.getStateText(authState.value);
                        setIdentifyText(TabMineCenterFragment.this, stateText);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                public void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "3ee0b1180785aa9cfb934ad7fe7ea230", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "3ee0b1180785aa9cfb934ad7fe7ea230", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    String stateText = MineStateHelper.getStateText(MineStateHelper.DEFAULT_STATE);
                    setIdentifyText(TabMineCenterFragment.this, stateText);
                }
            });
        } else {
            setIdentifyTextValue(MineStateHelper.getStateText(3));
        }
    }

    private void refreshProfileView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "db68b86e21aaa237562c7a4a8403c7c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "db68b86e21aaa237562c7a4a8403c7c7", new Class[0], Void.TYPE);
            return;
        }
        if (((MineCenterPresenter) presenter).userInfo.isLogin()) {
            tvName.setText(((MineCenterPresenter) presenter).userInfo.getUserName());
            tvEditProfile.setVisibility(View.VISIBLE);
            civAvatar.loadUrl(((MineCenterPresenter) presenter).userInfo.getAvatarUrl()).load();
            ivLoginArrow.setVisibility(View.GONE);
        } else {
            tvName.setText(getString(R.string.to_login));
            tvEditProfile.setVisibility(View.GONE);
            civAvatar.loadUrl((String) null).load();
            ivLoginArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "d94ede3e6a68fe3e8a0165d7d7ee72d4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "d94ede3e6a68fe3e8a0165d7d7ee72d4", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (data instanceof ProUser) {
            ProUser user = (ProUser) data;
            ((MineCenterPresenter) presenter).updateUser(user);
            refreshProfileView();
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    public MineCenterPresenter newPresenter() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fe7518c11ca48c6df597df63d232ceb0", 4611686018427387904L, new Class[0], MineCenterPresenter.class) ? (MineCenterPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fe7518c11ca48c6df597df63d232ceb0", new Class[0], MineCenterPresenter.class) : new MineCenterPresenter();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "39f301b5cc4b7c16d6f8199362c9599c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "39f301b5cc4b7c16d6f8199362c9599c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.mil_settings:
                activityRouter.openFragment(getActivity(), SettingsFragment.class.getName());
                break;
            case R.id.mil_feedback:
                openSurvey();
                break;
            case R.id.mil_mine_msg:
                Analytics.track("b_71wq8");
                milMineMsg.setUnreadNum(false);
                if (!TextUtils.isEmpty(MessageReadTime.readTime)) {
                    PrefUtils.putString("browse_index", "read_message_tab_mine", MessageReadTime.readTime);
                }
                activityRouter.openActivity(getContext(), MineNotificationActivity.class);
                break;
            case R.id.mil_attention_cinemas:
                activityRouter.openActivity(getActivity(), CinemaNoticeActivity.class);
                break;
            case R.id.test:
                startActivity(new Intent(getContext(), DebugActivity.class));
                break;
            case R.id.civ_avatar:
            case R.id.ll_profile:
            case R.id.iv_edit_profile:
                //会员主页
                if (checkLoggedIn()) {
                    Analytics.track("b_5ak5kx8v");
                    mineRouter.openUrl(getActivity(), "https://tickets.example/celebrity?celebrityUserId=" + ((MineCenterPresenter) presenter).userInfo.getUserId());
                }
                break;
            case R.id.mil_comment:
                openAppStore();
                break;
            default:
                break;
        }
    }

    private boolean checkLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b52efb9d9e816060a01a1a39387cf869", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b52efb9d9e816060a01a1a39387cf869", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (((MineCenterPresenter) presenter).userInfo.isLogin()) {
            return true;
        } else {
            activityRouter.openLogin(getContext());
            return false;
        }
    }

    private void openAppStore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "28af87a2ea58be47572ec85dca84987b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "28af87a2ea58be47572ec85dca84987b", new Class[0], Void.TYPE);
            return;
        }
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            ToastUtils.show(getActivity(), R.string.no_app_store, Toast.LENGTH_SHORT);
        }
    }

    private void openSurvey() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3ba8b9683c099ef11d7b8ad3a20a6795", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3ba8b9683c099ef11d7b8ad3a20a6795", new Class[0], Void.TYPE);
        } else {
            activityRouter.openWebPage(getActivity(), "http://survey.example/?r=survey/index/sid/197988/lang/zh-Hans", getString(R.string.survey_title), false);
        }
    }

    private void initMineFeatures() {
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f68fc0a05aac08be96e65bab774aa6c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f68fc0a05aac08be96e65bab774aa6c7", new Class[0], Void.TYPE);
        } else {
            if (accountListener != null) {
                accountListener.unregister();
            }
            super.onDestroy();
        }
    }

    @Override
    public boolean shouldRegisterEvents() {
        return true;
    }

    public void onEventMainThread(UnreadMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "088d67d54d2e609d5784d5820a6be7e0", 4611686018427387904L, new Class[]{UnreadMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "088d67d54d2e609d5784d5820a6be7e0", new Class[]{UnreadMessage.class}, Void.TYPE);
        } else {
            unreadMessage = msg;
            UserInfoManager.getInstance().removeStickyEvent(UnreadMessage.class);
            if (milMineMsg != null && !TextUtils.isEmpty(msg.updateTime)) {
                showUnreadMessage(msg);
            }
        }
    }

    public void onEventMainThread(LogoutEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "7a32effb21a3bedd23618afdabb9f8cd", 4611686018427387904L, new Class[]{LogoutEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "7a32effb21a3bedd23618afdabb9f8cd", new Class[]{LogoutEvent.class}, Void.TYPE);
        } else if (event.status == 1) {
            setAttentionActorCountText(0);
            fe.a(MovieProApplication.getInstance()).e();
            setIdentifyTextValue(MineStateHelper.getStateText(3));
            ((MineCenterPresenter) presenter).userInfo.clear();
        }
    }

    public void onEventMainThread(AuthStateEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "3eac06a7fec678f08170ba217f772afb", 4611686018427387904L, new Class[]{AuthStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "3eac06a7fec678f08170ba217f772afb", new Class[]{AuthStateEvent.class}, Void.TYPE);
        } else if (event != null && event.state != null) {
            MineStateHelper.saveState(event.state.value);
            setIdentifyTextValue(MineStateHelper.getStateText(event.state.value));
        }
    }

    private void setIdentifyTextValue(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "ce77b9c825572556f81386614d36e856", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "ce77b9c825572556f81386614d36e856", new Class[]{String.class}, Void.TYPE);
        } else if (milIdentify != null) {
            milIdentify.setRightStr(text);
            milIdentify.setRightColor(getResources().getColor(R.color.hex_999999));
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    public static void refreshCinemaCount(TabMineCenterFragment fragment) {
        fragment.updateCinemaCount();
    }

    public static void handleItemClick(TabMineCenterFragment fragment, int i) {
        fragment.handleItemClick(i);
    }

    public static void setIdentifyText(TabMineCenterFragment fragment, String stateText) {
        fragment.setIdentifyTextValue(stateText);
    }

    public static void refreshProfile(TabMineCenterFragment fragment) {
        fragment.refreshProfileView();
    }

    public static void reportItemClick(TabMineCenterFragment fragment, int id) {
        fragment.reportItemClick(id);
    }

    public static void setMessageBadge(TabMineCenterFragment tabMineCenterFragment, int i) {
        tabMineCenterFragment.showIdentifyDialog(i);
    }

    public static void setAttentionActorCount(TabMineCenterFragment tabMineCenterFragment, int i) {
        tabMineCenterFragment.setAttentionActorCountText(i);
    }
}
