/*
 * Shows a celebrity's contact entries as a vertical list and turns each field into an action.
 * setContacts stores the id and installs a ContactAdapter, whose holders bind one ActorContact per
 * row. Phone opens a PhoneDialog whose rows start a dial intent, email goes to
 * LinkUtils.sendEmail, wx is copied to the clipboard, and the website opens through a view intent.
 * An ExposureTracker is created in initView, observed on attach and released on detach; its
 * callback writes a view event whenever it runs after celebrityId has been set. Most methods and
 * constructors first offer the call to PatchProxy and run their own body only when no replacement
 * is reported.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.LinkUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ItemSimpleBinding;
import com.sankuai.moviepro.databinding.TextItemBinding;
import com.sankuai.moviepro.databinding.LinearTextBinding;
import com.sankuai.moviepro.databinding.RecyclerListBinding2;
import com.sankuai.moviepro.model.entities.actordetail.ActorContact;
import com.sankuai.moviepro.modules.analyse.EventTracker;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Container view that inflates a recycler list into itself and fills it with contact rows; callers
 * supply data through setContacts after construction.
 */
public class ActorDetailContactView extends ConstraintLayout {
    /**
     * Checked at the top of this class's methods: when PatchProxy.isSupport matches the given
     * numeric id, accessDispatch handles the call and the local body is skipped. Where the method
     * returns a value, accessDispatch supplies it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 means no celebrity has been set yet; reportCelebrityId writes nothing while the field
     * holds this value.
     */
    public int celebrityId = -1;
    public RecyclerListBinding2 binding;

    /**
     * Created in initView and tied to this view's window attachment in onAttachedToWindow and
     * onDetachedFromWindow.
     */
    public ExposureTracker visibilityTracker;

