/*
 * Builds and shows an AlertDialog whose content layout is picked from the titles, messages and
 * icons added before show. Each add method appends to a list and raises layoutKey. In show, the
 * dialog inflates the layout mapped to that key and appends a button row sized to the button
 * count. It then fills views through id lists that resetViewIds picks for the same key, and wires
 * buttons in insertion order. Everything must be added before show, because layout and bindings
 * are computed only there, and showing registers the dialog with the shared DialogManager under
 * its context.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomAlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The platform dialog, created in the constructor with a fixed style; show, dismiss and
     * isShowing all act on it.
     */
    public AlertDialog dialog;

    /**
     * Run from the platform dismiss listener, so it fires for any dismissal, including button
     * clicks and cancels.
     */
    public Runnable dismissListener;

    public void setDismissListener(Runnable dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Run on a platform cancel such as back-press or outside touch, and also by the
     * cancel-position button when cancelable is true.
     */
    public Runnable cancelListener;
    /**
     * Applied in setupDialog; false also turns off outside-touch cancel and keeps the
     * cancel-position button from closing the dialog.
     */
    public boolean cancelable;
    public DialogManager dialogManager;
    public Context context;

    // Sum of flags: 0x100 per title, 0x1000 per message, 1 per icon; selects the layout.
    public int layoutKey;
    /**
     * Maps a layoutKey to a dialog layout, built once in initLayoutMaps; a key with no entry makes
     * createContentView return null.
     */
    public SparseIntArray layoutIdMap = null;
    /**
     * Button-row layouts indexed by button count minus one, so only one to three buttons get a
     * row.
     */
    public ArrayList<Integer> buttonLayoutIds = null;
    /**
     * Text and drawable lists stay null until the first matching add call; the bind methods skip a
     * null list.
     */
    public ArrayList<CharSequence> titleTexts = null;
    /**
     * The view-id lists are refilled by resetViewIds on each setup and must line up index for
     * index with their text or drawable list.
     */
    public ArrayList<Integer> titleViewIds = null;
    public ArrayList<CharSequence> contentTexts = null;
    public ArrayList<Integer> contentViewIds = null;
    public ArrayList<CharSequence> footerTexts = null;
    public ArrayList<Integer> footerViewIds = null;
    public ArrayList<Drawable> imageDrawables = null;
    public ArrayList<Integer> imageViewIds = null;
    /**
     * Icons from addDrawable, bound to the ids in topImageViewIds.
     */
    public ArrayList<Drawable> topDrawables = null;
    public ArrayList<Integer> topImageViewIds = null;
    /**
     * Button title to action in insertion order; reusing a title replaces its action but keeps its
     * first position and the count.
     */
    public LinkedHashMap<CharSequence, Runnable> buttonActions = null;
    public ArrayList<Integer> buttonViewIds = null;
    /**
     * Defaults to true, but only takes effect while cancelable is also true.
     */
    public boolean canceledOnTouchOutside;

    /**
     * Fills the key-to-layout table and the button-row list once per instance; the constructor
     * calls it, and the null checks make repeat calls return early.
     */
    public final void initLayoutMaps() {
        // When a Robust patch is present for this method, the call is forwarded to it and the body
        // below is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3635341)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3635341);
            return;
        }
        if (layoutIdMap != null) {
            return;
        }
        layoutIdMap = new SparseIntArray();
        // Example: one title and one message give 0x0100 + 0x1000 = 0x1100, which selects
        // R.layout.li below.
        layoutIdMap.put(0x0100, R.layout.lc);
        layoutIdMap.put(0x0101, R.layout.le);
        layoutIdMap.put(0x0110, R.layout.lh);
        layoutIdMap.put(0x1000, R.layout.ld);
        layoutIdMap.put(0x1100, R.layout.li);
        layoutIdMap.put(0x1101, R.layout.lj);
        layoutIdMap.put(0x1110, R.layout.lk);
        layoutIdMap.put(0x10110, R.layout.lf);
        layoutIdMap.put(0x10111, R.layout.lg);

        // Reached only right after layoutIdMap was built, so the button list is created together
        // with it.
        if (buttonLayoutIds != null) {
            return;
        }
        buttonLayoutIds = new ArrayList<>();
        buttonLayoutIds.add(R.layout.l1);
        buttonLayoutIds.add(R.layout.l2);
        buttonLayoutIds.add(R.layout.l3);
    }

    /**
     * Chooses which view ids receive titles, messages, icons and footer text for the current
     * layoutKey, then which button ids receive buttonActions; a key with no case leaves the lists
     * empty, so nothing is bound.
     */
    public final void resetViewIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2012899)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2012899);
            return;
        }
        if (titleViewIds == null) {
            titleViewIds = new ArrayList<Integer>();
        }
        if (topImageViewIds == null) {
            topImageViewIds = new ArrayList<Integer>();
        }
        if (contentViewIds == null) {
            contentViewIds = new ArrayList<Integer>();
        }
        if (imageViewIds == null) {
            imageViewIds = new ArrayList<Integer>();
        }
        if (footerViewIds == null) {
            footerViewIds = new ArrayList<Integer>();
        }
        // Cleared before refilling so a second setup does not append duplicate ids and break the
        // size match the bind methods require.
        titleViewIds.clear();
        topImageViewIds.clear();
        contentViewIds.clear();
        imageViewIds.clear();
        footerViewIds.clear();

        switch (layoutKey) {
            case 0x0100:
                titleViewIds.add(R.id.xk);
                break;
            case 0x0101:
                topImageViewIds.add(R.id.xe);
                titleViewIds.add(R.id.xk);
                break;
            case 0x0110:
                titleViewIds.add(R.id.xk);
                imageViewIds.add(R.id.xh);
                break;
            case 0x1000:
                contentViewIds.add(R.id.xi);
                break;
            case 0x1100:
                titleViewIds.add(R.id.xk);
                contentViewIds.add(R.id.xi);
                break;
            case 0x1110:
                titleViewIds.add(R.id.xk);
                contentViewIds.add(R.id.xi);
                imageViewIds.add(R.id.xh);
                break;
            case 0x1101:
                topImageViewIds.add(R.id.xe);
                titleViewIds.add(R.id.xk);
                contentViewIds.add(R.id.xi);
                break;
            case 0x10110:
                imageViewIds.add(R.id.xh);
                footerViewIds.add(R.id.xa);
                titleViewIds.add(R.id.xk);
                break;
            case 0x10111:
                topImageViewIds.add(R.id.xe);
                imageViewIds.add(R.id.xh);
                footerViewIds.add(R.id.xa);
                titleViewIds.add(R.id.xk);
                break;
        }

        // add buttons' ids.
        if (buttonViewIds == null) {
            buttonViewIds = new ArrayList<>();
        }
        buttonViewIds.clear();
        // buttonActions is created in the constructor, so its size is read directly; a count of 0
        // or above 3 leaves no button ids, and bindButtons then does nothing.
        switch (buttonActions.size()) {
            case 1:
                buttonViewIds.add(R.id.x8);
                break;

            case 2:
                buttonViewIds.add(R.id.x8);
                buttonViewIds.add(R.id.x9);
                break;

            case 3:
                buttonViewIds.add(R.id.x8);
                buttonViewIds.add(R.id.x9);
                buttonViewIds.add(R.id.x_);
                break;
        }
    }

    /*
     * 初始化Dialog，设置相关内容。
     */
    public final void setupDialog(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6655646)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6655646);
            return;
        }
        // Ids must be chosen before binding, since bindContent and bindButtons find views through
        // them.
        resetViewIds();
        bindContent(view);
        // Outside-touch cancel needs both flags; for example setCancelable(false) turns it off
        // even when canceledOnTouchOutside is true.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside && cancelable);
        // Listeners are set even when view is null, so dismissListener and cancelListener still
        // run when AlertDialog's own layout is kept.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.run();
                }
            }
        });
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (cancelListener != null) {
                    cancelListener.run();
                }
            }
        });
        // Buttons are wired last; bindButtons itself returns early on a null view or a count
        // mismatch.
        if (buttonActions == null) {
            return;
        }
        bindButtons(view);
    }

    /**
     * Inflates the layout for layoutKey and, for one to three buttons, appends the matching button
     * row as the last child; returns null when the key has no layout. Example: key 0x1000 with two
     * buttons inflates R.layout.ld and appends buttonLayoutIds.get(1).
     */
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 728300)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 728300);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View containerView = null;
        ViewGroup parentView;
        if (layoutIdMap.indexOfKey(layoutKey) >= 0) {
            // Inflated without a parent, since show sets the result as the window's content view.
            parentView = (ViewGroup) inflater.inflate(layoutIdMap.get(layoutKey), null, false);
            containerView = parentView;
            // add buttons' layout to the dialog view.
            if (buttonActions.size() > 0 && buttonActions.size() <= buttonLayoutIds.size()) {
                // Inflated against parentView so its layout params fit that parent, then added
                // explicitly as the last child.
                View buttongroup = inflater.inflate(buttonLayoutIds.get(buttonActions.size() - 1), parentView, false);
                parentView.addView(buttongroup);
            }
        }
        return containerView;
    }

    /**
     * Only a showing dialog is dismissed and unregistered, so repeat calls do nothing; the
     * platform dismiss also triggers dismissListener.
     */
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3431048)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3431048);
            return;
        }
        if (isShowing()) {
            dialog.dismiss();
            dialogManager.unregister(context);
        }
    }

    /**
     * Creates the platform dialog at once but sets no content; defaults are cancelable,
     * outside-touch cancel on, and layoutKey 0 until items are added.
     */
    public CustomAlertDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 795019)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 795019);
            return;
        }
        dialog = new AlertDialog.Builder(context, R.style.yk).create();
        this.context = context;
        // All dialogs share this one manager, which keeps at most one registered dialog per
        // context.
        dialogManager = DialogManager.getInstance();
        this.buttonActions = new LinkedHashMap<>();
        canceledOnTouchOutside = true;
        cancelable = true; // 默认可取消
        this.layoutKey = 0;
        initLayoutMaps();
    }

    /**
     * Sets drawable i on the ImageView with id i; skipped unless both lists exist, are non-empty
     * and have the same length, and ids not found in the view are passed over.
     */
    public final void bindImages(View parentView, ArrayList<Integer> ids, ArrayList<Drawable> texts) {
        if (PatchProxy.isSupport(new Object[]{parentView, ids, texts}, this, changeQuickRedirect, 9415136)) {
            PatchProxy.accessDispatch(new Object[]{parentView, ids, texts}, this, changeQuickRedirect, 9415136);
            return;
        }
        if (parentView == null) {
            return;
        }
        if (ids == null || texts == null) {
            return;
        }
        if (ids.isEmpty() || texts.isEmpty() || ids.size() != texts.size()) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            ImageView imageView = (ImageView) parentView.findViewById(ids.get(i));
            if (imageView != null) {
                imageView.setImageDrawable(texts.get(i));
            }
        }
    }

    /**
     * Pairs texts with TextView ids like bindImages, except empty lists are allowed and bind
     * nothing. Example: layoutKey 0x1100 gives titleViewIds of size 1, which one added title
     * fills.
     */
    public final void bindTexts(View parentView, ArrayList<Integer> ids, ArrayList<CharSequence> texts) {
        if (PatchProxy.isSupport(new Object[]{parentView, ids, texts}, this, changeQuickRedirect, 5362249)) {
            PatchProxy.accessDispatch(new Object[]{parentView, ids, texts}, this, changeQuickRedirect, 5362249);
            return;
        }
        if (parentView == null) {
            return;
        }
        if (ids == null || texts == null) {
            return;
        }
        if (ids.size() != texts.size()) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            TextView textView = (TextView) parentView.findViewById(ids.get(i));
            if (textView != null) {
                textView.setText(texts.get(i));
            }
        }
    }

    /**
     * Applies the three text lists and two drawable lists to view through the id lists from
     * resetViewIds; a null view, as when no layout matched, binds nothing.
     */
    public final void bindContent(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15951480)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15951480);
            return;
        }
        if (view == null) {
            return;
        }
        bindTexts(view, titleViewIds, titleTexts);
        bindTexts(view, contentViewIds, contentTexts);
        bindTexts(view, footerViewIds, footerTexts);
        bindImages(view, topImageViewIds, topDrawables);
        bindImages(view, imageViewIds, imageDrawables);
    }

    /**
     * Null or empty text is ignored and leaves layoutKey unchanged; each accepted message adds
     * 0x1000, so two messages give 0x2000, which has no layout entry.
     */
    public void addMessage(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 5728895)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 5728895);
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (this.contentTexts == null) {
            this.contentTexts = new ArrayList<>();
        }
        this.contentTexts.add(text);
        layoutKey += 0x1000;
    }

    /**
     * A null drawable is ignored; each accepted one adds 1 to layoutKey.
     */
    public void addDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, 6759903)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, 6759903);
            return;
        }
        if (drawable == null) {
            return;
        }
        if (this.topDrawables == null) {
            this.topDrawables = new ArrayList<>();
        }
        this.topDrawables.add(drawable);
        this.layoutKey += 1;
    }

    /**
     * Same as addMessage at 0x0100 per title; for example an icon plus a title give 0x0101, which
     * maps to R.layout.le.
     */
    public void addTitle(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 1833389)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 1833389);
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (this.titleTexts == null) {
            this.titleTexts = new ArrayList<>();
        }
        this.titleTexts.add(text);
        layoutKey += 0x0100;
    }

    public boolean isShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 618275)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 618275);
        }
        return this.dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Pairs buttonActions entries, in insertion order, with buttonViewIds and installs click
     * handlers; does nothing unless both are non-empty and equal in size, and stops at the first
     * id with no Button in the view.
     */
    public final void bindButtons(View dialogView) {
        if (PatchProxy.isSupport(new Object[]{dialogView}, this, changeQuickRedirect, 3322216)) {
            PatchProxy.accessDispatch(new Object[]{dialogView}, this, changeQuickRedirect, 3322216);
            return;
        }
        if (dialogView == null) {
            return;
        }
        if (buttonViewIds == null || buttonViewIds.size() == 0) {
            return;
        }
        if (buttonActions == null || buttonActions.isEmpty()) {
            return;
        }
        if (buttonViewIds.size() != buttonActions.size()) {
            return;
        }
        Iterator<Map.Entry<CharSequence, Runnable>> it = buttonActions.entrySet().iterator();
        int index = 0;
        while (it.hasNext()) {
            final Button dialogButton = (Button) dialogView.findViewById(buttonViewIds.get(index));
            if (dialogButton == null) {
                return;
            }
            final Map.Entry<CharSequence, Runnable> pair = it.next();
            dialogButton.setText(pair.getKey());
            final Runnable action = pair.getValue();
            // The cancel position is the first of two buttons or the third of three; a lone button
            // never is. Example: buttons added as Cancel then OK make Cancel the cancel-position
            // button.
            final boolean isCancelButton = (buttonViewIds.size() == 2 && index == 0) || (buttonViewIds.size() == 3 && index == 2);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's own action runs first, before any cancel handling or dismissal.
                    if (action != null) {
                        action.run();
                    }
                    if (isCancelButton && cancelListener != null && cancelable) {
                        cancelListener.run();
                    }
                    // A cancel-position button on a non-cancelable dialog runs its action but
                    // leaves the dialog open; every other click closes it.
                    if (!cancelable && isCancelButton) {
                        return;
                    }
                    if (dialog.isShowing()) {
                        // Goes through this class's dismiss so the dialog is also unregistered
                        // from DialogManager.
                        dismiss();
                    }
                }
            });
            index++;
        }
    }

    /**
     * Must be called before show; buttons added after setup are not bound.
     */
    public void addButton(CharSequence title, Runnable action) {
        if (PatchProxy.isSupport(new Object[]{title, action}, this, changeQuickRedirect, 742128)) {
            PatchProxy.accessDispatch(new Object[]{title, action}, this, changeQuickRedirect, 742128);
            return;
        }
        buttonActions.put(title, action);
    }

    /**
     * Does nothing if the context is a finishing Activity. Otherwise it shows and registers the
     * dialog, then builds and binds the content and sizes the window.
     */
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1343231)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1343231);
            return;
        }
        if (this.context instanceof Activity && ((Activity) this.context).isFinishing()) {
            return;
        }
        // Shown before the content is set. AlertDialog installs its default layout while showing,
        // and the setContentView call below replaces it when a content view exists.
        this.dialog.show();
        // Registering dismisses any earlier dialog for the same context, which runs that dialog's
        // dismissListener.
        dialogManager.register(context, this);
        Window window = this.dialog.getWindow();
        View contentView = createContentView();
        setupDialog(contentView);
        // Width is fixed at 285dp converted to pixels; height keeps whatever the window attributes
        // already hold.
        window.setLayout(DensityUtils.dp2px(285.0f), window.getAttributes().height);
        window.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.sg, this.context.getTheme()));
        if (contentView != null) {
            window.setContentView(contentView);
        }
    }
}
