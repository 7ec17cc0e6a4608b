/*
 * Shows the share screen layout and gives its top bar the title font held statically by
 * TabHostActivity.
 */
package com.dorbeto.abhang;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_screen);
		TextView topBarTitle = (TextView) findViewById(R.id.topbar);
		topBarTitle.setTypeface(TabHostActivity.titleFont);
	}
}
