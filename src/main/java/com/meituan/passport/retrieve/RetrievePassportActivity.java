/*
 * Acts as a launch point that other code starts with an intent, reads a command from it, hands off
 * to another screen and then closes. openPasswordPage starts it with the "OPEN_PWD_PAGE" command
 * plus a phone number and country code. In onCreate, the "OPEN_MINOR_MODE" command goes to
 * MinorModeLauncher on a fresh launch. Any other command, or none, opens the retrieve-password web
 * page with the non-empty extras as parameters and then finishes. stateSaved is set by
 * onSaveInstanceState and cleared by onResume.
 */
package com.meituan.passport.retrieve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.passport.utils.MinorModeLauncher;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class RetrievePassportActivity extends AppCompatActivity {
  /**
   * Checked at the start of each method; when PatchProxy reports support for the given id, the
   * call is dispatched through it and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public String phoneNumber;
  public String countryCode;
  /**
   * True from onSaveInstanceState until the next onResume.
   */
  public boolean stateSaved;

  public RetrievePassportActivity() {
    Object[] objects = {};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 14150018)) {
      PatchProxy.accessDispatch(objects, this, redirect, 14150018);
      return;
    }

    stateSaved = false;
  }

  public static void openPasswordPage(Context ctx, String phoneNumber, String countryCode) {
    Object[] objects = {ctx, phoneNumber, countryCode};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, redirect, 12622816)) {
      PatchProxy.accessDispatch(objects, null, redirect, 12622816);
      return;
    }

    Intent intent = new Intent(ctx, RetrievePassportActivity.class);
    // onCreate only tests for "OPEN_MINOR_MODE", so this value falls through to the
    // retrieve-password branch.
    intent.putExtra("extra_command_key", "OPEN_PWD_PAGE");
    intent.putExtra("phoneNumber", phoneNumber);
    intent.putExtra("countryCode", countryCode);
    ctx.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Object[] objects = {savedInstanceState};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 11930879)) {
      PatchProxy.accessDispatch(objects, this, redirect, 11930879);
      return;
    }

    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // Without an intent there is no command to dispatch, so it returns before both branches and
    // does not call finish.
    if (intent == null) {
      return;
    }

    if (TextUtils.equals(intent.getStringExtra("extra_command_key"), "OPEN_MINOR_MODE")) {
      // A non-null bundle means the activity is being recreated after the launch already ran, so
      // it finishes instead of launching a second time.
      if (savedInstanceState == null) {
        // Missing extras fall back to a 0 ms delay, false and a null business type.
        long delayMillis = intent.getLongExtra("delayMillis", 0L);
        boolean isSelectedPeople = intent.getBooleanExtra("isSelectedPeople", false);
        String businessType = intent.getStringExtra("businessType");
        Utils.prepareActivity(this);
        MinorModeLauncher.launch(this, delayMillis, isSelectedPeople, businessType);
      } else {
        finish();
      }
      return;
    }

    phoneNumber = intent.getStringExtra("phoneNumber");
    countryCode = intent.getStringExtra("countryCode");
    Map<String, String> maps = new HashMap<>();
    // Null or empty values are left out of the query map. For example, phoneNumber "123" and an
    // empty countryCode give the map {phoneNumber=123}.
    if (!TextUtils.isEmpty(phoneNumber)) {
      maps.put("phoneNumber", phoneNumber);
    }
    if (!TextUtils.isEmpty(countryCode)) {
      maps.put("countryCode", countryCode);
    }
    Utils.openUrl(this, "https://passport.example/user/retrieve-password", maps);
    // Finishes right after handing off to the URL so this activity does not stay in the back
    // stack.
    finish();
  }

  @Override
  public void onResume() {
    Object[] objects = {};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 1549478)) {
      PatchProxy.accessDispatch(objects, this, redirect, 1549478);
      return;
    }

    super.onResume();
    stateSaved = false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Object[] objects = {outState};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 2894126)) {
      PatchProxy.accessDispatch(objects, this, redirect, 2894126);
      return;
    }

    super.onSaveInstanceState(outState);
    stateSaved = true;
  }

}
