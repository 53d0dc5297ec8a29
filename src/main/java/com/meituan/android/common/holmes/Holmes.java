/*
 * Hooks instrumented methods through a PatchProxy extension so that remote commands can capture
 * their arguments, call stack and return values. It also sets up tracing and config for the
 * current process. For each call, PatchProxy asks isEnable whether to take it over. isEnable
 * records a trace, looks up the commands for the method id, finds the instrumented frame on the
 * stack, and leaves the command info and call site in thread-locals. When a "return" command
 * applies, it answers true, and accessDispatch forwards to invoke. invoke reads those
 * thread-locals, calls the original method again by reflection to capture its result, and reports
 * through Reporter.
 */
package com.meituan.android.common.holmes;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.holmes.bean.MethodResult;
import com.meituan.android.common.holmes.commands.method.LocalArgs;
import com.meituan.android.common.holmes.strategy.DefaultStrategy;
import com.meituan.android.common.holmes.strategy.HolmesStrategy;
import com.meituan.android.common.holmes.trace.TraceDelegate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.robust.RobustArguments;
import com.meituan.robust.RobustExtension;
import com.meituan.robust.resource.util.ProcessUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description: Holmes动态日志入口
 */
public final class Holmes {

    /**
     * Filled lazily by getRobustApkHash. It is re-read on any call that finds it still empty.
     */
    private static String robustApkHash;

    private static Context mContext;

    private static String debugApkHash;

    /**
     * Per-thread flag that tells the outer hooked call apart from the reflective re-entry made by
     * invoke. It is reset to false in invoke's finally block.
     */
    private static final ThreadLocal<Boolean> isReflected = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    /**
     * Per-thread map from a method key (see getMethodClassMapKey) to the class name that invoke is
     * re-calling. An entry exists only while invoke runs, so isEnable can recognise the re-entry
     * for the same receiver and signature.
     */
    private static final ThreadLocal<Map<String, String>> methodClassMap = new ThreadLocal<Map<String, String>>() {
        @Override
        protected Map<String, String> initialValue() {
            return new HashMap<>();
        }
    };

    /**
     * Replaced by init only when a non-null strategy is passed. Reporter reads its
     * customReportMetaData.
     */
    private static HolmesStrategy holmesStrategy = new DefaultStrategy();

    private static boolean isDebug;

    private static final String PUSH_PROCESS_NAME = ":dppushservice";
    /**
     * Hand-off from isEnable to invoke on the same thread: the call site found by the last
     * isEnable that matched commands.
     */
    private static final ThreadLocal<MethodCalls> methodCallsCache = new ThreadLocal<>();
    /**
     * The command info found by the last isEnable on this thread that matched commands; invoke has
     * no other source for it.
     */
    private static final ThreadLocal<CommandManager.CommandInfo> commandInfoCache = new ThreadLocal<>();

    static {
        isDebug = false;
    }

    /**
     * Bit of methodValue checked in isEnable; when it is set, the call is not traced.
     */
    private static final long ORIGIN_BIT_VALUE = 0x2000000000000000L;

    public static void init(Context context) {
        init(context, null);
    }

    /**
     * Only the main process registers the PatchProxy hook. A process whose name ends with
     * PUSH_PROCESS_NAME gets push-side trace and config setup. Any other process keeps only the
     * stored context and strategy.
     */
    public static void init(Context context, HolmesStrategy holmesStrategy) {
        // The application context lives as long as the process, so holding it in a static field
        // does not pin a shorter-lived context.
        mContext = context.getApplicationContext();
        if (holmesStrategy != null) {
            Holmes.holmesStrategy = holmesStrategy;
        }
        if (ProcessUtil.isMainProcess(context)) {
            initOnMain(context);
        } else {
            String curProcessName = ProcessUtil.getCurrentProcessName();
            if (!TextUtils.isEmpty(curProcessName) && curProcessName.endsWith(PUSH_PROCESS_NAME)) {
                initOnPush(context);
            }
        }
    }

    public static HolmesStrategy getStrategy() {
        return holmesStrategy;
    }

    private static void initOnPush(Context context) {
        TraceDelegate.getInstance().initOnPush(context);
        Config.initOnPush(context);
    }

