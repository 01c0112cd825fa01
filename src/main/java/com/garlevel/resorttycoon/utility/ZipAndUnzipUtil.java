/*
 * Downloads a zip archive from the URL passed as the first execute argument and unpacks it into a
 * resource folder, reporting to the status object held in resources (unzipStart,
 * setProgressBarUpdate, unzipComplete, unzipFailed). doInBackground writes the archive to external
 * storage when the media is mounted and has room, or else to app-private internal storage. A
 * "true" result makes onPostExecute start a plain thread that calls unzip with matching zip and
 * target paths. Extracted names collect in the static fileName vector, which load restores from
 * GlobalStorage, unzip saves back with its count, and reset clears. The instance fields result,
 * inputstream, outputStream and zis are shared by the download and unzip steps.
 */
package com.garlevel.resorttycoon.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.garlevel.resorttycoon.view.Map;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.server.ServerConstant;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipAndUnzipUtil extends AsyncTask<String, String, String> {
	 /**
	  * Status sink taken from the Map singleton; every progress, completion and failure report in
	  * this class goes through it.
	  */
	 ExternalResourcesDownloadingStatus resources = Map.getInstance();

	   public static String UrlFor_LFC_ = "http://downloads.example/ResortTycoonEgypt/Egypt_xres.zip";

	    /**
	     * Static raw vector shared by all instances, persisted in GlobalStorage under "TotalFiles"
	     * once unzip finishes.
	     */
	    static Vector fileName = new Vector();

	    private long startTime;
	    int noOfFiles = 0;

	    public static String zipURL;

	    private static String fileNameString = "TotalFiles";
	    private static String noOffileString = "noOfFiles";

	    static String StorezipFileLocation = "ResortTycoonZip";

	    private static String DirectoryNameForEgyptExternal = "ResortTycoon/Egypt";

	    public static Vector getFileNameVector() {
	        return fileName;
	    }

	    public static void setDafaultZipUrl() {
	        zipURL = ServerConstant.UrlFor_Amazon_;
	    }

	    /**
	     * Order matters: zipURL comes from the stored "zipUrl" or falls back to the ServerConstant
	     * default, then fileName is replaced by the stored vector or emptied.
	     */
	    public static void load() {
	        if (GlobalStorage.getInstance().getValue("zipUrl") == null) {
	            setDafaultZipUrl();
	        } else {
	            zipURL = (String) GlobalStorage.getInstance().getValue("zipUrl");
	        }
	        
	        if (GlobalStorage.getInstance().getValue(fileNameString) != null) {
	            fileName = (Vector) GlobalStorage.getInstance().getValue(fileNameString);
	        } else {
	            fileName.removeAllElements();
	        }

	        if (fileName == null) {
	            fileName = new Vector();
	            fileName.removeAllElements();
	        }

	    }

	    public static String getExternalPath() {
	        // App-specific external files directory plus a fixed subfolder; unzip extracts here in
	        // the external case.
	        return GameActivity.getInstance().getExternalFilesDir(null) + "/" + DirectoryNameForEgyptExternal;
	    }

	    public static String getInternalPath() {
	        // Bare relative name; the internal unzip branch passes it to getDir rather than using
	        // it as a filesystem path.
	        return "ResortTyccon";
	    }
	    public static String getExternalPathForZip() {
	        // The zip file itself, not a folder: doInBackground writes the archive to this path
	        // and unzip reads it back.
	        return GameActivity.getInstance().getExternalFilesDir(null) + "/" + StorezipFileLocation;
	    }

	    public static String getInternalPathForZip() {
	        return "ResortTycoonZip";
	    }

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		 showDailog("Downloading file. Please wait...");
		 resources.unzipStart(3);
	}
	
	    public void showDailog(String string) {
	    }

	@Override
	protected void onProgressUpdate(String... progress) {
			super.onProgressUpdate(progress);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// A "false" result skips unzipping; doInBackground has already reported the failure or
		// shown the network alert.
		if(result.equalsIgnoreCase("true")){
			// The archive is unzipped off the UI thread; unzip reports through unzipComplete or unzipFailed.
			new Thread(new Runnable() {
				public void run() {
			try 
			{
				// Free space is checked against the static size, not against the length of the
				// downloaded file.
				if(checkExternalMedia() && isExtrenalStorageAvailable(size)){
					String[] locations =new String[]{getExternalPathForZip(), getExternalPath()};
					
					// locations[0] is the zip file and locations[1] is the extraction root.
					unzip(locations);
				}else{
					String[] locations =new String[]{getInternalPathForZip(), getInternalPath()};
					unzip(locations);
				}
				
			} catch (Exception e) {
				e.printStackTrace();		
			}
				}
			}).start();
		}
}
	
	public static void reset() {
	   fileName.removeAllElements();
	}
	
	/**
	 * Byte threshold that onPostExecute uses when choosing external or internal extraction.
	 */
	public static long  size = 1605632;
	
		public static boolean isExtrenalStorageAvailable(long fileSize){

	        // Measures the primary external storage root, not the app folder; free space must be
	        // strictly greater than fileSize.
	        long availableSpace = (Environment.getExternalStorageDirectory().getFreeSpace());
	        if(availableSpace > fileSize){
	            return true;
	        }
	        else{
	            return false;
	        }

	    }

	    public static boolean isInternalStorageAvailable(long fileSize){

	        // Same strict comparison, against the app's internal files directory.
	        long availableSpace = ((GameActivity.getInstance().getFilesDir().getFreeSpace()));

	        if(availableSpace > fileSize){
	            return true;
	        }else{
	            return false;
	        }

	    }
	
	String result = "";
    InputStream inputstream = null;
    FileOutputStream outputStream=null;
    
	@Override
	protected String doInBackground(String... downloadUrl) {
		this.startTime = System.currentTimeMillis();
		outputStream = null;
		inputstream = null;
		try {
			
			if(GameActivity.checkInternetConnection()){

				System.out.println("HOUSE_ADS: " + downloadUrl[0]);
				
				// Rebuilding through the multi-argument URI constructor percent-encodes characters
				// that are illegal in a URL, so a path containing "Egypt xres.zip" becomes
				// "Egypt%20xres.zip".
				URL url = new URL(downloadUrl[0]);
				URI uri = new URI(url.getProtocol(),
						url.getUserInfo(), url.getHost(), url.getPort(),
						url.getPath(), url.getQuery(), url.getRef());
				url = uri.toURL();
				
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setDoInput(true);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				conn.setConnectTimeout(20000);
				conn.connect();
				
				// Server-reported length, used both for the space checks and as the progress
				// divisor: with 2048 bytes, reading 1024 reports (1024*100)/2048 = 50.
				int fileSize = conn.getContentLength();

				DataInputStream inStream = new DataInputStream(
						conn.getInputStream());
				long bytesRead = 0;
				byte[] buffer = new byte[1024];
				int len;
				// External storage wins when it is mounted and has room; otherwise internal
				// storage is tried. If neither has room, the body is never read, but result is
				// still set to "true".
				if(checkExternalMedia() && isExtrenalStorageAvailable(fileSize)){
					outputStream = new FileOutputStream(getExternalPathForZip());
					while ((len = inStream.read(buffer)) != -1) {
			            bytesRead += len;
			            resources.setProgressBarUpdate( (int)((bytesRead * 100)/fileSize));
			            outputStream.write(buffer, 0, len);
			        }
					outputStream.close();
				}else if(isInternalStorageAvailable(fileSize)){
					File file = new File(getInternalPathForZip());
					// openFileOutput takes a bare name, so only "ResortTycoonZip" is used, inside
					// the app's private files directory; unzip's internal branch reads it back
					// from there with openFileInput.
					outputStream = GameActivity.getInstance().openFileOutput(file.getName(), Context.MODE_PRIVATE);
					while ((len = inStream.read(buffer)) != -1) {
			            bytesRead += len;
			            resources.setProgressBarUpdate((int)((bytesRead * 100)/fileSize));
		
			            outputStream.write(buffer, 0, len);
			        }
					outputStream.close();
				}
				inStream.close();
				 result = "true";
				
			}else{
				// Without a connection, the unzip-start flag is cleared and "false" is returned,
				// so onPostExecute does nothing.
				Map.getInstance().setUnzipStart(false);
				
				GameActivity.showInfoAlert("Please check your Internet connetion", "Check Network");
				 result = "false";
			}
			
			
		} catch (Exception e) {
			// Any exception while connecting or writing is reported as a failure and yields
			// "false".
			resources.unzipFailed("Failed to download data, please try again.");
			result = "false";
			e.printStackTrace();
		}

		return result;

	
	}
	
	/**
	 * Kept as a field so the finally block in unzip can close it.
	 */
	ZipInputStream zis = null;
	
	public void unzip(String[] locations) throws IOException {
		 inputstream = null;
		  outputStream=null;
			try {
				// The branch is chosen again from the media state, not from the paths that were
				// passed in.
				if(checkExternalMedia()){
				inputstream =  new FileInputStream(locations[0]);
			
				zis =new ZipInputStream(new BufferedInputStream(inputstream));
				
				File fi = new File(locations[0]);
				// Progress compares uncompressed bytes written with the compressed archive length.
				int fileSize = (int) fi.length();
				
				ZipEntry ze = null;
				int count;
				byte[] buffer = new byte[8192];
				int bytesRead = 0;
			
				while ((ze = zis.getNextEntry()) != null) {

					File file;
					File dir;
					String path = locations[1];
					// This local shadows the static vector inside this branch, so the static one
					// is named explicitly further down.
					String fileName = ze.getName();
					// drop the top-level folder of the archive entry
					if(ze.getName().contains("/")){
						int start = 0;
						int end = 0;
						 // Strips everything up to the first slash, e.g. "Egypt/img/a.png" becomes
						 // "img/a.png".
						 start = ze.getName().indexOf("/") + 1 ;
						 end = ze.getName().length();
						fileName =  ze.getName().substring(start,end);
					}
					file = new File(path,fileName);
					
					if(ze.isDirectory()){
						continue;
					}
					String basePath = new File(path).getCanonicalPath();
					// The resolved path must lie strictly under the extraction root; an entry such
					// as "x/../../a" throws, which aborts the whole unzip and is reported through
					// unzipFailed.
					if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
						throw new IOException("Entry is outside of the target directory: "
								+ ze.getName());
					}
					// Only the base name is recorded in the external case.
					ZipAndUnzipUtil.fileName.add(file.getName());
					if (!(dir = ze.isDirectory() ? file : file.getParentFile())
							.isDirectory()) {
						if (!dir.mkdirs()) {
							throw new FileNotFoundException("Failed to ensure directory: "
									+ dir.getAbsolutePath());
						}
						
					}
					if (ze.isDirectory()) {
						continue;
					}
					// Any existing file with the same name is overwritten.
					outputStream = new FileOutputStream(file);
					while ((count = zis.read(buffer)) != -1){
			            bytesRead += count;
			        	publishProgress(bytesRead * 100 / fileSize + "");
			        		outputStream.write(buffer, 0, count);
						}
					outputStream.close();
				}
				}else{
					File file1 = new File(locations[0]);
					// Reads the archive by bare name from the app files directory, matching where
					// doInBackground wrote it.
					zis = new ZipInputStream(GameActivity.getInstance().openFileInput(file1.getName()));
					
					ZipEntry ze = null;
					int count;
					byte[] buffer = new byte[8192];
				
					File fi = new File(locations[0]);
					int fileSize = (int) fi.length();
					
					int bytesRead = 0;
					
					// getDir creates this private folder if needed. It only supplies the File
					// object, whose name is later passed to openFileOutput.
					File rootDirectofy =  GameActivity.getInstance().getDir(getInternalPath(),Context.MODE_PRIVATE);
					while ((ze = zis.getNextEntry()) != null) {
						File file = new File(rootDirectofy, ze.getName());

						if (file.isDirectory()) {
							continue;
						}
						
						// Here the no-shadow static vector gets the full entry name, including any
						// folder prefix.
						fileName.add(ze.getName());
						// Output is written flat into the app files directory under the entry's
						// base name.
						outputStream = GameActivity.getInstance().openFileOutput(file.getName(), Context.MODE_PRIVATE);
	
						while ((count = zis.read(buffer)) != -1){
							outputStream.write(buffer, 0, count);
							bytesRead +=count;
							  // Guards the division when the computed archive length is zero.
							  if(fileSize!=0){
						        	publishProgress(bytesRead * 100 / fileSize + "");
							  }
						}
						outputStream.close();
					}
					
				}
				// Completion is signalled before the name list is persisted.
				resources.unzipComplete();
				
				noOfFiles =  fileName.size();
				// Stores the count and the vector so a later load can restore the list.
				GlobalStorage.getInstance().addValue(noOffileString, noOfFiles);
				GlobalStorage.getInstance().addValue(fileNameString, fileName);
			
			} catch (Exception e) {
				resources.unzipFailed("Failed to download data, please try again.");
				e.printStackTrace();
			}finally {
				try {
				if(outputStream!=null)
					outputStream.close();
				if(zis!=null)
					zis.close();
				if(inputstream!=null)
					inputstream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public static boolean checkExternalMedia(){
			boolean mExternalStorageAvailable = false;
			boolean mExternalStorageWriteable = false;
			String state = Environment.getExternalStorageState();
			// Returns true only for MEDIA_MOUNTED; read-only or absent media give false.
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				// Can read and write the media
				mExternalStorageAvailable = mExternalStorageWriteable = true;
			} else {
				// Not writable
				mExternalStorageAvailable = true;
				mExternalStorageWriteable = false;
			}
			return mExternalStorageAvailable && mExternalStorageWriteable;
		}
		
		/**
		 * Builds a form body with keys and values URL-encoded in UTF-8 and joined by "&", e.g.
		 * {"a":"1 2"} gives "a=1+2"; pair order follows HashMap iteration.
		 */
		public static String getPostDataString( HashMap<String, String> params) throws UnsupportedEncodingException {
	        StringBuilder result = new StringBuilder();
	        boolean first = true;
	        for(java.util.Map.Entry<String, String> entry : params.entrySet()){
	            if (first)
	                first = false;
	            else
	                result.append("&");

	            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
	            result.append("=");
	            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
	        }

	        return result.toString();
	    }

	
}
