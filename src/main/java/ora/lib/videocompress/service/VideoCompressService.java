/*
 * Runs video compression in a bound service driven by Messenger messages. onCreate starts a worker
 * HandlerThread and a ServiceHandler on its looper, and clients bind to the Messenger built on
 * that handler, so requests are handled one at a time, in order, on that thread. A start request
 * builds an async chain over a compress job, wrapped with the io and computation schedulers, and
 * gives its observer the requester's replyTo Messenger. Each observer is kept in the handler's
 * DisposableGroup, which a stop request or onDestroy disposes.
 */
package ora.lib.videocompress.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.videocompress.CallbackAdapter;
import app.videocompress.CompressFailureCallback;
import app.videocompress.CompressTask;

import videocompress.CompressJob;
import videocompress.VideoCompressController;

import schedulers.Schedulers;

import video.compress.data.CompressInfo;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import reactive.AsyncResult;

import reactivedisposables.DisposableGroup;

import reactiveobservers.CallbackObserver;

import reactiveops.CallableResult;
import reactiveops.ScheduledResult;
import reactiveops.SubscribeOnResult;

import scheduler.ComputationScheduler;
import scheduler.IoScheduler;

public class VideoCompressService extends Service
{
    public static final int defaultCode;
    public Messenger messenger;
    public VideoCompressController compressor;
    public HandlerThread workerThread;
    private ServiceHandler serviceHandler;

    static
    {
        defaultCode = 0;
    }

    /**
     * Sends message code 4 with the percentage under "compress_progress". A RemoteException, such
     * as one from a receiver whose process has died, is caught and dropped, so a failed send does
     * not propagate to the caller.
     */
    public static void sendProgress(Messenger messenger, int percent)
    {
        try
        {
            Bundle bundle = new Bundle();
            bundle.putInt("compress_progress", percent);
            Message message = Message.obtain(null, 4);
            message.setData(bundle);
            messenger.send(message);
        }
        catch (RemoteException ignored)
        {
        }
    }

    @Override
    public final IBinder onBind(Intent intent)
    {
        // messenger is created in onCreate, and the platform runs onCreate before onBind, so it is
        // set by the time this runs.
        return messenger.getBinder();
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        this.compressor = new VideoCompressController(this.getApplicationContext());

        // A dedicated looper thread keeps message handling and the setup of each job off the main
        // thread.
        workerThread = new HandlerThread("VideoCompressServiceWorker");
        workerThread.start();

        Looper threadWorkerLooper = workerThread.getLooper();
        ServiceHandler threadWorkerHandler = new ServiceHandler(this, threadWorkerLooper);
        serviceHandler = threadWorkerHandler;
        // The handler is also kept in a field so that onDestroy can reach its DisposableGroup.
        messenger = new Messenger(threadWorkerHandler);
    }

    @Override
    public final void onDestroy()
    {
        // Quitting the looper first discards messages still queued, so no new job can start while
        // the service is torn down.
        if (workerThread != null)
        {
            workerThread.quit();
            workerThread = null;
        }

        if (serviceHandler != null)
        {
            // Cancel any job still queued or running so it does not outlive the service.
            serviceHandler.disposables.disposeAll();
            serviceHandler = null;
        }

        super.onDestroy();
    }

    /**
     * Decodes client messages. Code 1 starts a compression, code 2 cancels all jobs and stops the
     * service, and any other code goes to the default Handler behaviour.
     */
    public static final class ServiceHandler extends Handler
    {
        public final DisposableGroup disposables = new DisposableGroup();
        /**
         * A weak reference lets the service be collected while this handler lives on inside the
         * Messenger. Each use checks for null and skips the work if the service is gone.
         */
        public final WeakReference<VideoCompressService> serviceRef;

        public ServiceHandler(VideoCompressService service, Looper looper)
        {
            super(looper);
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public final void handleMessage(Message msg)
        {
            final DisposableGroup disposables = this.disposables;

            switch (msg.what)
            {
                case 1:
                {
                    // Request fields come from the message bundle, and compress_level falls back
                    // to 2 when absent. A missing compress_type reads as 0, and any type other
                    // than 1 or 2 matches no case and does nothing.
                    int compressType = msg.getData().getInt("compress_type");
                    String inputPath = msg.getData().getString("input_path");
                    String outputPath = msg.getData().getString("output_path");
                    int level = msg.getData().getInt("compress_level", 2);
                    Messenger client = msg.replyTo;

                    VideoCompressService service;
                    switch (compressType)
                    {
                        case 1:
                        {
                            service = this.serviceRef.get();
                            if (service != null)
                            {
                                Context applicationContext = service.getApplicationContext();
                                CompressInfo stats = new CompressInfo();
                                int progressType = defaultCode;
                                try
                                {
                                    // Code 3 tells the requester the job is starting before the
                                    // chain is built; a failed send is ignored.
                                    client.send(Message.obtain(null, 3));
                                }
                                catch (RemoteException ignored)
                                {
                                }

                                VideoCompressController compressor = service.compressor;
                                // The job carries the shared controller together with the input
                                // path, level and output path.
                                CompressJob compressJob = new CompressJob(compressor, inputPath, level, outputPath);
                                CallableResult callableResult = new CallableResult<>(compressJob);
                                IoScheduler ioScheduler = Schedulers.ioScheduler;
                                Objects.requireNonNull(ioScheduler, "scheduler is null");
                                // The callable is wrapped with the io scheduler first, and that
                                // result is then wrapped with the computation scheduler.
                                SubscribeOnResult subscribeOnResult = new SubscribeOnResult<>(callableResult, ioScheduler);
                                TimeUnit unit = TimeUnit.MILLISECONDS;
                                ComputationScheduler computationScheduler = Schedulers.computationScheduler;
                                Objects.requireNonNull(unit, "unit is null");
                                Objects.requireNonNull(computationScheduler, "scheduler is null");
                                AsyncResult single = new ScheduledResult<>(subscribeOnResult, computationScheduler);
                                // All three callbacks get the requester's Messenger so outcomes
                                // reach the client. The failure callback and the task share one
                                // CompressInfo stats object, the output path and the application
                                // context.
                                CallbackObserver returnObserver = new CallbackObserver<>(
                                        new CallbackAdapter(client),
                                        new CompressFailureCallback(outputPath, stats, applicationContext, client),
                                        new CompressTask(stats, inputPath, outputPath, applicationContext, client));
                                single.subscribe(returnObserver);
                                // Registering the observer lets a later cancel message or
                                // onDestroy dispose it.
                                disposables.add(returnObserver);
                            }
                            break;
                        }
                        case 2:
                        {
                            // Type 2 is refused outright, and the exception is thrown on the
                            // worker thread.
                            throw new RuntimeException("Don't use RxFFmpeg for now!");
                        }
                    }
                    break;
                }
                case 2:
                {
                    // Disposing before stopSelf cancels every job this handler registered. The
                    // service is then stopped if it still exists.
                    disposables.disposeAll();
                    VideoCompressService service = this.serviceRef.get();
                    if (service != null)
                    {
                        service.stopSelf();
                    }
                    break;
                }
                default:
                {
                    super.handleMessage(msg);
                }
            }
        }
    }
}
