/*
 * Builds a profile tab as a vertical LinearLayout with three sections, filled from a ProUser given
 * to setData: base profile (languages, education, introduction), work experiences, and products.
 * setUp must run before setData, because setData and the fill methods dereference the
 * ProfilePresenter that setUp creates. The presenter supplies the account id and the text
 * formatting. Every setData call trims each section container back to the children its layout
 * defines and then refills it, so repeated calls replace rows instead of appending them. editMode
 * decides two things: whether empty sections show add prompts or disappear, and whether rows open
 * edit pages when tapped. All navigation goes through the DemandRouter stored by setUp.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.BorderTextView;
import com.sankuai.moviepro.components.LeftTvRightTvComponent;
import com.sankuai.moviepro.components.ProfileItemComponent;
import com.sankuai.moviepro.components.user.ExperienceComponent;
import com.sankuai.moviepro.model.entities.usercenter.Education;
import com.sankuai.moviepro.model.entities.usercenter.Experience;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.Product;
import com.sankuai.moviepro.modules.DemandRouter;
import com.sankuai.moviepro.mvp.presenters.usercenter.ProfilePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.activities.PageParams;
import com.sankuai.moviepro.views.activities.PageParamsManager;
import com.sankuai.moviepro.views.block.cooperation.ProductViewBlock;

import java.util.ArrayList;

/**
 * As a DataView<ProUser>, the view gets its user through setData and failures through showError;
 * setUp attaches it to the presenter it creates.
 */
public class UserProfileTabView extends LinearLayout implements DataView<ProUser> {
    /**
     * Every method first asks PatchProxy.isSupport with this field. When that returns true, the
     * call is handed to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The first child comes from the inflated layout and is kept. fillBaseProfile removes every
     * child after index 0 before adding language, education and introduction rows.
     */
    @BindView(R.id.ll_base_profile_content)
    LinearLayout layoutBaseProfile;

    /**
     * The first two children come from the layout and survive each refill; experience rows,
     * dividers and the "more" button are appended after them.
     */
    @BindView(R.id.ll_experice_content)
    LinearLayout layoutExpericnce;

    /**
     * Section header whose right view opens a blank experience editor. It stays visible in edit
     * mode even when there are no experiences.
     */
    @BindView(R.id.cpt_experience)
    LeftTvRightTvComponent cptExperience;
    @BindView(R.id.cpt_product)
    LeftTvRightTvComponent cptProduct;

    /**
     * Same scheme as the experience container: two layout children are kept and the product rows
     * follow them.
     */
    @BindView(R.id.ll_product_content)
    LinearLayout layoutProduct;

    /**
     * Shown only outside edit mode when all three sections turned out empty; updateEmptyState
     * decides this.
     */
    @BindView(R.id.ll_empty)
    LinearLayout layoutEmpty;

    /**
     * setData hides this view before filling. It reappears only when the section that ends the
     * page lists all of its entries, with no "more" button.
     */
    @BindView(R.id.view_defult_bottom)
    View viewBottom;

    /**
     * Add prompts like this one are shown for empty sections in edit mode; onClick routes their
     * taps only when the profile is the user's own.
     */
    @BindView(R.id.tv_go_add_profile)
    TextView tvGoAddProfile;

    @BindView(R.id.tv_go_add_experience)
    TextView tvGoAddExperience;

    @BindView(R.id.tv_go_add_product)
    TextView tvGoAddProduct;

    private boolean editMode;
    private ProfilePresenter presenter;
    /**
     * A Fragment, not a manager. It is passed to the router's open methods, and its getActivity()
     * is used for web pages and image previews.
     */
    private androidx.fragment.app.Fragment fragmentManager;
    private int largeMargin;
    /**
     * Pixel value of 15dp, the base for most row paddings. At a density of 3 it is 45px, so
     * smallMargin / 2 = 22, smallMargin / 5 = 9 and smallMargin / 6 = 7, with integer division.
     */
    private int smallMargin;
    /**
     * True when the shown user's id equals the logged-in account's id. Set in setData and checked
     * before add-prompt taps are handled.
     */
    private boolean isSelf;
    private DemandRouter actionListener;
    /**
     * The last non-null user passed to setData. Click listeners read it when tapped, not when they
     * are created.
     */
    private ProUser user;

