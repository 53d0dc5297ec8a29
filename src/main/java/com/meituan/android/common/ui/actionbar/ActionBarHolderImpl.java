/*
 * Wraps an ActionBar behind a chainable ActionBarHolder. Plain setters forward to the bar. The
 * location, search box, address title and double tab views are inflated on first use and placed
 * into one horizontal LinearLayout, which is installed as the bar's custom view. Each display
 * setter adds or removes its view and records the result in a boolean flag. Showing any one of the
 * search box, address title or double tab removes the other two, while the location view stays
 * independent at index 0. A pre-draw listener on that layout reads the flags and the laid-out
 * sizes to centre the address title or double tab on the screen, narrowing or hiding it when it
 * does not fit. The constructor and every outer-class method except setOnDoubleTabSelectedListener
 * first ask PatchProxy.isSupport whether to hand the call to PatchProxy.accessDispatch; if so,
 * they return that result instead of running their own body.
 */
package com.meituan.android.common.ui.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Every public setter returns this, so calls can be chained. The child views are created only when
 * some setter first touches them.
 */
public class ActionBarHolderImpl implements ActionBarHolder {
  /**
   * Static hook passed to every PatchProxy.isSupport guard in this class; each anonymous listener
   * declares its own field of the same name.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Assigned at the end of the constructor, after the pre-draw listener is built; that listener
   * reads the constructor's context argument rather than this field.
   */
  public Context context;
  public ActionBar actionBar;
  
  /**
   * Container handed to the action bar as its custom view. It is null until the first display
   * setter that changes its flag runs initCustomView, and it is never replaced afterwards.
   */
  public LinearLayout customView;
  /**
   * These child views are kept while hidden, so text, colours and listeners set earlier survive a
   * hide followed by a show.
   */
  public LinearLayout locationView;
  public LinearLayout searchBoxView;
  public LinearLayout doubleTabView;
  public LinearLayout addressTitleView;
  
  /**
   * The flags mirror which child views are currently attached to customView. The display setters
   * compare against them to skip repeat calls, and at most one of the search box, address title
   * and double tab flags is true at a time.
   */
  public boolean displayLocationEnabled;
  public boolean displaySearchBoxEnabled;
  public boolean displayAddressTitleEnabled;
  public boolean displayDoubleTabEnabled;
  
  /**
   * Built in the constructor and attached to customView's ViewTreeObserver in initCustomView, so
   * it runs before each draw of that view tree.
   */
  public ViewTreeObserver.OnPreDrawListener customViewPreDrawListener;
  
  /**
   * Notified from setDoubleTabSelected with 0 or 1. When it is null, selection changes are simply
   * not reported.
   */
  public OnDoubleTabSelectedListener onDoubleTabSelectedListener;
  
