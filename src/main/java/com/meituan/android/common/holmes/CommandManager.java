/*
 * Dispatches diagnostic commands that arrive as JSON configuration. A static registry maps each
 * command name to one handler and is filled once by the static block. parse and parseOnPush decode
 * the config, run "instant" commands at once on a background pool, and sort the rest into two
 * tables: one keyed by method number and one keyed by request-URL pattern. Instrumented code then
 * calls isHit or getCommandInfoByMethod, calls execute to collect MethodResults, and calls
 * onPreReport before reporting. The two tables are static fields that start replaces whole and
 * cancel empties.
 */
package com.meituan.android.common.holmes;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.meituan.android.common.holmes.bean.InstantResult;
import com.meituan.android.common.holmes.bean.MethodResult;
import com.meituan.android.common.holmes.commands.ICommand;
import com.meituan.android.common.holmes.commands.instant.InstantCommand;
import com.meituan.android.common.holmes.commands.instant.PermissionCommand;
import com.meituan.android.common.holmes.commands.instant.SpCommand;
import com.meituan.android.common.holmes.commands.instant.SqlCommand;
import com.meituan.android.common.holmes.commands.instant.TraceCommand;
import com.meituan.android.common.holmes.commands.lua.LuaCommand;
import com.meituan.android.common.holmes.commands.method.ArgsCloneCommand;
import com.meituan.android.common.holmes.commands.method.LocalArgs;
import com.meituan.android.common.holmes.commands.method.LogCommand;
import com.meituan.android.common.holmes.commands.method.MethodCommand;
import com.meituan.android.common.holmes.commands.method.ReturnCloneCommand;
import com.meituan.android.common.holmes.commands.method.ThisCloneCommand;
import com.meituan.android.common.holmes.service.HolmesServiceManager;
import com.meituan.android.common.holmes.util.ProcessUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CommandManager {

    /**
     * A plain HashMap is enough here because it is written only through register from the static
     * block and is only read after class initialization.
     */
    private static final Map<String, ICommand> registerCommands = new HashMap<>();

    /**
     * Maps a method number to everything configured for that method. It stays null until start
     * runs with a non-null command list.
     */
    private static Map<String, CommandInfo> methodCommands;
    /**
     * Maps a request-URL regex to the ids of the network commands that asked for it.
     */
    private static Map<String, Set<String>> requestUrls;


    static {
        register(new ArgsCloneCommand());
        register(new ThisCloneCommand());
        register(new ReturnCloneCommand());
        register(new LogCommand());
        register(new TraceCommand());
        register(new PermissionCommand());
        register(new SpCommand());
        register(new SqlCommand());
        register(new LuaCommand());
    }


    /**
     * Names must be unique. A duplicate throws inside the static initializer, so the class would
     * fail to initialize.
     */
    private static void register(@NonNull ICommand command) {
        if (registerCommands.containsKey(command.getName())) {
            throw new RuntimeException("this command name has been registered");
        }
        registerCommands.put(command.getName(), command);
    }


    /**
     * Returns null both for an unknown name and for a name registered as another kind of command,
     * so an instant command can never run through execute.
     */
    @Nullable
    private static MethodCommand getMethodCommand(@NonNull String name) {
        ICommand command = registerCommands.get(name);
        return command instanceof MethodCommand ? (MethodCommand) command : null;
    }

    @Nullable
    private static InstantCommand getInstantCommand(@NonNull String name) {
        ICommand command = registerCommands.get(name);
        return command instanceof InstantCommand ? (InstantCommand) command : null;
    }

    /**
     * 采集命令执行
     *
     * @param commandName  命令名
     * @param localArgs    本地参数
     * @param commandInfo  命令信息
     * @param stackTrace   栈
     * @return 采集结果
     */
    @NonNull
    public static List<MethodResult> execute(@NonNull String commandName, @NonNull LocalArgs localArgs,
                                               @NonNull CommandManager.CommandInfo commandInfo, @NonNull List<StackTraceElement> stackTrace) {

        List<MethodResult> methodResults;
        MethodCommand methodCommand = getMethodCommand(commandName);
        if (methodCommand == null) {
            // An unknown command still yields one result, carrying every id of the CommandInfo
            // plus an error, so the caller has something to report.
            MethodResult methodResult = new MethodResult<>(commandInfo.commandIds, commandName, localArgs.getMethodNumber());
            methodResult.addError(new Exception("CommandManager.execute: command not found, expected: " + commandName));
            methodResults = Collections.singletonList(methodResult);
        } else {
            //采集结果
            methodResults = new ArrayList<>();
            //当前命令对应的服务端参数
            List<Pair<String, Map<String, String>>> serverArgsList = commandInfo.serverArgs.get(commandName);
            //上一次不含objectPath的命令的采集结果,后续不含objectPath的命令可复用该结果
            MethodResult reusedMethodResult = null;
            // Example: args for ids A (no objectPath), B (objectPath) and C (no objectPath) give
            // [A+C, B]. A runs and becomes reusable, B runs on its own, and C only adds its id to
            // A's result.
            for (Pair<String, Map<String, String>> pair : serverArgsList) {
                String id = pair.first;
                Map<String, String> serverArg = pair.second;
                boolean hasObjectPath = serverArg.containsKey("objectPath");
                // A result that depends on objectPath is serialized separately, so it cannot be
                // shared. If the last reusable run threw, reusedMethodResult is still null, so the
                // next arg set runs again.
                if (hasObjectPath || reusedMethodResult == null) {
                    // 针对objectPath需求，需要单独序列化，避免丢失
                    // reusedMethodResult == null 如命令crash 没有结果 就继续执行
                    try {
                        // Measures only the collection step; serialization time is recorded
                        // separately in onPreReport.
                        long start = System.currentTimeMillis();
                        MethodResult methodResult = new MethodResult<>(id, commandName, localArgs.getMethodNumber());
                        methodCommand.execute(localArgs, serverArg, methodResult);
                        methodResult.setExecuteTime(System.currentTimeMillis() - start);
                        methodResult.setStackTrace(stackTrace);
                        methodResults.add(methodResult);
                        if (!hasObjectPath) {
                            reusedMethodResult = methodResult;
                        }
                    } catch (Throwable e) {
                        // In debug builds a failure is rethrown so it surfaces. Otherwise it
                        // becomes an error entry for this id only, and the loop continues with the
                        // next id.
                        if (Holmes.isDebug()) {
                            throw new RuntimeException(e);
                        }
                        MethodResult methodResult = new MethodResult<>(id, commandName, localArgs.getMethodNumber());
                        methodResult.addError(e);
                        methodResults.add(methodResult);
                    }
                } else {
                    // No second execution happens: the shared result is reported for this id too.
                    reusedMethodResult.addId(id);
                }
            }
        }
        return methodResults;
    }


    /**
     * Runs the command's pre-report hook on a collected result and stores its duration as the
     * serial time. Missing commands and failures are handled as in execute: an error is added, or
     * the failure is rethrown in debug.
     */
    public static void onPreReport(@NonNull MethodResult methodResult) {
        String commandName = methodResult.getCommandName();
        MethodCommand methodCommand = getMethodCommand(commandName);
        if (methodCommand == null) {
            methodResult.addError(new Exception("CommandManager.serialize: command not found, expected: " + commandName));
        } else {
            try {
                long start = System.currentTimeMillis();
                methodCommand.onPreReport(methodResult);
                methodResult.setSerialTime(System.currentTimeMillis() - start);
            } catch (Throwable e) {
                if (Holmes.isDebug()) {
                    throw new RuntimeException(e);
                }
                methodResult.addError(e);
            }
        }
    }


    @NonNull
    public static void executeInstantAsync(@NonNull final String id, @NonNull final String commandName, @Nullable final Map<String, String> serverArgs) {
        // Runs on the shared AsyncTask pool, and the result is reported from that worker whether
        // or not it holds an error.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                InstantResult instantResult = executeInstant(id, commandName, serverArgs);
                Reporter.reportInstant(instantResult);
            }
        });
    }


    /**
     * Never returns null: a missing command or a thrown failure still produces an InstantResult
     * that carries the error.
     */
    @NonNull
    private static InstantResult executeInstant(@NonNull String id, @NonNull String commandName, @Nullable Map<String, String> serverArgs) {
        InstantResult instantResult;
        InstantCommand command = getInstantCommand(commandName);
        if (command == null) {
            instantResult = new InstantResult(id, commandName, serverArgs);
            instantResult.addError(new Exception("CommandManager.executeInstant: command not found, expected: " + commandName));
        } else {
            try {
                long start = System.currentTimeMillis();
                // command.getName() equals commandName here, because the registry is keyed by that
                // name.
                instantResult = new InstantResult(id, command.getName(), serverArgs);
                command.execute(serverArgs, instantResult);
                instantResult.setTime(System.currentTimeMillis() - start);
            } catch (Throwable e) {
                if (Holmes.isDebug()) {
                    throw new RuntimeException(e);
                }
                // A new result replaces the partly filled one, so the report holds only the error.
                instantResult = new InstantResult(id, commandName, serverArgs);
                instantResult.addError(e);
            }
        }
        return instantResult;
    }


    /**
     * The push variant acts only on instant commands; method and network commands in the same
     * payload are not recorded. An empty or null payload is ignored, and a disabled config empties
     * the tables.
     */
    public static void parseOnPush(@Nullable String config) {
        if (!TextUtils.isEmpty(config)) {
            Gson gson = new Gson();
            com.meituan.android.common.holmes.bean.Config holmesConfig = gson.fromJson(config, com.meituan.android.common.holmes.bean.Config.class);
            if (holmesConfig.isEnabled()) {
                startOnPush(holmesConfig);
            } else {
                cancel();
            }
        }
    }


    private static void startOnPush(com.meituan.android.common.holmes.bean.Config holmesConfig) {
        List<com.meituan.android.common.holmes.bean.Config.Command> commands = holmesConfig.getCommands();
        if (commands != null) {
            List<com.meituan.android.common.holmes.bean.Config.Command> accessibilityCommands = null;
            for (com.meituan.android.common.holmes.bean.Config.Command command : commands) {
                String commandName = command.getName();
                if (!TextUtils.isEmpty(commandName)) {
                    String commandId = command.getId();
                    if (!TextUtils.isEmpty(commandId)) {
                        // Commands with an empty name or id never reach this point. Names not
                        // starting with "instant" are skipped.
                        if (commandName.startsWith("instant")) {
                            // instant_trace and instant_db are gathered and handed to
                            // HolmesServiceManager in one batch when ProcessUtil reports that the
                            // main process exists. Otherwise they run here like other instant
                            // commands.
                            if (TextUtils.equals("instant_trace", commandName) || TextUtils.equals("instant_db", commandName)) {
                                if (ProcessUtil.isMainProcessExists()) {
                                    if (accessibilityCommands == null) {
                                        accessibilityCommands = new ArrayList<>();
                                    }
                                    accessibilityCommands.add(command);
                                    continue;
                                }
                            }
                            CommandManager.executeInstantAsync(commandId, commandName, command.getArgs());
                        }
                    }
                }
            }
            if (accessibilityCommands != null) {
                HolmesServiceManager.getInstance().start(accessibilityCommands);
            }
        }
    }

    public static void parse(@Nullable String config) {
        if (!TextUtils.isEmpty(config)) {
            Gson gson = new Gson();
            com.meituan.android.common.holmes.bean.Config holmesConfig = gson.fromJson(config, com.meituan.android.common.holmes.bean.Config.class);
            if (holmesConfig.isEnabled()) {
                start(holmesConfig);
            } else {
                cancel();
            }
        }
    }


    /**
     * Synchronized so that two parses cannot interleave. Fresh maps are filled first and then
     * published, so readers see either the old tables or the new ones. If the command list is
     * null, the old tables stay in place.
     */
    private static synchronized void start(com.meituan.android.common.holmes.bean.Config holmesConfig) {
        // Concurrent maps, because isHit, getCommandInfoByMethod and getIdsByUrl read them from
        // other threads.
        ConcurrentHashMap<String, CommandInfo> methodCommands = new ConcurrentHashMap<>();//methodNumber -> commandinfo
        ConcurrentHashMap<String, Set<String>> requestUrls = new ConcurrentHashMap<>();//requestUrl -> id set
        List<com.meituan.android.common.holmes.bean.Config.Command> commands = holmesConfig.getCommands();
        if (commands != null) {
            for (com.meituan.android.common.holmes.bean.Config.Command command : commands) {
                String commandName = command.getName();
                if (!TextUtils.isEmpty(commandName)) {
                    String commandId = command.getId();
                    if (!TextUtils.isEmpty(commandId)) {
                        Map<String, String> serverArgs = command.getArgs();
                        if (commandName.startsWith("instant")) {
                            CommandManager.executeInstantAsync(commandId, commandName, serverArgs);
                        } else {
                            // Only "network" is special. Every other non-instant name is treated
                            // as a method command, even if it is not registered; execute then
                            // reports it as not found.
                            switch (commandName) {
                                case "network":
                                    processNetworkCommand(requestUrls, serverArgs, commandId);
                                    break;
                                default:
                                    processMethodCommand(methodCommands, serverArgs, commandName, commandId);
                                    break;
                            }
                        }
                    }
                }
            }
            CommandManager.methodCommands = methodCommands;
            CommandManager.requestUrls = requestUrls;
        }
    }


    private static void processMethodCommand(Map<String, CommandInfo> methodCommands, Map<String, String> serverArgs, String commandName, String commandId) {
        if (serverArgs != null) {
            // remove() takes methodNumber out of the config's own arg map, so the stored args no
            // longer hold it. A command without a method number is dropped.
            String methodNumber = serverArgs.remove("methodNumber");
            if (!TextUtils.isEmpty(methodNumber)) {
                // Example: log with id 1 and log with id 2, both on method "42", give one
                // CommandInfo with names {log}, ids {1, 2}, and serverArgs log -> [(1, args1), (2,
                // args2)].
                CommandInfo commandInfo = methodCommands.get(methodNumber);
                if (commandInfo == null) {
                    commandInfo = new CommandInfo();
                    methodCommands.put(methodNumber, commandInfo);
                }
                commandInfo.commandNames.add(commandName);
                commandInfo.commandIds.add(commandId);

                List<Pair<String, Map<String, String>>> serverArgsList = commandInfo.serverArgs.get(commandName);
                if (serverArgsList == null) {
                    serverArgsList = new ArrayList<>();
                    commandInfo.serverArgs.put(commandName, serverArgsList);
                }

                serverArgsList.add(Pair.create(commandId, serverArgs));
            }
        }
    }


    private static void processNetworkCommand(Map<String, Set<String>> requestUrls, Map<String, String> serverArgs, String commandId) {
        if (serverArgs != null) {
            // Unlike methodNumber, requestUrl stays in the args. The same id listed twice for one
            // URL is stored once.
            String requestUrl = serverArgs.get("requestUrl");
            if (!TextUtils.isEmpty(requestUrl)) {
                Set<String> commandIds = requestUrls.get(requestUrl);
                if (commandIds == null) {
                    commandIds = new HashSet<>();
                    requestUrls.put(requestUrl, commandIds);
                }
                commandIds.add(commandId);
            }
        }
    }

    /**
     * The maps are emptied rather than set to null, so isHit returns false and getIdsByUrl returns
     * null until the next start.
     */
    static void cancel() {
        if (methodCommands != null) {
            methodCommands.clear();
        }
        if (requestUrls != null) {
            requestUrls.clear();
        }
    }


    static boolean isHit(String methodNumber) {
        return methodCommands != null && methodCommands.containsKey(methodNumber);
    }


    @Nullable
    static CommandManager.CommandInfo getCommandInfoByMethod(String methodNumber) {
        return methodCommands == null ? null : methodCommands.get(methodNumber);
    }


    @Nullable
    public static Set<String> getIdsByUrl(String url) {
        // Each stored key is used as a regex that must match the whole url. The first match in map
        // iteration order decides, and its id set is returned directly. An empty url or no match
        // gives null.
        if (requestUrls != null && !TextUtils.isEmpty(url)) {
            Set<String> urls = requestUrls.keySet();
            for (String surl : urls) {
                if (url.matches(surl)) {
                    return requestUrls.get(surl);
                }
            }
        }
        return null;
    }


    /**
     * Everything configured for one method number. The sets merge duplicate names and ids, and
     * serverArgs keeps, per command name, each (id, args) pair in config order.
     */
    static class CommandInfo {

        @NonNull
        final Set<String> commandNames = new HashSet<>();
        @NonNull
        final Set<String> commandIds = new HashSet<>();
        @NonNull
        final Map<String, List<Pair<String, Map<String, String>>>> serverArgs = new HashMap<>();

    }


}
