/*
 * Holds two independent executors that are built lazily on first submit and replaced or shut down
 * under the object's lock. A submit to a null slot first builds a single-thread fixed pool, and
 * building a pool always shuts down the one previously in that slot.
 */
package com.drarevel.connectx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 管理两个按需创建的线程池
 */
public class ThreadPools {
    public ExecutorService primaryExecutor;
    public ExecutorService secondaryExecutor;

    public synchronized void executePrimary(Runnable command){
        if (primaryExecutor == null){
            createDefaultPrimaryPool();
        }
        primaryExecutor.execute(command);
    }
    public synchronized void executeSecondary(Runnable command){
        if (secondaryExecutor == null){
            createDefaultSecondaryPool();
        }
        secondaryExecutor.execute(command);
    }

    public synchronized void createDefaultPrimaryPool(){
        createPrimaryPool(1);
    }

    public synchronized void createPrimaryPool(int corePoolSize){
        // The old pool goes through shutdownNow, so its running tasks are interrupted and its
        // queued tasks are dropped.
        shutdownPrimary();
        // A corePoolSize below 1 makes newFixedThreadPool throw IllegalArgumentException, after
        // the old pool is already gone.
        primaryExecutor = Executors.newFixedThreadPool(corePoolSize);
    }
    public synchronized void createDefaultSecondaryPool(){
        createSecondaryPool(1);
    }

    public synchronized void createSecondaryPool(int corePoolSize){
        shutdownSecondary();
        secondaryExecutor = Executors.newFixedThreadPool(corePoolSize);
    }

    public synchronized void shutdownAll(){
        shutdownPrimary();
        shutdownSecondary();
    }

    public synchronized void shutdownPrimary(){
        if (primaryExecutor!=null){
            try {
                primaryExecutor.shutdownNow();
            }catch (Throwable e){
                e.printStackTrace();
            }finally {
                // Cleared in finally so that even a failed shutdown leaves the slot null, and the
                // next submit builds a fresh pool.
                primaryExecutor = null;
            }

        }
    }
    public synchronized void  shutdownSecondary(){
        if (secondaryExecutor!=null){
            try {
                secondaryExecutor.shutdownNow();
            }catch (Throwable e){
                e.printStackTrace();
            }finally {
                secondaryExecutor = null;
            }
        }
    }
}
