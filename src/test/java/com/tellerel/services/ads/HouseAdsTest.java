/*
 * Tests the HouseAds screen in its entry and exit forms, and the click path through
 * TellerelAdsStatisticsCall. Each test starts with one FULL ad whose image sits in a temporary
 * folder and is recorded as cached; the ads server runs only for the click test.
 */
package com.tellerel.services.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tellerel.services.TellerelAdsStatisticsCall;
import com.tellerel.services.ViewIds;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	TestDevice device = new TestDevice();
	Application app = RuntimeEnvironment.getApplication();
	AdsStore store = new AdsStore(app);

	@Before
	public void setUp() throws Exception {
		AdsConstants.folder = tmp.getRoot().getPath();
		Files.copy(new File("stubs/ads-server/sample/archive/first.png").toPath(), tmp.getRoot().toPath().resolve("first.png"));
		store.addAd("First ad", "FULL", "0", "d", "com.example.first", "v", "first.png");
		// getAd returns only ads whose image file is recorded as cached, so without this row
		// nothing is found.
		store.addCachedAd("first.png");
	}

	@After
	public void tearDown() {
		device.stopServer();
	}

	HouseAds launch(boolean exit) {
		Intent intent = new Intent(app, HouseAds.class);
		// The isBackPressed extra selects the exit form; without it the screen opens in its entry
		// form.
		if (exit)
			intent.putExtra("isBackPressed", true);
		return Robolectric.buildActivity(HouseAds.class, intent).setup().get();
	}

	static boolean showsImage(HouseAds ad) {
		return ((ImageView) ad.findViewById(ViewIds.house_ads)).getDrawable() instanceof BitmapDrawable;
	}

	@Test
	public void entryShowsStoredImageAndMarksItShown() {
		HouseAds ad = launch(false);

		assertTrue(showsImage(ad));
		assertFalse(ad.isFinishing());
		// Index 4 is the showing count, raised from 0 by the entry screen.
		assertEquals("1", store.getAd("FULL")[4]);
	}

	@Test
	public void entryWithNothingStoredFinishes() {
		// Only the ads table is emptied; the cached row remains, yet getAd then finds nothing.
		store.clear();
		assertTrue(launch(false).isFinishing());
	}

	@Test
	public void exitReplaysSavedAdUnlessItsAppIsInstalled() {
		// The entry launch comes first so that the exit form has an ad to replay.
		launch(false);
		HouseAds exit = launch(true);
		assertTrue(showsImage(exit));
		assertFalse(exit.isFinishing());

		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.first";
		shadowOf(app.getPackageManager()).installPackage(installed);
		// Once the ad's package is installed, the exit form finishes at once.
		assertTrue(launch(true).isFinishing());
	}

	@Test
	public void closeButtonFinishes() {
		HouseAds ad = launch(false);
		ad.findViewById(ViewIds.house_ads_close).performClick();
		assertTrue(ad.isFinishing());
	}

	@Test(timeout = 60000)
	public void clickOpensStorePageAndCountsBothCodes() throws Exception {
		// Statistics pushes go to this server, which prints one line per click with its running
		// count.
		device.startServer(new File("stubs/ads-server/sample"));
		HouseAds ad = launch(false);
		ad.findViewById(ViewIds.house_ads).performClick();
		assertTrue(ad.isFinishing());

		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(TellerelAdsStatisticsCall.class.getName(), call.getComponent().getClassName());
		TellerelAdsStatisticsCall stats = Robolectric.buildActivity(TellerelAdsStatisticsCall.class, call).setup().get();
		assertEquals("market://details?id=com.example.first", shadowOf(app).getNextStartedActivity().getDataString());
		assertTrue(stats.isFinishing());
		// The two pushes run on separate threads and can arrive in either order, so they are
		// compared as a set; the timeout guards readLine in case one never arrives.
		assertEquals(new HashSet<>(Arrays.asList("click 2 com.example.first: 1", "click 3 com.example.first: 1")),
				new HashSet<>(Arrays.asList(device.serverOut.readLine(), device.serverOut.readLine())));
	}

	@Test
	public void statisticsCallWithNothingPendingOnlyFinishes() {
		TellerelAdsStatisticsCall stats = Robolectric.buildActivity(TellerelAdsStatisticsCall.class).setup().get();
		assertTrue(stats.isFinishing());
		// With no package name saved, the call starts nothing and only finishes.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
