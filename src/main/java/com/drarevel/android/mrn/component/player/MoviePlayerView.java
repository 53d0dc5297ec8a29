/*
 * Embeds a video player in a React Native view and reports its state to JavaScript. The
 * constructor runs initView, which inflates the control overlay, gets a player from a provider,
 * hooks into a headless lifecycle fragment and registers a connectivity receiver. Player callbacks
 * (onStateChanged, onInfo) update the overlay and send events tagged with viewTag through the UI
 * manager's event dispatcher. Taps toggle the controls, which hide themselves three seconds later.
 * Full screen works by moving this view into a full-screen Dialog and back again, driven by
 * orientation changes that the fragment reports; release must be called to free the player,
 * receiver and subscription.
 */
package com.drarevel.android.mrn.component.player;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.drarevel.android.mrn.DrawableRes;
import com.drarevel.android.mrn.IdRes;
import com.drarevel.android.mrn.LayoutRes;
import com.drarevel.android.mrn.StringRes;
import com.drarevel.android.mrn.utils.DimensionUtils;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.utils.DisplayUtils;
import com.meituan.android.cipstorage.CIPStorageCenter;

import java.util.Formatter;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as its own listener for clicks, seek-bar drags, touches, fragment lifecycle and
 * configuration changes, and player callbacks, so all overlay state lives in the fields below.
 */
