/*
 * A bottom-anchored dialog lists TypeBean entries in a RecyclerView, lets the user tap one, and on
 * confirm hands the chosen entry to an OnTypeSelectedListener. The constructor records the initial
 * id and resolves it to a TypeBean. onViewCreated wires the two text buttons and builds a
 * TypeAdapter whose click callback overwrites selectedType, so confirm reports the last tapped
 * row, or the initial match if nothing was tapped. Cancel only dismisses. The adapter keeps its
 * own selectedId and selectedPosition, separate from the fragment's, to redraw the highlighted
 * rows.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.ConstraintItemBinding;
import com.sankuai.moviepro.databinding.DialogModifyTypeBinding;
import com.sankuai.moviepro.model.entities.actordetail.TypeBean;

import java.util.List;

public class ModifyTypeDialogFragment extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int selectedTypeId;
    public List<TypeBean> types;
    public OnTypeSelectedListener listener;
    public TypeBean selectedType;
    public DialogModifyTypeBinding binding;

    /**
     * Stores the arguments, then scans types and stops at the first entry whose id equals
     * selectedTypeId. For ids [3, 5, 5] and selectedTypeId 5, selectedType becomes the entry at
     * index 1. If no id matches, selectedType stays null until a row is tapped.
     */
    public ModifyTypeDialogFragment(int selectedTypeId, List<TypeBean> types, OnTypeSelectedListener listener) {
        Object[] objArr = {Integer.valueOf(selectedTypeId), types, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this call, the work is handed to
        // accessDispatch and the body below is skipped; every method here starts with this same
        // guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4485113)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4485113);
            return;
        }
        this.selectedTypeId = selectedTypeId;
        this.types = types;
        this.listener = listener;
        for (TypeBean next : types) {
            if (next.id == selectedTypeId) {
                this.selectedType = next;
                return;
            }
        }
    }

    /**
     * Builds the fragment through the constructor, then applies a no-title style with the
     * R.style.p7 theme. DialogFragment reads its style when it creates the dialog, so setStyle has
     * to run before the fragment is shown.
     */
    public static ModifyTypeDialogFragment newInstance(int selectedTypeId, List<TypeBean> types, OnTypeSelectedListener listener) {
        Object[] objArr = {Integer.valueOf(selectedTypeId), types, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, 10789099)) {
            return (ModifyTypeDialogFragment) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, 10789099);
        }
        ModifyTypeDialogFragment dialogFragment = new ModifyTypeDialogFragment(selectedTypeId, types, listener);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.p7);
        return dialogFragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 450346)) {
            return (Dialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 450346);
        }
        // Starts from the default dialog and then resizes its window: full width, 340dp converted
        // to pixels for height, pinned to the bottom edge. Zero decor padding lets the content
        // reach the screen sides. When getWindow returns null, the dialog is returned unchanged.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = DensityUtils.dp2px(340.0f);
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5518029)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5518029);
        }
        // attachToRoot is false because the dialog attaches the returned root itself. The binding
        // is kept in a field because onViewCreated reads its views.
        DialogModifyTypeBinding inflate = DialogModifyTypeBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5553204)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5553204);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // firstText acts as cancel and secondText as confirm.
        this.binding.firstText.setOnClickListener(v -> onCancelClick(v));
        this.binding.secondText.setOnClickListener(v -> onConfirmClick(v));
        // The adapter gets the same initial id and list. Its click callback writes into
        // selectedType here, which is what onConfirmClick later reports.
        TypeAdapter adapter = new TypeAdapter(this.selectedTypeId, this.types, type -> setSelectedType(type));
        this.binding.recyclerView.setAdapter(adapter);
    }

    private void onCancelClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7371447)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7371447);
            return;
        }
        dismiss();
    }

    private void onConfirmClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11799110)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11799110);
            return;
        }
        // The listener runs before dismiss, with either the constructor's match or the last tapped
        // entry. It receives null when no id matched and no row was tapped.
        this.listener.onTypeSelected(this.selectedType);
        dismiss();
    }

    private void setSelectedType(TypeBean type) {
        Object[] objArr = {type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6876800)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6876800);
            return;
        }
        // Only records the choice; the adapter redraws the highlight itself in onItemClick.
        this.selectedType = type;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(TypeBean typeBean);
    }

    public static class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public OnTypeClickListener listener;
        /**
         * Rows whose id equals selectedId are drawn as selected in onBindViewHolder.
         * selectedPosition remembers which row to redraw when the selection moves.
         */
        public int selectedId;
        public int selectedPosition;
        public List<TypeBean> types;

        public interface OnTypeClickListener {
            void onTypeClick(TypeBean typeBean);
        }

        public static class TypeViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public ConstraintItemBinding binding;

            public TypeViewHolder(@NonNull ConstraintItemBinding binding2) {
                super(binding2.getRoot());
                Object[] objArr = {binding2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11401712)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11401712);
                    return;
                }
                this.binding = binding2;
            }

            /**
             * Shows the name, sets the text's selected state, and shows imageView only on the
             * selected row. GONE rather than INVISIBLE frees the icon's space on other rows.
             */
            public void bind(TypeBean typeBean, boolean isSelected) {
                Object[] objArr = {typeBean, new Byte(isSelected ? (byte) 1 : 0)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1123105)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1123105);
                    return;
                }
                this.binding.textView.setText(typeBean.name);
                this.binding.textView.setSelected(isSelected);
                this.binding.imageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }
        }

        public TypeAdapter(int selectedId2, List<TypeBean> types2, OnTypeClickListener listener2) {
            Object[] objArr = {Integer.valueOf(selectedId2), types2, listener2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10617449)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10617449);
                return;
            }
            this.selectedId = selectedId2;
            this.types = types2;
            // Has no break, so the last matching index wins. For ids [3, 5, 5] and selectedId2 5,
            // selectedPosition is 2, while the fragment's selectedType is the entry at index 1.
            // With no match, selectedPosition keeps its default of 0.
            for (int i = 0; i < types2.size(); i++) {
                if (types2.get(i).id == selectedId2) {
                    this.selectedPosition = i;
                }
            }
            this.listener = listener2;
        }

        private void onItemClick(TypeBean typeBean, int position, View view) {
            Object[] objArr = {typeBean, Integer.valueOf(position), view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13231322)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13231322);
                return;
            }
            // The fragment is told first. The old position is then saved before being overwritten
            // so that both the old and the new row get rebound. For example, with row 2 selected
            // and row 4 tapped, rows 2 and 4 redraw; tapping the already selected row redraws that
            // one row twice.
            this.listener.onTypeClick(typeBean);
            // Refresh both the previously and the newly selected rows
            int previousPosition = this.selectedPosition;
            this.selectedId = typeBean.id;
            this.selectedPosition = position;
            notifyItemChanged(previousPosition);
            notifyItemChanged(this.selectedPosition);
        }

        @Override
        @NonNull
        public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            Object[] objArr = {parent, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1847082)) {
                return (TypeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1847082);
            }
            // attachToRoot is false because RecyclerView adds the item view itself.
            ConstraintItemBinding inflate = ConstraintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TypeViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
            Object[] objArr = {holder, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9778320)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9778320);
                return;
            }
            TypeBean typeBean = this.types.get(position);
            // Highlighting compares ids, not positions, so if several rows share the selected id,
            // all of them show as selected.
            holder.bind(typeBean, this.selectedId == typeBean.id);
            // The listener captures the position passed to this bind. A row redrawn through
            // notifyItemChanged gets a fresh lambda.
            holder.itemView.setOnClickListener(v -> onItemClick(typeBean, position, v));
        }

        @Override
        public int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5363347)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5363347)).intValue();
            }
            return this.types.size();
        }
    }
}
