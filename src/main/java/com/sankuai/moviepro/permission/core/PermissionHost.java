package com.sankuai.moviepro.permission.core;

import androidx.appcompat.app.AppCompatActivity;

/** An activity that asks for permissions and hands the results to its registered listeners. */
public interface PermissionHost {

    AppCompatActivity getActivity();

    void addPermissionListener(PermissionListener listener);
}
