// Stand-in for the app framework's async task: doInBackground on a thread of its own, then
// onPostExecute on the main looper.
package com.baidu.adp.lib.asyncTask;

import android.os.Handler;
import android.os.Looper;

public abstract class BdAsyncTask<Params, Progress, Result> {
    private int priority = Thread.NORM_PRIORITY;

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    /** Every task runs on a thread of its own here, so the flag changes nothing. */
    public void setSelfExecute(boolean selfExecute) {
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @SafeVarargs
    public final void execute(Params... params) {
        Thread thread = new Thread(() -> {
            Result result = doInBackground(params);
            new Handler(Looper.getMainLooper()).post(() -> onPostExecute(result));
        }, "BdAsyncTask");
        thread.setPriority(this.priority);
        thread.start();
    }
}
