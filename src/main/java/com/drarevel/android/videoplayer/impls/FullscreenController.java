/*
 * Moves a PlayerView between its normal place and a full-screen Dialog, driven by device
 * orientation. Lifecycle events feed applyConfiguration, which treats landscape as fullscreen. It
 * moves the view in through ensureDialog and attachToDialog, or back through detachFromDialog,
 * then notifies FullscreenListeners. setFullscreen and setOrientation only ask
 * ScreenOrientationHelper to rotate; the move happens when the resulting CONFIG state arrives. The
 * parent, index and layout params saved on attach are what detach uses to put the view back.
 */
package com.drarevel.android.videoplayer.impls;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.video.ScreenOrientationHelper;
import com.drarevel.android.videoplayer.ListenerSet;
import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.lifecycle.FragmentHost;
import com.drarevel.android.videoplayer.lifecycle.LifecycleDispatcher;
import com.drarevel.android.videoplayer.lifecycle.LifecycleState;

public class FullscreenController extends ListenerSet<FullscreenController.FullscreenListener>
        implements LifecycleDispatcher.LifecycleListener {

    public final LifecycleDispatcher dispatcher;
    public final ViewFactory viewFactory;
    /**
     * Content of the dialog, created with it in ensureDialog and null until then.
     */
    public FrameLayout container;
    @Nullable
    public PlayerView playerView;
    @Nullable
    public ScreenOrientationHelper playerLayout;
    @Nullable
    public Dialog fullscreenDialog;
    @Nullable
    public VolumeKeyListener backListener;
    public ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
    public boolean fullscreen;
    public boolean showControls;
    public PlayerView attachedView;
    /**
     * Set together with originalLayoutParams and originalIndex when the view is pulled into the
     * dialog, and cleared once it is restored.
     */
    public ViewGroup originalParent;
    public ViewGroup.LayoutParams originalLayoutParams;
    public int originalIndex;

    public FullscreenController(LifecycleDispatcher dispatcher,
                                @Nullable ViewFactory viewFactory,
                                @Nullable PlayerView playerView,
                                boolean showControls) {
        this.showControls = showControls;
        this.viewFactory = viewFactory;
        this.playerView = playerView;
        this.dispatcher = dispatcher;
        dispatcher.addListener(this);
    }

    public final void applyConfiguration(Configuration newConfiguration) {
        // Only the orientation decides fullscreen: landscape means fullscreen and anything else
        // means not.
        boolean newFullscreen = newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (fullscreen != newFullscreen) {
            // The flag is updated even when there is no playerView, but listeners are only
            // dispatched when a view was actually moved.
            fullscreen = newFullscreen;
            if (playerView != null) {
                if (newFullscreen) {
                    enterFullscreen(playerView);
                } else {
                    exitFullscreen(playerView);
                }
                dispatch();
            }
        }
    }

    public final void enterFullscreen(@Nullable PlayerView playerView) {
        // Runs before the null check so the dialog and container exist even without a view.
        ensureDialog();
        if (playerView == null) return;
        fullscreenDialog.show();
        attachToDialog(playerView);
    }

    public final void setOrientation(int orientation) {
        if (playerLayout == null) return;
        // Only the exact landscape value maps to landscape; every other input, including any
        // non-Configuration constant, requests portrait.
        playerLayout.applyOrientation(
                orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo
                        .SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen != fullscreen) {
            // Rotation is only requested here; fullscreen changes later through
            // applyConfiguration.
            setOrientation(fullscreen ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
        }
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
        if (playerLayout != null) {
            // Auto-rotation follows whether controls are shown.
            playerLayout.setAutoRotate(showControls);
        }
    }

    @Override
    public void onStateChanged(FragmentHost host, LifecycleState state) {
        if (state == LifecycleState.ON_CREATE) {
            createController();
            // Already landscape with no view to move: rotate back to portrait instead of going
            // fullscreen. Otherwise, a landscape start with a view enters fullscreen right away.
            if (host.getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE && playerView == null) {
                // 仅在playerView 不存在的全屏状态取消屏幕方向
                setOrientation(Configuration.ORIENTATION_PORTRAIT);
            } else {
                applyConfiguration(host.getConfiguration2());
            }
        } else if (state == LifecycleState.CONFIG) {
            applyConfiguration(host.getConfiguration2());
        } else if (state == LifecycleState.ON_DESTROY) {
            if (fullscreenDialog != null) {
                fullscreenDialog.dismiss();
                // Dropping the reference lets a later ensureDialog build a new dialog and
                // container.
                fullscreenDialog = null;
            }
        }
    }

    public final void attachToDialog(PlayerView playerView) {
        ViewParent originalParent1 = playerView.getParent();
        // Already inside the dialog: saved state is left untouched, so a second call cannot
        // overwrite the original parent with the container.
        if (originalParent1 == container) return;
        this.attachedView = playerView;
        // A view with no ViewGroup parent is moved without saving anything, so detach later just
        // removes it.
        if (originalParent1 instanceof ViewGroup) {
            originalParent = (ViewGroup) originalParent1;
            originalIndex = originalParent.indexOfChild(playerView);
            originalLayoutParams = playerView.getLayoutParams();
            originalParent.removeView(playerView);
        }
        // Index 0 puts the player under any view that the ViewFactory added earlier.
        container.addView(playerView, 0, matchParent);
    }

    public final void exitFullscreen(@Nullable PlayerView playerView) {
        if (playerView == null) return;
        detachFromDialog(playerView);
        // The dialog is dismissed on a later message, after the view is back in place, and is
        // checked again because ON_DESTROY may have cleared it.
        playerView.post(new Runnable() {
            @Override
            public void run() {
                if (fullscreenDialog != null && fullscreenDialog.isShowing()) {
                    fullscreenDialog.dismiss();
                }
            }
        });
    }

    public final void detachFromDialog(PlayerView playerView) {
        ViewParent originalParent1 = playerView.getParent();
        // Acts only if the view is still in the container, so a second call or a never-attached
        // view does nothing.
        if (originalParent1 == container) {
            container.removeView(playerView);
            attachedView = null;
            // Restoring needs both the saved parent and params; without them the view is only
            // removed.
            if (originalParent != null && originalLayoutParams != null && originalParent1 != originalParent) {
                // 恢复原始位置
                originalParent.addView(playerView, originalIndex, originalLayoutParams);
                originalIndex = -1;
                originalParent = null;
                originalLayoutParams = null;
            }
        }
    }

    /**
     * Creates the dialog once; later calls reuse it until ON_DESTROY clears it.
     */
    public final void ensureDialog() {
        if (fullscreenDialog == null) {
            fullscreenDialog = new Dialog(dispatcher.getHost().getActivity(),
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                @Override
                public void onBackPressed() {
                    // Back does not dismiss directly: it requests portrait, and the dismissal
                    // follows from the CONFIG change through applyConfiguration.
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            };
            container = new FrameLayout(dispatcher.getHost().getContext());
            if (viewFactory != null) {
                View view = viewFactory.createView(container);
                container.addView(view);
            }
            fullscreenDialog.setContentView(container, new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            fullscreenDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Fires for every event with these key codes, press and release alike, since
                    // the action is not checked.
                    if ((KeyEvent.KEYCODE_VOLUME_DOWN == keyCode || KeyEvent.KEYCODE_VOLUME_UP == keyCode) && backListener != null) {
                        backListener.onVolumeKey();
                    }
                    // Returning false leaves the key unconsumed, so the normal volume handling
                    // still runs.
                    return false;
                }
            });
        }
    }

    public final void createController() {
        FragmentActivity activity = dispatcher.getHost().getActivity();
        if (activity == null) return;
        // Auto-rotation is turned on only when a view exists and controls are shown; without an
        // activity the helper stays null.
        playerLayout = new ScreenOrientationHelper(activity, playerView != null && showControls);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public void dispatchTo(FullscreenListener listener) {
        // Replays the current state with fromRotation always false.
        listener.onFullscreenChanged(fullscreen, false);
    }

    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen, boolean fromRotation);
    }

    public interface VolumeKeyListener {
        /**
         * volume key dispatched
         */
        void onVolumeKey();
    }

    public interface ViewFactory {
        /**
         * 添加后不支持移除
         */
        View createView(ViewGroup container);
    }
}
