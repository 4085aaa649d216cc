/*
 * Drives video compression through a bound service. onTakeView binds the service and builds a
 * controller; messages to the service go through the connector's messenger, and replies are routed
 * to replyMessenger on the main thread. showVideoItem records a new output path as a temp file in
 * preferences and sends a compress request, and showEmptyView sends a second request type. Lookups
 * and the saving of results run on named background threads that report to callback objects.
 * onDropView starts temp-file cleanup, unbinds and cancels pending handler work, so it must follow
 * onTakeView.
 */
package ora.lib.videocompress.ui.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import videocompress.RecordSaveTask;
import videocompress.TempFileCleaner;
import videocompress.VideoCompressController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.lifecycle.Analytics;

import app.videocompress.ui2.CompressCallback;
import app.videocompress.ui2.CompressMessageCallback;
import app.videocompress.ui2.CompressingResultConsumer;

import mvp.PresenterBase;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.service.VideoCompressService;

import videocompress.ui.view.VideoCompressMainView;
import videocompress.ui.view.VideoCompressResultView;

import app.task.BackgroundTask;

public class VideoCompressingPresenter extends PresenterBase<VideoCompressMainView>
        implements VideoCompressResultView {

    /**
     * Millisecond-precision timestamp used in output file names; it gives 17 digits, so two
     * outputs in one directory differ unless both are made in the same millisecond.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);

    public Context context;

    public final ServiceConnector serviceConnector = new ServiceConnector(this);

    public VideoCompressController controller;

    public VideoInfo videoInfo;

    /**
     * Main-thread handler that finishCompress polls on; onDropView clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When true, a service disconnect shows the compressing state and logs an analytics event.
     */
    public boolean isCompressing = false;

    //拿到视频压缩service的通信
    public final Messenger replyMessenger =
            new Messenger(new Handler(Looper.getMainLooper(), new CompressMessageCallback(this)));

    @Override
    public void showVideos(ArrayList pathList) {
        VideoCompressMainView view = this.view;
        VideoCompressController model = this.controller;
        CompressingResultConsumer consumer = new CompressingResultConsumer(this);
        // Looks up the paths on a background thread and passes the results to
        // CompressingResultConsumer.
        new Thread(new videocompress.MediaLookupTask(model, pathList, consumer, 0), "queryVideoWidthId").start();
    }

    @Override
    public void showEmptyView() {
        // Sends request code 2 only while connected; otherwise the call does nothing, and a failed
        // send is rethrown unchecked.
        if (serviceConnector.connected) {
            try {
                Message msg = Message.obtain(null, 2);
                msg.replyTo = replyMessenger;
                serviceConnector.serviceMessenger.send(msg);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onDropView() {
        // The cleaner is handed the context before the context is set to null; removing handler
        // callbacks also stops a finishCompress poll still waiting for a connection.
        new Thread(new TempFileCleaner(context), "clear-temp-files").start();
        context.unbindService(serviceConnector);
        context = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void updateVideos(ArrayList videoInfos, boolean isReplace) {
        VideoCompressMainView view = this.view;
        // Without a view, nothing is saved and no thread starts.
        if (view == null) {
            return;
        }
        view.showStart();
        CompressCallback callback = new CompressCallback(this, videoInfos, isReplace);
        // isReplace picks the save task, RecordSaveTask when replacing and a BackgroundTask with
        // argument 1 otherwise; both report to the same callback.
        if (isReplace) {
            new Thread(new RecordSaveTask(controller, videoInfos, callback), "save-compress-result-and-replace").start();
        } else {
            new Thread(new BackgroundTask(controller, videoInfos, callback, 1), "save-compress-result").start();
        }
    }

    @Override
    public void onTakeView(VideoCompressMainView view) {
        context = view.getContext();
        controller = new VideoCompressController(context);
        Intent serviceIntent = new Intent(context, VideoCompressService.class);
        // BIND_AUTO_CREATE starts the service if needed; the messenger becomes available only
        // later, in onServiceConnected.
        context.bindService(serviceIntent, serviceConnector,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void finishCompress() {
        // Polls every 300 ms on the main handler until the service is connected, then shows the
        // empty state if a view is attached.
        Runnable compressCallback = new Runnable() {
            @Override
            public void run() {
                if (serviceConnector.connected) {
                    VideoCompressMainView view = VideoCompressingPresenter.this.view;
                    if (view != null) {
                        view.showEmpty();
                    }
                } else {
                    handler.postDelayed(this, 300L);
                }
            }
        };
        handler.post(compressCallback);
    }

    @Override
    public void showVideoItem(VideoInfo videoInfo, int compressLevel) {
        this.videoInfo = videoInfo;
        String alreadyCompressedPath = videoInfo.data;
        File thumbFile = new File(alreadyCompressedPath);
        File parent = thumbFile.getParentFile();
        // Output goes next to the input; e.g. /dir/a.mp4 gives /dir/compressed- followed by the
        // 17-digit timestamp and .mp4.
        String needCompressedPath = "compressed-" + DATE_FORMAT.format(System.currentTimeMillis()) + ".mp4";
        File compressFile = new File(parent, needCompressedPath);
        Context context = this.context;
        String tempPath = compressFile.getAbsolutePath();
        Set<String> tempPaths = Collections.EMPTY_SET;
        SharedPreferences preferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        if (preferences != null) {
            // The stored set is copied into a new HashSet before adding, because a set returned by
            // getStringSet must not be modified; the copy also covers a null result.
            tempPaths = preferences.getStringSet("temp_path_set", tempPaths);
        }
        Set<String> newTempPaths;
        if (tempPaths == null) {
            newTempPaths = new HashSet<>();
        } else {
            newTempPaths = new HashSet<>(tempPaths);
        }
        // The output path is recorded as a temp path before the request is sent.
        newTempPaths.add(tempPath);
        SharedPreferences editPreferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        if (editPreferences == null) {
            editor = null;
        } else {
            editor = editPreferences.edit();
        }
        if (editor != null) {
            editor.putStringSet("temp_path_set", newTempPaths);
            editor.apply();
        }
        // Assumes the service is already connected, since serviceMessenger is set only in
        // onServiceConnected.
        Messenger serviceMessenger = serviceConnector.serviceMessenger;
        String originalPath = thumbFile.getAbsolutePath();
        String targetPath = compressFile.getAbsolutePath();
        try {
            // Request code 1 carries compress type 1, the input and output paths and the level;
            // replies come back to replyMessenger.
            Message msg = Message.obtain(null, 1);
            Bundle data = new Bundle();
            data.putInt("compress_type", 1);
            data.putString("input_path", originalPath);
            data.putString("output_path", targetPath);
            data.putInt("compress_level", compressLevel);
            msg.setData(data);
            msg.replyTo = replyMessenger;
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public static final class ServiceConnector implements ServiceConnection {

        public final VideoCompressingPresenter presenter;

        //标记是否连接
        public volatile boolean connected = false;

        public Messenger serviceMessenger;

        public ServiceConnector(VideoCompressingPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            connected = true;
            // Wraps the binder so Messages can be sent to the service.
            serviceMessenger = new Messenger(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            connected = false;
            // Clearing the flag and the messenger makes showEmptyView skip sending and keeps
            // finishCompress polling.
            serviceMessenger = null;
            VideoCompressingPresenter p = this.presenter;
            if (p.isCompressing) {
                VideoCompressMainView view = p.view;
                if (view != null) {
                    view.showCompressing();
                }
                Analytics.getInstance().logEvent("OTH_VideoCompressServiceDisconnect", null);
            }
        }

    }

}
