/*
 * Bounded queue shared by many producer threads and one consumer, built on ConcurrentLinkedQueue
 * with a separate AtomicInteger count for the capacity test. offer returns false once the count
 * reaches capacity and wakes a waiting consumer. take blocks on notEmpty while the queue is empty.
 * getData hands over the entire current queue and swaps in a new empty one, resetting the count.
 */
package com.meituan.android.common.holmes.trace;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多生产者-单消费者模型队列
 */
public class LinkedQueue<T> {

    private volatile ConcurrentLinkedQueue<T> nodes;
    private int capacity;

    private AtomicBoolean isWaiting = new AtomicBoolean(false);
    private final Object notEmpty = new Object();
    private AtomicInteger size = new AtomicInteger();

    public LinkedQueue(int capacity) {
        this.capacity = capacity;
        this.nodes = new ConcurrentLinkedQueue<>();
    }

    public boolean offer(T e) {
        if (e == null) {
            throw new NullPointerException();
        }
        boolean success = false;
        final AtomicInteger count = this.size;
        if (count.get() < capacity) {
            if (nodes.offer(e)) {
                count.incrementAndGet();
            }
            // Only the producer that flips isWaiting from true to false takes the lock and calls
            // notifyAll. While no consumer is waiting, offer stays lock-free.
            if (isWaiting.compareAndSet(true, false)) {
                synchronized (notEmpty) {
                    notEmpty.notifyAll();
                }
            }
            success = true;
        }
        return success;
    }

    public T take() throws InterruptedException {
        T x;
        final AtomicInteger count = this.size;
        if (nodes.isEmpty()) {
            synchronized (notEmpty) {
                isWaiting.set(true);
                // Emptiness is rechecked under the lock after isWaiting is set, so an element
                // offered in between is seen without waiting.
                if (nodes.isEmpty()) {
                    notEmpty.wait();
                }
            }
        }
        // take can still return null after waking, and callers must handle that.
        x = nodes.poll();
        if (x != null) {
            count.decrementAndGet();
        }
        return x;
    }

    public Collection<T> getData() {
        Collection<T> collection = nodes;
        if (collection.isEmpty()) {
            collection = null;
        } else {
            size.getAndSet(0);
            nodes = new ConcurrentLinkedQueue<>();
        }
        return collection;
    }
}
