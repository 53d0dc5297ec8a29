/*
 * Shows a popup ad image, read from a local file, in a dialog with a close control, and turns a
 * tap on the image into a tracked click that opens the ad's link. newInstance packs the file path
 * and PopupAd into arguments. onCreate reads them back and, when delayTime is positive, schedules
 * a DismissHandler message that later removes the fragment. onCreateView loads and sizes the
 * image, and onStart sizes and dims the window. onDismiss clears pending handler messages so the
 * scheduled removal cannot run after the popup is closed.
 */
package com.sankuai.moviepro.views.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.function.WeakReferenceHandler;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.advert.PopupAd;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class HomeBigAdvDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * While null, each method runs its own body; otherwise a supported call is handed to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Computed once when the class loads, from the screen width at that moment, with integer
     * arithmetic. A 1080 px screen gives 900 px, and a 720 px screen gives 600 px.
     */
    public static final int IMAGE_WIDTH = AppConfig.screenWidth * 900 / 1080;
    /**
     * Keeps a 3:4 width-to-height ratio, so 900 px wide gives 1200 px high.
     */
    public static final int IMAGE_HEIGHT = IMAGE_WIDTH * 4 / 3;
    public RoundImageView imageView;

    /**
     * Empty when no file argument was passed, in which case no image is loaded.
     */
    public String filePath;
    public PopupAd popupAd;
    /**
     * Created in onCreate and used by onDismiss, so it must exist before any dismissal.
     */
    public DismissHandler handler;

    /**
     * Arguments survive fragment recreation, so the values go into a Bundle rather than fields.
     * putSerializable accepts PopupAd only because it is Serializable.
     */
    public static HomeBigAdvDialogFragment newInstance(String file, PopupAd popupAd) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{file, popupAd}, null, changeQuickRedirect, 353318)) {
            return (HomeBigAdvDialogFragment) PatchProxy.accessDispatch(new Object[]{file, popupAd},
                    null, changeQuickRedirect, 353318);
        }

        HomeBigAdvDialogFragment fragment = new HomeBigAdvDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file", file);
        bundle.putSerializable("ad", popupAd);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void show(FragmentManager manager, HomeBigAdvDialogFragment fragment) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{manager, fragment}, null, changeQuickRedirect, 13952991)) {
            PatchProxy.accessDispatch(new Object[]{manager, fragment}, null, changeQuickRedirect, 13952991);
            return;
        }

        // Skips adding an instance that is already attached.
        if (fragment.isAdded()) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(fragment, "home_adv_dialog_tag");
        // Commits even after the host's state has been saved, accepting that the addition may be
        // lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    public void reportClick(int advId, int materialId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{advId, materialId}, this, changeQuickRedirect, 1170868)) {
            PatchProxy.accessDispatch(new Object[]{advId, materialId}, this, changeQuickRedirect, 1170868);
            return;
        }

        // Both ids travel as values of a single click event written through EventTracker.
        androidx.collection.ArrayMap<String, Object> valueMap = new androidx.collection.ArrayMap<>();
        valueMap.put("ad_id", advId);
        valueMap.put("materialId", materialId);
        EventTracker.writeEvent(EventTracker.obtainMge().category("rediantong")
                .cid("c_hw1gt8n5").bid("b_xmm5sgjk").valLab(valueMap));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4414409)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4414409);
            return;
        }

        // When no dialog exists, showsDialog is switched off before the superclass call, so the
        // superclass treats this as an ordinary fragment.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 4092263)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 4092263);
            return;
        }

        switch (v.getId()) {
            case R.id.q5:
                // Dismissal applies only when the fragment is shown as a dialog; otherwise the
                // click does nothing.
                if (getShowsDialog()) {
                    dismiss();
                }
                break;
            case R.id.i4:
                // Without a link the tap does nothing. With a link, the click is reported before
                // the URL opens, and then the popup closes.
                if (popupAd != null && !TextUtils.isEmpty(popupAd.link)) {
                    reportClick(popupAd.adId, popupAd.materialId);
                    IntentUtils.openUrl(getContext(), popupAd.link);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5986280)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5986280);
            return;
        }

        super.onCreate(savedInstanceState);
        // The handler is created before the arguments are read because the delayed message below
        // is posted to it.
        handler = new DismissHandler(this, true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.y3);
        Bundle bundle = getArguments();
        // Missing arguments leave filePath empty and popupAd null, which turns off the auto-close,
        // the image load and link clicks.
        filePath = bundle != null ? bundle.getString("file", "") : "";
        popupAd = (PopupAd) (bundle != null ? bundle.getSerializable("ad") : null);
        if (popupAd != null && popupAd.delayTime > 0) {
            // delayTime is in seconds. Multiplying by 1000L does the math in long milliseconds, so
            // 5 becomes 5000 ms.
            handler.sendEmptyMessageDelayed(DismissHandler.DELAY, popupAd.delayTime * 1000L);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 10213529)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState},
                    this, changeQuickRedirect, 10213529);
        }

        View view = inflater.inflate(R.layout.uk, container, false);
        ImageView close = view.findViewById(R.id.q5);
        close.setOnClickListener(this);
        imageView = view.findViewById(R.id.i4);
        imageView.setRadius(6.0f);
        if (!TextUtils.isEmpty(filePath)) {
            ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class).
                    load(imageView, new File(filePath), false);
        }
        // Fixed pixel sizes from the screen-width constants replace whatever size the layout
        // declares.
        imageView.getLayoutParams().height = IMAGE_HEIGHT;
        imageView.getLayoutParams().width = IMAGE_WIDTH;
        imageView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, 16277989)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, 16277989);
            return;
        }

        super.onDismiss(dialog);
        // A null token removes every pending message and callback, including a scheduled DELAY.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12558321)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12558321);
            return;
        }

        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Wraps the window to its content instead of the theme's size, and sets the dim
                // behind it to 0.3.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.3f;
                window.setAttributes(layoutParams);
            }
        }
    }


    /**
     * Receives the fragment as reference with each message; only DELAY is acted on.
     */
    public static class DismissHandler extends WeakReferenceHandler<HomeBigAdvDialogFragment> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Message code for the scheduled removal; any other what value is ignored.
         */
        private static final int DELAY = 757;

        public DismissHandler(HomeBigAdvDialogFragment reference, boolean isLooper) {
            super(reference, isLooper);
            // A Java constructor must call super first, so the patch check follows it.
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reference, new Byte(isLooper ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8701514)) {
                PatchProxy.accessDispatch(new Object[]{reference, new Byte(isLooper ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8701514);
            }
        }

        @Override
        public void handleReferencedMessage(Message msg, HomeBigAdvDialogFragment reference) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg, reference}, this, changeQuickRedirect, 9388931)) {
                PatchProxy.accessDispatch(new Object[]{msg, reference}, this, changeQuickRedirect, 9388931);
                return;
            }

            switch (msg.what) {
                case DELAY:
                    try {
                        // Removes the fragment with a transaction rather than dismiss(), and skips
                        // the removal when no activity is attached. Any exception is swallowed, so
                        // a late message cannot crash the app.
                        FragmentActivity activity = reference.getActivity();
                        if (activity != null) {
                            activity
                                    .getSupportFragmentManager()
                                    .beginTransaction()
                                    .remove(reference).commitAllowingStateLoss();
                        }
                    } catch (Exception ignore) {
                    }
                    break;
            }
        }
    }
}
