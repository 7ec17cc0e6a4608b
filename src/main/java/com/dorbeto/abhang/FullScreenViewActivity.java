/*
 * Shows a swipeable full-screen pager of drawable resources passed in the launching intent, with
 * actions on the page currently shown. onCreate reads the resource-id array and the starting index
 * into static fields. The static ImagePagerAdapter reads those fields to build one ImageFragment
 * per position, so the intent must be read before the adapter is attached. Every button click goes
 * through onClick. Save opens a two-row dialog for setting the wallpaper or saving to the gallery,
 * buy writes the image to a JPEG and opens a share chooser, and back finishes the activity.
 */
package com.dorbeto.abhang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerex.image.ImageFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullScreenViewActivity extends FragmentActivity implements
		View.OnClickListener {

	private Button buyButton, backButton, saveButton;
	private TextView topBar;
	/**
	 * Static so the nested static ImagePagerAdapter can read them; each onCreate overwrites them
	 * for all instances.
	 */
	private static int currentPosition;
	private static int[] drawables;
	private ViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;

	/**
	 * Resource id from the "ImageId" extra, defaulting to 0; read only by the wallpaper dialog
	 * built in onCreateDialog.
	 */
	private int imageId = 0;


	@Override
	public void onClick(View v) {
		// Captured once as final, so the save dialog's listener acts on the page that was visible
		// when the button was pressed.
		final int currentItem = viewPager.getCurrentItem();
		switch (v.getId()) {
		case R.id.btnSave:
			final Dialog dialog = new Dialog(FullScreenViewActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.save_custom_dialog);
			ListView lvForSaveDialog = (ListView) dialog
					.findViewById(R.id.lvForSaveDialog);
			// Row position 0 is the wallpaper action and 1 is the gallery action, matching the
			// order of SaveOptionsAdapter's labels.
			lvForSaveDialog
					.setAdapter(new SaveOptionsAdapter());
			lvForSaveDialog
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

							System.out
									.println("-----------------setOnItemClickListener");
							switch (position) {

							case 0:
								System.out.println("==============");
								dialog.dismiss();

								WallpaperManager myWallpaperManager = WallpaperManager
										.getInstance(FullScreenViewActivity.this);
								try {
									// The id is applied as a raw resource; an IOException shows an
									// Error toast instead of "Wallpaper Set".
									myWallpaperManager
											.setResource(drawables[currentItem]);
									Toast.makeText(getBaseContext(),
											"Wallpaper Set", Toast.LENGTH_SHORT)
											.show();
								} catch (IOException e) {
									Toast.makeText(getBaseContext(), "Error",
											Toast.LENGTH_SHORT).show();
									e.printStackTrace();
								}
								System.out.println("==============");
								dialog.dismiss();
								break;

							case 1:
								System.out
										.println("==============Image Saved In Gallary");
								dialog.dismiss();
								// Decodes the resource into a Bitmap; the stream is closed before
								// insertion, and a failure to close is ignored.
								InputStream raw = getResources().openRawResource(
										drawables[currentItem]);
								Bitmap bitmap = BitmapFactory.decodeStream(raw);
								try {
									raw.close();
								} catch (IOException e) {
								}
								// insertImage returns null on failure, which the toast reports as
								// Error; every saved copy gets the same title.
								String saved = MediaStore.Images.Media
										.insertImage(getContentResolver(),
												bitmap, "Wallpaper1",
												"Description");
								Toast.makeText(getBaseContext(),
										saved != null ? "Image Saved In Gallery" : "Error",
										Toast.LENGTH_SHORT).show();
								System.out
										.println("==============Image Saved in Gallary");
								dialog.dismiss();

								break;

							default:
								break;
							}
						}
					});
			dialog.show();
			break;

		case R.id.back_btn:
			finish();
			break;

		case R.id.buy_btn:
			Bitmap image = BitmapFactory.decodeResource(getResources(),
					drawables[currentItem]);
			// A fixed name in the public Pictures directory, so each share overwrites the previous
			// image.
			String path = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
					+ "/" + "LatestShare.jpg";
			File imagePath = new File(path);
			try (FileOutputStream fos = new FileOutputStream(imagePath)) {
				// Quality 100 is the JPEG maximum; any exception while opening or writing shows
				// Error, and the break skips sharing.
				image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
				break;
			}

			// Reached only when the write above succeeded, so the chooser gets a complete file.
			Uri uri = Uri.parse("file://" + imagePath.getPath());

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.setType("image/jpg");
			startActivity(Intent.createChooser(shareIntent, "Share with"));

			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_preview);
		imageId = getIntent().getIntExtra("ImageId", 0);
		backButton = (Button) findViewById(R.id.back_btn);
		buyButton = (Button) findViewById(R.id.buy_btn);
		topBar = (TextView) findViewById(R.id.topbar);
		backButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		topBar.setTypeface(TabHostActivity.titleFont);
		buyButton.setTypeface(TabHostActivity.titleFont);
		backButton.setTypeface(TabHostActivity.titleFont);

		// Defaults to 0 when absent; this is also the page the pager opens on.
		currentPosition = getIntent().getIntExtra("currentPosition", 0);
		System.out.println("currentPosition :" + currentPosition);
		Bundle extras = getIntent().getExtras();
		// The adapter reads drawables.length, so the launching intent is expected to carry this
		// array.
		drawables = extras.getIntArray("drawables");
		System.out.println("drawables :" + drawables);

		// Built after drawables is assigned, since the adapter's methods read it.
		pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
	    viewPager = (ViewPager)findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPosition);
		
		saveButton = (Button) findViewById(R.id.btnSave);
		saveButton.setOnClickListener(this);

	}

	/**
	 * Static nested class, so it reaches the pages only through the static drawables field,
	 * creating one ImageFragment per resource id.
	 */
	public static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
        	Fragment fragment = null; 
			// Positions at or past the array end give null; getCount equals the length, so pager
			// positions stay below it.
			if(position < drawables.length )
        		fragment = new ImageFragment(drawables[position]);
				return fragment; 
        }

        @Override
        public int getCount() {
            return drawables.length;
        }
    }
	
      /**
       * For id 0, builds a "Set as wallpaper" prompt. Yes applies imageId and finishes the
       * activity only if no IOException occurs, and No just closes the prompt. Any other id
       * returns null.
       */
      @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 0:
			dialog = new AlertDialog.Builder(FullScreenViewActivity.this)
			.setTitle("Set as wallpaper")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					WallpaperManager myWallpaperManager = WallpaperManager
							.getInstance(FullScreenViewActivity.this);
					try {
						myWallpaperManager.setResource(imageId);
						finish();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {}
				}).create();
			break;
		}
		return dialog;
    }

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Raises the static TabHostActivity.resumed flag each time this screen returns to the
		// foreground.
		TabHostActivity.resumed = true;

	}

	/**
	 * Inner class so getView can inflate rows with the activity as context. icons and labels are
	 * parallel arrays, and the row count comes from icons, so both must stay the same length.
	 */
	public class SaveOptionsAdapter extends BaseAdapter {

		int icons[] = { R.drawable.wallpaper_row_icon,
				R.drawable.save_row_icon };
		String labels[] = { "Set As Wallpaper", "Save In Gallery" };

		@Override
		public int getCount() {

			return icons.length;
		}

		@Override
		public Object getItem(int position) {

			// The position itself serves as both item and id, since the rows carry no other data.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused.
			View row = View.inflate(
					FullScreenViewActivity.this, R.layout.save_custom_dialog_row,
					null);
			TextView textView = (TextView) row
					.findViewById(R.id.tvSaveCustomDialogRowTitle);
			textView.setText(labels[position]);
			ImageButton imgBtn = (ImageButton) row
					.findViewById(R.id.imgBtnSaveDialogRowIcon);
			imgBtn.setBackgroundResource(icons[position]);
			// Making the row's children unfocusable lets the ListView row take clicks itself, so
			// onItemClick fires.
			textView.setFocusable(false);
			imgBtn.setFocusable(false);
			return row;
		}

	}

}
