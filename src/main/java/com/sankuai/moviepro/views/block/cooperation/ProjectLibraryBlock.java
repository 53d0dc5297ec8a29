/*
 * Renders one cooperation Project as a white vertical card. The constructors inflate
 * view_project_library into this layout and bind its child views. bindProject then fills in the
 * title, category and relative creation time. It shows the topic/start/stage row only when the
 * stage is non-negative and the project needs additional fields, and it builds a demand line. A
 * runnable posted 20 ms later caps the title width from the measured row widths. When isRecommend
 * is true, the demand line lists at most two positions and then a summary that includes the
 * checked demand count.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.views.activities.common.ChooseStageActivity;

public class ProjectLibraryBlock extends LinearLayout {

    /**
     * Every method reads this field through PatchProxy.isSupport. When isSupport reports a
     * redirect, the call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvCreate)
    TextView tvCreate;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStage)
    TextView tvStage;
    @BindView(R.id.tvDemands)
    TextView tvDemands;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.llFields)
    LinearLayout llFields;

    public ProjectLibraryBlock(Context context) {
        super(context);
        initView();
    }

    public ProjectLibraryBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProjectLibraryBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15667, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15667, new Class[0], Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.view_project_library, this);
        setBackgroundResource(R.color.white);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, DensityUtils.dp2px(15.0F));
        ButterKnife.bind(this);
    }

    public void bindProject(Project project, boolean isRecommend) {
        if (PatchProxy.isSupport(new Object[]{project, new Byte(isRecommend ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15668, new Class[]{Project.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{project, new Byte(isRecommend ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15668, new Class[]{Project.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null project returns before any view is touched, so each view keeps whatever it showed
        // from the previous bind.
        if (project == null) {
            return;
        }
        tvTitle.setText(project.title);
        tvCategory.setText(project.category);
        tvCreate.setText(DateUtils.formatRelativeDate(project.created));

        // Limit the title width so the category and create time still fit on the same row
        postDelayed(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15622, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15622, new Class[0], Void.TYPE);
                    return;
                }
                // The 20 ms delay lets the row be laid out so that getWidth returns real sizes.
                // Example at density 3: a 1080 px block minus a 200 px category, a 150 px time and
                // 41 dp (123 px) leaves 607 px for the title.
                int targetWidth = ProjectLibraryBlock.this.getWidth() - tvCategory.getWidth() - tvCreate.getWidth() - DensityUtils.dp2px(41.0F);
                tvTitle.setMaxWidth(targetWidth);
            }
        }, 20L);

        // The stage also indexes ChooseStageActivity.stageNames further down, so a negative stage
        // has to take this hidden branch.
        if (project.stage < 0 || !project.needAdditionalFields) {
            llFields.setVisibility(GONE);
        } else {
            llFields.setVisibility(VISIBLE);
            StringBuilder topicBuilder = new StringBuilder();
            // Topics are joined with single spaces and the trailing space is deleted after the
            // loop, so [A, B] becomes "A B". An empty list leaves the builder empty, which hides
            // tvTopic and its divider line1.
            for (String topic : project.topics) {
                topicBuilder.append(topic).append(" ");
            }
            if (!TextUtils.isEmpty(topicBuilder)) {
                tvTopic.setVisibility(VISIBLE);
                line1.setVisibility(VISIBLE);
                topicBuilder.deleteCharAt(topicBuilder.length() - 1);
                tvTopic.setText(topicBuilder.toString());
            } else {
                tvTopic.setVisibility(GONE);
                line1.setVisibility(GONE);
            }

            // The start date is converted from DateUtils.DATE_FORMAT to DATE_DOT_FORMAT and
            // inserted into the project_start string. line2 follows tvStart's visibility.
            if (!TextUtils.isEmpty(project.startDate)) {
                tvStart.setVisibility(VISIBLE);
                line2.setVisibility(VISIBLE);
                tvStart.setText(getContext().getString(R.string.project_start,
                        DateUtils.convertFormat(project.startDate, DateUtils.DATE_FORMAT, DateUtils.DATE_DOT_FORMAT)));
            } else {
                tvStart.setVisibility(GONE);
                line2.setVisibility(GONE);
            }
            tvStage.setText(ChooseStageActivity.stageNames[project.stage]);
        }

        // A checkedDemandNum of zero shows the fixed no-demand text, whatever demandPositions
        // holds.
        if (project.checkedDemandNum == 0) {
            tvDemands.setText(getResources().getString(R.string.project_no_demand));
        } else {
            StringBuilder builder = new StringBuilder();
            boolean isMore = false;
            // Each position is appended as 找<position>、. In recommend mode the loop stops at index
            // 2. Three positions therefore give 找A、找B、 with isMore true, while exactly two
            // positions leave isMore false.
            for (int i = 0; i < project.demandPositions.size(); i++) {
                if (isRecommend && i >= 2) {
                    isMore = true;
                    break;
                }
                builder.append("找").append(project.demandPositions.get(i)).append("、");
            }
            // An empty positions list hides tvDemands. Otherwise the last 、 is deleted. The
            // project_demands_lot format, which adds checkedDemandNum, is used only when the
            // recommend loop cut the list short.
            if (TextUtils.isEmpty(builder)) {
                tvDemands.setVisibility(GONE);
            } else {
                tvDemands.setVisibility(VISIBLE);
                builder.deleteCharAt(builder.length() - 1);
                tvDemands.setText(isRecommend && isMore ? getContext().getString(
                        R.string.project_demands_lot, builder, project.checkedDemandNum) : builder);
            }
        }
    }
}
