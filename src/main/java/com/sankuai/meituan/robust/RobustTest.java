/*
 * Gives the patch dispatch a fixed set of method shapes to act on: two constructors, a static and
 * an instance method taking an object array, an object, an int array and an int, a method that
 * throws, private and public helpers, and methods on a static nested and an inner class. Each body
 * first boxes its arguments into an Object[] and asks PatchProxy.isSupport, passing a redirect
 * field and a per-method id. When that accepts, PatchProxy.accessDispatch runs and the original
 * body is skipped; otherwise the body prints or throws as written.
 */
package com.sankuai.meituan.robust;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;

public class RobustTest {
    /**
     * Every method of the outer class passes this field to PatchProxy, while each nested class
     * reads its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Decides whether crashMethod throws; the no-argument constructor sets it to true through
     * this(true).
     */
    public boolean needCrash;

    /**
     * this(true) runs first, so the boolean constructor's dispatch check and field assignment
     * happen before this constructor's own check; no return follows the dispatch because nothing
     * comes after it.
     */
    public RobustTest() {
        this(true);
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11589941)) {
            PatchProxy.accessDispatch(args, this, redirect, 11589941);
        }
    }

    public RobustTest(boolean needCrash) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, just as the int
        // parameters elsewhere become Integer.
        Object[] args = {new Byte(needCrash ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2542812)) {
            PatchProxy.accessDispatch(args, this, redirect, 2542812);
            return;
        }
        this.needCrash = needCrash;
    }

    public static void staticMethod(Object[] objectArrayParam, Object objectParam, int[] primitiveArrayParam, int primitiveParam) {
        Object[] args = {objectArrayParam, objectParam, primitiveArrayParam, new Integer(primitiveParam)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A static method has no receiver, so null is passed where instance methods pass this.
        if (PatchProxy.isSupport(args, null, redirect, 14604796)) {
            PatchProxy.accessDispatch(args, null, redirect, 14604796);
            return;
        }
        System.out.println("RobustTest.staticMethod invoked! objectArrayParam: " + Arrays.toString(objectArrayParam) + "  objectParam: " + objectParam + "  primitiveArrayParam: " + Arrays.toString(primitiveArrayParam) + "  primitiveParam: " + primitiveParam);
    }

    public void crashMethod() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13385634)) {
            PatchProxy.accessDispatch(args, this, redirect, 13385634);
        } else if (this.needCrash) {
            throw new RuntimeException("RobustTest.crashMethod invoked!");
        }
    }

    public void normalMethod(Object[] objectArrayParam, Object objectParam, int[] primitiveArrayParam, int primitiveParam) {
        Object[] args = {objectArrayParam, objectParam, primitiveArrayParam, new Integer(primitiveParam)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12063449)) {
            PatchProxy.accessDispatch(args, this, redirect, 12063449);
            return;
        }
        System.out.println("RobustTest.normalMethod invoked! objectArrayParam: " + Arrays.toString(objectArrayParam) + "  objectParam: " + objectParam + "  primitiveArrayParam: " + Arrays.toString(primitiveArrayParam) + "  primitiveParam: " + primitiveParam);
    }

    private void privateAssistMethod() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14668568)) {
            PatchProxy.accessDispatch(args, this, redirect, 14668568);
            return;
        }
        System.out.println("RobustTest.privateAssistMethod invoked!");
    }

    public void publicAssistMethod() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14537542)) {
            PatchProxy.accessDispatch(args, this, redirect, 14537542);
            return;
        }
        System.out.println("RobustTest.publicAssistMethod invoked!");
    }

    public static class SInner {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void someMethod() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 3457016)) {
                PatchProxy.accessDispatch(args, this, redirect, 3457016);
            } else {
                System.out.println("RobustTest.SInner.someMethod invoked!");
            }
        }
    }

    public class Inner {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void someMethod() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 14872238)) {
                PatchProxy.accessDispatch(args, this, redirect, 14872238);
                return;
            }
            // RobustTest.this is the enclosing outer instance, so the message prints that object's
            // toString.
            System.out.println("RobustTest.Inner.someMethod invoked! output object: " + RobustTest.this);
        }
    }
}
