/*
 * Checks the Gallery tab, the full-screen viewer it opens and the rotating gallery view on its
 * own. gallery() opens tab 2 of a fresh tab host and returns its rotating gallery. A click there
 * yields an intent carrying the clicked position and the full array of drawable ids, and that
 * intent then builds the viewer. The viewer's pages are compared as sets of resource ids, and the
 * wallpaper call is read back from the RecordingWallpaperManager shadow.
 */
package com.dorbeto.abhang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.EvleRa.cdApp.gallery.HTSRotatingGallery;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

public class GalleryTest extends AppTestBase {

	/**
	 * Order matters: the viewer intent's array must equal this exactly, and position 3 maps to d.
	 */
	static final int[] PICTURES = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e };

	static HTSRotatingGallery gallery() {
		TabHostActivity host = tabs();
		host.getTabHost().setCurrentTab(2);
		return (HTSRotatingGallery) host.getCurrentActivity().findViewById(R.id.picture_content_gallery);
	}

	@Test
	public void galleryShowsFivePicturesFromTheMiddleAndOpensTheChosenOne() {
		HTSRotatingGallery gallery = gallery();
		assertEquals(5, gallery.getCount());
		// Five items select the middle one, index 2; the three-view case below selects index 1.
		assertEquals(2, gallery.getSelectedItemPosition());
		gallery.performItemClick(null, 3, 3);
		Intent viewer = nextStarted();
		assertEquals(FullScreenViewActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(3, viewer.getIntExtra("currentPosition", -1));
		assertArrayEquals(PICTURES, viewer.getIntArrayExtra("drawables"));
	}

	/** The pictures that the pager's pages show. */
	static Set<Integer> pageImages(FullScreenViewActivity viewer) {
		ViewGroup pager = (ViewGroup) viewer.findViewById(R.id.pager);
		Set<Integer> images = new HashSet<Integer>();
		// A ViewPager keeps only pages near the current one as children, so which images appear
		// and how many can vary; a set ignores order and duplicates.
		for (int i = 0; i < pager.getChildCount(); i++) {
			ImageView image = (ImageView) pager.getChildAt(i).findViewById(R.id.imgViewForImageFragment);
			// Each page's drawable is traced back to the resource id it was created from.
			images.add(shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		return images;
	}

	@Test
	public void viewerOpensOnThePageAndSetsItAsWallpaperOrSharesIt() {
		gallery().performItemClick(null, 3, 3);
		ActivityController<FullScreenViewActivity> controller = Robolectric.buildActivity(FullScreenViewActivity.class, nextStarted()).setup();
		Set<Integer> pages = pageImages(controller.get());
		assertTrue(pages.toString(), pages.contains(R.drawable.d));
		// Recreating the activity must rebuild the same pages and keep the pager on item 3.
		FullScreenViewActivity viewer = controller.recreate().get();
		assertEquals(pages, pageImages(viewer));
		assertEquals(3, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
		viewer.findViewById(R.id.btnSave).performClick();
		ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvForSaveDialog);
		String[] labels = { "Set As Wallpaper", "Save In Gallery" };
		assertEquals(2, options.getCount());
		for (int i = 0; i < 2; i++) {
			View row = options.getAdapter().getView(i, null, options);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.tvSaveCustomDialogRowTitle)).getText().toString());
		}
		// Option 0 is "Set As Wallpaper", so the shadow should record d, the picture at position
		// 3.
		options.performItemClick(null, 0, 0);
		HostShadows.RecordingWallpaperManager wallpaper = Shadow.extract(WallpaperManager.getInstance(viewer));
		assertEquals(R.drawable.d, wallpaper.resource);
		viewer.findViewById(R.id.buy_btn).performClick();
		// buy_btn starts a chooser, and the wrapped send intent is checked for a JPEG type and an
		// attached stream.
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpg", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void rotatingGalleryIgnoresOutsideAdaptersAndServesItsOwnViews() {
		Context context = RuntimeEnvironment.getApplication();
		HTSRotatingGallery gallery = new HTSRotatingGallery(context);
		View second = new View(context);
		gallery.addView(new View(context));
		gallery.addView(second);
		gallery.addView(new View(context));
		// An adapter set from outside is dropped: the gallery ends with no adapter and none of its
		// three children.
		gallery.setAdapter(new ArrayAdapter<String>(context, 0));
		assertNull(gallery.getAdapter());
		assertEquals(0, gallery.getChildCount());
		// setupAdapter wraps the children added before, so position 1 serves the very same second
		// view.
		gallery.setupAdapter();
		assertEquals(3, gallery.getAdapter().getCount());
		assertSame(second, gallery.getAdapter().getView(1, null, gallery));
		assertEquals(1, gallery.getSelectedItemPosition());
	}
}
