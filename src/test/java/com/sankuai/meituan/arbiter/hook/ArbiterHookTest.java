package com.sankuai.meituan.arbiter.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArbiterHookTest {

    public static class Target extends Activity {
    }

    static class Recorder extends MTInstrumentation {
        final String name;
        final List<String> seen;

        Recorder(String name, List<String> seen) {
            this.name = name;
            this.seen = seen;
        }

        @Override
        public void callActivityOnCreate(Activity activity, Bundle icicle) {
            seen.add(name + ":create:" + activity.getClass().getSimpleName());
            super.callActivityOnCreate(activity, icicle);
        }

        @Override
        public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                Activity target, Intent intent, int requestCode, Bundle options) {
            seen.add(name + ":start:" + intent.getComponent().getShortClassName());
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent)
                throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            seen.add(name + ":new");
            // Redirects every activity, as the privacy gate does.
            return getNext().newActivity(cl, Target.class.getName(), intent);
        }
    }

    @Test
    public void linksSeeLaunchesInOrderAndStartsStillReachTheHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        ArbiterHook.injectInstrumentationHook(app);
        ArbiterHook.addMTInstrumentation(new Recorder("a", seen));
        ArbiterHook.addMTInstrumentation(new Recorder("b", seen));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("a:create:Activity", seen.get(0));
        assertEquals("b:create:Activity", seen.get(1));

        activity.startActivity(new Intent(activity, Target.class));
        assertTrue(seen.contains("a:start:" + Target.class.getName()));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Target.class.getName(), started.getComponent().getClassName());

        Instrumentation current = android.app.ActivityThread.currentActivityThread().getInstrumentation();
        Activity created = current.newActivity(getClass().getClassLoader(), Activity.class.getName(), started);
        assertSame(Target.class, created.getClass());
        assertTrue(seen.contains("b:new"));
    }

    @Test
    public void eachHookStartsWithoutTheLinksOfAnEarlierOne() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        ArbiterHook.injectInstrumentationHook(app);
        ArbiterHook.injectInstrumentationHook(app);
        ArbiterHook.addMTInstrumentation(new Recorder("c", seen));
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, seen.size());
        assertEquals("c:create:Activity", seen.get(0));
    }
}
