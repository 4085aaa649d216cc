/*
 * Checks that tapping the preview's thumbnail opens the player with the clip's path, and that the
 * player plays that clip. The clip is described three times: to the metadata retriever shadow, to
 * ShadowMediaPlayer as 3000 ms long, and to FakeMediaProvider as row "41". The preview is started
 * directly with an intent carrying that id, so the list screen is not involved. The player is then
 * built from the intent the preview started, and the main looper clock is advanced until one
 * second of playback has passed.
 */
package ora.lib.videocompress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;
import testsupport.FakeMediaProvider;

/** Video compress preview: tapping the thumbnail opens the player, which plays the chosen video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerScreenTest {

    @Test
    public void previewThumbnailPlaysChosenVideo() throws Exception {
        pauseFrames();
        Application context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();
        File clip = new File(camera, "VID_P.mp4");
        Files.write(clip.toPath(), new byte[4096]);
        String path = clip.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // The clip plays for 3 s on the platform's MediaPlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));

        grantAllFilesAccess(context);
        FakeMediaProvider.columns = new String[] {"_id", "_data", "_size", "date_added", "duration", "width", "height"};
        FakeMediaProvider.type = "video/mp4";
        FakeMediaProvider.rows = new String[][] {{"41", path, String.valueOf(clip.length()),
                String.valueOf(System.currentTimeMillis() / 1000), "3000", "640", "360"}};
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");

        // The preview of the video picked in the list (the list sends the media ids).
        ArrayList<String> picked = new ArrayList<>();
        picked.add("41");
        // The id "41" matches the provider row's _id, which is how the preview finds the clip.
        Intent toPreview = new Intent(context, VideoCompressPreviewActivity.class).putExtra("vlpa:video_list", picked);
        VideoCompressPreviewActivity preview = Robolectric.buildActivity(VideoCompressPreviewActivity.class, toPreview).setup().get();
        // Polls for up to 60 rounds of 300 ms until the preview shows the clip's details, and only
        // then taps the thumbnail.
        for (int i = 0; i < 60 && preview.videoInfoText.getText().length() == 0; i++) {
            idle(300);
        }
        preview.thumbView.performClick();
        Intent toPlayer = shadowOf(preview).getNextStartedActivity();
        assertNotNull(toPlayer);
        assertEquals(path, toPlayer.getStringExtra("vpa:path"));

        // The player prepares the clip and plays it: the time label runs on to 1 s of 3 s.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, toPlayer).setup().get();
        // Sixteen steps of 100 ms move the clock 1.6 s, which is past one second but short of two,
        // so the label reads 00:01 of 00:03.
        for (int i = 0; i < 16; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(player.player.getPlayWhenReady());
        assertEquals(3, player.player.getPlaybackState());
        // The seek bar's maximum is the clip's duration in milliseconds.
        assertEquals(3000, ((SeekBar) player.findViewById(R.id.sb_progress)).getMax());
        assertEquals("00:01/00:03", ((TextView) player.findViewById(R.id.tv_progress_duration)).getText().toString());
    }
}
