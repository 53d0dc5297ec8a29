/*
 * A screen with five buttons, each calling one RobustTest entry point with fixed arguments: a
 * static method, an instance method, crashMethod, a method on a static nested class, and a method
 * on an inner class.
 */
package com.meituan.robust.dev;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sankuai.meituan.robust.RobustTest;

public class RobustTestActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.robust_activity_test);

        findViewById(R.id.static_method_invoker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click runs directly on the main thread with no try block, so any exception
                // thrown here reaches the caller.
                RobustTest.staticMethod(new String[]{"0", "0"}, "S", new int[]{1, 2}, 1);
            }
        });

        findViewById(R.id.normal_method_invoker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RobustTest mainClass = new RobustTest();
                mainClass.normalMethod(new String[]{"0", "0"}, "S", new int[]{1, 2}, 2);
            }
        });

        findViewById(R.id.crash_method_invoker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RobustTest mainClass = new RobustTest();
                mainClass.crashMethod();
            }
        });

        findViewById(R.id.sinner_class_invoker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SInner is a static nested class, so it is created without an outer instance.
                RobustTest.SInner sInner = new RobustTest.SInner();
                sInner.someMethod();
            }
        });

        findViewById(R.id.inner_class_invoker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RobustTest mainClass = new RobustTest();
                // Inner is non-static, so it needs an enclosing RobustTest instance through
                // mainClass.new.
                RobustTest.Inner inner =mainClass.new Inner();
                inner.someMethod();
            }
        });
    }
}
