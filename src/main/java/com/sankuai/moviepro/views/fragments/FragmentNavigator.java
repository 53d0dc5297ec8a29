/*
 * Keeps a stack of fragments shown in one container through a single process-wide instance. init
 * sets the FragmentManager, the container id and a fresh stack, and must run before anything is
 * shown. navigateTo loads a fragment class by name, can attach a url argument, and pushes the
 * result. Pushing hides the current top and adds the new fragment, while popping removes the top
 * and shows the one below it. reset drops all of this state along with the shared instance.
 */
package com.sankuai.moviepro.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Stack;

public class FragmentNavigator {

    public FragmentManager fragmentManager;

    public Stack<Fragment> fragmentStack;

    public int containerId;

    public static FragmentNavigator instance;

    /**
     * The instance is created on the first call, and its fields stay null until init runs, so push
     * and pop do nothing before that.
     */
    public static FragmentNavigator getInstance() {

        if (instance == null) {
            instance = new FragmentNavigator();
        }

        return instance;
    }

    public void init(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        // Each call to init starts an empty stack, so fragments pushed before it are no longer
        // tracked.
        fragmentStack = new Stack<Fragment>();
    }

    /**
     * 导航到一个页面
     *
     * @param currentActivity 当前Activity
     * @param name            目的Fragment 的完整类,包含路由
     */
    public void navigateTo(Activity currentActivity, String name, String url) {


        // createFragment returns null when the class can't be loaded, isn't a Fragment, or can't
        // be built with a no-argument constructor.
        Fragment fragment = createFragment(currentActivity, name);
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("certifi_url", url);
            fragment.setArguments(bundle);
        }
        pushFragment(fragment);
    }

    public void pushFragment(Fragment fragment) {

        if (fragment == null || fragmentManager == null || fragmentStack == null) {
            return;
        }

        // The old top is hidden rather than removed, so it keeps its state and popFragment can
        // show it again.
        if (fragmentStack.size() > 0) {
            Fragment peek = fragmentStack.peek();
            fragmentManager.beginTransaction().hide(peek).commit();
        }

        fragmentStack.push(fragment);
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
    }

    public void popFragment() {

        if (fragmentStack == null) {
            return;
        }

        // The bottom fragment is never popped, so a stack with one entry or none is left
        // unchanged.
        if (fragmentStack.size() <= 1) {
            return;
        }

        if (fragmentStack.size() >= 2) {
            Fragment top = fragmentStack.pop();
            fragmentManager.beginTransaction().remove(top).commit();


            Fragment peek = fragmentStack.peek();
            fragmentManager.beginTransaction().show(peek).commit();

            peek.onResume();

        } else if (fragmentStack.size() == 1) {

            Fragment peek = fragmentStack.peek();
            fragmentManager.beginTransaction().show(peek).commit();

        }
    }

    public void reset() {
        // After this, size returns 0 and push and pop return early on this object, and the next
        // getInstance call builds a new instance.
        fragmentStack = null;
        containerId = -1;
        fragmentManager = null;
        instance = null;
    }

    public int size() {
        if (fragmentStack == null) {
            return 0;
        }

        return fragmentStack.size();
    }


    public Fragment createFragment(Activity activity, String name) {

        try {
            return (Fragment) activity.getClassLoader().loadClass(name).newInstance();
        } catch (Exception e) {
            return null;
        }

    }

}
