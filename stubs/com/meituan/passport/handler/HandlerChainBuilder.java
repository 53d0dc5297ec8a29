// Stand-in for the passport SDK's chain-of-handlers base: each handler of a chain knows the next one.
package com.meituan.passport.handler;

public abstract class HandlerChainBuilder<T extends HandlerChainBuilder<T>> {
    private T next;

    public T getNext() {
        return next;
    }

    public void setNext(T next) {
        this.next = next;
    }
}
