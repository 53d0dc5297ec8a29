/*
 * Edits a single Role (name, gender, age range, type and story) and returns it to the caller
 * through the activity result. onCreate builds a custom action bar, configures the form rows, then
 * passes the Role from the launch intent to RolePresenter, whose getters supply the rows' initial
 * text. Pickers and dialogs in onClick write each choice into the presenter first and then redraw
 * the row from it, so the presenter holds the state and the rows mirror it. Saving checks the
 * required fields and submits through the presenter; handleResult then finishes with the role or
 * shows a toast. Back and close both go through a confirm dialog.
 */
package com.sankuai.moviepro.views.activities.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.HintTextUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.listener.OnOptionsSelectListener;
import com.sankuai.moviepro.common.views.pickerview.view.OptionsPickerFragment;
import com.sankuai.moviepro.common.views.pickerview.view.RangePickerFragment;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.project.Role;
import com.sankuai.moviepro.modules.input.InputConfig;
import com.sankuai.moviepro.modules.input.MultiInputActivity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.project.RolePresenter;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.customviews.EditItemComponent;
import com.sankuai.moviepro.views.customviews.dialog.ArrayItemDialog;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RoleInfoActivity
        extends BaseActivity2
        implements View.OnClickListener {

    /**
     * Patch redirect shared by all instances, checked by PatchProxy at the top of each method that
     * has the check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Its id matches the gender case in onClick, so tapping the row opens the gender dialog.
     */
    @BindView(R.id.a6c)
    public EditItemComponent etGender;

    @BindView(R.id.bdb)
    public EditItemComponent etRoleName;

    @BindView(R.id.c96)
    public EditItemComponent etType;

    @BindView(R.id.ez)
    public EditItemComponent etAge;

    /**
     * setupViews passes this activity to it, and its id matches the story case in onClick, which
     * opens a multi-line editor for the text.
     */
    @BindView(R.id.bjg)
    public DescComponent etStory;

    /**
     * Request code linking the story editor launch in onClick to its handling in onActivityResult;
     * results with other codes are ignored there.
     */
    private static final int REQUEST_CODE_STORY = 204;


    /**
     * netSave is boxed as a Byte, 1 or 0, only for the patch argument array, while the intent
     * stores it as a boolean. The "net_save" and "role" keys must match the ones loadData reads.
     */
    public static Intent createIntent(Context context, boolean netSave, Role role) {
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(netSave ? (byte) 1 : (byte) 0), role}, null, changeQuickRedirect, 16704177)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(netSave ? (byte) 1 : (byte) 0), role}, null, changeQuickRedirect, 16704177);
        }
        return new Intent(context, RoleInfoActivity.class).putExtra("net_save", netSave).putExtra("role", role);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11027441)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 11027441);
            return;
        }
        // Order matters because loadData writes the role's values into the rows, which setupViews
        // must configure first.
        super.onCreate(savedInstanceState);
        setupActionBar();
        setupViews();
        loadData();

    }

    /**
     * 初始化ActionBar
     */
    private void setupActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4909374)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4909374);
            return;
        }
        // Without an action bar there are no custom title, close or save buttons, but back still
        // confirms through onBackPressed.
        ActionBar bar = getSupportActionBar();
        if (bar == null) {
            return;
        }
        // Full-size layout params centred horizontally, so the custom view can fill the bar.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        bar.setDisplayOptions(16);
        bar.setDisplayHomeAsUpEnabled(false);
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowTitleEnabled(false);
        View actionBarLayout = layoutInflater.inflate(R.layout.xn, null);
        ((TextView) actionBarLayout.findViewById(R.id.title)).setText(R.string.af4);

        // Both buttons route to onClick: the mp view leads to confirmExit and the bdy view to
        // save.
        actionBarLayout.findViewById(R.id.mp).setOnClickListener(this);
        actionBarLayout.findViewById(R.id.bdy).setOnClickListener(this);
        bar.setCustomView(actionBarLayout, layoutParams);
        // The parent exists only after setCustomView attaches the layout, and it is cast to
        // Toolbar. Zero insets remove the toolbar's start and end gaps so the custom view spans
        // the full width.
        Toolbar toolbar = (Toolbar) actionBarLayout.getParent();
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15453884)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15453884);
            return;
        }
        // The content view is set before the rows are configured, because every component below
        // belongs to this layout.
        setContentView(R.layout.ck);
        // The name is typed directly and capped at 20 characters. Its title is marked required,
        // and tapping it in onClick only moves focus.
        etRoleName.setup(HintTextUtils.markRequired(getString(R.string.af5)),
                        getString(R.string.aad), true, false, null, false)
                .setEditable(true, keyboardHelper)
                .setMaxLength(20)
                .setOnClickListener(this);
        // Gender is picked rather than typed; its click opens a list dialog in onClick.
        etGender.setup(getString(R.string.agm),
                getString(R.string.aa7), false, true, null, false)
                .setOnClickListener(this);
        // Age is set editable, yet its click in onClick opens a range picker whose choice replaces
        // the row text.
        etAge.setup(getString(R.string.af3),
                getString(R.string.aa7), false, true, null, false)
                .setEditable(true, keyboardHelper)
                .setOnClickListener(this);
        // Type is required and picked from an options picker in onClick.
        etType.setup(HintTextUtils.markRequired(getString(R.string.afb)),
                getString(R.string.aa7), false, true, null, false)
                .setOnClickListener(this);
        etStory.setSpannableData(HintTextUtils.markRequired(getString(R.string.af6)),
                null,
                getString(R.string.aad),
                this);
        // Giving all four rows the same title width keeps their content columns aligned.
        etRoleName.setTitleWidth(90);
        etGender.setTitleWidth(90);
        etAge.setTitleWidth(90);
        etType.setTitleWidth(90);
        // Only the two required rows, name and type, get the star mark; the story gets matching
        // title padding below.
        HintTextUtils.appendMark(etRoleName, etRoleName.tvLeft, "*", 15, 15);
        HintTextUtils.appendMark(etType, etType.tvLeft, "*", 15, 15);
        etStory.adjustTitlePadding("*", 15, 15, 15, 15);
    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14109)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14109);
            return;
        }
        // With no intent, setRole is skipped and netSave keeps whatever value the presenter
        // already had.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        ((RolePresenter) presenter).setRole((Role) intent.getParcelableExtra("role"));
        // Each row shows the presenter's text for the role just set, so this activity never
        // formats role fields itself.
        etRoleName.setContentData(((RolePresenter) presenter).getRoleName());
        etGender.setContentData(((RolePresenter) presenter).getGenderText());
        etType.setContentData(((RolePresenter) presenter).getTypeText());
        etAge.setContentData(((RolePresenter) presenter).getAgeText());
        etStory.setDesc(((RolePresenter) presenter).getStory());
        ((RolePresenter) presenter).netSave = intent.getBooleanExtra("net_save", false);
    }

    /**
     * The result must be a ResultEntity; any other type fails the cast.
     */
    @Override
    public void setData(Object result) {
        handleResult((ResultEntity) result);
    }

    public void handleResult(ResultEntity result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 8370852)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 8370852);
            return;
        }
        // On success the edited role goes back to the caller under "role_or_job", together with
        // the netSave flag read in loadData, and the activity closes. On failure it stays open and
        // shows a toast.
        if (result.success) {
            Intent intent = new Intent();
            intent.putExtra("net_save", ((RolePresenter) presenter).netSave);
            intent.putExtra("role_or_job", ((RolePresenter) presenter).getRole());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showError(null);
        }
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 13754744)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 13754744);
            return;
        }
        // The throwable is ignored, so every error, including a failed save from handleResult,
        // shows the same toast.
        ToastUtils.show(this, R.string.pj);
    }

    @Override
    public BasePresenter getPresenter() {

        // Builds a fresh RolePresenter on every call instead of caching one.
        return createPresenter();
    }

    public RolePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3525250)) {
            return (RolePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3525250);
        }
        return new RolePresenter();
    }

    private void confirmExit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7495218)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7495218);
            return;
        }
        // The Runnable finishes without calling setResult, so the caller gets the default canceled
        // result and no role comes back.
        DialogUtils.createDialog(this, 0, R.string.o1, 0, R.string.o4, R.string.o0, null, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 8108306)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 8108306);
            return;
        }
        // Each case matches a view registered with this listener in setupActionBar or setupViews.
        switch (v.getId()) {
            case R.id.a6c:
                ArrayItemDialog dialog = new ArrayItemDialog(this);
                // The chosen position goes to the presenter, and the row text is then reread from
                // it so the display matches the stored gender.
                dialog.setItems(getString(R.string.agm), ((RolePresenter) presenter).getGenderOptions(), new ArrayItemDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        ((RolePresenter) presenter).selectGender(position);
                        etGender.setContentData(((RolePresenter) presenter).getGenderText());
                    }
                });
                dialog.show();
                break;
            case R.id.ez:
                // The picker opens on the presenter's current range. The selected min and max go
                // back to the presenter before the row text is refreshed.
                RangePickerFragment rangePickerFragment = RangePickerFragment.newInstance(((RolePresenter) presenter).getAgeRange());
                rangePickerFragment.setListener(new RangePickerFragment.OnRangeSelectedListener() {
                    @Override
                    public void onRangeSelected(int min, int max) {
                        ((RolePresenter) presenter).setAgeRange(min, max);
                        etAge.setContentData(((RolePresenter) presenter).getAgeText());
                    }
                });
                rangePickerFragment.show(getSupportFragmentManager(), "age");
                break;
            case R.id.bdb:
                // The name row is typed, so a click only moves focus into it.
                etRoleName.setFocus(true);
                break;
            case R.id.c96:
                // The picker is seeded with the presenter's current type index. Only option1 is
                // read on selection; option2 and option3 are ignored.
                OptionsPickerFragment opt = OptionsPickerFragment.newInstance(((RolePresenter) presenter).getTypeOptions(), false, ((RolePresenter) presenter).getTypeIndex());
                opt.setOnOptionsSelectListener(new OnOptionsSelectListener() {


                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        ((RolePresenter) presenter).selectType(option1);
                        etType.setContentData(((RolePresenter) presenter).getTypeText());
                    }
                });
                opt.show(getSupportFragmentManager(), "type");
                break;
            case R.id.bdy:
                save();
                break;
            case R.id.bjg:
                // Opens the story editor with the current story text; the edited text comes back
                // in onActivityResult under REQUEST_CODE_STORY.
                MultiInputActivity.launch(this, REQUEST_CODE_STORY, new InputConfig(
                        0,
                        1000,
                        getString(R.string.af7),
                        getString(R.string.af6),
                        etStory.getDesc(),
                        false
                ));
                break;
            case R.id.mp:
                confirmExit();
                break;
            // Clicks on any other id do nothing.
            default:
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12045460)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12045460);
            return;
        }
        // super is not called, so back never closes directly; it shows the same confirm dialog as
        // the close button.
        confirmExit();
    }

    /**
     * Copies the typed name into the presenter before the checks, so submit sends the field's
     * current text. Gender, age, type and story are already in the presenter from their pickers or
     * the story editor.
     */
    public void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2289429)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2289429);
            return;
        }
        ((RolePresenter) presenter).setRoleName(etRoleName.getContentData());
        // All three empty checks run while the arguments are built, so every empty
        // required field shows its hint at once, not just the first. Each value is true when its
        // call returned false. For example, filled name, empty type and filled story give true,
        // false, true, and all() then emits false.
        Observable.just(
                !etRoleName.checkEmpty(getString(R.string.aaf)),
                !etType.checkEmpty(getString(R.string.aac)),
                !etStory.showHintIfEmpty(getString(R.string.aag)))
                .all(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Receives the single Boolean from all(). True submits through the
                        // presenter, while false adds one summary toast to the hints shown for
                        // each empty field.
                        if (aBoolean) {
                            ((RolePresenter) presenter).submit(true);
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.aeq));
                        }
                    }


                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, 10668220)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, 10668220);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and other request codes are ignored. On RESULT_OK the returned intent
        // must carry the text under "Input Text"; it is stored in the presenter, and the row then
        // shows the presenter's copy.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_STORY) {
            ((RolePresenter) presenter).setStory(data.getStringExtra("Input Text"));
            etStory.setDesc(((RolePresenter) presenter).getStory());
        }
    }
}
