/*
 * A bottom-anchored dialog that lists text choices and reports which one the user picks, or that
 * they cancelled. The constructor inflates the layout and binds the title, container and cancel
 * button, so it must run before showItems fills the container. showItems adds one row per string,
 * each tagged with its list position. A row tap goes through onClick, which reads that tag back,
 * dismisses the dialog and then tells the listener; the cancel button does the same through
 * clickCancle. showItems does not call show(), so the caller shows the dialog.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.views.BorderTextView;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.config.AppConfig;

import java.util.List;

public class ArrayItemDialog extends Dialog implements View.OnClickListener {
    /**
     * Patch hook read by PatchProxy; when it reports a replacement, a method passes its arguments
     * to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.dialog_title)
    public TextView tvTitle;

    @BindView(R.id.item_container)
    public LinearLayout container;

    /**
     * Callbacks for a picked row, given as its zero-based position in the list passed to
     * showItems, or for the cancel button.
     */
    public interface ItemSelectListener {
        void onItemClick(int index);

        void onCancel();
    }

    /**
     * Set by showItems and may be null; both callback paths check it before calling.
     */
    public ItemSelectListener listener;

    /**
     * setContentView has to come before ButterKnife.bind so the bound views exist; the window is
     * then stretched to AppConfig.screenWidth and pinned to the bottom edge.
     */
    public ArrayItemDialog(Context context) {
        super(context, R.style.mShareDialog);
        setContentView(R.layout.array_dialog);

        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.getAttributes().width = AppConfig.screenWidth;

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.custom_ticket_box_column);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * An empty list throws IllegalArgumentException before any state changes. For example, ["A",
     * "B"] adds two rows tagged 0 and 1. Rows are appended to whatever the container already
     * holds.
     */
    public void showItems(String title, List<String> textList, ItemSelectListener itemClickListener) {
        Object[] objects = new Object[]{title, textList, itemClickListener};
        ChangeQuickRedirect changeQuickRedirect = ArrayItemDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "942d95d4838deb656c1ef75f2ab6c8bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "942d95d4838deb656c1ef75f2ab6c8bf");
            return;
        }
        if (CollectionUtils.isEmpty(textList)) {
            throw new IllegalArgumentException("list data requied.");
        }
        this.listener = itemClickListener;
        // A null or empty title hides the title view entirely rather than showing blank space.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        for (int i = 0; i < textList.size(); i++) {
            addItemView(container, textList.get(i), i);
        }
    }

    /**
     * Builds one 50dp, full-width, centred text row with only a top border, and routes its click
     * to this dialog's onClick.
     */
    public void addItemView(LinearLayout container, String text, int index) {
        Object[] objects = new Object[]{container, text, index};
        ChangeQuickRedirect changeQuickRedirect = ArrayItemDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "26cdba6ed07659ba0ee43bf29a9bc27c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "26cdba6ed07659ba0ee43bf29a9bc27c");
            return;
        }
        BorderTextView tvItem = new BorderTextView(getContext());
        LinearWrapLayout.LayoutParams lp = new LinearWrapLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(50.0F));
        tvItem.setLayoutParams(lp);
        tvItem.setTextSize(17);
        tvItem.setText(text);
        tvItem.setTextColor(Color.parseColor("#eb0029"));
        tvItem.setGravity(Gravity.CENTER);
        // The tag is the only link from a row back to its index; onClick casts it back to int.
        tvItem.setTag(index);
        tvItem.setShowTopBorder(true);
        tvItem.setShowBottomBorder(false);
        tvItem.setOnClickListener(this);
        container.addView(tvItem);
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        // The dialog is dismissed first, and only then is the listener told the index.
        dismiss();
        if (listener != null) {
            listener.onItemClick(index);
        }
    }


    /**
     * Wired to the cancel view by the generated binding, not by a listener set in this class.
     */
    @OnClick(R.id.tv_cancel)
    public void clickCancle() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
