/*
 * Shows a dialog whose title, message and OK action come from query parameters of the launching
 * Intent's data URI. onCreate reads the parameters into fields, and the OK button passes
 * consumeType and consumeContext to performAction.
 */
package com.sankuai.moviepro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.CommonDialog;

public class DialogActivity extends BaseActivity {
    private String title;
    private String message;
    String consumeContext;
    int consumeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A parse error is swallowed: fields read before it keep their values, so
        // "consumeType=abc" still shows the title and message but leaves consumeType at 0, and OK
        // then does nothing.
        try {
            Uri uri = intent.getData();
            if (uri != null){
                title = uri.getQueryParameter("title");
                message = uri.getQueryParameter("message");
                consumeContext = uri.getQueryParameter("consumeContext");
                consumeType = TextUtils.isEmpty(uri.getQueryParameter("consumeType")) ? 0 : Integer.parseInt(uri.getQueryParameter("consumeType"));
            }
        }catch (Exception e){

        }
        new CommonDialog(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                performAction(consumeType,consumeContext);
            }
        }).setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show(getSupportFragmentManager());

    }

    private void performAction(int consumeType, String consumeContext) {
        switch (consumeType){
            case 1 :
                if (TextUtils.isEmpty(consumeContext)) {
                    break;
                }
                Uri target = Uri.parse(consumeContext);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, target);
                String scheme = target.getScheme();
                // Links whose scheme is not http or https can only open inside this app's own
                // package; web links may open in any app.
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    viewIntent.setPackage(getPackageName());
                }
                // When no activity matches, the intent is dropped instead of started, which avoids
                // an ActivityNotFoundException.
                if (viewIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(viewIntent);
                }
                break;
            default:
                break;
        }
    }
}
