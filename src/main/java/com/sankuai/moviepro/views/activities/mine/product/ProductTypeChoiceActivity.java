/*
 * Shows the list of works categories in a dialog-styled window and starts the add screen that
 * matches the user's choice. A selection made in the list's adapter is read when the top bar's
 * right button is pressed. It is mapped by category id to one of the add activities, started for a
 * result. When that child returns RESULT_OK, this screen also returns RESULT_OK and closes. If a
 * callbackId was supplied in the launch URI, a reload event carrying it is posted on the way out.
 * Leaving through the left button asks for confirmation only once something has been selected.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;
import com.sankuai.moviepro.model.entities.meta.CelebrityWorksCategory;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.adapter.mine.product.ProductTypeChoiceAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.TopBarBlock;

import java.util.List;

public class ProductTypeChoiceActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductTypeChoiceAdapter adapter;
    /**
     * Read from the launch URI's callbackId query parameter; it stays empty when absent, which
     * suppresses the reload event in finish().
     */
    public String callbackId;
    /**
     * Set only when a child add screen returned RESULT_OK; finish() posts the reload event only
     * when this is true.
     */
    public boolean resultOk;

    @BindView(R.id.b9p)
    public RecyclerView rcView;
    @BindView(R.id.brg)
    public TopBarBlock topBar;
    /**
     * Taken from the "command" extra; when true the right submit button is hidden and the adapter
     * is told to finish on select.
     */
    public boolean fromCommand;

    public ProductTypeChoiceActivity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10571069)) {
            PatchProxy.accessDispatch(args, this, redirect, 10571069);
            return;
        }
        // Defaults: no callback, no result yet, not in command mode.
        this.callbackId = "";
        this.resultOk = false;
        this.fromCommand = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11672216)) {
            PatchProxy.accessDispatch(args, this, redirect, 11672216);
            return;
        }
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView, as Android rejects window
        // features once content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogUtils.setWindowStyle(getWindow());
        setContentView(R.layout.ci);
        if (getIntent() != null && getIntent().getData() != null) {
            Intent intent = getIntent();
            // The field is overwritten only when the parameter exists, so a URI without it keeps
            // the empty default.
            if (intent.getData() != null && intent.getData().getQueryParameter("callbackId") != null) {
                this.callbackId = intent.getData().getQueryParameter("callbackId");
            }
        }
        this.fromCommand = getIntent().getBooleanExtra("command", false);
        List<CelebrityWorksCategory> categories = CelebritySkillManager.getInstance().getWorksCategoryList();
        // With a null or empty category list the adapter is never created, so adapter stays null;
        // submitSelection and showExitConfirm both handle that case.
        if (!ListUtils.isEmpty(categories)) {
            initRecyclerView(categories);
        }
        this.topBar.setTexts(getString(R.string.fi), getString(R.string.hb), getString(R.string.a12));
        // Command mode hides the submit button, so submitSelection cannot be reached from the top
        // bar.
        if (this.fromCommand) {
            this.topBar.tvRight.setVisibility(View.GONE);
        }
        this.topBar.setOnTopbarClickListener(new TopBarBlock.OnTopBarClickListener() {
            @Override
            public void onLeftClick() {
                ProductTypeChoiceActivity.this.showExitConfirm();
            }

            @Override
            public void onRightClick() {
                ProductTypeChoiceActivity.this.submitSelection();
            }
        });
    }

    private void initRecyclerView(List<CelebrityWorksCategory> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4739023)) {
            PatchProxy.accessDispatch(args, this, redirect, 4739023);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rcView.setLayoutManager(linearLayoutManager);
        this.adapter = new ProductTypeChoiceAdapter(this, list);
        ProductTypeChoiceAdapter productTypeAdapter = this.adapter;
        // The flag is copied before the adapter is attached, so it is already in place when the
        // list first shows.
        productTypeAdapter.finishOnSelect = this.fromCommand;
        this.rcView.setAdapter(productTypeAdapter);
    }

    private void submitSelection() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5295900)) {
            PatchProxy.accessDispatch(args, this, redirect, 5295900);
            return;
        }
        ProductTypeChoiceAdapter productTypeAdapter = this.adapter;
        // A missing adapter and a missing selection both end in the same toast; nothing is
        // started.
        if (productTypeAdapter != null && productTypeAdapter.getSelectedItem() != null) {
            ProductTypeChoiceAdapter.ChoiceItem item = this.adapter.getSelectedItem();
            startWorksAddActivity(item.categoryId, item.worksType.id, item.worksType.name);
            return;
        }
        ToastUtils.show(this, R.string.q4);
    }

    // Opens the add page that matches the chosen works category
    private void startWorksAddActivity(int type, int worksType, String worksName) {
        Intent intent = null;
        Object[] args = {new Integer(type), new Integer(worksType), worksName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 496337)) {
            PatchProxy.accessDispatch(args, this, redirect, 496337);
            return;
        }
        // Category id picks the screen: 0 film, 1 represent, 2 magazine, 3 music, 4 or 5 others.
        // For example, id 4 opens ProductOthersAddActivity, while any other id leaves intent null
        // and nothing starts.
        if (type != 0) {
            if (type == 1) {
                intent = new Intent(this, ProductRepresentAddActivity.class);
            } else if (type == 2) {
                intent = new Intent(this, ProductMagazineAddActivity.class);
            } else if (type != 3) {
                if (type == 4 || type == 5) {
                    intent = new Intent(this, ProductOthersAddActivity.class);
                }
            } else {
                intent = new Intent(this, ProductMusicAddActivity.class);
            }
        } else {
            intent = new Intent(this, ProductFilmAddActivity.class);
        }
        if (intent != null) {
            intent.putExtra("works_type", worksType);
            intent.putExtra("works_name", worksName);
            // Request code 0 is not checked in onActivityResult, which reacts to the result code
            // alone.
            startActivityForResult(intent, 0);
        }
    }

    private void showExitConfirm() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4831606)) {
            PatchProxy.accessDispatch(args, this, redirect, 4831606);
            return;
        }
        ProductTypeChoiceAdapter productTypeAdapter = this.adapter;
        // With nothing selected there is nothing to lose, so the screen closes at once; otherwise
        // a dialog is shown whose Runnable closes it.
        if (productTypeAdapter == null || productTypeAdapter.getSelectedItem() == null) {
            finish();
        } else {
            DialogUtils.createDialog(this, getString(R.string.afg), "", 0, getString(R.string.m2), getString(R.string.fl), null, new Runnable() {
                @Override
                public void run() {
                    ProductTypeChoiceActivity.this.finish();
                }
            }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2252997)) {
            PatchProxy.accessDispatch(args, this, redirect, 2252997);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result from a child closes this screen too; setResult comes before finish so the
        // caller sees RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            this.resultOk = true;
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7007718)) {
            PatchProxy.accessDispatch(args, this, redirect, 7007718);
            return;
        }
        // Posting from finish() covers every exit path, but the event goes out only after a
        // child's OK result and only with a non-empty callbackId.
        if (this.resultOk && !TextUtils.isEmpty(this.callbackId)) {
            RxEventBus.getInstance().post(new CelebrityDetailReloadEvent(this.callbackId));
        }
        super.finish();
    }
}
