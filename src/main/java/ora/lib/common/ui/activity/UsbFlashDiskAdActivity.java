/*
 * Plays a video next to price and product text read from remote config. An ExoPlayer is built in
 * onCreate and drawn on the SurfaceView. onStart loads the remote video address and plays it,
 * onStop stops it, and onDestroy releases the player. The confirm and product-select views get
 * listeners built on this activity. intentLauncher is registered in a field initializer, before
 * the activity starts, and passes results to a handler object built on this activity. A page-view
 * event is sent only on the first creation.
 */
package ora.lib.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import antivirus.security.clean.master.battery.ora.R;

import io.bidmachine.a1_2;

import ui.listener.ThemedClickListener;
import ui.listener.UsbFlashDiskClickListener;
import ui.listener.VideoSizeListener;
import app.lifecycle.Analytics;
import app.remoteconfig2.RemoteConfigController;

/**
 * 展示U盘广告视频的页面
 */
public class UsbFlashDiskAdActivity extends AppBaseActivity<mvp.AppView> {

    /** 默认值 */
    public static final int DEFAULT_VALUE = 0;

    /** 启动其他页面并接收结果 */
    public final ActivityResultLauncher<Intent> intentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new a1_2(this));
    /** 用于播放视频的界面 */
    public SurfaceView surfaceView;
    /** 用于播放view中视频的播放器 */
    public ExoPlayer player;

    /**
     * 创建广告界面
     * @param savedInstanceState 如果不是第一次创建，那么该参数不为空
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_flash_disk_ad);
        surfaceView = findViewById(antivirus.security.clean.master.battery.ora.R.id.surface_view);
        // 配置用于播放视频的播放器
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        // One player per activity instance, reused across onStart/onStop cycles until onDestroy
        // releases it.
        player = builder.build();
        player.setVideoSurfaceView(surfaceView);
        // 设置播放器的视频大小监听器
        player.addListener(new VideoSizeListener(UsbFlashDiskAdActivity.this));
        // Both listeners receive this activity and DEFAULT_VALUE.
        findViewById(R.id.btn_confirm).setOnClickListener(new UsbFlashDiskClickListener(this, DEFAULT_VALUE));
        findViewById(R.id.rl_product_select).setOnClickListener(new ThemedClickListener(this, DEFAULT_VALUE));
        ((TextView)findViewById(R.id.tv_default_price)).setText(RemoteConfigController.getInstance().getString("UsbFlashDiskDefaultPrice", "$10.99"));
        ((TextView)findViewById(R.id.tv_default_product_type)).setText(RemoteConfigController.getInstance().getString("UsbFlashDiskDefaultProduct", "Capacity: 64GB, Color: Silver"));
        // The bundle is null only on a fresh launch, so recreation does not send the event again.
        if (savedInstanceState == null)
            Analytics.getInstance().sendEvent("PGV_USB_FlashDiskVideo", null);
    }

    /**
     * 当此Activity实例被销毁时，停止播放视频，释放播放器占用的资源
     */
    @Override
    public final void onDestroy() {
        // Playback is turned off and the player released, then the field is cleared before the
        // superclass teardown.
        player.setPlayWhenReady(false);
        player.release();
        player = null;
        super.onDestroy();
    }

    /**
     * 添加播放器数据源
     */
    @Override
    public final void onStart() {
        super.onStart();
        // 从远程配置读取视频地址
        final String videoUrl = RemoteConfigController.getInstance().getString("UsbFlashDiskAdVideoUrl",
                        "https://videos.example/video/auto_usb.mp4");
        // 设置要播放的视频
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        // Setting the item resets the position to the start, and prepare() is needed because
        // onStop's stop() leaves the player idle. Each return to the page therefore restarts the
        // video.
        player.setMediaItem(mediaItem);
        // 准备播放视频
        player.prepare();
        // Playback begins as soon as enough of the video is buffered.
        player.setPlayWhenReady(true);
    }

    /**
     * 停止播放视频
     */
    @Override
    public final void onStop() {
        // stop() frees the media resources but keeps the player, so the next onStart can reload
        // into it.
        player.stop();
        super.onStop();
    }
}
