/*
 * Adds no members, so subclasses get plain AsyncTask behaviour through one common base.
 */
package app.core;

import android.os.AsyncTask;

public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
