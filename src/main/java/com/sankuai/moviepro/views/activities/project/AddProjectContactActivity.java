/*
 * Final step of the new-project flow: it collects the contact person and the preparation venue,
 * then submits the whole draft. Rows are prefilled from the contact stored in DraftManager.
 * Pressing the bar's back control, or any key, writes the current values back to the draft. The
 * confirm control checks the three required rows, shows a progress dialog and sends a
 * CreateProjectEntity to ProjectContactPresenter; that entity combines the draft's project info,
 * roles and jobs with this contact. On onSaveSuccess the draft is cleared, a ProjectSavedEvent is
 * posted and the screen closes; on onSaveFailed a toast is shown and the values stay.
 */
package com.sankuai.moviepro.views.activities.project;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.ProgressDialogUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.ProjectSavedEvent;
import com.sankuai.moviepro.model.entities.project.CreateProjectEntity;
import com.sankuai.moviepro.model.entities.project.ProjectContact;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.project.ProjectContactPresenter;
import com.sankuai.moviepro.mvp.views.project.ProjectContactView;
import com.sankuai.moviepro.utils.DraftManager;

public class AddProjectContactActivity extends AbsProjectContactActivity<BasePresenter> implements View.OnClickListener, ProjectContactView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The presenter built here is cast back to ProjectContactPresenter in onClick, so it must stay
     * of that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createContactPresenter();
    }

    public ProjectContactPresenter createContactPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 547114)) {
            return (ProjectContactPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 547114);
        }
        return new ProjectContactPresenter();
    }

    @Override
    public void fillContactData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9547537)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9547537);
            return;
        }
        // With no saved contact the rows keep the state the base class set up.
        final ProjectContact projectContact = DraftManager.getInstance().getContact();
        if (projectContact == null) {
            return;
        }
        mContanctManPosition.setContentData(projectContact.contactPosition);
        mContanctManName.setContentData(projectContact.contactName);
        mContanctManPhone.setContentData(projectContact.contactPhone);
        mContanctManWx.setContentData(projectContact.contactWeChat);
        mContanctManEmail.setContentData(projectContact.contactEmail);
        mPrepareCity.setContentData(projectContact.city);
        mPrepareAdress.setContentData(projectContact.address);
    }

    @Override
    public void setupActionBar(final ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, 11579583)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, 11579583);
            return;
        }
        final ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Only the custom view is shown, with no title and no up arrow, so the inflated bar
        // supplies its own back and confirm controls.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        View v = getLayoutInflater().inflate(R.layout.a54, null);
        actionBar.setCustomView(v, params);
        ((Toolbar) v.getParent()).setContentInsetsAbsolute(0, 0);

        final TextView titleText = (TextView) v.findViewById(R.id.tv_title);
        final TextView rightText = (TextView) v.findViewById(R.id.aya);
        titleText.setText(getString(R.string.acf));
        rightText.setText(getString(R.string.bv));
        // Both the right text and the back control go to onClick, which tells them apart by id.
        rightText.setOnClickListener(this);
        v.findViewById(R.id.mo).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 16221651)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 16221651);
            return;
        }
        switch (v.getId()) {
            case R.id.mo:
                // Back control: stores what was typed as the draft contact, then closes without
                // submitting.
                DraftManager.getInstance().saveContact(buildProjectContact());
                finish();
                break;
            case R.id.aya:
                // every required field is checked so each one can show its own error
                boolean empty = mContanctManPosition.checkEmpty("请输入联系人职位");
                empty |= mContanctManName.checkEmpty("请输入联系人姓名");
                empty |= mContanctManPhone.checkEmpty("请输入联系人手机号");
                // Any empty required row stops here, before the dialog is shown and before any
                // request is made.
                if (empty) {
                    break;
                }
                // The dialog stays up until onSaveSuccess or onSaveFailed dismisses it.
                ProgressDialogUtils.show(getSupportFragmentManager());
                ((ProjectContactPresenter) presenter).createProject(buildCreateProjectEntity());
                break;
        }
    }

    private CreateProjectEntity buildCreateProjectEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13543279)) {
            return (CreateProjectEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13543279);
        }
        final DraftManager instance = DraftManager.getInstance();
        // Only the contact is read from this screen; project info, roles and jobs come from the
        // draft as earlier steps saved them.
        final CreateProjectEntity.Data data = new CreateProjectEntity.Data(instance.getProjectInfo(), buildProjectContact(), instance.getRoles(), instance.getJobs());
        return new CreateProjectEntity(1, data);
    }

    private ProjectContact buildProjectContact() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5028129)) {
            return (ProjectContact) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5028129);
        }
        // Builds the contact with id 0 and trimmed text, so " Beijing " is stored as "Beijing".
        // Arguments follow the constructor's order: city, address, position, name, phone, WeChat,
        // email.
        return new ProjectContact(0L, mPrepareCity.getContentData().trim(), mPrepareAdress.getContentData().trim(),
                mContanctManPosition.getContentData().trim(), mContanctManName.getContentData().trim(),
                mContanctManPhone.getContentData().trim(), mContanctManWx.getContentData().trim(),
                mContanctManEmail.getContentData().trim());
    }

    @Override
    public void onSaveSuccess(final int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, this, changeQuickRedirect, 9368234)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, this, changeQuickRedirect, 9368234);
            return;
        }
        ProgressDialogUtils.dismiss(getSupportFragmentManager());
        // Clearing the draft means the next new project starts blank. The event then lets the
        // positions screen, which listens for it, close itself too.
        DraftManager.getInstance().clear();
        final ProjectSavedEvent event = new ProjectSavedEvent();
        event.projectId = projectId;
        RxEventBus.getInstance().post(event);
        finish();
    }

    @Override
    public void onSaveFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7564614)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7564614);
            return;
        }
        // Neither the draft nor the typed values are touched, so confirm can be pressed again.
        ToastUtils.show(this, getResources().getString(R.string.pa));
        ProgressDialogUtils.dismiss(getSupportFragmentManager());
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 13770593)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, 13770593);
        }
        // Runs for every key, not only back, so the draft contact is rewritten on each key press
        // before normal handling continues.
        DraftManager.getInstance().saveContact(buildProjectContact());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16645347)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16645347);
        }
        // Overrides the base layout, so the base onCreate inflates this one.
        return R.layout.b0;
    }

    /**
     * Left empty; this screen reacts only to the save callbacks.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void onError(Throwable e) {

    }

}
