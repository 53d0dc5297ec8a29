/*
 * Builds a settings panel for a grid with two numeric fields (cell height and border margin),
 * minus and plus buttons for each, and an on/off switch, all kept in step with the shared
 * GridConfig singleton. Construction inflates the layout, fills the fields from GridConfig, and
 * only then attaches watchers, so typing, button taps and the IME done action each write back to
 * GridConfig. Button taps change the field and GridConfig, hide the keyboard, then notify an
 * optional click callback. Callers attach their own callbacks through four setters after
 * construction.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.ClickHelper;
import com.meituan.android.uitool.utils.GridConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridSettingsView extends LinearLayout implements View.OnClickListener {
    /**
     * Hook checked at the start of the constructors, init and onClick: when PatchProxy reports
     * support for a call, the dispatched replacement runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Button cellHeightMinus;
    public Button cellHeightAdd;
    public Button bordMarginMinus;
    public Button bordMarginAdd;
    public EditText cellHeightEdit;
    public EditText marginEdit;
    public Switch gridSwitch;
    public InputMethodManager inputMethodManager;
    /**
     * Optional callbacks, null until their setters run, which can only happen after the
     * constructor has finished.
     */
    public ClickListener clickListener;
    public SwitchChangeListener switchChangeListener;
    public CellTextListener cellTextListener;
    public MarginTextListener marginTextListener;

    public GridSettingsView(Context context) {
        this(context, null);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11076875)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11076875);
        }
    }

    /**
     * Both constructors end up here; init runs unless the patch hook takes over.
     */
    public GridSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] args = {context, attrs};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9748793)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9748793);
            return;
        }
        init();
    }


    private void init() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1191438)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1191438);
            return;
        }
        inflate(getContext(), LibraryResources.LayoutResources.pxe_grid_settings, this);
        // Passing this selects View's own setOnClickListener overload, so a tap on the panel
        // background also reaches onClick. No id matches there, so it only hides the keyboard and
        // notifies clickListener.
        setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        cellHeightMinus = (Button) this.findViewById(LibraryResources.IdResources.cell_height_minus);
        cellHeightAdd = (Button) this.findViewById(LibraryResources.IdResources.cell_height_add);
        bordMarginMinus = (Button) this.findViewById(LibraryResources.IdResources.bord_margin_minus);
        bordMarginAdd = (Button) this.findViewById(LibraryResources.IdResources.bord_margin_add);
        cellHeightEdit = (EditText) this.findViewById(LibraryResources.IdResources.cell_height);
        marginEdit = (EditText) this.findViewById(LibraryResources.IdResources.bord_margin);
        gridSwitch = (Switch) this.findViewById(LibraryResources.IdResources.switch_grid);

        // The fields are filled before any watcher is attached, so these setText calls do not
        // write back to GridConfig or fire callbacks.
        cellHeightEdit.setText(String.valueOf(GridConfig.getInstance().getCellHeight()));
        // Moving the cursor to the end after each setText keeps typing appending to the number.
        cellHeightEdit.setSelection(cellHeightEdit.getText().length());
        marginEdit.setText(String.valueOf(GridConfig.getInstance().getBorderMargin()));
        marginEdit.setSelection(marginEdit.getText().length());
        gridSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchChangeListener != null) {
                    switchChangeListener.onSwitchChanged(isChecked);
                }
            }
        });

        cellHeightMinus.setOnClickListener(this);
        bordMarginMinus.setOnClickListener(this);
        cellHeightAdd.setOnClickListener(this);
        bordMarginAdd.setOnClickListener(this);

        cellHeightEdit.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from the buttons and the done action, so
                // each of those stores the value again.
                cellTextListener.onCellTextChanged(s);
                // empty input counts as 1, values are capped at 999
                int value = 1;
                // Empty text stores 1 and larger numbers are cut to 999. For example, "1500"
                // stores 999, while the text itself stays "1500".
                if (cellHeightEdit.getText().toString().length() > 0) {
                    value = Integer.parseInt(cellHeightEdit.getText().toString());
                }

                value = Math.min(value, 999);
                GridConfig.getInstance().setCellHeight(value);
                cellHeightEdit.setSelection(cellHeightEdit.getText().length());
            }
        });

        cellHeightEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is the IME "done" action
                if (actionId == 6) {
                    // Rewriting the field with the stored value shows the clamped number, such as
                    // 999 for "1500". The setText re-enters afterTextChanged, which stores the
                    // same value again.
                    cellHeightEdit.setText(String.valueOf(GridConfig.getInstance().getCellHeight()));
                    return true;
                }
                return false;
            }
        });

        marginEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed margins reach GridConfig only while a margin listener is set; without one,
                // edits change the text but not the stored margin.
                if (marginTextListener != null) {
                    marginTextListener.onMarginTextChanged(s);
                    marginEdit.setSelection(marginEdit.getText().length());
                    int i = 1;
                    if (marginEdit.getText().toString().length() > 0) {
                        i = Integer.parseInt(marginEdit.getText().toString());
                    }

                    i = Math.min(i, 999);
                    GridConfig.getInstance().setBorderMargin(i);
                    marginEdit.setSelection(marginEdit.getText().length());
                }

            }
        });

        marginEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is the IME "done" action
                if (actionId == 6) {
                    // Same normalisation as the cell field: shows the stored, clamped margin, and
                    // the resulting text change passes through the margin watcher again.
                    marginEdit.setText(String.valueOf(GridConfig.getInstance().getBorderMargin()));
                    return true;
                }

                return false;
            }
        });

        // Enabling the grid before setting the switch means the panel always opens with the switch
        // on. Any change event from setChecked here finds switchChangeListener still null.
        GridConfig.getInstance().setGridEnabled(true);
        gridSwitch.setChecked(GridConfig.getInstance().isGridEnabled());
    }


    @Override
    public void onClick(View v) {
        Object[] args = {v};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7390695)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7390695);
            return;
        }
        // Each branch reads the current value from GridConfig rather than from the field text.
        // Buttons step by one within 1..99, while typed values may go up to 999. For example,
        // minus at 1 does nothing, and plus at 98 gives 99.
        if (v.getId() == LibraryResources.IdResources.cell_height_minus) {
            int value = GridConfig.getInstance().getCellHeight();
            if (value > 1) {
                String s = String.valueOf(--value);
                // setText fires the cell watcher, which already stores the new value. The
                // following setCellHeight writes the same number again.
                cellHeightEdit.setText(s);
                GridConfig.getInstance().setCellHeight(value);
            }
        } else if (v.getId() == LibraryResources.IdResources.cell_height_add) {
            int value = GridConfig.getInstance().getCellHeight();
            // At 99 or above, plus does nothing, so a typed 500 cannot be raised further by the
            // button.
            if (value < 99) {
                String s = String.valueOf(++value);
                cellHeightEdit.setText(s);
                GridConfig.getInstance().setCellHeight(value);
            }
        } else if (v.getId() == LibraryResources.IdResources.bord_margin_minus) {
            int value = GridConfig.getInstance().getBorderMargin();
            if (value > 1) {
                String s = String.valueOf(--value);
                marginEdit.setText(s);
                GridConfig.getInstance().setBorderMargin(value);
            }
        } else if (v.getId() == LibraryResources.IdResources.bord_margin_add) {
            int value = GridConfig.getInstance().getBorderMargin();
            if (value < 99) {
                String s = String.valueOf(++value);
                marginEdit.setText(s);
                GridConfig.getInstance().setBorderMargin(value);
            }
        }

        // Hides the keyboard for both fields after any tap, since either one may hold focus.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(cellHeightEdit.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(marginEdit.getWindowToken(), 0);
        }

        // Called after GridConfig is updated, so the callback sees the new values.
        if (clickListener != null) {
            clickListener.onClicked();
        }


        // Runs last, after the config update and the callbacks.
        ClickHelper.afterClick(v);
    }

    /**
     * Overloads View.setOnClickListener with this class's ClickListener type. It only stores the
     * callback and does not change which listener handles taps on the view.
     */
    public void setOnClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnSwitchChangeListener(SwitchChangeListener listener) {
        this.switchChangeListener = listener;
    }

    public void setCellTextListener(CellTextListener listener) {
        this.cellTextListener = listener;
    }

    public void setMarginTextListener(MarginTextListener listener) {
        this.marginTextListener = listener;
    }



    /**
     * Callbacks fired by the panel. ClickListener is notified after any handled tap,
     * SwitchChangeListener on each switch toggle, and the text listeners on each edit of their
     * field, with the live Editable.
     */
    public interface ClickListener {
        void onClicked();
    }

    public interface SwitchChangeListener {
        void onSwitchChanged(boolean isChecked);
    }

    public interface CellTextListener {
        void onCellTextChanged(Editable editable);
    }

    public interface MarginTextListener {
        void onMarginTextChanged(Editable editable);
    }
}
