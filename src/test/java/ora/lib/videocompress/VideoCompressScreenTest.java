/*
 * Walks the video compress flow from the list screen, through the preview and the compressing
 * screen, to saving. Each test writes a clip into DCIM/Camera on shared storage and registers its
 * metadata with Robolectric's MediaMetadataRetriever shadow. It also lists the clip through
 * FakeMediaProvider, which is mounted at the "media" authority. The first test also gives the clip
 * an extractor track and registers an H.264 encoder, then binds the compress service and checks
 * the output file, the result row and the saved copy. The second test stops at the preview and
 * checks the size estimate shown for the highest compression. pickTheClipAndOpenPreview is shared
 * by both tests and returns once the preview has loaded the clip's details.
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
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Random;

import antivirus.security.clean.master.battery.ora.R;
import database.WebDatabaseHelper;
import fileutil.PathUtils;
import ora.lib.videocompress.service.VideoCompressService;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import testsupport.FakeMediaProvider;

/** Video compress: a video picked from the list is compressed at the chosen quality and the smaller copy is saved. */
@RunWith(RobolectricTestRunner.class)
public class VideoCompressScreenTest {

    @Before
    public void resetRecordStore() {
        // Clears the static helper so that no instance left by an earlier test carries over into
        // this one.
        WebDatabaseHelper.instance = null;
    }

