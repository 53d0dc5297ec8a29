/*
 * Renders one movie as a list row: the constructor inflates a fixed layout into the view itself
 * and caches its children in public fields, then bindMovie fills them from a Movie and the
 * caller's selected ids. Release info, category and director go into three text slots whose roles
 * shift with which values are empty. setMessage and bindMovie both set placeholderView's
 * visibility, so whichever runs last decides it.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import java.util.ArrayList;

public class MovieBoardItemBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;//补丁类属性

    public View placeholderView;

    public TextView categoryText;

    public TextView titleText;

    public Context context;

    public TextView hotTag;

    public TextView messageText;

    public RemoteImageView posterImage;
    public View messageGroup;
    public TextView releaseTimeText;

    public TextView subInfoText;

    public ImageView selectionIcon;

    public MovieBoardItemBlock(Context context) {
        super(context);
        // Like most methods here, the constructor first asks PatchProxy whether a replacement is
        // registered on changeQuickRedirect; if so the call is dispatched there and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12180718)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12180718);
            return;
        }

        // The context must be stored before initView, because initView inflates with this field
        // and would otherwise pass a null context.
        this.context = context;
        initView();
    }

    public final void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 8234488)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 8234488);
            return;
        }

        // Each lookup searches the tree just inflated under this view; an id absent from the
        // layout leaves its field null, and the first later use of that field throws.
        titleText = rootView.findViewById(R.id.auz);
        subInfoText = rootView.findViewById(R.id.xs);
        categoryText = rootView.findViewById(R.id.avf);
        releaseTimeText = rootView.findViewById(R.id.b__);
        posterImage = rootView.findViewById(R.id.aa8);
        selectionIcon = rootView.findViewById(R.id.bg4);
        placeholderView = rootView.findViewById(R.id.jk);
        messageText = rootView.findViewById(R.id.blv);
        hotTag = rootView.findViewById(R.id.a9u);
        messageGroup = rootView.findViewById(R.id.blm);
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9237392)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9237392);
            return;
        }

        // Inflating with this as root attaches the layout's views as children of this block and
        // returns the block itself, so bindViews searches those attached children.
        bindViews(RelativeLayout.inflate(context, R.layout.jl, this));
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.un));


    }

    /**
     * movie and selectedMovieIds must be non-null; the text slots, mark state, poster, placeholder
     * and hot tag are all rewritten on each call, so a reused row keeps none of these from its
     * previous movie.
     */
    public void bindMovie(Movie movie, ArrayList<Long> selectedMovieIds, boolean showUpdateDayTip) {
        if (PatchProxy.isSupport(new Object[]{movie, selectedMovieIds, new Byte(showUpdateDayTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1544426)) {
            PatchProxy.accessDispatch(new Object[]{movie, selectedMovieIds, new Byte(showUpdateDayTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1544426);
            return;
        }

        titleText.setText(movie.name);
        // Example: releaseTimeInfo empty, category "Drama", director "D" gives subInfoText "",
        // releaseTimeText the R.string.apy prefix plus "Drama", and categoryText the R.string.ye
        // prefix plus "D"; with a non-empty releaseTimeInfo the same movie shows it in
        // releaseTimeText, moves the category to categoryText and the director to subInfoText.
        if (TextUtils.isEmpty(movie.releaseTimeInfo)) {
            subInfoText.setText("");
            if (TextUtils.isEmpty(movie.category)) {
                categoryText.setText("");
                releaseTimeText.setText(!TextUtils.isEmpty(movie.director) ? getContext().getResources().getString(R.string.ye) + movie.director : "");
            } else {
                releaseTimeText.setText(getContext().getResources().getString(R.string.apy) + movie.category);
                categoryText.setText(!TextUtils.isEmpty(movie.director) ? getContext().getResources().getString(R.string.ye) + movie.director : "");
            }
        } else {
            releaseTimeText.setText(movie.releaseTimeInfo);
            if (TextUtils.isEmpty(movie.category)) {
                subInfoText.setText("");
                categoryText.setText(!TextUtils.isEmpty(movie.director) ? getContext().getResources().getString(R.string.ye) + movie.director : "");
            } else {
                categoryText.setText(getContext().getResources().getString(R.string.apy) + movie.category);
                subInfoText.setText(!TextUtils.isEmpty(movie.director) ? getContext().getResources().getString(R.string.ye) + movie.director : "");
            }
        }
        // The mark is selected only when the movie's id is in the list, so an empty list leaves
        // every row unselected.
        selectionIcon.setSelected(selectedMovieIds.contains(movie.id));
        // An empty or null URL sets a fixed drawable; otherwise a placeholder is set before the
        // URL, built from the raw URL and ImageSizeConfig.POSTER_SIZE, is handed to the image
        // view.
        if (TextUtils.isEmpty(movie.imageUrl)) {
            posterImage.setImageResource(R.drawable.i5);
        } else {
            posterImage.setPlaceHolder(R.drawable.ie);
            posterImage.setUrl(ImageUrlBuilder.buildDefaultImageUrl(movie.imageUrl, ImageSizeConfig.POSTER_SIZE));
        }
        // INVISIBLE rather than GONE keeps the placeholder's space, so the row height does not
        // change with the flag; a later setMessage call may override this.
        if (showUpdateDayTip) {
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            placeholderView.setVisibility(View.INVISIBLE);
        }
        if (movie.hot) {
            hotTag.setVisibility(View.VISIBLE);
        } else {
            hotTag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The message row shows only when noUpdate is true and the text is non-empty, with the
     * placeholder GONE; both other cases hide the message row and make the placeholder VISIBLE
     * regardless of the showUpdateDayTip passed to bindMovie.
     */
    public void setMessage(String contentMessageText, boolean noUpdate) {
        if (PatchProxy.isSupport(new Object[]{contentMessageText, new Byte(noUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 181976)) {
            PatchProxy.accessDispatch(new Object[]{contentMessageText, new Byte(noUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 181976);
            return;
        }
        if (noUpdate) {
            if (!TextUtils.isEmpty(contentMessageText)) {
                messageText.setText(contentMessageText);
                messageText.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                messageGroup.setVisibility(View.VISIBLE);
            } else {
                messageText.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                messageGroup.setVisibility(View.GONE);
            }
        } else {
            messageText.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            messageGroup.setVisibility(View.GONE);
        }
    }

    public ImageView getAnchorView() {
        return selectionIcon;
    }

    public void setMarkImg(int markImgId) {
        if (PatchProxy.isSupport(new Object[]{markImgId}, this, changeQuickRedirect, 7191028)) {
            PatchProxy.accessDispatch(new Object[]{markImgId}, this, changeQuickRedirect, 7191028);
            return;
        }
        // Replaces only the drawable; the selected state set by bindMovie is left unchanged.
        selectionIcon.setImageResource(markImgId);
    }
}
