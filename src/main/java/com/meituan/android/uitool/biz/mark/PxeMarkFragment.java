/*
 * Hosts a design-mockup overlay on which the user places, describes, deletes and submits marks.
 * onCreateView inflates the layout and cross-links the mark view, the design image view and the
 * add-mark panel. onViewCreated then wires the input dialog, add-mark panel, candidate list and
 * keyboard-height callbacks. onActivityCreated installs the toolbar menu listener and starts
 * fetching the design image. Fetching either prompts for a design id and a mis value or goes
 * straight to a server check of the stored mis; the image is loaded only after that check passes,
 * or directly from a scanned code. State shared across callbacks lives in fields: markMode, the
 * keyboard heights, the fetch dialog and designPending.
 */
package com.meituan.android.uitool.biz.mark;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.meituan.android.uitool.FoodUETool;
import com.meituan.android.uitool.base.behavior.Behavior;
import com.meituan.android.uitool.base.net.NetClient;
import com.meituan.android.uitool.biz.hotspot.HotspotBehavior;
import com.meituan.android.uitool.biz.mark.presenter.MarkPresenter;
import com.meituan.android.uitool.biz.mark.view.MarkHost;
import com.meituan.android.uitool.biz.mock.model.ResultInfo;
import com.meituan.android.uitool.biz.uitest.utils.DesignImageLoader;
import com.meituan.android.uitool.biz.uitest.utils.UiTestState;
import com.meituan.android.uitool.biz.uitest.utils.UiTestUtils;
import com.meituan.android.uitool.dialog.UiDialog;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.model.CandidateItemInfo;
import com.meituan.android.uitool.plugin.MenuView;
import com.meituan.android.uitool.plugin.PxeHotspotView;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.Analytics;
import com.meituan.android.uitool.utils.CryptoUtils;
import com.meituan.android.uitool.utils.DebugModeUtils;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.android.uitool.utils.KeyboardUtils;
import com.meituan.android.uitool.utils.TraceUtils;
import com.meituan.android.uitool.utils.ToastUtils;
import com.meituan.android.uitool.helper.flutter.FlutterHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements MarkHost so the MarkPresenter built with this fragment can ask for a Context and
 * start the scanner. The View.OnClickListener side serves only the scan button inside the fetch
 * dialog.
 */
public class PxeMarkFragment extends Fragment implements View.OnClickListener, MarkHost {
    /**
     * Every method first passes its arguments and this field to PatchProxy.isSupport. When that
     * returns true, the body is skipped and PatchProxy.accessDispatch runs instead, and its result
     * is returned where the method has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 40 dp converted to pixels and added to the keyboard height to place the open editor above
     * it. Where dp2px scales by 3, this is 120 px, so an 800 px keyboard gives a bottom margin of
     * 920.
     */
    public int baseMargin;
    /**
     * Latest keyboard height in pixels from the keyboard listener; onAddMark reads it to place the
     * add-mark panel when it replaces the input dialog.
     */
    public int currentHeight;
    /**
     * Cleared each time the refetch confirmation opens and set only by its "continue fetching"
     * button; the dismiss handler reads it to decide whether to show the toolbar again.
     */
    public boolean designPending;
    /**
     * The design-fetch dialog. It stays null until that dialog is first built, and verifyMis and
     * onActivityResult use it both as a toast anchor and as the dialog to dismiss.
     */
    public UiDialog dialog;
    /**
     * Created with the constructing thread's Looper; onDestroy removes all of its pending
     * callbacks and messages.
     */
    public Handler handler;
    public PxeHotspotView hotspotView;
    public PxeInputDialogView inputDialog;
    /**
     * True after updateMarkStatus enters mark mode, false after it is left. onResume re-applies it
     * to the mark view because onPause always turns the view's mark mode off.
     */
    public boolean markMode;
    public PxeMarkView markView;
    /**
     * Keyboard height from the previous callback; comparing it with the new height tells whether
     * the keyboard grew or shrank.
     */
    public int previousHeight;
    public MarkPresenter presenter;
    public LongImageView designImageView;
    public PxeAddMarkView addMarkView;
    public CandidateView candidateView;

