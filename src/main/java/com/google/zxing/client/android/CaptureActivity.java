/*
 * Hosts the scan screen. It keeps the screen on, inflates the scanner layout into the preview
 * parent, then waits for a preview surface, either one that still exists on resume or a new one
 * from surfaceCreated. initCamera checks the camera permission, opens the driver and creates a
 * CaptureHandler, which starts the decode thread. Decoded results return through
 * handleDecodeResult, decodeText and handleResult to finishWithText, which closes the activity.
 * onPause tears things down in order: the handler, then the light sensor, then the camera. An
 * InactivityTimer closes the screen after a long idle period.
 */
package com.google.zxing.client.android;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.camera.FlashStateObserver;

import java.io.IOException;

/**
 * This activity opens the camera and does the actual scanning on a background thread. It draws a
 * viewfinder to help the user place the barcode correctly.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, CaptureHost {
  private static final String TAG = CaptureActivity.class.getSimpleName();
  /**
   * Matched in onRequestPermissionsResult to pick out the answer to this activity's own camera
   * request.
   */
  private static final int REQUEST_CODE_REQUEST_CAMERA_PERMISSION = 1;
  private static final String[] REQUIRED_PERMISSIONS = new String[] {Manifest.permission.CAMERA};

  /** 默认布局ID, 可在别处进行设置 **/
  public static int defaultLayoutId = R.layout.capture;

  /**
   * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
   * the camera at once and waiting for the surface callback.
   */
  private boolean hasSurface;
  /**
   * Set while a permission request is pending, so initCamera does not ask again. It is saved in
   * onSaveInstanceState so a recreated activity keeps it.
   */
  private boolean requestingPermission;
  /**
   * Holds the rationale flag as it stood just before the request, for comparison with its value
   * after a denial.
   */
  private boolean showRationale;
  /**
   * Lets a permission grant open the camera only while the activity is between onResume and
   * onPause.
   */
  private boolean resumed;

  private InactivityTimer inactivityTimer;
  private AmbientLightManager ambientLightManager;

  private CameraManager cameraManager;
  private CaptureHandler captureHandler;
  /**
   * Non-null only during handleDecodeResult, so that decodeText can pass the full result, with its
   * format and corners, to handleResult instead of building one from the text alone.
   */
  private DecodeResult lastResult;

  private ViewfinderView viewfinderView;
  private ImageView backButton;
  private ImageView flashlightButton;
  private TextView tipTextView;

  private int layoutId;
  /**
   * Optional listener; every use is guarded by a null check. It must be assigned before onCreate
   * runs for onCaptureCreate to fire.
   */
  public CaptureCallbacks callbacks;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(callbacks != null){
      callbacks.onCaptureCreate();
    }
    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.basecapture);

    ViewGroup parentView = (ViewGroup) findViewById(R.id.preview_parent_view);
    // getLayoutId can be overridden; -1 skips inflation, and any id other than defaultLayoutId is
    // inflated but its views are not wired.
    layoutId = getLayoutId();
    // Inflate the scanner layout, if any, into the preview parent.
    if (-1 != layoutId) {
      View view = View.inflate(this, layoutId, parentView);
      if (view != null) {
        initViews(view);
      }
    }

    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);
    ambientLightManager = new AmbientLightManager(this);

    // Restoring these flags stops a recreated activity from issuing a second request while the
    // system dialog from the first is still showing.
    if(savedInstanceState != null){
      requestingPermission = savedInstanceState.getBoolean("is_requesting_permission", false);
      showRationale = savedInstanceState.getBoolean("is_show_rational", false);
    }
  }

  /**
   * Wires views only for the default layout; for other layouts viewfinderView, flashlightButton
   * and tipTextView stay null, which is why every later use checks layoutId first.
   */
  public void initViews(View view) {
    if (layoutId == defaultLayoutId){
      viewfinderView = (ViewfinderView) view.findViewById(R.id.viewfinder_view);

      backButton = (ImageView) view.findViewById(R.id.iv_back);
      backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          exitCapture();
        }
      });

      flashlightButton = (ImageView) view.findViewById(R.id.iv_flashlight);
      flashlightButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          updateFlashState();
        }
      });

      // if the device does not have flashlight in its camera,
      // then remove the switch flashlight button...
      if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
        flashlightButton.setVisibility(View.GONE);
      }

      tipTextView = (TextView) view.findViewById(R.id.tv_tip);
      // The tip stays hidden until positionTipBelowFrame knows where the framing rectangle ends.
      tipTextView.setVisibility(View.GONE); 
    }
  }

  @Override
  public void onDestroy() {
    if (layoutId == defaultLayoutId) {
      viewfinderView.stopAnimation();
    }
    // Cancels the pending auto-finish and stops its executor thread.
    inactivityTimer.shutdown();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // Quitting the handler first stops the preview and the decode thread before the camera driver
    // is closed beneath them.
    if (captureHandler != null) {
      captureHandler.quitSynchronously();
      captureHandler = null;
    }

    // Stopping the sensor before closing the driver means no later light reading can reach the
    // torch of a closed camera.
    ambientLightManager.stop();
    cameraManager.closeDriver();

    // Without a surface, the callback added in onResume is still installed; removing it keeps
    // surfaceCreated from opening the camera while the activity is paused.
    if (!hasSurface) {
      SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
      SurfaceHolder surfaceHolder = surfaceView.getHolder();
      surfaceHolder.removeCallback(this);
    }

    resumed = false;
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull final String permissions[], @NonNull int[] grantResults) {
    if (requestCode == REQUEST_CODE_REQUEST_CAMERA_PERMISSION) {
      for (int i = 0; i < permissions.length; i++) {
        if (Manifest.permission.CAMERA.equals(permissions[i])) {
          if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
            requestingPermission = false;
            if (resumed) {
              SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
              SurfaceHolder surfaceHolder = surfaceView.getHolder();
              initCamera(surfaceHolder);
            }
          } else {
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            // A rationale shown before the request, or a change in the flag, finishes the
            // activity. The next branch is reached only when the flag was false both before and
            // after the denial.
            if (showRationale || showRationale != shouldShowRationale){
              finish();
            } else if (!shouldShowRationale) {
              // 无法再弹出权限说明时，引导用户去应用设置页
              new AlertDialog.Builder(this)
                  .setMessage(R.string.zxing_request_camera_permission_desc)
                  .setPositiveButton(R.string.zxing_request_camera_permission_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      requestingPermission = false;
                      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                      // A "package:" URI makes the settings intent open this app's own details
                      // page.
                      intent.setData(Uri.parse("package:" + getPackageName()));
                      startActivity(intent);
                    }
                  })
                  .setNegativeButton(R.string.zxing_request_camera_permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      finish();
                    }
                  })
                  .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                      finish();
                    }
                  })
                  .show();
            }
          }
          // Only the first CAMERA entry is handled.
          return;
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // A fresh CameraManager is built on each resume because onPause closed the previous driver. It
    // must exist before the ambient light manager and the viewfinder receive it below.
    cameraManager = new CameraManager(getApplication());

    // Cleared here so initCamera creates a new handler for the new camera manager.
    captureHandler = null;

    showViewfinder();

    // 1.获得SurfaceView视图对象
    SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
    // 2.获得SurfaceHolder对象
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    // 3.设置SurfaceHolder对象回调函数监听
    if (hasSurface) {
      // The activity was paused but not stopped, so the surface still exists. Therefore
      // surfaceCreated() won't be called, so init the camera here.
      initCamera(surfaceHolder);
    } else {
      // Install the callback and wait for surfaceCreated() to init the camera.
      surfaceHolder.addCallback(this);
    }

    ambientLightManager.start(cameraManager);
    resumed = true;

    // 默认布局时，为ViewfinderView设置cameraManager
    if (layoutId == defaultLayoutId) {
      viewfinderView.setCameraManager(getCameraManager());
      // The icon is reset to off because the new camera manager starts without the torch.
      flashlightButton.setImageResource(R.drawable.scanner_flashlight_off);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("is_requesting_permission", requestingPermission);
    outState.putBoolean("is_show_rational", showRationale);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // Guards against a repeated callback opening the camera twice.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    hasSurface = false;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  /**
   * Handles a decode result by passing its text on.
   *
   * @param result The DecodeResult
   */
  public void handleResult(DecodeResult result) {
    String resultString = result.getText();
    finishWithText(resultString);
  }

  /**
   * A valid barcode has been found, so hand its text on for handling.
   *
   * @param result The DecodeResult
   */
  public void handleDecodeResult(DecodeResult result) {
    // Each result restarts the 300-second inactivity countdown.
    inactivityTimer.start();
    try {
      lastResult = result;
      decodeText(result.getText());
    } catch (Exception e) {
      // ignore
    } finally {
      // Cleared in finally, so a later direct call to decodeText builds a new result from plain
      // text; any exception thrown while handling is swallowed.
      lastResult = null;
      if (layoutId == defaultLayoutId) {
        viewfinderView.stopAnimation();
      }
    }
  }

  @Deprecated
  public void decodeText(String qrText) {
    inactivityTimer.start();
    try {
      // For example, decodeText("abc") called from outside handleDecodeResult finds lastResult
      // null and passes DecodeResult("abc", null) to handleResult.
      DecodeResult result = lastResult;
      if (result == null) {
        result = new DecodeResult(qrText, null);
      }
      handleResult(result);
    } catch (Exception e) {
      // ignore
    }
  }

  /**
   * handle result of scan and finish this activity
   * */
  @Deprecated
  public void finishWithText(String text){
    // Ignores the text and only finishes; subclasses that need the text override this or
    // handleResult.
    finish();
  }

  @Override
  public Handler getHandler() {
    return captureHandler;
  }

  /**
   * Get the layout ID
   *
   * @return The layout of this activity
   */
  public int getLayoutId() {
    return defaultLayoutId;
  }

  /**
   * Create the CaptureHandler for this activity
   *
   * @return The CaptureHandler to handle the capture messages
   */
  public CaptureHandler createCaptureHandler() {
    // Passing true makes the CaptureHandler constructor request the first preview frame at once,
    // so decoding starts as soon as the handler exists.
    return new CaptureHandler(this, getCameraManager(), true);
  }

  /**
   * Exit the page.
   */
  public void exitCapture(){
    if(callbacks != null){
      callbacks.onExit();
    }
    finish();
  }

  /**
   * Reset state view of scanner
   */
  public void refreshViewfinder(){
    if (layoutId == defaultLayoutId){
      viewfinderView.drawViewfinder();
    }
  }

  /**
   * Switch the torch through the CameraManager and update the flashlight button.
   */
  public boolean updateFlashState(){
    // If there is no camera manager or toggleTorch throws, on stays false and the button shows the
    // off state.
    boolean on = false;
    try {
      if (cameraManager != null){
        on = cameraManager.toggleTorch();
      }
    }catch (Exception ignored){
    }
    // update flashlight button description and icon
    if (layoutId == defaultLayoutId){
      flashlightButton.setContentDescription(getString(on ? R.string.zxing_turn_off_flash_button : R.string.zxing_turn_on_flash_button));
      flashlightButton.setImageResource(on ? R.drawable.scanner_flashlight_on : R.drawable.scanner_flashlight_off);
    }
    return on;
  }

  @Override
  public CameraManager getCameraManager() {
    return cameraManager;
  }

  private void initCamera(SurfaceHolder surfaceHolder) {
    if (surfaceHolder == null) {
      throw new IllegalStateException("No SurfaceHolder provided");
    }
    // The camera is already open, for example after a permission grant arriving while resumed, so
    // only the tip is repositioned.
    if (cameraManager.isOpen()) {
      positionTipBelowFrame();
      return;
    }
    // When permission is missing, a request may be started here; a grant later re-enters
    // initCamera from onRequestPermissionsResult.
    if (!checkCameraPermission()){
      return;
    }
    try {
      // The driver must be open before the handler is created, because the handler's constructor
      // starts the preview.
      cameraManager.openDriver(surfaceHolder);
      // Creating the handler starts the preview, which can also throw a RuntimeException.
      if (captureHandler == null) {
        captureHandler = createCaptureHandler();
      }
      positionTipBelowFrame();
    } catch (IOException ioe) {
      onCameraError();
    } catch (RuntimeException e) {
      onCameraError();
    }
    // Registered after the try, so it also runs when opening the camera failed. Flash-state
    // notifications go to flashStateListener, which calls updateFlashState.
    FlashStateObserver.register(this, flashStateListener);
  }

  /**
   * Returns true only when the permission is already granted. While a request is pending it
   * returns false without asking again; otherwise it records the rationale flag and starts a
   * request.
   */
  private boolean checkCameraPermission() {
    if (requestingPermission) {
      return false;
    }
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      return true;
    }
    requestingPermission = true;
    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
    ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_REQUEST_CAMERA_PERMISSION);
    return false;
  }

  private FlashStateObserver.Listener flashStateListener = new FlashStateObserver.Listener() {
    @Override
    public void onFlashStateChanged() {
      updateFlashState();
    }
  };

  @Override
  public synchronized void resumeDecoding() {
    // Both decode-state calls come from the decode thread through CaptureHost; with no callbacks
    // set they do nothing.
    if (callbacks == null){
      return;
    }
    callbacks.onResumeDecoding();
  }

  @Override
  public synchronized void pauseDecoding() {
    if (callbacks == null){
      return;
    }
    callbacks.onPauseDecoding();
  }

  /**
   * Show viewfinder view in default layout only
   */
  public void showViewfinder(){
    if (layoutId == defaultLayoutId){
      viewfinderView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * This method is called if the camera could not be opened
   */
  public void onCameraError() {

  }

  /**
   * Convert dp to pixels.
   */
  public int dpToPx(int dp) {
    float density = getResources().getDisplayMetrics().density;
    // The product is truncated: 22 dp at density 2.75 is 60.5, which gives 60 px.
    return  (int)((float) dp * density);
  }

  /**
   * Position tip text below the frame.
   */
  public void positionTipBelowFrame(){
    if (layoutId != defaultLayoutId){
      return;
    }
    // With no framing rectangle yet, the tip stays hidden.
    Rect framingRect = getCameraManager().getFramingRect();
    if (framingRect == null){
      return;
    }
    // Show tip text, BELOW rectangle.
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tipTextView.getLayoutParams();
    // For example, with the frame bottom at 800 px and density 3, the tip's top margin becomes 800
    // + 66 = 866 px.
    lp.topMargin = framingRect.bottom + dpToPx(22);
    tipTextView.setLayoutParams(lp);
    tipTextView.setVisibility(View.VISIBLE);
  }
}