    public ActorDetailContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] args = {context, attrs};
        ChangeQuickRedirect redirect = ActorDetailContactView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9499989)) {
            PatchProxy.accessDispatch(args, this, redirect, 9499989);
            return;
        }
        initView(context);
    }

    /**
     * Callback for the exposure tracker; returns whether an event was actually written. Example:
     * before setContacts it sees -1 and returns false; after setContacts(42, list) it writes the
     * view event with celebrity_id 42 and returns true.
     */
    private boolean reportCelebrityId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ActorDetailContactView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15524370)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, 15524370);
        }
        if (celebrityId != -1) {
            EventTracker.writeViewWithArgs("c_moviepro_d2yipzi5", "b_moviepro_hy545dt3_mv", "celebrity_id", celebrityId);
            return true;
        } else {
            return false;
        }
    }

    public final void initView(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = ActorDetailContactView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9536027)) {
            PatchProxy.accessDispatch(args, this, redirect, 9536027);
            return;
        }
        // The tracker must exist before the view is attached, because onAttachedToWindow calls
        // observe on it without a null check.
        visibilityTracker = new ExposureTracker(this, () -> ActorDetailContactView.this.reportCelebrityId());

        // Attach-to-root is true, so the inflated layout becomes a child of this ConstraintLayout
        // instead of being returned detached.
        binding = RecyclerListBinding2.inflate(LayoutInflater.from(context),
                this, true);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only rows after the first get a top offset, which gives a 10 dp gap between rows
                // and no space above the list. Example: positions 0, 1 and 2 get top offsets of 0,
                // 10 dp and 10 dp.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DisplayUtils.dpToPx(10.0F);
                }
            }
        });
    }

    /**
     * Replaces the adapter on every call, so the list shows only the latest contacts. The list
     * must not be null, because getItemCount calls size on it. The id is stored first so a later
     * exposure callback can report it.
     */
    public void setContacts(int celebrityId, List<ActorContact> contacts) {
        Object[] args = {new Integer(celebrityId), contacts};
        ChangeQuickRedirect redirect = ActorDetailContactView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15688581)) {
            PatchProxy.accessDispatch(args, this, redirect, 15688581);
            return;
        }
        this.celebrityId = celebrityId;
        binding.recyclerView.setAdapter(new ContactAdapter(contacts));
    }

    /**
     * Binds each ActorContact to one ItemSimpleBinding row; it holds the caller's list directly,
     * so that list's size and order decide the rows.
     */
    public static class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ActorContact> contacts;

        public ContactAdapter(List<ActorContact> contacts) {
            Object[] args = {contacts};
            ChangeQuickRedirect redirect = ContactAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 2182955)) {
                PatchProxy.accessDispatch(args, this, redirect, 2182955);
                return;
            }
            this.contacts = contacts;
        }

        @NonNull
        @Override
        public ContactAdapter.ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Object[] args = {parent, new Integer(viewType)};
            ChangeQuickRedirect redirect = ContactAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 4351973)) {
                return (ContactAdapter.ContactViewHolder) PatchProxy.accessDispatch(args, this, redirect, 4351973);
            }
            // attachToParent is false because the RecyclerView adds the row view to the parent
            // itself.
            ItemSimpleBinding binding = ItemSimpleBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return new ContactAdapter.ContactViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = ContactAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 10878162)) {
                return (Integer) PatchProxy.accessDispatch(args, this, redirect, 10878162);
            }
            return contacts.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ContactAdapter.ContactViewHolder holder, int position) {
            Object[] args = {holder, new Integer(position)};
            ChangeQuickRedirect redirect = ContactAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 906331)) {
                PatchProxy.accessDispatch(args, this, redirect, 906331);
                return;
            }
            holder.bind(contacts.get(position));
        }

        /**
         * Holds one row's binding; bind runs again for each contact that a recycled row displays.
         */
        public static class ContactViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public ItemSimpleBinding binding;

            public ContactViewHolder(@NonNull ItemSimpleBinding binding) {
                super(binding.getRoot());
                Object[] args = {binding};
                ChangeQuickRedirect redirect = ContactViewHolder.changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, 5072721)) {
                    PatchProxy.accessDispatch(args, this, redirect, 5072721);
                    return;
                }
                this.binding = binding;
            }

            public void bind(ActorContact contact) {
                Object[] args = {contact};
                ChangeQuickRedirect redirect = ContactViewHolder.changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, 1515457)) {
                    PatchProxy.accessDispatch(args, this, redirect, 1515457);
                    return;
                }
                // Each optional field below sets its visibility in both branches, so a recycled
                // row never keeps a view that was shown for the previous contact.
                binding.labelText.setText(contact.title);
                if (!TextUtils.isEmpty(contact.contactTypeDesc)) {
                    binding.valueText.setText(contact.contactTypeDesc);
                    binding.valueText.setVisibility(View.VISIBLE);
                } else {
                    binding.valueText.setVisibility(View.GONE);
                }

                // The phone icon appears only when a phone string exists; tapping it logs a click
                // and opens a bottom dialog that lists the numbers.
                if (TextUtils.isEmpty(contact.phone)) {
                    binding.leftImage.setVisibility(View.GONE);
                } else {
                    binding.leftImage.setVisibility(View.VISIBLE);
                    binding.leftImage.setOnClickListener(view -> {
                        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_yv8qs5ge_mc", "type", "电话");
                        PhoneDialog dialog = new PhoneDialog(view.getContext());
                        // Several numbers are joined by an ideographic comma
                        dialog.setPhones(Arrays.asList(contact.phone.replace(" ", "").split("、")));
                        dialog.show();
                    });
                }


                // The email is handed to LinkUtils.sendEmail together with a message string. The
                // click event that follows shares its event id with the phone icon and differs
                // only in the type value.
                if (TextUtils.isEmpty(contact.email)) {
                    binding.iconImage.setVisibility(View.GONE);
                } else {
                    binding.iconImage.setVisibility(View.VISIBLE);
                    binding.iconImage.setOnClickListener(view -> {
                        LinkUtils.sendEmail(view.getContext(), contact.email, "请先检测设备是否装有Email客户端");
                        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_yv8qs5ge_mc", "type", "邮箱");

                    });
                }

                // The inner block is hidden as a whole when wx, address and website are all empty.
                // Its children are then left untouched, and they stay out of sight because their
                // container is gone.
                if (TextUtils.isEmpty(contact.wx) && TextUtils.isEmpty(contact.contactAddress) && TextUtils.isEmpty(contact.contactWebsite)) {
                    binding.innerLayout.setVisibility(View.GONE);
                } else {
                    binding.innerLayout.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(contact.wx)) {
                        binding.actionText.setVisibility(View.GONE);
                        binding.rightImage.setVisibility(View.GONE);
                    } else {
                        binding.actionText.setVisibility(View.VISIBLE);
                        // MessageFormat substitutes the wx value for {0} after a fixed label.
                        binding.actionText.setText(MessageFormat.format("微信：{0}", contact.wx));
                        // Tapping the label forwards to the copy icon, so both run the same copy,
                        // toast and click event.
                        binding.actionText.setOnClickListener(this::onWxTextClick);
                        binding.rightImage.setVisibility(View.VISIBLE);
                        binding.rightImage.setOnClickListener(view -> {
                            // Puts the wx value on the system clipboard as plain text, then shows
                            // a confirmation toast.
                            ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText("label", contact.wx));
                            ToastUtils.show(view.getContext(), "已复制");
                            EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_h2hzystp_mc", "type", "微信");
                        });
                    }

                    if (TextUtils.isEmpty(contact.contactAddress)) {
                        binding.titleText.setVisibility(View.GONE);
                        binding.subtitleText.setVisibility(View.GONE);
                    } else {
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        binding.titleText.setText("地址：");
                        binding.subtitleText.setText(contact.contactAddress);
                    }

                    if (TextUtils.isEmpty(contact.contactWebsite)) {
                        binding.extraText.setVisibility(View.GONE);
                    } else {
                        binding.extraText.setVisibility(View.VISIBLE);
                        // In MessageFormat, single quotes mark literal text and are consumed, so
                        // the colour reaches the HTML without quotes; a literal quote would have
                        // to be doubled. Html.fromHtml then renders the label with the website
                        // text coloured.
                        String site = MessageFormat.format("官网：<font color = '#596c96'>{0}</font>", contact.contactWebsite);
                        binding.extraText.setText(Html.fromHtml(site));
                        binding.extraText.setOnClickListener(view -> {
                            // ACTION_VIEW lets the system pick an app for the URI parsed from the
                            // raw website string.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contact.contactWebsite));
                            try {
                                view.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app on the device can open this link; the tap does nothing.
                            }
                            // The click event is written after the attempt, whether or not an app
                            // was found.
                            EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_h2hzystp_mc", "type", "官网");
                        });
                    }
                }
            }

            /**
             * Target of the wx label's listener; performClick runs the icon's own listener, so the
             * copy logic lives in one place.
             */
            private void onWxTextClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect redirect = ContactViewHolder.changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, 160041)) {
                    PatchProxy.accessDispatch(args, this, redirect, 160041);
                    return;
                }
                binding.rightImage.performClick();
            }
        }
    }

    /**
     * Bottom-anchored dialog that lists phone numbers as tappable rows. The constructor builds its
     * binding through initView, and setPhones then fills it.
     */
    public static class PhoneDialog extends Dialog {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LinearTextBinding binding;

        public PhoneDialog(@NonNull Context context) {
            super(context, R.style.y3);
            Object[] args = {context};
            ChangeQuickRedirect redirect = PhoneDialog.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 8087940)) {
                PatchProxy.accessDispatch(args, this, redirect, 8087940);
                return;
            }
            initView(context);
        }

        public final void initView(Context context) {
            Object[] args = {context};
            ChangeQuickRedirect redirect = PhoneDialog.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 11301752)) {
                PatchProxy.accessDispatch(args, this, redirect, 11301752);
                return;
            }
            // The content view is set before the window is adjusted, so the layout exists when
            // width and gravity are applied.
            binding = LinearTextBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The textView in this layout acts as the close control.
            binding.textView.setOnClickListener(this::onCloseClick);


            Window window = getWindow();
            // The width is the screen width minus 10 dp. Example: a 1080 px screen at density 3
            // gives 1080 - 30 = 1050 px.
            window.getAttributes().width = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(10.0F);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);


            // Both a tap outside the dialog and the back key close it.
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }

        private void onCloseClick(View v) {
            Object[] args = {v};
            ChangeQuickRedirect redirect = PhoneDialog.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 7009832)) {
                PatchProxy.accessDispatch(args, this, redirect, 7009832);
                return;
            }
            dismiss();
        }

        @Override
        public void dismiss() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = PhoneDialog.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 7698264)) {
                PatchProxy.accessDispatch(args, this, redirect, 7698264);
                return;
            }
            // Guarding on isShowing makes dismiss do nothing on a dialog that is not showing, so
            // repeated calls are harmless.
            if (isShowing()) {
                super.dismiss();
            }
        }

        public void setPhones(List<String> phones) {
            Object[] args = {phones};
            ChangeQuickRedirect redirect = PhoneDialog.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 16561040)) {
                PatchProxy.accessDispatch(args, this, redirect, 16561040);
                return;
            }
            // A null or empty list leaves any existing rows in place, because the method returns
            // before clearing.
            if (ListUtils.isEmpty(phones)) {
                return;
            }

            // Rows are cleared first, so a repeated call does not append to the previous numbers.
            binding.contentLayout.removeAllViews();

            for (int i = 0; i < phones.size(); i++) {
                String phoneNumber = phones.get(i);
                // Empty strings are skipped, so the input ["1234", "", "56"] yields two 60 dp
                // rows.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    PhoneItemView itemView = new PhoneItemView(getContext());

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(60.0F));
                    binding.contentLayout.addView(itemView, layoutParams);
                    itemView.setData(phoneNumber);

                    // Each listener captures its own number, so tapping a row dials exactly that
                    // entry.
                    itemView.setOnClickListener(view -> dialPhone(phoneNumber, view));
                }
            }
        }

        /**
         * ACTION_DIAL opens the dialer with the number filled in but does not place the call; for
         * example, "1234" becomes tel:1234. The dialog closes afterwards.
         */
        private void dialPhone(String phoneNumber, View view) {
            Object[] args = {phoneNumber, view};
            ChangeQuickRedirect redirect = PhoneDialog.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 9188955)) {
                PatchProxy.accessDispatch(args, this, redirect, 9188955);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(
                            "tel:" + phoneNumber
                    )
            );

            view.getContext().startActivity(intent);
            dismiss();
        }

        /**
         * One row of the phone dialog, showing a single number in its text view; setPhones gives
         * it a 60 dp height.
         */
        public static class PhoneItemView extends ConstraintLayout {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextItemBinding binding;

            public PhoneItemView(@NonNull Context context) {
                super(context);
                Object[] args = {context};
                ChangeQuickRedirect redirect = PhoneItemView.changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, 16009715)) {
                    PatchProxy.accessDispatch(args, this, redirect, 16009715);
                    return;
                }
                initView(context);
            }

            public final void initView(@NonNull Context context) {
                Object[] args = {context};
                ChangeQuickRedirect redirect = PhoneItemView.changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, 4178791)) {
                    PatchProxy.accessDispatch(args, this, redirect, 4178791);
                    return;
                }
                // Inflates the row layout straight into this view.
                binding = TextItemBinding.inflate(LayoutInflater.from(context),
                        this, true);
            }

            public void setData(String number) {
                Object[] args = {number};
                ChangeQuickRedirect redirect = PhoneItemView.changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, 12657667)) {
                    PatchProxy.accessDispatch(args, this, redirect, 12657667);
                    return;
                }
                binding.textView.setText(number);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ActorDetailContactView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3793522)) {
            PatchProxy.accessDispatch(args, this, redirect, 3793522);
            return;
        }
        // super runs first, so the view is attached before the tracker starts observing it.
        super.onAttachedToWindow();
        visibilityTracker.observe(this);
    }

    @Override
    public void onDetachedFromWindow() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ActorDetailContactView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 156363)) {
            PatchProxy.accessDispatch(args, this, redirect, 156363);
            return;
        }
        super.onDetachedFromWindow();
        // Paired with observe in onAttachedToWindow, so the tracker is released when the view
        // leaves the window and observed again if it is re-attached.
        visibilityTracker.stopObserving(this);
    }


}
