/*
 * Provides a debug screen of rows that each open a destination, using an id or text typed into a
 * paired input field. onCreate inflates the layout, then bindViews looks up every row and input,
 * then init labels the four rows and makes this activity their click listener. onClick picks the
 * destination from the clicked row's id. onActivityResult shows the id of a photo returned under
 * request code 1006.
 */
package com.sankuai.moviepro.views.activities.debug;

import com.sankuai.moviepro.modules.knb.KnbNavigator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.MineItemComponent;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.views.activities.company.CompanyDetailActivity;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

/**
 * Test Activity to jump for Native
 */

public class JumpNewActivity extends BaseToolbarActivity implements View.OnClickListener {
    /**
     * When a patch is registered here, each method passes its arguments to it and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText companyIdInput;
    public MineItemComponent companyEntry;
    public MineItemComponent textEntry;
    public ClearButtonEditText textInput;

    public ClearButtonEditText actorIdInput;
    public MineItemComponent actorIdEntry;

    public ClearButtonEditText celebrityIdInput;
    public MineItemComponent actorPhotoEntry;

    /**
     * 绑定View
     */
    public final void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7463531)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7463531);
        } else {
            companyEntry = (MineItemComponent) findViewById(R.id.at2);
            companyIdInput = (EditText) findViewById(R.id.r2);
            textEntry = (MineItemComponent) findViewById(R.id.at5);
            textInput = (ClearButtonEditText) findViewById(R.id.auh);

            actorIdEntry = (MineItemComponent) findViewById(R.id.asz);
            actorIdInput = (ClearButtonEditText) findViewById(R.id.a1r);

            actorPhotoEntry = (MineItemComponent) findViewById(R.id.cne);
            celebrityIdInput = (ClearButtonEditText) findViewById(R.id.ck9);
        }
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7103058)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7103058);
        } else {
            // The text, company and actor rows take their labels from string resources, while the
            // photo row's label is a literal. Every row gets an empty right-hand text and this
            // activity as its listener.
            textEntry.setLeftRightInfo(getString(R.string.tb), "", true);
            textEntry.setOnClickListener(this);
            companyEntry.setLeftRightInfo(getString(R.string.kf), "", true);
            companyEntry.setOnClickListener(this);
            actorIdEntry.setLeftRightInfo(getString(R.string.ap), "", true);
            actorIdEntry.setOnClickListener(this);

            actorPhotoEntry.setLeftRightInfo("认证编辑二期-影人相册列表页", "", true);
            actorPhotoEntry.setOnClickListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 1440714)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 1440714);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // All three conditions must hold: the request code, a successful result and non-null
            // data. Anything else is ignored once the superclass has seen it.
            if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
                // The result is read as a serializable ActorEditPhoto.Photo under the key datum;
                // if that extra is missing, the result is null and no toast appears.
                ActorEditPhoto.Photo photo = (ActorEditPhoto.Photo) data.getSerializableExtra("datum");
                if (photo != null) {
                    ToastUtils.showToast(actorPhotoEntry.getContext(), "得到返回结果{" + photo.id + "}");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11398652)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11398652);
        } else {
            // Dispatch is by view id, and only the four rows registered in init have branches; any
            // other id does nothing.
            switch (view.getId()) {
                case R.id.asz:
                    try {
                        // A blank or non-numeric entry, or one outside int range, makes parseInt
                        // throw, and the catch shows an error toast instead of navigating; for
                        // example, 42 opens actor 42, while abc shows the toast.
                        int actorId = Integer.parseInt(actorIdInput.getText().toString());
                        KnbNavigator.getInstance().openActorDetail(this, actorId);
                    } catch (Exception e) {
                        ToastUtils.showErrorToast(this, getString(R.string.akh));
                    }
                    break;
                case R.id.at2:
                    try {
                        int companyId = Integer.parseInt(companyIdInput.getText().toString());
                        // Passes the id as an int extra named companyId; a parse failure skips the
                        // launch entirely.
                        Intent intent = new Intent(this, CompanyDetailActivity.class);
                        intent.putExtra("companyId", companyId);
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showErrorToast(this, getString(R.string.akh));
                    }
                    break;

                case R.id.at5:
                    // Unlike the other branches, nothing is validated here; the raw text, even
                    // when empty, goes straight to openLink.
                    String text = textInput.getText().toString();
                    KnbNavigator.getInstance().openLink(this, text);
                    break;
                case R.id.cne:
                    try {
                        int celebrityId = Integer.parseInt(celebrityIdInput.getText().toString());
                        // Builds a deep link from the parsed id with type fixed at 0; for input 7,
                        // the query becomes celebrityId=7&type=0.
                        String scheme = "examplepro://app.example/movieActorEditPhoto?celebrityId=" + celebrityId + "&type=0";
                        KnbNavigator.getInstance().openUrl(this, scheme);
                    } catch (Exception e) {
                        ToastUtils.showErrorToast(this, getString(R.string.akh));
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15757271)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15757271);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews can find views, and bindViews must run before
        // init, which uses the fields it fills.
        setContentView(R.layout.bq);
        bindViews();
        init();
    }
}
