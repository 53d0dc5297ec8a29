/*
 * Shows one works entry as a vertical row, built from the inflated R.layout.sb. Every constructor
 * sets showAuditStatus to true and calls initView, which inflates and binds the views and captures
 * the edit label's layout text. bindWorks then switches between select mode (check mark) and
 * normal mode (figures and edit label), joins positions and roles with a separator, and composes
 * the release date, poster and figure texts. While showAuditStatus holds, the entry's auditStatus
 * decides the edit label last. createWorks builds an entry from plain values without touching any
 * view.
 */
package com.sankuai.moviepro.views.block.mine;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorks;

import java.util.List;

public class ProductItemBlock extends LinearLayout {
    /**
     * Checked through PatchProxy.isSupport at the start of each method; when it reports support,
     * the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ajp)
    public View line;
    @BindView(R.id.p8)
    public ImageView mCkSelect;
    @BindView(R.id.a3n)
    public LinearLayout mFirstLayout;
    @BindView(R.id.aoa)
    public RelativeLayout mLlPoster;
    @BindView(R.id.auz)
    public TextView mMovieName;
    @BindView(R.id.av4)
    public RemoteImageView mMoviePoster;
    @BindView(R.id.b0q)
    public TextView mOrangeColorText;
    @BindView(R.id.b0r)
    public TextView mOrangeColorTextEnd;
    @BindView(R.id.bac)
    public TextView mReleaseDate;
    @BindView(R.id.bxz)
    public TextView mTvEdit;
    @BindView(R.id.c4_)
    public TextView mTvPosition;
    @BindView(R.id.e4)
    public TextView mTvRole;
    @BindView(R.id.b9g)
    public TextView mTvWorksTag;
    @BindView(R.id.c86)
    public LinearLayout mTwoLayout;
    /**
     * Defaults to true in every constructor that runs its body; when false, bindWorks hides the
     * works tag and skips the auditStatus step at its end.
     */
    public boolean showAuditStatus;
    /**
     * Edit label text as defined in the layout, kept so bindWorks can restore it after an
     * auditStatus of 1 has replaced it with grey status text.
     */
    private CharSequence defaultEditText;

