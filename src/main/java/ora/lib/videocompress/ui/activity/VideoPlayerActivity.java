/*
 * Plays one local video full screen on a surface view. The video is given as a path string in the
 * launching intent, and the screen has a title bar, play and replay buttons, a seek bar and a
 * position/duration label. onCreate builds the player, gives it the surface and a media source for
 * the parsed path, and registers a listener that keeps the buttons and seek bar in step with the
 * player, then prepares and starts playback. A task that reposts itself every 300 ms refreshes the
 * label and seek bar from the player's position. onStop and onStart pause and resume playback
 * through the playing and resumeOnStart flags, and onDestroy releases the player.
 */
package ora.lib.videocompress.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import collect.FixedList;

import app.bridge.ActivityClickListener;
import app.bridge.MultiActionClickListener;
import app.bridge.MultiViewClickListener;
import app.bridge.PlayerClickListener;

import java.util.Collections;
import java.util.List;

import mvp.AppView;

import media.VideoSize;
import media.MediaSource;
import media.Player;
import media.PlayerEvents;

import ora.lib.common.ui.activity.AppBaseActivity;

import util.FileSizeFormatter;

import playback.AdPresenter;
import playback.AdPresenterBuilder;

public class VideoPlayerActivity extends AppBaseActivity<AppView> {
   public static final int INITIAL_VALUE;
   public AdPresenter player;
   public SurfaceView surfaceView;
   public TitleBar titleBar;
   public View bottomView;
   /**
    * Last play-when-ready value reported by the player listener; onStop copies it into
    * resumeOnStart.
    */
   private boolean playing;
   /**
    * Set in onStop only from the playing flag, so onStart resumes only what the stop itself
    * paused; e.g. playing at stop gives true and playback restarts, while a user pause gives false
    * and playback stays paused.
    */
   private boolean resumeOnStart;

   static {
      INITIAL_VALUE = 0;
   }

