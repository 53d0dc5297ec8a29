/*
 * Shows one demand the current user has published, using a DamandBlock for the demand body and
 * adding a status row below it. Construction inflates the layout and binds the child views.
 * setData then chooses which status container is visible from the demand's checkStatus. It also
 * wires each action view to a click handler that passes the demand to the DemandActionListener.
 * Handlers read the listener only when a click happens, so setListener may be called before or
 * after setData.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cooperation.Demand;

public class MinePublishBlock extends LinearLayout {

    /**
     * MinePublishBlock_ViewBinding assigns these fields during ButterKnife.bind in initView. They
     * are package-private so that class can set them.
     */
    @BindView(R.id.demand)
    DamandBlock demand;

    /**
     * Made visible for checkStatus 0 and 1, hidden for 2.
     */
    @BindView(R.id.rlApproved)
    RelativeLayout rlApproved;
    @BindView(R.id.tvApplyNum)
    TextView tvApplyNum;
    @BindView(R.id.tvChecking)
    TextView tvChecking;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvMarkSolve)
    TextView tvMarkSolve;

    /**
     * Made visible only for checkStatus 2, where it takes the place of rlApproved.
     */
    @BindView(R.id.rlRejected)
    RelativeLayout rlRejected;
    @BindView(R.id.tvReason)
    TextView tvReason;

    @BindView(R.id.tvEditRepublish)
    TextView tvEditRepublish;

    @BindView(R.id.push_user)
    TextView userTxt;
    @BindView(R.id.view_num)
    TextView viewsTxt;

    /**
     * Null until setListener is called. Each click handler checks it, so clicks before then do
     * nothing.
     */
    private DemandActionListener listener = null;

    public MinePublishBlock(Context context) {
        super(context);
        initView();
    }

    public MinePublishBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MinePublishBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this once. Inflation must come before ButterKnife.bind because the
     * bound ids exist only in the inflated view_mine_demand children.
     */
    public void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_mine_demand, this);
        ButterKnife.bind(this);
    }

    /**
     * A null demand hides the whole block and returns without touching any child view or click
     * handler.
     */
    public void setData(final Demand data) {
        if (data == null) {
            this.setVisibility(GONE);
            return;
        }
        demand.setRejectGray(false);
        demand.setDemand(data, false);
        demand.setTagVisible(false);

        // The publisher name and view count from the layout are always hidden in this block.
        userTxt.setVisibility(GONE);
        viewsTxt.setVisibility(GONE);
        // Clicks on the whole block report the block itself as the view. The handler captures this
        // call's demand, so a later setData replaces it with one for the new demand.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBlockClick(MinePublishBlock.this, data);
                }
            }
        });


        //solveStatus为1时不设置状态及操作按钮
        if (data.solveStatus != 1) {
            // Values other than 0, 1 and 2 leave both containers as the layout or an earlier
            // setData call left them.
            switch (data.checkStatus) {
                case 0:
                    rlApproved.setVisibility(VISIBLE);
                    rlRejected.setVisibility(GONE);

                    tvApplyNum.setVisibility(GONE);
                    tvChecking.setVisibility(VISIBLE);
                    break;
                case 1:
                    rlApproved.setVisibility(VISIBLE);
                    rlRejected.setVisibility(GONE);
                    tvApplyNum.setVisibility(VISIBLE);
                    tvChecking.setVisibility(GONE);
                    // mine_publish_apply_num is formatted with applyNum as its argument; for
                    // example, applyNum 3 fills its placeholder with 3.
                    tvApplyNum.setText(getResources().getString(R.string.mine_publish_apply_num, data.applyNum));
                    break;
                case 2:
                    rlApproved.setVisibility(GONE);
                    rlRejected.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }

            // These handlers are attached for every checkStatus, even on views inside the hidden
            // container. Each one passes the clicked child view, not the block, to the listener.
            tvApplyNum.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onApplyNumClick(view, data);
                    }
                }
            });
            tvEdit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onEditClick(view, data);
                    }
                }
            });
            tvMarkSolve.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onMarkSolveClick(view, data);
                    }
                }
            });
            tvReason.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onReasonClick(view, data);
                    }
                }
            });
            tvEditRepublish.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onEditRepublishClick(view, data);
                    }
                }
            });
        }
    }

    public void setListener(DemandActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the block and its action views. Each receives the Demand from the setData call
     * that installed the handler.
     */
    public interface DemandActionListener {
        void onBlockClick(View view, Demand data);

        void onApplyNumClick(View view, Demand data);

        void onEditClick(View view, Demand data);

        void onMarkSolveClick(View view, Demand data);

        void onReasonClick(View view, Demand data);

        void onEditRepublishClick(View view, Demand data);
    }
}
