/*
 * Keeps a most-recent-first stack of ReactPage entries and credits node-creation counts to the
 * page at its head. pageEnter moves a page to the head, reusing its existing entry so its counters
 * carry over, and pageExit unlinks it from wherever it sits. The inc methods then bump the
 * counters of whatever entry is first. Stack changes go through synchronized methods on the one
 * shared instance, while getReactPageStack hands out the list itself.
 */
package com.facebook.react.log;

import java.util.Iterator;
import java.util.LinkedList;

@Deprecated
public final class ReactPageManager {
    /**
     * 单例。
     */
    private static volatile ReactPageManager sInstance;

    /**
     * The first element is the page entered most recently and not yet exited; entries are matched
     * by reference identity of their page, not by equals.
     */
    private LinkedList<ReactPageEntry> mPageStack;

    private ReactPageManager() {
        super();
        this.mPageStack = new LinkedList<>();
    }

    /**
     * 获取单例。
     *
     * @return 单例对象。
     */
    public static ReactPageManager sharedInstance() {
        // The unlocked null check skips the lock once the instance exists, and the second check
        // inside the lock stops two threads that both saw null from each building one; volatile
        // makes the finished object visible to other threads.
        if (sInstance == null) {
            synchronized (ReactPageManager.class) {
                if (sInstance == null) {
                    sInstance = new ReactPageManager();
                }
            }
        }

        return sInstance;
    }


    public synchronized void pageEnter(ReactPage page) {
        if (page == null) {
            return;
        }

        // 当前页面和要进入的页面是同一个页面，不做处理。
        ReactPageEntry headEntry = this.mPageStack.peekFirst();
        if (headEntry != null) {
            if (headEntry.getPage() == page) {
                return;
            }
        }

        // 删除之前的同一页面。
        ReactPageEntry entry = null;
        // The search runs from the head and skips null entries. The first match is unlinked so a
        // page never appears twice, and its entry object is kept so its counters survive the move.
        Iterator<ReactPageEntry> iterator = this.mPageStack.iterator();
        while (iterator.hasNext()) {
            ReactPageEntry current = iterator.next();
            if (current == null) {
                continue;
            }

            if (current.getPage() == page) {
                entry = current;
                iterator.remove();
                break;
            }
        }

        // Only a page not already on the stack gets a fresh entry with zero counts. Example: with
        // stack A,B, entering B finds it at index 1, removes it and re-adds it, giving B,A with
        // B's counts intact.
        if (entry == null) {
            entry = new ReactPageEntry();
            entry.setPage(page);
        }

        // 放置在栈顶。不用判断为空，addFirst()不会抛出异常。
        this.mPageStack.addFirst(entry);
    }

    public synchronized void pageExit(ReactPage page) {
        if (page == null) {
            // 不能为空。
            return;
        }

        if (this.mPageStack.isEmpty()) {
            return;
        }

        ReactPageEntry entry;
        // Removes only the first entry holding the same page object, wherever it sits; a page not
        // on the stack leaves it unchanged.
        Iterator<ReactPageEntry> iterator = this.mPageStack.iterator();
        while (iterator.hasNext()) {
            entry = iterator.next();
            if (entry == null) {
                continue;
            }

            if (entry.getPage() == page) {
                iterator.remove();
                break;
            }
        }
    }

    @Deprecated
    public synchronized void incJSNodeCreatedCount() {
        if (this.mPageStack.isEmpty()) {
            return;
        }

        // Counts go to the head entry; with an empty stack nothing is counted.
        ReactPageEntry currentEntry = this.mPageStack.peekFirst();
        if (currentEntry != null) {
            currentEntry.incJSNodeCreatedCount();
        }
    }

    @Deprecated
    public synchronized void incNativeNodeCreatedCount() {
        if (this.mPageStack.isEmpty()) {
            return;
        }

        ReactPageEntry currentEntry = this.mPageStack.peekFirst();
        if (currentEntry != null) {
            currentEntry.incNativeNodeCreatedCount();
        }
    }

    /**
     * Per-page counters. The fields are volatile, but ++ is a read followed by a write, so
     * increments stay consistent when they run under the manager's lock, as the manager's inc
     * methods do.
     */
    public static class ReactPageEntry {

        private ReactPage mPage;
        private volatile int mJSNodeCreatedCount;
        private volatile int mNativeNodeCreatedCount;

        public ReactPage getPage() {
            return mPage;
        }

        public void setPage(ReactPage mPage) {
            this.mPage = mPage;
        }

        public int getJSNodeCreatedCount() {
            return mJSNodeCreatedCount;
        }

        public void setJSNodeCreatedCount(int mJSNodeCreatedCount) {
            this.mJSNodeCreatedCount = mJSNodeCreatedCount;
        }

        public int getNativeNodeCreatedCount() {
            return mNativeNodeCreatedCount;
        }

        public void setNativeNodeCreatedCount(int mNativeNodeCreatedCount) {
            this.mNativeNodeCreatedCount = mNativeNodeCreatedCount;
        }

        public void incJSNodeCreatedCount() {
            this.mJSNodeCreatedCount++;
        }

        public void incNativeNodeCreatedCount() {
            this.mNativeNodeCreatedCount++;
        }
    }

    /**
     * Returns the backing list itself, not a copy; reads and writes through it are not guarded by
     * this object's lock.
     */
    public LinkedList<ReactPageEntry> getReactPageStack() {
        return this.mPageStack;
    }
}