    /**
     * Code constructor; it delegates to the XML one, so both inflate and bind the content at once.
     */
    public UserProfileTabView(Context context) {
        this(context, null);
    }

    public UserProfileTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because the bound ids exist only in
     * layout_profile_view once it has been added to this view.
     */
    private void initView() {
        // If PatchProxy supports this call, the dispatched version runs instead and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14271, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14271, new Class[0], Void.TYPE);
            return;
        }
        largeMargin = DensityUtils.dp2px(30.0F);
        smallMargin = DensityUtils.dp2px(15.0F);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_profile_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Stores the routing context, creates and attaches a fresh presenter, and sets up both section
     * headers. Each header gets a title, an "add" label and the editMode flag.
     */
    public void setUp(androidx.fragment.app.Fragment fragmentManager, boolean editMode, DemandRouter actionListener) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, new Byte(editMode ? (byte) 1 : (byte) 0), actionListener}, this, changeQuickRedirect, false, 14272, new Class[]{androidx.fragment.app.Fragment.class, boolean.class, DemandRouter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, new Byte(editMode ? (byte) 1 : (byte) 0), actionListener}, this, changeQuickRedirect, false, 14272, new Class[]{androidx.fragment.app.Fragment.class, boolean.class, DemandRouter.class}, Void.TYPE);
            return;
        }
        this.fragmentManager = fragmentManager;
        this.editMode = editMode;
        this.actionListener = actionListener;
        // Each call replaces any earlier presenter, so setData always reads the account service of
        // the latest one.
        presenter = new ProfilePresenter();
        presenter.attachView(this);

        cptExperience.setData(new LeftTvRightTvComponent.LeftRightTvData(getResources().getString(R.string.section_experience), getResources().getString(R.string.add), this.editMode));
        cptProduct.setData(new LeftTvRightTvComponent.LeftRightTvData(getResources().getString(R.string.section_product), getResources().getString(R.string.add), this.editMode));
        // Header "add" taps go straight to openEditPage, without the isSelf check that onClick
        // applies to the prompts.
        cptExperience.getRightView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14101, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14101, new Class[]{View.class}, Void.TYPE);
                } else {
                    openEditPage(1);
                }
            }
        });
        cptProduct.getRightView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14100, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14100, new Class[]{View.class}, Void.TYPE);
                } else {
                    openEditPage(2);
                }
            }
        });
    }

    /**
     * A null user is ignored and the previous content stays. Otherwise isSelf and the stored user
     * are updated and each section is rebuilt.
     */
    @Override
    public void setData(ProUser user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 14273, new Class[]{ProUser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 14273, new Class[]{ProUser.class}, Void.TYPE);
            return;
        }
        if (user != null) {
            isSelf = user.id == presenter.accountService.getUserId();
            this.user = user;
            // Cleared first so that fillExperiences and fillProducts alone decide whether the
            // bottom view shows for this user.
            viewBottom.setVisibility(View.GONE);
            //基本资料 基本资料,经历(公司/职位 或者 作品)是单独的板块
            boolean canShowBase = fillBaseProfile();
            //工作经历单独显示
            boolean canShowExper = fillExperiences();
            // Runs after fillExperiences. That method reads user.products to decide on the bottom
            // view, and this one may then show it for the product section.
            boolean canShowProd = fillProducts();
            updateEmptyState(canShowBase, canShowExper, canShowProd);
        }
    }

    /**
     * Outside edit mode the empty layout shows only if every section is empty. In edit mode it is
     * always gone, because empty sections then show their own add prompts.
     */
    private void updateEmptyState(boolean canShowBase, boolean canShowExper, boolean canShowProd) {
        if (PatchProxy.isSupport(new Object[]{new Byte(canShowBase ? (byte) 1 : (byte) 0), new Byte(canShowExper ? (byte) 1 : (byte) 0), new Byte(canShowProd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14274, new Class[]{boolean.class, boolean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(canShowBase ? (byte) 1 : (byte) 0), new Byte(canShowExper ? (byte) 1 : (byte) 0), new Byte(canShowProd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14274, new Class[]{boolean.class, boolean.class, boolean.class}, Void.TYPE);
            return;
        }
        if (editMode || canShowBase || canShowExper || canShowProd) {
            layoutEmpty.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes every child from index initialCount onward. For example, 7 children and initialCount
     * 2 gives removeViews(2, 5), leaving 2. Nothing happens when the count is already at or below
     * initialCount.
     */
    private void trimChildViews(LinearLayout container, int initialCount) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(initialCount)}, this, changeQuickRedirect, false, 14275, new Class[]{LinearLayout.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(initialCount)}, this, changeQuickRedirect, false, 14275, new Class[]{LinearLayout.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        int childCount = container.getChildCount();
        if (childCount > initialCount) {
            container.removeViews(initialCount, childCount - initialCount);
        }
    }

    /**
     * Returns true when at least one of languages, educations or introduction has content. Rows
     * are added in this order: one language row, one row per education, then one introduction row.
     */
    private boolean fillBaseProfile() {
        String languageDesc;
        boolean hasLan;
        boolean hasEdu;
        boolean hasIntro;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14276, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14276, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Keeps the header child from the layout and drops the rows added by the previous fill.
        trimChildViews(layoutBaseProfile, 1);

        // Languages count as present only if the presenter's formatted text is non-empty, not
        // merely if the list exists.
        languageDesc = presenter.formatLanguages(user.languages);
        hasLan = !TextUtils.isEmpty(languageDesc);
        hasEdu = !CollectionUtils.isEmpty(user.educations);
        hasIntro = !TextUtils.isEmpty(user.introduction);
        // With nothing to show, edit mode reveals the add prompt and leaves the container as it
        // is; view mode hides the whole container.
        if (!hasLan && !hasEdu && !hasIntro) {
            if (editMode) {
                tvGoAddProfile.setVisibility(View.VISIBLE);
            } else {
                layoutBaseProfile.setVisibility(View.GONE);
            }
            return false;
        }

        // Both visibilities are reset here because an earlier setData may have hidden the
        // container or shown the prompt.
        tvGoAddProfile.setVisibility(View.GONE);
        layoutBaseProfile.setVisibility(View.VISIBLE);
        if (hasLan) {
            ProfileItemComponent language = createLanguageItem(languageDesc);
            layoutBaseProfile.addView(language);
        }

        if (hasEdu) {
            // Each education gets its own row; createEducationItem uses the index and total to
            // show the title only once and to pad the first and last rows.
            int count = user.educations.size();
            for (int i = 0; i < count; i++) {
                Education education = user.educations.get(i);
                String eduDesc = presenter.formatEducation(education);
                ProfileItemComponent eduView = createEducationItem(count, i, eduDesc);
                layoutBaseProfile.addView(eduView);
            }
        }

        if (hasIntro) {
            ProfileItemComponent intro = createIntroductionItem(user.introduction);
            layoutBaseProfile.addView(intro);
        }
        return true;
    }

    /**
     * Returns false when the list is empty. Otherwise it shows at most three experiences, each
     * followed by a divider, and adds a "more" button when experienceNum exceeds three.
     */
    private boolean fillExperiences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14277, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14277, new Class[0], Boolean.TYPE)).booleanValue();
        }
        trimChildViews(layoutExpericnce, 2);

        if (CollectionUtils.isEmpty(user.experiences)) {
            if (editMode) {
                cptExperience.setVisibility(View.VISIBLE);
                tvGoAddExperience.setVisibility(View.VISIBLE);
            } else {
                cptExperience.setVisibility(View.GONE);
                layoutExpericnce.setVisibility(View.GONE);
            }
            return false;
        } else {
            cptExperience.setVisibility(View.VISIBLE);
            tvGoAddExperience.setVisibility(View.GONE);
            layoutExpericnce.setVisibility(View.VISIBLE);
            // The shown count is min(experienceNum, 3), and the loop also stops at the list's
            // size. With experienceNum 5 and two items loaded, two rows are added, then the "more"
            // button because 5 > 3.
            int count = user.experienceNum;
            if (count > 3) {
                count = 3;
            }
            Experience temp;
            for (int i = 0; i < count; i++) {
                if (i < user.experiences.size()) {
                    temp = user.experiences.get(i);
                } else {
                    break;
                }
                ExperienceComponent experView = createExperienceItem(temp);
                layoutExpericnce.addView(experView);
                View divider = createDivider(i, count);
                layoutExpericnce.addView(divider);
            }

            // The button text is formatted with the total experienceNum. Its tap sends userId and
            // the edit flag to the router's experience list.
            if (user.experienceNum > 3) {
                BorderTextView btn = (BorderTextView) LayoutInflater.from(getContext()).inflate(R.layout.view_more_textview, layoutExpericnce, false);
                btn.setText(getResources().getString(R.string.more_experience, user.experienceNum));
                btn.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14099, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14099, new Class[]{View.class}, Void.TYPE);
                        } else {
                            Bundle extras = new Bundle();
                            extras.putInt("userId", (int) user.id);
                            extras.putBoolean("edit", editMode);
                            actionListener.openExperienceList(fragmentManager, extras);
                        }
                    }
                });
                layoutExpericnce.addView(btn);
            } else {
                // Without a "more" button, the bottom view appears here only if no product section
                // will follow.
                if (CollectionUtils.isEmpty(user.products)) {
                    viewBottom.setVisibility(View.VISIBLE);
                }
            }

            return true;
        }
    }

    /**
     * Mirrors fillExperiences for products: at most min(productNum, 3) blocks, each followed by a
     * divider, and a "more" button when productNum exceeds three.
     */
    private boolean fillProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14278, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14278, new Class[0], Boolean.TYPE)).booleanValue();
        }
        trimChildViews(layoutProduct, 2);
        if (CollectionUtils.isEmpty(user.products)) {
            if (editMode) {
                cptProduct.setVisibility(View.VISIBLE);
                tvGoAddProduct.setVisibility(View.VISIBLE);
            } else {
                cptProduct.setVisibility(View.GONE);
                layoutProduct.setVisibility(View.GONE);
            }
            return false;
        } else {
            cptProduct.setVisibility(View.VISIBLE);
            tvGoAddProduct.setVisibility(View.GONE);
            layoutProduct.setVisibility(View.VISIBLE);
            int count = user.productNum;
            if (count > 3) {
                count = 3;
            }

            Product product;
            for (int i = 0; i < count; i++) {
                if (i < user.products.size()) {
                    product = user.products.get(i);
                } else {
                    break;
                }
                ProductViewBlock productBlock = createProductBlock(product);
                layoutProduct.addView(productBlock);
                View divider = createDivider(i, count);
                layoutProduct.addView(divider);
            }

            // The button's text carries the total productNum, and its tap opens the full product
            // list with the user id and edit flag.
            if (user.productNum > 3) {
                BorderTextView btn = (BorderTextView) LayoutInflater.from(getContext()).inflate(R.layout.view_more_textview, layoutExpericnce, false);
                btn.setText(getResources().getString(R.string.more_product, user.productNum));
                btn.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14098, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14098, new Class[]{View.class}, Void.TYPE);
                        } else {
                            Bundle extras = new Bundle();
                            extras.putInt("userId", (int) user.id);
                            extras.putBoolean("edit", editMode);
                            actionListener.openProductList(fragmentManager, extras);
                        }
                    }
                });
                layoutProduct.addView(btn);
            } else {
                // The product section ends the page, so when all its products fit, the bottom view
                // is shown.
                viewBottom.setVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    /**
     * The language row is the only base-profile row given editMode. Its edit tap does what
     * openEditPage(0) does: it stores the current user under the EditBaseInfoFragment key
     * "prouser", then opens that fragment by name.
     */
    private ProfileItemComponent createLanguageItem(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, 14279, new Class[]{String.class}, ProfileItemComponent.class)) {
            return (ProfileItemComponent) PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, 14279, new Class[]{String.class}, ProfileItemComponent.class);
        }
        ProfileItemComponent.ProfileItemData itemData = new ProfileItemComponent.ProfileItemData(getResources().getString(R.string.base_language), desc, editMode);

        ProfileItemComponent profileItemComponent = new ProfileItemComponent(getContext());
        profileItemComponent.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        profileItemComponent.setEditClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14097, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14097, new Class[]{View.class}, Void.TYPE);
                } else {
                    PageParamsManager router = PageParamsManager.getInstance();
                    PageParams intent = new PageParams();
                    intent.selectedData = user;
                    // The params are put before the fragment is opened so they are in place when
                    // the opened page looks them up by this class name and key.
                    router.put(EditBaseInfoFragment.class.getName(), "prouser", intent);
                    actionListener.openFragment(getContext(), EditBaseInfoFragment.class.getName());
                }
            }
        });
        // Full smallMargin on top and sides, but only a fifth of it below; at 45px that is 45, 45,
        // 45 and 9.
        profileItemComponent.setPadding(smallMargin, smallMargin, smallMargin, smallMargin / 5);
        profileItemComponent.setData(itemData);
        return profileItemComponent;
    }

    /**
     * Only the first row shows the "education" title and gets top padding (smallMargin / 2). The
     * last row gets a larger bottom gap (/5) than the rows before it (/6). With total 3 at 45px:
     * row 0 pads 22 top, 7 bottom; row 1 pads 0 and 7; row 2 pads 0 and 9.
     */
    private ProfileItemComponent createEducationItem(int total, int positon, String desc) {
        if (PatchProxy.isSupport(new Object[]{new Integer(total), new Integer(positon), desc}, this, changeQuickRedirect, false, 14280, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, ProfileItemComponent.class)) {
            return (ProfileItemComponent) PatchProxy.accessDispatch(new Object[]{new Integer(total), new Integer(positon), desc}, this, changeQuickRedirect, false, 14280, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, ProfileItemComponent.class);
        }
        ProfileItemComponent.ProfileItemData itemData = new ProfileItemComponent.ProfileItemData(getResources().getString(R.string.base_education), desc);

        ProfileItemComponent profileItemComponent = new ProfileItemComponent(getContext());
        profileItemComponent.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        final int topPadding = positon == 0 ? smallMargin / 2 : 0;
        final int bottomPadding = positon == total - 1 ? smallMargin / 5 : smallMargin / 6;
        profileItemComponent.setPadding(smallMargin, topPadding, smallMargin, bottomPadding);
        // Lets long education text use up to 10 lines.
        profileItemComponent.setDescMaxLines(10);
        profileItemComponent.setData(itemData);
        profileItemComponent.setTitleVisiable(positon == 0);
        return profileItemComponent;
    }

    /**
     * Introduction row with a half smallMargin above and below; it has no edit flag and no click
     * handler.
     */
    private ProfileItemComponent createIntroductionItem(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, 14281, new Class[]{String.class}, ProfileItemComponent.class)) {
            return (ProfileItemComponent) PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, 14281, new Class[]{String.class}, ProfileItemComponent.class);
        }
        ProfileItemComponent.ProfileItemData itemData = new ProfileItemComponent.ProfileItemData(getResources().getString(R.string.base_introduction), desc);

        ProfileItemComponent profileItemComponent = new ProfileItemComponent(getContext());
        profileItemComponent.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        profileItemComponent.setPadding(smallMargin, smallMargin / 2, smallMargin, smallMargin / 2);
        profileItemComponent.setData(itemData);
        return profileItemComponent;
    }

    /**
     * Maps topPosition to the left text, position to the name, categories to the first right text
     * (joined, or null when absent) and duration to the second. In edit mode a tap sends this
     * experience as a parcel to the edit page.
     */
    private ExperienceComponent createExperienceItem(final Experience experience) {
        if (PatchProxy.isSupport(new Object[]{experience}, this, changeQuickRedirect, false, 14282, new Class[]{Experience.class}, ExperienceComponent.class)) {
            return (ExperienceComponent) PatchProxy.accessDispatch(new Object[]{experience}, this, changeQuickRedirect, false, 14282, new Class[]{Experience.class}, ExperienceComponent.class);
        }
        ExperienceComponent component = new ExperienceComponent(getContext());
        ExperienceComponent.ExperienceData data = new ExperienceComponent.ExperienceData();
        data.leftDesc = experience.topPosition;
        data.name = experience.position;
        // For example, categories ["A", "B"] become "A / B".
        data.rightDesc1 = experience.categories == null ? null : TextUtils.join(" / ", experience.categories);
        data.rightDesc2 = experience.duration;
        data.editable = editMode;
        component.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        component.setData(data);
        if (editMode) {
            component.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14096, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14096, new Class[]{View.class}, Void.TYPE);
                    } else {
                        Bundle extras = new Bundle();
                        extras.putParcelable("experience", experience);
                        actionListener.openEditExperience(fragmentManager, extras);
                    }
                }
            });
        }
        return component;
    }

    /**
     * getProductImages runs first because it may add or remove the link marker in product.images.
     * Only after that are those images handed to the block as imageUrls, so the marker's position
     * matches what the block shows.
     */
    private ProductViewBlock createProductBlock(final Product product) {
        if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, 14283, new Class[]{Product.class}, ProductViewBlock.class)) {
            return (ProductViewBlock) PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, 14283, new Class[]{Product.class}, ProductViewBlock.class);
        }
        final ArrayList imageList = getProductImages(product);
        ProductViewBlock component = new ProductViewBlock(getContext(), (ImageLoader) ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class));
        ProductViewBlock.ProductInfo data = new ProductViewBlock.ProductInfo();
        data.name = product.name;
        data.category = product.category;
        // With year Y > 0 and positions [P, Q] the text is "Y / P / Q"; with no positions it is
        // just Y. With year 0 it is "P / Q", or null when positions is null.
        data.info = product.year > 0 ? product.year + (CollectionUtils.isEmpty(product.positions) ? "" : " / " + TextUtils.join(" / ", product.positions)) : (product.positions == null ? null : TextUtils.join(" / ", product.positions));
        data.imageUrls = product.images;
        data.editable = editMode;
        component.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        component.setImageItemClickListener(new ProductViewBlock.ImageClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onImageClick(int position, String value) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), value}, this, changeQuickRedirect, false, 14095, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position), value}, this, changeQuickRedirect, false, 14095, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else {
                    // Slot values come from product.images, where the marker marks the entry that
                    // opens the product link instead of an image.
                    if ("product_web_link".equals(product.images.get(position))) {
                        String url = product.link;
                        if (product.link.startsWith("www.")) {
                            url = "http://" + url;
                        } else if (!product.link.startsWith("http://") && !product.link.startsWith("https://")) {
                            url = "http://www." + url;
                        }
                        actionListener.openWebPage(fragmentManager.getActivity(), url);
                    } else {
                        // the web link entry occupies the first slot, so shift the index for the image list
                        actionListener.previewImages(fragmentManager.getActivity(), TextUtils.isEmpty(product.link) ? position : position - 1, imageList);
                    }
                }
            }

        });
        component.setData(data);
        // Only in edit mode does tapping the block open the product editor, with this product as a
        // parcel.
        if (editMode) {
            component.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14102, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14102, new Class[]{View.class}, Void.TYPE);
                    } else {
                        Bundle extras = new Bundle();
                        extras.putParcelable("product", product);
                        actionListener.openEditProduct(fragmentManager, extras);
                    }
                }
            });
        }
        return component;
    }

    /**
     * Keeps product.images in step with product.link: the marker sits at index 0 exactly when the
     * link is non-empty. Returns a new list holding only real images for the previewer.
     */
    private ArrayList getProductImages(Product product) {
        if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, 14284, new Class[]{Product.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, 14284, new Class[]{Product.class}, ArrayList.class);
        }
        ArrayList tempImages = new ArrayList();
        // Example: link set and images [a, b] gives preview [a, b] and product.images [marker, a,
        // b]. Tapping slot 2 then previews index 1, which is b.
        if (!TextUtils.isEmpty(product.link)) {
            if (CollectionUtils.isEmpty(product.images)) {
                // With a link but no images, the list becomes just the marker and the returned
                // preview list stays empty.
                product.images = new ArrayList();
                product.images.add(0, "product_web_link");
            } else {
                // A repeat call finds the marker already at 0, so it copies only the entries after
                // it instead of inserting a second marker.
                if (!"product_web_link".equals(product.images.get(0))) {
                    tempImages.addAll(product.images);
                    product.images.add(0, "product_web_link");
                } else {
                    tempImages.addAll(product.images.subList(1, product.images.size()));
                }
            }
        } else {
            // If the link is now empty but an earlier call left the marker, it is removed so the
            // block shows only real images.
            if (!CollectionUtils.isEmpty(product.images) && "product_web_link".equals(product.images.get(0))) {
                product.images.remove(0);
                tempImages.addAll(product.images);
            } else if (!CollectionUtils.isEmpty(product.images)) {
                tempImages.addAll(product.images);
            }
        }

        return tempImages;
    }

    /**
     * Builds a 1px full-width line. Every divider but the last in the shown count is indented 10dp
     * from the left. With total 3, indices 0 and 1 are indented and index 2 runs flush.
     */
    private View createDivider(int current, int total) {
        if (PatchProxy.isSupport(new Object[]{new Integer(current), new Integer(total)}, this, changeQuickRedirect, false, 14285, new Class[]{Integer.TYPE, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(current), new Integer(total)}, this, changeQuickRedirect, false, 14285, new Class[]{Integer.TYPE, Integer.TYPE}, View.class);
        }
        LinearLayout.LayoutParams divideParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        View divide = new View(getContext());
        divide.setBackgroundColor(getResources().getColor(R.color.hex_e5e5e5));
        if (current < total - 1) {
            divideParams.leftMargin = DensityUtils.dp2px(10.0F);
        }
        divide.setLayoutParams(divideParams);
        return divide;
    }

    /**
     * Errors are not shown; the view keeps whatever it last displayed.
     */
    @Override
    public void showError(Throwable e) {
    }

    /**
     * ButterKnife wires the three add prompts here. Taps do nothing unless the profile is the
     * user's own; otherwise they map to edit types 0, 1 and 2.
     */
    @OnClick({R.id.tv_go_add_profile, R.id.tv_go_add_experience, R.id.tv_go_add_product})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14286, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14286, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (!isSelf) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_go_add_profile:
                openEditPage(0);
                break;
            case R.id.tv_go_add_experience:
                openEditPage(1);
                break;
            case R.id.tv_go_add_product:
                openEditPage(2);
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 opens base-info editing with the current user, as the language row does. Types 1 and
     * 2 open blank experience and product editors, with null extras. Other values do nothing.
     */
    private void openEditPage(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 14287, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 14287, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Returns early when setUp has not supplied a router, so prompt or header taps before then
        // are dropped.
        if (actionListener == null) {
            return;
        }
        switch (type) {
            case 0:
                PageParamsManager router = PageParamsManager.getInstance();
                PageParams intent = new PageParams();
                intent.selectedData = user;
                router.put(EditBaseInfoFragment.class.getName(), "prouser", intent);
                actionListener.openFragment(getContext(), EditBaseInfoFragment.class.getName());
                break;
            case 1:
                actionListener.openEditExperience(fragmentManager, null);
                break;
            case 2:
                actionListener.openEditProduct(fragmentManager, null);
                break;
        }
    }
}
