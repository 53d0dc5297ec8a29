/*
 * Form screen for adding or editing a works entry. It binds a top bar, three free-text blocks, two
 * tap-to-pick blocks and a picture block, then reports edits, picks, uploads and submit results
 * through callbacks. In onCreate the Intent extras are read, the views are initialised, the right
 * top-bar button is disabled, and then edit listeners are attached. After that, any edit,
 * non-empty pick or finished upload turns the button back on. Submitting goes through canSubmit
 * and doSubmit, which are open for subclasses along with onMoviesLoaded and setTitleRequired.
 * Picture state lives in imageUrl, and position picks are kept in positions and the matching
 * positionIds.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;
import com.sankuai.moviepro.mvp.views.mine.ProductFilmAddMvpView;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.TopBarBlock;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;
import com.sankuai.moviepro.views.block.mine.PictureAddBlock;
import com.sankuai.moviepro.views.customviews.dialog.PhotoSourceDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every method below with a PatchProxy guard first asks PatchProxy.isSupport whether the call
 * should be redirected. If so, it hands the arguments to accessDispatch and skips its own body; if
 * not, it runs normally.
 */
public class ProductAddBaseViewActivity extends BaseActivity2<BasePresenter> implements ProductFilmAddMvpView,
        TopBarBlock.OnTopBarClickListener, DemandItemBlock.TextChangeListener, PhotoSourceDialog.SourceListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the ids of the current position picks, in the same order as positions. showPositions
     * clears and rebuilds this list on every call.
     */
    public List<Integer> positionIds;
    @BindView(R.id.brg)
    public TopBarBlock topBar;
    @BindView(R.id.a_5)
    public HorizontalTitleEditBlock nameBlock;
    @BindView(R.id.vo)
    public DemandItemBlock timeBlock;
    @BindView(R.id.vp)
    public DemandItemBlock workBlock;
    @BindView(R.id.a_6)
    public HorizontalTitleEditBlock rolBlock;
    @BindView(R.id.a_4)
    public HorizontalTitleEditBlock linkBlock;
    @BindView(R.id.b4f)
    public PictureAddBlock pictureAddBlock;
    /**
     * Comes from the "works_type" extra and defaults to 0 when that extra is absent.
     */
    public int worksType;
    public String worksName;
    /**
     * Holds the URL of the current picture, or null when there is none; onUploadError and
     * clearPicture set it back to null.
     */
    public String imageUrl;
    public boolean isEditMode;
    public ArrayList<Position> positions;
    /**
     * Holds only the year string formatted from the picked date. The time block shows this value
     * with a suffix added.
     */
    public String selectedTime;
    public ActivityLauncher activityLauncher = new ActivityLauncher();

    public ProductAddBaseViewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5475141)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5475141);
            return;
        }
        // These lists are created only on the non-redirected path.
        this.positionIds = new ArrayList();
        this.positions = new ArrayList<>();
    }

    @Override
    public void setData(Object data) {
        // This is an unchecked cast: data must be a List of Movie, or reading its elements fails
        // with a ClassCastException.
        onMoviesLoaded((List) data);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void onSearchError(Throwable e) {
    }

    public void onMoviesLoaded(List<Movie> movies) {
    }

    public boolean canSubmit() {
        return true;
    }

    public void doSubmit() {
    }

    @Override
    public com.sankuai.moviepro.mvp.presenters.BasePresenter getPresenter() {
        // Each call builds a new ProductAddPresenter through createPresenter instead of returning
        // a stored one.
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15980223)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15980223);
            return;
        }
        super.onCreate(savedInstanceState);
        DialogUtils.setupWindow(getWindow());
        // The layout has to be set before ButterKnife.bind, because the binding looks the views up
        // inside it.
        setContentView(R.layout.ce);
        ButterKnife.bind(this);
        this.worksType = getIntent().getIntExtra("works_type", 0);
        // This is read before initViews because updateTopBarTitle puts worksName into the title.
        // If the extra is missing, the string concatenation shows "null".
        this.worksName = getIntent().getStringExtra("works_name");
        initViews();
        // The button is disabled after initViews and before bindEditListeners. Because the
        // watchers are attached later, any text set during setup never reaches them.
        this.topBar.setRightEnable(false);
        bindEditListeners();
    }

    private void bindEditListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12414733)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12414733);
            return;
        }
        watchForChanges(this.nameBlock.edtDesc);
        watchForChanges(this.rolBlock.edtDesc);
        watchForChanges(this.linkBlock.edtDesc);
        this.timeBlock.textListener = this;
        this.workBlock.textListener = this;
    }

    // Any edit enables the submit button in the top bar.
    private void watchForChanges(EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, 7508846)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, 7508846);
        } else {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The null check matters because the binding's unbind sets topBar to null, and
                    // a text change can still arrive afterwards.
                    if (ProductAddBaseViewActivity.this.topBar != null) {
                        // This only turns the button on; the only call in this class that turns it
                        // off again is in onUploadStart.
                        ProductAddBaseViewActivity.this.topBar.setRightEnable(true);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6324946)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6324946);
            return;
        }
        // At this point isEditMode is still false, so the title uses the add-mode text until
        // setEditMode is called.
        updateTopBarTitle();
        this.pictureAddBlock.setTitle(getString(R.string.a_i));
        this.topBar.setOnTopbarClickListener(this);
        this.pictureAddBlock.setDialogClickListener(this);
        this.pictureAddBlock.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image page for the current imageUrl, which is null if no picture has
                // been set.
                ProductAddBaseViewActivity.this.activityLauncher.openImagePage(ProductAddBaseViewActivity.this,
                        ProductAddBaseViewActivity.this.imageUrl, true, 6);
            }
        });
        this.nameBlock.setEditable(true);
        this.rolBlock.setEditable(true);
        this.linkBlock.setEditable(true);
        this.timeBlock.setBackgroundDrawable(getResources().getDrawable(R.drawable.ij));
        this.workBlock.setBackgroundDrawable(getResources().getDrawable(R.drawable.ij));
    }

    @Override
    public void showError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, 8569151)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, 8569151);
            return;
        }
        // The progress shown by onRightClick is hidden here before the error toast appears.
        hideProgress();
        ToastUtils.show(MovieProApplication.getContext(), R.string.ax);
    }

    @Override
    public void onImageUploaded(String imageUrl2) {
        if (PatchProxy.isSupport(new Object[]{imageUrl2}, this, changeQuickRedirect, 9896750)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl2}, this, changeQuickRedirect, 9896750);
            return;
        }
        this.imageUrl = imageUrl2;
        this.topBar.setRightEnable(true);
        this.pictureAddBlock.setImageUrl(imageUrl2);
        // This undoes the disable applied in onUploadStart once the upload has finished.
        this.topBar.tvRight.setEnabled(true);
    }

    @Override
    public void onUploadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7015989)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7015989);
            return;
        }
        // A failed upload leaves no picture, but the button is still re-enabled so the form is
        // usable again.
        this.imageUrl = null;
        this.pictureAddBlock.reset();
        this.topBar.tvRight.setEnabled(true);
    }

    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10724055)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10724055);
            return;
        }
        hideProgress();
        ToastUtils.show(MovieProApplication.getContext(), R.string.ba);
        // The RESULT_OK result lets the calling screen tell a saved entry apart from a plain
        // back-out.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setEditMode(boolean editMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(editMode ? (byte) 1 : 0)}, this, changeQuickRedirect, 11377815)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(editMode ? (byte) 1 : 0)}, this, changeQuickRedirect, 11377815);
            return;
        }
        // The title is rebuilt here because it depends on the mode.
        this.isEditMode = editMode;
        updateTopBarTitle();
    }

    private void updateTopBarTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13779081)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13779081);
        } else if (this.isEditMode) {
            // The two branches differ only in the third text; the middle text is a resource prefix
            // followed by worksName.
            this.topBar.setTexts(getString(R.string.fi), getString(R.string.ar) + this.worksName,
                    getString(R.string.a12));
        } else {
            this.topBar.setTexts(getString(R.string.fi), getString(R.string.ar) + this.worksName,
                    getString(R.string.afc));
        }
    }

    @Override
    public ProductAddPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13725003)) {
            return (ProductAddPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    13725003);
        }
        return new ProductAddPresenter();
    }

    public void showTimePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15061505)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15061505);
            return;
        }
        long currentTime = DateUtils.getCurrentTime();
        // The picker range runs from 1970 to five years after the current year, so if the current
        // year is Y the last year offered is Y+5. It opens at the current time.
        TimeBean timeBean = new TimeBean(1970, DateUtils.getCurrentYear() + 5, true,
                currentTime, 6);
        TimePickerFragment fragment = TimePickerFragment.newInstance(timeBean);
        fragment.setTimeListener(new TimePickerFragment.TimeSelectListener() {
            @Override
            public void onTimeSelected(Date date) {
                // Only the year part of the chosen date is kept.
                ProductAddBaseViewActivity.this.selectedTime = DateUtils.formatWithFormat(date, DateUtils.YEAR_FORMAT);
                ProductAddBaseViewActivity.this.setTimeText(
                        ProductAddBaseViewActivity.this.selectedTime + ProductAddBaseViewActivity.this.getString(
                                R.string.asa));
            }
        });
        fragment.show(getSupportFragmentManager(), "showtime");
    }

    public void setTimeText(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, 16258578)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, 16258578);
        } else {
            this.timeBlock.setRightStr(time);
        }
    }

    // Leaves directly when nothing was entered, otherwise asks for confirmation first.
    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7004876)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7004876);
            return;
        }
        // A block that is not visible counts as empty, so hidden fields never cause the
        // confirmation dialog to appear.
        String name = this.nameBlock.getVisibility() == View.VISIBLE ? this.nameBlock.getDesc() : "";
        String time = this.timeBlock.getVisibility() == View.VISIBLE ? this.timeBlock.getTxt() : "";
        String work = this.workBlock.getVisibility() == View.VISIBLE ? this.workBlock.getTxt() : "";
        String role = this.rolBlock.getVisibility() == View.VISIBLE ? this.rolBlock.getDesc() : "";
        String link = this.linkBlock.getVisibility() == View.VISIBLE ? this.linkBlock.getDesc() : "";
        // For example, if every visible field is empty, the screen closes at once. A single typed
        // character in any of them brings up the dialog instead.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(time) && TextUtils.isEmpty(work) && TextUtils.isEmpty(role)
                && TextUtils.isEmpty(link)) {
            finish();
            return;
        }
        DialogUtils.createDialog(this, getString(R.string.a1v), "", 0, getString(R.string.m2),
                getString(R.string.fl), null, new Runnable() {
                    @Override
                    public void run() {
                        ProductAddBaseViewActivity.this.finish();
                    }
                }).show();
    }

    @Override
    public void onRightClick() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9141065)) {
            if (!canSubmit()) {
                doSubmit();
                // The progress indicator is shown only in add mode. Of the calls visible here,
                // showError and onSubmitSuccess hide it again.
                if (!this.isEditMode) {
                    showProgress(null, null);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9141065);
        }
    }

    @Override
    public void clearPicture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3507290)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3507290);
            return;
        }
        // Unlike onUploadError, this does not change the state of the right button.
        this.pictureAddBlock.reset();
        this.imageUrl = null;
    }

    @Override
    public void setPictureUrl(String imageUrl2) {
        if (PatchProxy.isSupport(new Object[]{imageUrl2}, this, changeQuickRedirect, 13696695)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl2}, this, changeQuickRedirect, 13696695);
            return;
        }
        this.imageUrl = imageUrl2;
        this.pictureAddBlock.setImageUrl(imageUrl2);
    }

    @Override
    public void onUploadStart(Uri tempUri) {
        if (PatchProxy.isSupport(new Object[]{tempUri}, this, changeQuickRedirect, 9749584)) {
            PatchProxy.accessDispatch(new Object[]{tempUri}, this, changeQuickRedirect, 9749584);
            return;
        }
        // Disabling the right button keeps it from being pressed while the upload runs.
        // onImageUploaded and onUploadError turn it back on.
        this.pictureAddBlock.setLoading(true);
        this.topBar.tvRight.setEnabled(false);
    }

    public void onPositionSelected(PositionSelectedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 10924742)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 10924742);
            return;
        }
        List<Position> selectedPositions = event.positions;
        // A new list is created instead of clearing the old one, and a null or empty event leaves
        // it empty. This way showPositions always gets a non-null list.
        this.positions = new ArrayList<>();
        if (!ListUtils.isEmpty(selectedPositions)) {
            this.positions.addAll(selectedPositions);
        }
        showPositions(this.positions);
    }

    public void showPositions(List<Position> selectedPositions) {
        if (PatchProxy.isSupport(new Object[]{selectedPositions}, this, changeQuickRedirect, 43656)) {
            PatchProxy.accessDispatch(new Object[]{selectedPositions}, this, changeQuickRedirect, 43656);
            return;
        }
        // Clearing first keeps positionIds in step with the list passed in.
        this.positionIds.clear();
        StringBuilder sb = new StringBuilder();
        boolean required = false;
        for (int i = 0; i < selectedPositions.size(); i++) {
            Position position = selectedPositions.get(i);
            this.positionIds.add(Integer.valueOf(position.id));
            sb.append(position.name);
            // The slash is left out after the last entry. For example, positions named "A" and "B"
            // produce "A/B", and an empty list produces "".
            if (i != selectedPositions.size() - 1) {
                sb.append('/');
            }
            // One matching name is enough to make the field required, whichever of the two
            // resource suffixes it ends with. A null name adds the text "null" but never makes the
            // field required.
            if (position.name != null && (position.name.endsWith(getString(R.string.al))
                    || position.name.endsWith(getString(R.string.aia)))) {
                required = true;
            }
        }
        setTitleRequired(required);
        this.workBlock.setRightStr(sb.toString());
    }

    public void setTitleRequired(boolean isRequired) {
    }

    @Override
    public void onTextChanged(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 3367226)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 3367226);
        } else if (!TextUtils.isEmpty(text)) {
            this.topBar.setRightEnable(true);
        }
    }
}
