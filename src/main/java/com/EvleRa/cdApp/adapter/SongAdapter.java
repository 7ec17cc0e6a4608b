/*
 * Feeds a list of Song objects to an Android list, one row per song showing a 1-based number, the
 * title and the duration. Row views are recycled through a ViewHolder kept in each row's tag, so
 * view lookup, font and colour setup run only when a row is first inflated. The font and the theme
 * flag are read from static fields on TabHostActivity.
 */
package com.EvleRa.cdApp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.EvleRa.cdApp.model.Song;
import com.dorbeto.abhang.R;
import com.dorbeto.abhang.TabHostActivity;

import java.util.List;

public class SongAdapter extends BaseAdapter {

	/**
	 * Kept by reference, so changes the caller makes to this list show on the next getCount or
	 * getView.
	 */
	List<Song> songs;
	Context context;
	private LayoutInflater inflater;

	public SongAdapter(List<Song> songs, Context context) {
		this.songs = songs;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return songs.size();
	}

	public Object getItem(int position) {
		return songs.get(position);
	}

	/**
	 * The position doubles as the id, so an id stays tied to a song only while the list order is
	 * unchanged.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// A null convertView means no row can be recycled, so one is inflated and set up;
		// otherwise the holder stored earlier with setTag is reused.
		if (convertView == null) {
			// create a view which will show song details
			convertView = inflater.inflate(R.layout.song_list_view, null);
			holder = new ViewHolder();

			// create objects with id
			holder.nameView = (TextView) convertView
					.findViewById(R.id.song_name);

			holder.durationView = (TextView) convertView
					.findViewById(R.id.song_duration);

			// configure the view
			holder.nameView.setTypeface(TabHostActivity.bodyFont);
			holder.durationView.setTypeface(TabHostActivity.bodyFont);

			// Colour is set only when a row is first built; a recycled row keeps the colour it got
			// then.
			if (TabHostActivity.darkTheme) {
				holder.nameView.setTextColor(Color.BLACK);
				holder.durationView.setTextColor(Color.BLACK);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Numbering is 1-based: position 0 shows as "1.  " and then the title.
		int i = position + 1;
		holder.nameView.setText(i + ".  " + songs.get(position).getTitle());
		holder.durationView.setText(songs.get(position).getSongDuration());
		return convertView;
	}
	
	class ViewHolder{
		TextView nameView;
		TextView durationView;
		
	}
	
}
