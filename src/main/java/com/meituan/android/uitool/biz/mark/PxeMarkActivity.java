/*
 * Hosts PxeMarkFragment and registers itself with FoodUETool as the current mark activity for as
 * long as it is alive. finish is intercepted: it returns early when the fragment's
 * handleBackPressed returns false, closes at once when there are no marks, and otherwise opens a
 * TipDialog to submit the marks or discard them and leave. onDestroy unregisters the activity,
 * resets FoodUETool state when it is showing, then releases it and turns debug mode off.
 */
package com.meituan.android.uitool.biz.mark;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.android.uitool.FoodUETool;
import com.meituan.android.uitool.dialog.TipDialog;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.DebugModeUtils;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.android.uitool.utils.LogUtils;

/**
 * 标记 Activity 容器
 */
public class PxeMarkActivity extends AppCompatActivity {

    public PxeMarkFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FoodUETool.getInstance().setCurrentPxeMarkActivity(this);
        setContentView(LibraryResources.LayoutResources.pxe_mark_layout);

        // 添加 fragment 来承载主要 UI
        fragment = PxeMarkFragment.newInstance(savedInstanceState);
        getSupportFragmentManager().a().b(LibraryResources.IdResources.frameLayout, fragment).b();
        ActivityUtils.applyWindowFlags(getWindow(), 0);
        ActivityUtils.applyWindowStyle(getWindow());
    }

    public PxeMarkFragment getFragment() {
        return fragment;
    }

    /**
     * 结束 Activity
     */
    @Override
    public void finish() {
        // A false result keeps the activity open, so the fragment can take the back step first.
        if (!fragment.handleBackPressed()) {
            return;
        }

        if (!fragment.hasMarks()) {
            // 没有标记信息，直接退出页面
            super.finish();
            return;
        }

        TipDialog menuDialog = new TipDialog(this);
        // Submitting does not call finish here; leaving after submission is left to the fragment.
        menuDialog.setPositiveButton("提交问题", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 提交问题
                fragment.submitMarks(true);
            }
        });
        // Discarding clears the marks, makes the tool visible again if it is showing, and leaves.
        menuDialog.setNegativeButton("继续获取数据", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清空现有的标记信息
                fragment.clearMarks();

                if (FoodUETool.isShowing()) {
                    FoodUETool.getInstance().setVisible(true);
                }

                if (FoodUETool.getInstance().getCurrentType() == 15) {
                    getFragment().cancelMarkMode();
                    FoodUETool.getInstance().restore();
                }

                //直接返回
                PxeMarkActivity.super.finish();
            }
        });
        menuDialog.setTitleText("温馨提示");
        menuDialog.setContentText("您当前还有标记问题未提交，若继续获取数据，标记问题将被删除");
        menuDialog.setContentTextSize(DensityUtils.dp2px(17.0F));
        menuDialog.show();
    }

    public boolean hasUnsubmittedMarks() {
        return fragment.hasMarks();
    }

    public int getFragmentState() {
        return fragment.getMarksCount2();
    }

    @Override
    public void onDestroy() {
        LogUtils.log("MarkActivity 销毁");
        FoodUETool.getInstance().setCurrentPxeMarkActivity(null);
        // These resets run only while the tool is showing; the release and the calls after it run
        // every time.
        if (FoodUETool.isShowing()) {
            FoodUETool.getInstance().setOnItemClickListener(null);
            FoodUETool.getInstance().changeType(0);
            FoodUETool.getInstance().setSeekBarProgress(50);
            FoodUETool.getInstance().setCommitQuestionStatus(0);
            FoodUETool.getInstance().setMarkViewStatus(0);
            FoodUETool.getInstance().setConnectUIViewStatus(1);
        }
        FoodUETool.getInstance().release();
        DebugModeUtils.setActive(false);
        DebugModeUtils.setEnabled(false);
        FoodUETool.getInstance().changeType(0);
        super.onDestroy();
    }
}
