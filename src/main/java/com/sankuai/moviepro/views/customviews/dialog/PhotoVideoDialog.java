/*
 * Shows a dialog along the bottom of the screen with three choices: pick a video, pick from the
 * album, or cancel. It reports the choice through an optional Listener. initView inflates the
 * layout and binds the click methods with ButterKnife. clickChooseVideo and chooseAlbum are
 * wrapped by AspectJ around advice, which reads the @CheckPermissions storage permissions and runs
 * the real body only when all are granted; otherwise it starts a PermissionFragment request.
 * Because a Dialog is neither an activity nor a fragment, the advice gets its FragmentManager from
 * this class's getFragmentManager, which unwraps the context.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.permission.FragmentManagerProvider;
import com.sankuai.moviepro.permission.PermissionAspect;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class PhotoVideoDialog extends Dialog implements FragmentManagerProvider {
    /**
     * Patch hook: when PatchProxy.isSupport finds a redirect for a method's id, that method's body
     * is replaced by the dispatched call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Join-point descriptors for the two permission-checked methods. They are built once in the
     * static initializer and reused on every call to make the JoinPoint handed to the advice.
     */
    public static JoinPoint.StaticPart clickChooseVideoStaticPart;
    public static JoinPoint.StaticPart chooseAlbumStaticPart;

    static {
        ajc$preClinit();
    }

    /**
     * Creates the static join-point parts, which must exist before clickChooseVideo or chooseAlbum
     * can run; the static block calls it at class load.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoVideoDialog.java", PhotoVideoDialog.class);
        clickChooseVideoStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clickChooseVideo", "com.sankuai.moviepro.views.customviews.dialog.PhotoVideoDialog", "", "", "", "void"), 60);
        chooseAlbumStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "chooseAlbum", "com.sankuai.moviepro.views.customviews.dialog.PhotoVideoDialog", "", "", "", "void"), 75);
    }

    @CheckPermissions(
        permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}
    )
    public void chooseAlbum() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16339761)) {
            PatchProxy.accessDispatch(args, this, redirect, 16339761);
        } else {
            // The body is not run directly. Control goes to the around advice, which decides
            // whether chooseAlbum_aroundBody2 runs.
            JoinPoint joinPoint = Factory.makeJP(chooseAlbumStaticPart, this, this);
            chooseAlbum_aroundBody3$advice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * Context the dialog was built with; getFragmentManager reads it to find the hosting
     * AppCompatActivity.
     */
    public Context context;

    @OnClick({2131299589})
    @CheckPermissions(
        permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}
    )
    public void clickChooseVideo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16344025)) {
            PatchProxy.accessDispatch(args, this, redirect, 16344025);
        } else {
            // Control passes to the advice, and the dismiss-and-notify body in
            // clickChooseVideo_aroundBody0 runs only if the storage permissions are already
            // granted.
            JoinPoint joinPoint = Factory.makeJP(clickChooseVideoStaticPart, this, this);
            clickChooseVideo_aroundBody1$advice(this, joinPoint, PermissionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    public interface Listener {
        void onChooseVideo();

        void onChooseAlbum();

        void onCancel();
    }

    public PhotoVideoDialog(Context context) {
        super(context, R.style.y9);
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7095013)) {
            PatchProxy.accessDispatch(args, this, redirect, 7095013);
        } else {
            this.context = context;
            this.initView();
        }
    }

    private void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1509329)) {
            PatchProxy.accessDispatch(args, this, redirect, 1509329);
        } else {
            this.setContentView(R.layout.lb);
            // Binding must follow setContentView so the clickable views exist. ButterKnife.bind on
            // a Dialog uses its window's decor view as the root.
            ButterKnife.bind(this);
            Window window = this.getWindow();
            window.getAttributes().width = ScreenConfig.screenWidth;
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.xl);
            // Tapping outside cancels the dialog without going through clickCancle, so the
            // listener's onCancel is not called on that path.
            this.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Receiver of the user's choice. It may stay null, in which case the dialog still dismisses
     * but reports nothing.
     */
    public Listener listener;

    // Runs the method body only when the annotated permissions are granted, otherwise requests them.
    private static final Object chooseAlbum_aroundBody3$advice(PhotoVideoDialog dialog, JoinPoint joinPoint, PermissionAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        FragmentManager fragmentManager;
        // Here getThis() is the dialog itself, so the activity and fragment branches do not match
        // and the FragmentManagerProvider branch supplies the manager.
        Object owner = proceedingJoinPoint.getThis();
        if (owner instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) owner).getSupportFragmentManager();
        } else if (owner instanceof Fragment) {
            fragmentManager = ((Fragment) owner).getChildFragmentManager();
        } else {
            if (!(owner instanceof FragmentManagerProvider)) {
                // Thrown before any permission check when the owner offers no way to get a
                // FragmentManager.
                throw new RuntimeException("使用 CheckPermissions 注解的类必须为 AppCompatActivity 或 support Fragment 或实现 IGetFragmentManager 接口");
            }

            fragmentManager = ((FragmentManagerProvider) owner).getFragmentManager();
        }

        // The permission list is read at call time from the @CheckPermissions annotation on the
        // intercepted method, so editing the annotation changes what is checked.
        CheckPermissions annotation = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckPermissions.class);
        String[] permissions = annotation.permissions();
        if (PermissionChecker.areAllPermissionsGranted(permissions)) {
            // All permissions granted: the original chooseAlbum body runs, and it only notifies
            // the listener, since clickChooseAlbum has already dismissed the dialog.
            chooseAlbum_aroundBody2(dialog, proceedingJoinPoint);
            return null;
        }

        // Not granted: a PermissionFragment is created through the resolved manager to request the
        // permissions, and this advice returns without running the body.
        PermissionFragment.newInstance(fragmentManager, -1, true, true, permissions);
        return null;
    }

    // Runs the method body only when the annotated permissions are granted, otherwise requests them.
    private static final Object clickChooseVideo_aroundBody1$advice(PhotoVideoDialog dialog, JoinPoint joinPoint, PermissionAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        FragmentManager fragmentManager;
        // Resolves the FragmentManager the same way as the chooseAlbum advice, with the dialog as
        // owner supplying it through getFragmentManager.
        Object owner = proceedingJoinPoint.getThis();
        if (owner instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) owner).getSupportFragmentManager();
        } else if (owner instanceof Fragment) {
            fragmentManager = ((Fragment) owner).getChildFragmentManager();
        } else {
            if (!(owner instanceof FragmentManagerProvider)) {
                throw new RuntimeException("使用 CheckPermissions 注解的类必须为 AppCompatActivity 或 support Fragment 或实现 IGetFragmentManager 接口");
            }

            fragmentManager = ((FragmentManagerProvider) owner).getFragmentManager();
        }

        CheckPermissions annotation = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod().getAnnotation(CheckPermissions.class);
        String[] permissions = annotation.permissions();
        if (PermissionChecker.areAllPermissionsGranted(permissions)) {
            // Granted: runs the body that dismisses the dialog and then calls onChooseVideo.
            clickChooseVideo_aroundBody0(dialog, proceedingJoinPoint);
            return null;
        }

        // Not granted: only the body dismisses the dialog, so it stays open while the permission
        // request starts.
        PermissionFragment.newInstance(fragmentManager, -1, true, true, permissions);
        return null;
    }

    /**
     * Replaces any earlier listener; passing null silences all three callbacks.
     */
    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Original chooseAlbum body, reached only through the advice after the permission check
     * passes.
     */
    private static final void chooseAlbum_aroundBody2(PhotoVideoDialog dialog, JoinPoint joinPoint) {
        Listener listener = dialog.listener;
        if (listener != null) {
            listener.onChooseAlbum();
        }
    }

    @OnClick({2131299570})
    public void clickCancle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5299267)) {
            PatchProxy.accessDispatch(args, this, redirect, 5299267);
        } else {
            // Dismissal happens before onCancel, so the listener is notified after the dialog has
            // been closed.
            this.dismiss();
            if (this.listener != null) {
                this.listener.onCancel();
            }

        }
    }

    @Override
    public final FragmentManager getFragmentManager() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12007320)) {
            return (FragmentManager) PatchProxy.accessDispatch(args, this, redirect, 12007320);
        } else {
            // Only one level of ContextWrapper is unwrapped. A context wrapped twice around the
            // activity falls through to the exception.
            Context current = this.context;
            if (current instanceof AppCompatActivity) {
                return ((AppCompatActivity) current).getSupportFragmentManager();
            } else if (current instanceof ContextWrapper && ((ContextWrapper) current).getBaseContext() instanceof AppCompatActivity) {
                return ((AppCompatActivity) ((ContextWrapper) this.context).getBaseContext()).getSupportFragmentManager();
            } else {
                throw new RuntimeException("所在的 Activity 不是 AppCompatActivity.");
            }
        }
    }

    /**
     * Original clickChooseVideo body: dismiss first, then notify the listener if one is set.
     */
    private static final void clickChooseVideo_aroundBody0(PhotoVideoDialog dialog, JoinPoint joinPoint) {
        dialog.dismiss();
        Listener listener = dialog.listener;
        if (listener != null) {
            listener.onChooseVideo();
        }
    }

    @OnClick({2131299587})
    public void clickChooseAlbum() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16575680)) {
            PatchProxy.accessDispatch(args, this, redirect, 16575680);
        } else {
            // The dialog is dismissed before the permission check, so it closes even when
            // chooseAlbum ends up requesting permissions instead of notifying.
            this.dismiss();
            this.chooseAlbum();
        }
    }
}
