/*
 * A base Fragment that links itself to a host and to a state store named after its concrete class.
 * The constructor prepares a callback holder and a StateHelper. onViewCreated builds the
 * Presenter, picks a host (the parent fragment first, then the activity) and hands the host this
 * fragment with its callback holder, then registers a StateListener found the same way. onResume
 * notifies the host through onPresenterEvent. When this fragment is itself a host, it forwards
 * bindCallback and onPresenterEvent into its own Presenter, while the stored-value methods pass
 * through to StateHelper, which is saved in onSaveInstanceState and released in onDestroy.
 */
package com.meituan.passport;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Implements FragmentHost as well as StateListener so it can serve as host for nested
 * BaseFragments: a child that finds this fragment through getParentFragment binds into this
 * fragment's Presenter.
 */
public class BaseFragment extends Fragment implements com.meituan.passport.state.store.StateListener, FragmentHost {
    /**
     * Static redirect consulted by each PatchProxy.isSupport check in this class; when a check
     * succeeds, the result comes from PatchProxy.accessDispatch and the body after the check is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in the constructor by CallbackFactory and handed to the host in onViewCreated;
     * nothing in this class reassigns it.
     */
    private Presenter.Callback callbackHolder;
    /**
     * Null until onViewCreated creates it. bindCallback and onPresenterEvent dereference it, and
     * canProceed treats null as not valid. A new instance replaces the old one each time the view
     * is created.
     */
    private Presenter presenter;
    /**
     * Stays null when neither the parent fragment nor the activity implements FragmentHost, and is
     * cleared in onDestroy.
     */
    private FragmentHost parentCallback;
    /**
     * Constructed with the concrete class name, so every instance of one subclass passes
     * StateHelper the same name.
     */
    private com.meituan.passport.state.store.StateHelper stateHelper;

