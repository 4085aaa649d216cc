/*
 * Developer screen for WhatsApp cleaning with a single "Create Junks" entry. It also holds the
 * relative WhatsApp media and junk folder paths and a helper that makes 10 MB test files. Each
 * path list covers both the legacy "/WhatsApp" root and the "/Android/media/com.whatsapp" root.
 * Clicks on the entry go to a DeveloperItemClickListener built from this activity.
 */
package ora.lib.whatsappcleaner.ui.activity;

import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import cw.CloseClickListener;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import developer.DeveloperItemClickListener;

import ioutil.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

import app.core.ThLogger;

import ora.lib.common.ui.activity.AppBaseActivity;

public class WhatsAppCleanerDeveloperActivity extends AppBaseActivity
{
	public static final ThLogger LOG = ThLogger.forClass(WhatsAppCleanerDeveloperActivity.class);

	/**
	 * Every list below is an anonymous ArrayList subclass filled in its initializer; the paths are
	 * relative and begin with "/", so callers must prefix a storage root.
	 */
	public static final List<String> imageDirs = new ArrayList<String>()
	{{
		add("/WhatsApp/Media/WhatsApp Images");
		add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
		add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos");
	}};

	public static final List<String> videoDirs = new ArrayList<String>()
	{{
		add("/WhatsApp/Media/WhatsApp Video");
		add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
	}};

	public static final List<String> voiceNoteDirs = new ArrayList<String>()
	{{
		add("/WhatsApp/Media/WhatsApp Voice Notes");
		add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes");
	}};

	public static final List<String> audioDirs = new ArrayList<String>()
	{{
		add("/WhatsApp/Media/WhatsApp Audio");
		add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio");
	}};

	public static final List<String> documentDirs = new ArrayList<String>()
	{{
		add("/WhatsApp/Media/WhatsApp Documents");
		add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents");
	}};

	/**
	 * Assigned only in the static block below, after the two source lists are built.
	 */
	public static final List<String> allJunkDirs;

	static
	{
		// Kept local, so they are reachable only through the copy in allJunkDirs.
		final List<String> trashDirs = new ArrayList<String>()
		{{
			add("/WhatsApp/.trash");
			add("/WhatsApp/.Shared");
			add("/WhatsApp/Media/wallpaper");
			add("/WhatsApp/Backups/wallpaper.bkup");
		}};

		final List<String> androidTrashDirs = new ArrayList<String>()
		{{
			add("/Android/media/com.whatsapp/WhatsApp/.Shared");
			add("/Android/media/com.whatsapp/WhatsApp/.Thumbs");
			add("/Android/media/com.whatsapp/WhatsApp/.trash");
			add("/Android/media/com.whatsapp/WhatsApp/Media/.Links");
			add("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
			add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers");
			add("/Android/media/com.whatsapp/WhatsApp/Media/WallPaper");
			add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs");
		}};

		// Holds 12 paths: the 4 legacy-root entries first, then the 8 Android-media entries, in
		// the order listed.
		allJunkDirs = new ArrayList<String>()
		{{
			addAll(trashDirs);
			addAll(androidTrashDirs);
		}};
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_developer);

		TitleBar.TitleBarConfigure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
		configure.setTitle("WhatsApp Developer");
		configure.setBackButtonClickListener(new CloseClickListener(this, 2));
		configure.apply();

		List<DeveloperItem> developerItems = new ArrayList<>();
		// The id 1 identifies this entry to the click listener; only this one item is added.
		CleanDbItem moveJunkFileDbItem = new CleanDbItem(this, 1, "Create Junks");
		moveJunkFileDbItem.setThinkItemClickListener(itemClickListener);
		developerItems.add(moveJunkFileDbItem);

		DeveloperItemAdapter developerItemAdapter = new DeveloperItemAdapter(developerItems);
		((ThinkList) findViewById(R.id.tl_main)).setAdapter(developerItemAdapter);
	}

	/**
	 * Field initializers run during construction, so this is set before onCreate attaches it to
	 * the list item.
	 */
	public final DeveloperItemClickListener itemClickListener = new DeveloperItemClickListener(this);

	// Creates the file if needed and sets its length to 10 MB
	public static void createTestFile(File file)
	{
		// Kept outside the try so the finally block can close it even when setLength fails.
		RandomAccessFile randomAccessFile = null;
		try
		{
			randomAccessFile = new RandomAccessFile(file, "rw");
			// 10 × 1024 × 1024 = 10,485,760 bytes; a longer existing file is truncated to this
			// size.
			randomAccessFile.setLength(10L * 1024L * 1024L);
		}
		catch (IOException e)
		{
			// Failures are only logged, so callers cannot tell whether the file was made.
			LOG.error(null, e);
		}
		finally
		{
			if (randomAccessFile != null)
				IoUtils.closeQuietly(randomAccessFile);
		}
	}
}
