/*
 * Screen for creating or editing one user product: a Product passed in the launching intent under
 * "product" puts it in edit mode, otherwise a blank Product is created and the delete button is
 * hidden. The name is read from its block only at save time, while category, topics and link come
 * back through onActivityResult, positions through a PositionSelectedEvent, and the year through a
 * picker callback; each of these writes straight into product and sets changed. Saving validates,
 * collects the remaining input, calls updateProduct or addProduct on EditProductPresenter, and
 * disables the save item until setData, onError or onRequestFinished reports back. Back navigation
 * cancels any request and asks for confirmation only when changed is set and some field still
 * holds data. Most methods first ask PatchProxy whether a redirect is registered for their id and,
 * if so, dispatch there and skip their own body.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.common.utils.StringUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.components.BlockData;
import com.sankuai.moviepro.eventbus.events.SelectedCategoryEvent;
import com.sankuai.moviepro.eventbus.events.ExperienceUpdatedEvent;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.modules.input.MultiInputActivity;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.modules.position.PositionHelper;
import com.sankuai.moviepro.modules.input.InputConfig;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.entities.usercenter.Product;
import com.sankuai.moviepro.model.entities.usercenter.ProductResult;
import com.sankuai.moviepro.modules.image.ImageAddFragment;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.EditProductPresenter;
import com.sankuai.moviepro.mvp.views.mine.EditProductView;
import com.sankuai.moviepro.views.activities.common.ChooseCatActivity;
import com.sankuai.moviepro.views.activities.common.ChooseTopicActivity;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener because initBlocks hands this activity to each form block, and
 * EditProductView is the surface the presenter reports results and errors to.
 */
public class EditProductActivity extends BaseActivity2 implements View.OnClickListener, EditProductView{

    /**
     * Static slot passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    private ImageAddFragment imageFragment;

    @BindView(R.id.cpt_name)
    HorizontalTitleEditBlock cptName;

    @BindView(R.id.cpt_category)
    DemandItemBlock cptCategory;

    @BindView(R.id.cpt_topics)
    DemandItemBlock cptTopics;

    @BindView(R.id.cpt_position)
    DemandItemBlock cptPosition;

    @BindView(R.id.cpt_year)
    DemandItemBlock cptYear;

    @BindView(R.id.cpt_link)
    DemandItemBlock cptLink;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * The product being edited. After fillData it is never null, because add mode replaces null
     * with a new Product, and all pickers write their results into it directly.
     */
    private Product product;
    /**
     * True only when a product arrived in the intent. On save it selects updateProduct over
     * addProduct, and fillData passes it to the presenter.
     */
    private boolean isEditing;
    /**
     * Resource string that updateTopicsVisibility tests with contains() to decide whether the
     * chosen category has topics.
     */
    private String categoryFilter;
    /**
     * Position objects behind the position block, handed back to the position picker so it opens
     * with the current selection; null when none are chosen.
     */
    private ArrayList<Position> positions;
    /**
     * Set by any accepted picker result, or in handleBack by a name that differs from the stored
     * one; handleBack uses it to decide whether to confirm discarding.
     */
    private boolean changed;
    /**
     * Kept so saving can be disabled during a request and re-enabled by setSaveEnabled; it stays
     * null until the options menu is created.
     */
    private MenuItem saveMenuItem;