  public ActionBarHolderImpl(Context context, ActionBar actionBar) {
    // When the call is redirected, the constructor returns before customViewPreDrawListener,
    // context and actionBar are assigned.
    if (PatchProxy.isSupport(new Object[]{context, actionBar}, this, changeQuickRedirect, false, "3c1198774a0ca4d30710fe2cfe00ec58", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{context, actionBar}, this, changeQuickRedirect, false, "3c1198774a0ca4d30710fe2cfe00ec58");
      return;
    }

    // customView, addressTitleView, doubleTabView and the display flags are read from the outer
    // instance at draw time, so the listener sees views that were added after construction.
    this.customViewPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      // centers the address title or double tab on screen and shrinks or hides it when it does not fit
      @Override
      public boolean onPreDraw() {
        // At most one of this block and the double-tab block does work on a pass, because the
        // display setters never leave both flags true.
        if (displayAddressTitleEnabled) {
          int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
          int customViewWidth = customView.getWidth();
          int customViewRight = customView.getLeft() + customViewWidth;
          // Gap customView would leave on each side if it were centred in the window. Example: a
          // window 1080 wide and customView with left 144 and width 936 give (1080 - 936) / 2 =
          // 72.
          int customViewHideWidth = (windowWidth - customViewWidth) / 2;

          // Gap on each side of the title when it is centred within customView; a title 400 wide
          // gives (936 - 400) / 2 = 268.
          int addressTitleViewHideWidth = (customViewWidth - addressTitleView.getWidth()) / 2;

          // (72 - 144) + 268 = 196 is the x inside customView that puts the title's left edge at
          // 144 + 196 = 340 on screen, which equals (1080 - 400) / 2, the centred position. The
          // title is moved only when that x lies right of its laid-out left, so it is never pushed
          // left over a location view placed before it.
          if ((customViewHideWidth - customView.getLeft()) + addressTitleViewHideWidth > addressTitleView.getLeft()) {
            ViewCompat.setX(addressTitleView, (float) ((customViewHideWidth - customView.getLeft()) + addressTitleViewHideWidth));
          } else {
            // setX to the layout left clears any earlier translation, returning the title to its
            // layout slot.
            ViewCompat.setX(addressTitleView, (float) addressTitleView.getLeft());
          }

          View iconView = addressTitleView.findViewById(R.id.iv_address_icon);
          LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
          // Smallest width worth keeping: the icon with its horizontal margins plus 27 dp
          // converted by the display density. At density 3, with an icon 48 px wide and no
          // margins, this is 48 + 81 = 129.
          int iconAreaWidth = iconParams.leftMargin + iconParams.rightMargin + iconView.getWidth() +
            (int) (context.getResources().getDisplayMetrics().density * 27);

          int addressTitleViewWidth = addressTitleView.getWidth();
          // Room from the centred left edge to customView's right edge: 1080 - 72 - 268 = 740 in
          // the example, so a 400 wide title fits and nothing changes.
          int rightHideWidth = customViewRight - customViewHideWidth - addressTitleViewHideWidth;
          if (addressTitleViewWidth > rightHideWidth) {
            // If the room still holds the icon area, the title's layout width is fixed to the
            // room, which requests a new layout before a later draw; otherwise the title is
            // removed rather than squeezed.
            if (rightHideWidth > iconAreaWidth) {
              LinearLayout.LayoutParams paramssss = (LinearLayout.LayoutParams) addressTitleView.getLayoutParams();
              paramssss.width = rightHideWidth;
              addressTitleView.setLayoutParams(paramssss);
            } else {
              // Removes the title from customView and clears displayAddressTitleEnabled while this
              // pre-draw pass is still running. The check below then reads the detached view's
              // last measured width and left.
              setDisplayAddressTitleEnabled(false);
            }
          }
          // Second bound: window width less twice customView's left and twice the title's layout
          // left. With lefts 144 and 120 that is 1080 - 288 - 240 = 552. If the title was already
          // hidden above, a second hide returns at the setter's unchanged-value check.
          if (addressTitleView.getWidth() > windowWidth - customView.getLeft() * 2 - addressTitleView.getLeft() * 2) {
            if (windowWidth - customView.getLeft() * 2 - addressTitleView.getLeft() * 2 > iconAreaWidth) {
              LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addressTitleView.getLayoutParams();
              params.width = windowWidth - customView.getLeft() * 2 - addressTitleView.getLeft() * 2;
              addressTitleView.setLayoutParams(params);
            } else {
              setDisplayAddressTitleEnabled(false);
            }
          }
        }

        // Same centring as the address title, but the double tab is never resized; when it does
        // not fit, it is hidden.
        if (displayDoubleTabEnabled) {
          int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
          int customViewWidth = customView.getWidth();
          int customViewRight = customView.getLeft() + customViewWidth;
          int customViewHideWidth = (windowWidth - customViewWidth) / 2;

          int doubleTabViewHideWidth = (customViewWidth - doubleTabView.getWidth()) / 2;

          if ((customViewHideWidth - customView.getLeft()) + doubleTabViewHideWidth > doubleTabView.getLeft()) {
            ViewCompat.setX(doubleTabView, (float) ((customViewHideWidth - customView.getLeft()) + doubleTabViewHideWidth));
          } else {
            ViewCompat.setX(doubleTabView, (float) doubleTabView.getLeft());
          }

          // The first case applies only when the tab was shifted towards the centre and is wider
          // than the room from there to customView's right edge. The second case hides the tab
          // whenever it is wider than the symmetric bound used for the title.
          if ((customViewHideWidth - customView.getLeft()) + doubleTabViewHideWidth > doubleTabView.getLeft()
            && doubleTabView.getWidth() > customViewRight - customViewHideWidth - doubleTabViewHideWidth) {
            setDisplayDoubleTabEnabled(false);
          } else if (doubleTabView.getWidth() > windowWidth - customView.getLeft() * 2 - doubleTabView.getLeft() * 2) {
            setDisplayDoubleTabEnabled(false);
          }
        }

        // Returning true lets the current frame draw; layout changes requested above take effect
        // on a later pass.
        return true;
      }
    };
    // The listener does not need these fields at construction, because it only runs once it is
    // attached to customView.
    this.context = context;
    this.actionBar = actionBar;
  }
  
  /**
   * Called at most once per instance, because each of its four callers checks customView for null
   * first.
   */
  private void initCustomView() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "78e6bd140b38e10d93e8094c85464245", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "78e6bd140b38e10d93e8094c85464245");
      return;
    }

    customView = new LinearLayout(context);            
    LinearLayout.LayoutParams lpTmp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    // These params are replaced by the ActionBar.LayoutParams passed to setCustomView below.
    customView.setLayoutParams(lpTmp);
    customView.setOrientation(LinearLayout.HORIZONTAL);

    // customView is handed to actionBar.setCustomView with MATCH_PARENT in both directions, so it spans the
    // bar's full width for the centring maths.
    actionBar.setCustomView(customView, new ActionBar.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    // toolbar.setContentInsetsAbsolute(0, 0) is applied only on SDK 21 and above, and only when customView's parent is a
    // Toolbar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // customView has a parent only after setCustomView attaches it, so this check must follow
      // that call. Zero insets let customView start at the Toolbar's left edge, which matters
      // because the centring maths compare customView.getLeft() directly against the window width.
      if (customView != null && customView.getParent() != null && customView.getParent() instanceof Toolbar) {
        Toolbar toolbar = (Toolbar) customView.getParent();
        toolbar.setContentInsetsAbsolute(0, 0);
      }
    }
    // Registered only after customView exists; this class never removes the listener.
    customView.getViewTreeObserver().addOnPreDrawListener(customViewPreDrawListener);
  }
  
  @Override
  public ActionBarHolder setBackgroundDrawable(Drawable background) {
    // Redirect guard: when PatchProxy.isSupport reports a match, the result of
    // PatchProxy.accessDispatch is cast and returned, and the body below is skipped.
    if (PatchProxy.isSupport(new Object[]{background}, this, changeQuickRedirect, false, "9cb19428fde002b9fb9d3d9ae0161001", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{background}, this, changeQuickRedirect, false, "9cb19428fde002b9fb9d3d9ae0161001");
    }

    // Forwarded as is; this setter does not touch any custom child view.
    actionBar.setBackgroundDrawable(background);
    return this;
  }
  
  @Override
  public ActionBarHolder setIcon(Drawable icon) {
    if (PatchProxy.isSupport(new Object[]{icon}, this, changeQuickRedirect, false, "08c0f61455f6f9c19e1fda1af6422cff", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{icon}, this, changeQuickRedirect, false, "08c0f61455f6f9c19e1fda1af6422cff");
    }

    // Goes to the ActionBar icon, which is separate from the location and address icons inside
    // customView.
    actionBar.setIcon(icon);
    return this;
  }
  
  @Override
  public ActionBarHolder setHomeAsUpIndicator(Drawable icon) {
    if (PatchProxy.isSupport(new Object[]{icon}, this, changeQuickRedirect, false, "8ecad3cb5afb931847e145b7aa81dda5", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{icon}, this, changeQuickRedirect, false, "8ecad3cb5afb931847e145b7aa81dda5");
    }

    // Passed straight to the ActionBar; the indicator appears only where the bar's home-as-up
    // display is enabled.
    actionBar.setHomeAsUpIndicator(icon);
    return this;
  }
  
  private void initLocationView() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cd1692449e16771dfdac197931eb9ce7", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cd1692449e16771dfdac197931eb9ce7");
      return;
    }

    // Inflated with a null parent, so the view has no layout params until
    // setDisplayLocationEnabled adds it with its own.
    locationView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.commonui_action_bar_location, null);
  }
  
  @Override
  public ActionBarHolder setLocationIcon(Drawable icon) {
    if (PatchProxy.isSupport(new Object[]{icon}, this, changeQuickRedirect, false, "d92aa7bb3528cfbcc4a31da14cc46a36", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{icon}, this, changeQuickRedirect, false, "d92aa7bb3528cfbcc4a31da14cc46a36");
    }

    // Inflating here lets the icon, text and colour be set before, or without, the location view
    // ever being shown.
    if (locationView == null) {
      initLocationView();
    }
    ImageView locationIcon = (ImageView) locationView.findViewById(R.id.iv_location);
    locationIcon.setImageDrawable(icon);
    return this;
  }
  
  @Override
  public ActionBarHolder setLocationText(CharSequence locationText) {
    if (PatchProxy.isSupport(new Object[]{locationText}, this, changeQuickRedirect, false, "3cafb9e17edbcd4f95831ec091d1d0c5", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{locationText}, this, changeQuickRedirect, false, "3cafb9e17edbcd4f95831ec091d1d0c5");
    }

    if (locationView == null) {
      initLocationView();
    }
    // The view is looked up on every call rather than cached; the same child id serves both text
    // setters.
    TextView locationTextView = (TextView) locationView.findViewById(R.id.tv_location);
    locationTextView.setText(locationText);
    return this;
  }
  
  @Override
  public ActionBarHolder setLocationTextColor(int color) {
    if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "e9d63ef84f0e384cc1a36c13a97a3822", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "e9d63ef84f0e384cc1a36c13a97a3822");
    }

    if (locationView == null) {
      initLocationView();
    }
    TextView locationTextView = (TextView) locationView.findViewById(R.id.tv_location);
    locationTextView.setTextColor(color);
    return this;
  }
  
  @Override
  public ActionBarHolder setTitle(CharSequence title) {
    if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "629bf9eabdd7c211af9329fac478f843", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "629bf9eabdd7c211af9329fac478f843");
    }

    // Sets the ActionBar's own title, which is separate from the address title shown inside
    // customView.
    actionBar.setTitle(title);
    return this;
  }
  
  private void initSearchBoxView() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ce7b44697c52c396533a958f2dc401ed", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ce7b44697c52c396533a958f2dc401ed");
      return;
    }

    // Like the other inflaters, it uses a null parent; the layout params come later from
    // setDisplaySearchBoxEnabled.
    searchBoxView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.commonui_action_bar_search_box, null);
  }
  
  @Override
  public ActionBarHolder setSearchBoxBackgroundDrawable(Drawable backgroundDrawable) {
    if (PatchProxy.isSupport(new Object[]{backgroundDrawable}, this, changeQuickRedirect, false, "590e4ecd5a1adb89c1e7570343dc2e10", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{backgroundDrawable}, this, changeQuickRedirect, false, "590e4ecd5a1adb89c1e7570343dc2e10");
    }

    if (searchBoxView == null) {
      initSearchBoxView();
    }
    // Replaces the whole background of the inflated search box container, not just its icon or
    // text.
    searchBoxView.setBackground(backgroundDrawable);
    return this;
  }
  
  @Override
  public ActionBarHolder setSearchBoxIcon(Drawable icon) {
    if (PatchProxy.isSupport(new Object[]{icon}, this, changeQuickRedirect, false, "316f30ecea8baf52a5e499ffd0318fe7", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{icon}, this, changeQuickRedirect, false, "316f30ecea8baf52a5e499ffd0318fe7");
    }

    if (searchBoxView == null) {
      initSearchBoxView();
    }
    ImageView searchIcon = (ImageView) searchBoxView.findViewById(R.id.iv_search_icon);
    searchIcon.setImageDrawable(icon);
    return this;
  }
  
  @Override
  public ActionBarHolder setSearchBoxHint(CharSequence hintText) {
    if (PatchProxy.isSupport(new Object[]{hintText}, this, changeQuickRedirect, false, "36529168f1463c2a8d81e85cc02effd0", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{hintText}, this, changeQuickRedirect, false, "36529168f1463c2a8d81e85cc02effd0");
    }

    if (searchBoxView == null) {
      initSearchBoxView();
    }
    // The hint is plain text on a TextView, set whether or not the search box is currently shown.
    TextView searchTextView = (TextView) searchBoxView.findViewById(R.id.tv_search_text);
    searchTextView.setText(hintText);
    return this;
  }
  
  @Override
  public ActionBarHolder setSearchBoxHintColor(int color) {
    if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "1bd300595f2eb2dfeaccc53ed4527e4b", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "1bd300595f2eb2dfeaccc53ed4527e4b");
    }

    if (searchBoxView == null) {
      initSearchBoxView();
    }
    TextView searchTextView = (TextView) searchBoxView.findViewById(R.id.tv_search_text);
    searchTextView.setTextColor(color);
    return this;
  }
  
  private void initAddressTitleView() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f57aa19379c7552599d687144aff099e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f57aa19379c7552599d687144aff099e");
      return;
    }

    // Inflated once and reused; setDisplayAddressTitleEnabled gives it fresh wrap-content params
    // each time it is shown.
    addressTitleView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.commonui_action_bar_address_title, null);
  }
  
  @Override
  public ActionBarHolder setAddressIcon(Drawable icon) {
    if (PatchProxy.isSupport(new Object[]{icon}, this, changeQuickRedirect, false, "237bb3bbf4f404896636584518c16f98", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{icon}, this, changeQuickRedirect, false, "237bb3bbf4f404896636584518c16f98");
    }

    if (addressTitleView == null) {
      initAddressTitleView();
    }
    // The icon found here by id is also the one onPreDraw measures to size the smallest usable
    // title area.
    ImageView addressIcon = (ImageView) addressTitleView.findViewById(R.id.iv_address_icon);
    addressIcon.setImageDrawable(icon);
    return this;
  }
  
  @Override
  public ActionBarHolder setAddressTitle(CharSequence addressTitle) {
    if (PatchProxy.isSupport(new Object[]{addressTitle}, this, changeQuickRedirect, false, "a41414e83ba88a51a5249ef1171660ae", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{addressTitle}, this, changeQuickRedirect, false, "a41414e83ba88a51a5249ef1171660ae");
    }

    if (addressTitleView == null) {
      initAddressTitleView();
    }
    TextView addressTextView = (TextView) addressTitleView.findViewById(R.id.tv_address_text);
    addressTextView.setText(addressTitle);
    return this;
  }
  
  @Override
  public ActionBarHolder setAddressTitleColor(int color) {
    if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "d3600b5c97043757a559641b65b8ddac", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "d3600b5c97043757a559641b65b8ddac");
    }

    if (addressTitleView == null) {
      initAddressTitleView();
    }
    TextView addressTextView = (TextView) addressTitleView.findViewById(R.id.tv_address_text);
    addressTextView.setTextColor(color);
    return this;
  }
  
  /**
   * Inflates the tab pair, selects tab 0 and wires each tab to setDoubleTabSelected.
   */
  private void initDoubleTabView() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fa3aea4950fb4c3abc1f8d9274fa582b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fa3aea4950fb4c3abc1f8d9274fa582b");
      return;
    }

    doubleTabView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.commonui_action_bar_double_tab, null);
    final View tab1 = doubleTabView.findViewById(R.id.ll_tab1);
    final View tab2 = doubleTabView.findViewById(R.id.ll_tab2);

    // doubleTabView is already assigned here, so the nested setDoubleTabSelected call skips
    // re-initialising. A listener that is already set fires with 0 here. When this init was
    // triggered by setDoubleTabSelected(1), the listener sees 0 followed by 1.
    setDoubleTabSelected(0);
    // A click reselects even an already selected tab, so the listener is notified on every tap.
    tab1.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        setDoubleTabSelected(0);
      }
    });
    tab2.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View v) {
        setDoubleTabSelected(1);
      }
    });
  }
  
  @Override
  public ActionBarHolder setDoubleTabColor(int normal, int selected) {
    if (PatchProxy.isSupport(new Object[]{normal, selected}, this, changeQuickRedirect, false, "cd3d735b8b7813d2b1edee654f2a2fb6", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{normal, selected}, this, changeQuickRedirect, false, "cd3d735b8b7813d2b1edee654f2a2fb6");
    }

    if (doubleTabView == null) {
      initDoubleTabView();
    }
    // The selected entry is added before the empty state set because StateListDrawable uses the
    // first match and an empty set matches every state. Reversed, the selected colour would never
    // show.
    StateListDrawable stateListDrawable = new StateListDrawable();
    stateListDrawable.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(selected));
    stateListDrawable.addState(new int[] {}, new ColorDrawable(normal));
    View tab1 = doubleTabView.findViewById(R.id.v_tab1_underline);
    tab1.setBackground(stateListDrawable);

    // A fresh drawable is built for the second underline, since a Drawable holds a single callback
    // and should not be shared between two views.
    stateListDrawable = new StateListDrawable();
    stateListDrawable.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(selected));
    stateListDrawable.addState(new int[] {}, new ColorDrawable(normal));
    View tab2 = doubleTabView.findViewById(R.id.v_tab2_underline);
    tab2.setBackground(stateListDrawable);
    return this;
  }
  
  @Override
  public ActionBarHolder setDoubleTabText(CharSequence tab1Text, CharSequence tab2Text) {
    if (PatchProxy.isSupport(new Object[]{tab1Text, tab2Text}, this, changeQuickRedirect, false, "c0beea3f2c7fdc7fc25f8c4fec4550d2", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{tab1Text, tab2Text}, this, changeQuickRedirect, false, "c0beea3f2c7fdc7fc25f8c4fec4550d2");
    }

    if (doubleTabView == null) {
      initDoubleTabView();
    }
    TextView tab1 = (TextView) doubleTabView.findViewById(R.id.tv_tab1_text);
    tab1.setText(tab1Text);
    TextView tab2 = (TextView) doubleTabView.findViewById(R.id.tv_tab2_text);
    tab2.setText(tab2Text);
    return this;
  }
  
  @Override
  public ActionBarHolder setDoubleTabTextColor(int normal, int selected) {
    if (PatchProxy.isSupport(new Object[]{normal, selected}, this, changeQuickRedirect, false, "277016544c2badcec3fb7ce3c54b7fce", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{normal, selected}, this, changeQuickRedirect, false, "277016544c2badcec3fb7ce3c54b7fce");
    }

    if (doubleTabView == null) {
      initDoubleTabView();
    }
    // colors[i] pairs with states[i]: selected first, then the catch-all empty set, for the same
    // first-match reason. One ColorStateList can serve both tabs because it is immutable.
    int[] colors = new int[] {selected, normal};
    int[][] states = new int[][] {{android.R.attr.state_selected}, {}};
    ColorStateList colorList = new ColorStateList(states, colors);
    TextView tab1 = (TextView) doubleTabView.findViewById(R.id.tv_tab1_text);
    tab1.setTextColor(colorList);
    TextView tab2 = (TextView) doubleTabView.findViewById(R.id.tv_tab2_text);
    tab2.setTextColor(colorList);
    return this;
  }
  
  @Override
  public ActionBarHolder setDoubleTabSelected(int tab) {
    if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "6a72dac6db961215726153adc89692ad", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "6a72dac6db961215726153adc89692ad");
    }

    if (doubleTabView == null) {
      initDoubleTabView();
    }
    View tab1 = doubleTabView.findViewById(R.id.ll_tab1);
    View tab2 = doubleTabView.findViewById(R.id.ll_tab2);
    switch (tab) {
      case 0:
        tab1.setSelected(true);
        tab2.setSelected(false);
        // The listener is called even when this tab was already selected, and before the caller
        // gets this back.
        if (onDoubleTabSelectedListener != null) {
          onDoubleTabSelectedListener.onDoubleTabSelected(0);
        }
        break;
      case 1:
        tab1.setSelected(false);
        tab2.setSelected(true);
        if (onDoubleTabSelectedListener != null) {
          onDoubleTabSelectedListener.onDoubleTabSelected(1);
        }
        break;
      default:
        break;
    }
    return this;
  }
  
  @Override
  public ActionBarHolder setOnTouchListener(View.OnTouchListener onTouchListener, int type) {
    if (PatchProxy.isSupport(new Object[]{onTouchListener, type}, this, changeQuickRedirect, false, "d95689bf2deb9759c70a6fdb8ddd7450", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{onTouchListener, type}, this, changeQuickRedirect, false, "d95689bf2deb9759c70a6fdb8ddd7450");
    }

    // Type codes: 1 targets the location view, 101 the search box and 102 the address title. Other
    // values, including any for the double tab, are ignored and inflate nothing.
    switch (type) {
      case 1:
        if (locationView == null) {
          initLocationView();
        }
        locationView.setOnTouchListener(onTouchListener);
        break;
      case 101:
        if (searchBoxView == null) {
          initSearchBoxView();
        }
        searchBoxView.setOnTouchListener(onTouchListener);
        break;
      case 102:
        if (addressTitleView == null) {
          initAddressTitleView();
        }
        addressTitleView.setOnTouchListener(onTouchListener);
        break;
      default:
        break;
    }
    return this;
  }
  
  @Override
  public ActionBarHolder setOnClickListener(View.OnClickListener onClickListener, int type) {
    if (PatchProxy.isSupport(new Object[]{onClickListener, type}, this, changeQuickRedirect, false, "2d0928d564dfb1283b185cca0efd4644", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{onClickListener, type}, this, changeQuickRedirect, false, "2d0928d564dfb1283b185cca0efd4644");
    }

    // Same type codes as setOnTouchListener. The target view is inflated if needed, so a listener
    // can be set before the view is shown.
    switch (type) {
      case 1:
        if (locationView == null) {
          initLocationView();
        }
        locationView.setOnClickListener(onClickListener);
        break;
      case 101:
        if (searchBoxView == null) {
          initSearchBoxView();
        }
        searchBoxView.setOnClickListener(onClickListener);
        break;
      case 102:
        if (addressTitleView == null) {
          initAddressTitleView();
        }
        addressTitleView.setOnClickListener(onClickListener);
        break;
      default:
        break;
    }
    return this;
  }
  
  @Override
  public ActionBarHolder setOnLongClickListener(View.OnLongClickListener onLongClickListener, int type) {
    if (PatchProxy.isSupport(new Object[]{onLongClickListener, type}, this, changeQuickRedirect, false, "0eb397ca406b25d4e397ec1556498b71", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{onLongClickListener, type}, this, changeQuickRedirect, false, "0eb397ca406b25d4e397ec1556498b71");
    }

    // Same type codes and lazy inflation as the touch and click setters; unknown codes return this
    // unchanged.
    switch (type) {
      case 1:
        if (locationView == null) {
          initLocationView();
        }
        locationView.setOnLongClickListener(onLongClickListener);
        break;
      case 101:
        if (searchBoxView == null) {
          initSearchBoxView();
        }
        searchBoxView.setOnLongClickListener(onLongClickListener);
        break;
      case 102:
        if (addressTitleView == null) {
          initAddressTitleView();
        }
        addressTitleView.setOnLongClickListener(onLongClickListener);
        break;
      default:
        break;
    }
    return this;
  }
  
  @Override
  public ActionBarHolder setOnDoubleTabSelectedListener(OnDoubleTabSelectedListener listener) {
    // Stored as is, with no redirect guard. It is first read on the next setDoubleTabSelected call
    // and is not told about the current selection.
    onDoubleTabSelectedListener = listener;
    return this;
  }
  
  @Override
  public ActionBarHolder setDisplayShowHomeEnabled(boolean showHome) {
    if (PatchProxy.isSupport(new Object[]{new Byte(showHome ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9e0b1b70ceb4071193779c25d0936258", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(showHome ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9e0b1b70ceb4071193779c25d0936258");
    }

    // Plain pass-through to the ActionBar, like the other home and logo setters below.
    actionBar.setDisplayShowHomeEnabled(showHome);
    return this;
  }
  
  @Override
  public ActionBarHolder setHomeButtonEnabled(boolean enable) {
    if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3e89b2d2aef729d974a4656e1a1f96d5", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3e89b2d2aef729d974a4656e1a1f96d5");
    }

    actionBar.setHomeButtonEnabled(enable);
    return this;
  }
  
  @Override
  public ActionBarHolder setDisplayUseLogoEnabled(boolean useLogo) {
    if (PatchProxy.isSupport(new Object[]{new Byte(useLogo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "56dbf862b42dd35706398f885dbbd665", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(useLogo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "56dbf862b42dd35706398f885dbbd665");
    }

    actionBar.setDisplayUseLogoEnabled(useLogo);
    return this;
  }
  
  @Override
  public ActionBarHolder setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    if (PatchProxy.isSupport(new Object[]{new Byte(showHomeAsUp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc1cf3b6ef66d1e690fa4ba102ea9e2b", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(showHomeAsUp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc1cf3b6ef66d1e690fa4ba102ea9e2b");
    }

    actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    return this;
  }
  
  @Override
  public ActionBarHolder setDisplayLocationEnabled(boolean showLocation) {
    if (PatchProxy.isSupport(new Object[]{new Byte(showLocation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c5a0e210cf2f85bbdb7c7fba618e09d8", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(showLocation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c5a0e210cf2f85bbdb7c7fba618e09d8");
    }

    // Skipping an unchanged value matters: adding locationView again while it already has a parent
    // would throw. Because the flag starts false, the hide branch is reached only after a show,
    // when customView already exists.
    if (displayLocationEnabled == showLocation) {
      return this;
    }
    if (customView == null) {
      initCustomView();
    }
    if (locationView == null) {
      initLocationView();
    }
    
    if (showLocation) {
      LinearLayout.LayoutParams locationViewParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
      locationViewParams.gravity = Gravity.CENTER_VERTICAL;
      // Index 0 keeps the location view leftmost, whichever of the other views is already present.
      customView.addView(locationView, 0, locationViewParams);
      // Each display setter calls actionBar.setDisplayShowCustomEnabled(true) when it adds a view. Hiding a view never calls
      // it with false.
      actionBar.setDisplayShowCustomEnabled(true);
    } else {
      customView.removeView(locationView);
    }
    
    // The flag is written only after the view change, so it always matches what customView holds.
    displayLocationEnabled = showLocation;
    return this;
  }
  
  @Override
  public ActionBarHolder setDisplayShowTitleEnabled(boolean showTitle) {
    if (PatchProxy.isSupport(new Object[]{new Byte(showTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c7f57ba61550c01f74b76c35dc4ab633", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(showTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c7f57ba61550c01f74b76c35dc4ab633");
    }

    // actionBar.setDisplayShowCustomEnabled(false) is called only when the title is being shown. Hiding the title leaves it
    // as it is.
    if (showTitle) {
      actionBar.setDisplayShowCustomEnabled(false);
    }
    // The display flags of this class are left unchanged here. A later display setter called with
    // its current value therefore returns early and does not turn custom content back on.
    actionBar.setDisplayShowTitleEnabled(showTitle);
    return this;
  }
  
  @Override
  public ActionBarHolder setDisplaySearchBoxEnabled(boolean showSearchBox) {
    if (PatchProxy.isSupport(new Object[]{new Byte(showSearchBox ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "36391313ad5171671cc22068682288e0", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(showSearchBox ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "36391313ad5171671cc22068682288e0");
    }

    // Same early return as the location setter; it prevents a second addView of an attached
    // searchBoxView.
    if (displaySearchBoxEnabled == showSearchBox) {
      return this;
    }
    if (customView == null) {
      initCustomView();
    }
    if (searchBoxView == null) {
      initSearchBoxView();
    }
    
    if (showSearchBox) {
      // Showing the search box first detaches the address title and double tab and clears their
      // flags, so only one of the three sits in customView.
      if (displayAddressTitleEnabled) {
        customView.removeView(addressTitleView);
        displayAddressTitleEnabled = false;
      }
      if (displayDoubleTabEnabled) {
        customView.removeView(doubleTabView);
        displayDoubleTabEnabled = false;
      }
      // Width 0 with weight 1 makes the box take whatever width remains after the location view.
      // Its height comes from the commonui_action_bar_ll_search_box_h dimension.
      LinearLayout.LayoutParams searchBoxViewParams = new LinearLayout.LayoutParams(
              0, context.getResources().getDimensionPixelOffset(R.dimen.commonui_action_bar_ll_search_box_h), 1);
      searchBoxViewParams.gravity = Gravity.CENTER_VERTICAL;
      // Appended at the end, so it follows the location view when that view is shown.
      customView.addView(searchBoxView, searchBoxViewParams);
      actionBar.setDisplayShowCustomEnabled(true);
    } else {
      customView.removeView(searchBoxView);
    }
    
    displaySearchBoxEnabled = showSearchBox;
    return this;
  }
  
  @Override
  public ActionBarHolder setDisplayAddressTitleEnabled(boolean showAddressTitleView) {
    if (PatchProxy.isSupport(new Object[]{new Byte(showAddressTitleView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "36b2319b33a686568d6f11efd5f0e96a", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(showAddressTitleView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "36b2319b33a686568d6f11efd5f0e96a");
    }

    // onPreDraw reaches this setter with false when the title does not fit, so this check also
    // absorbs its repeated hide calls.
    if (displayAddressTitleEnabled == showAddressTitleView) {
      return this;
    }
    if (customView == null) {
      initCustomView();
    }
    if (addressTitleView == null) {
      initAddressTitleView();
    }
    
    if (showAddressTitleView) {
      if (displaySearchBoxEnabled) {
        customView.removeView(searchBoxView);
        displaySearchBoxEnabled = false;
      }
      if (displayDoubleTabEnabled) {
        customView.removeView(doubleTabView);
        displayDoubleTabEnabled = false;
      }
      // New wrap-content params drop any fixed width left by an earlier narrowing in onPreDraw, so
      // the title is measured at its natural width again before the listener decides to shift,
      // narrow or hide it.
      LinearLayout.LayoutParams addressTitleViewParams =
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      addressTitleViewParams.gravity = Gravity.CENTER_VERTICAL;
      customView.addView(addressTitleView, addressTitleViewParams);
      actionBar.setDisplayShowCustomEnabled(true);
    } else {
      customView.removeView(addressTitleView);
    }
    
    displayAddressTitleEnabled = showAddressTitleView;
    return this;
  }
  
  @Override
  public ActionBarHolder setDisplayDoubleTabEnabled(boolean showDoubleTabView) {
    if (PatchProxy.isSupport(new Object[]{new Byte(showDoubleTabView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "339584d1db1c356ec392f2456013506d", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(showDoubleTabView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "339584d1db1c356ec392f2456013506d");
    }

    if (displayDoubleTabEnabled == showDoubleTabView) {
      return this;
    }
    if (customView == null) {
      initCustomView();
    }
    if (doubleTabView == null) {
      // Inflating here also selects tab 0 and may notify onDoubleTabSelectedListener before the
      // view is shown.
      initDoubleTabView();
    }
    
    if (showDoubleTabView) {
      if (displaySearchBoxEnabled) {
        customView.removeView(searchBoxView);
        displaySearchBoxEnabled = false;
      }
      if (displayAddressTitleEnabled) {
        customView.removeView(addressTitleView);
        displayAddressTitleEnabled = false;
      }
      // Height matches customView; the width wraps so onPreDraw can compare it with the room
      // around the screen centre.
      LinearLayout.LayoutParams doubleTabViewParams =
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
      doubleTabViewParams.gravity = Gravity.CENTER_VERTICAL;
      customView.addView(doubleTabView, doubleTabViewParams);
      actionBar.setDisplayShowCustomEnabled(true);
    } else {
      customView.removeView(doubleTabView);
    }
    
    // onPreDraw also comes through this setter with false when the tabs do not fit, keeping the
    // flag and the view in step.
    displayDoubleTabEnabled = showDoubleTabView;
    return this;
  }
  
  @Override
  public ActionBarHolder setHideOnContentScrollEnabled(boolean hideOnContentScroll) {
    if (PatchProxy.isSupport(new Object[]{new Byte(hideOnContentScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2f41aacab33bc6c26fa798206da2e1ce", 4611686018427387904L)) {
      return (ActionBarHolder) PatchProxy.accessDispatch(new Object[]{new Byte(hideOnContentScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2f41aacab33bc6c26fa798206da2e1ce");
    }

    // Forwarded unchanged to the ActionBar; this class keeps no state for it.
    actionBar.setHideOnContentScrollEnabled(hideOnContentScroll);
    return this;
  }
}
