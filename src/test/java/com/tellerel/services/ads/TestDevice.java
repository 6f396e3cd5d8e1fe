package com.tellerel.services.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The device's part in the tests and the start: storage mounted, network connected, and the ads
 * server stand-in from stubs/ run beside the host.
 */
public final class TestDevice {
	Process server;
	BufferedReader serverOut;

	/**
	 * Mounts the storage and connects the network, or leaves no active network.
	 */
	public static void setOnline(boolean online) {
		// Storage is mounted in both states, so only the network changes.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline sets no active network at all, which isOnline reads as false.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/**
	 * Starts the stand-in on a free port, serving folder, and points AdsConstants at it.
	 */
	void startServer(File folder) throws IOException {
		int port;
		// Port 0 picks a free port; the socket is closed so the server can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Runs the server source with the JVM running the tests.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ads-server/AdsServer.java",
				folder.getPath(), String.valueOf(port)).redirectErrorStream(true).start();
		serverOut = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the server prints its start line, so no request comes before it listens.
		serverOut.readLine();
		AdsConstants.configUrl = "http://localhost:" + port + "/list";
		AdsConstants.zipUrl = "http://localhost:" + port + "/archive";
		AdsConstants.statisticsUrl = "http://localhost:" + port + "/stats";
	}

	void stopServer() {
		// Tests that never started a server still call this.
		if (server != null)
			server.destroy();
	}
}
