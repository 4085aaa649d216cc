/*
 * Full-screen pager over the files of one JunkFileGroup, opened at a start position taken from the
 * intent. The group is fetched from DeepLinkRouter under a fixed key, and the title shows "n /
 * total" for the current page. Page changes, the select toggle and the detail button go through
 * listener classes that get this activity. updateSelectState redraws the check icon and the
 * selected count from the group's selectedFiles. Tapping a photo slides the title bar and select
 * bar out of view or back in, and isAnimating blocks a second animation while one is running. An
 * optional overlay view is faded out before back navigation is allowed.
 */
package ora.lib.whatsappcleaner.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.callback2.FinishActivityClickListener;
import app.ui.callback2.ImageViewAnimEndListener;
import app.ui.callback2.PhotoPageChangeListener;
import app.ui.callback2.ImageViewAnimShowListener;
import app.ui.callback2.ShowPhotoDetailAction;
import app.ui.callback2.ToggleSelectionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.common.ui.view.ViewPagerFixed;

import common.utils.DeepLinkRouter;


import junkmodel.JunkFileGroup;

import java.util.ArrayList;
import java.util.List;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.whatsappcleaner.model.FileInfo;

public class WhatsAppCleanerImageViewActivity extends AppBaseActivity
{
	public static final int INVALID_VALUE = 0;
	public FileInfo currentFileInfo;
	public JunkFileGroup photoGroup;
	public TitleBar titleBar;
	public ImageView selectImageView;
	public int currentPosition;
	public boolean isAnimating = false;
	public boolean isBarVisible = true;
	public ViewGroup overlayView;
	public ViewGroup selectContainer;
	public boolean isRemovingOverlay = false;
	public TextView descTextView;

	@Override
	public final void onBackPressed()
	{
		// While an overlay is showing, Back only removes it, and a second press leaves the screen.
		if (this.overlayView != null)
		{
			this.hideOverlay();
			return;
		}

		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_similar_photo_image_view);

		// A restored instance finishes instead of rebuilding, since the group is not kept in the
		// saved state.
		if (savedInstanceState != null)
		{
			finish();
			return;
		}

		photoGroup = (JunkFileGroup) DeepLinkRouter.getInstance().get("whatsapp_image_view://photo_group");

		Intent intent = getIntent();
		// Defaults to 0; the value must be a valid index into photoGroup.files, or the get below
		// throws.
		currentPosition = intent.getIntExtra("init_position", 0);
		currentFileInfo = photoGroup.files.get(currentPosition);

		ArrayList<TitleBar.ButtonItem> itemViews = new ArrayList<>(2);
		itemViews.add(new TitleBar.ButtonItem(
				new TitleBar.ButtonIcon(R.drawable.ic_vector_info),
				new TitleBar.ButtonText(R.string.detail_info),
				new ShowPhotoDetailAction(this)
		));

		titleBar = findViewById(R.id.title_bar);
		TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
		// Positions are shown 1-based: index 2 of 5 files gives "3 / 5".
		configure.setTitle((currentPosition + 1) + " / " + photoGroup.files.size());
		titleBar.buttonItems = itemViews;
		configure.setBackButtonClickListener(new FinishActivityClickListener(this));
		titleBar.backgroundColor = ContextCompat.getColor(this, R.color.bg_photo_image_view_bar);
		configure.apply();

		selectContainer = findViewById(R.id.rl_select_container);

		ViewPagerFixed imageViewPager = findViewById(R.id.vp_image);
		PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(photoGroup.files);
		// The holder gives the adapter's tap handler access to this activity's bars and animation
		// flags.
		photoPagerAdapter.callback = new WhatsAppCleanerImageViewActivityHolder(this);

