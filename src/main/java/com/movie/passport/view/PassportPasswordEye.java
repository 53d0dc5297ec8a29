/*
 * Turns an image view into a show/hide toggle for a password field. A click flips an Integer kept
 * in the view tag between 0 (masked) and 1 (plain), and updateTransformation applies that tag to
 * the linked EditText and to this view's selected state. The field is attached through
 * setControlerView, which applies the current tag right away, and setPasswordVisible sets the tag
 * directly. Each constructor and method starts with a PatchProxy check that, when a redirect is
 * registered for its id, hands the call to accessDispatch instead of running the rest.
 */
package com.movie.passport.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.ResourceIds;

public final class PassportPasswordEye extends AppCompatImageView {

    /**
     * Static hook that every PatchProxy.isSupport call in this class consults, each passing it
     * along with its own numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Password field the eye controls. It may be null, in which case updateTransformation still
     * changes the selected state but touches no text.
     */
    public EditText controlerView;

    /**
     * Delegates to the three-argument constructor first, so the listener, tag and description are
     * already set when this constructor's patch check runs.
     */
    public PassportPasswordEye(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3911176)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3911176);
        }
    }

    public PassportPasswordEye(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyle)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10651348)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10651348);
            return;
        }
        // A starting tag of 0 means masked, and the description set here matches the one
        // togglePasswordVisible sets when it returns to 0.
        setOnClickListener(view -> onEyeClicked(view));
        setTag(0);
        setContentDescription(context.getString(ResourceIds.mypst_accessibility_pwd_eye_hide_pwd));
    }

    /**
     * Reads the tag, treating null as 0, then maps 0 to masked and unselected and 1 to plain and
     * selected; any other value leaves everything unchanged.
     */
    public final void updateTransformation() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 10399124)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 10399124);
            return;
        }
        Integer status = (Integer) getTag();
        if (status == null) {
            status = 0;
        }
        int intValue = status.intValue();
        if (intValue != 0) {
            if (intValue == 1) {
                setSelected(true);
                EditText editText = this.controlerView;
                if (editText != null) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Once the new transformation is applied, the cursor is placed after the last
                    // character; an empty field is left alone.
                    if (!TextUtils.isEmpty(this.controlerView.getText())) {
                        EditText editText2 = this.controlerView;
                        editText2.setSelection(editText2.getText().length());
                    }
                }
            }
        } else {
            setSelected(false);
            EditText editText3 = this.controlerView;
            if (editText3 != null) {
                editText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (!TextUtils.isEmpty(this.controlerView.getText())) {
                    EditText editText4 = this.controlerView;
                    editText4.setSelection(editText4.getText().length());
                }
            }
        }
    }

    /**
     * Sets the tag from the flag and reapplies it. Unlike togglePasswordVisible, it does not
     * change the content description.
     */
    public void setPasswordVisible(boolean showPassword) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch argument array.
        Object[] objArr = {Byte.valueOf(showPassword ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2968511)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2968511);
            return;
        }
        if (showPassword) {
            setTag(1);
        } else {
            setTag(0);
        }
        updateTransformation();
    }

    public void togglePasswordVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5879453)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5879453);
            return;
        }
        // Without a context the description strings cannot be loaded, so the toggle is skipped
        // entirely and the tag stays as it is.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Flips 0 to 1 and any other value back to 0; for example, a tag of 1 becomes 0 with the
        // hide description. The cast expects the tag to be an Integer.
        if (((Integer) getTag()).intValue() == 0) {
            setTag(1);
            setContentDescription(context.getString(ResourceIds.mypst_accessibility_pwd_eye_show_pwd));
        } else {
            setTag(0);
            setContentDescription(context.getString(ResourceIds.mypst_accessibility_pwd_eye_hide_pwd));
        }
        updateTransformation();
    }

    public void setControlerView(EditText controlerView2) {
        Object[] objArr = {controlerView2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1280243)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1280243);
            return;
        }
        // Applying the transformation at once makes a newly linked field match the eye's current
        // tag, so it is masked while the tag is still 0.
        this.controlerView = controlerView2;
        updateTransformation();
    }

    /**
     * Click handler wired in the constructor; a click has the same effect as calling
     * togglePasswordVisible.
     */
    private void onEyeClicked(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1638963)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1638963);
            return;
        }
        togglePasswordVisible();
    }
}
