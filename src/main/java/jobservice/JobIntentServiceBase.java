package jobservice;

import jobs.BaseJobIntentService;

/**
 * The base of the junk cleaner's background jobs: the app's job intent service (work done in
 * onHandleWork on the service's worker thread).
 */
public abstract class JobIntentServiceBase extends BaseJobIntentService {
}
