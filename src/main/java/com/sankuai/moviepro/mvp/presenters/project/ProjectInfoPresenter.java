/*
 * Drives the project info form through one shared view. loadProject stores projectId and fetches
 * the info, and setLoading uses the stored id to reload. uploadImage decodes a local file and
 * uploads it, then reshapes the reply. updateProject saves an entity and passes back only a
 * successful result. Because all three success paths call the same setData, the view must tell
 * them apart by the object's type. toPickerDate, toGenreIds and genreNames only reshape form
 * values and never touch the view.
 */
package com.sankuai.moviepro.mvp.presenters.project;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;
import com.sankuai.moviepro.model.entities.project.CreateProjectEntity;
import com.sankuai.moviepro.model.entities.project.ProjectInfo;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.PresenterException;
import com.sankuai.moviepro.mvp.presenters.upload.UploadException;
import com.sankuai.moviepro.mvp.presenters.upload.UploadRequests;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Project info form: loads the info of an existing project, uploads the poster and saves the info
 * part (saveType 2). Every result goes to the view's setData (ProjectInfo, UploadImageResult,
 * ResultEntity); failures go to showError as UploadException or PresenterException.
 */
public class ProjectInfoPresenter extends BasePresenter<DataView> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    public long projectId;

    @Override
    public void setLoading(boolean refresh) {
        // Until loadProject has stored a positive id, a refresh does nothing, so an empty form for
        // a new project triggers no request.
        if (projectId > 0) {
            loadProject(projectId);
        }
    }

    public void loadProject(long projectId) {
        this.projectId = projectId;
        // The refresh flag here is always true, whatever setLoading was asked for.
        subscribeTo(service.getProjectInfo(true, projectId), createDataAction(), createErrorAction());
    }

    public void uploadImage(String path) {
        // The message is read once here, so the decode failure and the upload error path report
        // the same text.
        final String failed = MovieProApplication.getAppContext().getString(R.string.upload_photo_failed);
        // A null path, or a file that BitmapFactory cannot decode, gives a null bitmap. That fails
        // at once with an UploadException and makes no network request.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        Observable<UploadImageResult> upload = bitmap == null
                ? Observable.<UploadImageResult>error(new UploadException(failed, null))
                : UploadRequests.uploadImage(bitmap, accountUseCase, false).map(new Func1<UploadResult, UploadImageResult>() {
                    // Each upload reply becomes an UploadImageResult with success set to true and
                    // the uploaded url as data, so the view gets the same type as other image
                    // uploads.
                    @Override
                    public UploadImageResult call(UploadResult result) {
                        UploadImageResult uploaded = new UploadImageResult();
                        uploaded.success = true;
                        uploaded.data = result.url;
                        return uploaded;
                    }
                });
        subscribeTo(upload, createDataAction(), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    // An UploadException reaches the view unchanged. Any other throwable is
                    // wrapped in a new UploadException together with the shared failure message.
                    getView().showError(throwable instanceof UploadException ? throwable : new UploadException(failed, throwable));
                }
            }
        });
    }

    public void updateProject(CreateProjectEntity entity) {
        subscribeTo(service.saveProject(entity), new Action1<ResultEntity>() {
            @Override
            public void call(ResultEntity result) {
                if (!isViewAttached()) {
                    return;
                }
                // Only a non-null, successful result reaches setData. Anything else becomes a
                // PresenterException carrying the server's error message, or a null message when
                // the result or its error is missing. Request errors go to createErrorAction.
                if (result != null && result.success) {
                    getView().setData(result);
                } else {
                    getView().showError(new PresenterException(result != null && result.error != null ? result.error.message : null));
                }
            }
        }, createErrorAction());
    }

    /** Picker settings (year, month, day) opening at date, or today when date is null. */
    public TimeBean toPickerDate(Date date) {
        // The picker's range runs from 1970 to five years past the current year. The selected time
        // is the given date, or DateUtils.getCurrentTime() when the date is null.
        long selected = date == null ? DateUtils.getCurrentTime() : date.getTime();
        return new TimeBean(1970, DateUtils.getCurrentYear() + 5, false, selected, 2);
    }

    public List<Integer> toGenreIds(List<ConnectDataPair> genres) {
        // Always returns a new list, which is empty for null input. Ids follow the order of
        // genres, and duplicates are kept.
        List<Integer> ids = new ArrayList<>();
        if (genres != null) {
            for (ConnectDataPair genre : genres) {
                ids.add(genre.id);
            }
        }
        return ids;
    }

    /** Genre names joined with "/", e.g. "剧情/爱情"; empty for no genres. */
    public String genreNames(List<ConnectDataPair> genres) {
        StringBuilder sb = new StringBuilder();
        if (genres != null) {
            for (ConnectDataPair genre : genres) {
                // The separator goes before every name except the first, so the text never starts
                // or ends with a slash. A null name is appended by StringBuilder as the text null.
                if (sb.length() > 0) {
                    sb.append('/');
                }
                sb.append(genre.name);
            }
        }
        return sb.toString();
    }
}
