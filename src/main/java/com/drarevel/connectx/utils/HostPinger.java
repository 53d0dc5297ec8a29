/*
 * Measures TCP connect time to a list of hosts in parallel and keeps the outcome in two shared
 * lists. probeAll clears both lists, runs one connect attempt per address on its own thread, files
 * each attempt under results or failures while reporting it to FloatWindow, then sorts the
 * successes by latency. The lists and the port are public state on a shared singleton, so a new
 * probe wipes the previous outcome and a setPort call changes the port used by later probes.
 */
package com.drarevel.connectx.utils;

import com.drarevel.connectx.floatwindow.FloatWindow;
import com.drarevel.connectx.protobuf.IpLatency;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class HostPinger {
    /**
     * Target port for every probe run by probeAll; 80 unless setPort changes it.
     */
    public int port = 80;

    public final Vector<IpLatency> results = new Vector<>();
    public final Vector<IpLatency> failures = new Vector<>();


    public static class SingletonHolder {
        public static final HostPinger INSTANCE = new HostPinger();

        public static HostPinger getInstance() {
            return INSTANCE;
        }
    }

    public static HostPinger getInstance() {
        return SingletonHolder.getInstance();
    }

    public HostPinger(){

    }

    /**
     * Returns true only when at least one host connected within the timeout; null or empty input
     * returns false after both lists have been cleared.
     */
    public boolean probeAll(Vector<String> IPList, int timeout) {
        results.clear();
        failures.clear();
        if (IPList == null || IPList.isEmpty()) {
            return false;
        }

        // 根据IP数量调整线程池大小，假设我们优先考虑并发性
        ExecutorService executor = Executors.newFixedThreadPool(IPList.size());

        List<Callable<IpLatency>> tasks = new ArrayList<>();
        // 尝试为每个IP地址创建一个Ping任务
        for (String ip : IPList) {
            tasks.add(() -> pingHost(ip, timeout));
        }

        try {
            // 使用Invoke All执行所有任务，它会阻塞直到所有任务完成或超时
            List<Future<IpLatency>> futures = executor.invokeAll(tasks, timeout, TimeUnit.MILLISECONDS);
            // invokeAll returns futures in task order, so index i pairs each future with
            // IPList.get(i); tasks still running at the timeout come back cancelled and are
            // recorded as failures with latency -1.
            for (int i = 0; i < futures.size(); i++) {
                Future<IpLatency> future = futures.get(i);
                try {
                    if (future.isDone() && !future.isCancelled() && future.get() != null) {
                        IpLatency latency = future.get();
                        results.add(latency);
                        FloatWindow.onPingSuccess(latency);
                    }else {
                        IpLatency failure = new IpLatency(IPList.get(i), -1);
                        failures.add(failure);
                        FloatWindow.onPingFailure(failure);
                    }
                }catch (Exception e) {
                    IpLatency failure = new IpLatency(IPList.get(i), -1);
                    failures.add(failure);
                    FloatWindow.onPingFailure(failure);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt(); // Restore the interrupted status
            executor.shutdownNow();
            return false;
        } finally {
            executor.shutdownNow();
        }

        if (results.isEmpty()) {
            return false;
        }
        // 使用Collections.sort排序结果
        Collections.sort(results, HostPinger::compareByLatency);
        // Sorting with compareByLatency is ascending, so the fastest host comes first in the list
        // reported here.
        FloatWindow.onPingResults(results);
        return true;
    }

    /**
     * 执行ping操作的方法，使用Socket尝试连接到指定ip和port
     */
    public final IpLatency ping(String ip, int port, int timeout) {
        // Latency is wall-clock milliseconds from before socket creation to a completed connect,
        // e.g. started at 1000 and connected at 1042 gives 42; any connect error or timeout yields
        // null.
        long startTime = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), timeout);
            float latency = System.currentTimeMillis() - startTime;
            return new IpLatency(ip, latency);
        } catch (Exception e) {
            // 连接失败，返回null
            return null;
        }
    }

    /**
     * 使用ping方法尝试连接到指定的ip
     */
    private IpLatency pingHost(String ip, int timeout) throws Exception {
        return ping(ip, port, timeout);
    }

    /**
     * 比较两个IpLatency对象的延迟时间。
     *
     * @param a 第一个IpLatency对象
     * @param b 第二个IpLatency对象
     * @return 如果a的延迟时间小于b的延迟时间，返回负整数；如果相等，返回0；如果a的延迟时间大于b的延迟时间，返回正整数。
     */
    public static int compareByLatency(IpLatency a, IpLatency b) {
        return Float.compare(a.getLatency(), b.getLatency());
    }

    public Vector<IpLatency> getResults(){
        return results;
    }

    /**
     * 动态设置连接的目标端口号。
     *
     * @param newPort 新的端口号。
     */
    public void setPort(int newPort) {
        this.port = newPort;
    }
}
