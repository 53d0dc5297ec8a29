/*
 * Shows a dialog of other ways to log in: up to four third-party OAuth buttons taken from the
 * passport OAuth config, then a fixed account-and-password button, laid out in one row with
 * weighted spacer views. onCreate loads the item list and builds the account item. onViewCreated
 * builds the row and wires the close targets. onClick turns a button press into a listener call
 * plus a click report. The chosen login type travels as the button's view tag, which
 * createOAuthButton sets and onClick reads back.
 */
package com.meituan.passport.mtui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.passport.LoginSupport;
import com.meituan.passport.manager.PassportManager;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.utils.Analytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * attachTo creates and adds an instance. A listener must be set through setLoginTypeListener, or a
 * choice only closes the dialog and is neither forwarded nor reported.
 */
public class OtherLoginFragment extends DialogFragment implements View.OnClickListener {

    // Redirect used by Robust hot-fix patches
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in onCreate. createOAuthButton needs it, so onCreate must run before onViewCreated
     * builds the buttons.
     */
    private LayoutInflater layoutInflater;
    /**
     * Assigned in onViewCreated before any button is inflated, because createOAuthButton uses it
     * as the inflate parent for layout params.
     */
    private LinearLayout otherLoginContainer;
    private OtherLoginListener loginTypeListener;

    /**
     * May be null or empty; onViewCreated then shows only the account button.
     */
    private List<OAuthItem> oauthItems;
    private OAuthItem accountLoginItem;

