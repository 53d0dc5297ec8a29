/*
 * Shows a bottom dialog that lists extra third-party login choices, one tappable row per
 * OAuthItem2, and reports the tapped item to an ItemClickListener. newInstance copies the items
 * into the arguments bundle, onCreate reads them back into items and gets an inflater, and
 * onViewCreated builds the rows in order with dividers between them. Each method first asks
 * PatchProxy.isSupport whether a replacement is registered through changeQuickRedirect; if so it
 * returns PatchProxy.accessDispatch's result and skips its own body. The background and cancel
 * views both close the dialog.
 */
package com.meituan.passport.mtui.oauth;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.passport.dialogs.BottomDialogFragment;
import com.meituan.passport.mtui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多第三方登录
 */
public class OAuthDialogFragment extends BottomDialogFragment {
    /**
     * Read by every PatchProxy check in this class's own methods, so it switches the hook for all
     * of them together; the nested class and the CREATOR keep separate fields.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gets the dialog along with the item, so the receiver can close it or keep it open itself.
     */
    public interface ItemClickListener {
        void onItemClicked(DialogFragment dialog, OAuthItem2 which);
    }

    /**
     * Kept only in this field, not in the arguments bundle, so a fragment rebuilt from its
     * arguments has no listener until setListener is called again; item taps are dropped while it
     * is null.
     */
    public ItemClickListener listener;

    /**
     * Parcelable so a list of items can travel inside the fragment's arguments bundle and be read
     * back after the fragment is rebuilt.
     */
    public static class OAuthItem2 implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String key;

        public String label;

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Static factory that sets both fields; either may be null, since writeString and
         * readString carry null strings.
         */
        public static OAuthItem2 create(String key, String label) {
            if (PatchProxy.isSupport(new Object[]{key, label}, null, changeQuickRedirect, true, "248a54b19bc5e3ed984614b6911039d9", 4611686018427387904L)) {
                return (OAuthItem2) PatchProxy.accessDispatch(new Object[]{key, label}, null, changeQuickRedirect, true, "248a54b19bc5e3ed984614b6911039d9");
            }
            OAuthItem2 item = new OAuthItem2();
            item.key = key;
            item.label = label;
            return item;
        }

        public OAuthItem2() {

        }

