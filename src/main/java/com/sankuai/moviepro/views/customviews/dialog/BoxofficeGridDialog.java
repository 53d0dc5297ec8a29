/*
 * Shows a full-width grid dialog at the bottom of the screen, where the user picks items and
 * confirms with an OK button or leaves with a cancel button. Each constructor stores its arguments
 * and calls initWindow, which inflates the layout through createContentView and bindViews. Only
 * then does it build a BoxofficeCustomGridAdapter over either a title array or a list of IndexItem
 * and attach it to gridView. The mode field must be set before initWindow because bindViews reads
 * it to pick the header text. On OK, the adapter's selected indexes go to the
 * GridSelectionListener and the dialog closes.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;
import com.sankuai.moviepro.views.adapter.boxoffice.BoxofficeCustomGridAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BoxofficeGridDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * When PatchProxy.isSupport accepts a call, accessDispatch runs instead and the method's own
     * body, including any field setup, is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only after the views are bound; onClick and refreshAdapter dereference it, so it
     * must exist before either runs.
     */
    public BoxofficeCustomGridAdapter adapter;
    public Context context;
    public String[] titles;
    /**
     * Read by bindViews to choose the header; the constructor without a mode argument uses 1.
     */
    public int mode;

    public GridSelectionListener listener;

    /**
     * Called only from the OK branch of onClick with at least one item chosen; cancel and outside
     * touches never reach it.
     */
    public interface GridSelectionListener {
        void onSelected(SparseIntArray selected);
    }

    /**
     * Registered on gridView in bindViews, but its body is empty, so a cell tap triggers nothing
     * in this class.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public GridView gridView;
    /**
     * The starting selection handed to the adapter; what the listener receives comes from
     * adapter.getSelectedIndexes instead.
     */
    public SparseIntArray selectedItems;

    public BoxofficeGridDialog(Context context, SparseIntArray selectedItems, String[] titles,
                               GridSelectionListener listener) {
        super(context, R.style.y9);
        if (PatchProxy.isSupport(new Object[]{context, selectedItems, titles, listener}, this, changeQuickRedirect, 15211765)) {
            PatchProxy.accessDispatch(new Object[]{context, selectedItems, titles, listener}, this, changeQuickRedirect, 15211765);
            return;
        }
        // Assigned before initWindow so that bindViews already sees 1 when it chooses the header.
        this.mode = 1;
        this.context = context;
        this.selectedItems = selectedItems;
        this.titles = titles;
        this.listener = listener;
        // initWindow must come first because it binds gridView, which initAdapter dereferences.
        initWindow();
        initAdapter();
    }

    public BoxofficeGridDialog(Context context, SparseIntArray selectedItems, String[] titles,
                               GridSelectionListener listener, int Mode) {
        super(context, R.style.y9);
        if (PatchProxy.isSupport(new Object[]{context, selectedItems, titles, listener, new Integer(Mode)}, this, changeQuickRedirect, 8669668)) {
            PatchProxy.accessDispatch(new Object[]{context, selectedItems, titles, listener, new Integer(Mode)}, this, changeQuickRedirect, 8669668);
            return;
        }
        this.context = context;
        this.selectedItems = selectedItems;
        this.titles = titles;
        this.listener = listener;
        this.mode = Mode;

        initWindow();
        initAdapter();
    }

    /**
     * Builds the adapter from IndexItem data rather than titles, so it creates the adapter inline
     * instead of calling initAdapter, which reads the unset titles field.
     */
    public BoxofficeGridDialog(Context context, SparseIntArray selectedItems, @NotNull List<IndexItem> datas, GridSelectionListener listener, int mode) {
        super(context, R.style.y9);
        if (PatchProxy.isSupport(new Object[]{context, selectedItems, datas, listener, new Integer(mode)}, this, changeQuickRedirect, 12157461)) {
            PatchProxy.accessDispatch(new Object[]{context, selectedItems, datas, listener, new Integer(mode)}, this, changeQuickRedirect, 12157461);
            return;
        }
        this.context = context;
        this.selectedItems = selectedItems;
        this.listener = listener;
        this.mode = mode;
        initWindow();
        adapter = new BoxofficeCustomGridAdapter(context, selectedItems, datas);
        gridView.setAdapter(adapter);
    }

    /**
     * Inflates the layout with no parent and wires its views through bindViews before
     * setContentView receives it.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11406888)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11406888);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.abo, null);
        bindViews(v);
        return v;
    }

    /**
     * Sets the content, anchors the window to the bottom with its animation style, and lets an
     * outside touch close the dialog. The context is cast to MovieProBaseActivity to read the
     * display, so any other Context type throws ClassCastException here.
     */
    public final void initWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6910912)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6910912);
            return;
        }
        setContentView(createContentView());

        Window win = getWindow();
        Display display = ((MovieProBaseActivity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        WindowManager.LayoutParams params = win.getAttributes();
        // The width in the window's layout attributes becomes the display's pixel width, e.g. 1080
        // on a screen 1080 pixels wide.
        params.width = metrics.widthPixels;

        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.xl);

        setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the adapter from the titles array and the starting selection; gridView must already
     * be bound.
     */
    public final void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11420378)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11420378);
            return;
        }
        adapter = new BoxofficeCustomGridAdapter(context, selectedItems, titles);
        gridView.setAdapter(adapter);
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 101600)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 101600);
            return;
        }
        // The title depends on the mode; mode 1 keeps the layout's default title
        if (mode == 2) {
            ((TextView) view.findViewById(R.id.c6m)).setText(getContext().getString(R.string.fe));
        } else if (mode == 3) {
            ((TextView) view.findViewById(R.id.c6m)).setText(getContext().getString(R.string.e1));
        } else if (mode == 4) {
            ((TextView) view.findViewById(R.id.c6m)).setText(getContext().getString(R.string.ef));
        } else if (mode == 5) {
            ((TextView) view.findViewById(R.id.c6m)).setText(getContext().getString(R.string.ea));
        } else if (mode == 6) {
            ((TextView) view.findViewById(R.id.c6m)).setText(getContext().getString(R.string.eb));
        }
        // The grid, cancel and OK views all use this class as listener; onClick tells the two
        // buttons apart by view id.
        gridView = view.findViewById(R.id.a7e);
        TextView cancel = view.findViewById(R.id.bva);
        final TextView okButton = view.findViewById(R.id.c2h);
        gridView.setOnItemClickListener(this);
        cancel.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Cancel just dismisses. OK with an empty selection shows a toast and leaves the dialog open;
     * otherwise the selection goes to the listener, if one is set, before dismissing.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 3993982)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 3993982);
            return;
        }
        int id = v.getId();
        if (id == R.id.bva) {
            dismiss();

        } else if (id == R.id.c2h) {
            if (adapter.getSelectedIndexes().size() < 1) {
                ToastUtils.showToastWithDuration(context, context.getString(R.string.al2), 0);
                return;
            }
            if (listener != null) {
                listener.onSelected(adapter.getSelectedIndexes());
            }
            dismiss();
        }
    }

    /**
     * Forwards to the adapter's disableLimit, so it depends on the adapter that the constructors
     * build.
     */
    public void refreshAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11566849)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11566849);
            return;
        }
        adapter.disableLimit();
    }
}