    /**
     * A public no-argument constructor lets the framework re-create the fragment; its only body is
     * the patch hook.
     */
    public OtherLoginFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d6873c34df761e269d5c9a048f745ded", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d6873c34df761e269d5c9a048f745ded", new Class[0], Void.TYPE);
        }
    }

    public static OtherLoginFragment attachTo(FragmentActivity fragmentActivity) {
        // When the redirect supports a method, the patched version runs and its result is
        // returned, so the original body is skipped. Every method here except setLoginTypeListener
        // opens with this same guard.
        if (PatchProxy.isSupport(new Object[]{fragmentActivity}, null, patchRedirect, true, "851d242b2ae918896622ed3b9e41bd73", 4611686018427387904L, new Class[]{FragmentActivity.class}, OtherLoginFragment.class)) {
            return (OtherLoginFragment) PatchProxy.accessDispatch(new Object[]{fragmentActivity}, null, patchRedirect, true, "851d242b2ae918896622ed3b9e41bd73", new Class[]{FragmentActivity.class}, OtherLoginFragment.class);
        }
        // The fragment is added by tag, using its class name, with no container view, so it has no
        // place in the activity layout.
        OtherLoginFragment otherLoginFragment = new OtherLoginFragment();
        fragmentActivity.getSupportFragmentManager().a().add(otherLoginFragment, otherLoginFragment.getClass().getName()).c();
        return otherLoginFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "81ca51e8fc1e408e280c808008b95959", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "81ca51e8fc1e408e280c808008b95959", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Kept for createOAuthButton, which inflates one item layout per button.
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is read once per creation, so config changes made later are not seen by this
        // instance.
        oauthItems = PassportManager.getInstance().getOAuthConfig().getOAuthItems();
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with the passport dialog theme.
        setStyle(0, R.style.PassportDialogFragment);
        // Its type "meituan" becomes the button tag, which onClick maps to report index 2.
        accountLoginItem = new OAuthItem("meituan", "账号密码", R.drawable.passport_account_button_selecter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "7adb8f467e1da13cba665c7c7de70602", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "7adb8f467e1da13cba665c7c7de70602", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.passport_fragment_login_other, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "4d6ca608f1700e40be0ea4c6e5f94f6b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "4d6ca608f1700e40be0ea4c6e5f94f6b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        Analytics.reportView(this, "b_qkprvhu5", "c_kmqjmfx8");
        int count = 0;
        // Read once here; weixin items are dropped only while building this row.
        boolean hideWeixin = LoginSupport.isWeixinLoginHidden();
        otherLoginContainer = (LinearLayout) view.findViewById(R.id.passport_other_container);
        // Width 0 and height -1 (MATCH_PARENT) make each spacer's width come only from its weight.
        LinearLayout.LayoutParams edgeParams = new LinearLayout.LayoutParams(0, -1);
        edgeParams.weight = 0.5f;
        LinearLayout.LayoutParams itemSpacingParams = new LinearLayout.LayoutParams(0, -1);
        itemSpacingParams.weight = 1.0f;
        // The edges get weight 0.5 and each inner gap gets weight 1, so edge gaps are half the
        // inner gaps. With two OAuth items the row is 0.5, item, 1, item, 1, account, 0.5.
        otherLoginContainer.addView(createSpacerView(), edgeParams);
        if (oauthItems != null && oauthItems.size() > 0) {
            // At most four third-party items are shown
            for (OAuthItem oauthItem : oauthItems) {
                // Every item is added except a "weixin" item while hideWeixin is true. A skipped
                // item does not raise count, so a later item can still take its slot.
                if (!TextUtils.equals(oauthItem.type, "weixin") || !hideWeixin) {
                    otherLoginContainer.addView(createOAuthButton(oauthItem));
                    otherLoginContainer.addView(createSpacerView(), itemSpacingParams);
                    count++;
                    if (count > 3) {
                        break;
                    }
                }
            }
        }
        // The account button is appended even when the list is null, giving at most five buttons
        // in all.
        otherLoginContainer.addView(createOAuthButton(accountLoginItem));
        otherLoginContainer.addView(createSpacerView(), edgeParams);
        // Bound last, after the row exists. The three views are looked up in the inflated layout.
        bindClickListeners(view);
    }

    private void bindClickListeners(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "89aadd03f11e3becd7fd27d98bf8d5c5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "89aadd03f11e3becd7fd27d98bf8d5c5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        view.findViewById(R.id.passport_other_login_cancel).setOnClickListener(this);
        view.findViewById(R.id.passport_relativelayout).setOnClickListener(this);
        // This view gets the listener, but onClick returns without acting for its id.
        view.findViewById(R.id.passport_other_login_black).setOnClickListener(this);
    }

    private TextView createOAuthButton(OAuthItem oAuthItem) {
        if (PatchProxy.isSupport(new Object[]{oAuthItem}, this, patchRedirect, false, "855f49604a51c9fc7a29565cb3da8e75", 4611686018427387904L, new Class[]{OAuthItem.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{oAuthItem}, this, patchRedirect, false, "855f49604a51c9fc7a29565cb3da8e75", new Class[]{OAuthItem.class}, TextView.class);
        }
        // Passing the container with attachToRoot false gives the TextView LinearLayout params
        // without adding it twice.
        TextView textView = (TextView) layoutInflater.inflate(R.layout.passport_oauth_item, otherLoginContainer, false);
        textView.setText(oAuthItem.name);
        Drawable drawable = ContextCompat.getDrawable(getContext(), oAuthItem.imageRes);
        // setCompoundDrawables draws nothing unless bounds are set, so bounds are set to the
        // drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setOnClickListener(this);
        // onClick reads this tag back as the login type string.
        textView.setTag(oAuthItem.type);
        return textView;
    }

    private View createSpacerView() {
        // An empty view whose width comes from the weighted params it is added with.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ad727251005a0b52a5346da6633a6fdd", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ad727251005a0b52a5346da6633a6fdd", new Class[0], View.class) : new View(getContext());
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f4d69999eae9f4d0d20fde288929dc45", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f4d69999eae9f4d0d20fde288929dc45", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() != R.id.passport_other_login_black) {
            // Dismissal comes before the listener call. The allowing-state-loss variant does not
            // throw when the state is already saved.
            dismissAllowingStateLoss();
            // Cancel and the relative layout only close the dialog. Any other view here is an
            // OAuth button carrying a type tag.
            if (view.getId() != R.id.passport_other_login_cancel && view.getId() != R.id.passport_relativelayout && loginTypeListener != null) {
                loginTypeListener.onLoginTypeSelected((String) view.getTag());
                // Maps the selected login type to its click report
                int eventIndex = 0;
                // "sina" keeps the starting 0 and so gets a report. Any unlisted type, such as
                // "weixin", becomes -1 and gets none.
                switch ((String) view.getTag()) {
                    case "tencent":
                        eventIndex = 1;
                        break;
                    case "huawei":
                        eventIndex = 4;
                        break;
                    case "sina":
                        break;
                    case "meizu":
                        eventIndex = 3;
                        break;
                    case "meituan":
                        eventIndex = 2;
                        break;
                    default:
                        eventIndex = -1;
                        break;
                }
                // Each index maps to one click event on the same page id. For example, "tencent"
                // gives 1, which reports b_k0orwglc.
                switch (eventIndex) {
                    case 0:
                        Analytics.reportClick(this, "b_b963i2yd", "c_kmqjmfx8");
                        return;
                    case 1:
                        Analytics.reportClick(this, "b_k0orwglc", "c_kmqjmfx8");
                        return;
                    case 2:
                        Analytics.reportClick(this, "b_1w1qm0ih", "c_kmqjmfx8");
                        return;
                    case 3:
                        Analytics.reportClick(this, "b_suvi3bfs", "c_kmqjmfx8");
                        return;
                    case 4:
                        Analytics.reportClick(this, "b_tub7bjkr", "c_kmqjmfx8");
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Needs no patch guard. The listener is read only in onClick, so it can be set any time before
     * a button is pressed.
     */
    public void setLoginTypeListener(OtherLoginListener listener) {
        this.loginTypeListener = listener;
    }

    /**
     * Receives the tag string of the pressed button, such as "tencent" or "meituan".
     */
    interface OtherLoginListener {
        void onLoginTypeSelected(String loginType);
    }
}
