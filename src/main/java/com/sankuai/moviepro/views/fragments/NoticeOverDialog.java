/*
 * Shows a title-less dialog with two choices: a click on x8 closes it, and a click on x9 opens
 * CinemaNoticeActivity with two extras set to 1 and then closes it.
 */
package com.sankuai.moviepro.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.cinema.CinemaNoticeActivity;


public class NoticeOverDialog extends DialogFragment implements View.OnClickListener {
    /**
     * While null, each method runs its own body; otherwise a supported call is handed to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 15717722)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 15717722);
            return;
        }

        switch (v.getId()) {
            case R.id.x8:                  //取消
                dismiss();
                break;
            case R.id.x9:                  //前往查看
                Intent intent = new Intent(getActivity(), CinemaNoticeActivity.class);
                intent.putExtra("from_page", 1);
                intent.putExtra("from_page_state", 1);
                startActivity(intent);
                dismiss();
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2457413)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2457413);
            return;
        }

        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate, before the dialog is built, so the style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.yk);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 15505561)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState},
                    this, changeQuickRedirect, 15505561);
        }

        View view = inflater.inflate(R.layout.a30, container, false);
        // Both views send clicks to onClick, which tells them apart by id.
        view.findViewById(R.id.x8).setOnClickListener(this);
        view.findViewById(R.id.x9).setOnClickListener(this);
        return view;
    }
}