		imageViewPager.setAdapter(photoPagerAdapter);
		// Set after the adapter so the pager opens on the requested page.
		imageViewPager.setCurrentItem(currentPosition);
		imageViewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));

		selectImageView = findViewById(R.id.iv_select);
		descTextView = findViewById(R.id.tv_desc);
		selectImageView.setOnClickListener(new ToggleSelectionClickListener(this));

		// Draws the initial icon and count for the start file.
		updateSelectState();
	}

	public final void hideOverlay()
	{
		// isRemovingOverlay stops a second tap from starting another fade while one is running.
		if (this.overlayView != null && !this.isRemovingOverlay)
		{
			this.isRemovingOverlay = true;
			Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
			fadeOutAnimation.setAnimationListener(
					new Animation.AnimationListener()
					{
						@Override
						public final void onAnimationStart(Animation animation)
						{
						}

						@Override
						public final void onAnimationRepeat(Animation animation)
						{
						}

						@Override
						public final void onAnimationEnd(Animation animation)
						{
							((ViewGroup) overlayView.getParent()).removeView(overlayView);
							overlayView = null;
							isRemovingOverlay = false;
						}
					});
			this.overlayView.startAnimation(fadeOutAnimation);
		}
	}

	public final void updateSelectState()
	{
		// Uses contains, so the match depends on how FileInfo defines equals.
		if (photoGroup.selectedFiles.contains(currentFileInfo))
			selectImageView.setImageResource(R.drawable.ic_menu_checked);
		else
			selectImageView.setImageResource(R.drawable.ic_similar_photo_unchecked);

		// The count is for the whole group, not just the current file.
		descTextView.setText(getString(R.string.desc_selected_similar_photos_in_group, photoGroup.selectedFiles.size()));
	}

	/**
	 * Pager adapter that makes one PhotoView per page and reports taps to the activity through
	 * callback.
	 */
	public static final class PhotoPagerAdapter extends o7.a_2
	{
		public final List<FileInfo> fileInfos;
		public WhatsAppCleanerImageViewActivityHolder callback;

		public PhotoPagerAdapter(List<FileInfo> files)
		{
			this.fileInfos = files;
		}

		@Override
		public final int c()
		{
			// The page count equals the number of files.
			return this.fileInfos.size();
		}

		@Override
		public final boolean g(View view, Object obj)
		{
			// The object returned for a page is the PhotoView itself, so a page matches only its
			// own view.
			return view == obj;
		}

		@Override
		public final Object f(ViewPager container, int position)
		{
			// Each page gets a new PhotoView that fills the container and loads the file at
			// position by its path.
			PhotoView photoView = new PhotoView(container.getContext(), null);
			photoView.setOnClickListener(this.photoClickListener);
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			Glide.with(container.getContext()).load(this.fileInfos.get(position).path).into(photoView);
			return photoView;
		}

		@Override
		public final void a(ViewPager container, int position, Object obj)
		{
			PhotoView photoView = (PhotoView) obj;
			// The Glide request is cleared before the view is removed, so a pending load does not
			// land in a discarded page.
			Glide.with(container.getContext()).clear(photoView);
			container.removeView((View) obj);
		}

		// Slides the title bar and the select bar out of view, or back in
		public final android.view.View.OnClickListener photoClickListener = new android.view.View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				// With no callback set, taps are ignored.
				if (callback != null)
				{
					PhotoView photoView = (PhotoView) v;
					WhatsAppCleanerImageViewActivity activity = callback.activity;
					// While an animation runs, taps are ignored; the listeners added below get the
					// activity, and the flag is only set here.
					if (!activity.isAnimating)
					{
						activity.isAnimating = true;
						AnimatorSet animatorSet = new AnimatorSet();
						animatorSet.setDuration(300L);
						animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
						if (activity.isBarVisible)
						{
							View titleBarView = activity.titleBar;
							Property<View, Float> property = View.TRANSLATION_Y;
							// Hiding moves the title bar up by its own height and the select bar
							// down by its own height, both from 0, over 300 ms.
							ObjectAnimator titleBarAnimator = ObjectAnimator.ofFloat(titleBarView, property,
									0.0F, -titleBarView.getHeight());
							View selectContainerView = activity.selectContainer;
							animatorSet.playTogether(titleBarAnimator,
									ObjectAnimator.ofFloat(selectContainerView, property, 0.0F, selectContainerView.getHeight()));
							animatorSet.addListener(new ImageViewAnimEndListener(activity));
						}
						else
						{
							TitleBar titleBarView = activity.titleBar;
							Property<View, Float> property = View.TRANSLATION_Y;
							// Showing gives only the end value 0, so each bar animates back from
							// wherever its translation currently is.
							animatorSet.playTogether(ObjectAnimator.ofFloat(titleBarView, property, 0.0F),
									ObjectAnimator.ofFloat(activity.selectContainer, property, 0.0F));
							animatorSet.addListener(new ImageViewAnimShowListener(activity));
						}
						animatorSet.start();
					}
				}
			}
		};
	}

	/**
	 * List adapter that shows key/value pairs in a two-text row layout; inflater, itemLayoutRes
	 * and items must be set before use.
	 */
	public static final class KeyValueAdapter extends BaseAdapter
	{
		public LayoutInflater inflater;
		public int itemLayoutRes;
		public ArrayList items;

		@Override
		public final int getCount()
		{
			// A null list counts as empty, since INVALID_VALUE is 0.
			return this.items == null ? INVALID_VALUE : this.items.size();
		}

		@Override
		public final Object getItem(int position)
		{
			return this.items == null ? null : this.items.get(position);
		}

		@Override
		public final long getItemId(int position)
		{
			// Every row has id 0, so ids cannot tell rows apart.
			return 0;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// A recycled row reuses the holder stored in its tag, which avoids repeating the
			// findViewById lookups.
			if (convertView != null)
			{
				holder = (ViewHolder) convertView.getTag();
			}
			else
			{
				// Inflated with no parent, so any layout params on the root of the row layout are
				// not applied.
				convertView = this.inflater.inflate(this.itemLayoutRes, null);
				holder = new ViewHolder();
				holder.keyView = convertView.findViewById(R.id.tv_key);
				holder.valueView = convertView.findViewById(R.id.tv_value);
				convertView.setTag(holder);
			}
			// Each item must be a Pair whose first and second are CharSequences, or the casts
			// fail.
			Pair item = (Pair) this.items.get(position);
			holder.keyView.setText((CharSequence) item.first);
			holder.valueView.setText((CharSequence) item.second);
			return convertView;
		}

		public static final class ViewHolder
		{
			public TextView keyView;
			public TextView valueView;
		}
	}
}
