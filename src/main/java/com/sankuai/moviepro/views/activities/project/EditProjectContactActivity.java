/*
 * Edits one project's contact details and saves them through ProjectContactPresenter. projectId
 * comes from the projectId query parameter of the intent's data URI, or else from the projectId
 * long extra. fillContactData shows a progress dialog and asks the presenter to load the contact,
 * and the answer arrives through setData or onLoadFailed. Both of these dismiss the dialog. The
 * finish view validates three required fields and sends a contact-only CreateProjectEntity;
 * onSaveSuccess then closes the screen and onSaveFailed shows a toast. Leaving through mo or the
 * back key asks for confirmation first, and finish always sets RESULT_OK.
 */
package com.sankuai.moviepro.views.activities.project;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.ProgressDialogUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.project.CreateProjectEntity;
import com.sankuai.moviepro.model.entities.project.ProjectContact;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.project.ProjectContactPresenter;
import com.sankuai.moviepro.mvp.views.project.ProjectContactView;
import com.sankuai.moviepro.utils.DialogUtils;

public class EditProjectContactActivity extends AbsProjectContactActivity<BasePresenter> implements View.OnClickListener, ProjectContactView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays zero when neither the URI nor the extra supplies an id. It is read by createPresenter
     * and buildContactEntity.
     */
    public long projectId;

    @Override
    public void setData(Object data) {
        // The cast is unchecked: a value of another type throws ClassCastException. A null value
        // reaches showContact, which returns early.
        showContact((ProjectContact) data);
    }

    @Override
    public BasePresenter getPresenter() {
        // Each call goes through createPresenter, which constructs a new ProjectContactPresenter
        // from the current projectId.
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9001869)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9001869);
            return;
        }


        Uri data = getIntent().getData();
        // Integer.parseInt throws NumberFormatException when the URI has no projectId parameter or
        // holds a non-integer. Ids beyond the int range also throw.
        if (data != null) {
            // 当从协议进入界面时的处理
            projectId = Integer.parseInt(data.getQueryParameter("projectId"));
        } else {
            if (getIntent() != null) {
                // 常规情况
                projectId = getIntent().getLongExtra("projectId", 0);
            }
        }

        // The base onCreate runs only after projectId is set, so anything it builds through
        // createPresenter receives the resolved id.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fillContactData() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12967751)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12967751);
            return;
        }


        // The dialog shown here is dismissed by showContact when the load succeeds, or by
        // onLoadFailed when it fails.
        ProgressDialogUtils.show(getSupportFragmentManager());
        ((ProjectContactPresenter) presenter).loadContact(true);// 获取联系人信息
    }

    @Override
    public void setupActionBar(ActionBar child) {

        if (PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, 15966090)) {
            PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, 15966090);
            return;
        }


        ActionBar.LayoutParams child2 = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        child2.gravity = Gravity.CENTER_HORIZONTAL;

        child.setDisplayOptions(16);
        child.setDisplayHomeAsUpEnabled(false);
        child.setDisplayShowCustomEnabled(true);
        child.setDisplayShowTitleEnabled(false);

        View inflate = getLayoutInflater().inflate(R.layout.a54, null);
        // The view is attached before the Toolbar cast below, because until then the inflated view
        // has no parent.
        child.setCustomView(inflate, child2);

        ((Toolbar) inflate.getParent()).setContentInsetsAbsolute(0, 0);

        TextView mTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView finish = (TextView) inflate.findViewById(R.id.aya);

        mTitle.setText(getString(R.string.o3));
        finish.setText(getString(R.string.afc));
        // Both the finish view and mo route to onClick in this class, which tells them apart by
        // id.
        finish.setOnClickListener(this);

        inflate.findViewById(R.id.mo).setOnClickListener(this);
    }

    /**
     * 展示联系人信息
     */
    public void showContact(ProjectContact contact) {

        if (PatchProxy.isSupport(new Object[]{contact}, this, changeQuickRedirect, 692648)) {
            PatchProxy.accessDispatch(new Object[]{contact}, this, changeQuickRedirect, 692648);
            return;
        }


        // The dialog is dismissed first, so a null contact still clears it before returning.
        ProgressDialogUtils.dismiss(getSupportFragmentManager());
        if (contact == null)
            return;
        mContanctManPosition.setContentData(contact.contactPosition);
        // This puts the cursor after the existing position text. The step is skipped for null or
        // empty text, so length is never called on null.
        if (!TextUtils.isEmpty(contact.contactPosition))
            mContanctManPosition.setSelection(contact.contactPosition.length());
        mContanctManName.setContentData(contact.contactName);
        mContanctManPhone.setContentData(contact.contactPhone);
        mContanctManWx.setContentData(contact.contactWeChat);
        mContanctManEmail.setContentData(contact.contactEmail);
        mPrepareCity.setContentData(contact.city);
        mPrepareAdress.setContentData(contact.address);
    }

    @Override
    public void onLoadFailed(Throwable e) {

        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 8334218)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 8334218);
            return;
        }


        ProgressDialogUtils.dismiss(getSupportFragmentManager());
    }

    public ProjectContactPresenter createPresenter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14235416)) {
            return (ProjectContactPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14235416);
        }


        return new ProjectContactPresenter(projectId);
    }

    @Override
    public void finish() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16166490)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16166490);
            return;
        }


        // Every exit sets RESULT_OK, including a successful save and a discard confirmed in the
        // dialog, and it replaces any result set earlier.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onClick(View v) {

        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 3035831)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 3035831);
            return;
        }


        switch (v.getId()) {
            case R.id.aya:// finish
                // The bitwise | evaluates every checkEmpty call even after one returns true,
                // whereas || would stop at the first. The save goes ahead only when all three
                // return false.
                boolean flag = mContanctManPosition.checkEmpty("请输入联系人职位") | mContanctManName.checkEmpty("请输入联系人姓名") |
                        mContanctManPhone.checkEmpty("请输入联系人手机号");
                if (flag) {
                    return;
                }
                // This dialog is dismissed by onSaveSuccess or onSaveFailed, whichever the
                // presenter reports.
                ProgressDialogUtils.show(getSupportFragmentManager());
                ((ProjectContactPresenter) presenter).updateProject(buildContactEntity());
                break;
            case R.id.mo:// back
                // The screen closes only through the Runnable passed to the dialog, and then
                // through finish, which reports RESULT_OK.
                DialogUtils.create(getActivityContext(), "", "您编辑的信息还没保存，确定要放弃编辑？", 0, "继续编辑", "放弃", null, new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private CreateProjectEntity buildContactEntity() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12256011)) {
            return (CreateProjectEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12256011);
        }


        // trim is called directly on each getContentData result, so a null value from any field
        // would throw NullPointerException.
        ProjectContact contact = new ProjectContact(projectId, mPrepareCity.getContentData().trim(),
                mPrepareAdress.getContentData().trim(), mContanctManPosition.getContentData().trim(),
                mContanctManName.getContentData().trim(), mContanctManPhone.getContentData().trim(),
                mContanctManWx.getContentData().trim(), mContanctManEmail.getContentData().trim());
        // Only the contact slot of the payload is filled, and the other three are null.
        CreateProjectEntity.Data data = new CreateProjectEntity.Data(null, contact, null, null);

        // The constant 3 is sent with this contact-only payload to updateProject.
        return new CreateProjectEntity(3, data);
    }

    @Override
    public void onSaveSuccess() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12255664)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12255664);
            return;
        }


        ProgressDialogUtils.dismiss(getSupportFragmentManager());
        // On success, finish returns RESULT_OK to the caller.
        finish();
    }

    @Override
    public void onSaveFailed() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12750148)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12750148);
            return;
        }


        ProgressDialogUtils.dismiss(getSupportFragmentManager());
        // The screen stays open with the entered values, and the user can press finish again to
        // resend.
        ToastUtils.show(this, "修改失败");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, 536704)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, 536704);
        }


        // For back, the discard dialog is shown and the event is consumed here.
        // Other keys go straight to super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DialogUtils.create(getActivityContext(), "", "您编辑的信息还没保存，确定要放弃编辑？", 0, "继续编辑", "放弃", null, new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }).show();
                // Returning true consumes the back key, so the default back handling never runs
                // and the dialog decides whether to finish.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
