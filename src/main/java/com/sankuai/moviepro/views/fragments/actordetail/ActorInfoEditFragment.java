/*
 * Shows the self-edit form for one celebrity and sends the edits for audit. The form stays hidden
 * until the presenter delivers an ActorEditDetail; setData then recomputes the editable flag from
 * the audit lock and passes the data to each section view, plus an avatar header that takes one of
 * three forms. A scroll listener fades in the action bar, title and status bar over a fixed scroll
 * band. Submitting goes from the submit button to a confirmation dialog, then to
 * presenter.submitResult, and ends in showEditResult. The refreshOnResume flag decides whether
 * coming back to the screen reloads the data.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drarevel.utils.CollectionUtils;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActorEditFormBinding;
import com.sankuai.moviepro.databinding.IncludedBarBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideo;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideoData;
import com.sankuai.moviepro.model.entities.actordetail.TypeBean;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditBrandBusiness;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditContactData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditWorkData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorInfoBasic;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorIntro;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.AuditInfo;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.actionbar.ActionBarHelper;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorEditPresenter;
import com.sankuai.moviepro.mvp.views.actor.ActorEditView;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.actordetail.ActorImgPreviewActivity;
import com.sankuai.moviepro.views.activities.actordetail.ActorInfoEditActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.actoredit.ActorEditVideoView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditAvatarView2;
import com.sankuai.moviepro.views.block.actoredit.ActorEditAvatarClickView;
import com.sankuai.moviepro.views.block.actoredit.ActorAvatarBlock;

/**
 * 明星自助编辑
 */
public class ActorInfoEditFragment extends MvpFragment<ActorEditPresenter> implements ActorEditView {

    /**
     * Every method declared in this class first asks PatchProxy.isSupport with this field and the
     * method's id; when it answers true, the call goes through PatchProxy.accessDispatch and the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView and null before that, so any method that touches the form needs the view
     * to exist.
     */
    public ActorEditFormBinding binding;
    /**
     * Bound to the included bar inside the form root. It serves as the error panel: showError
     * shows it, and a click on it hides it again and reloads.
     */
    public IncludedBarBinding headerBinding;

    /**
     * Created once in initActionBar, and only when a host activity exists.
     */
    public ActionBarHelper actionBarHelper;

    /**
     * Read from the arguments in onCreate and handed to the presenter. It stays 0 when no
     * arguments were set.
     */
    public int celebrityId;

    /**
     * Avatar block from the latest setData; null when the response carries none.
     */
    public ActorEditAvatarData avatarData;

    /**
     * Both dialogs are built in onViewCreated, so they are null before the view exists.
     */
    public ActorEditSubmitDialogFragment submitDialog;
    public ActorEditSubmitNoticeDialogFragment submitNoticeDialog;

    /**
     * Found in the host action bar's custom view. updateHeaderAlpha uses both without checks, so
     * it needs them to be set.
     */
    public ImageView avatarImage;
    public View actionBarDivider;

    /**
     * Pixel values set in initScrollListener from 130dp and 60dp. The fade runs from
     * scrollThreshold to scrollThreshold + scrollRange.
     */
    public int scrollThreshold = 0;
    public int scrollRange = 0; // 渐变区间
    /**
     * Starts at -1 so the first updateHeaderAlpha(0) is not skipped: the difference is 1, well
     * above the 0.001 tolerance.
     */
    public float headerAlpha = -1;

    /**
     * Recomputed by updateAuditLock on every setData before any section is bound, so each section
     * gets the current lock state.
     */
    public boolean editable = true; // 是否可编辑
    /**
     * Copies the editing flag from the last bindEditingState. handleBackPress reads it to decide
     * whether to warn about unsubmitted edits.
     */
    public boolean submitting = false;
    /**
     * Lets the first successful updateTitle reset the title to transparent only once. Later data
     * loads keep whatever alpha the scroll has set.
     */
    public boolean titleNeedsUpdate = true;
    /**
     * When true, onResume reloads. Callbacks that leave for another screen set it to false, so the
     * next return skips one reload and onResume sets it back to true.
     */
    public boolean refreshOnResume = true;


