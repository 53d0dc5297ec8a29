/*
 * Collects a proof image for one work and submits it through ProductAddPresenter. initFromIntent
 * chooses the work from the intent: with the "work" flag it takes a ProductAddParams under
 * "param", otherwise a CelebrityWorks under "work_param", and it finishes the screen if that extra
 * is missing. The user picks a proof type from 1 to 3 into sourceType, then a camera or album
 * image from PhotoSourceDialog. The presenter uploads the image, and once onImageUploaded has
 * loaded it into ivShow, the result panel replaces the choice panel. commitClick then submits the
 * image url with the type, and the submitted flag stops it from sending again.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarevel.picker.PhotoPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;
import com.sankuai.moviepro.model.exception.ExceptionUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;
import com.sankuai.moviepro.mvp.views.mine.ProductFilmAddMvpView;
import com.sankuai.moviepro.utils.images.ImagePicker;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.mine.ProductItemBlock;
import com.sankuai.moviepro.views.customviews.dialog.PhotoSourceDialog;
import com.sankuai.moviepro.views.customviews.dialog.TypeChooseDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProductProveAddActivity extends BaseActivity2<BasePresenter> implements ProductFilmAddMvpView, PhotoSourceDialog.PhotoSourceListener {
    /**
     * Shared by every method here: when PatchProxy.isSupport accepts a call, accessDispatch runs
     * it in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The argument is cast to List without a check, so anything else throws ClassCastException.
     * The list then goes to showMovies.
     */
    @Override
    public void setData(Object object) {
        showMovies((List) object);
    }

    /**
     * Each call goes through createPresenter and so yields a new ProductAddPresenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Source-only marker for the three proof types held in sourceType and workType. The same value
     * picks both the dialog title and the label in getTypeLabel.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
    }

    @BindView(R.id.id)
    public ProductItemBlock productItemBlock;
    @BindView(R.id.als)
    public LinearLayout llChoose;
    @BindView(R.id.aok)
    public LinearLayout llResult;
    @BindView(R.id.bvk)
    public TextView tvChange;
    @BindView(R.id.c7d)
    public TextView tvTypeTitle;
    @BindView(R.id.bwi)
    public TextView tvCommitNone;
    /**
     * Its url field gates commitClick, and it becomes the proof image url that is sent.
     */
    @BindView(R.id.ag5)
    public RemoteImageView ivShow;


    /**
     * Decides which of productParam or celebrityWorks is in use. Only the branch that matches this
     * flag is ever filled.
     */
    public boolean fromWork;
    public ProductAddPresenter.ProductAddParams productParam;

    public CelebrityWorks celebrityWorks;

    /**
     * The type chosen for the next image, set before the photo dialog opens. It is sent along with
     * the image.
     */
    public int sourceType;
    /**
     * The type of the last image that finished loading. TypeChooseDialog uses it as its
     * preselection.
     */
    public int workType;

    public ProductProveAddActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11651263)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11651263);
            return;
        }
        // Both types default to TYPE_1.
        sourceType = 1;
        workType = 1;
        // Guards against submitting twice. Only showError and onSubmitFailed clear it again.
        submitted = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10701214)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10701214);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ch);
        setActionBarTitle(R.string.aw);
        productItemBlock.setBackgroundResource(R.color.ui);
        productItemBlock.setShowAuditStatus(false);
        initFromIntent();

        // Starts on the choice panel, with the result panel and the change link hidden.
        showResult(false);
    }

    private void initFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5233129)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5233129);
            return;
        }
        fromWork = getIntent().getBooleanExtra("work", false);
        if (fromWork) {
            productParam = (ProductAddPresenter.ProductAddParams) getIntent().getSerializableExtra("param");
            // Without params there is nothing to show or submit, so the screen closes.
            if (productParam == null) {
                finish();
                return;
            }

            ArrayList<String> sources = new ArrayList<>();
            // The role is shown as the work's only source line, and the work text as its only
            // name.
            sources.add(productParam.role);
            ArrayList<String> names = new ArrayList<>();

            // Removes every occurrence of that string from timeText. Because the change is written
            // back into productParam, the later submit carries the trimmed text as well.
            if (!TextUtils.isEmpty(productParam.timeText) && productParam.timeText.contains(getString(R.string.asa))) {
                productParam.timeText = productParam.timeText.replace(getString(R.string.asa), "");
            }
            names.add(productParam.workText);
            productItemBlock.bindWorks(productItemBlock.createWorks(productParam.imageUrl, productParam.name, names, sources, productParam.timeText), false);
        } else {
            celebrityWorks = (CelebrityWorks) getIntent().getSerializableExtra("work_param");
            if (celebrityWorks == null) {
                finish();
                return;
            }
            // commitNoneClick reads only productParam, which stays null in this branch, so its
            // button is hidden.
            tvCommitNone.setVisibility(View.GONE);
            productItemBlock.bindWorks(celebrityWorks, false);

        }
    }

    /**
     * Used by getPresenter. Every call builds a fresh instance.
     */
    public ProductAddPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15680724)) {
            return (ProductAddPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15680724);
        }
        return new ProductAddPresenter();
    }

    public void setLoading(boolean loading) {

    }

    @Override
    public void onLoadError(Throwable e) {
    }

    public void onLoadComplete() {

    }

    public void showMovies(List<Movie> movies) {

    }

    private void showResult(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5859178)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5859178);
            return;
        }
        // The choice panel and the result panel are always shown opposite each other. The change
        // link follows the result panel.
        llChoose.setVisibility(show ? View.GONE : View.VISIBLE);
        llResult.setVisibility(show ? View.VISIBLE : View.GONE);
        tvChange.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @OnClick(2131299898)
    public void commitClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13532881)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13532881);
            return;
        }
        // A submission is already in flight, so taps are ignored until a failure callback clears
        // the flag.
        if (submitted) {
            return;
        }
        // An empty or null url means no image has loaded yet. The user only gets a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(ivShow.url)) {
            ToastUtils.show(getApplicationContext(), getString(R.string.aa6));
        } else {
            ToastUtils.show(this, getString(R.string.j0));
            // Work-form mode writes the proof into productParam and submits the whole form.
            // Otherwise only the work's uniqueId, the url and the type are sent.
            if (fromWork) {
                productParam.proofImageUrl = ivShow.url;
                productParam.proofType = sourceType;
                ((ProductAddPresenter) presenter).submit(productParam);
            } else {
                ((ProductAddPresenter) presenter).submit(celebrityWorks.uniqueId, ivShow.url, sourceType);
            }

            // Set after the presenter call, whatever its result. onSubmitSuccess leaves it set
            // because the screen finishes.
            submitted = true;
        }
    }

    public boolean submitted;

    @OnClick(2131299899)
    public void commitNoneClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3161280)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3161280);
            return;
        }
        if (submitted) {
            return;
        }

        // Submits the form with no proof image. Any proofType already in productParam is left
        // unchanged.
        productParam.proofImageUrl = null;
        ToastUtils.show(this, getString(R.string.j0));
        ((ProductAddPresenter) presenter).submit(productParam);

        submitted = true;
    }

    @OnClick(2131298111)
    public void chooseOne() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12883057)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12883057);
            return;
        }
        // Each of the three choose handlers sets its own type and then opens the photo dialog.
        selectSourceType(Type.TYPE_1);
    }

    @OnClick(2131298112)
    public void chooseTwo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2045797)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2045797);
            return;
        }
        selectSourceType(Type.TYPE_2);
    }

    @OnClick(2131298113)
    public void chooseThree() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5499084)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5499084);
            return;
        }
        selectSourceType(Type.TYPE_3);
    }

    @OnClick(2131297902)
    public void showClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1710538)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1710538);
            return;
        }
        showPhotoSourceDialog();
    }

    public void selectSourceType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, 14772435)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, 14772435);
            return;
        }
        // Set before the dialog opens, because showPhotoSourceDialog reads sourceType to choose
        // its title.
        sourceType = type;
        showPhotoSourceDialog();
    }

    public void showPhotoSourceDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15447316)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15447316);
            return;
        }
        PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        // Any value other than TYPE_1 or TYPE_2 falls through to the third title.
        if (sourceType == Type.TYPE_1) {
            dialog.setTitleText(getString(R.string.abr));
        } else if (sourceType == Type.TYPE_2) {
            dialog.setTitleText(getString(R.string.abs));
        } else {
            dialog.setTitleText(getString(R.string.abt));
        }
        dialog.tvTitle.setTextColor(Color.parseColor("#000000"));
        // The dialog calls back onCameraSelected or onAlbumSelected.
        dialog.setPhotoSourceListener(this);
        dialog.show();
    }

    @OnClick(2131299863)
    public void changeType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9800)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9800);
            return;
        }
        TypeChooseDialog dialog = new TypeChooseDialog(this);
        // Preselects the type of the image currently shown, not the pending sourceType.
        dialog.setType(workType);
        dialog.setListener(new TypeChooseDialog.TypeSelectListener() {
            @Override
            public void onTypeSelected(int type) {
                // Only sourceType changes here. workType follows once the new image has loaded.
                sourceType = type;
                showPhotoSourceDialog();
            }
        });
        dialog.show();
    }


    @Override
    public void showError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, 10303503)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, 10303503);
            return;
        }
        // Cleared first so the user can retry. Server errors and other failures get different
        // toasts.
        submitted = false;
        if (ExceptionUtils.isServerException(t)) {
            ToastUtils.show(this, getString(R.string.b8));
        } else {
            ToastUtils.show(this, getString(R.string.b7));
        }
    }

    @Override
    public void onImageUploaded(String imgUrl) {
        if (PatchProxy.isSupport(new Object[]{imgUrl}, this, changeQuickRedirect, 2696564)) {
            PatchProxy.accessDispatch(new Object[]{imgUrl}, this, changeQuickRedirect, 2696564);
            return;
        }

        // The image is screen width minus 60dp wide and 16:9. For example, 1080px at density 3
        // gives 1080 − 180 = 900, and the height is 900 * 9 / 16 = 506 after integer division.
        int width = ScreenConfig.screenWidth - DensityUtils.dp2px(60.0F);
        int height = width * 9 / 16;
        DensityUtils.setViewSize(ivShow, width, height);
        ivShow.setUrl(imgUrl);
        // The result panel and workType change only once the bitmap has loaded. On failure the
        // choice panel stays and workType keeps its old value.
        ivShow.setLoadListener(new RemoteImageView.LoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                showResult(true);
                workType = sourceType;
                tvTypeTitle.setText(getTypeLabel(workType));
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private String getTypeLabel(@Type int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, 424872)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, 424872);
        }
        // Uses the same three strings as the photo dialog titles. Any other value gives an empty
        // label.
        switch (type) {
            case Type.TYPE_1:
                return getString(R.string.abr);
            case Type.TYPE_2:
                return getString(R.string.abs);
            case Type.TYPE_3:
                return getString(R.string.abt);
            default:
                return "";
        }
    }

    @Override
    public void onSubmitFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1937386)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1937386);
            return;
        }
        // Cleared so the commit buttons work again.
        submitted = false;
        ToastUtils.show(MovieProApplication.getInstance(), R.string.ax);
    }

    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5730382)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5730382);
            return;
        }
        ToastUtils.show(MovieProApplication.getInstance(), R.string.ix);
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCameraSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9492908)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9492908);
            return;
        }
        // Photos are stored through the given FileProvider authority, and the result comes back in
        // onCameraResult.
        PhotoPicker.launchCamera(getSupportFragmentManager(), "com.sankuai.moviepro.fileprovider", (uri, success, error) -> onCameraResult(uri, success, error));
    }

    private void onCameraResult(Uri uri, boolean success, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 12702758)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 12702758);
            return;
        }
        // Cancelled or failed captures and null uris are dropped without a message. An image is
        // uploaded only after ImagePicker.getPath has turned the uri into a path.
        if (success && uri != null) {
            ((ProductAddPresenter) presenter).uploadImage(ImagePicker.getPath(getContentResolver(), uri));
        }
    }

    @Override
    public void onAlbumSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7100589)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7100589);
            return;
        }
        // The album result goes through onGalleryResult, which follows the same upload rule as the
        // camera.
        PhotoPicker.pickImage(getSupportFragmentManager(), (uri, success, error) -> onGalleryResult(uri, success, error));
    }

    private void onGalleryResult(Uri uri, boolean success, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 8484786)) {
            PatchProxy.accessDispatch(new Object[]{uri, new Byte(success ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 8484786);
            return;
        }
        if (success && uri != null) {
            ((ProductAddPresenter) presenter).uploadImage(ImagePicker.getPath(getContentResolver(), uri));
        }
    }
}