    private static void initOnMain(Context context) {
        TraceDelegate.getInstance().init();
        Config.init(context);
        // Wires PatchProxy into this class: isSupport decides per call whether to take it over,
        // and accessDispatch supplies the replacement result.
        PatchProxy.register(new RobustExtension() {
            @Override
            public void notifyListner(String message) {

            }

            @Override
            public String describeSelfFunction() {
                return "com.meituan.android.common.holmes 动态日志";
            }

            @Override
            public Object accessDispatch(RobustArguments arguments) {
                return Holmes.invoke(arguments.current, arguments.methodNumber, arguments.methodValue, arguments.paramsArray, arguments.paramsClassTypes, arguments.returnType);
            }

            @Override
            public boolean isSupport(RobustArguments arguments) {
                return Holmes.isEnable(arguments.current, arguments.methodNumber, arguments.methodValue, arguments.paramsArray, arguments.paramsClassTypes, arguments.returnType);
            }

        });

    }

    public static Context getContext() {
        return mContext;
    }

    public static void enableDebug(boolean enableOrDisable) {
        isDebug = enableOrDisable;
        TraceDelegate.getInstance().setDebug(enableOrDisable);
    }

    public static void setDebugApkHash(String apkHash) {
        debugApkHash = apkHash;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    private static String getDebugApkHash() {
        return debugApkHash;
    }

    public static void flush() {
        TraceDelegate.getInstance().syncFlush();
    }

    /**
     * A hash set through setDebugApkHash before the first call takes precedence over the one read
     * from the APK. An empty read leaves the cache empty, so it is tried again next time.
     */
    public static String getRobustApkHash() {
        if (TextUtils.isEmpty(robustApkHash)) {
            String debugHash = getDebugApkHash();
            if (TextUtils.isEmpty(debugHash)) {
                robustApkHash = RobustApkHashUtils.readRobustApkHash(getContext());
            } else {
                robustApkHash = debugHash;
            }
        }
        return robustApkHash;
    }

    /**
     * Returns true only for the outer call of a method that has a "return" command. Otherwise it
     * runs the matched commands inline and returns false, so the original body runs unchanged.
     * ctorName is the method id used for command lookup.
     */
    private static boolean isEnable(@Nullable Object origin, String ctorName, long methodValue, @Nullable Object[] args, @Nullable Class<?>[] paramTypes, @NonNull Class<?> returnType) {
        // 是否是从反射来的反射，有origin的标识一般而言都是反射
        boolean hit = false;
        if ((methodValue & ORIGIN_BIT_VALUE) == 0) {
            TraceDelegate.getInstance().trace(ctorName, Thread.currentThread());
        }

        if (CommandManager.isHit(ctorName)) {
            CommandManager.CommandInfo commandInfo = CommandManager.getCommandInfoByMethod(ctorName);

            if (commandInfo != null) {
                // Stored for invoke, which reads it on the same thread.
                commandInfoCache.set(commandInfo);

                Set<String> commandNames = commandInfo.commandNames;

                if (!commandNames.isEmpty()) {
                    if (commandNames.contains(HolmesConstant.COMMAND_ARGS)) {
                        // Converts the array in place, so LocalArgs and any later reflective call
                        // see Boolean values.
                        replaceArgs(args, paramTypes);
                    }

                    LocalArgs localArgs = new LocalArgs(origin, ctorName, args, paramTypes);

                    // Null when no PatchProxy.isSupport frame is on the stack; then no command
                    // runs and false is returned.
                    MethodCalls methodCalls = getCurrentMethodCalls();

                    if (methodCalls != null) {
                        methodCallsCache.set(methodCalls);

                        if (commandNames.contains(HolmesConstant.COMMAND_RETURN)) {
                            String className = methodCalls.className;
                            String methodSignature = getMethodSignature(methodCalls.methodName, paramTypes, returnType);
                            // The same key invoke stores while re-calling, so a re-entry for the
                            // same receiver and signature finds its own class name here.
                            String mapKey = getMethodClassMapKey(origin, className, methodSignature);
                            String mapValue = methodClassMap.get().get(mapKey);

                            // No entry means the outer call, and an entry naming the same class
                            // means invoke's reflective re-entry. An entry naming another class
                            // has the same receiver and signature but a different class frame (for
                            // example a super call). That case is not intercepted and only gets
                            // the non-return commands.
                            if (mapValue == null || mapValue.equals(className)) {
                                Boolean reflect = isReflected.get();
                                // Outer call: false becomes true and the call is taken over.
                                // Re-entry: true becomes false and false is returned, so the
                                // original body runs.
                                isReflected.set(!reflect);
                                hit = reflect ? false : true;
                            } else {
                                executeExcludeReflect(commandNames, localArgs, commandInfo, methodCalls.previousStackTrace);
                            }
                        } else {
                            executeExcludeReflect(commandNames, localArgs, commandInfo, methodCalls.previousStackTrace);
                        }
                    }
                }
            }
        }
        return hit;
    }

    /**
     * For each boolean parameter whose argument arrived as a Byte, stores a Boolean instead: 0
     * becomes false and any other value becomes true, so (byte) 2 becomes true. The arrays are
     * changed in place, and a null array of either kind skips the pass.
     */
    private static void replaceArgs(@Nullable Object[] args, @Nullable Class<?>[] paramTypes) {
        if (args != null && paramTypes != null) {
            for (int i = 0; i < args.length; ++i) {
                Class<?> type = paramTypes[i];

                Object arg = args[i];

                if (type == boolean.class) {
                    if (arg instanceof Byte) {
                        Byte b = (Byte) arg;
                        args[i] = b != 0;
                    }
                }
            }
        }
    }

    /**
     * Runs every command except "return" and queues the results for background upload under the
     * command's ids.
     */
    private static void executeExcludeReflect(@NonNull Set<String> commandNames, @NonNull LocalArgs localArgs, @NonNull CommandManager.CommandInfo commandInfo, @NonNull List<StackTraceElement> previousStackTrace) {
        List<MethodResult> methodResultList = getMethodResultExcludeReflect(commandNames, localArgs, commandInfo, previousStackTrace);
        Reporter.reportMethodAsync(commandInfo.commandIds, methodResultList);
    }

    @NonNull
    private static List<MethodResult> getMethodResultExcludeReflect(@NonNull Set<String> commandNames, @NonNull LocalArgs localArgs, @NonNull CommandManager.CommandInfo commandInfo, @NonNull List<StackTraceElement> previousStackTrace) {
        List<MethodResult> methodResultList = new ArrayList<>();

        for (String commandName : commandNames) {
            // "return" is skipped here because it needs the return value, which only invoke
            // produces.
            if (!HolmesConstant.COMMAND_RETURN.equals(commandName)) {
                List<MethodResult> commandResultList = CommandManager.execute(commandName, localArgs, commandInfo, previousStackTrace);
                methodResultList.addAll(commandResultList);
            }
        }

        return methodResultList;
    }

    /**
     * Replacement result for an intercepted call. It runs the non-return commands, then calls the
     * original method again by reflection; that call passes isEnable with isReflected set, so the
     * body runs. It then runs "return" on the captured value or exception and reports everything
     * in one batch. Returns null without calling anything when the hand-off from isEnable is
     * missing.
     */
    private static Object invoke(@Nullable Object origin, String ctorName, long methodValue, @Nullable Object[] args, @Nullable Class<?>[] paramTypes, @NonNull Class<?> returnType) {
        CommandManager.CommandInfo commandInfo = commandInfoCache.get();

        if (commandInfo == null) {
            return null;
        }

        Set<String> commandNames = commandInfo.commandNames;

        if (commandNames.isEmpty()) {
            return null;
        }

        MethodCalls methodCalls = methodCallsCache.get();

        if (methodCalls == null) {
            return null;
        }

        String className = methodCalls.className;
        String methodName = methodCalls.methodName;
        // Converted here whatever the commands are, since Method.invoke rejects a Byte for a
        // boolean parameter.
        replaceArgs(args, paramTypes);

        LocalArgs localArgs = new LocalArgs(origin, ctorName, args, paramTypes);
        // The class and method come from the stack frame, not from ctorName; they decide what
        // invoke(LocalArgs) looks up.
        localArgs.setClassName(className);
        localArgs.setMethodName(methodName);

        String methodSignature = getMethodSignature(methodName, paramTypes, returnType);
        String mapKey = getMethodClassMapKey(origin, className, methodSignature);

        List<MethodResult> methodResultList = getMethodResultExcludeReflect(commandNames, localArgs, commandInfo, methodCalls.previousStackTrace);

        try {
            // Registered before the reflective call so the re-entered isEnable recognises it;
            // removed in finally.
            methodClassMap.get().put(mapKey, className);

            Object result;
            Throwable thrown = null;

            try {
                result = invoke(localArgs);
                localArgs.setReturnValue(result);
            } catch (Throwable e) {
                // In release builds, a throwing method is recorded, and after the report its own
                // exception (or the failed lookup's) reaches the caller. In debug builds it is
                // rethrown wrapped at once.
                localArgs.setReturnException(e);
                result = null;
                thrown = e instanceof InvocationTargetException ? e.getCause() : e;
                if (isDebug()) {
                    throw new RuntimeException(e);
                }
            }

            // Runs after the call so it sees the return value or exception already stored on
            // localArgs.
            List<MethodResult> results = CommandManager.execute(HolmesConstant.COMMAND_RETURN, localArgs, commandInfo, methodCalls.previousStackTrace);
            methodResultList.addAll(results);

            Reporter.reportMethodAsync(commandInfo.commandIds, methodResultList);

            // A checked cause is wrapped because this method declares no checked exceptions.
            if (thrown instanceof RuntimeException) {
                throw (RuntimeException) thrown;
            } else if (thrown instanceof Error) {
                throw (Error) thrown;
            } else if (thrown != null) {
                throw new RuntimeException(thrown);
            }
            return result;
        } finally {
            // Clearing both lets the next outer call on this thread start fresh, even when the
            // call or the reporting threw.
            methodClassMap.get().remove(mapKey);
            isReflected.set(false);
        }
    }

    /**
     * Looks up the declared method by name and parameter types on the exact class from the stack
     * frame, so inherited methods are not found there. setAccessible allows private methods, and
     * Method.invoke ignores the receiver for static methods.
     */
    private static Object invoke(LocalArgs localArgs) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
        Class<?> clazz = Class.forName(localArgs.getClassName());
        Method method = clazz.getDeclaredMethod(localArgs.getMethodName(), localArgs.getParameterTypes());
        method.setAccessible(true);
        return method.invoke(localArgs.getSource(), localArgs.getArgs());
    }