    /**
     * If PatchProxy takes the call, none of the defaults below are set, leaving baseMargin at 0
     * and handler null.
     */
    public PxeMarkFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7359242)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7359242);
            return;
        }
        this.baseMargin = DensityUtils.dp2px(40.0f);
        this.currentHeight = 0;
        this.handler = new Handler();
        this.markMode = false;
        this.presenter = null;
    }

    /**
     * Standard factory: the Bundle goes in through setArguments so the framework can restore it
     * when it recreates the fragment.
     */
    public static PxeMarkFragment newInstance(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15326368)) {
            return (PxeMarkFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15326368);
        }
        PxeMarkFragment pxeMarkFragment = new PxeMarkFragment();
        pxeMarkFragment.setArguments(bundle);
        return pxeMarkFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6516464)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6516464);
        }
        // The presenter is created before inflation so it already exists when the scan button in
        // the fetch dialog calls onClick.
        initPresenter();
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = LayoutInflater.from(getContext()).inflate(LibraryResources.LayoutResources.pxe_mark_fragment_layout, viewGroup, false);
        this.markView = (PxeMarkView) inflate.findViewById(LibraryResources.IdResources.pxeMarkView);
        this.designImageView = (LongImageView) inflate.findViewById(LibraryResources.IdResources.loadImageView);
        this.addMarkView = (PxeAddMarkView) inflate.findViewById(LibraryResources.IdResources.addMarkView);
        this.candidateView = (CandidateView) inflate.findViewById(LibraryResources.IdResources.candidateView);
        this.inputDialog = (PxeInputDialogView) inflate.findViewById(LibraryResources.IdResources.pxe_input_dialog);
        this.hotspotView = (PxeHotspotView) inflate.findViewById(LibraryResources.IdResources.pxe_hotspot);
        // Visibility 8 is View.GONE, 0 is VISIBLE and 4 is INVISIBLE throughout this class. Every
        // overlay starts hidden, and the listeners and menu actions show them later.
        this.hotspotView.setVisibility(8);
        this.inputDialog.setVisibility(8);
        this.addMarkView.setVisibility(8);
        this.candidateView.setVisibility(8);
        // These three links must be set before any listener fires, since the mark view draws
        // against the design image and opens the add-mark panel through them.
        this.designImageView.setPxeMarkView(this.markView);
        this.markView.setAddMarkView(this.addMarkView);
        this.markView.setDesignImageView(this.designImageView);
        return inflate;
    }

    public void initPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3397597)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3397597);
        } else {
            this.presenter = new MarkPresenter(this);
        }
    }

    public PxeHotspotView getHotspotView() {
        return this.hotspotView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12198110)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12198110);
            return;
        }
        // Runs after onCreateView, so all view fields used by setupListeners are already assigned.
        super.onViewCreated(view, bundle);
        setupListeners();
    }

    public void setupListeners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1911586)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1911586);
            return;
        }
        // Any candidate pick is pushed into both editors through onCandidateSelected, whichever of
        // them is open.
        this.candidateView.listener = candidateItemInfo -> onCandidateSelected(this, candidateItemInfo);
        // Registers against the hosting activity; onDestroy removes it through that activity's
        // window, so the fragment must still be attached at both points.
        KeyboardUtils.setKeyboardListener(getActivity(), height -> onKeyboardHeightChanged(this, height));
        this.inputDialog.setListener(new PxeInputDialogView.InputActionListener() {
            @Override // com.meituan.android.uitool.biz.mark.PxeInputDialogView.InputActionListener
            public void onConfirm(MarkItemModel markItemModel, String str) {
                // Saves the typed text on the mark, then closes the editor, keyboard and
                // candidates. It restores the toolbar, shows a success toast, drops the selection
                // and reports the text.
                PxeMarkFragment.this.markView.saveMark(markItemModel, str);
                PxeMarkFragment.this.inputDialog.setVisibility(8);
                KeyboardUtils.hideKeyboard(PxeMarkFragment.this.getActivity());
                PxeMarkFragment.this.candidateView.setVisibility(8);
                FoodUETool.getToolbar().setVisible(true);
                ToastUtils.show("确认成功");
                PxeMarkFragment.this.markView.selectMark(null, false);
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("text", str);
                Analytics.report("b_meishi_6ur0c6fx_mc", hashMap);
            }

            @Override // com.meituan.android.uitool.biz.mark.PxeInputDialogView.InputActionListener
            public void onDelete(MarkItemModel markItemModel) {
                // Unlike confirm, delete refreshes the toolbar's total and uploadable counts right
                // away, from the mark view after removal.
                PxeMarkFragment.this.markView.deleteMark(markItemModel);
                PxeMarkFragment.this.inputDialog.setVisibility(8);
                KeyboardUtils.hideKeyboard(PxeMarkFragment.this.getActivity());
                PxeMarkFragment.this.candidateView.setVisibility(8);
                FoodUETool.getToolbar().setVisible(true);
                FoodUETool.getToolbar().updateMarkCount(PxeMarkFragment.this.markView.getMarksCount(), PxeMarkFragment.this.markView.getCanUploadMarkCount());
                ToastUtils.show("删除成功");
                PxeMarkFragment.this.markView.selectMark(null, false);
            }

            @Override // com.meituan.android.uitool.biz.mark.PxeInputDialogView.InputActionListener
            public void onAddMark(MarkItemModel markItemModel) {
                // Swaps the input dialog for the add-mark panel. The panel's offset is the last
                // keyboard height plus baseMargin, for example 700 + 120 = 820 px, so it opens
                // above a keyboard that is already up.
                PxeMarkFragment.this.inputDialog.setVisibility(8);
                PxeMarkFragment.this.addMarkView.setVisibility(0);
                PxeMarkFragment.this.addMarkView.show(PxeMarkFragment.this.markView, markItemModel, PxeMarkFragment.this.currentHeight + PxeMarkFragment.this.baseMargin);
            }

            @Override // com.meituan.android.uitool.biz.mark.PxeInputDialogView.InputActionListener
            public void onClose(MarkItemModel markItemModel) {
                // Goes through closeEditors, so the first close only hides a visible keyboard and
                // a second close hides the editors.
                PxeMarkFragment.this.closeEditors();
            }
        });
        this.markView.setOnMarkViewListener(new PxeMarkView.OnMarkViewListener() {
            @Override // com.meituan.android.uitool.biz.mark.PxeMarkView.OnMarkViewListener
            public void onMarksChanged(View view, MarkItemModel markItemModel, int i, boolean z) {
                // Toolbar counts are refreshed on every change. Only when the flag is true does
                // the input dialog open for the changed mark, 200 ms later and posted on the mark
                // view.
                FoodUETool.getToolbar().updateMarkCount(PxeMarkFragment.this.markView.getMarksCount(), PxeMarkFragment.this.markView.getCanUploadMarkCount());
                if (z) {
                    PxeMarkFragment.this.markView.postDelayed(() -> showDelayed(markItemModel, i), 200L);
                }
            }

            // Does the same as onMarkClick: opens the input dialog with the keyboard and
            // highlights the mark.
            public void showDelayed(MarkItemModel markItemModel, int i) {
                PxeMarkFragment.this.showInputDialog(markItemModel, i, true);
                PxeMarkFragment.this.markView.selectMark(markItemModel, true);
            }

            @Override // com.meituan.android.uitool.biz.mark.PxeMarkView.OnMarkViewListener
            public void onMarkClick(View view, MarkItemModel markItemModel, int i) {
                PxeMarkFragment.this.showInputDialog(markItemModel, i, true);
                PxeMarkFragment.this.markView.selectMark(markItemModel, true);
            }
        });
        this.addMarkView.setMarkListener(new PxeAddMarkView.MarkListener() {
            @Override // com.meituan.android.uitool.biz.mark.PxeAddMarkView.MarkListener
            public void onConfirm(List<MarkItemModel> list) {
                // An empty list returns at once and leaves the panel and keyboard as they are.
                if (list.isEmpty()) {
                    return;
                }
                // Counts how many models carried text. Only those are reported and saved, yet
                // every model's temporary text is cleared afterwards. With three models of which
                // two have text, this gives two saves, two reports and a count of 2.
                int i = 0;
                for (MarkItemModel markItemModel : list) {
                    String tempDesc = markItemModel.getTempDesc();
                    if (tempDesc != null && !tempDesc.isEmpty()) {
                        i++;
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("text", markItemModel.getTempDesc());
                        Analytics.report("b_meishi_6ur0c6fx_mc", hashMap);
                        PxeMarkFragment.this.markView.saveMark(markItemModel, markItemModel.getTempDesc());
                    }
                    markItemModel.setTempDesc("");
                }
                PxeMarkFragment.this.addMarkView.setVisibility(8);
                KeyboardUtils.hideKeyboard(PxeMarkFragment.this.getActivity());
                // The count is copied into an effectively final local so the delayed lambda can
                // read it. The toast runs 100 ms after the panel and keyboard are hidden.
                final int confirmedCount = i;
                PxeMarkFragment.this.addMarkView.postDelayed(() -> showConfirmToast(confirmedCount), 100L);
            }

            // The toolbar always comes back and the selection is always cleared; the success toast
            // appears only when at least one mark was saved.
            public void showConfirmToast(int i) {
                FoodUETool.getToolbar().setVisible(true);
                if (i > 0) {
                    ToastUtils.show("确认成功");
                }
                PxeMarkFragment.this.markView.selectMark(null, false);
            }

            @Override // com.meituan.android.uitool.biz.mark.PxeAddMarkView.MarkListener
            public void onCancel() {
                PxeMarkFragment.this.candidateView.setVisibility(8);
                PxeMarkFragment.this.addMarkView.setVisibility(8);
                KeyboardUtils.hideKeyboard(PxeMarkFragment.this.getActivity());
                FoodUETool.getToolbar().setVisible(true);
                PxeMarkFragment.this.markView.selectMark(null, false);
            }

            @Override // com.meituan.android.uitool.biz.mark.PxeAddMarkView.MarkListener
            public void onClose() {
                PxeMarkFragment.this.closeEditors();
            }
        });
    }

    /**
     * Static with the fragment passed in explicitly; it reports the pick and copies the
     * candidate's description into both the input dialog and the add-mark panel.
     */
    public static void onCandidateSelected(PxeMarkFragment fragment, CandidateItemInfo candidateItemInfo) {
        Object[] objArr = {fragment, candidateItemInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4118787)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4118787);
            return;
        }
        Analytics.report("b_meishi_kskhf9nc_mc");
        fragment.inputDialog.setDescByCandidate(candidateItemInfo.getDesc());
        fragment.addMarkView.setDescByCandidate(candidateItemInfo.getDesc());
    }

    /**
     * Repositions the editors for a new keyboard height. previousHeight is updated only at the
     * very end, so both comparisons use the old value, and an equal height skips the first block.
     */
    public static void onKeyboardHeightChanged(PxeMarkFragment fragment, int i) {
        Object[] objArr = {fragment, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2931949)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2931949);
            return;
        }
        Log.d("PxeMarkFragment", "height : " + i);
        fragment.currentHeight = i;
        // Falling height: at 35 px or less the candidate list is hidden. A visible input dialog
        // gets -1 and a visible add-mark panel gets the raw height as bottom margin.
        if (i <= fragment.previousHeight) {
            if (i < fragment.previousHeight) {
                if (i <= 35) {
                    fragment.setViewVisibility(fragment.candidateView, 8);
                }
                if (fragment.inputDialog.getVisibility() == 0) {
                    fragment.inputDialog.setBottomMargin(-1);
                }
                if (fragment.addMarkView.getVisibility() == 0) {
                    fragment.addMarkView.setBottomMargin(i);
                }
            }
        } else {
            // Rising height: each visible editor is lifted to baseMargin + height and the
            // candidate list is made visible under it. Going from 0 to 800 with the input dialog
            // open and baseMargin 120 gives a dialog margin of 920.
            if (fragment.addMarkView.getVisibility() == 0) {
                fragment.addMarkView.setBottomMargin(fragment.baseMargin + i);
                if (fragment.candidateView.getVisibility() == 8) {
                    fragment.candidateView.setVisibility(0);
                }
            }
            if (fragment.inputDialog.getVisibility() == 0) {
                fragment.inputDialog.setBottomMargin(fragment.baseMargin + i);
                if (fragment.candidateView.getVisibility() == 8) {
                    fragment.candidateView.setVisibility(0);
                }
            }
        }
        // With no editor visible, the mark selection is cleared. Otherwise the candidate list sits
        // right on the keyboard, for example a bottom margin of 800 in the case above, or 0 once
        // the keyboard closes.
        if (fragment.inputDialog.getVisibility() != 0 && fragment.addMarkView.getVisibility() != 0) {
            fragment.markView.selectMark(null, false);
        } else {
            fragment.setBottomMargin(fragment.candidateView, i);
        }
        fragment.previousHeight = i;
    }

    /**
     * Calls setVisibility only when the state actually differs, so repeated keyboard callbacks do
     * not redo the layout.
     */
    private void setViewVisibility(View view, int i) {
        Object[] objArr = {view, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9649476)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9649476);
        } else if (view.getVisibility() != i) {
            view.setVisibility(i);
        }
    }

    /**
     * Hides the toolbar and opens the dialog for the given mark and index, showing the candidates
     * too. The keyboard is requested only when z is true, and both callers here pass true.
     */
    private void showInputDialog(MarkItemModel markItemModel, int i, boolean z) {
        Object[] objArr = {markItemModel, new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5640831)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5640831);
            return;
        }
        FoodUETool.getToolbar().setVisible(false);
        this.inputDialog.setVisibility(0);
        this.inputDialog.show(markItemModel, i);
        this.candidateView.setVisibility(0);
        if (z) {
            KeyboardUtils.showKeyboard(getActivity());
        }
    }

    /**
     * Works in two stages: if the keyboard is showing, this call only hides it. Only a call made
     * while it is hidden clears the selection, hides both editors and restores the toolbar.
     */
    private void closeEditors() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5136605)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5136605);
        } else if (KeyboardUtils.isKeyboardShowing(getActivity())) {
            KeyboardUtils.hideKeyboard(getActivity());
        } else {
            this.markView.selectMark(null, false);
            this.inputDialog.setVisibility(8);
            this.addMarkView.setVisibility(8);
            FoodUETool.getToolbar().setVisible(true);
        }
    }

    /**
     * Casts to FrameLayout.LayoutParams, so the view must sit directly in a FrameLayout or this
     * throws ClassCastException. Setting the params back is what triggers the new layout.
     */
    private void setBottomMargin(View view, int i) {
        Object[] objArr = {view, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 151769)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 151769);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = i;
        view.setLayoutParams(layoutParams);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8697874)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8697874);
            return;
        }
        // The menu listener is installed before the fetch flow starts, and debug mode is switched
        // on after the fetch has been kicked off.
        super.onActivityCreated(bundle);
        TraceUtils.trace("MarkActivity onActivityCreated");
        setupMenuListener();
        showFetchDialogImpl();
        DebugModeUtils.setEnabled(true);
    }

    public PxeMarkView getMarkViewInstance() {
        return this.markView;
    }

    public LongImageView getDesignImageViewInstance() {
        return this.designImageView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11457753)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11457753);
            return;
        }
        // Pending handler work is dropped and the keyboard listener from setupListeners is
        // unregistered; getActivity() must still be non-null here.
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
        KeyboardUtils.removeKeyboardListener(getActivity().getWindow());
    }

    /**
     * Maps toolbar item codes to actions: 3 toggles mark mode, 2 toggles the design image and
     * debug mode, 1 refetches, 4 finishes the activity, 5 leaves mark mode, 6 asks before exiting
     * and 7 submits.
     */
    private void setupMenuListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5863641)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5863641);
        } else {
            FoodUETool.getToolbar().setOnItemClickListener(new MenuView.OnItemClickListener() {
                @Override // com.meituan.android.uitool.plugin.MenuView.OnItemClickListener
                public boolean onItemClick(int i) {
                    // Only code 6 while in mark mode returns true; every other code, including
                    // ones not listed, returns false.
                    if (i == 3) {
                        PxeMarkFragment.this.updateMarkStatus();
                        return false;
                    } else if (i == 2) {
                        if (PxeMarkFragment.this.designImageView.getVisibility() == 0) {
                            PxeMarkFragment.this.designImageView.setVisibility(8);
                            DebugModeUtils.setEnabled(false);
                            return false;
                        }
                        PxeMarkFragment.this.designImageView.setVisibility(0);
                        DebugModeUtils.setEnabled(true);
                        return false;
                    } else if (i == 1) {
                        // A refetch with marks in progress goes through a confirmation, because
                        // continuing with it clears the marks; otherwise the fetch dialog opens
                        // directly.
                        if (PxeMarkFragment.this.markView.isInMarkMode()) {
                            PxeMarkFragment.this.showRefetchConfirm();
                            return false;
                        }
                        PxeMarkFragment.this.showFetchDialogImpl();
                        return false;
                    } else if (i == 4) {
                        PxeMarkFragment.this.getActivity().finish();
                        return false;
                    } else if (i == 5) {
                        PxeMarkFragment.this.markMode = false;
                        PxeMarkFragment.this.markView.setMarkMode(false);
                        PxeMarkFragment.this.markView.updateMarkState(false, true);
                        return false;
                    } else if (i != 6) {
                        if (i != 7) {
                            return false;
                        }
                        // The keyboard is hidden first and submission runs 300 ms later on the
                        // mark view's queue, always with true.
                        KeyboardUtils.hideKeyboard(PxeMarkFragment.this.getActivity());
                        PxeMarkFragment.this.markView.postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                PxeMarkFragment.this.submitMarks(true);
                            }
                        }, 300L);
                        return false;
                    } else if (!PxeMarkFragment.this.markView.isInMarkMode()) {
                        return false;
                    } else {
                        PxeMarkFragment.this.showExitConfirm();
                        return true;
                    }
                }

                @Override // com.meituan.android.uitool.plugin.MenuView.OnItemClickListener
                public void onProgressChanged(int i) {
                    PxeMarkFragment.this.designImageView.setAlpha(i);
                    // Progress 0 for toolbar types 1, 2 or 15, or whenever marking is active or
                    // marks exist, sets menu state 3 when marks or mark mode exist and 2
                    // otherwise. For any other type the image becomes INVISIBLE, and debug mode is
                    // turned off only when there is no mark mode and no mark. With type 5, no
                    // marks and markMode false, no menu state is set, the image hides and debug
                    // turns off.
                    if (i == 0) {
                        int currentType = FoodUETool.getToolbar().getCurrentType();
                        if (currentType == 1 || currentType == 2 || currentType == 15 || PxeMarkFragment.this.markMode || PxeMarkFragment.this.markView.getMarksCount() > 0) {
                            if (PxeMarkFragment.this.markMode || PxeMarkFragment.this.markView.getMarksCount() > 0) {
                                FoodUETool.getToolbar().setMenuState(3);
                            } else {
                                FoodUETool.getToolbar().setMenuState(2);
                            }
                        }
                        if (currentType != 1 && currentType != 2 && currentType != 15) {
                            PxeMarkFragment.this.designImageView.setVisibility(4);
                            if (!PxeMarkFragment.this.markMode && PxeMarkFragment.this.markView.getMarksCount() <= 0) {
                                DebugModeUtils.setEnabled(false);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Any nonzero progress sets menu state 1 and makes sure the image is shown,
                    // with debug mode on.
                    FoodUETool.getToolbar().setMenuState(1);
                    if (PxeMarkFragment.this.designImageView.getVisibility() != 0) {
                        PxeMarkFragment.this.designImageView.setVisibility(0);
                        DebugModeUtils.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Toolbar status 1 enters mark mode and status 2 leaves it; any other status does nothing.
     */
    private void updateMarkStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14598680)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14598680);
        } else if (FoodUETool.getToolbar().getMarkViewStatus() == 1) {
            this.markMode = true;
            this.markView.setMarkMode(true);
            this.markView.updateMarkState(false, false);
            FoodUETool.getToolbar().setMarkViewStatus(2);
            FoodUETool.getToolbar().updateMarkCount(this.markView.getMarksCount(), this.markView.getCanUploadMarkCount());
            // Outside type 15 the seek bar drops to 10 and the image is shown. In type 15 the menu
            // is reset to state 2 instead, and the hotspot view's behavior is refreshed when it is
            // a HotspotBehavior, then redrawn.
            if (FoodUETool.getToolbar().getCurrentType() != 15) {
                FoodUETool.getToolbar().setSeekBarProgress(10);
                this.designImageView.setVisibility(0);
                return;
            }
            FoodUETool.getToolbar().resetMenu();
            FoodUETool.getToolbar().setMenuState(2);
            Behavior mBehavior = this.hotspotView.getMBehavior();
            if (mBehavior instanceof HotspotBehavior) {
                ((HotspotBehavior) mBehavior).refresh();
            }
            this.hotspotView.invalidate();
        } else if (FoodUETool.getToolbar().getMarkViewStatus() == 2) {
            // Leaving may only close an open editor, as cancelMarkMode closes one layer per call;
            // type 15 still resets its menu either way.
            cancelMarkMode();
            if (FoodUETool.getToolbar().getCurrentType() == 15) {
                FoodUETool.getToolbar().setMenuState(2);
                FoodUETool.getToolbar().resetMenu();
            }
        }
    }

    /**
     * Closes one layer per call: an open input dialog first, else an open add-mark panel. Only
     * when neither is open does mark mode end and the toolbar status return to 1.
     */
    public void cancelMarkMode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 101197)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 101197);
        } else if (this.inputDialog.getVisibility() == 0) {
            this.inputDialog.setVisibility(8);
            FoodUETool.getToolbar().setVisible(true);
            // The selection is kept while the other editor is not GONE, so a mark still being
            // edited stays highlighted.
            if (this.addMarkView.getVisibility() != 8) {
                return;
            }
            this.markView.selectMark(null, false);
        } else if (this.addMarkView.getVisibility() == 0) {
            this.addMarkView.setVisibility(8);
            FoodUETool.getToolbar().setVisible(true);
            if (this.inputDialog.getVisibility() != 8) {
                return;
            }
            this.markView.selectMark(null, false);
        } else {
            this.markMode = false;
            this.markView.setMarkMode(false);
            this.markView.updateMarkState(false, true);
            FoodUETool.getToolbar().setMarkViewStatus(1);
        }
    }

    /**
     * Both editors are hidden first, even when nothing gets submitted.
     */
    public void submitMarks(final boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1180913)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1180913);
            return;
        }
        if (this.inputDialog.getVisibility() == 0) {
            this.inputDialog.setVisibility(8);
        }
        if (this.addMarkView.getVisibility() == 0) {
            this.addMarkView.setVisibility(8);
        }
        int marksCount = this.markView.getMarksCount();
        // Zero marks ends here with no dialog and no upload.
        if (marksCount <= 0) {
            return;
        }
        List canUploadMarkItems = this.markView.getCanUploadMarkItems();
        // When every mark is uploadable, submission happens without asking. Otherwise the dialog
        // states the gap: five marks with three uploadable shows 2.
        if (canUploadMarkItems.size() == marksCount) {
            this.markView.submitMarks(z);
            return;
        }
        // The dialog needs an Activity; the tool's own activity is preferred, with the top
        // activity as fallback.
        Activity activity = FoodUETool.getActivity();
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        UiDialog uiDialog = new UiDialog(activity);
        uiDialog.setMessage("当前还有 " + (marksCount - canUploadMarkItems.size()) + "个问题未校准\n确认现在提交印迹吗?");
        int dp2px = DensityUtils.dp2px(17.5f);
        uiDialog.setTitleMargin(dp2px);
        uiDialog.setMessageMargin(dp2px);
        uiDialog.setPositiveButton("确认提交", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The same z received by this method is passed through, so the delayed menu path
                // still submits with true after confirmation.
                PxeMarkFragment.this.markView.submitMarks(z);
            }
        });
        uiDialog.setNegativeButton("继续校准", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
            }
        });
        uiDialog.setCanceledOnTouchOutside(false);
        uiDialog.show();
    }

    /**
     * Returns false when it used the press to close an editor, and true only when no editor was
     * open so the caller can go on with normal back handling.
     */
    public boolean handleBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16734799)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16734799)).booleanValue();
        }
        if (this.inputDialog.getVisibility() == 0) {
            this.inputDialog.setVisibility(8);
            FoodUETool.getToolbar().setVisible(true);
            if (this.addMarkView.getVisibility() != 8) {
                return false;
            }
            this.markView.selectMark(null, false);
            return false;
        } else if (this.addMarkView.getVisibility() == 0) {
            this.addMarkView.setVisibility(8);
            FoodUETool.getToolbar().setVisible(true);
            if (this.inputDialog.getVisibility() != 8) {
                return false;
            }
            this.markView.selectMark(null, false);
            return false;
        } else {
            return true;
        }
    }

    public boolean hasMarks() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // True for any nonzero count from the mark view.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4758549) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4758549)).booleanValue() : getMarkCount() != 0;
    }

    public int getMarkCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 474339) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 474339)).intValue() : this.markView.getMarksCount();
    }

    public void clearMarks() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5717870)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5717870);
        } else {
            this.markView.clearMarks();
        }
    }

    private void showExitConfirm() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2797741)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2797741);
            return;
        }
        // Negative finishes the activity, discarding the marks as the message warns; positive
        // submits them with true.
        UiDialog uiDialog = new UiDialog(getActivity());
        uiDialog.setNegativeButton("关闭洋葱", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PxeMarkFragment.this.getActivity().finish();
            }
        });
        uiDialog.setPositiveButton("提交问题", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PxeMarkFragment.this.markView.submitMarks(true);
            }
        });
        uiDialog.setTitle("提示");
        uiDialog.setMessage("发现你有标记问题还未提交，若关闭洋葱，标记问题将被删除");
        uiDialog.setMessageMargin(DensityUtils.dp2px(17.0f));
        uiDialog.show();
    }

    private void showRefetchConfirm() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14256707)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14256707);
            return;
        }
        // Reset before the dialog is shown so that an earlier refetch choice cannot leak into this
        // dismissal.
        this.designPending = false;
        UiDialog uiDialog = new UiDialog(getActivity());
        // setCloseable(false) is applied to this confirmation, so the two buttons are its intended
        // exits.
        uiDialog.setCloseable(false);
        uiDialog.setNegativeButton("继续获取视觉稿", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Continuing clears all marks, zeroes the toolbar counts, returns the status to 1
                // and reopens the fetch flow, then flags designPending.
                PxeMarkFragment.this.markView.clearMarks();
                FoodUETool.getToolbar().updateMarkCount(0, 0);
                FoodUETool.getToolbar().setMarkViewStatus(1);
                PxeMarkFragment.this.showFetchDialogImpl();
                PxeMarkFragment.this.designPending = true;
            }
        });
        uiDialog.setPositiveButton("提交问题", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PxeMarkFragment.this.markView.submitMarks(true);
            }
        });
        // The dismiss callback receives the fragment explicitly, through the static
        // onRefetchDialogDismiss.
        uiDialog.setOnDismissListener(dialogInterface -> onRefetchDialogDismiss(this, dialogInterface));
        uiDialog.setTitle("提示");
        uiDialog.setMessage("发现你有标记问题还未提交，若继续获取新视觉稿，标记问题将被删除");
        uiDialog.setMessageMargin(DensityUtils.dp2px(17.0f));
        uiDialog.show();
    }

    public static void onRefetchDialogDismiss(PxeMarkFragment fragment, DialogInterface dialogInterface) {
        Object[] objArr = {fragment, dialogInterface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4756381)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4756381);
            return;
        }
        // The toolbar is shown again unless the user chose to fetch a new design; the seek bar is
        // set to 50 in both cases.
        if (!fragment.designPending) {
            FoodUETool.getToolbar().setVisible(true);
        }
        FoodUETool.getToolbar().setSeekBarProgress(50);
    }

    private void showFetchDialogImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8839077)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8839077);
        } else if (UiTestState.pendingFetch) {
            TraceUtils.trace("获取设计稿");
            UiTestState.pendingFetch = false;
            verifyMis();
        } else {
            TraceUtils.trace("弹窗获取设计稿");
            this.dialog = new UiDialog(getContext());
            this.dialog.setTitle("获取视觉稿");
            this.dialog.setMessage("打开印迹源文件 - 获取视觉稿 ID");
            View inflate = LayoutInflater.from(getContext()).inflate(LibraryResources.LayoutResources.pxe_ui_get_dialog, (ViewGroup) null);
            final EditText editText = (EditText) inflate.findViewById(LibraryResources.IdResources.uiIdView);
            View findViewById = inflate.findViewById(LibraryResources.IdResources.scanView);
            final EditText editText2 = (EditText) inflate.findViewById(LibraryResources.IdResources.misIdView);
            Switch switchView = (Switch) inflate.findViewById(LibraryResources.IdResources.switch_btn);
            final boolean enabled = FoodUETool.isFoodUEEnabled();
            // A one-element array lets the switch lambda and the confirm handler share one mutable
            // switch state.
            final boolean[] zArr = {enabled};
            // Forced design mode always starts the switch on. Otherwise it starts on only when the
            // tool is enabled and the stored design width is 750.
            if (UiTestState.forceDesign) {
                zArr[0] = true;
                switchView.setChecked(true);
            } else {
                zArr[0] = enabled && UiTestUtils.getDesignWidth() == 750;
                switchView.setChecked(zArr[0]);
            }
            switchView.setOnCheckedChangeListener((compoundButton, isChecked) -> onSwitchChecked(zArr, compoundButton, isChecked));
            // Prefixes "000" when the loader reports a padded id. With a stored id of 123 the
            // field shows 000123, and the cursor is placed at its end, position 6.
            String format = String.format("%s%s", DesignImageLoader.isPaddedUiId() ? "000" : "", UiTestUtils.getUiId());
            editText.setText(format);
            editText.setSelection(format.length());
            editText2.setText(UiTestUtils.getMis());
            findViewById.setOnClickListener(this);
            this.dialog.setCustomView(inflate);
            this.dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // Both fields are required, and an empty one only shows a toast anchored to
                    // the dialog, which stays open.
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        ToastUtils.show(PxeMarkFragment.this.dialog, "视觉稿id不能为空，请重新输入", 0);
                        return;
                    }
                    String trim = editText2.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtils.show(PxeMarkFragment.this.dialog, "mis号不能为空，请重新输入", 0);
                        return;
                    }
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("type", 1);
                    hashMap.put("name", trim);
                    Analytics.report("b_meishi_vj5jutfu_mc", hashMap);
                    UiTestUtils.setMis(trim);
                    UiTestUtils.setUiId(editText.getText().toString().trim());
                    // Forced mode with the switch on, or the switch on while the tool is off,
                    // stores width 750, enables the tool and test state, sets pendingFetch and
                    // dismisses. The next showFetchDialogImpl call then verifies directly.
                    if (UiTestState.forceDesign && zArr[0]) {
                        UiTestUtils.setDesignWidth("750");
                        FoodUETool.setFoodUEEnabled(true);
                        UiTestState.enable();
                        UiTestState.pendingFetch = true;
                        PxeMarkFragment.this.dialog.dismiss();
                    } else if (!zArr[0] || enabled) {
                        // When the switch matches the current enabled state, the mis is verified
                        // now and the dialog stays open until verifyMis dismisses it on success.
                        // Switch off while enabled disables the test state, sets pendingFetch and
                        // dismisses.
                        if (zArr[0] || !enabled) {
                            PxeMarkFragment.this.verifyMis();
                            return;
                        }
                        UiTestState.disable();
                        UiTestState.pendingFetch = true;
                        PxeMarkFragment.this.dialog.dismiss();
                    } else {
                        UiTestUtils.setDesignWidth("750");
                        FoodUETool.setFoodUEEnabled(true);
                        UiTestState.enable();
                        UiTestState.pendingFetch = true;
                        PxeMarkFragment.this.dialog.dismiss();
                    }
                }
            }, false);
            this.dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // Cancelling finishes the hosting activity when debug mode is off. It also
                    // switches off and resets the Flutter helper when it is enabled with type 15.
                    if (!DebugModeUtils.isEnabled() && (PxeMarkFragment.this.getContext() instanceof Activity)) {
                        ((Activity) PxeMarkFragment.this.getContext()).finish();
                    }
                    if (FlutterHelper.getInstance().enabled && FlutterHelper.getInstance().flutterType == 15) {
                        FlutterHelper.getInstance().enabled = false;
                        FlutterHelper.getInstance().reset();
                    }
                }
            });
            // Any dismissal of the fetch dialog, by a button or otherwise, resets the seek bar to
            // 50 through onFetchDialogDismiss.
            this.dialog.setOnDismissListener(dialogInterface -> onFetchDialogDismiss(dialogInterface));
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.show();
        }
    }

    /**
     * Writes the switch state into the shared array read by the fetch dialog's confirm handler.
     */
    public static void onSwitchChecked(boolean[] zArr, CompoundButton compoundButton, boolean z) {
        Object[] objArr = {zArr, compoundButton, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9318066)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9318066);
            return;
        }
        zArr[0] = z;
    }

    public static void onFetchDialogDismiss(DialogInterface dialogInterface) {
        Object[] objArr = {dialogInterface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8949674)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8949674);
            return;
        }
        FoodUETool.getToolbar().setSeekBarProgress(50);
    }

    /**
     * POSTs the stored mis to the check endpoint. The request passes only when the body parses to
     * a ResultInfo whose data is non-null with result true; a null ResultInfo or null data counts
     * as a failure.
     */
    public void verifyMis() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2429329)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2429329);
            return;
        }
        String mis = UiTestUtils.getMis();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("mis", mis);
        NetClient.post("/native/api/catefe-onion/usercheck", hashMap, new NetClient.ResponseCallback() {
            @Override // com.meituan.android.uitool.base.net.NetClient.ResponseCallback
            public void onSuccess(String str) {
                ResultInfo resultInfo = new Gson().fromJson(str, ResultInfo.class);
                if (resultInfo != null && resultInfo.data != null && resultInfo.data.result) {
                    // On success the fetch dialog is closed if one was built, and a toast is shown
                    // on the fragment's activity, or on the top activity when the fragment is
                    // detached.
                    if (PxeMarkFragment.this.dialog != null) {
                        PxeMarkFragment.this.dialog.dismiss();
                    }
                    Activity activity = PxeMarkFragment.this.getActivity();
                    ToastUtils.show(ToastUtils.show(activity == null ? ActivityUtils.getTopActivity() : activity, PxeMarkFragment.this.getResources().getString(LibraryResources.StringResources.pxe_mark_fetch_ui), 0));
                    // The padded flag follows the stored id's "000" prefix, and the image load
                    // starts only after this check has passed.
                    if (UiTestUtils.getUiId().startsWith("000")) {
                        DesignImageLoader.setPaddedUiId(true);
                    } else {
                        DesignImageLoader.setPaddedUiId(false);
                    }
                    PxeMarkFragment.this.loadDesignImageImpl();
                    TraceUtils.trace("用户检测通过");
                    return;
                }
                TraceUtils.trace("用户检测未通过");
                // Rejections and network failures show their toast on the fetch dialog when it
                // exists, otherwise on the activity.
                if (PxeMarkFragment.this.dialog != null) {
                    ToastUtils.show(PxeMarkFragment.this.dialog, "mis号错误", 0);
                } else {
                    ToastUtils.show(PxeMarkFragment.this.getActivity(), "mis号错误", 0);
                }
            }

            @Override // com.meituan.android.uitool.base.net.NetClient.ResponseCallback
            public void onFailure(String str) {
                if (PxeMarkFragment.this.dialog != null) {
                    ToastUtils.show(PxeMarkFragment.this.dialog, PxeMarkFragment.this.getString(LibraryResources.StringResources.pxe_network_error), 0);
                } else {
                    ToastUtils.show(PxeMarkFragment.this.getActivity(), PxeMarkFragment.this.getString(LibraryResources.StringResources.pxe_network_error), 0);
                }
            }
        });
    }

    /**
     * Requests the design image with the stored id and mis.
     */
    private void loadDesignImageImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9039510)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9039510);
        } else {
            DesignImageLoader.fetchDesignImage(UiTestUtils.getUiId(), UiTestUtils.getMis(), new DesignImageLoader.Callback<PxeMarkPicModel>() {
                @Override // com.meituan.android.uitool.biz.uitest.utils.DesignImageLoader.Callback
                public void onSuccess(PxeMarkPicModel pxeMarkPicModel) {
                    TraceUtils.trace("获取设计稿成功");
                    // A null model, data or img is treated as an error, using the server message
                    // when present and the default fetch-error string otherwise.
                    if (pxeMarkPicModel == null || pxeMarkPicModel.data == null || pxeMarkPicModel.data.img == null) {
                        showError((pxeMarkPicModel == null || TextUtils.isEmpty(pxeMarkPicModel.message)) ? PxeMarkFragment.this.getResources().getString(LibraryResources.StringResources.pxe_mark_fetch_ui_error) : pxeMarkPicModel.message);
                    } else {
                        // Everything from the first "@" onward is dropped, so "a.png@100w" loads
                        // as "a.png"; a URL without "@" is used whole.
                        PxeMarkFragment.this.designImageView.setImageUrl(pxeMarkPicModel.data.img.split("@")[0]);
                    }
                }

                // With debug mode off, the hosting activity is finished and the toast goes to the
                // current activity instead. Any earlier toast is cancelled first so the error is
                // not queued behind it.
                private void showError(String str) {
                    Activity activity;
                    if (!DebugModeUtils.isEnabled() && (PxeMarkFragment.this.getContext() instanceof Activity)) {
                        ((Activity) PxeMarkFragment.this.getContext()).finish();
                        activity = ActivityUtils.getCurrentActivity();
                    } else {
                        activity = PxeMarkFragment.this.getActivity();
                    }
                    ToastUtils.cancel();
                    ToastUtils.show(activity, str, 0);
                }

                @Override // com.meituan.android.uitool.biz.uitest.utils.DesignImageLoader.Callback
                public void onError(Throwable th) {
                    showError(PxeMarkFragment.this.getResources().getString(LibraryResources.StringResources.pxe_mark_fetch_ui_error));
                    TraceUtils.trace("获取设计稿失败");
                }
            });
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3110277)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3110277);
            return;
        }
        super.onResume();
        // Restores the mark mode that onPause always turns off, but only when the fragment is
        // still in mark mode.
        if (this.markMode) {
            this.markView.setMarkMode(true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11221135)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11221135);
            return;
        }
        super.onPause();
        this.markView.setMarkMode(false);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3618820)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3618820);
        } else if (view.getId() == LibraryResources.IdResources.scanView) {
            this.presenter.startScan();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {new Integer(i), new Integer(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13385161)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13385161);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Acts only on request code 1, the code launchScanner uses, with Activity.RESULT_OK (-1);
        // any other result is ignored.
        if (i == 1 && i2 == -1) {
            String stringExtra = intent.getStringExtra("SCAN_RESULT");
            try {
                // The scan text is decrypted and parsed as a PxeScanModel. An empty result, a null
                // model, an empty img or any exception falls through to the error toast below.
                String decrypt = CryptoUtils.decrypt(stringExtra, "REPLACE_WITH_KEY");
                if (!TextUtils.isEmpty(decrypt)) {
                    PxeScanModel pxeScanModel = new Gson().fromJson(decrypt, PxeScanModel.class);
                    if (pxeScanModel != null && !TextUtils.isEmpty(pxeScanModel.img)) {
                        // A valid scan reports type 0 with the scanned mis and closes the fetch
                        // dialog if it is showing. It loads the image and stores the scanned id,
                        // but overwrites the stored mis only when none is set yet.
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("type", 0);
                        hashMap.put("name", pxeScanModel.mis);
                        Analytics.report("b_meishi_vj5jutfu_mc", hashMap);
                        if (this.dialog != null && this.dialog.isShowing()) {
                            this.dialog.dismiss();
                        }
                        ToastUtils.show(getActivity(), getResources().getString(LibraryResources.StringResources.pxe_mark_fetch_ui), 0);
                        this.designImageView.setImageUrl(pxeScanModel.img);
                        UiTestUtils.setUiId(String.valueOf(pxeScanModel.id));
                        if (TextUtils.isEmpty(UiTestUtils.getMis())) {
                            UiTestUtils.setMis(pxeScanModel.mis);
                            return;
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.show(this.dialog, getResources().getString(LibraryResources.StringResources.pxe_mark_fetch_ui_error), 0);
        }
    }

    @Override // com.meituan.android.uitool.biz.mark.view.MarkHost
    public Context getHostContext() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Hands the presenter the fragment's own Context, which is null when the fragment is
        // detached.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6096965) ? (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6096965) : getContext();
    }

    @Override // com.meituan.android.uitool.biz.mark.view.MarkHost
    public void launchScanner(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1228607)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1228607);
        } else {
            // Request code 1 must match the check in onActivityResult for the scan result to be
            // read.
            startActivityForResult(intent, 1);
        }
    }
}
