/*
 * Holds the outcome of one reported method call on top of the ids, errors and infos kept by
 * Result: the signature, the returned value, timings, collected HolmesObject snapshots, a stack
 * trace and free text. Apart from the constructors, the members only get and set these fields. The
 * constructors also record the thread that builds the result.
 */
package com.meituan.android.common.holmes.bean;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MethodResult<T> extends Result {
    // 方法签名
    private String methodSignature;
    //方法返回值 不参与序列化
    private transient T value;
    // 执行耗时
    private long executeTime;
    // 序列化耗时
    private long serialTime;
    //汇报采集到的各种值
    private List<HolmesObject> objects;
    // 执行线程
    private String thread;
    //方法执行堆栈
    private List<StackTraceElement> stackTrace;
    //文本信息
    private String text;

    public MethodResult(String id, String commandName, String methodSignature) {
        // Wraps the single id in an immutable singleton set and delegates, so both constructors
        // end in the same state.
        this(Collections.singleton(id), commandName, methodSignature);
    }

    public MethodResult(Collection<? extends String> ids, String commandName, String methodSignature) {
        super(ids, commandName);
        this.methodSignature = methodSignature;
        // The thread is read when the result is created, not when it is reported, so a result must
        // be created on the thread whose call it describes; the stored form is name, a dash, then
        // id, e.g. "main-1".
        Thread thread = Thread.currentThread();
        this.thread = thread.getName() + "-" + thread.getId();
    }

    public String getMethodSignature() {
        return methodSignature;
    }

    public void setMethodSignature(String methodSignature) {
        this.methodSignature = methodSignature;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public void setSerialTime(long serialTime) {
        this.serialTime = serialTime;
    }

    public long getSerialTime() {
        return serialTime;
    }

    public List<HolmesObject> getObjects() {
        return objects;
    }

    public void setObjects(List<HolmesObject> objects) {
        this.objects = objects;
    }

    public List<StackTraceElement> getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(List<StackTraceElement> stackTrace) {
        this.stackTrace = stackTrace;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