    public ActorInfoEditFragment() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11426672)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11426672);
            return;
        }
    }

    /**
     * The id goes into the arguments bundle rather than a field, so a fragment that the system
     * recreates still has it.
     */
    public static ActorInfoEditFragment newInstance(int celebrityId) {
        if (PatchProxy.isSupport(new Object[]{celebrityId}, null, changeQuickRedirect, 6171878)) {
            return (ActorInfoEditFragment) PatchProxy.accessDispatch(new Object[]{celebrityId}, null, changeQuickRedirect, 6171878);
        }
        Bundle args = new Bundle();
        args.putInt("celebrityId", celebrityId);
        ActorInfoEditFragment fragment = new ActorInfoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15134687)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15134687);
            return;
        }
        // Read before super.onCreate. createPresenter passes celebrityId to the presenter, so the
        // id has to be set before the presenter is built.
        Bundle arguments = getArguments();
        if (getArguments() != null) {
            celebrityId = arguments.getInt("celebrityId", 0);
        }

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @NonNull
    @Override
    public ActorEditPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10921254)) {
            return (ActorEditPresenter) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10921254);
        }
        return new ActorEditPresenter(celebrityId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 470416)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 470416);
        }
        // Inflated without attaching to the container; the framework adds the returned root
        // itself. The header binding is found by id inside this root.
        binding = ActorEditFormBinding.inflate(inflater, container, false);
        headerBinding = IncludedBarBinding.bind(binding.getRoot().findViewById(R.id.bja));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14931831)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14931831);
            return;
        }
        super.onResume();
        // Example: playVideo sets the flag to false. On return from the player no reload happens
        // and the flag goes back to true, so the next resume reloads again.
        if (refreshOnResume) {
            presenter.setLoading(true);
        } else {
            refreshOnResume = true;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4102914)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4102914);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Form and submit button stay hidden until setData shows them, or showError makes them
        // invisible.
        binding.scrollView.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.GONE);

        // These lookups must come before initScrollListener, because it calls
        // updateHeaderAlpha(0), which uses avatarImage and actionBarDivider.
        Activity hostActivity = getActivity();
        if (hostActivity instanceof ActorInfoEditActivity) {
            ActionBar actionBar = ((ActorInfoEditActivity) hostActivity).getSupportActionBar();
            if (actionBar != null) {
                View customView = actionBar.getCustomView();
                if (customView != null) {
                    avatarImage = customView.findViewById(R.id.acn);
                    actionBarDivider = customView.findViewById(R.id.cc4);
                }
            }
        }

        initScrollListener();
        // Retry from the error panel: hides the form and the panel, shows the loading bar and asks
        // the presenter to load again.
        headerBinding.getRoot().setOnClickListener(v -> {
            binding.scrollView.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.GONE);
            v.setVisibility(View.INVISIBLE);
            showLoading();
            presenter.setLoading(true);
        });

        submitDialog = new ActorEditSubmitDialogFragment();
        // Confirming in the submit dialog is the only path here that calls submitActorEdit.
        submitDialog.setListener(() -> submitActorEdit());

        submitNoticeDialog = new ActorEditSubmitNoticeDialogFragment();
        // Shown by handleBackPress while edits are pending. Submit dismisses it and clicks the
        // submit button, which runs onSubmitClick and so opens the confirmation dialog. Cancel
        // closes the host and drops the pending edits.
        submitNoticeDialog.setListener(new ActorEditSubmitNoticeDialogFragment.NoticeListener() {
            @Override
            public void onSubmit() {
                submitNoticeDialog.dismiss();
                binding.submitButton.performClick();
            }

            @Override
            public void onCancel() {
                submitNoticeDialog.dismiss();
                // 关闭编辑页面
                if (hostActivity != null) {
                    hostActivity.finish();
                }
            }
        });
    }

    public final void initScrollListener() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12641333)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12641333);
            return;
        }
        // Sets up the action bar, fixes the fade band in pixels, starts at alpha 0 and scroll 0,
        // then tracks every scroll change.
        NestedScrollView scrollView = binding.scrollView;
        initActionBar();

        scrollThreshold = DisplayUtils.dpToPx(130);
        scrollRange = DisplayUtils.dpToPx(60);
        updateHeaderAlpha(0);
        scrollView.setScrollY(0);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The tree observer can still fire after the fragment is detached, when
                // getActivity would be null. Such calls are ignored.
                if (!isAdded()) {
                    return;
                }
                int scrollY = scrollView.getScrollY();
                // Example: if dpToPx gives 390 for the threshold and 180 for the range, scrollY
                // 480 gives (480 - 390) / 180 = 0.5. Any scrollY of 570 or more is clamped to 1,
                // and anything below 390 gives 0.
                if (scrollY >= scrollThreshold && scrollY < scrollThreshold + scrollRange) {
                    float alpha = (scrollY - scrollThreshold) / ((float) scrollRange);
                    updateTitleAlpha(alpha);
                    updateHeaderAlpha(alpha);
                } else if (scrollY >= scrollThreshold + scrollRange) {
                    updateTitleAlpha(1);
                    updateHeaderAlpha(1);
                } else {
                    updateTitleAlpha(0);
                    updateHeaderAlpha(0);
                }
            }
        });
    }

    /**
     * Builds the helper only once. It still sets the background colour on every call, and skips
     * that step when there is no activity.
     */
    public final void initActionBar() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4309545)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4309545);
            return;
        }
        FragmentActivity activity = getActivity();
        if (actionBarHelper == null) {
            if (activity != null) {
                actionBarHelper = new ActionBarHelper(activity);
                actionBarHelper.setImmersive(true);
            }
        }
        if (actionBarHelper != null) {
            actionBarHelper.setBackgroundColor(getResources().getColor(R.color.kw));
        }
    }

    /**
     * The toolbar binding's root serves as the loading indicator. hideLoading uses INVISIBLE, so
     * the layout keeps its space.
     */
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3898798)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3898798);
            return;
        }
        if (binding.toolbarBinding != null) {
            binding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13756626)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13756626);
            return;
        }
        if (binding.toolbarBinding != null) {
            binding.toolbarBinding.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setData(ActorEditDetail data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 6699005)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 6699005);
            return;
        }
        hideLoading();
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.VISIBLE);
        updateSubmitMessage(data.submitAuditMsg);
        updateAuditLock(data.auditInfo);
        updateTitle(data.basic);
        setAvatarBackground(data.avatar == null ? "" : data.avatar.bgColor);
        bindAuditSection(data.auditInfo);
        avatarData = data.avatar;
        bindHeaderBlock(data.basic, data.intro, data.avatar, data.photo != null && !CollectionUtils.isEmpty(data.photo.list));
        bindAvatar(data.avatar, celebrityId, data.photo != null && !CollectionUtils.isEmpty(data.photo.list));
        bindIntroSection(data.intro);
        binding.introCompanyView.setCompany(data.company, editable);
        bindBrandSection(data.brandBusiness);
        bindWorkSection(data.work);
        bindVideoList(data.video);
        bindPhotoList(data.photo);
        bindContactSection(data.contact);
        bindEditingState(data.editing);


        // Shown only when permission is present, not ok, and has a non-empty message. The dialog
        // cannot be cancelled, and its first button finishes the host, so the user cannot stay on
        // the form.
        if (data.permission != null && !data.permission.ok) {
            FragmentActivity hostActivity = getActivity();
            if (hostActivity != null && !TextUtils.isEmpty(data.permission.message)) {
                ActorCertifyStatusDialogFragment permissionDialogFragment = ActorCertifyStatusDialogFragment.newSingleInstance(data.permission.message,
                        getString(R.string.avw), getString(R.string.a7x));
                permissionDialogFragment.setPresenter(knbManager);
                permissionDialogFragment.setCancelable(false);
                permissionDialogFragment.setButtonListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hostActivity.finish();
                    }
                }, null);
                permissionDialogFragment.show(hostActivity.getSupportFragmentManager(), "ActorPermissionDialogFragment");
            }
        }
    }

    /**
     * Rebuilds the header panel with exactly one child. A non-empty bgImg gives the large cover
     * view. Otherwise a non-empty avatar gives ActorAvatarBlock. Otherwise the click view is used,
     * which opens the image picker with request code 6. With null avatarData the panel is left
     * empty; with no context it is not even cleared.
     */
    public final void bindHeaderBlock(ActorInfoBasic baseInfo, ActorIntro intro,
                                      ActorEditAvatarData avatarData, boolean showPhotosTab) {
        if (PatchProxy.isSupport(new Object[]{baseInfo, intro, avatarData, (byte) (showPhotosTab ? 1 : 0)}, this, changeQuickRedirect, 2849403)) {
            PatchProxy.accessDispatch(new Object[]{baseInfo, intro, avatarData, (byte) (showPhotosTab ? 1 : 0)}, this, changeQuickRedirect, 2849403);
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        binding.rightPanel.removeAllViews();
        if (avatarData == null) {
            return;
        }
        if (!TextUtils.isEmpty(avatarData.bgImg)) {
            ActorEditAvatarView2 bigAvatarCoverView = new ActorEditAvatarView2(context);
            bigAvatarCoverView.bind(baseInfo, intro, avatarData, editable, showPhotosTab);
            // The height keeps a 750:540 ratio to the screen width. For example, a width of 1080
            // px gives 1080 / 750 * 540 = 777.6, which the cast cuts to 777.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getScreenWidth() / 750f * 540));
            binding.rightPanel.addView(bigAvatarCoverView, layoutParams);
        } else if (!TextUtils.isEmpty(avatarData.avatar)) { // 有头像
            ActorAvatarBlock actorAvatarBlock = new ActorAvatarBlock(context);
            actorAvatarBlock.bind(baseInfo, intro, avatarData, editable, binding.auditView.getVisibility() == View.VISIBLE, showPhotosTab);
            binding.rightPanel.addView(actorAvatarBlock);
        } else {
            ActorEditAvatarClickView avatarClickView = new ActorEditAvatarClickView(context);
            avatarClickView.bind(baseInfo, intro, avatarData, editable, showPhotosTab);
            avatarClickView.setCallback(this::pickImage);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getScreenWidth() / 750f * 540));
            binding.rightPanel.addView(avatarClickView, layoutParams);
        }
    }

    public final void bindAuditSection(AuditInfo auditInfo) {
        if (PatchProxy.isSupport(new Object[]{auditInfo}, this, changeQuickRedirect, 12615888)) {
            PatchProxy.accessDispatch(new Object[]{auditInfo}, this, changeQuickRedirect, 12615888);
            return;
        }
        // Dismissing the audit notice runs onAuditDismissed with this same audit info.
        binding.auditView.bindAuditInfo(auditInfo, knbManager, () -> onAuditDismissed(auditInfo));
    }

    public final void updateAuditLock(AuditInfo auditInfo) {
        if (PatchProxy.isSupport(new Object[]{auditInfo}, this, changeQuickRedirect, 4231050)) {
            PatchProxy.accessDispatch(new Object[]{auditInfo}, this, changeQuickRedirect, 4231050);
            return;
        }
        // Editable defaults to true when there is no audit info. A locked audit makes every
        // section read-only.
        editable = true;
        if (auditInfo != null) {
            editable = !auditInfo.isLock();
        }
    }

    private void onAuditDismissed(AuditInfo auditInfo) {
        if (PatchProxy.isSupport(new Object[]{auditInfo}, this, changeQuickRedirect, 6103917)) {
            PatchProxy.accessDispatch(new Object[]{auditInfo}, this, changeQuickRedirect, 6103917);
            return;
        }
        // Stores the dismissed audit's key under the "status" preferences, so the last dismissed
        // audit is recorded.
        SharedPrefUtils.putString("status", "actor_edit_audit_last_id", auditInfo.key);
        // Only the first child is checked, because bindHeaderBlock adds at most one view. Padding
        // is updated only when that child is the avatar block.
        if (binding.rightPanel.getChildCount() > 0 && binding.rightPanel.getChildAt(0) instanceof ActorAvatarBlock) {
            ActorAvatarBlock actorAvatarBlock = (ActorAvatarBlock) binding.rightPanel.getChildAt(0);
            actorAvatarBlock.updatePadding(false);
        }
    }

    public final void bindAvatar(ActorEditAvatarData avatarData, int celebrityId, boolean hasNetPic) {
        if (PatchProxy.isSupport(new Object[]{avatarData, celebrityId, (byte) (hasNetPic ? 1 : 0)}, this, changeQuickRedirect, 2345147)) {
            PatchProxy.accessDispatch(new Object[]{avatarData, celebrityId, (byte) (hasNetPic ? 1 : 0)}, this, changeQuickRedirect, 2345147);
            return;
        }
        binding.avatarView.setData(avatarData);
        // The click is logged before any check. With no context it stops; when locked it shows a
        // toast. With no avatar it opens the picker with request code 8, which differs from the 6
        // used by the header click view. Otherwise it opens the preview screen.
        binding.avatarView.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_gha859s9_mc",
                        "celebrity_id", celebrityId);
                if (context == null) {
                    return;
                }
                if (!editable) {
                    ToastUtils.show(context, context.getString(R.string.avt));
                    return;
                }
                if (TextUtils.isEmpty(avatarData.avatar)) {
                    localPickImg(8);
                } else {
                    Intent intent = ActorImgPreviewActivity.createIntent(context, celebrityId, avatarData.avatar, hasNetPic, true, true, avatarData);
                    context.startActivity(intent);
                }
            }
        });
    }

    public final void updateTitle(ActorInfoBasic info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 15873547)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 15873547);
            return;
        }
        // Returns early when both names are empty, leaving the current title as it is.
        if (info == null || (TextUtils.isEmpty(info.cnName) && TextUtils.isEmpty(info.enName))) {
            return;
        }
        Activity activity = getActivity();
        if (!(activity instanceof ActorInfoEditActivity)) {
            return;
        }
        ActionBar actionBar = ((ActorInfoEditActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        View customView = actionBar.getCustomView();
        if (customView == null) {
            return;
        }
        // With a Chinese name, it is the title and the English name the subtitle. Otherwise the
        // English name is the title and there is no subtitle. Example: cnName "" and enName "Tom"
        // give the title Tom and no subtitle.
        String title = TextUtils.isEmpty(info.cnName) ? info.enName : info.cnName;
        String subTitle = TextUtils.isEmpty(info.cnName) ? "" : info.enName;

        TextView titleView = customView.findViewById(R.id.title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        TextView subTitleView = customView.findViewById(R.id.bjx);
        // The subtitle is only ever made visible here and never hidden again, so an earlier
        // subtitle stays visible if a later load has none.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitle);
        }

        // On the first named load the title starts transparent, matching scroll 0. After that only
        // the scroll listener changes its alpha.
        if (titleNeedsUpdate) {
            titleNeedsUpdate = false;
            updateTitleAlpha(0);
        }
    }

    public final void updateTitleAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, 11766499)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, 11766499);
            return;
        }
        Activity activity = getActivity();
        if (!(activity instanceof ActorInfoEditActivity)) {
            return;
        }
        ActionBar actionBar = ((ActorInfoEditActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        View customView = actionBar.getCustomView();
        if (customView == null) {
            return;
        }

        TextView titleView = customView.findViewById(R.id.title);
        TextView subTitleView = customView.findViewById(R.id.bjx);
        // The alpha is appended to the colour string for MovieChartUtils.parseColor; for example,
        // 0.5 gives "#000000 0.5".
        titleView.setTextColor(MovieChartUtils.parseColor("#000000 " + alpha));
        subTitleView.setTextColor(MovieChartUtils.parseColor("#000000 " + alpha));
    }

    public final void updateHeaderAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, 14443030)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, 14443030);
            return;
        }
        // Skips the work when the alpha changed by less than 0.001, so repeated scroll events that
        // give the same value do not touch the window.
        if (Math.abs(headerAlpha - alpha) < 0.001) {
            return;
        }
        headerAlpha = alpha;

        String headerAlphaColor = "#ffffff " + alpha;
        actionBarDivider.setAlpha(alpha);

        // The icon switches between the two drawables once the bar is more than 80% opaque.
        if (alpha > 0.8) {
            avatarImage.setImageResource(R.drawable.abs);
        } else {
            avatarImage.setImageResource(R.drawable.abr);
        }

        int color = MovieChartUtils.parseColor(headerAlphaColor);
        FragmentActivity activity = getActivity();
        if (activity instanceof ActorInfoEditActivity) {
            ActionBar actionBar = ((ActorInfoEditActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(color));
            }
        }

        actionBarHelper.setAlpha(alpha);

        Activity context = (Activity) getContext();
        if (context == null) return;
        Window window = context.getWindow();

        // 状态栏颜色随标题栏渐变
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

    }


    public boolean handleBackPress() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4434256)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4434256);
        }
        // While edits are pending, the back press is used to toggle the notice dialog and false is
        // returned. True means there was nothing to warn about.
        if (submitting) {
            if (!submitNoticeDialog.isAdded() || !submitNoticeDialog.isVisible()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                submitNoticeDialog.show(fragmentManager, "ActorEditSubmitNoticeDialogFragment");
            } else {
                submitNoticeDialog.dismiss();
            }
            return false;
        }
        return true;
    }


    public final void onVideoJump(final ActorVideoData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 4980617)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 4980617);
            return;
        }
        // No context means no action. When the form is locked it shows a toast instead. An empty
        // or missing jumpUrl does nothing and is not logged.
        Context context = getContext();
        if (context == null) return;
        if (!editable) {
            ToastUtils.show(context, context.getString(R.string.avt));
            return;
        }
        String url = data == null ? "" : data.jumpUrl;
        if (!TextUtils.isEmpty(url)) {
            EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_2wbux0d0_mc");
            knbManager.openUrl(context, url);
        }
    }


    public final void playVideo(final ActorVideo video) {
        if (PatchProxy.isSupport(new Object[]{video}, this, changeQuickRedirect, 3334489)) {
            PatchProxy.accessDispatch(new Object[]{video}, this, changeQuickRedirect, 3334489);
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Cleared before the player opens, so coming back from the video does not reload the form.
        refreshOnResume = false;
        moduleManager.openVideoPlayer(context, video.videoUrl, video.title, 1, video.aspect, video.imgWidth, video.imgHeight);
    }

    private void pickImage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13697323)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13697323);
            return;
        }
        localPickImg(6);
    }

    private void onTypeSelected(TypeBean type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 9392892)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 9392892);
            return;
        }
        // A type picked in the photo section goes to the presenter as a status update.
        presenter.updateStatus(type.id);
    }

    private void onVideoTypeSelected(TypeBean type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 5559598)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 5559598);
            return;
        }
        // A type picked in the video section goes to the presenter as a rating update.
        presenter.updateRating(type.id);
    }

    public final void updateSubmitMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 1227054)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 1227054);
            return;
        }
        // Before onViewCreated the dialog does not exist yet, and the message is dropped.
        if (submitDialog != null) {
            submitDialog.setContent(message);
        }
    }

    public final void bindEditingState(boolean editing) {
        if (PatchProxy.isSupport(new Object[]{(byte) (editing ? 1 : 0)}, this, changeQuickRedirect, 6006034)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (editing ? 1 : 0)}, this, changeQuickRedirect, 6006034);
            return;
        }
        // editing marks pending changes. The listener captures the value passed in at bind time,
        // so each setData replaces the listener with the current state.
        submitting = editing;
        binding.submitButton.labelText.setSelected(editing);
        binding.submitButton.setOnClickListener(view -> onSubmitClick(editing, view));
    }

    private void onSubmitClick(boolean editing, View view) {
        if (PatchProxy.isSupport(new Object[]{(byte) (editing ? 1 : 0), view}, this, changeQuickRedirect, 14272136)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (editing ? 1 : 0), view}, this, changeQuickRedirect, 14272136);
            return;
        }
        // 没有待提交的修改时不响应
        if (!editing) {
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_esjg1pyw_mc", "celebrity_id", celebrityId);
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!submitDialog.isAdded()) {
            submitDialog.show(fragmentManager, "ActorEditSubmitDialogFragment");
        }
    }

    private void submitActorEdit() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 645184)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 645184);
            return;
        }
        // Sends the edits with argument 0; the presenter replies through showEditResult or
        // showEditLoading.
        presenter.submitResult(0);
    }

    @Override
    public void showEditResult(boolean success, String message) {
        if (PatchProxy.isSupport(new Object[]{(byte) (success ? 1 : 0), message}, this, changeQuickRedirect, 782011)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (success ? 1 : 0), message}, this, changeQuickRedirect, 782011);
            return;
        }

        // On success the dialog closes, the data reloads, and an empty message is replaced with a
        // default text. On failure the dialog stays open and the message is shown as it is.
        if (success) {
            submitDialog.dismiss();
            presenter.setLoading(true);
            if (TextUtils.isEmpty(message)) {
                message = "提交审核成功";
            }
        }

        // Uses the application context, so the toast still shows if the fragment has been
        // detached.
        ToastUtils.showWithDuration(MovieProApplication.getAppContext(), message, 3000);
    }

    private void markNoRefresh() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1423603)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1423603);
            return;
        }
        // Passed to the work section, so leaving from there to another screen skips one reload on
        // return.
        refreshOnResume = false;
    }

    @Override
    public void showSavedDetail(ActorEditDetail editDetail) {
        if (PatchProxy.isSupport(new Object[]{editDetail}, this, changeQuickRedirect, 1720939)) {
            PatchProxy.accessDispatch(new Object[]{editDetail}, this, changeQuickRedirect, 1720939);
            return;
        }
        // Refreshes only the photo section from the saved detail and leaves the other sections as
        // they are.
        binding.photosView.refresh(editDetail.photo);
    }

    @Override
    public void showEditDetail(ActorEditDetail editDetail) {
        if (PatchProxy.isSupport(new Object[]{editDetail}, this, changeQuickRedirect, 15412444)) {
            PatchProxy.accessDispatch(new Object[]{editDetail}, this, changeQuickRedirect, 15412444);
            return;
        }
        // Shows a video preview whose clicks go to playVideo and onVideoJump, the same handlers
        // bindVideoList wires.
        binding.videoView.showPreview(editDetail.video, new ActorEditVideoView.VideoActionListener() {
            @Override
            public void onVideoClick(final ActorVideo video) {
                playVideo(video);
            }

            @Override
            public void onMoreClick() {
                onVideoJump(editDetail.video);
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 13913312)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 13913312);
            return;
        }
        // INVISIBLE keeps the layout size while the error panel is shown. Only a RetrofitException
        // of kind 1 changes the panel's icon and text; other errors keep its current content.
        hideLoading();
        binding.scrollView.setVisibility(View.INVISIBLE);
        binding.submitButton.setVisibility(View.INVISIBLE);
        headerBinding.getRoot().setVisibility(View.VISIBLE);
        if (e instanceof RetrofitException) {
            RetrofitException re = (RetrofitException) e;
            if (re.kind == 1) {
                headerBinding.iconView.setImageResource(R.drawable.zh);
                headerBinding.subtitleView.setText("小喵现在很忙，请稍后重试");
            }
        }
    }

    @Override
    public void showEditLoading() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15637733)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15637733);
            return;
        }
        // Shows the submit failure text through the application context.
        ToastUtils.show(MovieProApplication.getAppContext(), "提交审核失败，请稍后再试");
    }


    public final void bindBrandSection(final ActorEditBrandBusiness brandBusiness) {
        if (PatchProxy.isSupport(new Object[]{brandBusiness}, this, changeQuickRedirect, 2626594)) {
            PatchProxy.accessDispatch(new Object[]{brandBusiness}, this, changeQuickRedirect, 2626594);
            return;
        }
        // Each section bind passes the editable flag from the latest updateAuditLock.
        binding.brandView.setBrandData(brandBusiness, knbManager, celebrityId, editable);
    }


    public final void bindIntroSection(final ActorIntro intro) {
        if (PatchProxy.isSupport(new Object[]{intro}, this, changeQuickRedirect, 6085312)) {
            PatchProxy.accessDispatch(new Object[]{intro}, this, changeQuickRedirect, 6085312);
            return;
        }
        binding.introView.bindIntro(intro, knbManager, editable);
    }


    public final void bindWorkSection(ActorEditWorkData work) {
        if (PatchProxy.isSupport(new Object[]{work}, this, changeQuickRedirect, 1192614)) {
            PatchProxy.accessDispatch(new Object[]{work}, this, changeQuickRedirect, 1192614);
            return;
        }
        // markNoRefresh lets the work section stop the next resume from reloading.
        binding.workView.bindData(knbManager, work, editable, this::markNoRefresh);
    }


    public final void bindVideoList(final ActorVideoData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 4672183)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 4672183);
            return;
        }
        // The rating-type choice goes to onVideoTypeSelected. Video clicks play the video, and
        // "more" follows this data's jumpUrl.
        binding.videoView.bindData(data, knbManager, this::onVideoTypeSelected, new ActorEditVideoView.VideoActionListener() {
            @Override
            public void onVideoClick(final ActorVideo video) {
                playVideo(video);
            }

            @Override
            public void onMoreClick() {
                onVideoJump(data);
            }
        }, editable);
    }


    public final void bindPhotoList(final ActorEditPhoto data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 13469842)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 13469842);
            return;
        }
        // Photo type choices go to the presenter, and clearRefreshFlag lets the photo section skip
        // the reload on its next return.
        binding.photosView.bind(data, knbManager, this::onTypeSelected, this::clearRefreshFlag, editable);
    }

    private void clearRefreshFlag() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2319972)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2319972);
            return;
        }
        refreshOnResume = false;
    }

    public final void bindContactSection(ActorEditContactData contact) {
        if (PatchProxy.isSupport(new Object[]{contact}, this, changeQuickRedirect, 2329533)) {
            PatchProxy.accessDispatch(new Object[]{contact}, this, changeQuickRedirect, 2329533);
            return;
        }
        // With a null contact, both the jump URL and the list are passed as null.
        binding.contactView.setData(contact == null ? null : contact.jumpUrl, contact != null ? contact.list : null, knbManager, editable);
    }

    /**
     * Marked as needing READ_EXTERNAL_STORAGE. The request code tells where the pick came from: 6
     * from the header click view, 8 from the avatar row.
     */
    @CheckPermissions(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE})
    private void localPickImg(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, 12571448)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, 12571448);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_lypg09hj_mc");
        moduleManager.openImagePicker(activity, 1, false, requestCode, 1);
    }

    public final void setAvatarBackground(String bgColor) {
        if (PatchProxy.isSupport(new Object[]{bgColor}, this, changeQuickRedirect, 10677539)) {
            PatchProxy.accessDispatch(new Object[]{bgColor}, this, changeQuickRedirect, 10677539);
            return;
        }
        // An empty colour falls back to dark grey. Any non-empty value must be a colour string
        // that Color.parseColor accepts, or it throws IllegalArgumentException.
        binding.actionLayout.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(bgColor) ? "#424242" : bgColor));
    }
}
