/*
 * Renders one cell of a media picker grid: a thumbnail, a check badge, and for videos a duration
 * label and an oversize mask. bind fills the cell from a cursor row and reads the presenter's
 * selectedUris to draw the checked state, while taps go to a PickItemListener. A tap on the badge,
 * or on the area that forwards to it, first rejects videos that are too large or not MP4. It then
 * lets the listener toggle the selection and redraws the index. Modes 1 and 2 use different badge
 * drawables, and only mode 2 numbers items.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.TimestampIdEvent;
import com.sankuai.moviepro.utils.HeadLineUtils;

public class ImagePickItemView extends RelativeLayout implements View.OnClickListener {

    public Uri uri;
    public ImageView thumbnail;
    public TextView checkBadge;
    public TextView durationView;
    public View mask;
    public ImageLoader imageLoader;
    public long size = 0;
    public long duration = 0;

    /**
     * maxSize is in bytes once the six-argument constructor has run; the initial 100 is
     * overwritten there.
     */
    public int maxSize = 100;
    public int mode = 1;
    public boolean videoMode;
    public AlbumImagesPresenter presenter;

    public int position;
    public long itemId;
    public boolean compactBadge;
    public PickItemListener listener;

    /**
     * Inflation happens in the chained three-argument constructor, so checkBadge already exists
     * when its layout params are adjusted below.
     */
    public ImagePickItemView(Context context, int mode, AlbumImagesPresenter presenter, boolean videoMode, boolean compactBadge, int maxSizeMb) {
        this(context, null, 0);
        this.presenter = presenter;
        this.mode = mode;
        this.videoMode = videoMode;
        if (maxSizeMb > 0) {
            // Megabytes to bytes: maxSizeMb 50 gives 52,428,800.
            maxSize = maxSizeMb * 1024 * 1024;
        } else {
            // 默认100M
            maxSize = 100 * 1024 * 1024;
        }
        this.compactBadge = compactBadge;
        if (compactBadge) {
            // The cast expects FrameLayout params on the badge; compact mode shrinks it to 22dp
            // with 6dp top and right margins.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) checkBadge.getLayoutParams();
            params.width = DensityUtils.dp2px(22f);
            params.height = DensityUtils.dp2px(22f);
            params.topMargin = DensityUtils.dp2px(6f);
            params.rightMargin = DensityUtils.dp2px(6f);
            checkBadge.setLayoutParams(params);
        }
    }

    public ImagePickItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.q4, this);
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        thumbnail = findViewById(R.id.aa8);
        durationView = findViewById(R.id.c6d);
        mask = findViewById(R.id.cc_);
        thumbnail.setOnClickListener(this);
        checkBadge = findViewById(R.id.bfx);
        // This view only forwards to the badge, so both share the size and format checks below.
        findViewById(R.id.a4i).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBadge.performClick();
            }
        });
        checkBadge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoMode && size > maxSize) {
                    // The event carries the excess and the limit in whole megabytes, truncated by
                    // integer division: a 60 MB file against a 50 MB limit posts 10 and 50.
                    RxEventBus.getInstance().post(new TimestampIdEvent((size - maxSize) / 1024 / 1024, maxSize / 1024 / 1024));
                    ToastUtils.showToast(getContext(), "视频最大不能超过" + maxSize / 1024 / 1024 + "M");
                    return;
                }
                if (videoMode && !isMp4Path(uri.toString())) {
                    ToastUtils.showToast(getContext(), "暂不支持该格式视频上传，转成MP4格式再试试吧");
                    return;
                }
                if (listener != null) {
                    // The listener is expected to update presenter.selectedUris here, because the
                    // badge number is recomputed from that list right after.
                    listener.onCheckClick(uri, ImagePickItemView.this);
                    updateIndex(presenter.selectedUris.contains(uri));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Oversized videos ignore thumbnail taps without a toast; only the badge path reports the
        // limit.
        if (videoMode && size > maxSize) {
            return;
        }
        if (listener != null) {
            listener.onItemClick(view, position, itemId, uri);
        }
    }

    public final void updateIndex(boolean checked) {
        // Only mode 2 numbers the checked items
        if (mode == 2) {
            if (checked) {
                // Numbers are 1-based positions in selection order, so the third uri selected
                // shows 3.
                checkBadge.setText(Integer.toString(presenter.selectedUris.indexOf(uri) + 1));
            } else {
                checkBadge.setText("");
            }
        }
    }

    public void setCheckVisible(boolean visible) {
        checkBadge.setVisibility(visible ? VISIBLE : GONE);
    }

    public void bind(int position, long id, Uri contentUri, long duration,
                     long size, String filename, ImageGridAdapter adapter) {
        this.position = position;
        this.size = size;
        displayName = filename;
        this.duration = duration;
        this.itemId = id;
        uri = contentUri;
        thumbnail.setBackgroundColor(Color.parseColor("#DFDFDF"));

        imageLoader.load(thumbnail, contentUri);

        boolean checked = presenter.selectedUris.contains(uri);
        // Modes other than 1 and 2 leave the badge background unchanged.
        if (mode == 2) {
            if (checked) {
                checkBadge.setBackground(getResources().getDrawable(R.drawable.afo));
            } else {
                checkBadge.setBackground(getResources().getDrawable(R.drawable.afn));
            }
        } else if (mode == 1) {
            if (checked) {
                checkBadge.setBackground(getResources().getDrawable(R.drawable.a9h));
            } else {
                checkBadge.setBackground(getResources().getDrawable(R.drawable.a9g));
            }
        }
        updateIndex(checked);

        if (videoMode) {
            if (duration > 0) {
                durationView.setVisibility(VISIBLE);
                // Duration is divided by 1000 before formatting, so 95,000 becomes 95.
                durationView.setText(HeadLineUtils.formatDuration(duration / 1000));
            } else {
                durationView.setVisibility(INVISIBLE);
            }

            // With size 0 or less, mask and badge visibility stay as an earlier bind left them.
            if (size > 0) {
                if (size > maxSize) {
                    // Compact cells keep the badge visible on oversized videos so a tap reaches
                    // the size toast; full cells hide the badge and show the mask instead.
                    if (compactBadge) {
                        mask.setVisibility(GONE);
                        checkBadge.setVisibility(VISIBLE);
                    } else {
                        mask.setVisibility(VISIBLE);
                        checkBadge.setVisibility(GONE);
                    }
                } else {
                    if (!compactBadge) {
                        mask.setVisibility(INVISIBLE);
                    }
                    checkBadge.setVisibility(VISIBLE);
                }
            }
        }
    }

    public static interface PickItemListener {
        public void onCheckClick(Uri uri, ImagePickItemView checkView);
        public void onItemClick(View v, int position, long id, Uri uri);
    }

    public void setListener(PickItemListener listener) {
        this.listener = listener;
    }

    public String displayName;

    public final boolean isMp4Path(String path) {
        // From Android Q on, the check uses the DISPLAY_NAME column of the row the uri resolves to
        // rather than the uri string.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver cr = MovieProApplication.instance.getContentResolver();
            Cursor cursor = cr.query(Uri.parse(path), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                if (columnIndex >= 0) {
                    String name = cursor.getString(columnIndex);
                    cursor.close();
                    // A name without a dot is accepted, as is one ending exactly in mp4 or MP4:
                    // clip.mp4 passes, clip.Mp4 fails.
                    if (name.lastIndexOf('.') < 0) {
                        return true;
                    } else if (name.endsWith("mp4") || name.endsWith("MP4")) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    cursor.close();
                    // If the provider has no display name column, the video is accepted.
                    return true;
                }
            } else if (cursor != null) {
                cursor.close();
                return false;
            } else {
                return false;
            }
        } else {
            // Before Q the uri string itself is matched against the same two suffixes.
            return path.endsWith("mp4") || path.endsWith("MP4");
        }
    }
}
