/*
 * Playback control bar with a play/pause button, a seek bar with position and duration texts, an
 * optional next button and an optional fullscreen toggle. setPlayerView creates a ProgressReporter
 * that pushes progress into the texts and seek bar. bindController hooks up the
 * FullscreenController, and the player's KeepScreenOnLayer callback switches the play icon.
 * Visibility is driven by touches and a posted hideRunnable: each show restarts the hide
 * countdown, dragging the seek bar suspends it, and a tap outside the bar hides it. The play and
 * fullscreen clicks do nothing until setPlayerView has been called.
 */
package com.drarevel.android.videoplayer.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;
import com.drarevel.android.video.LayoutIds;
import com.drarevel.android.video.ViewIds;
import com.drarevel.android.videoplayer.KeepScreenOnListener;
import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.impls.FullscreenController;
import com.drarevel.android.videoplayer.impls.ProgressReporter;

import java.util.Formatter;
import java.util.Locale;

public class ControlView extends FrameLayout
    implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, KeepScreenOnListener, ProgressReporter.ProgressListener,
    FullscreenController.FullscreenListener  {

  /**
   * Image levels for the two-state buttons: 1 means playing for the play button and fullscreen for
   * the scale button, 0 the opposite.
   */
  public final int STATE_ZERO = 0;
  public final int STATE_ONE = 1;
  public final View controlRoot;
  public TextView durationText;
  public TextView positionText;
  public SeekBar progressBar;

  public ImageButton playButton;
  public ImageButton scaleButton;
  public ImageButton nextButton;

  public ProgressReporter progressTransceiver;
  public PlayerView playerView;
  public FullscreenController controller;

  /**
   * Reused on each ACTION_DOWN in onTouchEvent instead of allocating per touch.
   */
  public final int[] locationBuffer = new int[2];
  public final Rect hitRect = new Rect();

  /**
   * Auto-hide delay in milliseconds; zero or negative, such as the default -1, means the bar stays
   * until a touch hides it.
   */
  public long showTimeout = -1;

  /**
   * One builder and formatter pair is shared by every time string passed to Util.getStringForTime.
   */
  public final StringBuilder formatBuilder;
  public final Formatter formatter;

  public final Runnable hideRunnable = new Runnable() {
    @Override public void run() {
      setControlsVisible(false);
    }
  };

  public ControlView(@NonNull Context context) {
    this(context, null);
  }

  public ControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ControlView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    formatBuilder = new StringBuilder();
    formatter = new Formatter(formatBuilder, Locale.getDefault());
    // Inflation runs in the constructor, so every view field is set before any listener can fire.
    controlRoot = createControlView(context);
    addView(controlRoot);
  }

  @Override public void onKeepScreenOnChanged(boolean playing) {
    if (playButton != null) {
      playButton.setImageLevel(playing ? STATE_ONE : STATE_ZERO);
    }
  }

  public void bindController(FullscreenController controller) {
    this.controller = controller;
    if (scaleButton != null && controller != null) {
      scaleButton.setVisibility(VISIBLE);
      // Syncs the scale icon with the controller's current state before listening; the landscape
      // argument is ignored by onFullscreenChanged.
      onFullscreenChanged(controller.isFullscreen(), false);
      controller.addListener(this);
    }
  }

  public final void scheduleHide(long showTimeout) {
    // A pending hide is always cancelled first, so passing -1 simply stops auto-hide, as
    // onStartTrackingTouch does while the user drags.
    removeCallbacks(hideRunnable);
    if (showTimeout > 0) {
      postDelayed(hideRunnable, showTimeout);
    }
  }

  public View createControlView(Context context) {
    View control = LayoutInflater.from(context).inflate(LayoutIds.drarevel_video_ctrl_view, this, false);

    durationText = control.findViewById(ViewIds.ctrl_duration);
    positionText = control.findViewById(ViewIds.ctrl_position);
    playButton = control.findViewById(ViewIds.ctrl_playback);
    nextButton = control.findViewById(ViewIds.ctrl_next);
    progressBar = control.findViewById(ViewIds.ctrl_progress);
    scaleButton = control.findViewById(ViewIds.ctrl_scale);

    // Scale and next stay hidden until bindController or setNextButtonVisible turns them on.
    scaleButton.setVisibility(GONE);
    nextButton.setVisibility(GONE);
    playButton.setImageLevel(STATE_ZERO);
    scaleButton.setImageLevel(STATE_ZERO);

    progressBar.setEnabled(true);

    playButton.setOnClickListener(this);
    progressBar.setOnSeekBarChangeListener(this);
    scaleButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);

    return control;
  }

  public final void setControlsVisible(boolean visible) {
    if (controlRoot == null) {
      return;
    }
    controlRoot.setVisibility(visible ? VISIBLE : GONE);
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(visible);
    }
    if (visible) {
      // Only showing restarts the countdown. Hiding does not cancel a pending hideRunnable, which
      // later sets GONE again and notifies the listener a second time.
      scheduleHide(showTimeout);
    }
  }

  @Nullable
  public ProgressReporter getProgressTransceiver() {
    return progressTransceiver;
  }

  public void updateProgress(long totalDuration, long position, long bufferedPosition) {
    if (durationText != null) {
      durationText.setText(Util.getStringForTime(formatBuilder, formatter, totalDuration));
    }
    if (positionText != null) {
      positionText.setText(Util.getStringForTime(formatBuilder, formatter, position));
    }
    if (progressBar != null) {
      // The seek bar works in whole seconds. E.g. position 125,600 ms, buffered 180,000 ms and
      // duration 600,000 ms give progress 125, secondary 180 and max 600.
      progressBar.setProgress((int) (position / 1000));
      progressBar.setSecondaryProgress((int) (bufferedPosition / 1000));
      progressBar.setMax((int) (totalDuration / 1000));
    }
  }

  @Override public void onClick(View v) {
    if (v == playButton) {
      if (playerView != null) {
        // Inverts the current play-when-ready value, so a playing player is asked to pause and a
        // paused one to play.
        playerView.getPlayerProxy().setFocusState(!playerView.getPlayerProxy().getPlayWhenReady(), true);
      }
    } else if (v == nextButton) {
      if (nextListener != null) {
        nextListener.onClick(v);
      }
    } else if (v == scaleButton) {
      if (controller != null && playerView != null) {
        // Only flips the requested state; the icon changes through onFullscreenChanged.
        controller.setFullscreen(!controller.isFullscreen());
      }
    }
  }

  // The reporter delivers position, buffered position and duration in that order.
  @Override
  public void onProgress(long position, long bufferedPosition, long totalDuration) {
    // Reorders the arguments to match updateProgress, which takes the duration first.
    updateProgress(totalDuration, position, bufferedPosition);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // An ACTION_DOWN while the bar shows hides it if outside the bar's screen bounds, or restarts
    // the countdown if inside. Every other event shows the bar.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isControlVisible()) {
      // Bounds are taken in screen coordinates to match getRawX and getRawY, which are
      // screen-relative, unlike the event's own x and y.
      controlRoot.getLocationOnScreen(locationBuffer);
      hitRect.set(locationBuffer[0], locationBuffer[1], locationBuffer[0] + controlRoot.getWidth(),
          locationBuffer[1] + controlRoot.getHeight());

      if (!hitRect.contains((int) event.getRawX(), (int) event.getRawY())) {
        setControlsVisible(false);
      } else {
        scheduleHide(showTimeout);
      }
    } else {
      this.setControlsVisible(true);
    }

    return super.onTouchEvent(event);
  }

  public boolean isControlVisible() {
    return controlRoot.getVisibility() == VISIBLE;
  }

  public void showControls() {
    setControlsVisible(true);
  }

  public void setNextButtonVisible(boolean visible) {
    if (nextButton != null) {
      nextButton.setVisibility(visible ? VISIBLE : GONE);
    }
  }

  public void setPlayerView(PlayerView playerView) {
    this.playerView = playerView;
    // Each call builds a new reporter registered to this view; getProgressTransceiver returns null
    // until the first call.
    progressTransceiver = new ProgressReporter(playerView.getPlayerProxy(), playerView.getAtwTransceiver());
    progressTransceiver.addListener(this);
  }

  @Override
  public void onFullscreenChanged(boolean full, boolean landscape) {
    if (scaleButton != null) {
      scaleButton.setImageLevel(full ? STATE_ONE : STATE_ZERO);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // Cancels auto-hide while the thumb is dragged; onStopTrackingTouch restarts it with
    // showTimeout.
    scheduleHide(-1);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    scheduleHide(showTimeout);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only user drags seek, converting the seconds back to milliseconds, e.g. 125 becomes 125,000
    // ms. Progress set by updateProgress has fromUser false, so it does not loop back into a seek.
    if (fromUser && playerView != null) {
      playerView.getPlayerProxy().seekTo2(progress * 1000L);
    }
  }

  /**
   * Both are optional and are skipped when null.
   */
  public VisibilityListener visibilityListener;
  public OnClickListener nextListener;

  public void setVisibilityListener(VisibilityListener visibilityListener) {
    this.visibilityListener = visibilityListener;
  }

  public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
  }

  public void setNextListener(OnClickListener onNextListener) {
    this.nextListener = onNextListener;
  }

  public void setShowTimeout(long showTimeout) {
    this.showTimeout = showTimeout;
  }
}
