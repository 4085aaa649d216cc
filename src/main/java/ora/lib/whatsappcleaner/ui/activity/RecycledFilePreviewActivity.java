/*
 * Full-screen preview of one recycled file. It reads the file's uuid from the launching intent,
 * looks up the stored file, shows its size and loads the file into a zoomable PhotoView.
 */
package ora.lib.whatsappcleaner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import clicks.PhotoViewClickListener;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import util.FileSizeFormatter;

import java.io.File;

import ora.lib.common.ui.activity.AppBaseActivity;

import mvp.BasePresenter;

import recyclebin.RecycledFileStore;

import app.videocompress.ui.VideoListClickListener;

public class RecycledFilePreviewActivity extends AppBaseActivity<BasePresenter>
{
	public static final int INVALID_VALUE = 0;
	public boolean isAnimating = false;
	public ViewGroup titleBarContainer;
	public String fileUuid;
	public boolean isBarVisible = true;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_recycled_photo_preview);

		// A recreated instance closes at once instead of rebuilding the preview from saved state.
		if (savedInstanceState != null)
		{
			finish();
			return;
		}

		Intent intent = getIntent();
		fileUuid = intent.getStringExtra("recycled_photo_uuid");

		titleBarContainer = findViewById(R.id.title_bar);

		View backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(new VideoListClickListener(this, 2
		));

		TextView sizeTextView = findViewById(R.id.tv_size);
		// The file is resolved from the uuid extra, so a missing extra passes null to the store
		// lookup.
		File file = RecycledFileStore.getRecycledFile(this, fileUuid);
		long size = file.length();
		// File.length() returns 0 for a file that does not exist, so a missing file shows as zero
		// size rather than failing.
		sizeTextView.setText(FileSizeFormatter.format(1, size));

		PhotoView photoView = findViewById(R.id.photo_view);
		// Taps on the image go to PhotoViewClickListener with this activity and selector 3.
		photoView.setOnClickListener(new PhotoViewClickListener(this, 3));

		com.bumptech.glide.c_2.b(this)
				.d(this)
				.n(file)
				.N(photoView);
	}
}
