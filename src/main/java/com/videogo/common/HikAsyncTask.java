package com.videogo.common;

import android.os.AsyncTask;

/** The app's background task: doInBackground off the main thread, the rest on it. */
public abstract class HikAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