    /**
     * True only when the fragment is added and canProceed holds. For example, before onViewCreated
     * the presenter is null, so with the default shouldBlock the result is false even when the
     * fragment is added.
     */
    public boolean isReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b7896829f5c2c3fb4aeb8d609d21f97", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b7896829f5c2c3fb4aeb8d609d21f97", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isAdded() && canProceed();
    }

    public BaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57f263eb3f3892e15827deccde866d38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57f263eb3f3892e15827deccde866d38", new Class[0], Void.TYPE);
            return;
        }
        // Created before any lifecycle callback so onViewCreated can hand it to the host.
        this.callbackHolder = CallbackFactory.create(this);
        // Gives the fragment an empty Bundle so getArguments() returns a Bundle even when the
        // caller sets no arguments.
        setArguments(new Bundle());
        this.stateHelper = new com.meituan.passport.state.store.StateHelper(getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4f31c08de7d172a2608ea5093e23a603", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4f31c08de7d172a2608ea5093e23a603", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Each lifecycle override prints the class name and the event to standard output, most
        // with the current isAdded() value, and otherwise defers to the superclass.
        System.out.println(getClass().getName() + " create " + isAdded());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e56edd73c260737cc06492a4c5e0e874", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e56edd73c260737cc06492a4c5e0e874", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        System.out.println(getClass().getName() + " createView " + isAdded());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8dd8ba3d13a11b03145712de4df891a2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8dd8ba3d13a11b03145712de4df891a2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        System.out.println(getClass().getName() + " createActivity " + isAdded());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "b0a28734ce3d5d2b6685a8b319dae538", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "b0a28734ce3d5d2b6685a8b319dae538", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        System.out.println(getClass().getName() + " saveInstance");
        // This is the only call to stateHelper.save() in the class, and it runs after the
        // superclass has written its own state.
        this.stateHelper.save();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b0f7dd9053379808eb89e03d18db8377", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b0f7dd9053379808eb89e03d18db8377", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // A fresh Presenter is made before the host lookup, so child fragments calling
        // bindCallback or onPresenterEvent on this fragment find it once this method has run.
        this.presenter = new Presenter();
        // The host is either the parent fragment or the activity
        Fragment parentFragment = getParentFragment();
        // The parent fragment wins when it implements FragmentHost; the activity is used only when
        // the parent does not, and only while this fragment is added.
        if (parentFragment != null && (parentFragment instanceof FragmentHost)) {
            this.parentCallback = (FragmentHost) parentFragment;
        } else if (isAdded() && (getActivity() instanceof FragmentHost)) {
            this.parentCallback = (FragmentHost) getActivity();
        }
        if (this.parentCallback != null) {
            // When the host is a BaseFragment, this call reaches its bindCallback, which uses that
            // host's presenter, so the host's own onViewCreated must already have run.
            this.parentCallback.bindCallback(this, this.callbackHolder);
        }
        // This lookup is independent of the host lookup. If the parent fragment implements
        // FragmentHost but not StateListener, and the activity implements StateListener, the host
        // is the parent while the listener is the activity.
        com.meituan.passport.state.store.StateListener stateListener = null;
        if (parentFragment != null && (parentFragment instanceof com.meituan.passport.state.store.StateListener)) {
            stateListener = (com.meituan.passport.state.store.StateListener) parentFragment;
        } else if (isAdded() && (getActivity() instanceof com.meituan.passport.state.store.StateListener)) {
            stateListener = (com.meituan.passport.state.store.StateListener) getActivity();
        }
        if (stateListener != null) {
            this.stateHelper.addListener(stateListener);
        }
        // super.onViewCreated runs only after the host binding and the listener registration.
        super.onViewCreated(view, savedInstanceState);
        System.out.println(getClass().getName() + " viewCreated " + isAdded());
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "638e2a156c05de35b53dbb5914975e18", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "638e2a156c05de35b53dbb5914975e18", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        System.out.println(getClass().getName() + " attach " + isAdded());
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf0e9deb96f84a1a3ee512ee6a8338fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf0e9deb96f84a1a3ee512ee6a8338fd", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        System.out.println(getClass().getName() + " detach");
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fdbf19e42592eeb0bd63e16a5cafcd7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fdbf19e42592eeb0bd63e16a5cafcd7", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        System.out.println(getClass().getName() + " pause");
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93ae60b19b7e678e95b9d47cfc8cf017", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93ae60b19b7e678e95b9d47cfc8cf017", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        System.out.println(getClass().getName() + " start " + isAdded());
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16a91657106bb5ef5b294290c9bb8f02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16a91657106bb5ef5b294290c9bb8f02", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        System.out.println(getClass().getName() + " resume" + isAdded());
        // Tells the host that this fragment has resumed; a BaseFragment host hands the event to
        // its presenter's dispatch. Nothing is sent when no host was found.
        if (this.parentCallback != null) {
            this.parentCallback.onPresenterEvent(this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e07e79547daac5793b75451b343513d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e07e79547daac5793b75451b343513d6", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        System.out.println(getClass().getName() + " destory");
        // The store is released and the host reference dropped, but presenter is not cleared here.
        this.stateHelper.release();
        this.parentCallback = null;
    }

    /**
     * Subclass hook: returning true makes canProceed succeed without a valid presenter. The
     * default false makes readiness depend on the presenter alone.
     */
    public boolean shouldBlock() {
        return false;
    }

    /**
     * Final, so subclasses change the outcome only through shouldBlock. For example, a non-null
     * presenter whose isValid() is false, with shouldBlock() false, gives false; overriding
     * shouldBlock to return true gives true.
     */
    public final boolean canProceed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62bc1a808286c87d726a322ecce20d98", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62bc1a808286c87d726a322ecce20d98", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return (this.presenter != null && this.presenter.isValid()) || shouldBlock();
    }

    @Override
    public void bindCallback(Object presenter, Presenter.Callback callback) {
        if (PatchProxy.isSupport(new Object[]{presenter, callback}, this, changeQuickRedirect, false, "b90f19bbc9b10ac52aa01393f6c5e638", 4611686018427387904L, new Class[]{Object.class, Presenter.Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, callback}, this, changeQuickRedirect, false, "b90f19bbc9b10ac52aa01393f6c5e638", new Class[]{Object.class, Presenter.Callback.class}, Void.TYPE);
        } else {
            this.presenter.bind(presenter, callback);
        }
    }

    @Override
    public void onPresenterEvent(Object presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "55b5ddccfe29806211616515e753ba6b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "55b5ddccfe29806211616515e753ba6b", new Class[]{Object.class}, Void.TYPE);
        } else {
            this.presenter.dispatch(presenter);
        }
    }

    @Override
    public <T> T getStoredValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "bacc41d7e46aa0f5822279f9b1a9663a", 4611686018427387904L, new Class[]{String.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "bacc41d7e46aa0f5822279f9b1a9663a", new Class[]{String.class}, Object.class);
        }
        return this.stateHelper.get(key);
    }

    public <T> T getStoredValueOrDefault(String key, T defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "4bf19feac0f3e764c1b12cbd3588f01b", 4611686018427387904L, new Class[]{String.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "4bf19feac0f3e764c1b12cbd3588f01b", new Class[]{String.class, Object.class}, Object.class);
        }
        return this.stateHelper.getOrDefault(key, defaultValue);
    }

    @Override
    public void putStoredValue(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "5d48bac75f3925cac7ed646167bc5f6c", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "5d48bac75f3925cac7ed646167bc5f6c", new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            this.stateHelper.put(key, value);
        }
    }

    @Override
    public void removeStoredValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "272db1fcf005c4c549dfc2a3591e1543", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "272db1fcf005c4c549dfc2a3591e1543", new Class[]{String.class}, Void.TYPE);
        } else {
            this.stateHelper.remove(key);
        }
    }

    @Override
    public boolean hasStoredValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "b810cdbee9ff8c88538142042967cf71", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "b810cdbee9ff8c88538142042967cf71", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return this.stateHelper.has(key);
    }
}