    @NonNull
    private static String getMethodClassMapKey(@Nullable Object origin, @NonNull String className, @NonNull String methodSignature) {
        // Static calls (origin null) key on the class name, e.g. "a.B/f(int)void". Instance calls
        // key on the receiver's hashCode, e.g. "12345/f(int)void", so the same signature on the
        // same object in another class shares the key.
        return origin == null ? (className + "/" + methodSignature) : (origin.hashCode() + "/" + methodSignature);
    }

    @NonNull
    private static String getMethodSignature(@NonNull String methodName, @Nullable Class<?>[] paramTypes, @NonNull Class<?> returnType) {
        StringBuilder sb = new StringBuilder();
        sb.append(methodName).append("(");

        if (paramTypes != null) {
            int length = paramTypes.length;
            for (int i = 0; i < length; i++) {
                Class<?> pt = paramTypes[i];
                sb.append(pt.getName());

                if (i != length - 1) {
                    sb.append(",");
                }
            }
        }

        sb.append(")").append(returnType.getName());

        return sb.toString();
    }

    /**
     * Skips every stack frame up to and including the first PatchProxy.isSupport. The next frame
     * is taken as the instrumented method, and the frames after it become previousStackTrace.
     */
    private static MethodCalls getCurrentMethodCalls() {
        MethodCalls methodCalls = null;

        StackTraceElement[] stackTraceElementArray = new Throwable().getStackTrace();
        List<StackTraceElement> stackTraceElementList = new ArrayList<>();
        boolean isPatchProxyIsSupport = false;

        for (int i = 0; i < stackTraceElementArray.length; ++i) {
            StackTraceElement ele = stackTraceElementArray[i];

            if (isPatchProxyIsSupport) {
                stackTraceElementList.add(ele);
            } else {
                String methodName = ele.getMethodName();
                if (TextUtils.equals(ele.getClassName(), PatchProxy.class.getName()) && TextUtils.equals(methodName, "isSupport")) {
                    isPatchProxyIsSupport = true;
                }
            }
        }

        // Empty when no PatchProxy.isSupport frame was found or it was the last frame, so null is
        // returned.
        if (!stackTraceElementList.isEmpty()) {
            StackTraceElement ele = stackTraceElementList.remove(0);
            String className = ele.getClassName();
            String methodName = ele.getMethodName();

            if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(methodName)) {
                methodCalls = new MethodCalls(className, methodName, stackTraceElementList);
            }
        }

        return methodCalls;
    }

    /**
     * Call site found on the stack: the instrumented method's class and name, plus the caller
     * frames beneath it.
     */
    private static class MethodCalls {
        String className;
        String methodName;
        List<StackTraceElement> previousStackTrace;

        MethodCalls(String className, String methodName, List<StackTraceElement> previousStackTrace) {
            this.className = className;
            this.methodName = methodName;
            this.previousStackTrace = previousStackTrace;
        }
    }
}
