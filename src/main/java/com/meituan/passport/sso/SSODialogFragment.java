/*
 * Shows a list of sign-in entries in a bottom dialog, lets the user pick one row and, on the login
 * button, emits the picked SSOInfo through a subject and closes the dialog. Callers pass the
 * entries in with setSsoInfoList before showing, and subscribe through getSubject. onCreate
 * restores the list after recreation, and onViewCreated finds the views and wires the listeners.
 * onResume hands the list to SSOListAdapter, and updateSsoList then rebuilds the rows inside
 * ssoLayout. selectedIndex links the row the user clicked to the entry sent on login.
 */
package com.meituan.passport.sso;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.passport.PassportResources;
import com.meituan.passport.TextLinkHelper;
import com.meituan.passport.dialogs.BottomDialogFragment;
import com.meituan.passport.utils.ViewUtils;
import com.meituan.passport.view.PassportButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SSODialogFragment extends BottomDialogFragment {
    /**
     * Passed to every PatchProxy.isSupport check; when that check succeeds the method runs
     * PatchProxy.accessDispatch instead and returns early, skipping the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onLoginClick pushes the chosen entry into this subject; getSubject hands it to callers, who
     * can subscribe as soon as the fragment is constructed.
     */
    public rx.subjects.b<SSOInfo> subject;

    /**
     * Bundle key that onSaveInstanceState writes the list under and onCreate reads it back from.
     */
    private static final String DATA_KEY = "extra_key_data";
    /**
     * Row position in ssoLayout, which matches the adapter position; it starts at 0 so the first
     * entry is preselected.
     */
    public int selectedIndex;
    /**
     * Set by show(FragmentManager, String) and cleared in onDismiss; while true, further show
     * calls are ignored.
     */
    public boolean dialogShowing;

    public LinearLayout ssoLayout;
    public PassportButton loginButton;
    public ViewGroup container;

    public SSOListAdapter adapter;
    public View.OnClickListener itemClickListener;
    public List<SSOInfo> ssoInfoList;

    public SSODialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bf22f864a31ec332b690ba2ff77d5b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bf22f864a31ec332b690ba2ff77d5b5");
            return;
        }
        // Each new instance starts with the first row selected, not showing, and with its own
        // subject.
        selectedIndex = 0;
        dialogShowing = false;
        subject = rx.subjects.b.o();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c8ff315e483f34613e452372f7c8a954", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c8ff315e483f34613e452372f7c8a954");
            return;
        }
        super.onCreate(savedInstanceState);
        // Nothing is restored on a fresh start, or when the saved state holds no list (empty lists
        // are never saved); ssoInfoList then keeps whatever setSsoInfoList gave it.
        if (savedInstanceState == null || !savedInstanceState.containsKey(DATA_KEY)) {
            return;
        }
        ssoInfoList = savedInstanceState.getParcelableArrayList(DATA_KEY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "d99cf11db2f4737426ab38caa8d681a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "d99cf11db2f4737426ab38caa8d681a5");
            return;
        }
        super.onSaveInstanceState(outState);
        // A null or empty list is not saved. The copy is needed because putParcelableArrayList
        // takes an ArrayList while the field is only a List.
        if (ssoInfoList == null || ssoInfoList.size() == 0) return;
        outState.putParcelableArrayList(DATA_KEY, new ArrayList<>(ssoInfoList));
    }

    @Override
    public int getOutsideColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "239f6c2da84cd74ab4e9db4807e43ebf", 4611686018427387904L)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "239f6c2da84cd74ab4e9db4807e43ebf")).intValue();
        } else {
            // Color drawn outside the dialog body, taken from the passport resources.
            return ContextCompat.getColor(getContext(), PassportResources.color.passport_sso_outside_color);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, changeQuickRedirect, false, "a8282d40940cb1a23528ca47167438f6", 4611686018427387904L)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container}, this, changeQuickRedirect, false, "a8282d40940cb1a23528ca47167438f6");
        } else {
            // The inflated root is stored in the container field, which shadows the parameter.
            // onViewCreated finds child views through it and updateSsoList passes it as the parent
            // to adapter.getView.
            this.container = (ViewGroup) inflater.inflate(PassportResources.layout.passport_popwindow_sso, container, false);
            return this.container;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "0432b8d52621821c9b5501a81cc10400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "0432b8d52621821c9b5501a81cc10400");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having already set the container field.
        ssoLayout = (LinearLayout) container.findViewById(PassportResources.id.passport_sso_layout);
        loginButton = (PassportButton) container.findViewById(PassportResources.id.passport_sso_login);
        adapter = new SSOListAdapter(getContext());
        TextView termText = (TextView) view.findViewById(PassportResources.id.passport_sso_term_agree);
        termText.setMovementMethod(TextLinkHelper.getMovementMethod());
        ViewUtils.setupTermsText(termText);
        // Must run before onResume, because updateSsoList attaches itemClickListener to newly
        // added rows; if it were still null then, those rows would get no click handler.
        initListeners();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83ec542c7dc5d7b0298c4b4bd571ad21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83ec542c7dc5d7b0298c4b4bd571ad21");
            return;
        }
        super.onResume();
        // On every resume the adapter gets the current list, and adapter.getCount then decides how
        // many rows updateSsoList keeps.
        adapter.setData(ssoInfoList);
        updateSsoList();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, "69e4b8df830e5463213885bbbbfaa821", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, "69e4b8df830e5463213885bbbbfaa821");
            return;
        }
        // Ignore repeated show requests until the dialog has been dismissed
        if (!dialogShowing) {
            dialogShowing = true;
            super.show(manager, tag);
        }
    }

    @Override
    @Deprecated
    public int show(FragmentTransaction transaction, String tag) {
        if (PatchProxy.isSupport(new Object[]{transaction, tag}, this, changeQuickRedirect, false, "6f4318d1a7867f2623013c86ee1d2d93", 4611686018427387904L)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{transaction, tag}, this, changeQuickRedirect, false, "6f4318d1a7867f2623013c86ee1d2d93")).intValue();
        } else {
            // This variant never sets dialogShowing, so the repeat guard applies only to
            // show(FragmentManager, String).
            return super.show(transaction, tag);
        }
    }

    public void setSsoInfoList(List<SSOInfo> ssoInfoList) {
        if (PatchProxy.isSupport(new Object[]{ssoInfoList}, this, changeQuickRedirect, false, "bf7e0d090660cfd65d10bb117d3fdd2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ssoInfoList}, this, changeQuickRedirect, false, "bf7e0d090660cfd65d10bb117d3fdd2b");
            return;
        }
        // Copies the caller's list so later changes to it do not reach the dialog; a null argument
        // makes the ArrayList constructor throw NullPointerException.
        this.ssoInfoList = new ArrayList<>(ssoInfoList);
    }

    private void updateSsoList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efe723f30db46f4d2846225b8c1bc5ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efe723f30db46f4d2846225b8c1bc5ea");
            return;
        }
        // With nothing to show, the dialog closes through onDismiss instead of drawing rows.
        if (ssoInfoList == null || ssoInfoList.size() <= 0) {
            onDismiss();
            return;
        }
        int ssoLayoutChildCount = ssoLayout.getChildCount();
        int ssoInfoCount = adapter.getCount();
        // Surplus rows are removed from the end. For example, 5 rows and 3 entries removes index 4
        // and then index 3, leaving rows 0 to 2 to reuse in order.
        if (ssoLayoutChildCount > ssoInfoCount) {
            for (int i = ssoLayoutChildCount - 1; i >= ssoInfoCount; i--) {
                ssoLayout.removeViewAt(i);
            }
        }

        // Reuse existing item views and append new ones for the remaining entries
        View convertView;
        View item;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i < ssoLayoutChildCount) {
                convertView = ssoLayout.getChildAt(i);
                item = adapter.getView(i, convertView, container);
                // A reused row is cleared of its old selection, so only selectedIndex is marked
                // after selectItem runs. It keeps the click listener it got when first added.
                item.setSelected(false);
            } else {
                convertView = null;
                item = adapter.getView(i, convertView, container);
                // Only newly created rows get the listener, since reused rows already carry it.
                item.setOnClickListener(itemClickListener);
                ssoLayout.addView(item);
            }
        }
        // selectItem ignores an index past the last row, so a selectedIndex left over from a
        // longer list marks nothing.
        selectItem(selectedIndex);
    }

    public rx.d<SSOInfo> getSubject() {
        // Emits only when the login button is clicked, one entry per click.
        return subject;
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87247503d298900b48ddf7fa82873d24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87247503d298900b48ddf7fa82873d24");
            return;
        }
        // The login button uses PassportButton.setClickAction. The row listener is stored rather
        // than attached here, because rows are only created later in updateSsoList.
        loginButton.setClickAction(this::onLoginClick);
        itemClickListener = this::onItemClick;
    }

    public void onLoginClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f2e33e5d536b7ed4e45a9b328f86ef3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f2e33e5d536b7ed4e45a9b328f86ef3f");
            return;
        }
        // The in-progress text is set first, then the entry at selectedIndex is emitted, and only
        // after that is the dialog closed, so subscribers receive the entry before closeDialog
        // runs.
        loginButton.setText(PassportResources.string.passport_logining);
        subject.onNext(adapter.getSSOInfo(selectedIndex));
        closeDialog();
    }

    public void onItemClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b92fee23d77b16c8e632cc5d30a063e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b92fee23d77b16c8e632cc5d30a063e7");
            return;
        }
        // The child position equals the adapter position because updateSsoList adds and reuses
        // rows in adapter order.
        int index = ssoLayout.indexOfChild(v);
        // Clicking the row that is already selected changes nothing.
        if (index != selectedIndex) {
            moveSelection(selectedIndex, index);
            selectedIndex = index;
        }
    }

    private void moveSelection(int from, int to) {
        if (PatchProxy.isSupport(new Object[]{new Integer(from), new Integer(to)}, this, changeQuickRedirect, false, "d8c34258f84d128d2544cdf45cb3e88e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(from), new Integer(to)}, this, changeQuickRedirect, false, "d8c34258f84d128d2544cdf45cb3e88e");
            return;
        }
        // When both indices are equal the row is only re-marked, because a deselect after it would
        // clear the row just selected.
        if (from == to) {
            selectItem(to);
        } else {
            selectItem(to);
            deselectItem(from);
        }
    }

    private void selectItem(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "6c117fc0c1fe44d69104c7ab1ff4b951", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "6c117fc0c1fe44d69104c7ab1ff4b951");
            return;
        }
        // Indices at or past the row count are ignored instead of reaching getChildAt.
        if (index < ssoLayout.getChildCount()) {
            ssoLayout.getChildAt(index).setSelected(true);
        }
    }

    private void deselectItem(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "f3814ae692c09cdb54475e19da4604a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "f3814ae692c09cdb54475e19da4604a8");
            return;
        }
        if (index < ssoLayout.getChildCount()) {
            ssoLayout.getChildAt(index).setSelected(false);
        }
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7eb5ce546777c8b0deac5302dd5137c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7eb5ce546777c8b0deac5302dd5137c2");
            return;
        }
        // Clearing the flag lets a later show call display the dialog again. updateSsoList also
        // reaches this path when the list is empty.
        dialogShowing = false;
        super.onDismiss();
    }
}
