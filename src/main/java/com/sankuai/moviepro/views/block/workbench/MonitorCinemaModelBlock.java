/*
 * Renders a monitoring card: a title, a count, an optional description and up to two recommended
 * items, each with a thumbnail, a name and release information. The constructor inflates the card
 * layout and binds its header views. bindStatus then fills the card from a MonitorStatus and
 * rebuilds the item rows from scratch on every call. Clicks go out through two callbacks given to
 * bindStatus: an Integer callback gets 1 for a tap on the card and 2 for the add-other link, and
 * an item callback gets the tapped RecommendList entry.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.model.entities.minecenter.MonitorStatus;
import com.sankuai.moviepro.model.entities.minecenter.RecommendList;
import com.sankuai.moviepro.utils.CountTextUtils;
import com.sankuai.moviepro.views.custom_views.RoundImageView;

import rx.functions.Action1;

public class MonitorCinemaModelBlock extends RelativeLayout {
    /**
     * Robust patch hook consulted by bindStatus.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_monitor_title)
    public TextView titleView;
    @BindView(R.id.iv_monitor_arraw)
    public ImageView rightArrawImg;
    @BindView(R.id.tv_monitor_num)
    public TextView rightNumText;
    @BindView(R.id.ll_model_root)
    public LinearLayout linearLayout;
    @BindView(R.id.tv_monitor_desc)
    public TextView titleDescView;
    /**
     * Integer click listener kept from the last bindStatus call that passed its hide checks. It is
     * read at click time, so the root listener set up in initView uses whichever callback is
     * current.
     */
    public Action1<Integer> clickCallback;

    public MonitorCinemaModelBlock(Context context) {
        this(context, null);
    }

    public MonitorCinemaModelBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.movie_monitor_model_layout, this);
        ButterKnife.bind(this, this);
        // A card tap reports 1; nothing happens until bindStatus has stored a callback.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickCallback) {
                    clickCallback.call(1);
                }
            }
        });

        // An empty listener still makes the item container clickable, so taps on its own area are
        // consumed there and do not reach enclosing clickable views.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * Item-row views, reassigned from the freshly inflated row on each bindStatus; the second-item
     * views are assigned only when at least two items exist.
     */
    public RoundImageView firstImage;
    public TextView firstTitle;
    public TextView firstDesc;
    public TextView addOtherText;
    public RelativeLayout firstLayout;
    public RelativeLayout secondLayout;
    public RoundImageView secondImage;
    public TextView secondTitle;
    public TextView secondDesc;


    public void bindStatus(MonitorStatus status, Action1<Integer> cliCallback, Action1<RecommendList> itemCallback) {
        if (PatchProxy.isSupport(new Object[]{status, cliCallback, itemCallback}, this, changeQuickRedirect, false, "67ef65a4b57fa9d5c0fceb8548ad4aea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status, cliCallback, itemCallback}, this, changeQuickRedirect, false, "67ef65a4b57fa9d5c0fceb8548ad4aea");
            return;
        }
        if (status == null) {
            setVisibility(GONE);
            return;
        }

        // The card is hidden when there is nothing to show: no recommended items, no title and no
        // description. Because this returns before clickCallback is assigned, a hidden card keeps
        // any earlier callback.
        if ((status.recommendList == null || status.recommendList.size() == 0)
                && (TextUtils.isEmpty(status.title)) && TextUtils.isEmpty(status.desc)) {
            setVisibility(GONE);
            return;
        }
        clickCallback = cliCallback;
        setVisibility(VISIBLE);


        titleView.setText(status.title);
        CountTextUtils.setCountText(status.count, rightNumText);

        if (!TextUtils.isEmpty(status.desc)) {
            titleDescView.setText(status.desc);
            titleDescView.setVisibility(VISIBLE);
        } else {
            titleDescView.setVisibility(GONE);
        }

        // Clearing first keeps repeated binds from stacking copies of the item row.
        linearLayout.removeAllViews();
        if (status.recommendList != null && status.recommendList.size() > 0) {
            // View.inflate with a root attaches the row to linearLayout and returns linearLayout
            // itself, so the lookups below search that container.
            View serView = inflate(getContext(), R.layout.movie_monitor_model_item, linearLayout);
            firstLayout = serView.findViewById(R.id.rl_first);
            firstImage = serView.findViewById(R.id.iv_first_img);
            firstTitle = serView.findViewById(R.id.tv_first_title);
            firstDesc = serView.findViewById(R.id.tv_first_desc);
            addOtherText = serView.findViewById(R.id.tv_add_other);
            firstImage.setCornerRadius(1.0F);


            final RecommendList firstItem = status.recommendList.get(0);
            // Without an image URL the thumbnail is hidden; the release text is set in both
            // branches.
            if (TextUtils.isEmpty(firstItem.imageUrl)) {
                firstImage.setVisibility(GONE);
                firstDesc.setText(firstItem.releaseTimeInfo);
            } else {
                firstImage.setVisibility(VISIBLE);
                firstImage.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
                firstImage.setImageUrl(ImageUrlBuilder.buildUrl(getContext(), firstItem.imageUrl, ImageSize.THUMBNAIL)).load();
                firstDesc.setText(firstItem.releaseTimeInfo);
            }
            firstTitle.setText(firstItem.name);

            // Item taps pass the bound RecommendList entry itself to itemCallback.
            firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallback != null) {
                        itemCallback.call(firstItem);
                    }
                }
            });


            secondLayout = serView.findViewById(R.id.rl_second);
            // Only the first two entries are displayed. For example, a three-item list shows items
            // 0 and 1, and a one-item list hides the second slot.
            if (status.recommendList.size() > 1) {
                final RecommendList list1 = status.recommendList.get(1);
                secondLayout.setVisibility(VISIBLE);
                secondImage = serView.findViewById(R.id.iv_second_img);
                secondTitle = serView.findViewById(R.id.tv_second_title);
                secondDesc = serView.findViewById(R.id.tv_second_desc);
                secondImage.setCornerRadius(1.0F);
                if (TextUtils.isEmpty(list1.imageUrl)) {
                    secondImage.setVisibility(GONE);
                    secondDesc.setText(list1.releaseTimeInfo);
                } else {
                    secondImage.setVisibility(VISIBLE);
                    secondImage.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
                    secondImage.setImageUrl(ImageUrlBuilder.buildUrl(getContext(), list1.imageUrl, ImageSize.THUMBNAIL)).load();
                    secondDesc.setText(list1.releaseTimeInfo);
                }
                secondTitle.setText(list1.name);

                secondLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemCallback != null) {
                            itemCallback.call(list1);
                        }
                    }
                });

            } else {
                secondLayout.setVisibility(GONE);
            }

            // The add-other link reports 2 through the same stored callback as the card tap.
            addOtherText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickCallback) {
                        clickCallback.call(2);
                    }
                }
            });
        }
    }
}