public class MoviePlayerView extends FrameLayout implements PlayerLifecycleFragment.LifecycleObserver, PlayerLifecycleFragment.ConfigurationListener, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnTouchListener,
        MoviePlayerCallback {

    /**
     * The context that dispatchEvent uses to reach the UI manager module.
     */
    public final ThemedReactContext reactContext;
    /**
     * Read once at construction and may be null; in that case getPlayerFragment returns null and
     * no orientation helper is created.
     */
    public final Activity activity;
    /**
     * Assigned only in registerNetworkReceiver; checkNetwork does nothing while it is null.
     */
    public ConnectivityManager connectivityManager;
    public PlayerLifecycleFragment playerFragment;
    public BroadcastReceiver networkReceiver;
    /**
     * Its title feeds the loading and title texts; only its videoUrl is passed to the player.
     */
    public VideoDataSource dataSource;

    public static final String TAG = MoviePlayerView.class.getSimpleName();
    /*------------------Player------------------*/
    public IMoviePlayer player;

    ////绑定的React节点tag
    public int viewTag;
    /**
     * Last state code passed to onStateChanged, from -1 (error) to 8 (seek completed).
     */
    public int playerState;
    /**
     * Activity window flags captured by hideSystemUi and put back by exitFullScreen.
     */
    public int savedSystemUiVisibility;

    /*-------------------------------Control View-------------------------------*/
    public ViewGroup controlContainer; //底部控制控件
    public RelativeLayout loadingContainer;
    public TextView loadingText;
    public ImageButton backButton;
    public TextView titleText;
    public ImageButton playButton;
    public ImageButton nextButton;
    public SeekBar progressSeekBar;
    public TextView durationText;
    public TextView positionText;
    public ImageButton scaleButton;
    public ViewGroup landTitleContainer;
    public ImageView centerPlayImage;
    public RelativeLayout moreLayout;
    public RelativeLayout muteLayout;
    public ViewGroup stateContainer; //player状态view容器
    /**
     * Persists the time the user last agreed to play over a non-Wi-Fi network, under the key read
     * in onNetworkChanged.
     */
    public CIPStorageCenter storage;

    /**
     * True while this view sits inside fullScreenDialog; it sets the scale icon level, the bottom
     * margin and the visibility of the landscape title.
     */
    public boolean isFullScreen = false;
    /**
     * The requested control visibility, re-applied after each full-screen switch.
     */
    public boolean isControlsVisible = true;
    /**
     * When false, setControlsVisible keeps the controls hidden whatever it is asked.
     */
    public boolean controlsEnabled = true;

    // 当前屏幕方向 (Configuration.orientation)
    public int orientation;

    /**
     * Last network state seen; onNetworkChanged compares against it to ignore repeat broadcasts.
     */
    public boolean isNetworkConnected = true;
    /**
     * Starts at -1, so the first real network report always differs and gets processed.
     */
    public int networkType = -1;

    /**
     * Created lazily by ensureDialog and reused for every full-screen entry.
     */
    public Dialog fullScreenDialog;
    public ViewGroup.LayoutParams dialogLayoutParams;
    /**
     * Null when there is no activity; setScreenMode uses it to force an orientation.
     */
    public ScreenOrientationHelper fullScreenHelper;

    /**
     * 是否处理手机网络
     */
    public boolean needProcessNetwork = true;
    /**
     * When false, showErrorView only clears the state overlay and shows nothing.
     */
    public boolean needProcessError = true;
    /**
     * True while playback is paused because of a non-Wi-Fi network, so that returning to Wi-Fi
     * resumes playback.
     */
    public boolean needProcessNetworkFlag = false;

    /**
     * True while the user drags the seek bar; onInfo then leaves the bar alone and
     * onProgressChanged shows the dragged time.
     */
    public boolean isSeeking = false;
    /**
     * Records that the center play icon was hidden for a seek on a paused player, so state 8 can
     * show it again.
     */
    public boolean pendingCenterPlay = false;
    /**
     * Set on pause when video was playing, so that resume restarts only in that case.
     */
    public boolean resumeOnPause = false;

    //seek bar progres位置显示时要用
    public StringBuilder formatBuilder;
    /**
     * Writes into formatBuilder; formatTime empties the builder before each use.
     */
    public Formatter formatter;

    /**
     * The original parent, saved on entering full screen and cleared once the view is put back.
     */
    public ViewGroup parentContainer;
    /**
     * Child index inside parentContainer, so the view returns to the same slot.
     */
    public int originalIndex;
    public ViewGroup.LayoutParams originalLayoutParams;

    /**
     * Watches multi-window changes from the fragment; release unsubscribes it.
     */
    private Subscription multiWindowSubscription;

    /**
     * activity must be set before initView runs, because initView builds the orientation helper
     * and fragment from it.
     */
    public MoviePlayerView(ThemedReactContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.activity = reactContext.getCurrentActivity();
        initView(reactContext);
    }

    /**
     * False when no player exists.
     */
    public boolean isPlaying() {
        return null != player && player.isPlaying();
    }

    /**
     * Any throwable from dispatching is caught and dropped, so a failed event never reaches the
     * player callback that triggered it.
     */
    public final void sendEvent(MoviePlayerEventType type, @Nullable WritableMap params){
        try{
            if(reactContext == null){
                return;
            }
            this.dispatchEvent(reactContext, type, params);
        }catch (Throwable e){
            e.toString();
        }
    }

    /**
     * Pauses and shows a prompt when playback moves off Wi-Fi, unless the user agreed within the
     * last 30 minutes; resumes when Wi-Fi returns after such a pause.
     */
    public void onNetworkChanged(final boolean connected, final int type){

        // Broadcasts often repeat the same state; in that case even the overlay is left as it is.
        if(isNetworkConnected == connected && networkType == type){
            //网络类型与状态不变
            return;
        }

        isNetworkConnected = connected;
        networkType = type;

        // Any connected type other than Wi-Fi, such as mobile data, counts as metered below.
        final boolean isWifiTrans = type == ConnectivityManager.TYPE_WIFI;

        // Clears any earlier prompt or error view before the new state decides what to show.
        if(stateContainer != null){
            stateContainer.removeAllViews();
        }

        // On Wi-Fi, playback restarts only if this code paused it; a user pause stays paused.
        if(isNetworkConnected && isWifiTrans){ //running on wifi

            //曾经因为网络变化而Pause
            if(needProcessNetworkFlag){
                player.start();
                needProcessNetworkFlag = false;
            }

            return;
        }

        //not on wifi

        //距上次确认使用流量超过半小时才暂停并提示
        long timeInterval = System.currentTimeMillis() - storage.getLong("movie_video_network_check_time", 0L);
        // Interval in milliseconds: 1800000 is 30 minutes. If the user agreed 10 minutes ago, the
        // interval is 600000, no prompt appears and playback goes on. With no stored time the
        // default 0 makes the interval huge, so the prompt appears.
        if (timeInterval > 1800000L) {

            player.pause();
            // Lets a later switch to Wi-Fi resume playback without the user tapping.
            needProcessNetworkFlag = true;

            // Inflated without a root, so the layout params are supplied in addView.
            View view = LayoutInflater.from(getContext()).inflate(LayoutRes.movie_video_error,null);
            // Setting a listener makes the overlay clickable, so taps on it are taken here instead
            // of toggling the controls underneath.
            view.setOnClickListener(null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            stateContainer.addView(view,params);

            // Looks up the ids across the whole view tree; the overlay just added is the only
            // state view present because the container was cleared above.
            TextView errorTxt = (TextView) findViewById(IdRes.error_txt);
            TextView errorRetry = (TextView) findViewById(IdRes.error_retry);
            errorTxt.setText(getContext().getString(StringRes.movie_mrn_video_not_wifi_tips));
            errorRetry.setText(getContext().getString(StringRes.movie_mrn_video_not_wifi_continue));
            // Continuing resumes playback and stores the current time, which quiets this prompt
            // for the next 30 minutes.
            errorRetry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    player.start();
                    needProcessNetworkFlag = false;
                    //记录本次时间
                    storage.setLong("movie_video_network_check_time", System.currentTimeMillis());
                    stateContainer.removeAllViews();
                }
            });
        }
    }

    /**
     * Reached from onConfigurationChanged when the orientation turns landscape, or through
     * switchFullScreen.
     */
    public final void enterFullScreen() {

        ensureDialog();
        // A second call while the dialog is up would try to add this view again, so it returns
        // instead.
        if (fullScreenDialog.isShowing()) {
            return;
        }

        hideSystemUi();
        backButton.setVisibility(VISIBLE);
        titleText.setVisibility(VISIBLE);

        //先将自己移除parent
        //保存该view的parent
        ViewParent parent = getParent();
        // Records the original slot only when none is saved, so the slot stays the one in the
        // embedding layout.
        if (parentContainer == null && parent != null) {
            parentContainer = (ViewGroup) parent;
            originalIndex = parentContainer.indexOfChild(this);
            originalLayoutParams = getLayoutParams();
        }

        // A view can have only one parent; addContentView would fail if the view were still
        // attached.
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }

        fullScreenDialog.addContentView(this, dialogLayoutParams);

        // applyImmersiveUi does nothing until the dialog is showing, so the flags go on from the
        // show callback.
        fullScreenDialog.setOnShowListener(dialog -> applyImmersiveUi());

        fullScreenDialog.show();

        isFullScreen = true;
        // Level 1 is the full-screen look of the scale icon; exitFullScreen sets level 0.
        scaleButton.setImageLevel(1);
        // Re-applies the current visibility so the landscape title and bottom margin match full
        // screen.
        setControlsVisible(isControlsVisible);

        // 通知rn改变全屏属性
        WritableMap params = Arguments.createMap();
        params.putBoolean("isFullScreen", isFullScreen);
        sendEvent(MoviePlayerEventType.STATE_SCREEN_STATE_CHANGE, params);
    }
        /**
         * Does nothing without a player; the resulting state change arrives through
         * onStateChanged.
         */
        public void pausePlayback() {
        if (this.player != null) {
            this.player.pause();
        }
    }

    /**
     * Called for state -1; the container is cleared even when error handling is off, so an old
     * prompt never stays over an error.
     */
    public final void showErrorView() {
            if(stateContainer != null){
                stateContainer.removeAllViews();
            }

            if(!needProcessError){
                return;
            }else {
                View view = LayoutInflater.from(getContext()).inflate(LayoutRes.movie_video_error, null);
                view.setOnClickListener(null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                stateContainer.addView(view,params);

                TextView errorTxt = (TextView) findViewById(IdRes.error_txt);
                TextView errorRetry = (TextView) findViewById(IdRes.error_retry);

                errorTxt.setText(getContext().getString(StringRes.movie_mrn_video_error_tips));
                errorRetry.setText(getContext().getString(StringRes.movie_mrn_video_error_continue));
                // Retry only calls start on the current player; it does not set the data source
                // again.
                errorRetry.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        player.start();
                        stateContainer.removeAllViews();
                    }
                });
            }
    }

    public void stopPlayback() {
        if (this.player != null) {
            this.player.stop();
        }
    }

    /**
     * Runs only once while a receiver exists; each connectivity broadcast goes to checkNetwork.
     */
    public final void registerNetworkReceiver(){
        if (networkReceiver == null) {
            connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // No receiver is created without the system service, so a later call tries again.
            if (connectivityManager == null) {
                return;
            }
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    checkNetwork();
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * Releases the player, then detaches every outside hook: receiver, multi-window subscription
     * and lifecycle observer.
     */
    public void release() {
        if (this.player != null) {
            this.player.release();
        }

        unregisterNetworkReceiver();
        if (multiWindowSubscription != null) {
            multiWindowSubscription.unsubscribe();
            multiWindowSubscription = null;
        }
        if (playerFragment != null) {
            playerFragment.unregisterObserver(this);
        }
    }

    /**
     * Type 1 shows the 46dp game icon; any other value shows the 36dp default icon.
     */
    public void updateCenterPlayIcon(int type) {
        if (centerPlayImage == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) centerPlayImage.getLayoutParams();
            /*movie_video_play_game*/
            if (type == 1) {
                params.width = DimensionUtils.dipToPx(46.0f);
                params.height = DimensionUtils.dipToPx(46.0f);
                centerPlayImage.setImageResource(DrawableRes.movie_video_play_game);
            }
            /*movie_video_play_default*/
            else {
                params.width = DimensionUtils.dipToPx(36.0f);
                params.height = DimensionUtils.dipToPx(36.0f);
                centerPlayImage.setImageResource(DrawableRes.movie_video_play_default);
            }
            centerPlayImage.setLayoutParams(params);
    }

    /**
     * Only requests the orientation; the actual full-screen switch follows in
     * onConfigurationChanged. For example, portrait with mode LANDSCAPE forces landscape, the
     * fragment reports the change, and enterFullScreen runs. In multi-window mode, or when already
     * in the given orientation, nothing happens.
     */
    public void setScreenMode(int mode) {
        if(playerFragment == null || playerFragment.isInMultiWindowMode()){
            return;
        }
        if (orientation != mode) {
            // Registers this view so the resulting configuration change is delivered to
            // onConfigurationChanged.
            playerFragment.setConfigurationListener(this);
            fullScreenHelper.forceOrientation(mode == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Works on the activity window, not on the dialog; applyImmersiveUi handles the dialog.
     */
    @SuppressWarnings("deprecation")
    public final void hideSystemUi() {

        if (activity != null) {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            // Saved before the flags change so exitFullScreen can restore the exact previous
            // value.
            savedSystemUiVisibility = rootView.getWindowSystemUiVisibility();
            //noinspection AndroidLintInlinedApi
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Takes the seek-bar value directly, because the bar uses milliseconds as its units.
     */
    public void seekTo(int positionMillis) {
        if (this.player != null) {
            this.player.seekTo(positionMillis);
        }
    }

    public void startPlayback() {
            if (this.player != null) {
                this.player.start();
            }
    }

    /**
     * Errors such as unregistering a receiver twice are caught and logged; the field is cleared
     * only when unregistering works.
     */
    public final void unregisterNetworkReceiver(){
        try {
            if (networkReceiver != null) {
                getContext().unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When disabled, the controls are hidden without updating isControlsVisible or telling
     * JavaScript.
     */
    public final void setControlsVisible(boolean visible) {

        if (!controlsEnabled) {
            controlContainer.setVisibility(View.INVISIBLE);
            landTitleContainer.setVisibility(INVISIBLE);
            return;
        }
        if (visible) {
            controlContainer.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) controlContainer.getLayoutParams()).bottomMargin = isFullScreen ? DisplayUtils.dpToPx(5.0f) : 0;
            isControlsVisible = true;
            // The top title bar shows only in full screen, even when the controls are visible.
            landTitleContainer.setVisibility(isFullScreen ? View.VISIBLE : View.INVISIBLE);
            // Every show restarts the three-second auto-hide timer.
            scheduleHideControls();
        } else {
            controlContainer.setVisibility(View.INVISIBLE);
            landTitleContainer.setVisibility(View.INVISIBLE);
            isControlsVisible = false;
        }

        // 通知rn改变控制条属性
        WritableMap params = Arguments.createMap();
        params.putBoolean("isCtrlShow", isControlsVisible);
        sendEvent(MoviePlayerEventType.STATE_CTRL_STATE_CHANGE, params);
    }

    /**
     * Skipped entirely when network handling is turned off through setNeedProcessNetwork.
     */
    public final void checkNetwork(){

        if(!needProcessNetwork){
            return;
        }

        ConnectivityManager cm = connectivityManager;
        if (cm == null) {
            return;
        }

        NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no active network it returns without calling onNetworkChanged, so losing all
        // connectivity neither pauses nor prompts.
        if (ni == null) {
            return;
        }

        onNetworkChanged(ni.isConnected(), ni.getType());
    }

    /**
     * Positions, buffered amount and duration are all in milliseconds; a position past the
     * duration is ignored.
     */
    public final void updateProgress(int position, int secondaryProgress, int duration) {
        if (position > duration) {
            return;
        }
        positionText.setText(formatTime(formatBuilder, formatter, position));
        durationText.setText(formatTime(formatBuilder, formatter, duration));
        if (progressSeekBar != null) {
            progressSeekBar.setProgress(position);
            progressSeekBar.setSecondaryProgress(secondaryProgress);
            // The bar's maximum is the duration in milliseconds, so a drag value maps straight to
            // seekTo.
            progressSeekBar.setMax(duration);
        }
    }

    /**
     * Needs dataSource; with an empty title the loading line is blanked instead of formatted.
     */
    public final void updateLoadingText() {

        if(dataSource == null){
            return;
        }

        String title = dataSource.title;

        if (TextUtils.isEmpty(title)) {
            this.loadingText.setText("");
        } else {
            this.loadingText.setText(getContext().getString(StringRes.movie_mrn_video_load_txt, title));
        }

        titleText.setText(dataSource.title);
    }

    /**
     * Enabling also shows the controls and starts the hide timer; disabling hides them at once.
     */
    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        setControlsVisible(enabled);
    }

    /**
     * Pauses the video with the host and resumes it only if it was playing when the host paused.
     */
    @Override
    public void onLifecycleChanged(PlayerLifecycleFragment.LifecycleState state) {

        switch (state) {
            case ON_START:
                // Applies immersive flags again after the host returns; this does nothing unless
                // the full-screen dialog is showing.
                applyImmersiveUi();
                break;
            case ON_RESUME:
                if (resumeOnPause) {
                    startPlayback();
                }
                break;
            case ON_PAUSE:
                resumeOnPause = isPlaying();
                if (resumeOnPause) {
                    pausePlayback();
                }
                break;
        }
    }

    @Override
    public void onStateChanged(int state) {

        // Stored before the switch so other code sees the latest code even for values with no
        // case.
        this.playerState = state;

        switch (state) {

            case -1: // error
                showErrorView();
                sendState(MoviePlayerEventType.STATE_PLAY_ERROR);
                break;

            case 0: // idle

                sendState(MoviePlayerEventType.STATE_IDLE);
                break;

            case 1: // preparing

                centerPlayImage.setVisibility(View.INVISIBLE);
                loadingContainer.setVisibility(View.VISIBLE);
                playButton.setImageLevel(1);
                updateLoadingText();
                sendState(MoviePlayerEventType.STATE_PREPARING);
                break;

            case 2: // prepared

                centerPlayImage.setVisibility(View.INVISIBLE);

                // Checks the network once playback can begin, which may pause it and show the
                // metered-network prompt.
                checkNetwork();
                sendState(MoviePlayerEventType.STATE_PREPARED);
                break;

            case 3: // playing

                pendingCenterPlay = false;
                playButton.setImageLevel(1);
                centerPlayImage.setVisibility(View.INVISIBLE);
                loadingContainer.setVisibility(View.INVISIBLE);
                // Clears any error or network prompt once playback really runs.
                if (stateContainer.getChildCount() > 0) {
                    stateContainer.removeAllViews();
                }

                sendState(MoviePlayerEventType.STATE_PLAY);
                break;

            case 4: // paused
                playButton.setImageLevel(0);
                centerPlayImage.setVisibility(View.VISIBLE);

                sendState(MoviePlayerEventType.STATE_PAUSED);
                break;

            case 5: // buffering while playing

                loadingContainer.setVisibility(View.VISIBLE);
                centerPlayImage.setVisibility(View.INVISIBLE);
                sendState(MoviePlayerEventType.STATE_BUFFERING_PLAYING);
                break;

            case 6: // buffering while paused

                loadingContainer.setVisibility(View.VISIBLE);
                centerPlayImage.setVisibility(View.INVISIBLE);
                sendState(MoviePlayerEventType.STATE_BUFFERING_PAUSED);
                break;

            case 7: // playback completed

                // Completion hides the controls and shows the center play icon for replay.
                setControlsVisible(false);
                playButton.setImageLevel(0);
                centerPlayImage.setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.INVISIBLE);
                sendState(MoviePlayerEventType.STATE_PLAYBACK_COMPLETED);
                break;

            case 8: // seek completed
                loadingContainer.setVisibility(View.INVISIBLE);
                // Shows the center icon again only when a seek on a paused player hid it.
                if (pendingCenterPlay) {
                    centerPlayImage.setVisibility(View.VISIBLE);
                    pendingCenterPlay = false;
                }
                break;
        }
    }

    /**
     * Example: position 61499 and duration 61500 send progress 61 (cut off) and duration 62
     * ((61500+500)/1000, rounded).
     */
    @Override
    public void onInfo(int currentPosition, int playablePosition, int duration) {

        // Leaves the bar alone while dragging so the thumb does not jump, but JavaScript still
        // gets the progress event.
        if(duration > 0 && !isSeeking){
            updateProgress(currentPosition, playablePosition, duration);
        }

        // 通知rn进度变化
        WritableMap params = Arguments.createMap();
        params.putInt("progress", (currentPosition)/1000);
        params.putInt("duration", (duration + 500)/1000);
        sendEvent(MoviePlayerEventType.STATE_PROGRESS_CHANGE, params);
    }

    /**
     * Finds the single headless fragment by its tag on the activity, or adds one; adding allows
     * state loss so it works after the activity state is saved.
     */
    public final PlayerLifecycleFragment getPlayerFragment(){

        if (activity == null) {
            return null;
        }
        FragmentManager manager = activity.getFragmentManager();
        PlayerLifecycleFragment fragment = (PlayerLifecycleFragment) manager.findFragmentByTag("com.drarevel.android.mrn.component.player");

        if (fragment == null) {
            fragment = new PlayerLifecycleFragment();
            manager.beginTransaction().add(fragment, "com.drarevel.android.mrn.component.player").commitAllowingStateLoss();
        }
        return fragment;
    }


    /**
     * 全屏返回键消费通知
     */
    public boolean handleBackPressed() {
        // Takes back presses only while full screen shows; the dialog's handler then asks for
        // portrait instead of closing the dialog.
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Reached when the orientation turns portrait; does nothing unless the dialog is showing.
     */
    public final void exitFullScreen() {
        if (fullScreenDialog == null || !fullScreenDialog.isShowing()) {
            return;
        }
        // Restores the window flags saved by hideSystemUi.
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView.setSystemUiVisibility(savedSystemUiVisibility);

        backButton.setVisibility(GONE);
        titleText.setVisibility(GONE);
        //将自己从全屏的dialog中移除
        ViewParent parent = getParent();
        // In full screen the parent is the dialog's content frame, which must let go of the view
        // before it can return.
        if (parent != null && parent != parentContainer) {
            ((ViewGroup) parent).removeView(this);
        }
        if (fullScreenDialog != null) {
            fullScreenDialog.dismiss();
        }
        //重新将自己添加到原父view
        if (parentContainer != null && originalLayoutParams != null && parent != parentContainer) {
            // Puts the view back at its old index with its old params, then clears the record so
            // the next entry saves a fresh one.
            parentContainer.addView(this, originalIndex, originalLayoutParams);
            parentContainer = null;
            originalLayoutParams = null;
        }
        isFullScreen = false;
        scaleButton.setImageLevel(0);
        // Re-applies the visibility so the bottom margin returns to 0 and the landscape title is
        // hidden.
        setControlsVisible(isControlsVisible);

        // 通知rn改变全屏属性
        WritableMap params = Arguments.createMap();
        params.putBoolean("isFullScreen", isFullScreen);
        sendEvent(MoviePlayerEventType.STATE_SCREEN_STATE_CHANGE, params);
    }


    @Override
    public void onClick(View v) {
        if (IdRes.ctrl_scale == v.getId()) {
            // The scale button toggles: portrait full screen is never set, so full screen asks for
            // portrait and embedded asks for landscape.
            setScreenMode(isFullScreen ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
        } else if (IdRes.ctrl_back == v.getId()) {
            // Back only leaves full screen; while embedded it does nothing here.
            if(isFullScreen){
                setScreenMode(Configuration.ORIENTATION_PORTRAIT);
            }
        } else if (IdRes.ctrl_play == v.getId()) {
            if (player.isPlaying()) {
                this.pausePlayback();
            } else {
                this.startPlayback();
            }
        }
        else if (IdRes.ctrl_next_play == v.getId()) {
            // The next button only notifies JavaScript, even when its disabled image is shown.
            sendState(MoviePlayerEventType.STATE_PLAY_NEXT_CLICK);
        }
        else if (IdRes.center_play_iv == v.getId()) {
            this.startPlayback();
        }
        // Any handled click keeps the controls up for another three seconds.
        scheduleHideControls();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Example: going from portrait to landscape stores landscape and enters full screen; a
        // repeat of the same orientation does nothing.
        if(orientation != newConfig.orientation){
            orientation = newConfig.orientation;
            switchFullScreen(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /*----------------------SeekBar-----------------*/
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (positionText == null) {
            return;
        } else {
            // Only drags update the position text; changes made by updateProgress leave it alone.
            if (isSeeking) {
                positionText.setText(formatTime(formatBuilder, formatter, progress));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
        // Stops the auto-hide so the controls stay up during the drag.
        removeCallbacks(hideControlsRunnable);
        loadingContainer.setVisibility(View.VISIBLE);
        // On a paused player the center icon is hidden for the seek and shown again at state 8.
        if (!isPlaying()) {
            centerPlayImage.setVisibility(View.INVISIBLE);
            pendingCenterPlay = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeeking = false;
        // The seek happens only on release, not during the drag.
        seekTo(seekBar.getProgress());
        scheduleHideControls();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first touch of a gesture toggles the controls; returning false leaves the event
        // to normal view handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setControlsVisible(!isControlsVisible);
        }
        return false;
    }

    /**
     * initView also adds the returned player as a View, so the provider has to supply one.
     */
    public final IMoviePlayer createPlayer2() {
        IMoviePlayerProvider provider = ProviderLoader.getProvider(getContext(), IMoviePlayerProvider.class);
        return provider.createPlayer(reactContext);
    }

    public void setPortraitOrientation(){
        // Setting the field first means the coming configuration change matches it, so
        // onConfigurationChanged does not switch full screen.
        orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public final String formatTime(StringBuilder formatBuilder, Formatter formatter, int millis) {
        // Rounds to the nearest second: 3725400 ms becomes 3725 s, shown as 1:02:05; 65000 ms
        // becomes 01:05.
        long totalSeconds = (millis + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // The formatter appends to the shared builder, so it is emptied first.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }


    /*-------------------------EXPOSED API-------------------------*/
    public void setDataSource(VideoDataSource dataSource) {
        // The source is kept even without a player, for the title texts.
        this.dataSource = dataSource;
        if (player != null) {
            player.setDataSource(dataSource.videoUrl);
        }
    }

    public void setMute(boolean mute) {
        if (player != null) {
            player.setMute(mute);
        }
    }

    /**
     * Only swaps the drawable; clicks still reach onClick.
     */
    public void setNextPlayEnable(boolean isEnable){
        if(nextButton != null){
            Drawable img = getResources().getDrawable(
                    isEnable ? DrawableRes.movie_video_next_play_enable : DrawableRes.movie_video_next_play_disable);
            nextButton.setImageDrawable(img);
        }
    }

    public void setNextPlayShow(boolean isShow){
        if(nextButton != null){
            nextButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }


    public void setVolume(float volume){
        if(player != null){
            player.setAudioVolume(volume);
        }
    }

    public final void switchFullScreen(boolean goFull) {
        if (goFull) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    /**
     * The dialog's back handler only asks for portrait when in landscape; the orientation change
     * then removes the dialog.
     */
    public final void ensureDialog() {
        if (fullScreenDialog == null) {
            fullScreenDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                @Override
                public void onBackPressed() {
                    if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                        setScreenMode(Configuration.ORIENTATION_PORTRAIT);
                    }
                }
            };
        }

        if (dialogLayoutParams == null) {
            dialogLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    /**
     * Removing first keeps at most one pending hide.
     */
    public final void scheduleHideControls() {
        removeCallbacks(hideControlsRunnable);
        postDelayed(hideControlsRunnable, 3000L);
    }

    /**
     * Works on the dialog's window and saves nothing, unlike hideSystemUi; returns early until the
     * dialog is showing.
     */
    public void applyImmersiveUi() {

        if (fullScreenDialog == null || fullScreenDialog.getWindow() == null || !fullScreenDialog.isShowing()) {
            return;
        }

        View rootView = fullScreenDialog.getWindow().getDecorView();

        //noinspection AndroidLintInlinedApi
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Rebuilds the text each call; an empty value only clears it.
     */
    public void setMoreText(final String moreText){

        //清屏
        if(moreLayout.getChildCount() > 0){
            moreLayout.removeAllViews();
        }

        if(TextUtils.isEmpty(moreText)){
            return;
        }

        TextView textView = new TextView(getContext());
        textView.setText(moreText);

        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(DimensionUtils.dipToPx(12.0f), 0,DimensionUtils.dipToPx(12.0f), 0);

        moreLayout.addView(textView, params);

        // The parent is moreLayout itself, so the whole area takes the click; the text view is the
        // fallback.
        ViewParent moreContainer = textView.getParent();

        View moreContainerView= (ViewGroup) moreContainer;

        if(moreContainerView == null){
            moreContainerView = textView;
        }

        moreContainerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //通知Rn点击右上角的更多事件
                sendState(MoviePlayerEventType.STATE_MORE_CLICK);

                scheduleHideControls();
            }
        });
    }

    /**
     * Rebuilds the button each call; isMute is fixed at creation, so the click sets volume 1 if
     * muted, else 0, and reports the flipped value, while the icon changes only on the next call.
     */
    public void showMuteButton(boolean isShow, final boolean isMute){

        if(muteLayout.getChildCount() > 0){
            muteLayout.removeAllViews();
        }

        if(!isShow){
            return;
        }
        ImageView muteButton = new ImageView(getContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(DimensionUtils.dipToPx(12.0f), 0,DimensionUtils.dipToPx(12.0f), 0);

        muteLayout.addView(muteButton,params);

        muteButton.setImageResource(isMute ? DrawableRes.movie_video_mute : DrawableRes.movie_video_not_mute);

        ViewParent muteButtontainer = muteButton.getParent();

        View muteContainerView= (ViewGroup) muteButtontainer;

        if(muteContainerView == null){
            muteContainerView = muteButton;
        }

        muteContainerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //通知Rn静音状态变化
                setVolume(isMute ? 1 : 0);
                WritableMap params = Arguments.createMap();
                params.putBoolean("isMute", !isMute);
                sendEvent(MoviePlayerEventType.STATE_FULL_SCREEN_MUTE_STATE_CHANGE,params);
                scheduleHideControls();
            }
        });
    }

    /**
     *
     * 初始化组件
     */
    public final void initView(Context context) {

        // Formatting and storage are prepared before inflation because later callbacks depend on
        // them.
        fullScreenHelper = activity == null ? null : new ScreenOrientationHelper(activity, false);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        storage =
                CIPStorageCenter.instance(this.getContext().getApplicationContext(), "movie_video_cip_storage_channel", 1);

        // Inflates the overlay directly into this view, so findViewById below searches it.
        LayoutInflater.from(context).inflate(LayoutRes.movie_video_mrn_player, this, true);
        setBackgroundColor(Color.BLACK);
        // Taps anywhere on the view toggle the controls through onTouch.
        setOnTouchListener(this);
        loadingContainer = (RelativeLayout) findViewById(IdRes.loading_container);
        loadingText = (TextView) findViewById(IdRes.movie_video_loading_txt);


        backButton = (ImageButton) findViewById(IdRes.ctrl_back);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(IdRes.ctrl_title);
        playButton = (ImageButton) findViewById(IdRes.ctrl_play);
        nextButton = (ImageButton) findViewById(IdRes.ctrl_next_play);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        progressSeekBar = (SeekBar) findViewById(IdRes.ctrl_progress);
        progressSeekBar.setOnSeekBarChangeListener(this);

        durationText = (TextView) findViewById(IdRes.ctrl_duration);
        positionText = (TextView) findViewById(IdRes.ctrl_position);

        scaleButton = (ImageButton) findViewById(IdRes.ctrl_scale);
        scaleButton.setImageLevel(0);
        scaleButton.setOnClickListener(this);
        controlContainer = (ViewGroup) findViewById(IdRes.drarevel_player_ctrl_container);
        landTitleContainer = (ViewGroup) findViewById(IdRes.land_title_container);
        centerPlayImage = (ImageView) findViewById(IdRes.center_play_iv);
        centerPlayImage.setOnClickListener(this);

        moreLayout = (RelativeLayout) findViewById(IdRes.ctrl_more_layout);
        muteLayout = (RelativeLayout) findViewById(IdRes.ctrl_mute_layout);
        stateContainer = (ViewGroup) findViewById(IdRes.state_container);

        // The player starts muted and reports back to this view.
        player = createPlayer2();
        player.setMoviePlayerStateCallback(this);
        player.setMute(true);

        FrameLayout playerContainer = (FrameLayout) findViewById(IdRes.vod_player_view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The player's view fills the video container under the overlay.
        playerContainer.addView((View)player, params);

        // Receives lifecycle events and multi-window changes; none of this is set up without an
        // activity.
        playerFragment = getPlayerFragment();
        if (playerFragment != null) {
            playerFragment.registerObserver(this);
            //小窗口监听
            multiWindowSubscription = playerFragment.multiWindowChanges().subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean inMultiWindowMode) {
                            // Entering multi-window mode while in landscape asks for portrait,
                            // which leaves full screen.
                            if(inMultiWindowMode){
                                if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                                    setScreenMode(Configuration.ORIENTATION_PORTRAIT);
                                }
                            }
                        }
                    });
        }

        // Shows the controls first, which also starts the auto-hide timer.
        setControlsVisible(isControlsVisible);

        registerNetworkReceiver();
    }

    /**
     * Read by showErrorView when the player reports an error.
     */
    public void setNeedProcessError(boolean needProcessError) {
        this.needProcessError = needProcessError;
    }

    /**
     * Read by checkNetwork on every broadcast and at the prepared state.
     */
    public void setNeedProcessNetwork(boolean needProcessNetwork) {
        this.needProcessNetwork = needProcessNetwork;
    }

    /**
     * Posted by scheduleHideControls and removed while the seek bar is dragged.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            setControlsVisible(false);
        }
    };

    /**
     * Sends an event with no payload.
     */
    public final void sendState(MoviePlayerEventType event)
    {
        sendEvent(event,null);
    }

    /**
     * Events are addressed by viewTag, which stays 0 until setViewTag is called.
     */
    public final void dispatchEvent(ReactContext reactContext, MoviePlayerEventType eventID, @Nullable WritableMap params) {
        final MoviePlayerEvent event = MoviePlayerEvent.create(viewTag, eventID, params);
        reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(event);
    }

    /**
     * Set from the React side so events reach the matching JavaScript component.
     */
    public void setViewTag(int tag)
    {
        this.viewTag = tag;
    }
}
