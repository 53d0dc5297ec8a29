/*
 * Shows a city name and a date in one inflated layout and serves as a DateViewCallback. The date
 * side is driven from outside through setDate, getTextFace and getClickView, while taps on the
 * city area go to an optional DateClickListener. initView runs in every constructor and looks up
 * both text views, and setCityName and setDate write into those views.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.date_view.face.DefaultTextFace;
import com.sankuai.moviepro.views.custom_views.date_view.face.TextFace;
import com.sankuai.moviepro.views.custom_views.date_view.view.DateViewCallback;

/**
 * The class implements OnClickListener itself, so one handler serves the city area, and the switch
 * in onClick sorts taps by view id.
 */
public class CityDateView extends FrameLayout
    implements View.OnClickListener, DateViewCallback {
    /**
     * PatchProxy hook: each method checks it first and, when a replacement is installed,
     * dispatches there and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Optional listener, null until setOnDateClickListener is called. onClick reads it on every
     * tap, so it can be set or replaced at any time and taps are ignored while it is null.
     */
    private DateClickListener dateClickListener;
    private TextView cityView;
    private TextView dateView;

    /**
     * Each of the three standard constructors inflates the layout through initView unless a patch
     * takes the call.
     */
    public CityDateView(Context context) {
    super(context);
    if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "ac67e8ff07569e3041f35b32890f78ce", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "ac67e8ff07569e3041f35b32890f78ce", new Class[]{Context.class}, Void.TYPE);
    } else {
      initView();
    }
  }

  public CityDateView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, quickRedirect, false, "70d7eb2ecf0668c0d7450b2eefa329d0", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, quickRedirect, false, "70d7eb2ecf0668c0d7450b2eefa329d0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
    } else {
      initView();
    }
  }

  public CityDateView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "98f2ce78847ee79f29013be3c63340a3", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, quickRedirect, false, "98f2ce78847ee79f29013be3c63340a3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
    } else {
      initView();
    }
  }

  private void initView() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a895a1ec331359409f09a02349575435", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a895a1ec331359409f09a02349575435", new Class[0], Void.TYPE);
      return;
    }
    // Inflating with this as root attaches the layout and returns this, so the findViewById calls
    // below search the whole merged tree.
    View inflate = inflate(getContext(), R.layout.view_city_date, this);
    this.cityView = (TextView) inflate.findViewById(R.id.tv_city);
    this.dateView = (TextView) inflate.findViewById(R.id.tv_date);
    // Only the city container gets this listener. The date text view gets none here and is handed
    // out through getClickView instead.
    inflate.findViewById(R.id.ll_city).setOnClickListener(this);
  }

  public void setCityName(String str) {
    if (PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, "1c5bd4f868c9ae731fbb64750a516d89", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, "1c5bd4f868c9ae731fbb64750a516d89", new Class[]{String.class}, Void.TYPE);
    } else {
      this.cityView.setText(str);
    }
  }

  public void setOnDateClickListener(DateClickListener dateClickListener) {
    this.dateClickListener = dateClickListener;
  }

  @Override
  public void onClick(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "2ec0956ae423866714c24e1f6d401c58", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "2ec0956ae423866714c24e1f6d401c58", new Class[]{View.class}, Void.TYPE);
      return;
    }
    // A tap on ll_city reaches the listener only when one is set. Any other id returns without
    // doing anything.
    switch (view.getId()) {
      case R.id.ll_city:
        if (this.dateClickListener != null) {
          this.dateClickListener.onCityClick();
          return;
        }
        return;
      default:
        return;
    }
  }

  /**
   * Writes the second argument, a space, then the first into the date text. For example,
   * setDate("A", "B", "C") shows "B A".
   */
  @Override
  public void setDate(String str, String str2, String str3) {
    if (PatchProxy.isSupport(new Object[]{str, str2, str3}, this, quickRedirect, false, "b59ac90b68435a88d9f2b0fa54aa3bc9", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{str, str2, str3}, this, quickRedirect, false, "b59ac90b68435a88d9f2b0fa54aa3bc9", new Class[]{String.class, String.class, String.class}, Void.TYPE);
    } else {
      this.dateView.setText(str2 + " " + str);
    }
  }

  /**
   * Unless patched, this builds a fresh DefaultTextFace from this view's resources on every call,
   * so each caller gets its own instance rather than a shared one.
   */
  @Override
  public TextFace getTextFace() {
    return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9edef319dd00f09d2dc2122c87a0d28a", 4611686018427387904L, new Class[0], TextFace.class) ? (TextFace) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9edef319dd00f09d2dc2122c87a0d28a", new Class[0], TextFace.class) : new DefaultTextFace(getResources());
  }

  /**
   * Exposes only the date text view, not the whole widget, as the click target for the
   * DateViewCallback side.
   */
  @Override
  public View getClickView() {
    return this.dateView;
  }

  /**
   * Callback for city taps only. The date side is reached through DateViewCallback instead.
   */
  public interface DateClickListener {
    void onCityClick();
  }
}
