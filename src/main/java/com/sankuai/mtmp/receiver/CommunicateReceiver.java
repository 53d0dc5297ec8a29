/*
 * Handles the shared COMMUNICATE broadcast between apps that embed this code, and forwards token
 * and package-change broadcasts to MtmpService. The integer type extra picks the message. 2 asks
 * for the stored token: the token goes back to the sender as type 3, or MtmpService is started
 * when there is none. 1 and 3 store a received token, and 3 also starts push. 4 stops push. 5 runs
 * an election against a peer and stops local push when the peer wins. TokenStore holds the shared
 * token, and compareVersion backs the election.
 */
package com.sankuai.mtmp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.mtmp.PushManager;
import com.sankuai.mtmp.service.MtmpService;
import com.sankuai.mtmp.token.TokenStore;
import com.sankuai.mtmp.util.PrefsHelper;

public class CommunicateReceiver extends BroadcastReceiver {
    public CommunicateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("com.sankuai.mtmp.COMMUNICATE".equals(action)) {
            // A missing type yields -1, which reaches default and is ignored.
            int type = intent.getIntExtra("type", -1);
            switch (type) {
                case 2:
                    /**
                     * Ask Services to sending token to others
                     */
                    String localToken = TokenStore.getInstance(context).getToken();
                    if (!TextUtils.isEmpty(localToken)) {
                        Intent sendBack = new Intent("com.sankuai.mtmp.COMMUNICATE");
                        // FLAG_INCLUDE_STOPPED_PACKAGES lets the reply reach a requester in the
                        // stopped state. setPackage limits delivery to the package named in the
                        // source extra.
                        sendBack.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        sendBack.setPackage(intent.getStringExtra("source"));
                        sendBack.putExtra("type", 3);
                        sendBack.putExtra("token", localToken);
                        context.sendBroadcast(sendBack);
                    } else {
                        // With no local token, the service is started instead of replying, so the
                        // requester gets nothing back from this broadcast.
                        Intent service = new Intent(context, MtmpService.class);
                        service.setAction("com.sankuai.mtmp.service.start");
                        context.startService(service);
                    }
                    break;
                case 1:
                    String receiveToken = intent.getStringExtra("token");
                    TokenStore.getInstance(context).saveToken(receiveToken);
                    break;
                case 3:
                    String tmpToken = intent.getStringExtra("token");
                    TokenStore.getInstance(context).saveToken(tmpToken);
                    PushManager.start(context);
                    break;
                case 4:
                    PushManager.stop(context);
                    break;
                case 5:
                    PrefsHelper.init(context);
                    long peerSelectedTime = intent.getLongExtra("time", -1);
                    String peerVersion = intent.getStringExtra("version");
                    String peerPkgName = intent.getStringExtra("packageName");

                    boolean isPeerSelected = false;
                    // electedTime defaults to -1 when never stored, the same default as a missing
                    // time extra. Two peers lacking both values therefore tie and fall through to
                    // the version check.
                    long selectedTime = PrefsHelper.getLong("electedTime", -1);

                    // Decision order: times decide first, and a larger local time loses. Next, a
                    // higher peer version wins. Last, the package names decide. Example: local
                    // time 100 and peer time 50 make isPeerSelected true, so local push stops.
                    if (selectedTime == peerSelectedTime) {
                        if ("0.9.9.2".equals(peerVersion)) {
                            // 版本相同
                            if (String.CASE_INSENSITIVE_ORDER.compare(context.getPackageName(), peerPkgName) < 0) {
                                // 包名不同  按字典排序大小
                                isPeerSelected = true;
                            } else {
                                isPeerSelected = false;
                            }
                        } else {
                            // 版本不同
                            if (compareVersion("0.9.9.2", peerVersion) < 0) {
                                isPeerSelected = true;
                            } else {
                                isPeerSelected = false;
                            }
                        }
                    } else {
                        // selectedTime不同
                        if (selectedTime > peerSelectedTime) {
                            isPeerSelected = true;
                        } else {
                            isPeerSelected = false;
                        }
                    }

                    // Only the losing side stops; the winner does nothing here.
                    if (isPeerSelected) {
                        PushManager.stop(context);
                    }
                    break;
                default:
                    break;
            }
        } else if ("com.sankuai.mtmp.token.receive".equals(action)) {
            String token = intent.getStringExtra("token");
            TokenStore.getInstance(context).saveToken(token);
        } else if (TextUtils.equals(action, Intent.ACTION_PACKAGE_ADDED)) {
            //包添加
            Intent service = new Intent(context, MtmpService.class);
            service.setAction("com.sankuai.mtmp.package.added");
            // The data URI of a package broadcast has the form package:name, so the
            // scheme-specific part is the bare package name.
            service.putExtra("package_name", intent.getData().getSchemeSpecificPart());
            context.startService(service);
        } else if (TextUtils.equals(action, Intent.ACTION_PACKAGE_REMOVED)) {
            //包卸载
            Intent service = new Intent(context, MtmpService.class);
            service.setAction("com.sankuai.mtmp.package.removed");
            service.putExtra("package_name", intent.getData().getSchemeSpecificPart());
            context.startService(service);
        }
    }

    /**
     * Compares dot-separated versions part by part, padding the shorter one with "0". Numeric
     * parts compare as longs, giving -1, 0 or 1; a part that fails to parse falls back to string
     * order, which can return any sign-matching int.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            try {
                long la = Long.parseLong(sa);
                long lb = Long.parseLong(sb);
                c = la < lb ? -1 : (la == lb ? 0 : 1);
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        // Reached when all parts tie, e.g. 1.0 against 1.0.0 or 1.01 against 1.1. Plain string
        // order then gives a nonzero result for differing text.
        return a.compareTo(b);
    }
}
