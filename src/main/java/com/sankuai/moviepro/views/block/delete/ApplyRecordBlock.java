/*
 * Displays one ApplyRecord inside BaseDeleteView. createItemView inflates apply_record_item into
 * itemContainer. initViews finds the demand block, time, tag, letter button and approval icon.
 * bindItem copies the record's demand state into those views. The demand's checkStatus decides
 * both whether details show and which approval badge appears, and solveStatus decides whether the
 * send-letter action is offered. Click handlers are attached only if setClickListener was called
 * before bindItem, and they do nothing when that bind was read-only.
 */
package com.sankuai.moviepro.views.block.delete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.BaseDeleteView;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecord;
import com.sankuai.moviepro.views.block.cooperation.DamandBlock;

public class ApplyRecordBlock extends BaseDeleteView<ApplyRecord> {

    /**
     * PatchProxy checks this per-class redirect in each method below. It is separate from the
     * static field that each anonymous listener declares for its own onClick.
     */
    public static ChangeQuickRedirect patchRedirect17;

    DamandBlock demandInfo;
    TextView tvApplyTime;
    TextView tvDemandTag;
    TextView tvSendLetter;
    ImageView ivApprove;

    private OnApplyRecordClickListener listener = null;

    public ApplyRecordBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ApplyRecordBlock(Context context) {
        super(context);
        initViews();
    }

    public ApplyRecordBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect17, false, 15673, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect17, false, 15673, new Class[0], Void.TYPE);
            return;
        }
        demandInfo = (DamandBlock) findViewById(R.id.demand_info);
        tvDemandTag = (TextView) findViewById(R.id.demand_tag);
        tvSendLetter = (TextView) findViewById(R.id.sendLetter);
        tvApplyTime = (TextView) findViewById(R.id.applyTime);
        ivApprove = (ImageView) findViewById(R.id.ivApprove);

        // The tag is hidden once here and bindItem never shows it, so every record is drawn
        // without it.
        tvDemandTag.setVisibility(GONE);
    }

    @Override
    public View createItemView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect17, false, 15674, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect17, false, 15674, new Class[0], View.class);
        }

        // Because a non-null root is passed, inflate attaches the layout to itemContainer and
        // returns itemContainer itself rather than the layout's top view.
        return inflate(getContext(), R.layout.apply_record_item, itemContainer);
    }

    @Override
    public void bindItem(final ApplyRecord record, final boolean readOnly) {
        if (PatchProxy.isSupport(new Object[]{record, new Byte(readOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect17, false, 15675, new Class[]{ApplyRecord.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{record, new Byte(readOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect17, false, 15675, new Class[]{ApplyRecord.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (record == null) {
            return;
        }

        // Gray rejection styling is switched off and the demand's own tag is hidden on every bind.
        // Details show only for checkStatus 1, the same value that hides the approval badge below.
        demandInfo.setRejectGray(false);
        demandInfo.setDemand(record.demand, false);
        demandInfo.setTagVisible(false);
        demandInfo.setDetailVisible(record.demand.checkStatus == 1);
        tvApplyTime.setText(getContext().getString(R.string.apply_time, DateUtils.formatRelativeDate(record.created)));
        // A solveStatus of 1 hides the send-letter action; any other value shows it.
        tvSendLetter.setVisibility(record.demand.solveStatus == 1 ? GONE : VISIBLE);

        // A checkStatus of 0 shows the demand_new badge and 2 shows demand_reject. A value of 1,
        // or any other value, hides the icon, so a rebind never keeps the previous badge.
        switch (record.demand.checkStatus) {
            case 0:
                ivApprove.setImageResource(R.drawable.demand_new);
                ivApprove.setVisibility(VISIBLE);
                break;
            case 1:
                ivApprove.setVisibility(GONE);
                break;
            case 2:
                ivApprove.setImageResource(R.drawable.demand_reject);
                ivApprove.setVisibility(VISIBLE);
                break;
            default:
                ivApprove.setVisibility(GONE);
                break;
        }

        // A listener set after bindItem has no effect until the next bind. With no listener,
        // handlers attached by an earlier bind stay in place.
        if (listener != null) {
            setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 15685, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 15685, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // readOnly and record are the values from this bind, captured as finals when
                    // the handler was created.
                    if (!readOnly) {
                        listener.onItemClick(view, record);
                    }
                }
            });

            tvSendLetter.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 15686, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 15686, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (!readOnly) {
                        listener.onSendLetterClick(v, record);
                    }
                }
            });
        }
    }

    /**
     * Forwards the visibility to the embedded DamandBlock unless PatchProxy takes the call.
     */
    public void setNumberViewVisiable(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, patchRedirect17, false, 15676, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, patchRedirect17, false, 15676, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            demandInfo.setNumberViewVisiable(visibility);
        }
    }

    public void setClickListener(OnApplyRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the item click and the send-letter click. Both receive the clicked view and the
     * record that was bound when the handler was attached.
     */
    public interface OnApplyRecordClickListener {
        void onSendLetterClick(View view, ApplyRecord record);

        void onItemClick(View view, ApplyRecord record);
    }
}