    /**
     * If PatchProxy takes the call, showAuditStatus keeps Java's default false and initView is not
     * run by this constructor.
     */
    public ProductItemBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] args = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2713505)) {
            PatchProxy.accessDispatch(args, this, redirect, 2713505);
            return;
        }
        this.showAuditStatus = true;
        initView();
    }

    public ProductItemBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] args = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14697799)) {
            PatchProxy.accessDispatch(args, this, redirect, 14697799);
            return;
        }
        this.showAuditStatus = true;
        initView();
    }

    public ProductItemBlock(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 71666)) {
            PatchProxy.accessDispatch(args, this, redirect, 71666);
            return;
        }
        this.showAuditStatus = true;
        initView();
    }

    private void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2300152)) {
            PatchProxy.accessDispatch(args, this, redirect, 2300152);
            return;
        }
        // Passing this as root attaches the layout's views directly under this LinearLayout, where
        // ButterKnife.bind then finds them by the IDs in the annotations.
        inflate(getContext(), R.layout.sb, this);
        ButterKnife.bind(this);
        // Read only after binding, because mTvEdit is null before ButterKnife.bind.
        this.defaultEditText = this.mTvEdit.getText();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null entry returns without changes, so a reused block keeps showing its previous data.
     * Select mode shows the check mark, selected per isSelect, and hides both figure texts and the
     * edit label; normal mode does the reverse and restores the edit label's layout text.
     */
    public void bindWorks(CelebrityWorks celebrityWorks, boolean selectMode) {
        Object[] args = {celebrityWorks, new Byte(selectMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8355569)) {
            PatchProxy.accessDispatch(args, this, redirect, 8355569);
        } else if (celebrityWorks == null) {
        } else {
            if (selectMode) {
                this.mCkSelect.setVisibility(View.VISIBLE);
                this.mCkSelect.setSelected(celebrityWorks.isSelect);
                this.mOrangeColorText.setVisibility(View.GONE);
                this.mOrangeColorTextEnd.setVisibility(View.GONE);
                this.mTvEdit.setVisibility(View.GONE);
            } else {
                this.mCkSelect.setVisibility(View.GONE);
                this.mOrangeColorText.setVisibility(View.VISIBLE);
                this.mOrangeColorTextEnd.setVisibility(View.VISIBLE);
                this.mTvEdit.setVisibility(View.VISIBLE);
                // Needed because an earlier bind with auditStatus 1 replaced this text.
                this.mTvEdit.setText(this.defaultEditText);
            }
            this.mMovieName.setText(celebrityWorks.name);
            StringBuilder sb = new StringBuilder();
            boolean noForeignArea = false;
            if (celebrityWorks.positions == null || celebrityWorks.positions.size() <= 0) {
                this.mTvPosition.setVisibility(View.GONE);
            } else {
                // Each position is followed by char 12289, then the last one is removed, so
                // positions [A, B] display as A, separator, B. Unlike roles, null elements are not
                // skipped here.
                for (int i = 0; i < celebrityWorks.positions.size(); i++) {
                    sb.append(celebrityWorks.positions.get(i));
                    sb.append((char) 12289);
                }
                // The list is non-empty in this branch, so there is always a trailing separator to
                // remove.
                sb.deleteCharAt(sb.length() - 1);
                this.mTvPosition.setText(sb.toString());
                this.mTvPosition.setVisibility(View.VISIBLE);
            }
            if (celebrityWorks.roles == null || celebrityWorks.roles.size() <= 0) {
                this.mTvRole.setVisibility(View.GONE);
            } else {
                StringBuilder rolesBuilder = new StringBuilder();
                for (int i = 0; i < celebrityWorks.roles.size(); i++) {
                    // Null roles are skipped, so a list of only nulls leaves the builder empty;
                    // the emptiness check below then avoids deleting from an empty builder, and
                    // the row shows blank text while staying visible.
                    if (celebrityWorks.roles.get(i) != null) {
                        rolesBuilder.append(celebrityWorks.roles.get(i));
                        rolesBuilder.append((char) 12289);
                    }
                }
                if (!TextUtils.isEmpty(rolesBuilder.toString())) {
                    rolesBuilder.deleteCharAt(rolesBuilder.length() - 1);
                }
                if (!TextUtils.isEmpty(rolesBuilder.toString())) {
                    TextView textView = this.mTvRole;
                    // The string resource R.string.aj is placed before the joined roles, giving
                    // the prefix followed by A, separator, B.
                    textView.setText(getContext().getResources().getString(R.string.aj) + rolesBuilder.toString());
                } else {
                    this.mTvRole.setText("");
                }
                this.mTvRole.setVisibility(View.VISIBLE);
            }
            // Time T with area A is shown as T(A); an empty or null area shows T alone.
            if (TextUtils.isEmpty(celebrityWorks.foreignReleaseArea)) {
                noForeignArea = true;
            }
            if (noForeignArea) {
                this.mReleaseDate.setText(celebrityWorks.time);
            } else {
                TextView releaseDateView = this.mReleaseDate;
                releaseDateView.setText(celebrityWorks.time + "(" + celebrityWorks.foreignReleaseArea + ")");
            }
            // The tag text is set whatever the flag; this method hides the tag when the flag is
            // false but never makes it visible again.
            this.mTvWorksTag.setText(celebrityWorks.worksTag);
            if (!this.showAuditStatus) {
                this.mTvWorksTag.setVisibility(View.GONE);
            }
            // With a URL the placeholder drawable is shown until the poster sized by
            // ImageSize.MOVIE_POSTER loads; without one a fixed drawable is shown.
            if (!TextUtils.isEmpty(celebrityWorks.imageUrl)) {
                this.mMoviePoster.setPlaceHolder(R.drawable.ie);
                this.mMoviePoster.setUrl(ImageUrlBuilder.build(getContext(), celebrityWorks.imageUrl, ImageSize.MOVIE_POSTER));
            } else {
                this.mMoviePoster.setImageResource(R.drawable.i5);
            }
            // Both figure texts are cleared first, so an entry with neither box nor playTimes
            // shows nothing rather than a previous entry's values. box takes precedence over
            // playTimes when both are set, and each unit is followed by its own string resource.
            this.mOrangeColorText.setText("");
            this.mOrangeColorTextEnd.setText("");
            if (!TextUtils.isEmpty(celebrityWorks.box)) {
                this.mOrangeColorText.setText(celebrityWorks.box);
                TextView boxUnitView = this.mOrangeColorTextEnd;
                boxUnitView.setText(celebrityWorks.boxUnit + getContext().getResources().getString(R.string.ail));
            } else if (!TextUtils.isEmpty(celebrityWorks.playTimes)) {
                this.mOrangeColorText.setText(celebrityWorks.playTimes);
                TextView playTimesUnitView = this.mOrangeColorTextEnd;
                playTimesUnitView.setText(celebrityWorks.playTimesUnit + getContext().getResources().getString(R.string.aa0));
            }
            // Audit handling runs last, so it overrides the edit label visibility chosen above.
            if (!this.showAuditStatus) {
                return;
            }
            // 0 hides the edit label, 1 shows it with grey status text, and any other value leaves
            // it as the selectMode branch set it.
            int auditStatus = celebrityWorks.auditStatus;
            if (auditStatus == 0) {
                this.mTvEdit.setVisibility(View.GONE);
            } else if (auditStatus != 1) {
            } else {
                this.mTvEdit.setVisibility(View.VISIBLE);
                this.mTvEdit.setText(Html.fromHtml("<font color = '#CCCCCC'>审核中</font>"));
            }
        }
    }

    /**
     * Stores the given lists as they are; fields not set here, such as box and playTimes, keep
     * CelebrityWorks' defaults. auditStatus 0 means bindWorks hides the edit label while
     * showAuditStatus is true.
     */
    public CelebrityWorks createWorks(String imageUrl, String name, List<String> positions, List<String> roles, String time) {
        Object[] args = {imageUrl, name, positions, roles, time};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6535427)) {
            return (CelebrityWorks) PatchProxy.accessDispatch(args, this, redirect, 6535427);
        }
        CelebrityWorks celebrityWorks = new CelebrityWorks();
        celebrityWorks.imageUrl = imageUrl;
        celebrityWorks.name = name;
        celebrityWorks.positions = positions;
        celebrityWorks.roles = roles;
        celebrityWorks.time = time;
        celebrityWorks.auditStatus = 0;
        return celebrityWorks;
    }

    /**
     * The value is passed straight to View.setVisibility, so it must be VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setLineVisibility(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10412687)) {
            PatchProxy.accessDispatch(args, this, redirect, 10412687);
        } else {
            this.line.setVisibility(i);
        }
    }

    /**
     * Only affects later bindWorks calls; views that are already bound keep their current state.
     */
    public void setShowAuditStatus(boolean showAuditStatus) {
        this.showAuditStatus = showAuditStatus;
    }
}
