/*
 * Declares an empty Fragment subclass that adds no members of its own.
 */
package com.meituan.android.mrn.container;

public class ActionbarFragment extends androidx.fragment.app.Fragment {
}
