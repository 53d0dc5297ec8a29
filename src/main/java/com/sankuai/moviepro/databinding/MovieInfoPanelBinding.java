/*
 * Wraps an already-inflated panel whose root is a LinearLayout, keeping typed references to
 * eighteen required children: five LinearLayout panels, seven ImageView avatars, badges and icons,
 * and six APTextView labels. There is no inflate method, so the caller supplies the view to bind.
 * bind searches for the children one after another, each lookup nested inside the previous null
 * check, and builds the binding only when every one is found. The first missing child ends the
 * search, and its id is named in a NullPointerException. Construction and bind are first offered
 * to PatchProxy through changeQuickRedirect, and their bodies run only when it does not take the
 * call.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class MovieInfoPanelBinding implements ViewBinding {
    /**
     * Static redirect consulted by both the constructor and bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView firstAvatar;
    @NonNull
    public ImageView firstBadge;
    @NonNull
    public ImageView firstIcon;
    @NonNull
    public APTextView firstLabel;
    @NonNull
    public LinearLayout footerPanel;
    @NonNull
    public LinearLayout leftPanel;
    @NonNull
    public ImageView secondAvatar;
    @NonNull
    public ImageView secondBadge;
    @NonNull
    public ImageView secondIcon;
    @NonNull
    public APTextView secondLabel;
    @NonNull
    public ImageView thirdIcon;
    @NonNull
    public APTextView thirdLabel;
    @NonNull
    public APTextView footerFirstLabel;

    /**
     * Takes the root and all eighteen children by position. Many parameters share a type: five
     * LinearLayout, seven ImageView and six APTextView. The argument list in bind must therefore
     * keep this exact order, or views would land in the wrong fields with no compile error.
     */
    public MovieInfoPanelBinding(@NonNull LinearLayout root, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel, @NonNull ImageView firstAvatar, @NonNull ImageView secondAvatar, @NonNull APTextView firstLabel, @NonNull APTextView secondLabel, @NonNull APTextView thirdLabel, @NonNull ImageView firstBadge, @NonNull ImageView secondBadge, @NonNull LinearLayout bottomLeftPanel, @NonNull LinearLayout bottomRightPanel, @NonNull APTextView bottomLabel, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull LinearLayout footerPanel, @NonNull APTextView footerFirstLabel, @NonNull APTextView footerSecondLabel) {
        Object[] objArr = {root, leftPanel, rightPanel, firstAvatar, secondAvatar, firstLabel, secondLabel, thirdLabel, firstBadge, secondBadge, bottomLeftPanel, bottomRightPanel, bottomLabel, firstIcon, secondIcon, thirdIcon, footerPanel, footerFirstLabel, footerSecondLabel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect takes construction, all nineteen assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8803275)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8803275);
            return;
        }
        this.root = root;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.bottomLeftPanel = bottomLeftPanel;
        this.bottomRightPanel = bottomRightPanel;
        this.bottomLabel = bottomLabel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.footerPanel = footerPanel;
        this.footerFirstLabel = footerFirstLabel;
        this.footerSecondLabel = footerSecondLabel;
    }

    /**
     * Lookup order is cjd, cje, ak1, ak2, as8, as9, auz, b_3, b_4, b_5, cpr, bac, ce7, cgb, cgc,
     * cgd, cge, cgf. Each branch sets id before its lookup. When a lookup returns null, control
     * falls out of every enclosing if to the single throw, with id still naming that child. For
     * example, if the first ten are found but cpr is missing, id equals R.id.cpr and none of the
     * later seven lookups run.
     */
    @NonNull
    public static MovieInfoPanelBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 220925)) {
            return (MovieInfoPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 220925);
        }
        // ViewBindings.findChildViewById searches the descendants of view, so view must be a
        // ViewGroup; for a plain View this first lookup returns null and the throw names R.id.cjd.
        LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cjd);
        if (leftPanel != null) {
            id = R.id.cje;
            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cje);
            if (rightPanel != null) {
                id = R.id.ak1;
                ImageView firstAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.ak1);
                if (firstAvatar != null) {
                    id = R.id.ak2;
                    ImageView secondAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.ak2);
                    if (secondAvatar != null) {
                        id = R.id.as8;
                        APTextView firstLabel = (APTextView) ViewBindings.findChildViewById(view, R.id.as8);
                        if (firstLabel != null) {
                            id = R.id.as9;
                            APTextView secondLabel = (APTextView) ViewBindings.findChildViewById(view, R.id.as9);
                            if (secondLabel != null) {
                                id = R.id.auz;
                                APTextView thirdLabel = (APTextView) ViewBindings.findChildViewById(view, R.id.auz);
                                if (thirdLabel != null) {
                                    id = R.id.b_3;
                                    ImageView firstBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.b_3);
                                    if (firstBadge != null) {
                                        id = R.id.b_4;
                                        ImageView secondBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.b_4);
                                        if (secondBadge != null) {
                                            id = R.id.b_5;
                                            LinearLayout bottomLeftPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.b_5);
                                            if (bottomLeftPanel != null) {
                                                id = R.id.cpr;
                                                LinearLayout bottomRightPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cpr);
                                                if (bottomRightPanel != null) {
                                                    id = R.id.bac;
                                                    APTextView bottomLabel = (APTextView) ViewBindings.findChildViewById(view, R.id.bac);
                                                    if (bottomLabel != null) {
                                                        id = R.id.ce7;
                                                        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ce7);
                                                        if (firstIcon != null) {
                                                            id = R.id.cgb;
                                                            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.cgb);
                                                            if (secondIcon != null) {
                                                                id = R.id.cgc;
                                                                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.cgc);
                                                                if (thirdIcon != null) {
                                                                    id = R.id.cgd;
                                                                    LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cgd);
                                                                    if (footerPanel != null) {
                                                                        id = R.id.cge;
                                                                        APTextView footerFirstLabel = (APTextView) ViewBindings.findChildViewById(view, R.id.cge);
                                                                        if (footerFirstLabel != null) {
                                                                            id = R.id.cgf;
                                                                            APTextView footerSecondLabel = (APTextView) ViewBindings.findChildViewById(view, R.id.cgf);
                                                                            if (footerSecondLabel != null) {
                                                                                // Runs only after all eighteen lookups succeed. The
                                                                                // cast requires the root to be a LinearLayout or
                                                                                // throws ClassCastException, and the arguments
                                                                                // follow the constructor's positional order.
                                                                                return new MovieInfoPanelBinding((LinearLayout) view, leftPanel, rightPanel, firstAvatar, secondAvatar, firstLabel, secondLabel, thirdLabel, firstBadge, secondBadge, bottomLeftPanel, bottomRightPanel, bottomLabel, firstIcon, secondIcon, thirdIcon, footerPanel, footerFirstLabel, footerSecondLabel);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Nothing assigns id before the first lookup, so its id is set only here.
            id = R.id.cjd;
        }
        // getResourceName turns the int id into the resource's full name, so the message reports
        // the missing child by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the view given to bind, typed as LinearLayout.
     */
    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Set only by the constructor; it is the view bind received, and getRoot returns it.
     */
    @NonNull
    public LinearLayout root;

    /**
     * Result of the last lookup in bind, R.id.cgf, so it is non-null only once every other child
     * was found.
     */
    @NonNull
    public APTextView footerSecondLabel;

    /**
     * Found under R.id.b_5, tenth in the lookup order, just before bottomRightPanel.
     */
    @NonNull
    public LinearLayout bottomLeftPanel;
    @NonNull
    public APTextView bottomLabel;

    /**
     * Found under R.id.cpr, directly after bottomLeftPanel.
     */
    @NonNull
    public LinearLayout bottomRightPanel;
    /**
     * Found under R.id.cje, second in the lookup order, right after leftPanel.
     */
    @NonNull
    public LinearLayout rightPanel;
}
