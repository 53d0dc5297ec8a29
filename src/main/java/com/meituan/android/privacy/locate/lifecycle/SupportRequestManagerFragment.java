/*
 * A support-library Fragment that relays its own start, stop and destroy callbacks to a
 * LifecycleListener and holds a list of location requests. It links itself into a parent/child set
 * of fragments of the same type. On attach it asks RequestManagerRetriever for the fragment
 * registered with the activity's support FragmentManager and, if that is another instance, joins
 * its childFragments; on detach it leaves that set and drops the link. Every method first asks
 * PatchProxy whether a redirect exists for its id, and if so hands the call to accessDispatch and
 * skips its own body.
 */
package com.meituan.android.privacy.locate.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.meituan.android.privacy.locate.LocationRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @description: 用于扩展 Support Fragment API 中的 Fragment
 */
public class SupportRequestManagerFragment extends Fragment {

    /**
     * Static hook passed to every PatchProxy check in this class, each check pairing it with that
     * method's own numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives onStart, onStop and onDestroy, each forwarded after the matching Fragment super
     * call.
     */
    public LifecycleListener lifecycle;
    /**
     * A copy-on-write list, so a thread can iterate it while another adds or removes entries
     * without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<LocationRequest> requests;
    /**
     * Fragments that attached with this one as their parent; a set, so a repeated add holds the
     * fragment only once.
     */
    public HashSet<SupportRequestManagerFragment> childFragments;
    /**
     * Null before onAttach and after onDetach; it can refer to this fragment itself when the
     * retriever returns it.
     */
    public SupportRequestManagerFragment parentFragment;

    public SupportRequestManagerFragment() {
        // Each fragment gets its own fresh listener rather than a shared one.
        this(new LifecycleListener());
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2914147)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2914147);
        }
    }

    private SupportRequestManagerFragment(final LifecycleListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, 3192771)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, 3192771);
            // Returning here skips the assignments below, so requests, childFragments and
            // lifecycle stay null on that path.
            return;
        }
        requests = new CopyOnWriteArrayList<>();
        childFragments = new HashSet<>();
        lifecycle = l;
    }

    private void addChild(SupportRequestManagerFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, 3090731)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, 3090731);
            return;
        }
        // Called only from another instance's onAttach, via parentFragment.addChild.
        childFragments.add(fragment);
    }

    private void removeChild(SupportRequestManagerFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, 10496733)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, 10496733);
            return;
        }
        // Called only from another instance's onDetach, undoing the add made at attach time.
        childFragments.remove(fragment);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 13154614)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 13154614);
            return;
        }
        super.onAttach(activity);
        try {
            // The super call comes first so that getActivity returns the activity being attached
            // to.
            parentFragment = RequestManagerRetriever.getInstance().getSupportFragment(
                    getActivity().getSupportFragmentManager());
            // When the retriever returns this same fragment, adding it would make it its own
            // child, so it is skipped.
            if (parentFragment != this) {
                parentFragment.addChild(this);
            }
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15185791)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15185791);
            return;
        }
        super.onDetach();
        // Null when no attach happened or the lookup threw before assigning, so there is nothing
        // to unlink.
        if (parentFragment != null) {
            parentFragment.removeChild(this);
            parentFragment = null;
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3396151)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3396151);
            return;
        }
        super.onStart();
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12195504)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12195504);
            return;
        }
        super.onStop();
        lifecycle.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1859061)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1859061);
            return;
        }
        super.onDestroy();
        lifecycle.onDestroy();
    }

    @Override
    public void onLowMemory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6452236)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6452236);
            return;
        }
        // Low memory is not forwarded to the lifecycle listener.
        super.onLowMemory();
    }
}
