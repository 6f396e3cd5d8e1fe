/*
 * Refreshes locally stored house ads on an AsyncTask worker thread. When the device is online and
 * it is either the first launch or more than seven days since the last recorded update, runUpdate
 * fetches a remote text list, saves it to preferences and rebuilds the AdsStore from it. Only if
 * that list yielded a nonzero version differing from v.txt does it download a zip into
 * AdsConstants.folder, unzip it in place, add the co.txt entries to the store and record the
 * version, first-launch flag and update day. fetchConfig must run first because it sets
 * remoteVersion, which the later checks compare against.
 */
package com.tellerel.services.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.tellerel.services.config.Config;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Asynchronous task that updates the ads in the background.
 */
public class AdsUpdateTask extends AsyncTask<String, String, Void> {
	
	Context context;
	SharedPreferences prefs;
	AdsStore store;
	/**
	 * Captured once in the constructor, so a task created before midnight and run after it still
	 * uses the earlier day.
	 */
	int dayOfYear = 0;
	/**
	 * Stays 0 unless fetchConfig parses the list's version; runUpdate treats 0 as no usable list.
	 */
	int remoteVersion = 0;
	
	public AdsUpdateTask(Context context, AdsStore store) {
		super();
        this.context = context;
        // The same Ads_Services file TellerelAdsStatisticsCall reads; this task keeps f_launch,
        // down_data, comp_version and comp_txt there.
        prefs = context.getSharedPreferences("Ads_Services", Context.MODE_PRIVATE);
        dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        this.store =  store;
    }
	
	private void resetStore () {
		store.clear();
	}
	
