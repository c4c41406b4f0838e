/*
 * Runs the given runnables in order on one worker of AsyncTask's shared thread pool; each
 * executeOnExecutor call starts a new task.
 */
package net.zalbeto.android.siam.util;

import android.os.AsyncTask;

public class RunnableTask extends AsyncTask<Runnable, Void, Void> {

    public static void executeOnExecutor(Runnable runnable){
        new RunnableTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, runnable);
    }

    @Override
    protected Void doInBackground(Runnable... runnables) {
        if (runnables != null && runnables.length > 0){
            for (Runnable r : runnables)
                r.run();
        }
        return null;
    }
}
