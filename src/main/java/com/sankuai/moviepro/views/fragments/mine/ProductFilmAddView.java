/*
 * Builds a vertical form for adding a film entry, with a year row that opens a time picker, a
 * position row that passes the current positions to activityLauncher, role and link text rows, and
 * a picture row. Every constructor sets defaults and then calls initLayout, which inflates the
 * children, binds them and configures them in initViews. The host must supply fragmentManager
 * before the year row is tapped and activityLauncher before the position row does anything, and it
 * can prefill the year and picture from a Movie through showMovieInfo. Editability is kept in a
 * field of this class, separate from the view's own enabled state.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.pickerview.view.TimeBean;
import com.sankuai.moviepro.common.views.pickerview.view.TimePickerFragment;
import com.sankuai.moviepro.components.EditItemData;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;
import com.sankuai.moviepro.views.block.mine.PictureAddBlock;
import com.sankuai.moviepro.views.customviews.dialog.PhotoSourceDialog;

import java.util.ArrayList;
import java.util.Date;

public class ProductFilmAddView extends LinearLayout implements View.OnClickListener {
    /**
     * Shared Robust hook: when PatchProxy.isSupport reports a redirect for a method's id, the
     * methods that check it hand their arguments to accessDispatch and return without running
     * their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentManager fragmentManager;
    public ActivityLauncher activityLauncher;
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
     * Editable state reported by getEnabled; starts true and is changed only by setEnabled.
     */
    public boolean enabled;
    /**
     * Year picked in the time picker, formatted with DateUtils.YEAR_FORMAT; stays null until a
     * pick is made, and showMovieInfo does not change it.
     */
    public String selectedDate;
    /**
     * Handed to activityLauncher when the position row is tapped; starts empty, and nothing in
     * this class adds to it.
     */
    public ArrayList<Position> positions;

    public ProductFilmAddView(Context context) {
        super(context);
        // If the redirect is taken, the defaults below and initLayout are skipped, so the children
        // are never inflated by this constructor.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8545206)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8545206);
            return;
        }
        enabled = true;
        positions = new ArrayList<>();
        initLayout();
    }

    public ProductFilmAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 11834942)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 11834942);
            return;
        }
        enabled = true;
        positions = new ArrayList<>();
        initLayout();
    }

    public ProductFilmAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 5553866)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 5553866);
            return;
        }
        enabled = true;
        positions = new ArrayList<>();
        initLayout();
    }

    private void initLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1885649)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1885649);
            return;
        }
        // Children are inflated into this view itself, so ButterKnife.bind below can find their
        // ids; the required lookups would throw if binding ran first.
        inflate(getContext(), R.layout.nc, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Fills the five annotated fields through ProductFilmAddView_ViewBinding; initViews must
        // come after this because it dereferences every one of them.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16021728)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16021728);
            return;
        }
        // Both picker rows pass this as their click listener, so their taps arrive in onClick and
        // are told apart by view id.
        timeBlock.bindData(getContext().getString(R.string.ahe), "", getContext().getString(R.string.aer), true, this);
        //设置背景
        timeBlock.setBackgroundDrawable(getResources().getDrawable(R.drawable.ij));
        workBlock.bindData(getContext().getString(R.string.ta), "", getContext().getString(R.string.aer), true, this);
        workBlock.setBackgroundDrawable(getResources().getDrawable(R.drawable.ij));
        //初始化影片角色数据
        EditItemData rolData = new EditItemData(getContext().getString(R.string.af2), "", getContext().getString(R.string.aq), false);
        // Role text is capped at 20 characters and marked required, though the row is hidden
        // further down.
        rolData.maxLength = 20;
        rolData.isRequired = true;
        //绑定数据
        rolBlock.setData(rolData);
        EditItemData linkData = new EditItemData(getContext().getString(R.string.abw), "", getContext().getString(R.string.a2h), false);
        linkData.isRequired = true;
        // Link text may run up to 300 characters.
        linkData.maxLength = 300;
        //绑定数据
        linkBlock.setData(linkData);
        pictureAddBlock.setTitle(getContext().getString(R.string.ab5));
        //设置必填项目
        rolBlock.setRequired(true);
        // The role row stays hidden even though it is configured as required.
        rolBlock.setVisibility(View.GONE);
        linkBlock.setRequired(true);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setDialogClickListener(PhotoSourceDialog.SourceListener photoSourceListener) {
        if (PatchProxy.isSupport(new Object[]{photoSourceListener}, this, changeQuickRedirect, 9281873)) {
            PatchProxy.accessDispatch(new Object[]{photoSourceListener}, this, changeQuickRedirect, 9281873);
            return;
        }
        pictureAddBlock.setDialogClickListener(photoSourceListener);
    }

    public void setOnImageClickListener(View.OnClickListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, 9426166)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, 9426166);
            return;
        }
        pictureAddBlock.setOnImageClickListener(l);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 2900905)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 2900905);
            return;
        }
        // The ids are those of the two DemandItemBlock rows; clicks from any other view fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.vo:
                showTimePicker();
                break;
            case R.id.vp:
                // activityLauncher is never assigned in this class; until the host sets it,
                // tapping the position row has no effect.
                if (activityLauncher != null) {
                    activityLauncher.launchPositionSelect(getContext(), 3, positions, 1);
                }
                break;
        }
    }

    public void showTimePicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5740353)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5740353);
            return;
        }
        //时间选择控件
        long currentTime = DateUtils.getCurrentTime();
        // The year range runs from 1970 to five years after the current year, and the picker
        // starts at the current time.
        TimePickerFragment fragment = TimePickerFragment.newInstance(new TimeBean(1970, DateUtils.getCurrentYear() + 5, false, currentTime, 6));
        fragment.setTimeListener(new TimePickerFragment.TimeSelectListener() {
            @Override
            public void onTimeSelected(Date date) {
                // Only the year of the chosen date is kept; the row then shows that year followed
                // by a localized suffix string.
                selectedDate = DateUtils.formatWithFormat(date, DateUtils.YEAR_FORMAT);
                timeBlock.setRightStr(selectedDate + getContext().getString(R.string.asa));
            }
        });
        // fragmentManager must have been set through setFragmentManager before this runs.
        fragment.show(fragmentManager, "showtime");
    }

    public void showMovieInfo(Movie movie) {
        if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, 4532717)) {
            PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, 4532717);
            return;
        }
        // movie must be non-null; a null or empty release info leaves the row blank and swaps in
        // an alternate hint, while any other value restores the block's original hint.
        timeBlock.setRightStr(movie.releaseTimeInfo);
        if (TextUtils.isEmpty(movie.releaseTimeInfo)) {
            timeBlock.right.setHint(getContext().getString(R.string.aq2));
        } else {
            timeBlock.restoreHint();
        }
        // getCurrentUrl reads the picture block's imageUrl field directly rather than keeping its
        // own copy.
        pictureAddBlock.setImageUrl(movie.imageUrl);
    }

    public String getCurrentUrl() {
        return pictureAddBlock.imageUrl;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16471791)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16471791);
            return;
        }
        // Only the year and link rows follow this flag; the position, role and picture rows keep
        // their state, and super.setEnabled is not called, so isEnabled on this view is
        // unaffected.
        timeBlock.setEnabled(enabled);
        linkBlock.setEnabled(enabled);
        this.enabled = enabled;
    }

    /**
     * Returns the field set by setEnabled, not View.isEnabled.
     */
    public boolean getEnabled() {
        return enabled;
    }
}
