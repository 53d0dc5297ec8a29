/*
 * Full-screen picker that pages through a list of image URIs, lets the user tick images into a
 * selection, and returns that selection to the caller. onCreate reads the URI list, the initial
 * selection, a limit and a starting index from the intent. It then wires up the ViewPager, the
 * select checkbox and a horizontal thumbnail strip. The shared position field ties these together:
 * page changes and thumbnail taps update it, and the checkbox, index text and thumbnail marks are
 * refreshed from it. The selection goes back as RESULT_OK, or the activity ends with
 * RESULT_CANCELED.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ImageSelectBinding;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectActivity extends MovieProBaseActivity implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener, ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * When PatchProxy finds a patch registered through this hook, the patch runs instead of the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageSelectBinding binding;
    /**
     * Upper bound on selectedUris; it is 20 until onCreate reads the "Pic num" extra.
     */
    public int maxCount;
    /**
     * Cached size of imageUrls, used as the total in the index text.
     */
    public int imageCount;
    /**
     * All images shown, in pager order; position indexes into this list.
     */
    public ArrayList<Uri> imageUrls;
    /**
     * URIs the user has picked. The list starts from the caller's "selectUris" extra and is
     * returned on confirm.
     */
    public ArrayList<Uri> selectedUris;
    /**
     * Zero-based index of the current page, shared by the pager, the checkbox state and the
     * thumbnail strip.
     */
    public int position;
    public ImageAdapter adapter;

    public ImageSelectActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15977111)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15977111);
            return;
        }
        // These defaults hold until onCreate overwrites maxCount and position from the intent.
        maxCount = 20;
        imageCount = 0;
        position = 0;
        adapter = null;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        if (PatchProxy.isSupport(new Object[]{pos}, this, changeQuickRedirect, 2786909)) {
            PatchProxy.accessDispatch(new Object[]{pos}, this, changeQuickRedirect, 2786909);
            return;
        }
        position = pos;

        // Detaching the listener first keeps the setChecked below from running onCheckedChanged,
        // which would otherwise add or remove the URI and apply the size and count checks.
        binding.selectCheckBox.setOnCheckedChangeListener(null);

        PhotoPagerAdapter photoPagerAdapter = (PhotoPagerAdapter) binding.viewPager.getAdapter();
        // A missing pager adapter counts as not selected.
        boolean contains = photoPagerAdapter != null && selectedUris.contains(photoPagerAdapter.getUri(pos));
        binding.selectCheckBox.setChecked(contains);

        binding.selectCheckBox.setOnCheckedChangeListener(this);


        // Shows a one-based index; for example, pos 2 of 10 images reads "3/10".
        binding.indexText.setText(String.format("%d/%d", position + 1, imageCount));

        binding.thumbnailList.smoothScrollToPosition(position);

        // Rebinds the thumbnails so the mark moves to the new position. adapter stays null until
        // onCreate finishes setup.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{cb, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11385209)) {
            PatchProxy.accessDispatch(new Object[]{cb, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11385209);
            return;
        }
        // Only events from the bfx view are handled.
        if (cb.getId() == R.id.bfx) {
            PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
            if (pagerAdapter == null) {
                return;
            }
            Uri selectUri = ((PhotoPagerAdapter) pagerAdapter).getUri(position);
            if (selectUri == null) {
                return;
            }
            // Files over 15 MiB are refused because the test is strictly greater. For example,
            // 16,000,000 bytes comes to about 15.26 and is refused, while exactly 15,728,640 bytes
            // comes to 15.0 and passes.
            long fileSize = new File(selectUri.getPath()).length();
            if ((fileSize / 1024f / 1024f) > 15) {
                ToastUtils.showToast(this, "文件大小超过15M,不能上传");
                cb.setChecked(false);
                return;
            }
            // The list changes only when the box state disagrees with it, so a URI is never added
            // twice.
            if (selectedUris.contains(selectUri)) {
                if (!isChecked) {
                    selectedUris.remove(selectUri);
                }
            } else {
                if (isChecked) {
                    selectedUris.add(selectUri);
                }
            }

            // Going past the limit rolls the new pick back. With maxCount 20 and 20 already
            // chosen, a 21st is added, a dialog is shown, and the pick is removed again. The
            // rollback runs only while the activity is not finishing.
            if (selectedUris.size() > maxCount) {
                Activity activity = isFinishing() ? null : ImageSelectActivity.this;
                if (activity != null) {
                    new CustomAlertDialogBuilder(activity)
                            .addTitle(String.format(activity.getString(R.string.awu),maxCount))
                            .addButtonFromResource(R.string.fm, null)
                            .show();
                    binding.selectCheckBox.setChecked(false);
                    selectedUris.remove(selectUri);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5014521)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5014521);
            return;
        }
        // One id cancels with no data. The other returns the selection, and does nothing while the
        // selection is empty.
        switch (v.getId()) {
            case R.id.h8:
                setResult(RESULT_CANCELED, null);
                finish();
                break;

            case R.id.bg7:
                if (selectedUris.size() > 0) {
                    Intent intent = new Intent();
                    // The selection goes back under EXTRA_STREAM in the result intent.
                    intent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, selectedUris);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, 2833345)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, 2833345);
            return;
        }
        if (binding == null) {
            return;
        }
        // The title and bottom bars toggle together, following the title bar's current visibility.
        if (binding.titleBar.getVisibility() == View.VISIBLE) {
            binding.titleBar.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds a thumbnail cell's image and the mark shown on the thumbnail of the page being viewed.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView image;
        public View checkMark;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{ImageSelectActivity.this, itemView}, this, changeQuickRedirect, 5619763)) {
                PatchProxy.accessDispatch(new Object[]{ImageSelectActivity.this, itemView}, this, changeQuickRedirect, 5619763);
                return;
            }
            image = itemView.findViewById(R.id.cp3);
            checkMark = itemView.findViewById(R.id.cre);
        }
    }


    /**
     * Horizontal thumbnail strip over imageUrls; tapping a thumbnail jumps the pager to that
     * image.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageSelectActivity.ImageViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ImageAdapter() {
            if (PatchProxy.isSupport(new Object[]{ImageSelectActivity.this}, this, changeQuickRedirect, 9695413)) {
                PatchProxy.accessDispatch(new Object[]{ImageSelectActivity.this}, this, changeQuickRedirect, 9695413);
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3806646)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3806646);
            }
            return imageUrls.size();
        }

        @Override
        @NonNull
        public ImageSelectActivity.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 1748760)) {
                return (ImageSelectActivity.ImageViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 1748760);
            }
            View view = LayoutInflater.from(ImageSelectActivity.this).inflate(R.layout.ahv, parent, false);
            return new ImageSelectActivity.ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageSelectActivity.ImageViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 9623334)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 9623334);
                return;
            }
            imageLoader.load(holder.image, imageUrls.get(position));

            // The mark follows the page being viewed, not whether the image is selected.
            if (ImageSelectActivity.this.position == position) {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
            // The tag carries the adapter position into onItemClick, so the click listener needs
            // no captured index.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8757920)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8757920);
                return;
            }
            // This assigns the activity's position field, since neither the adapter nor this
            // method declares one.
            position = (int) view.getTag();
            if (binding != null) {
                // Jumps without animation; notifyDataSetChanged then moves the thumbnail mark.
                binding.viewPager.setCurrentItem(position, false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15199258)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15199258);
            return;
        }
        super.onCreate(savedInstanceState);
        hideActionBar();
        Intent intent = getIntent();
        if (intent != null) {
            // The keys "image_urls", "selectUris", "Pic num" and "position" form the launch
            // contract. The limit defaults to 20 and the index to 0.
            imageUrls = intent.getParcelableArrayListExtra("image_urls");
            selectedUris = intent.getParcelableArrayListExtra("selectUris");
            maxCount = intent.getIntExtra("Pic num", 20);
            position = intent.getIntExtra("position", 0);
        }
        binding = ImageSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back and confirm are wired before the empty check, so the user can still leave when
        // there are no images.
        binding.backView.setOnClickListener(this);
        binding.confirmView.setOnClickListener(this);
        // With no images, the empty view stays visible and neither the pager nor the strip is set
        // up.
        if (ListUtils.isEmpty(imageUrls)) {
            return;
        }
        binding.emptyView.setVisibility(View.GONE);
        imageCount = imageUrls.size();

        // The pager adapter is created only once.
        if (binding.viewPager.getAdapter() == null) {
            PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(imageUrls, this);
            binding.viewPager.setAdapter(photoPagerAdapter);
        }

        // The current item is set before the listener is attached, so onPageSelected does not run
        // for the first page and the checkbox and index text are set by hand below. position must
        // lie within imageUrls.
        binding.viewPager.setCurrentItem(position, false);
        binding.viewPager.setOnPageChangeListener(this);

        // The box is set before its listener is attached, so the initial state runs no selection
        // logic.
        binding.selectCheckBox.setChecked(selectedUris.contains(imageUrls.get(position)));
        binding.selectCheckBox.setOnCheckedChangeListener(this);

        binding.indexText.setText(String.format("%d/%d", position + 1, imageUrls.size()));

        binding.thumbnailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImageAdapter();
        binding.thumbnailList.setAdapter(adapter);
    }
}
