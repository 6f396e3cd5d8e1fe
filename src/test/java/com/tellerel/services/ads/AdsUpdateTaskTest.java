/*
 * Drives AdsUpdateTask against a server process that serves a temporary copy of the sample, so a
 * test can rewrite the list or archive between runs. The Ads_Services preferences f_launch and
 * down_data, together with the task's dayOfYear, decide whether an update is due; dueTask fakes a
 * later launch.
 */
package com.tellerel.services.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsUpdateTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	TestDevice device = new TestDevice();
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("Ads_Services", Application.MODE_PRIVATE);
	AdsStore store = new AdsStore(app);
	File sample;
	File folder;

	@Before
	public void setUp() throws Exception {
		TestDevice.setOnline(true);
		folder = tmp.newFolder("ads");
		// AdsConstants.folder is static, so each test points it at its own fresh folder.
		AdsConstants.folder = folder.getPath();
		sample = tmp.newFolder("sample");
		new File(sample, "archive").mkdir();
		for (String name : new String[] {"list.txt", "archive/co.txt", "archive/first.png", "archive/second.png"})
			Files.copy(new File("stubs/ads-server/sample", name).toPath(), new File(sample, name).toPath());
		device.startServer(sample);
	}

	@After
	public void tearDown() {
		device.stopServer();
	}

	AdsUpdateTask dueTask(int lastDay, int today) {
		// f_launch set to 0 marks a launch after the first, and down_data is the day of the last
		// download; for example, 100 then 108 is eight days on, which the tests treat as due,
		// while 107 is not.
		prefs.edit().putString("f_launch", "0").putString("down_data", String.valueOf(lastDay)).commit();
		AdsUpdateTask task = new AdsUpdateTask(app, store);
		task.dayOfYear = today;
		return task;
	}

	@Test
	public void firstLaunchStoresAdsAndUnpacksArchiveThenANewVersion() throws Exception {
		// execute().get() runs the real AsyncTask path and waits for it, on a first launch with no
		// preferences set.
		new AdsUpdateTask(app, store).execute().get();

		String[] first = store.getAd("FULL");
		assertEquals("com.example.first", first[1]);
		assertEquals("first.png", first[7]);
		store.markShown(first[0]);
		// Both ads start at zero showings, so the lower id comes first; one showing moves the
		// second ahead.
		assertEquals("com.example.second", store.getAd("FULL")[1]);
		for (String name : new String[] {"co.txt", "first.png", "second.png"})
			assertTrue(name, new File(folder, name).isFile());
		assertEquals("1", new String(Files.readAllBytes(new File(folder, "v.txt").toPath())));
		assertEquals("0", prefs.getString("f_launch", "1"));

		String list = new String(Files.readAllBytes(new File(sample, "list.txt").toPath()));
		// Turning the list's v1 into v2 announces a new version.
		Files.write(new File(sample, "list.txt").toPath(), list.replace("v1", "v2").getBytes());
		byte[] newImage = Files.readAllBytes(new File(sample, "archive/second.png").toPath());
		// first.png now carries second.png's bytes, so the assertion below can tell a fresh unpack
		// from the old file.
		Files.write(new File(sample, "archive/first.png").toPath(), newImage);
		dueTask(100, 108).runUpdate();

		assertEquals("2", new String(Files.readAllBytes(new File(folder, "v.txt").toPath())));
		assertArrayEquals(newImage, Files.readAllBytes(new File(folder, "first.png").toPath()));
		assertEquals("108", prefs.getString("down_data", "0"));
	}

	@Test
	public void failedArchiveDownloadRecordsNoNewVersion() throws Exception {
		new AdsUpdateTask(app, store).runUpdate();
		// With the archive folder gone, the server has nothing to zip and the download fails; the
		// version and the day must stay as they were.
		new File(sample, "archive").renameTo(new File(sample, "moved"));
		Files.write(new File(sample, "list.txt").toPath(), "v2\n".getBytes());
		dueTask(100, 108).runUpdate();

		assertEquals("1", new String(Files.readAllBytes(new File(folder, "v.txt").toPath())));
		assertEquals("100", prefs.getString("down_data", "0"));
	}

	@Test
	public void versionThatIsNotANumberLeavesStoredAds() throws Exception {
		new AdsUpdateTask(app, store).runUpdate();
		Files.write(new File(sample, "list.txt").toPath(), "vX\nOther#FULL#d#com.example.other#v#first.png\n".getBytes());
		dueTask(100, 108).runUpdate();

		assertEquals("com.example.first", store.getAd("FULL")[1]);
	}

	@Test
	public void updateIsDueOnlyAfterMoreThanSevenDaysAcrossTheYearsEnd() throws Exception {
		dueTask(100, 107).runUpdate();
		assertNull(store.getAd("FULL"));
		assertFalse(new File(folder, AdsConstants.zipName).exists());

		// Day 362 to day 5 crosses the year's end and must still count as due.
		dueTask(362, 5).runUpdate();
		assertEquals("com.example.first", store.getAd("FULL")[1]);
	}

	@Test
	public void archiveEntryLeadingOutsideTheFolderIsSkipped() throws Exception {
		File zip = tmp.newFile("bad.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (String name : new String[] {"../outside.txt", "inside.txt"}) {
				out.putNextEntry(new ZipEntry(name));
				out.write(1);
				out.closeEntry();
			}
		}
		// unzipArchive is private and takes the archive path and then the target folder.
		Method unzip = AdsUpdateTask.class.getDeclaredMethod("unzipArchive", String.class, String.class);
		unzip.setAccessible(true);
		unzip.invoke(new AdsUpdateTask(app, store), zip.getPath(), folder.getPath());

		assertTrue(new File(folder, "inside.txt").isFile());
		// The ../ entry would land in the temporary root, which is the parent of the ads folder.
		assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
	}
}