	/**
	 * Overwrites v.txt with the version as decimal text; a write failure is only printed, so the
	 * next run finds the old version and downloads again.
	 */
	private void writeVersion(int version) {
		File versionFile;
		
		try {
			versionFile = new File(AdsConstants.folder + "/v.txt");
			FileWriter versionWriter = new FileWriter(versionFile);
			versionWriter.write(String.valueOf(version));
			versionWriter.flush();
			versionWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Canonical paths resolve .. segments and symlinks before comparing, and the trailing
	 * separator keeps a sibling such as /data/adsX from matching base /data/ads; an entry named
	 * ../x under /data/ads resolves to /data/x and is rejected.
	 */
	private static boolean isInsideFolder(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}
	
	/**
	 * Returns false only when an exception reaches the outer catch, such as the zip failing to
	 * open or close; errors while reading entries are logged and the method still returns true.
	 */
	private boolean unzipArchive(String zipFile, String destDir) {
		final int BUFFER = 1024;
		int count = 0;
		byte[] buffer = new byte[BUFFER];
		try {
			File destFolder = new File(destDir);
	    	if (!destFolder.isDirectory()) {
	    		destFolder.mkdirs();
	    	}
	    	ZipInputStream zis = new ZipInputStream(
	                    new BufferedInputStream(new FileInputStream(zipFile), BUFFER));
	        try {
	            ZipEntry ze;

	            while ((ze = zis.getNextEntry()) != null) {
		          	String path = destDir + "/" + ze.getName();
		          	if (Config.DEBUG)
		          		Log.v("unzip", "unzip image : " + ze.getName());
		          	if (!isInsideFolder(destFolder, new File(path))) {
		          		Log.e( "Exception", "Unzip skipped entry outside folder:" + ze.getName());
		          		continue;
		          	}
		          	// unzip each item according to if its a file or directory
		          	if ( ze.isDirectory() ) {
		          		File unzipFile = new File(path);
		          		if(!unzipFile.exists() && !unzipFile.isDirectory() ){
		          			unzipFile.mkdirs();
		          		}
		          	} else {
		          		// Opens with append false, so an existing file of the same name is
		          		// replaced.
		          		FileOutputStream fout = new FileOutputStream(path, false);
		          		BufferedOutputStream dest = new BufferedOutputStream(fout, BUFFER);
		          		try {
		          			while ( (count = zis.read(buffer, 0, BUFFER))  != -1 ) {
		          				dest.write(buffer, 0, count);
		          			}
		          			// close the current entry
		          			zis.closeEntry();
		          		} catch(Exception e) {
		          			Log.e( "Exception", "Unzip exception 1:"+ e.toString());
	                    } finally {
	                        // Runs even after a read error, so a partly written file is left on
	                        // disk.
	                        dest.flush();
	                        dest.close();
	                      }
		          	  }
	            }
	        } catch(Exception e) {
	        	Log.e( "Exception", "Unzip exception2 :"+ e.toString());
	        } finally {
	        	zis.close();
	        }
		} catch(Exception e) {
			Log.e( "Exception", "Unzip exception :"+ e.toString());
			return false;
		}
		return true;
	}
	
	/**
	 * Expects the body's first line to carry the version and each later line one ad of six
	 * #-separated fields; lines are joined with #### so the version and ads can be split apart
	 * again.
	 */
	private void fetchConfig() {
	    String[] parsedStrings = {""};
		
		try {
				
			HttpGet request = new HttpGet(AdsConstants.configUrl);
			
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity buffHttpEntity = new BufferedHttpEntity(entity);
			InputStream is = buffHttpEntity.getContent();

			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line;
			
			while ((line = reader.readLine()) != null) {
				sb.append(line + "####");
			}
			
			String tempResp = sb.toString();
			// Drops the first character of the first line, then trims, so a first line x12 gives
			// 12; an empty body makes substring throw, which the catch absorbs, leaving
			// remoteVersion at 0 and the store untouched.
			tempResp = tempResp.substring(1, tempResp.indexOf("####"));
			tempResp = tempResp.trim();
			remoteVersion = Integer.parseInt(tempResp);
			prefs.edit().putInt("comp_version", remoteVersion).commit();
			
			prefs.edit().putString("comp_txt", sb.toString()).commit();
				
			// split discards trailing empty strings, so the final #### adds no empty element;
			// element 0 is the version line and is skipped below.
			parsedStrings = sb.toString().split("####");
						
			String[] name = new String[parsedStrings.length - 1];
			String[] type = new String[parsedStrings.length - 1];
			String[] description = new String[parsedStrings.length - 1];
			String[] pName = new String[parsedStrings.length - 1];
			String[] vUrl = new String[parsedStrings.length - 1];
			String[] mUrl = new String[parsedStrings.length - 1];
			
			String[] adDetails = new String[parsedStrings.length - 1];
					
			for (int i = 1; i < parsedStrings.length; i++) {
				adDetails[i-1] = parsedStrings[i];
			}
			
			// The store is cleared only after the version line has parsed, so a fetch that fails
			// earlier keeps the previous ads.
			resetStore();
			
			for (int i = 0; i < adDetails.length; i++) {
				// A line with fewer than six fields throws here and ends the loop, leaving the
				// store holding only the ads added before it.
				String[] array = adDetails[i].split("#");
				name[i] = array[0];
				type[i] = array[1];
				description[i] = array[2];
				pName[i] = array[3];
				vUrl[i] = array[4];
				mUrl[i] = array[5];
				store.addAd(name[i], type[i], "0", description[i], pName[i], vUrl[i], mUrl[i]);
			
			}
					
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Adds every #-separated element of co.txt's first line except the first: a line h#p#q adds p
	 * and q, while a missing file or empty line adds nothing.
	 */
	private void loadCachedList() {
	    String[] parsedStrings = {""};
		
		try {
			File listFile = new File(AdsConstants.folder + "/co.txt");
		    BufferedReader br = new BufferedReader(new FileReader(listFile));
		    StringBuilder sb = new StringBuilder();
		    // only the first line holds the cached list
		    String line = br.readLine();
		    if (line != null) {
		       sb.append(line);
		    }
		    br.close();
		    
			parsedStrings = sb.toString().split("#");
			
			String[] adDetails = new String[parsedStrings.length - 1];
					
			for (int i = 1; i < parsedStrings.length; i++) {
				adDetails[i-1] = parsedStrings[i];
				store.addCachedAd(adDetails[i-1]);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private boolean downloadArchive() {
		Boolean reply = false;
		String state = Environment.getExternalStorageState(); 
		// Without mounted external storage it returns false without opening a connection.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			try {
	            URL url = new URL(AdsConstants.zipUrl);
	            HttpURLConnection c = (HttpURLConnection) url.openConnection();
	            c.setRequestMethod("GET");
	            c.setDoOutput(false);
	            c.connect();

	            Log.d("Downloading Updates", "Lenght of file: " + c.getContentLength());

	            File file;
	            FileOutputStream fos;

	            File dir = new File(AdsConstants.folder);
	            if(!dir.exists()) {
	            	dir.mkdirs();
	            }
	            
	            file = new File(dir, AdsConstants.zipName);
	            fos = new FileOutputStream(file);
	      
	            InputStream is = c.getInputStream();

	            byte[] buffer = new byte[1024];
	            int len1 = 0;
	      
	            while ((len1 = is.read(buffer)) != -1) {
	            	fos.write(buffer, 0, len1);
	            }
	            fos.flush();
	            fos.close();
	            is.close();
	            reply = true;
	          
	         } catch (Exception e) {
	        	 e.printStackTrace();
	        	 reply = false;
	         }
		}
		return reply;
	}
	
	/**
	 * down_data holds the day of year of the last completed update; its default 0 matches no real
	 * day since DAY_OF_YEAR starts at 1, so before any update this returns false and the
	 * first-launch flag decides. Stored 100 is due on day 108 but not 107.
	 */
	private Boolean isUpdateDue() {
		String temp = prefs.getString("down_data", "0");
		int data = Integer.parseInt(temp);
		if (data == 0) {
			return false;
		} else if (dayOfYear >= data) {
			if ((dayOfYear - data) > 7) {
				return true;
			}
		} else if (dayOfYear < data) {
			// Crosses the year boundary assuming 365 days: stored 360 and today 5 gives 365 - 360
			// + 5 = 10, over 7, so an update is due.
			if ((365 - data + dayOfYear) > 7) {
				return true;
			}
		}
			
		return false;
	}
	
	private Boolean isVersionCurrent() {
		Boolean reply = false;
		File versionFile;
		
		try {
			versionFile = new File(AdsConstants.folder + "/v.txt");
		    BufferedReader br = new BufferedReader(new FileReader(versionFile));
		    StringBuilder sb1 = new StringBuilder();
		    // only the first line holds the version
			  String line = br.readLine();
			  if (line != null) {
				  sb1.append(line);
			  }
			  br.close();
			  
			  int version = Integer.parseInt(sb1.toString());
			  if (version == remoteVersion) {
				  reply = true;
			  } else {
				  reply = false;
			  }
		  
		} catch (Exception e1) {
			// A missing or unreadable v.txt counts as not current, so the first run still downloads.
			reply = false;
		}
		
		return reply;
	}
	
	protected Void runUpdate(String... params) {
		try {
			// f_launch defaults to "1", so a fresh install counts as a first launch until an
			// update completes.
			String tempString = prefs.getString("f_launch", "1");
			int firstLaunch = Integer.parseInt(tempString);
			
			if (AdsUtils.isOnline(context)) {
				if (isUpdateDue() || (firstLaunch == 1)) {
					fetchConfig();
					// remoteVersion stays 0 when the list could not be fetched or its version read.
					if (remoteVersion != 0 && !isVersionCurrent() && downloadArchive()) {
						String zipFile = AdsConstants.folder + "/" + AdsConstants.zipName;
						Boolean unzipDone = unzipArchive(zipFile, AdsConstants.folder);
						// The first-launch flag and the update day are stored only after a
						// successful download and unzip, so a failed run is retried on the next launch.
						if (unzipDone) {
							// Runs after unzipping into the same folder, so co.txt is read after
							// any copy in the archive has been extracted, and its entries are
							// added to the ads fetchConfig just stored.
							loadCachedList();
							writeVersion(remoteVersion);
							prefs.edit().putString("f_launch", "0").commit();
							prefs.edit().putString("down_data", dayOfYear + "").commit();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPreExecute() {

	}
	
	@Override
	protected void onProgressUpdate(String... status) {
		handleProgress(status);
	}
	
	@Override
	protected void onPostExecute(Void handler) {
		handleResult(handler);
	}
	
	/**
	 * Empty hooks for subclasses; onProgressUpdate and onPostExecute forward to them on the main
	 * thread, the latter with runUpdate's null result.
	 */
	protected void handleProgress(String... status) {
		
	}
	
	protected void handleResult(Void handler) {
		  
	} 
	
	@Override
	protected Void doInBackground(String... params) {
		return runUpdate(params);
	}
}
