/*
 * Lists one of the user's own Project entries inside BaseDeleteView. createItemView inflates
 * view_mine_project into itemContainer, and initViews binds the five text fields with ButterKnife.
 * bindItem fills in the name, category, optional stage, relative creation time and demand count.
 * The stage shows only for a non-negative stage that needs additional fields. A click handler on
 * itemContainer is installed only when the bind is not read-only, and it reads the listener at
 * click time, so setListener may be called before or after binding.
 */
package com.sankuai.moviepro.views.block.delete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.BaseDeleteView;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.views.activities.common.ChooseStageActivity;

public class MineProjectBlock extends BaseDeleteView<Project> {
    public static ChangeQuickRedirect patchRedirect19;

    @BindView(R.id.project_name)
    TextView tvProjectName;

    @BindView(R.id.project_cat)
    TextView tvProjectCat;

    @BindView(R.id.tvDemandNum)
    TextView tvDemandNum;

    @BindView(R.id.project_stage)
    TextView tvProjectStage;

    @BindView(R.id.create_time)
    TextView tvCreateTime;

    private OnProjectClickListener listener = null;

    public MineProjectBlock(Context context) {
        super(context);
        initViews();
    }

    public MineProjectBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MineProjectBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect19, false, 15670, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect19, false, 15670, new Class[0], Void.TYPE);
            return;
        }
        // ButterKnife resolves the @BindView fields through MineProjectBlock_ViewBinding, using
        // this block as the source view.
        ButterKnife.bind(this);
    }

    @Override
    public View createItemView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect19, false, 15671, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect19, false, 15671, new Class[0], View.class);
        }
        // With itemContainer as root, inflate attaches view_mine_project there and returns
        // itemContainer.
        return inflate(getContext(), R.layout.view_mine_project, itemContainer);
    }

    @Override
    public void bindItem(final Project model, final boolean readOnly) {
        if (PatchProxy.isSupport(new Object[]{model, new Byte(readOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect19, false, 15672, new Class[]{Project.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, new Byte(readOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect19, false, 15672, new Class[]{Project.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (model == null) {
            return;
        }

        tvProjectName.setText(model.title);
        tvProjectCat.setText(model.category);

        // A negative stage would be out of range for stageNames, so it takes the hidden branch.
        // For example, stage 2 with needAdditionalFields shows stageNames[2].
        if (model.stage < 0 || !model.needAdditionalFields) {
            tvProjectStage.setVisibility(GONE);
        } else {
            tvProjectStage.setVisibility(View.VISIBLE);
            tvProjectStage.setText(ChooseStageActivity.stageNames[model.stage]);
        }
        tvCreateTime.setText(getResources().getString(R.string.mine_project_time, DateUtils.formatRelativeDate(model.created)));
        // demandNum is passed as the format argument of mine_project_demand_num; zero is shown
        // like any other count.
        tvDemandNum.setText(getResources().getString(R.string.mine_project_demand_num, model.demandNum));

        // In read-only mode no handler is set here, but one installed by an earlier non-read-only
        // bind stays on itemContainer.
        if (!readOnly) {
            itemContainer.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 15669, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 15669, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (listener != null) {
                        // Reports itemContainer rather than v; they are the same object because
                        // the handler is attached to itemContainer.
                        listener.onProjectClick(itemContainer, model);
                    }
                }
            });
        }
    }

    public void setListener(OnProjectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the item container and the project that was bound when the handler was
     * attached.
     */
    public interface OnProjectClickListener {
        void onProjectClick(View view, Project item);
    }
}