        /**
         * Reads key, then label, the same order writeToParcel writes them; swapping either side
         * would mix the two fields up.
         */
        public OAuthItem2(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "711bc166b31dc779ba66cc2e8e647189", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "711bc166b31dc779ba66cc2e8e647189");
                return;
            }
            this.key = in.readString();
            this.label = in.readString();
        }

        /**
         * Required by Parcelable so getParcelableArrayList can rebuild the items; newArray only
         * allocates an empty array of the given size.
         */
        public static final Creator<OAuthItem2> CREATOR = new Creator<OAuthItem2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public OAuthItem2 createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "bec933bb07472a949c321c3821fb501e", 4611686018427387904L)) {
                    return (OAuthItem2) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "bec933bb07472a949c321c3821fb501e");
                }
                return new OAuthItem2(in);
            }

            @Override
            public OAuthItem2[] newArray(int size) {
                return new OAuthItem2[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only key and label; flags are ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e8cf24469b598d23f3457342fc67d480", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e8cf24469b598d23f3457342fc67d480");
                return;
            }
            dest.writeString(this.key);
            dest.writeString(this.label);
        }
    }

    /**
     * Taken from the context's system service in onCreate and used by createItemView, so rows can
     * only be built after onCreate has run.
     */
    public LayoutInflater inflater;
    public ArrayList<OAuthItem2> items;

    /**
     * data must not be null, because the ArrayList copy constructor reads it.
     */
    public static OAuthDialogFragment newInstance(List<OAuthItem2> data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "168571d281680bb97045a3719eeeab41", 4611686018427387904L)) {
            return (OAuthDialogFragment) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "168571d281680bb97045a3719eeeab41");
        }
        OAuthDialogFragment f = new OAuthDialogFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes only that type; later
        // changes to the caller's list do not reach the dialog.
        ArrayList<OAuthItem2> data2 = new ArrayList<>(data);
        args.putParcelableArrayList("data", data2);
        f.setArguments(args);
        return f;
    }

    /**
     * Called after newInstance, before the user can tap a row.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With no arguments bundle, items becomes an empty list, so the dialog shows no rows instead
     * of failing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "25d3b260e976717d4478c8a7b58461b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "25d3b260e976717d4478c8a7b58461b1");
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            items = args.getParcelableArrayList("data");
        } else {
            items = new ArrayList<>();
        }
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Passes false as attachToRoot, so the inflated root is returned unattached and the caller
     * adds it to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, changeQuickRedirect, false, "ad90ae36de8bd687cadb71c7d27339ae", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container}, this, changeQuickRedirect, false, "ad90ae36de8bd687cadb71c7d27339ae");
        }
        return inflater.inflate(R.layout.passport_fragment_dialog_other_more, container, false);
    }

    /**
     * Must run after onCreate, since it iterates items and builds rows with the inflater set
     * there.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "f69ed07731ca1495decbc085131c2d55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "f69ed07731ca1495decbc085131c2d55");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.passport_more_other);
        // i is the current row's index and l the row count; together they pick each row's
        // background.
        int i = 0, l = items.size();
        for (OAuthItem2 item : items) {
            View itemView = createItemView(item.getLabel(), container);
            // A lone row gets the single background and no divider.
            if (1 == l) {
                itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.passport_more_other_login_single_bg_selector));
            } else {
                // The first of several rows gets the start background and no divider; each later
                // row adds a divider before itself, so l = 3 gives row, divider, row, divider, row
                // with two dividers.
                if (i == 0) {
                    itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.passport_more_other_login_start_bg_selector));
                } else if (i == l - 1) {
                    // The last row gets the end background; middle rows keep the background from
                    // their layout.
                    itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.passport_more_other_login_end_bg_selector));

                    // end 添加分割线
                    container.addView(createDivider(), createDividerLayoutParams());
                } else {
                    container.addView(createDivider(), createDividerLayoutParams());
                }
            }
            // The lambda captures this loop's item, so each row reports its own entry.
            itemView.setOnClickListener(v -> handleItemClick(item, v));
            container.addView(itemView);
            i++;
        }
        // A tap on the background area or on cancel closes the dialog through the inherited
        // dismissDialog without calling the listener.
        view.findViewById(R.id.passport_more_other_bg).setOnClickListener(v -> onBackgroundClick(v));
        view.findViewById(R.id.passport_more_other_cancel).setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * The view argument is not used by the body; it is passed along only to PatchProxy.
     */
    public void handleItemClick(OAuthItem2 item, View view) {
        if (!PatchProxy.isSupport(new Object[]{item, view}, this, changeQuickRedirect, false, "5014a3324c30c3329d4567d0a13fb98f", 4611686018427387904L)) {
            if (listener != null) {
                listener.onItemClicked(this, item);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{item, view}, this, changeQuickRedirect, false, "5014a3324c30c3329d4567d0a13fb98f");
        }
    }

    /**
     * Closes the dialog but does not notify the listener.
     */
    public void onBackgroundClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "053067a4fbf609b1853e67ed27088042", 4611686018427387904L)) {
            dismissDialog();
        } else {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "053067a4fbf609b1853e67ed27088042");
        }
    }

    public void onCancelClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "54e8e3babe6e967ea0a87c2181f0a5f0", 4611686018427387904L)) {
            dismissDialog();
        } else {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "54e8e3babe6e967ea0a87c2181f0a5f0");
        }
    }

    /**
     * Inflates with attachToRoot false so the caller can set the background and click handler
     * before adding the row; the layout's root must be a TextView or the cast fails.
     */
    private View createItemView(String label, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{label, container}, this, changeQuickRedirect, false, "a671a4dd72426a1b3f1dd0716dd065e9", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{label, container}, this, changeQuickRedirect, false, "a671a4dd72426a1b3f1dd0716dd065e9");
        }
        TextView itemView = (TextView) inflater.inflate(R.layout.passport_oauth_more_item, container, false);
        itemView.setText(label);
        return itemView;
    }

    /**
     * Full width and one pixel tall, so each divider is a thin line across the list.
     */
    private LinearLayout.LayoutParams createDividerLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbf56fd659f931fcca3dabaa8eb2cb05", 4611686018427387904L)) {
            return (LinearLayout.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbf56fd659f931fcca3dabaa8eb2cb05");
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
    }

    /**
     * Built in code rather than inflated, so its look comes only from the color below and its
     * height only from createDividerLayoutParams.
     */
    private View createDivider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c802921241efbc505cbf69293e72462e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c802921241efbc505cbf69293e72462e");
        }
        View divider = new View(getContext());
        // Color.parseColor reads an eight-digit value as #AARRGGBB, so the first pair sets the
        // divider's alpha.
        divider.setBackgroundColor(Color.parseColor("#C74D4D4D"));
        return divider;
    }

}
