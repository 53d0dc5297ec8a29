/*
 * Lazily creates one process-wide BabelReporter with a fixed token, device id and type
 * catchexception, and uses it to send a caught Throwable as a log. reportLocalCrash renders the
 * stack trace to text and adds a fresh random guid and fixed tags. It then hands the log to the
 * reporter with a callback that ignores the result. Any failure while building or sending is
 * swallowed, so reporting never throws back to the caller.
 */
package com.meituan.android.common.babel;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LocalCrashReporter {
	public static ChangeQuickRedirect changeQuickRedirect;

	private static LocalCrashReporter localReporter;
	private BabelReporter reporter;

	/**
	 * The first caller's context builds the single instance; later calls return it and ignore
	 * their own context.
	 */
	static synchronized LocalCrashReporter obtainLocalReporter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6339, new Class[]{Context.class}, LocalCrashReporter.class)) {
            return (LocalCrashReporter) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6339, new Class[]{Context.class}, LocalCrashReporter.class);
        }
		if (localReporter == null) {
			synchronized (LocalCrashReporter.class) {
				if (localReporter == null) {
					localReporter = new LocalCrashReporter(context);
				}
			}
		}
		return localReporter;
	}

	private LocalCrashReporter(Context context) {
		BabelReporter.Builder builder = new BabelReporter.Builder(context);
		// The tracker returns fixed non-empty values, so LogCreater's token check passes for these
		// reports.
		builder.envTracker(new EnvTracker() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@NonNull
			@Override
			public String obtainToken() {
				return "YOUR_BABEL_TOKEN";
			}

			@NonNull
			@Override
			public String obtainDeviceId() {
				return "babel_crash";
			}

			@NonNull
			@Override
			public String obtainChannel() {
				return "";
			}
		});
		reporter = builder.type("catchexception")
				.build();
	}

	void reportLocalCrash(Throwable throwable) {
        // If PatchProxy reports support for this call, the dispatched handler runs instead of the
        // body.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 6340, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 6340, new Class[]{Throwable.class}, void.class);
            return;
        }
		// Catches Throwable, not just Exception, so even errors raised while reporting are dropped
		// silently.
		try {
			StringWriter writer = new StringWriter();
			// The full stack trace, including causes, becomes the log body.
			throwable.printStackTrace(new PrintWriter(writer));
			Log.Builder builder = new Log.Builder();
			builder.type("catchexception");
			builder.ts(System.currentTimeMillis());
			builder.log(writer.toString());
			Map<String, Object> extra = new HashMap<>();
			// A new random guid per call gives each crash log a distinct id.
			extra.put("guid", UUID.randomUUID()
					.toString());
			extra.put("c_activity_name", "babel crash");
			extra.put("crashVersion", "1.0.30");
			builder.optional(extra);
			reporter.report(builder.build(), new BabelReporter.ReportCallback() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void done(boolean result) {

				}
			});
		} catch (Throwable throwable1) {

		}
	}
}
