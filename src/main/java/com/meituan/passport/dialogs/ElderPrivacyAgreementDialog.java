/*
 * Shows a two-button privacy-agreement dialog whose message, button labels, emphasis and layout
 * travel in the fragment's arguments Bundle, while the two click listeners live only in plain
 * fields. Builder collects the settings, writes the non-empty ones into a Bundle and then attaches
 * the listeners through the setters. onCreate reads that Bundle back into fields, with button
 * labels falling back to string resources. onCreateView inflates the chosen layout, and
 * onViewCreated binds the text, colors and clicks. Each button click runs its listener, if one is
 * set, and then calls b() on the dialog; a dialog rebuilt through its no-argument constructor
 * starts with null listeners.
 */
package com.meituan.passport.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.passport.PassportMovementMethod;
import com.meituan.passport.PassportResource;
import com.meituan.passport.utils.SpannableHelper;
import com.meituan.passport.utils.ThemeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ElderPrivacyAgreementDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Values for the expect field. REJECT gives the reject button the emphasis color and the agree
     * button the normal color, AGREE does the reverse, and any other value leaves both colors as
     * the layout defines them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Expect {
        int REJECT = 1;
        int AGREE = 2;
    }

    // 0: neither button is emphasized
    public int expect = 0;

    public String message;
    /**
     * -1 means no resource id; onViewCreated uses this only when message is null or empty.
     */
    public int messageResourceId = -1;
    public String agreeButtonText;
    public String rejectButtonText;
    /**
     * Filled only from the arguments in onCreate, with the elder privacy agreement layout as the
     * default when the key is absent.
     */
    public int layout;
    /**
     * Neither listener is written to the arguments, so both must be set again on any new instance
     * through the setters or Builder.
     */
    public OnClickListener rejectListener;
    public OnClickListener agreeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate, before the dialog and its view are built, so that the
        // passport dialog style applies to them.
        setStyle(STYLE_NORMAL, PassportResource.style.PassportDialogFragment);
        // Without arguments every field keeps its initializer: message and both labels null,
        // messageResourceId -1, expect 0 and layout 0.
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args.containsKey("message")) {
                message = args.getString("message");
            }

            if (args.containsKey("messageResourceId")) {
                messageResourceId = args.getInt("messageResourceId", -1);
            }

            if (args.containsKey("agreeButtonText")) {
                // Builder stores only non-empty labels, so the key normally holds real text; the
                // default resource label covers a null stored value, and the else branch covers a
                // missing key.
                agreeButtonText = args.getString("agreeButtonText", getString(PassportResource.string.passport_elder_agree));
            } else {
                agreeButtonText = getString(PassportResource.string.passport_elder_agree);
            }

            if (args.containsKey("rejectButtonText")) {
                rejectButtonText = args.getString("rejectButtonText", getString(PassportResource.string.passport_elder_reject));
            } else {
                rejectButtonText = getString(PassportResource.string.passport_elder_reject);
            }

            // A missing key yields 0, so neither button is emphasized.
            expect = args.getInt("expect", 0);

            layout = args.getInt("layout", PassportResource.layout.passport_fragment_elder_privacy_agreement_dialog);
        }
    }


    @Override
    public void a(FragmentManager manager, @Nullable String tag) {
        try {
            super.a(manager, tag);
        } catch (Exception e) {
            // fall back to adding the dialog through a transaction of its own
            androidx.fragment.app.k transaction = manager.a();
            transaction.a(this, tag);
            transaction.c();
        }
    }

    public void setRejectListener(OnClickListener listener) {
        this.rejectListener = listener;
    }

    public void setAgreeListener(OnClickListener listener) {
        this.agreeListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view itself.
        View layoutView = inflater.inflate(layout, container, false);
        return layoutView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView message = (TextView) view.findViewById(PassportResource.id.passport_privacy_agreement_message);
        // A non-empty string wins over the resource id; for example message "" with id R shows R,
        // and with neither set the TextView keeps the layout's text.
        if (!TextUtils.isEmpty(this.message)) {
            message.setText(this.message);
        } else if (-1 != messageResourceId) {
            message.setText(messageResourceId);
        }

        // The movement method is set before SpannableHelper.apply processes the text now in the
        // view.
        message.setMovementMethod(PassportMovementMethod.getInstance());
        SpannableHelper.apply(message);

        final TextView rejectTextView = (TextView) view.findViewById(PassportResource.id.passport_privacy_agreement_reject);
        rejectTextView.setText(rejectButtonText);
        rejectTextView.setOnClickListener(v -> onRejectClick(this, v));
        final TextView agreeTextView = (TextView) view.findViewById(PassportResource.id.passport_privacy_agreement_agree);
        // Colors are set only for the two Expect values; otherwise both buttons keep the layout's
        // colors.
        if (expect == Expect.REJECT) {
            rejectTextView.setTextColor(ThemeUtils.getEmphasisColor(getActivity()));
            agreeTextView.setTextColor(ThemeUtils.getNormalColor(getActivity()));
        } else if (expect == Expect.AGREE) {
            agreeTextView.setTextColor(ThemeUtils.getEmphasisColor(getActivity()));
            rejectTextView.setTextColor(ThemeUtils.getNormalColor(getActivity()));
        }
        agreeTextView.setText(agreeButtonText);
        agreeTextView.setOnClickListener(v -> onAgreeClick(this, v));
    }

    /**
     * Static click handler for the reject button. When PatchProxy.isSupport reports a redirect,
     * accessDispatch handles the call and neither the listener nor b() runs here; otherwise b()
     * runs after the listener whether or not one is set.
     */
    public static void onRejectClick(ElderPrivacyAgreementDialog elderPrivacyAgreementDialog, View view) {
        Object[] objArr = {elderPrivacyAgreementDialog, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "12682a20bc783c8aa1ab49a3154bf965", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "12682a20bc783c8aa1ab49a3154bf965");
            return;
        }
        OnClickListener onClickListener = elderPrivacyAgreementDialog.rejectListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        elderPrivacyAgreementDialog.b();
    }

    /**
     * Same flow as onRejectClick, with the agree listener.
     */
    public static void onAgreeClick(ElderPrivacyAgreementDialog elderPrivacyAgreementDialog, View view) {
        Object[] objArr = {elderPrivacyAgreementDialog, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1fba52fe19a0d56fbbb754f56ce3997b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1fba52fe19a0d56fbbb754f56ce3997b");
            return;
        }
        OnClickListener onClickListener = elderPrivacyAgreementDialog.agreeListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        elderPrivacyAgreementDialog.b();
    }

    /**
     * Collects dialog settings; build() moves the serializable ones into arguments and passes the
     * listeners straight to the new dialog.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String message;
        public int messageResourceId = -1;
        public String agreeButtonText;
        public String rejectButtonText;
        public OnClickListener agreeListener;
        public OnClickListener rejectListener;
        public int expect = 0;
        /**
         * Default layout, matching the fallback in onCreate, so build() always writes a real
         * layout id.
         */
        public int layout = PassportResource.layout.passport_fragment_elder_privacy_agreement_dialog;

        /**
         * Returns a fresh Builder unless a PatchProxy redirect supplies the result.
         */
        public static Builder create() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3d26658434fc62dc7f722f7ff6d048e6", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3d26658434fc62dc7f722f7ff6d048e6");
            }
            return new Builder();
        }

        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        public Builder setMessageResourceId(int messageResourceId) {
            this.messageResourceId = messageResourceId;
            return this;
        }

        public Builder setAgreeButtonText(String agreeButtonText) {
            this.agreeButtonText = agreeButtonText;
            return this;
        }

        public Builder setRejectButtonText(String rejectButtonText) {
            this.rejectButtonText = rejectButtonText;
            return this;
        }

        public Builder setAgreeListener(OnClickListener listener) {
            this.agreeListener = listener;
            return this;
        }

        public Builder setRejectListener(OnClickListener listener) {
            this.rejectListener = listener;
            return this;
        }

        public Builder setExpect(int expect) {
            this.expect = expect;
            return this;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        /**
         * Each call creates a new dialog and Bundle, so one Builder can produce several
         * independent dialogs.
         */
        public ElderPrivacyAgreementDialog build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40f10aa4b13e6bb0d4218c98753e004a", 4611686018427387904L)) {
                return (ElderPrivacyAgreementDialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40f10aa4b13e6bb0d4218c98753e004a");
            }
            ElderPrivacyAgreementDialog dialog = new ElderPrivacyAgreementDialog();

            Bundle bundle = new Bundle();
            // TextUtils.isEmpty treats null and "" alike; skipped strings leave the key absent, so
            // onCreate uses its own fallbacks.
            if (!TextUtils.isEmpty(message)) {
                bundle.putString("message", message);
            }

            if (-1 != messageResourceId) {
                bundle.putInt("messageResourceId", messageResourceId);
            }

            if (!TextUtils.isEmpty(agreeButtonText)) {
                bundle.putString("agreeButtonText", agreeButtonText);
            }

            if (!TextUtils.isEmpty(rejectButtonText)) {
                bundle.putString("rejectButtonText", rejectButtonText);
            }

            // expect and layout are always written, so onCreate never needs its defaults for
            // dialogs made here.
            bundle.putInt("expect", expect);

            bundle.putInt("layout", layout);

            // Arguments are set before the dialog is shown, because onCreate reads them.
            dialog.setArguments(bundle);

            dialog.setAgreeListener(agreeListener);
            dialog.setRejectListener(rejectListener);
            return dialog;
        }
    }


}
