/*
 * An action bar that holds a red and a white copy of the back icon and of the action text, and
 * cross-fades between them with one alpha value. setTitleAlpha applies that value to the title and
 * passes it to setActionViewAlpha, which gives the red copies the alpha and the white copies its
 * complement. hideActionText and setActionText record in actionTextHidden whether action text is
 * wanted, and the fade respects that flag. Clicks on home or either action text go to the
 * registered CustomActionBarEvent. Each public method first lets PatchProxy take over the call.
 */
package com.sankuai.moviepro.modules.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;

public class UserProfileActionBar extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.iv_red_back)
    ImageView ivRedBack;
    @BindView(R.id.iv_white_back)
    ImageView ivWhiteBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_red_action)
    TextView tvRedAction;
    @BindView(R.id.tv_white_action)
    TextView tvWhiteAction;



    public UserProfileActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating has to come before ButterKnife.bind, because bind looks up the child views by
        // id and throws when a required one is missing.
        inflate(context, R.layout.actionbar_customview, this);
        ButterKnife.bind(this);
        // 50dp high, converted to pixels with the screen density
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50.0F * ScreenConfig.density));
        // With ScreenConfig.density 2.5 the height is (int) 125.0 = 125 px. The cast truncates, so
        // density 2.75 gives 137 rather than 137.5.
        this.setLayoutParams(new ViewGroup.LayoutParams(layoutParams));
    }

    /**
     * Returns this view so a title can be set inline in a chain of calls.
     */
    public UserProfileActionBar setTitle(CharSequence title) {
        // When PatchProxy reports a replacement for this method, the call and its result go
        // through accessDispatch and the body below is skipped; the other methods follow the same
        // pattern.
        if (PatchProxy.isSupport(new Object[]{title},this,changeQuickRedirect,false,11265,new Class[]{CharSequence.class},UserProfileActionBar.class)){
            return (UserProfileActionBar) PatchProxy.accessDispatch(new Object[]{title},this,changeQuickRedirect,false,11265,new Class[]{CharSequence.class},UserProfileActionBar.class);
        }else {
            tvTitle.setText(title);
            return UserProfileActionBar.this;
        }
    }


    /**
     * Sets the flag as well as hiding both texts, because without it the next setTitleAlpha would
     * make one of them visible again.
     */
    public void hideActionText() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,11266,new Class[0],void.class)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,11266,new Class[0],void.class);
        }else {
            actionTextHidden = true;
            tvRedAction.setVisibility(GONE);
            tvWhiteAction.setVisibility(GONE);
        }
    }


    /**
     * Writes the same text into both copies so the fade shows the same words whichever copy is
     * visible. Both are made visible here, and a later setTitleAlpha hides the copy its alpha
     * rules out.
     */
    public void setActionText(String actionText) {
        if (PatchProxy.isSupport(new Object[]{actionText},this,changeQuickRedirect,false,11267,new Class[]{String.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{actionText},this,changeQuickRedirect,false,11267,new Class[]{String.class},void.class);
        }else {
            actionTextHidden = false;
            tvRedAction.setVisibility(VISIBLE);
            tvRedAction.setText(actionText);
            tvWhiteAction.setVisibility(VISIBLE);
            tvWhiteAction.setText(actionText);
        }
    }

    /**
     * The binding class sets listeners on these three ids that call this method.
     */
    @OnClick({R.id.home,R.id.tv_red_action,R.id.tv_white_action})
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,11269,new Class[]{View.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{view},this,changeQuickRedirect,false,11269,new Class[]{View.class},void.class);
        }else {
            // With no event listener registered, clicks are dropped.
            if (actionBarEvent==null){
                return;
            }else {
                switch (view.getId()) {
                    // Either copy of the action text triggers onActionClick, so it does not matter
                    // which copy is visible when the tap lands.
                    case R.id.tv_red_action:
                    case R.id.tv_white_action:
                        actionBarEvent.onActionClick();
                        break;
                    case R.id.home:
                        actionBarEvent.onBackClick();
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Receives back and action clicks; it is null until setCustomActionBarEvent is called.
     */
    private CustomActionBarEvent actionBarEvent;

    /**
     * True after hideActionText until the next setActionText. While it is set, setActionViewAlpha
     * keeps both action texts GONE whatever the alpha.
     */
    private boolean actionTextHidden;

    public void setCustomActionBarEvent(CustomActionBarEvent actionBarEvent) {
        this.actionBarEvent = actionBarEvent;
    }

    /**
     * The red set follows alpha and the white set follows 1 - alpha, so the value is meant to run
     * from 0 to 1.
     */
    public void setTitleAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha},this,changeQuickRedirect,false,11270,new Class[]{float.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{alpha},this,changeQuickRedirect,false,11270,new Class[]{float.class},void.class);
        }else {
            tvTitle.setAlpha(alpha);
            setActionViewAlpha(alpha);
        }
    }


    private void setActionViewAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha},this,changeQuickRedirect,false,11271,new Class[]{float.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{alpha},this,changeQuickRedirect,false,11271,new Class[]{float.class},void.class);
        }else {
            ivRedBack.setAlpha(alpha);
            tvRedAction.setAlpha(alpha);
            // For example, alpha 0.3 shows red text at 0.3 and white text at 0.7. Alpha 1 shows
            // red at 1 and makes white GONE, and alpha 0 does the reverse.
            tvRedAction.setVisibility(actionTextHidden || alpha <= 0 ? GONE : VISIBLE);
            ivWhiteBack.setAlpha(1 - alpha);
            tvWhiteAction.setAlpha(1 - alpha);
            // Making the fully faded copy GONE rather than just transparent stops it from catching
            // taps meant for the visible one.
            tvWhiteAction.setVisibility(actionTextHidden || alpha >= 1 ? GONE : VISIBLE);
        }

    }
}