    @Test
    public void compressesPickedVideoAndSavesSmallerCopy() throws Exception {
        pauseFrames();
        Application context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();
        grantAllFilesAccess(context);

        // A 3 s camera clip, 640x360 H.264: its one track's samples are the file's bytes.
        File clip = new File(camera, "VID_A.mp4");
        // 64 KiB of seeded random bytes, so the content is the same on every run. 65536 bytes over
        // 3 s is 174762 bits per second, which is the bit rate given to the retriever below.
        byte[] samples = new byte[64 * 1024];
        new Random(3).nextBytes(samples);
        Files.write(clip.toPath(), samples);
        String path = clip.getAbsolutePath();
        MediaFormat track = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 360);
        track.setLong(MediaFormat.KEY_DURATION, 3_000_000L);
        // The same bytes are both the file on disk and the track's samples, so the decoder reads
        // exactly what the file holds.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), track, samples);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "174762");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // Stand-in for the device's H.264 encoder (Robolectric has no codec): each frame comes out
        // as bit rate / 8 / frame rate bytes, as configured by the app.
        int frameBytes = 640 * 360 * 3 / 2;
        // 640 x 360 x 3 / 2 = 345600 bytes is the size of one 4:2:0 frame, used here for both the
        // input and the output buffer size.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(frameBytes, frameBytes,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    int encodedBytes;

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        // The per-frame output size is computed from the format the app
                        // configures. For example, a bit rate of 240000 at 30 fps gives 240000 / 8
                        // / 30 = 1000 bytes per frame.
                        encodedBytes = format.getInteger(MediaFormat.KEY_BIT_RATE) / 8 / format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    }

                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        // An empty input buffer, such as one carrying only end-of-stream, produces
                        // no output bytes.
                        if (in.hasRemaining()) {
                            out.put(new byte[Math.min(in.remaining(), encodedBytes)]);
                        }
                        // Marks the whole input as consumed, even when fewer bytes were written
                        // out, so the codec does not see the same frame again.
                        in.position(in.limit());
                    }
                }));
        long now = System.currentTimeMillis();
        FakeMediaProvider.columns = new String[] {"_id", "_data", "_size", "date_added", "duration", "width", "height"};
        FakeMediaProvider.type = "video/mp4";
        // The row's values match the file: _id "41", the real path and length, date_added in
        // seconds, and the same duration and size as the metadata.
        FakeMediaProvider.rows = new String[][] {{"41", path, String.valueOf(clip.length()), String.valueOf(now / 1000),
                "3000", "640", "360"}};
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        // Android creates the compress service when the compressing screen binds it.
        VideoCompressService service = Robolectric.buildService(VideoCompressService.class).create().get();
        // Maps the service's component to the binder of this instance, so that when the
        // compressing screen calls bindService it gets this already created service.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, VideoCompressService.class), service.onBind(new Intent()));

        // The preview: choose the highest compression, then Compress.
        VideoCompressPreviewActivity preview = pickTheClipAndOpenPreview();
        assertTrue(preview.videoInfoText.getText().toString().endsWith("640 x 360"));
        ((SeekBar) preview.findViewById(R.id.sb_compress_quality)).setProgress(2);
        preview.findViewById(R.id.btn_compress).performClick();
        Intent toCompressing = shadowOf(preview).getNextStartedActivity();
        // Seek progress 2, the highest setting, is expected to reach the compressing screen as
        // level 3.
        assertEquals(3, toCompressing.getIntExtra("vca:compress_level", 0));

        // The compressing screen runs the job in the service and shows the result.
        VideoCompressingActivity compressing = Robolectric.buildActivity(VideoCompressingActivity.class, toCompressing).setup().get();
        RecyclerView results = compressing.findViewById(R.id.rv_compress_results);
        RecyclerView.ViewHolder row = null;
        // Polls for up to 100 rounds of 300 ms until both the first result row exists and the
        // result panel is visible, because the job runs asynchronously in the service.
        for (int i = 0; i < 100 && (row == null || compressing.findViewById(R.id.v_result).getVisibility() != View.VISIBLE); i++) {
            idle(300);
            row = results.findViewHolderForAdapterPosition(0);
        }
        assertEquals(View.VISIBLE, compressing.findViewById(R.id.v_result).getVisibility());
        assertEquals("1 video compressed", compressing.resultMessageView.getText().toString());
        // The compressed copy is written beside the original with a "compressed-" prefix, and
        // exactly one such file must exist.
        File[] outputs = camera.listFiles((dir, name) -> name.startsWith("compressed-"));
        assertEquals(1, outputs.length);
        File output = outputs[0];
        long compressedSize = output.length();
        // The output must be non-empty and smaller than the 65536-byte source.
        assertTrue(compressedSize > 0 && compressedSize < clip.length());
        assertNotNull(row);
        assertEquals(PathUtils.formatSize(1, compressedSize),
                ((TextView) row.itemView.findViewById(R.id.tv_compress_size)).getText().toString());
        assertEquals("640*360", ((TextView) row.itemView.findViewById(R.id.tv_compress_resolution)).getText().toString());

        // Save keeps the smaller copy beside the original.
        compressing.saveButton.performClick();
        // Saving is asynchronous, so the test waits for up to 40 rounds of 300 ms for the first
        // toast.
        for (int i = 0; i < 40 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle(300);
        }
        assertEquals("1 video saved", ShadowToast.getTextOfLatestToast());
        // The saved copy's name is the compressed file's name with the prefix removed, and its
        // length must equal the compressed size. The original clip must still exist.
        File saved = new File(camera, output.getName().replace("compressed-", ""));
        assertEquals(compressedSize, saved.length());
        assertTrue(clip.exists());
    }

    @Test
    public void highestCompressionEstimatesSizeOfTheShownResolution() throws Exception {
        pauseFrames();
        Application context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();
        grantAllFilesAccess(context);

        // A 10 s camera clip, 2560x1440.
        File clip = new File(camera, "VID_B.mp4");
        // The file holds zeros and has no extractor track or encoder, because this test only reads
        // the preview's estimate. 65536 bytes over 10 s is 52429 bits per second, rounded.
        Files.write(clip.toPath(), new byte[64 * 1024]);
        String path = clip.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "2560");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1440");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "52429");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        long now = System.currentTimeMillis();
        FakeMediaProvider.columns = new String[] {"_id", "_data", "_size", "date_added", "duration", "width", "height"};
        FakeMediaProvider.type = "video/mp4";
        FakeMediaProvider.rows = new String[][] {{"42", path, String.valueOf(clip.length()), String.valueOf(now / 1000),
                "10000", "2560", "1440"}};
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");

        // The highest compression shows half the resolution, and the size is estimated from it:
        // 1280 x 720 at 0.5 bits per pixel, 10 s.
        VideoCompressPreviewActivity preview = pickTheClipAndOpenPreview();
        assertTrue(preview.videoInfoText.getText().toString().endsWith("2560 x 1440"));
        ((SeekBar) preview.findViewById(R.id.sb_compress_quality)).setProgress(2);
        // Integer steps: 1280 x 720 = 921600, times 2 and divided by 2 gives 921600, divided by
        // 1024 gives 900, times 10000 gives 9000000, and divided by 8 gives 1125000.
        long estimate = 1280 * 720 * 2 / 2 / 1024 * 10_000L / 8;
        // At the highest compression the shown resolution is half of 2560 x 1440, and the estimate
        // text is the formatted size followed by that resolution.
        assertEquals(PathUtils.formatSize(1, estimate) + " 1280 x 720", preview.afterInfoText.getText().toString());
    }

    /** The list: pick the clip, then Next; the preview opens and shows the clip's facts. */
    private static VideoCompressPreviewActivity pickTheClipAndOpenPreview() throws Exception {
        // Waits for up to 60 rounds of 300 ms for the first cell, because the list loads from the
        // provider asynchronously.
        VideoCompressMainActivity list = Robolectric.buildActivity(VideoCompressMainActivity.class).setup().get();
        RecyclerView.ViewHolder cell = null;
        for (int i = 0; i < 60 && cell == null; i++) {
            idle(300);
            cell = list.recyclerView.findViewHolderForAdapterPosition(0);
        }
        assertNotNull(cell);
        cell.itemView.findViewById(R.id.v_select).performClick();
        // Lets the selection settle before Next, so the started intent carries the picked clip.
        idle(300);
        list.nextButton.performClick();
        Intent toPreview = shadowOf(list).getNextStartedActivity();
        VideoCompressPreviewActivity preview = Robolectric.buildActivity(VideoCompressPreviewActivity.class, toPreview).setup().get();
        // The preview fills videoInfoText asynchronously, so an empty text means the clip's
        // details have not loaded yet.
        for (int i = 0; i < 60 && preview.videoInfoText.getText().length() == 0; i++) {
            idle(300);
        }
        return preview;
    }
}
