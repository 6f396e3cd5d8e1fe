/*
 * Checks MainActivity's ad flow on a Robolectric device where every ad load fails, with the
 * network turned off or on through TestDevice.
 */
package com.lorsano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.tellerel.services.ads.HouseAds;
import com.tellerel.services.ads.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Starts offline and runs the full create, start and resume setup. It then idles the main
	 * looper so the ad-load failures posted there are delivered before the test looks.
	 */
	MainActivity launch() {
		TestDevice.setOnline(false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void startShowsBannerAndHouseAdOnEntryWhenPrimaryInterstitialFails() {
		MainActivity main = launch();

		// The content frame's first child is the FrameLayout set in onCreate, and the banner is
		// expected as that frame's first child.
		ViewGroup container = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(container.getChildAt(0) instanceof AdView);
		Intent houseAd = shadowOf(app).getNextStartedActivity();
		assertEquals(HouseAds.class.getName(), houseAd.getComponent().getClassName());
		// No extras marks the entry form of the house ad, as against the exit form that carries
		// isBackPressed.
		assertNull(houseAd.getExtras());
	}

	@Test
	public void backWithoutSecondaryInterstitialShowsExitHouseAdOnlyWhenOnline() {
		MainActivity offline = launch();
		shadowOf(app).clearNextStartedActivities();
		offline.onBackPressed();
		assertTrue(offline.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());

		MainActivity online = launch();
		shadowOf(app).clearNextStartedActivities();
		// The network is connected only after launch, so the entry path runs offline and only the
		// back press sees the network.
		TestDevice.setOnline(true);
		online.onBackPressed();
		assertTrue(online.isFinishing());
		Intent exit = shadowOf(app).getNextStartedActivity();
		assertEquals(HouseAds.class.getName(), exit.getComponent().getClassName());
		assertTrue(exit.getBooleanExtra("isBackPressed", false));
	}
}
