package com.sankuai.moviepro.modules.knb.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.modules.knb.KnbUrlHelper;

/** Builds a web fragment of the given class whose arguments come from the opening intent. */
public class FragmentBuilder<T extends Fragment> {
    public final Context context;
    public final Class<T> type;

    public FragmentBuilder(Context context, Class<T> type) {
        this.context = context;
        this.type = type;
    }

    /** The intent's link parameters (the page "url" and the others) and extras, as arguments. */
    public static Bundle createBundle(Intent intent) {
        return KnbUrlHelper.intentToBundle(intent);
    }

    public T build(Intent intent) {
        T fragment = (T) Fragment.instantiate(context, type.getName());
        fragment.setArguments(createBundle(intent));
        return fragment;
    }
}
