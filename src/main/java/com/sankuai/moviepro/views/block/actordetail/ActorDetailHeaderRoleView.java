/*
 * Shows one role card for an actor: a bordered circle avatar, a rank line, the role description
 * and a rank description, plus a click that may open a link. The two-argument constructor
 * delegates to the three-argument one, which inflates CircleAvatarTextBinding into this layout.
 * bindRole depends on that binding and hides the whole view when given no role. The click handler
 * uses the redirect URL captured at bind time and logs a tracking event with the celebrity id.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.databinding.CircleAvatarTextBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorRoleWrap;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

public class ActorDetailHeaderRoleView extends RelativeLayout {
    /**
     * Each method first calls PatchProxy.isSupport with its own id; when it reports support,
     * PatchProxy.accessDispatch runs instead of the method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CircleAvatarTextBinding binding;

    public ActorDetailHeaderRoleView(Context context, AttributeSet attributeSet) {
        // Delegates with defStyleAttr 0, so the binding is inflated in that constructor.
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4888059)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4888059);
        }
    }

    public final void initBinding(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11447498)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11447498);
        } else {
            // Inflating with this view as the parent fills binding, which bindRole reads without a
            // null check.
            this.binding = CircleAvatarTextBinding.inflate(LayoutInflater.from(context), this);
        }
    }

    private void onRoleClick(String url, KnbNavigator knbNavigator, int celebrityId, View view) {
        Object[] objArr = {url, knbNavigator, new Integer(celebrityId), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6599627)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6599627);
            return;
        }
        // An empty or null URL skips navigation, but the click is logged either way.
        if (!TextUtils.isEmpty(url)) {
            knbNavigator.openLink(getContext(), url);
        }
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_5l8b32zn_mc", "celebrity_id", celebrityId);
    }

    public void bindRole(ActorRoleWrap.ActorRole actorRole, final KnbNavigator knbNavigator, final int celebrityId, String borderColor) {
        Object[] objArr = {actorRole, knbNavigator, new Integer(celebrityId), borderColor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9185960)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9185960);
        } else if (actorRole == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Border colour comes from the borderColor argument, at width 1.5.
            this.binding.avatarView.setBorderColor(borderColor, 1.5f);
            // The same drawable serves as placeholder, as error image, and as the fallback when
            // avatar is empty, so a missing image and a failed one look the same.
            this.binding.avatarView.setPlaceholderResId(R.drawable.aai).setErrorResId(R.drawable.aai);
            if (TextUtils.isEmpty(actorRole.avatar)) {
                this.binding.avatarView.setImageResource(R.drawable.aai);
            } else {
                // The avatar image URL is built for a 35 by 35 size.
                this.binding.avatarView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(actorRole.avatar, 35, 35)).loadImage();
            }
            TextView textView = this.binding.nameView;
            String desc = actorRole.desc;
            // Null desc and rankDesc are shown as empty text.
            if (desc == null) {
                desc = "";
            }
            textView.setText(desc);
            TextView textView2 = this.binding.secondaryText;
            String rankDesc = actorRole.rankDesc;
            if (rankDesc == null) {
                rankDesc = "";
            }
            textView2.setText(rankDesc);
            // The rank is formatted into the primary text: rank 3 shows as "No.3".
            this.binding.primaryText.setText(String.format("No.%s", Integer.valueOf(actorRole.rank)));
            // The URL is read once at bind time; later changes to actorRole do not reach the
            // listener.
            final String redirectUrl = actorRole.redirectUrl;
            setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActorDetailHeaderRoleView.this.onRoleClick(redirectUrl, knbNavigator, celebrityId, view);
                }
            });
        }
    }

    public ActorDetailHeaderRoleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10118481)) {
            initBinding(context);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10118481);
        }
    }
}
