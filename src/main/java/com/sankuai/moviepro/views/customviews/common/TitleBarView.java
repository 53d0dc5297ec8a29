/*
 * Builds a 50 dp title bar from the StatsItemBinding layout. It has a left back icon and text, a
 * title, and a right area holding either a text action, up to three icons or a custom view.
 * Callers create it, may install it as the custom view of an activity's support ActionBar with
 * attachToActionBar, then configure the slots with the setters. Clicks on the back icon and the
 * right text reach onClick, which calls the stored Action1 listeners, while right icons get their
 * own lambdas. Each method first offers its call to PatchProxy and returns early when that call is
 * taken.
 */
package com.sankuai.moviepro.views.customviews.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.StatsItemBinding;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TitleBarView extends ConstraintLayout implements View.OnClickListener
{
    /**
     * Shared by all PatchProxy checks in this class, including the static dispatchClick, which
     * passes null in place of this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by attachToActionBar; stays null until then, or when the activity has no support action
     * bar.
     */
    public ActionBar actionBar;
    public StatsItemBinding binding;
    /**
     * Called by onClick for the back icon; when null, onClick finishes the hosting activity
     * instead.
     */
    public Action1<View> leftClickListener;
    /**
     * Called by onClick for the right text view; set by setRightTextAction, and a null value makes
     * that click do nothing.
     */
    public Action1<View>rightTextClickListener;

    /**
     * Pixel height from 50 dp, reused for both the plain params in initViews and the Toolbar
     * params in attachToActionBar.
     */
    public int titleBarHeight;

    /**
     * setRightIcons appends every listener passed in, across calls; nothing shown here clears it.
     */
    public List<Action1<View>> rightClickListeners;
    /**
     * The three right icon views in slot order (third, fourth, fifth image views); setRightIcons
     * indexes into it by icon position.
     */
    public List<AppCompatImageView> rightIcons;

    public TitleBarView(@NonNull Context context)
    {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4486744))
        {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4486744);
            return;
        }
        // Both lists must exist before initViews runs, because initViews adds the right icon views
        // to rightIcons.
        rightClickListeners = new ArrayList<>();
        rightIcons = new ArrayList<>();
        initViews();
    }

    public final void initViews()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 279802))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 279802);
            return;
        }
        titleBarHeight = DensityUtils.dp2px(50.0f);
        binding = StatsItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Starts with full-width, fixed-height params; attachToActionBar later replaces them with
        // Toolbar params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));
        rightIcons.add(binding.thirdImageView);
        rightIcons.add(binding.fourthImageView);
        rightIcons.add(binding.fifthImageView);

        // Only the back icon is wired to onClick here; the right text is wired later in
        // setRightTextAction.
        binding.secondImageView.setOnClickListener(this);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.kx));
    }

    /**
     * A null or empty title keeps the current text, unlike setTitleText, which always overwrites
     * it. hasIcon shows or hides firstImageView, and hasColor picks color kw over gm.
     */
    public void setTitle(String title, boolean hasIcon, boolean hasColor)
    {
        if (PatchProxy.isSupport(new Object[]{title, new Byte(hasIcon ? (byte) 1 : (byte) 0), new Byte(
                hasColor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 735995))
        {
            PatchProxy.accessDispatch(new Object[]{title, new Byte(hasIcon ? (byte) 1 : (byte) 0), new Byte(
                    hasColor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 735995);
            return;
        }
        if (!TextUtils.isEmpty(title))
        {
            binding.secondTextView.setText(title);
        }
        if (!hasIcon)
        {
            binding.firstImageView.setVisibility(GONE);
        }
        else
        {
            binding.firstImageView.setVisibility(VISIBLE);
        }
        if (hasColor)
        {
            binding.secondTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.kw));
        }
        else
        {
            binding.secondTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gm));
        }
    }

    /**
     * Same as attachToActionBar with the opaque background branch.
     */
    public TitleBarView attachToActionBarDefault(@NonNull final AppCompatActivity activity)
    {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 4758751))
        {
            return (TitleBarView) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 4758751);
        }
        return attachToActionBar(activity, false);
    }

    /**
     * Turns off home, up and title display and turns on custom view display before setCustomView,
     * so only this view shows. Returns this for chaining; with no support action bar nothing
     * changes and actionBar stays null.
     */
    public TitleBarView attachToActionBar(@NonNull final AppCompatActivity activity, boolean isTransparent)
    {
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(isTransparent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16019806))
        {
            return (TitleBarView) PatchProxy.accessDispatch(new Object[]{activity, new Byte(isTransparent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16019806);
        }
        actionBar = activity.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(this);

            // Params are set after setCustomView so they apply to the new parent; the cast below
            // assumes that parent is a Toolbar.
            setLayoutParams(new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, titleBarHeight));
            Toolbar parent = (Toolbar) getParent();
            if (parent != null)
            {
                // Zero insets let the custom view span the Toolbar from edge to edge.
                parent.setContentInsetsAbsolute(0, 0);
            }
            // Transparent mode colors this view and the Toolbar with ui and makes the action bar
            // drawable fully transparent. Otherwise the Toolbar gets kx and the action bar is
            // opaque white, while this view keeps its current background.
            if (isTransparent)
            {
                setBackgroundColor(ContextCompat.getColor(activity, R.color.ui));
                if (parent != null)
                {
                    parent.setBackgroundColor(ContextCompat.getColor(activity, R.color.ui));
                }
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            }
            else
            {
                if (parent != null)
                {
                    parent.setBackgroundColor(ContextCompat.getColor(activity, R.color.kx));
                }
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffffff")));
            }
        }
        return this;
    }

    /**
     * An explicit drawable wins. Without one, hasBlack picks abu and false picks abs. A null
     * listener makes the back click finish the activity.
     */
    public void setLeftIcon(Action1<View> onClickListener, @Nullable Drawable icon, boolean hasBlack)
    {
        if (PatchProxy.isSupport(new Object[]{onClickListener, icon, new Byte(hasBlack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12954291))
        {
            PatchProxy.accessDispatch(new Object[]{onClickListener, icon, new Byte(hasBlack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12954291);
            return;
        }
        leftClickListener = onClickListener;
        if (icon != null)
        {
            binding.secondImageView.setImageDrawable(icon);
        }
        else if (hasBlack)
        {
            binding.secondImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.abu));
        }
        else
        {
            binding.secondImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.abs));
        }
    }

    /**
     * Same empty-text rule and kw/gm color choice as setTitle, applied to the left text.
     */
    public void setLeftText(String text, boolean hasBlack)
    {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(hasBlack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6781637))
        {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(hasBlack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6781637);
            return;
        }
        if (!TextUtils.isEmpty(text))
        {
            binding.firstTextView.setText(text);
        }
        if (hasBlack)
        {
            binding.firstTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.kw));
        }
        else
        {
            binding.firstTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gm));
        }
    }

    /**
     * Hides the right text and puts the action on the first right icon. A null onClick keeps any
     * earlier listener, a null icon keeps the current image, and the icon's visibility is left
     * unchanged.
     */
    public void setRightIcon(@Nullable Action1<View> onClick, @Nullable final Drawable icon)
    {
        if (PatchProxy.isSupport(new Object[]{onClick, icon}, this, changeQuickRedirect, 1954647))
        {
            PatchProxy.accessDispatch(new Object[]{onClick, icon}, this, changeQuickRedirect, 1954647);
            return;
        }
        binding.thirdTextView.setVisibility(GONE);
        if (onClick != null)
        {
            binding.thirdImageView.setOnClickListener((view) ->
            {
                // notifyIconClick hands the listener thirdImageView; onClick is known to be
                // non-null here from the check above.
                notifyIconClick(onClick, view);
            });
        }
        if (icon != null)
        {
            binding.thirdImageView.setImageDrawable(icon);
        }
    }


    /**
     * Fills right icon slots in order. icons may hold at most three entries, because rightIcons
     * has three views and a fourth index would make rightIcons.get throw.
     */
    public void setRightIcons(@Nullable List<Action1<View>> onClicks, @Nullable List<Drawable> icons)
    {
        if (PatchProxy.isSupport(new Object[]{onClicks, icons}, this, changeQuickRedirect, 8799832))
        {
            PatchProxy.accessDispatch(new Object[]{onClicks, icons}, this, changeQuickRedirect, 8799832);
            return;
        }

        binding.thirdTextView.setVisibility(GONE);
        if (!ListUtils.isEmpty(onClicks))
        {
            rightClickListeners.addAll(onClicks);
        }

        if (!ListUtils.isEmpty(icons))
        {
            for (int i = 0; i < icons.size(); i++)
            {
                AppCompatImageView item = rightIcons.get(i);
                item.setImageDrawable(icons.get(i));
                item.setVisibility(VISIBLE);
                // Listeners pair with icons by index. For example, two icons and one listener make
                // both icons visible but give only the first a click listener.
                Action1<View> onClick = onClicks != null && i < onClicks.size() ? onClicks.get(i) : null;
                if (onClick != null)
                {
                    rightIcons.get(i).setOnClickListener((view) ->
                    {
                        dispatchClick(onClick, item, view);
                    });
                }
            }
        }
    }

    /**
     * Hides the custom layout and routes the text view through onClick, which calls
     * rightTextClickListener. The text view's visibility is not set here, so after setRightIcon it
     * stays GONE.
     */
    public void setRightTextAction(Action1<View> onClick, @Nullable String text, boolean hasColor)
    {
        if (PatchProxy.isSupport(new Object[]{onClick, text, new Byte(hasColor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11774327))
        {
            PatchProxy.accessDispatch(new Object[]{onClick, text, new Byte(hasColor ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11774327);
            return;
        }
        binding.secondLayout.setVisibility(GONE);
        binding.thirdTextView.setOnClickListener(this);
        rightTextClickListener = onClick;
        if (!TextUtils.isEmpty(text))
        {
            binding.thirdTextView.setText(text);
        }
        if (hasColor)
        {
            binding.thirdTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.kw));
        }
        else
        {
            binding.thirdTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gm));
        }
    }

    /**
     * actionBar is used without a null check, so attachToActionBar must have found an action bar
     * first. The Toolbar is colored last and skipped when this view has no parent.
     */
    public void setActionBarBackGroundColor(@ColorInt int color)
    {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 4570328))
        {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 4570328);
            return;
        }
        setBackgroundColor(color);
        actionBar.setBackgroundDrawable(new ColorDrawable(color));
        Toolbar parent = (Toolbar) getParent();
        if (parent == null)
        {
            return;
        }
        parent.setBackgroundColor(color);

    }

    @Override
    public void onClick(View v)
    {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 13328616))
        {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 13328616);
            return;
        }
        // Dispatch is by view id: only the ids cmn and bbl act, and any other id falls through
        // with no effect.
        int id = v.getId();
        if (id == R.id.cmn)
        {
            // With no left listener, the back click finishes the context, which must then be an
            // Activity for the cast to succeed.
            if (leftClickListener != null)
            {
                leftClickListener.call(v);
            }
            else
            {
                ((Activity) getContext()).finish();
            }
        }
        else if (id == R.id.bbl)
        {
            if (rightTextClickListener != null)
            {
                rightTextClickListener.call(v);
            }
        }
    }

    /**
     * Shows the custom right layout and hides the right text and first icon. Each call adds
     * another child without removing earlier ones.
     */
    public void setRightIvCustom(View view)
    {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9150717))
        {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9150717);
            return;
        }

        binding.secondLayout.setVisibility(VISIBLE);
        binding.thirdTextView.setVisibility(GONE);
        binding.thirdImageView.setVisibility(GONE);
        binding.secondLayout.addView(view);
    }

    /**
     * The listener receives the icon captured when setRightIcons ran, not the view argument.
     */
    public static void dispatchClick(Action1<View> onclick, AppCompatImageView icon, View view)
    {
        if (PatchProxy.isSupport(new Object[]{onclick, icon, view}, null, changeQuickRedirect, 9681217))
        {
            PatchProxy.accessDispatch(new Object[]{onclick, icon, view}, null, changeQuickRedirect, 9681217);
            return;
        }

        onclick.call(icon);
    }

    /**
     * Always passes thirdImageView to the listener, whatever view is given; onClick must be
     * non-null.
     */
    private void notifyIconClick(@Nullable Action1<View> onClick, View view)
    {
        if (PatchProxy.isSupport(new Object[]{onClick, view}, this, changeQuickRedirect, 15038698))
        {
            PatchProxy.accessDispatch(new Object[]{onClick, view}, this, changeQuickRedirect, 15038698);
            return;
        }
        onClick.call(binding.thirdImageView);
    }

    /**
     * Hides only secondLayout; the right text and icons keep their visibility.
     */
    public void hideRightLayout()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13317348))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13317348);
            return;
        }
        binding.secondLayout.setVisibility(GONE);
    }

    public void setBackGd(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, 15660185)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, 15660185);
            return;
        }
        setBackground(drawable);
    }
    /**
     * Writes the text even when empty, and leaves the icon and color alone.
     */
    public void setTitleText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 334879)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 334879);
            return;
        }
        binding.secondTextView.setText(title);
    }
    /**
     * Sets the right text without changing its listener, color or visibility.
     */
    public void setRightText(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, 5683705)) {
            PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, 5683705);
            return;
        }
        binding.thirdTextView.setText(string);
    }

    /**
     * These accessors return the bound views directly, so callers can change them outside the
     * setters' paired listener and visibility updates.
     */
    public ImageView getArrowIv() {
        return binding.sixthImageView;
    }
    public ImageView getBackIv() {
        return binding.secondImageView;
    }

    public TextView getLeftTv() {
        return binding.firstTextView;
    }
    public ImageView getRight1() {
        return binding.thirdImageView;
    }
    public ImageView getRight2() {
        return binding.fourthImageView;
    }
    public ImageView getRight3() {
        return binding.fifthImageView;
    }
    public LinearLayout getRightLayout() {
        return binding.secondLayout;
    }
    public TextView getRightTv() {
        return binding.thirdTextView;
    }
}
