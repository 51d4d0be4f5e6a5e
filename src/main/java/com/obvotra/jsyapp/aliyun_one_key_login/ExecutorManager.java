package com.obvotra.jsyapp.aliyun_one_key_login;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread for the one-key login callbacks.
 */
public class ExecutorManager {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
