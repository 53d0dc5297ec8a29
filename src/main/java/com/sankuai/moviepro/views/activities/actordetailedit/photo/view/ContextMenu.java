/*
 * A toolbar of four text buttons, inflated from TextQuadBinding into this LinearLayout, whose
 * clicks are forwarded to a ContextMenuListener. After construction, setup decides which of the
 * third and fourth buttons is shown and attaches all the click handlers; until it runs, the
 * buttons have no listeners. Each static click helper forwards one click to one listener method.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.TextQuadBinding;

/**
 * 编辑图片页面： 右键菜单 （或称 工具栏）
 *
 */
public class ContextMenu extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initView during construction; setup depends on it.
     */
    public TextQuadBinding binding;

    public ContextMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] os = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = ContextMenu.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 10624769)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 10624769);
            return;
        }
        initView(context);
    }

    /**
     * Can be called repeatedly: it resets the alpha and replaces all four click listeners, so
     * earlier settings do not carry over.
     */
    public void setup(boolean selected, boolean selectable, ContextMenuListener listener) {
        Object[] os = {new Byte(selected ? (byte) 1 : (byte) 0), new Byte(selectable ? (byte) 1 : (byte) 0), listener};
        ChangeQuickRedirect changeQuickRedirect = ContextMenu.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 9219068)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 9219068);
            return;
        }
        // Reset first because an earlier unselectable setup may have left this button at 0.4
        // alpha.
        binding.fourthText.setAlpha(1f);
        // Selected shows only the third button, which deletes, and unselected shows only the
        // fourth, which toggles, so the two are never visible together.
        if (selected) {
            binding.fourthText.setVisibility(GONE);
            binding.thirdText.setVisibility(VISIBLE);
        } else {
            binding.fourthText.setVisibility(VISIBLE);
            // Being unselectable is shown only by dimming to 0.4; the button stays clickable, and
            // a tap still reaches the listener with false.
            if (!selectable) {
                binding.fourthText.setAlpha(0.4f);
            }
            binding.thirdText.setVisibility(GONE);
        }
        // The toggle passes the selectable value captured here to onSelectionChanged, not the
        // selected state. Example: after setup(false, true, l), a tap calls
        // l.onSelectionChanged(true).
        binding.fourthText.setOnClickListener(v -> onToggleClick(listener, selectable, v));
        binding.thirdText.setOnClickListener(v -> onDeleteClick(listener, v));
        binding.firstText.setOnClickListener(v -> onPrimaryClick(listener, v));
        binding.secondText.setOnClickListener(v -> onSecondaryClick(listener, v));
    }

    /**
     * The listener must be non-null here, because it is called without a check.
     */
    public static void onSecondaryClick(ContextMenuListener listener, View v) {
        Object[] os = {listener, v};
        ChangeQuickRedirect changeQuickRedirect = ContextMenu.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 7850075)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 7850075);
            return;
        }
        listener.onSecondaryAction();
    }

    public static void onPrimaryClick(ContextMenuListener listener, View v) {
        Object[] os = {listener, v};
        ChangeQuickRedirect changeQuickRedirect = ContextMenu.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 287895)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 287895);
            return;
        }
        listener.onPrimaryAction();
    }

    public static void onDeleteClick(ContextMenuListener listener, View v) {
        Object[] os = {listener, v};
        ChangeQuickRedirect changeQuickRedirect = ContextMenu.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 1147312)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 1147312);
            return;
        }
        listener.onDeleteAction();
    }

    /**
     * Forwards the selectable flag from setup as the target value.
     */
    public static void onToggleClick(ContextMenuListener listener, boolean selectable, View v) {
        Object[] os = {listener, new Byte(selectable ? (byte) 1 : (byte) 0), v};
        ChangeQuickRedirect changeQuickRedirect = ContextMenu.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 9166157)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 9166157);
            return;
        }
        listener.onSelectionChanged(selectable);
    }

    public final void initView(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = ContextMenu.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 7755275)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 7755275);
            return;
        }
        // Attaches the four-text layout to this LinearLayout. It must run before setup, and the
        // constructor calls it unless a patch redirect takes over.
        binding = TextQuadBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 编辑图片页面： 右键菜单 点击监听器
     */
    public interface ContextMenuListener {
        /**
         * Bound to firstText.
         */
        void onPrimaryAction();

        /**
         * Bound to thirdText, which is visible only when setup was given selected as true.
         */
        void onDeleteAction();

        /**
         * Bound to secondText.
         */
        void onSecondaryAction();

        /**
         * Bound to fourthText; receives the selectable flag that was given to setup.
         */
        void onSelectionChanged(boolean targetValue);
    }
}
