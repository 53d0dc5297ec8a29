/*
 * Screen that lets the user pick a project stage from a fixed list and hands the pick back to the
 * caller. The caller starts it with the current choice under the extra "sel_stage". onCreate
 * preselects that value in a MultiSelectBlock, and the selection listener returns the chosen value
 * under the same key with RESULT_OK and closes the screen. The Up button closes it without setting
 * a result. Every method first asks PatchProxy whether a redirect exists; if one does, it hands
 * the call to accessDispatch and skips its own body.
 */
package com.sankuai.moviepro.views.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.MultiSelectBlock;

import java.util.ArrayList;
import java.util.Arrays;

public class ChooseStageActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Choices shown to the user, in display order. The static block fills it with seven labels, or
     * leaves it null when the class initialiser is redirected.
     */
    public static final String[] stageNames;

    @BindView(R.id.stage_sel)
    public MultiSelectBlock selectView;
    @BindView(R.id.top_bar)
    public View topBar;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9ba54f29fd0c5cdf23fbc731778b8783", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9ba54f29fd0c5cdf23fbc731778b8783", new Class[0], Void.TYPE);
            stageNames = null;
        } else {
            stageNames = new String[]{"筹备中", "前期制作", "中期制作", "后期制作", "上映", "弃置", "其它"};
        }
    }

    public ChooseStageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa0ac4c7ea75e4b523a971db6ff1e592", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa0ac4c7ea75e4b523a971db6ff1e592", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "44379ae87a8ec4500e38a2a355f13624", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "44379ae87a8ec4500e38a2a355f13624", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.choose_progress));
        // selectView and topBar refer to views of pro_stage_layout, so they are touched only after
        // setContentView has run.
        setContentView(R.layout.pro_stage_layout);
        topBar.setVisibility(View.GONE);
        // The label array is copied into a fresh ArrayList before it is passed on. The current
        // choice comes from the "sel_stage" extra and is null when the caller sent none.
        selectView.setData(new ArrayList<>(Arrays.asList(stageNames)), getIntent().getStringExtra("sel_stage"), 1, false);
        selectView.setSelcetListener(new MultiSelectBlock.OnSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(ArrayList<String> arrayList) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "2d6b96feead179f6142e96575a78a261", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "2d6b96feead179f6142e96575a78a261", new Class[]{ArrayList.class}, Void.TYPE);
                } else {
                    // The result carries the block's selection as one string under the same
                    // "sel_stage" key the caller used, so a later launch can preselect it again.
                    ChooseStageActivity.this.setResult(Activity.RESULT_OK, new Intent().putExtra("sel_stage", selectView.getStrSelectData()));
                    ChooseStageActivity.this.finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "77903ae928d6860cb825f9fa692c061a", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "77903ae928d6860cb825f9fa692c061a", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Only the home/Up item is handled here. It finishes without calling setResult, so the
        // caller sees RESULT_CANCELED; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