   public final int getStatusBarColor() {
      // An ARGB value of 0, which is fully transparent.
      return 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_video_player);
      String path = this.getIntent().getStringExtra("vpa:path");
      // With no path or an empty one, the activity closes before any player exists, so player
      // stays null and the lifecycle methods below skip it.
      if(TextUtils.isEmpty(path)) {
         this.finish();
      } else {
         TitleBar bar = (TitleBar)this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
         this.titleBar = bar;
         TitleBar.TitleBarConfigure configure = bar.getConfigure();
         configure.setOnBackClickListener(new MultiActionClickListener(this, 1));
         // ARGB with alpha 0x7F, about half of 255, gives a semi-transparent black bar; -1 below
         // is 0xFFFFFFFF, opaque white text, and both take effect through apply().
         this.titleBar.backgroundColor = Color.parseColor("#7F000000");
         this.titleBar.titleColor = -1;
         configure.apply();
         bottomView = findViewById(R.id.v_bottom);
         AppCompatSeekBar seekBar = this.findViewById(R.id.sb_progress);
         seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
               // Seeks only when the finger is lifted, not on every progress step; progress is in
               // the same units as getCurrentPosition, because the polling task below writes that
               // value into it.
               player.seekTo(seekBar.getProgress());
            }
         });
         ImageView playButton = (ImageView)this.findViewById(R.id.iv_play);
         playButton.setOnClickListener(new PlayerClickListener(this, 1));
         ImageView replayButton = (ImageView)this.findViewById(R.id.iv_replay);
         replayButton.setOnClickListener(new ActivityClickListener(this, 1));
         TextView progressDuration = (TextView)findViewById(R.id.tv_progress_duration);
         surfaceView = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.surface_view);
         AdPresenterBuilder.Builder playerBuilder = new AdPresenterBuilder.Builder(this);
         AdPresenter adpPlayer = playerBuilder.build();
         player = adpPlayer;
         adpPlayer.setVideoSurfaceView(surfaceView);
         Player mediaPlayer = player;
         MediaSource.MediaConfig.Builder configBuilder = new MediaSource.MediaConfig.Builder();
         List emptyItems = Collections.EMPTY_LIST;
         FixedList emptyList = FixedList.EMPTY;
         MediaSource.AdsConfig.Builder adsBuilder = new MediaSource.AdsConfig.Builder();
         MediaSource.ClipConfig clipConfig = MediaSource.ClipConfig.DEFAULT;
         // The path is non-empty here, so the Uri and its local configuration are always built and
         // the null branches never run from onCreate.
         Uri uri = path == null ? null : Uri.parse(path);
         MediaSource.LocalConfiguration localConfiguration = uri != null
                 ? new MediaSource.LocalConfiguration(uri, null, null, emptyItems, null, emptyList, -9223372036854775807L)
                 : null;
         // The source combines default config, ads and clip objects with the local configuration
         // for the path.
         mediaPlayer.setMediaSource(new MediaSource("", new MediaSource.MediaConfigProperties(configBuilder), localConfiguration, new MediaSource.AdsConfig(adsBuilder), androidx.media3.common.b_2.y, clipConfig));
         AdPresenter playerRef = player;
         PlayerEvents.Listener listener = new PlayerEvents.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
               // Keeps the flag that onStop saves; the button shows pause while playing and play
               // otherwise, and any start of playback hides the replay button.
               playing = playWhenReady;
               playButton.setImageResource(playWhenReady ? R.drawable.ic_vector_video_pause : R.drawable.ic_vector_video_play);
               if (playWhenReady) {
                  replayButton.setVisibility(View.GONE);
               }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
               // State 4 turns off auto-play and shows the replay button; state 3 sizes the seek
               // bar to the player's duration, so progress and max share units.
               if (playbackState == 4) {
                  player.setPlayWhenReady(false);
                  replayButton.setVisibility(View.VISIBLE);
               } else if (playbackState == 3) {
                  long duration = player.getDuration();
                  seekBar.setMax((int) duration);
               }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
               // Sizes with a zero side are ignored; otherwise the work is posted to the surface
               // view so it runs on the UI thread.
               if (videoSize.width != 0 && videoSize.height != 0) {
                  surfaceView.post(new com.moloco.sdk.internal.unity_bridge.internal.b_2(1, VideoPlayerActivity.this, videoSize));
               }
            }

         };
         // Added before prepare() and setPlayWhenReady(true), so the listener already receives the
         // state and play changes those calls cause.
         playerRef.listeners.add(listener);
         player.prepare();
         player.setPlayWhenReady(true);
         surfaceView.setOnClickListener(new MultiViewClickListener(this, 1));
         surfaceView.postDelayed(new Runnable() {
            @Override
            public void run() {
               // Position and duration are divided by 1000 before formatting and joined as
               // position/duration.
               String duration = FileSizeFormatter.format(player.getCurrentPosition() / 1000L) + "/" + FileSizeFormatter.format(player.getDuration() / 1000L);
               progressDuration.setText(duration);
               long currentPosition = player.getCurrentPosition();
               seekBar.setProgress((int) currentPosition);
               // Reschedules itself every 300 ms for as long as the surface view's queue runs it.
               surfaceView.postDelayed(this, 300L);
            }
         }, 300L);
         // Lays content out behind the status and navigation bars and keeps those bars hidden in
         // sticky immersive mode.
         this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
               | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
   }

   /** Listener of the player's events, bound to this screen (reads its surface through activity). */
   public final class PlayerListener {
      public final VideoPlayerActivity activity = VideoPlayerActivity.this;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // player is null when onCreate finished early; the flag is cleared, so one stop leads to at
      // most one automatic resume.
      if (player != null && resumeOnStart) {
         resumeOnStart = false;
         player.setPlayWhenReady(true);
      }
   }

   @Override
   public final void onStop() {
      if (player != null) {
         // Remembers whether playback was running before pausing, for onStart to use.
         resumeOnStart = playing;
         player.setPlayWhenReady(false);
      }
      super.onStop();
   }

   @Override
   public final void onDestroy() {
      if (player != null) {
         // Releases the player only if onCreate created it.
         player.release();
      }

      super.onDestroy();
   }

}
