/*
 * Covers the store screen reached from the About tab and the developer contact screen. The store's
 * social buttons each start a link. A switch to landscape is applied to the same store instance
 * and hides its link row, and the store's back button finishes it. The developer screen runs with
 * telephony reported missing, so call and SMS fall back to a toast.
 */
package com.dorbeto.abhang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends AppTestBase {

	@Test
	public void storeOpensSocialLinksClosesOnBackAndHidesThemInLandscape() {
		tabs().getCurrentActivity().findViewById(R.id.btnUMIPL).performClick();
		ActivityController<UMIPLActivity> controller = Robolectric.buildActivity(UMIPLActivity.class, nextStarted()).setup();
		UMIPLActivity store = controller.get();
		store.findViewById(R.id.web_btn).performClick();
		assertEquals("http://www.example.org", nextStarted().getDataString());
		store.findViewById(R.id.google_btn).performClick();
		assertEquals("https://www.example.org/google", nextStarted().getDataString());
		RuntimeEnvironment.setQualifiers("+land");
		// assertSame shows the configuration change is handled without recreating the activity.
		controller.configurationChange();
		assertSame(store, controller.get());
		assertEquals(View.GONE, store.findViewById(R.id.layout_container).getVisibility());
		store.findViewById(R.id.btnBack).performClick();
		assertTrue(store.isFinishing());
	}

	@Test
	public void developerSaysCallAndSmsAreMissingWithoutTelephonyAndMailsThroughAChooser() {
		// Telephony is switched off on the package manager before the screen is built.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
		DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
		int[] buttons = { R.id.btnPhone, R.id.btnSMS };
		for (int i = 0; i < 2; i++) {
			developer.findViewById(buttons[i]).performClick();
			// Toasts are counted across the test, so the count is 1 after the first button and 2
			// after the second.
			assertEquals(i + 1, ShadowToast.shownToastCount());
			TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
			assertEquals("This Service Is Not Available On Your Device.", text.getText().toString());
			assertNull(nextStarted());
		}
		developer.findViewById(R.id.btnEmail).performClick();
		// Mail goes through a chooser, and the address list sits on the wrapped intent.
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "contact@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
