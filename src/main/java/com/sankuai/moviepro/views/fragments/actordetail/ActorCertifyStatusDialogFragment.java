/*
 * A status dialog that renders an HTML message with tappable links and remote images, in either a
 * single-button or a two-button form. The factories put the message, the button mode and the
 * button or title text into the arguments; onCreate copies them into fields, and onViewCreated
 * builds the views from those fields. Link taps go through a custom LinkMovementMethod that routes
 * each URL to the KnbNavigator presenter, to an email sender or to the span's own click, and then
 * dismisses. Button taps go to confirmListener or StatusActionListener, both registered through
 * setButtonListeners.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.LinkUtils;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class ActorCertifyStatusDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only by the single confirm button.
     */
    public View.OnClickListener confirmListener;
    public APTextView confirmButton;
    public APTextView contentView;
    public APTextView firstButton;
    public ImageLoader imageLoader;
    /**
     * Chooses between showing the confirm button alone and showing the first and second buttons
     * together.
     */
    public boolean isSingleBtn;
    public String message;
    /**
     * Optional; without it, web and app links fall back to the span's own click.
     */
    public KnbNavigator presenter;
    public APTextView secondButton;
    public String secondButtonText;
    public String singleButtonText;
    /**
     * Receives taps from the two-button layout only.
     */
    public StatusActionListener statusListener;
    public APTextView titleView;
    public String title;

    public interface StatusActionListener {
        void onFirstClick();

        void onSecondClick();
    }

    /**
     * Two-button factory when isSingleBtn is false. It stores no title and no single-button text,
     * so those fields read back as null and the layout's own texts stay.
     */
    public static ActorCertifyStatusDialogFragment newInstance(String message, boolean isSingleBtn, String secondButtonText) {
        
        Object[] objArr = {message, new Byte(isSingleBtn ? (byte) 1 : (byte) 0), secondButtonText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2106416)) {
            return (ActorCertifyStatusDialogFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2106416);
        }
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("isSingleBtn", isSingleBtn);
        bundle.putString("secondBtnText", secondButtonText);
        ActorCertifyStatusDialogFragment actorCertifyStatusDialogFragment = new ActorCertifyStatusDialogFragment();
        actorCertifyStatusDialogFragment.setArguments(bundle);
        return actorCertifyStatusDialogFragment;
    }

    /**
     * Always single-button. It stores no second-button text.
     */
    public static ActorCertifyStatusDialogFragment newSingleInstance(String message, String singleButtonText, String titleStr) {
        
        Object[] objArr = {message, singleButtonText, titleStr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4876762)) {
            return (ActorCertifyStatusDialogFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4876762);
        }
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("isSingleBtn", true);
        bundle.putString("singleBtnText", singleButtonText);
        bundle.putString("titleStr", titleStr);
        ActorCertifyStatusDialogFragment actorCertifyStatusDialogFragment = new ActorCertifyStatusDialogFragment();
        actorCertifyStatusDialogFragment.setArguments(bundle);
        return actorCertifyStatusDialogFragment;
    }

    /**
     * Either listener may be null; the button handlers then just skip that callback.
     */
    public void setButtonListeners(View.OnClickListener confirmListener, StatusActionListener statusListener) {
        this.statusListener = statusListener;
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10351194)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10351194);
            return;
        }
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog itself is created, so the custom theme applies
        // to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.a4);
        // Keys missing from the bundle read back as null or false, depending on which factory
        // built the fragment.
        if (getArguments() != null) {
            this.message = getArguments().getString("message");
            this.secondButtonText = getArguments().getString("secondBtnText");
            this.isSingleBtn = getArguments().getBoolean("isSingleBtn");
            this.singleButtonText = getArguments().getString("singleBtnText");
            this.title = getArguments().getString("titleStr");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10154960) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10154960) : inflater.inflate(R.layout.l0, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16596884)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16596884);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Looked up on each view creation and used by the image callbacks below.
        this.imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
        this.contentView = (APTextView) view.findViewById(R.id.bww);
        this.confirmButton = (APTextView) view.findViewById(R.id.lu);
        this.firstButton = (APTextView) view.findViewById(R.id.l9);
        this.secondButton = (APTextView) view.findViewById(R.id.l_);
        this.titleView = (APTextView) view.findViewById(R.id.tv_title);
        // An empty or null text keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.singleButtonText)) {
            this.confirmButton.setText(this.singleButtonText);
        }
        // The SpannableString copy of the parsed HTML is what the spans below are added to.
        final SpannableString spannableString = new SpannableString(Html.fromHtml(this.message, 63));
        // Replace clickable spans with ones that draw without underline
        for (ClickableSpan clickableSpan : spannableString.getSpans(0, spannableString.length(), ClickableSpan.class)) {
            // Each replacement span covers the same range with the same flags as the original, so
            // link positions do not move while the underline is turned off.
            int spanStart = spannableString.getSpanStart(clickableSpan);
            int spanEnd = spannableString.getSpanEnd(clickableSpan);
            int spanFlags = spannableString.getSpanFlags(clickableSpan);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, spanStart, spanEnd, spanFlags);
        }
        // These spans come from img tags in the HTML; each one's source is the URL handed to the
        // image loader.
        final ImageSpan[] imageSpanArr = spannableString.getSpans(0, spannableString.length(), ImageSpan.class);
        final Context context = getContext();
        // Without a context, no placeholder or load is set up and the parsed image spans stay as
        // they are.
        if (imageSpanArr.length > 0 && context != null) {
            for (ImageSpan imageSpan : imageSpanArr) {
                final int imageStart = spannableString.getSpanStart(imageSpan);
                final int imageEnd = spannableString.getSpanEnd(imageSpan);
                final int imageFlags = spannableString.getSpanFlags(imageSpan);
                // Empty placeholder until the remote image is loaded
                ColorDrawable colorDrawable = new ColorDrawable(context.getColor(R.color.ui));
                // Zero bounds give the placeholder no width or height, so the text lays out as if
                // the image were absent until it loads.
                colorDrawable.setBounds(0, 0, 0, 0);
                spannableString.setSpan(new ImageSpan(colorDrawable), imageStart, imageEnd, 33);
                // Each load runs separately per span. The captured start, end and flags let the
                // callback put the bitmap on exactly the range the placeholder holds.
                this.imageLoader.loadIntoImageMWH(imageSpan.getSource(), new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        // Android Q and later pass a different alignment constant to ImageSpan
                        // than older releases do.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            spannableString.setSpan(new ImageSpan(context, bitmap, 2), imageStart, imageEnd, imageFlags);
                        } else {
                            spannableString.setSpan(new ImageSpan(context, bitmap, 1), imageStart, imageEnd, imageFlags);
                        }
                        // Setting the text again makes the view pick up the new span; each image
                        // that loads triggers one such refresh.
                        ActorCertifyStatusDialogFragment.this.contentView.setText(spannableString);
                    }

                    // On failure nothing changes, so the zero-size placeholder remains.
                    @Override
                    public void onLoadFailed(Exception exception) {
                    }
                });
            }
        }
        // Set now so the text shows at once; loaded images replace their placeholders later.
        this.contentView.setText(spannableString);
        this.contentView.setLinkTextColor(Color.parseColor("#556994"));
        // Overrides touch handling so links are found from the touch position and routed here,
        // instead of relying only on each span's default click.
        this.contentView.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                int action = event.getAction();
                // Move, cancel and any other actions are left to the default handling.
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                    return super.onTouchEvent(widget, buffer, event);
                }
                // The touch point becomes a text offset: subtract the padding, add the scroll,
                // then find the line and the character. Example: x of 120 with a left padding of
                // 20 and no scroll gives 100 on the line found for y.
                int x = (int) event.getX();
                int y = (int) event.getY();
                int totalPaddingLeft = x - widget.getTotalPaddingLeft();
                int totalPaddingTop = y - widget.getTotalPaddingTop();
                int scrollX = totalPaddingLeft + widget.getScrollX();
                int scrollY = totalPaddingTop + widget.getScrollY();
                Layout layout = widget.getLayout();
                int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
                URLSpan[] urlSpans = buffer.getSpans(offsetForHorizontal, offsetForHorizontal, URLSpan.class);
                // Only the first URLSpan at the offset is used; a touch outside any link clears
                // the selection further down.
                if (urlSpans.length != 0) {
                    URLSpan urlSpan = urlSpans[0];
                    if (action == MotionEvent.ACTION_UP) {
                        String url = urlSpan.getURL();
                        // Order matters: a URL containing "http" goes to openLink even if it also
                        // contains "mailto:". Without a presenter this branch falls back to the
                        // span's own click.
                        if (url.contains("http") || url.contains("maoyanpro") || url.contains("moviepro")) {
                            if (ActorCertifyStatusDialogFragment.this.presenter != null) {
                                ActorCertifyStatusDialogFragment.this.presenter.openLink(ActorCertifyStatusDialogFragment.this.getContext(), url);
                            } else {
                                urlSpan.onClick(widget);
                            }
                        } else if (!url.contains("mailto:")) {
                            urlSpan.onClick(widget);
                        } else {
                            Context mailContext = ActorCertifyStatusDialogFragment.this.getContext();
                            if (mailContext != null) {
                                // The mailto: prefix is stripped before the address goes to
                                // LinkUtils.sendEmail, together with a fallback notice string; for
                                // example "mailto:x" becomes "x".
                                LinkUtils.sendEmail(mailContext, url.replace("mailto:", ""), "请先检测设备是否装有Email客户端");
                            } else {
                                urlSpan.onClick(widget);
                            }
                        }
                        // Every link tap ends here and dismisses the dialog, whichever branch
                        // handled the URL.
                        ActorCertifyStatusDialogFragment.this.dismiss();
                    } else {
                        // On touch down the link's range is selected, so it stays highlighted
                        // until the finger lifts.
                        Selection.setSelection(buffer, buffer.getSpanStart(urlSpans[0]), buffer.getSpanEnd(urlSpans[0]));
                    }
                    // Returning true consumes the event, so the default movement method does not
                    // also handle this link tap.
                    return true;
                }
                Selection.removeSelection(buffer);
                return super.onTouchEvent(widget, buffer, event);
            }
        });
        // Single mode shows only the confirm button; otherwise only the first and second buttons
        // are shown.
        this.confirmButton.setVisibility(this.isSingleBtn ? View.VISIBLE : View.GONE);
        this.firstButton.setVisibility(this.isSingleBtn ? View.GONE : View.VISIBLE);
        this.secondButton.setVisibility(this.isSingleBtn ? View.GONE : View.VISIBLE);
        // Set in both modes. In single mode the button is hidden and the text may be null.
        this.secondButton.setText(this.secondButtonText);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActorCertifyStatusDialogFragment.this.confirmListener != null) {
                    ActorCertifyStatusDialogFragment.this.confirmListener.onClick(v);
                }
                // Dismisses after the callback, whether or not a listener is set.
                ActorCertifyStatusDialogFragment.this.dismiss();
            }
        });
        this.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActorCertifyStatusDialogFragment.this.statusListener != null) {
                    ActorCertifyStatusDialogFragment.this.statusListener.onFirstClick();
                }
                ActorCertifyStatusDialogFragment.this.dismiss();
            }
        });
        this.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one does not dismiss; the listener decides
                // whether the dialog closes.
                if (ActorCertifyStatusDialogFragment.this.statusListener != null) {
                    ActorCertifyStatusDialogFragment.this.statusListener.onSecondClick();
                }
            }
        });
    }

    /**
     * Must be called before a web or app link is tapped for that link to go through
     * KnbNavigator.openLink.
     */
    public void setPresenter(KnbNavigator presenter) {
        this.presenter = presenter;
    }
}
