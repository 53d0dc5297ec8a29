/*
 * showForResult adds the dialog fragment with no container and returns its PublishSubject at once,
 * before the dialog shows, so the caller should subscribe right away because a PublishSubject
 * replays nothing. The subject belongs to this fragment instance, so a fragment the system
 * recreates starts with a new one.
 */
package com.meituan.passport.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Tells the user that the phone number is already bound to another account (server error 101055).
 * The result stream gives the button the user pressed and ends; closing the dialog ends it empty.
 */
public class UserPhoneBindedErrorFragment extends DialogFragment {
    private static final String TAG = "UserPhoneBindedErrorFragment";
    private static final String ARG_MESSAGE = "message";

    private PublishSubject<Integer> result = PublishSubject.create();

    public static Observable<Integer> showForResult(String message, FragmentActivity activity) {
        UserPhoneBindedErrorFragment fragment = new UserPhoneBindedErrorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return fragment.result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the message is null and the dialog shows none.
        String message = getArguments() == null ? null : getArguments().getString(ARG_MESSAGE);
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is DialogInterface.BUTTON_POSITIVE, -1.
                        result.onNext(which);
                        result.onCompleted();
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs after a click; the second onCompleted is ignored by the already completed
        // subject.
        result.onCompleted();
    }
}
