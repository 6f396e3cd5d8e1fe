/*
 * Runs two launches of the app against a live ads server and prints the ads folder between them.
 * It also prints every activity start that is requested, then presses back on the second launch.
 */
package com.lorsano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import com.tellerel.services.ViewIds;
import com.tellerel.services.ads.AdsConstants;
import com.tellerel.services.ads.HouseAds;
import com.tellerel.services.ads.TestDevice;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric, against the ads server stand-in that the README
 * starts. It does only the device's part and prints what the host saw.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void run() throws Exception {
		TestDevice.setOnline(true);
		launch("First launch");
		String[] files = new File(AdsConstants.folder).list();
		// File.list returns null when the folder is missing, and its order is unspecified, so
		// sorting keeps the printed list stable.
		Arrays.sort(files);
		System.out.println("Ads folder " + AdsConstants.folder + ": " + Arrays.toString(files));
		MainActivity main = launch("Second launch");
		System.out.println("Back pressed");
		main.onBackPressed();
		startRequested();
	}

	MainActivity launch(String title) throws Exception {
		System.out.println(title);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The update runs on AsyncTask's serial executor, so a task queued behind it ends after it.
		CountDownLatch updated = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(updated::countDown);
		// The wait's result is not checked; after 60 seconds the launch goes on anyway.
		updated.await(60, TimeUnit.SECONDS);
		// Idling delivers the posted ad-load failures, which can request new activities.
		shadowOf(Looper.getMainLooper()).idle();
		startRequested();
		return main;
	}

	void startRequested() throws Exception {
		Intent intent;
		// Each activity built here may request more starts, and the loop keeps draining until the
		// queue is empty.
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			System.out.println("  started " + intent.toUri(0));
			// Intents with no component name no activity class and are only printed.
			if (intent.getComponent() == null)
				continue;
			Activity started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			if (started instanceof HouseAds)
				System.out.println("  house ad shows an image: " + (((ImageView) started.findViewById(ViewIds.house_ads))
						.getDrawable() instanceof BitmapDrawable) + ", finishing: " + started.isFinishing());
		}
	}
}