    @Override
    public BasePresenter createPresenter() {
        // Delegates so that the presenter always comes from newPresenter, which has its own
        // PatchProxy check.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PatchProxy gate: when isSupport reports a redirect, the call goes to accessDispatch and
        // the normal body is skipped. The same pattern opens most methods below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 15676, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 15676, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product);
        Intent data = getIntent();
        if (data != null) {
            if (data.getExtras() != null) {
                // A missing intent or missing extras leave product null, which later selects add
                // mode.
                product = data.getExtras().getParcelable("product");
            }
        }

        categoryFilter = getString(R.string.filter_catogery);
        // The title follows the mode: a null product shows the add title, and a passed product
        // shows the edit title.
        getSupportActionBar().setTitle(product == null ? getString(R.string.add_product_title) : getString(R.string.go_edit_product));

        initViews();
    }


    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15677, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15677, new Class[0], Void.TYPE);
            return;
        }
        // Created and assigned before fillData runs, because fillImages passes images to this
        // fragment, and collectInput and handleBack later read its imageUris.
        imageFragment = new ImageAddFragment();
        Bundle args = new Bundle();
        // The value 9 is passed to the fragment under the key "Pic num".
        args.putInt("Pic num", 9);
        imageFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_add_pic, imageFragment).commit();

        initBlocks();

        fillData();
    }

    private void initBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15678, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15678, new Class[0], Void.TYPE);
            return;
        }

        BlockData blockData = new BlockData(getString(R.string.product_name), "", getString(R.string.product_name_hint));
        cptName.setData(blockData);
        cptCategory.bindData(getString(R.string.product_category), "", getString(R.string.product_category_hint), true, this);
        cptTopics.bindData(getString(R.string.product_topics), "", getString(R.string.product_topics_hint), true, this);
        cptPosition.bindData(getString(R.string.product_position), "", getString(R.string.product_position_hint), true, this);
        cptYear.bindData(getString(R.string.product_year), "", getString(R.string.product_year_hint), true, this);
        cptLink.bindData("", "", getString(R.string.product_link_hint), true, this);
        // Topics start hidden, and updateTopicsVisibility reveals them only for categories matched
        // by categoryFilter.
        cptTopics.setVisibility(View.GONE);
    }

    private void fillData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15679, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15679, new Class[0], Void.TYPE);
            return;
        }
        // Edit mode: every block is filled from the passed product before the presenter is told
        // the mode.
        if (product != null) {
            cptName.setRightStr(product.name);
            cptCategory.setRightStr(product.category);
            cptTopics.setRightStr(StringUtils.join(product.topics, '/'));
            cptPosition.setRightStr(StringUtils.join(product.positions, '/'));
            // The year is shown with the "年" suffix, so 2019 becomes "2019年"; onTimeSelected
            // formats picked years the same way.
            cptYear.setRightStr(product.year + "年");
            cptLink.setRightStr(product.link);
            isEditing = true;
            // Only a non-empty image list is loaded into the picker.
            if(!CollectionUtils.isEmpty(product.images)){
                fillImages();
            }
            // Reapplies the topic rule to the stored category, which clears product.topics if the
            // category is not matched by the filter.
            updateTopicsVisibility(product.category);
            // Rebuilds Position objects from the stored names so the position picker can reopen
            // with them.
            positions = PositionHelper.toPositions(product.positions);
        }else {
            // Add mode: there is nothing to delete, and a fresh Product gives the pickers an
            // object to write into.
            tvDelete.setVisibility(View.GONE);
            product = new Product();
        }
        ((EditProductPresenter) presenter).setEditMode(isEditing);
    }

    private void fillImages(){
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15680, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15680, new Class[0], Void.TYPE);
            return ;
        }

        boolean isNoneLink = TextUtils.isEmpty(product.link);
        // With a link set, index 0 is kept out of the picker. For example, a link with images [a,
        // b, c] loads [b, c], a link with only [a] loads nothing, and no link loads all three.
        if (isNoneLink || product.images.size() > 1) {
            List<String> imgList;
            if (isNoneLink) {
                imgList = product.images;
            } else {
                imgList = product.images.subList(1, product.images.size());
            }                    //如果只有0索引index有值，那么认为是连接的缩略图，不在presenter
            ((EditProductPresenter)presenter).imageUrls.addAll(imgList);
            // The presenter's imageUrls get the paths as strings, and the fragment gets the same
            // paths parsed as Uris.
            List<Uri> uris = new ArrayList<>();
            for (String path : imgList) {
                uris.add(Uri.parse(path));
            }
            imageFragment.setImages(uris);
        }
    }

    private void updateTopicsVisibility(String category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, patchRedirect, false, 15681, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, patchRedirect, false, 15681, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // contains is a substring test on the filter string, so any category text found inside it
        // counts as having topics.
        boolean hasTopics = categoryFilter.contains(category);
        cptTopics.setVisibility(hasTopics ? View.VISIBLE : View.GONE);
        // Hiding the topics block also drops the topics from the product, so a stale selection is
        // not saved with a category that has none.
        if (!hasTopics) {
            product.topics = null;
            cptTopics.setRightStr("");
        }
    }


    public EditProductPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15682, new Class[0], EditProductPresenter.class)) {
            return (EditProductPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15682, new Class[0], EditProductPresenter.class);
        } else {
            return new EditProductPresenter();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect, false, 15683, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect, false, 15683, new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.activity_menu_text, menu);
        // The generic text menu item is retitled as the save action and kept, so it can be enabled
        // and disabled later.
        saveMenuItem = menu.findItem(R.id.action_text).setTitle(getString(R.string.save));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 15684, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, 15684, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                return true;
            case R.id.action_text:
                // Nothing is sent unless every required block is filled and the name is within the
                // length limit.
                if (validateInput()) {
                    // Name, link and images are copied into product only here; the other fields
                    // were written as they were picked.
                    collectInput();
                    showLoading();
                    if(isEditing){
                        ((EditProductPresenter)this.presenter).updateProduct(product);
                    }else {
                        ((EditProductPresenter)this.presenter).addProduct(product);
                    }
                    // Disabled to block a second submission. onError and onRequestFinished
                    // re-enable it through setSaveEnabled, while setData closes the screen.
                    saveMenuItem.setEnabled(false);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void collectInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15685, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15685, new Class[0], Void.TYPE);
            return;
        }
        product.name = cptName.getDesc();
        product.link = cptLink.getTxt();
        // The presenter converts the fragment's current Uris into image strings, which replace
        // whatever product.images held.
        product.images = ((EditProductPresenter) presenter).toImageUrls(imageFragment.imageUris);

    }

    private boolean validateInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15686, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15686, new Class[0], Boolean.TYPE)).booleanValue();
        }

        //检查商品名,如果无效则只要一个toast提示
        boolean validate = !cptName.showHintIfEmpty(getString(R.string.product_name_hint));
        // Uses &= rather than && so that every empty block still shows its own hint, not just the
        // first one.
        validate &= !cptCategory.showHintIfEmpty(getString(R.string.product_category_hint));

        // Topics are required only while their block is visible, which means only for categories
        // that have topics.
        if (cptTopics.getVisibility() == View.VISIBLE) {
            validate &= !cptTopics.showHintIfEmpty(getString(R.string.product_topics_hint));
        }

        validate &= !cptPosition.showHintIfEmpty(getString(R.string.product_position_hint));
        validate &= !cptYear.showHintIfEmpty(getString(R.string.product_year_hint));

        if(validate){
            // The length is checked only once all fields are filled. For example, a 21-character
            // name returns false with its own toast instead of the empty-data toast.
            if (cptName.getDesc().length() > 20) {
                ToastUtils.show(this, getString(R.string.toast_product_name_check_fail));
                return false;
            }
        }else {
            ToastUtils.showTextWithDuration(this, getString(R.string.tip_empty_data), Toast.LENGTH_SHORT);
        }

        return validate;
    }

    @Override
    public void setData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15687, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15687, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Any successful result closes the screen, but the success toast appears only for a
        // ProductResult.
        if (data instanceof ProductResult) {
            ToastUtils.show(this, getString(R.string.save_success));
        }
        hideLoading();
        // Notifies event-bus listeners that the product was updated, and RESULT_OK tells the
        // caller the save went through.
        eventBus.post(new ExperienceUpdatedEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, 15688, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, 15688, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Keeps the screen open and re-enables saving so the user can retry.
        hideLoading();
        ToastUtils.show(this, R.string.submit_error);
        setSaveEnabled();
    }


    private void setSaveEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15689, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15689, new Class[0], Void.TYPE);
            return;
        }
        // Guards against an error or finish callback that arrives before the options menu has been
        // created.
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
        }
    }

    @Override
    @OnClick({R.id.tv_delete})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 15690, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 15690, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // tv_delete is bound by @OnClick; the block cases match the blocks that initBlocks handed
        // this listener to.
        switch (v.getId()) {
            case R.id.tv_delete:
                // Shows the loader and sends the product to the presenter for deletion; setData,
                // onError or onRequestFinished later clear the loader.
                showLoading();
                ((EditProductPresenter)this.presenter).deleteProduct(product);
                break;
            case R.id.cpt_category:
                Bundle bundle = new Bundle();
                // Passes the current category so the chooser can start from it. Request code 205
                // is matched in onActivityResult, which stores the new choice.
                bundle.putString(ChooseCatActivity.CAT_NAME_EXTRA,product.category);
                startActivityForResult(new Intent(this, ChooseCatActivity.class).putExtras(bundle), 205);
                break;
            case R.id.cpt_topics:
                // Topics travel as one "/"-joined string under request code 201 and come back in
                // the same format to be split.
                startActivityForResult(new Intent(this, ChooseTopicActivity.class).putExtra(ChooseTopicActivity.TOPIC_EXTRA, StringUtils.join(product.topics, '/')), 201);
                break;
            case R.id.cpt_position:

                // Passes the current Position list; the selection comes back as a
                // PositionSelectedEvent, not as an activity result.
                new ActivityLauncher().launchPositionSelect(EditProductActivity.this, 3, positions, 1);

                break;
            case R.id.cpt_year:
                // A product without a year (0) opens the picker on the current year.
                int year = product.year != 0 ? product.year : DateUtils.getCurrentYear();
                // The picker runs from 1970 to the current year and starts at the date the
                // presenter derives from the chosen year.
                TimePickerFragment fragment = TimePickerFragment.newInstance(new TimeBean(1970, DateUtils.getCurrentYear(), false,
                        ((EditProductPresenter) presenter).yearToDate(year).getTime(), 6));
                fragment.setTimeListener(new TimePickerFragment.TimeSelectListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onTimeSelected(Date date) {
                        if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect, false, 15703, new Class[]{Date.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect, false, 15703, new Class[]{Date.class}, Void.TYPE);
                            return;
                        }

                        // The presenter reduces the picked date to a year, which is shown with the
                        // same suffix fillData uses and stored in product.
                        changed = true;
                        int year = ((EditProductPresenter)presenter).dateToYear(date);
                        cptYear.setRightStr(String.valueOf(year) + "年");
                        product.year = year;

                    }
                });
                fragment.show(getSupportFragmentManager(), "product");
                break;
            case R.id.cpt_link:
                InputConfig inputConfig = new InputConfig();
                // The link may be empty (minimum 0) and up to 400 characters long. The existing
                // link is prefilled, and the edited text returns under "Input Text" with request
                // code 4096.
                inputConfig.minLength = 0;
                inputConfig.maxLength = 400;
                inputConfig.hint = getString(R.string.product_link_hint);
                inputConfig.title = getString(R.string.product_input_title);
                inputConfig.content = product.link;

                startActivityForResult(new Intent(this, MultiInputActivity.class).putExtra("multiInput data", inputConfig), 4096);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 15691, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 15691, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves changed and product untouched. Any OK result counts as a
        // change, even if the same value was picked again.
        if (resultCode == RESULT_OK) {
            changed = true;
            String demand;
            switch (requestCode) {
                case 205:
                    demand = data.getStringExtra(ChooseCatActivity.CAT_NAME_EXTRA);
                    product.category = demand;
                    cptCategory.setRightStr(demand);
                    // A new category re-runs the topic rule, so switching to a category outside
                    // the filter hides and clears previously chosen topics.
                    updateTopicsVisibility(demand);
                    break;
                case 201:
                    demand = data.getStringExtra(ChooseTopicActivity.TOPIC_EXTRA);
                    // Splits the "/"-joined string back into a list, so "a/b" gives [a, b];
                    // Arrays.asList returns a fixed-size list.
                    product.topics = Arrays.asList(demand.split("/"));
                    cptTopics.setRightStr(demand);
                    break;
                case 4096:
                    demand = data.getStringExtra("Input Text");
                    product.link = demand;
                    cptLink.setRightStr(demand);
                    break;
            }
        }
    }

    private void confirmDiscard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15692, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15692, new Class[0], Void.TYPE);
            return;
        }
        // Two-button confirmation with one null action and one Runnable; only the Runnable closes
        // the screen, and it does so without saving.
        DialogUtils.createConfirmDialog(this, R.string.save_tip, 0, 0, R.string.edit_going, R.string.drop, null, new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15701, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15701, new Class[0], Void.TYPE);
                } else {
                    EditProductActivity.this.finish();
                }
            }
        }).show();
    }

    private void handleBack() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15693, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15693, new Class[0], Void.TYPE);
            return;
        }
        String name;
        String name2 = cptName.getDesc();
        // A null name is compared as "". In add mode product.name is null, so "".equals(null) is
        // false and changed is always set, leaving the field checks below to decide.
        if (name2 == null) {
            name = "";
        }
        else {
            name = name2;
        }
        if (!name.equals(product.name)) {
            changed = true;
        }
        // Confirmation appears only when something changed and some block still holds text or
        // imageUris has more than one entry. A new product with nothing entered therefore just
        // closes.
        if (changed && (!TextUtils.isEmpty(cptName.getDesc()) || !TextUtils.isEmpty(cptCategory.getTxt()) || !TextUtils.isEmpty(cptPosition.getTxt()) || !TextUtils.isEmpty(cptYear.getTxt()) || !TextUtils.isEmpty(cptLink.getTxt()) || imageFragment.imageUris.size() > 1)) {
            confirmDiscard();
        }
        else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15694, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15694, new Class[0], Void.TYPE);
        }
        else {
            ((EditProductPresenter)presenter).cancelRequest();
            // The pending request is cancelled first, then the loader is hidden and the usual back
            // check runs. super.onBackPressed is never called, so handleBack alone decides whether
            // the screen closes.
            hideLoading();
            handleBack();
        }
    }

    @Override
    public void onRequestFinished() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15695, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15695, new Class[0], Void.TYPE);
        }
        else {
            // Clears the loader and re-enables saving once a request ends.
            hideLoading();
            setSaveEnabled();
        }
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public void onEventMainThread(PositionSelectedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 15696, new Class[]{PositionSelectedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 15696, new Class[]{PositionSelectedEvent.class}, Void.TYPE);
        }
        else {
            // Receives the selection from the position picker launched in onClick.
            List<Position> positions = event.getPositions();
            if (!CollectionUtils.isEmpty(positions)) {
                changed = true;
                // Keeps a copy of the event's list. The product gets the names from
                // toPositionNames, and the block shows the presenter's formatted text.
                this.positions = new ArrayList<>();
                this.positions.addAll(positions);
                product.positions = ((EditProductPresenter)presenter).toPositionNames(positions);
                cptPosition.setRightStr(((EditProductPresenter)presenter).formatPositions(positions));
            }
            else {
                // An empty selection clears the positions from both the screen and the product.
                this.positions = null;
                product.positions = null;
                product.positions = null;
                cptPosition.setRightStr("");
            }
        }
    }

    public void onEventMainThread(final SelectedCategoryEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 15697, new Class[]{SelectedCategoryEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 15697, new Class[]{SelectedCategoryEvent.class}, Void.TYPE);
        }
        else if (event.category != null) {
            // Marks the form as changed and leaves handling of the category to the presenter's
            // onCategorySelected.
            changed = true;
            ((EditProductPresenter)presenter).onCategorySelected(event.category);
        }
    }

    /** Shows a picked category, as a category chooser result does. */
    @Override
    public void showCategory(String category) {
        // Follows the same steps as the request-205 result, so topics are cleared when the
        // category falls outside categoryFilter.
        product.category = category;
        cptCategory.setRightStr(category);
        updateTopicsVisibility(category);
    }
}
