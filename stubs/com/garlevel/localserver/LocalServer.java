// Stand-in for the game's servers (absent, not rebuilt): the REST backend com.nordelio.RestHelper
// talks to (GetCountry, GetConfig, WelcomeAPI, Get/Update/DeleteProfile, StoreData, FetchData), the
// host of the Egypt resort's zip (ServerConstant.UrlFor_Amazon_) and CurrencyShop's data service
// (four gem-pack sizes). A plain HTTP/1.1 server on 127.0.0.1 for runs on this machine, on the JVM
// only; the setting SETTING (a system property holding its base URL) points the game at it. It gives
// out user ids, keeps profiles and stored data per user in memory (and, when given a file, there too,
// so that a later run meets the same server), answers 208 to a Google id held by another user and 209
// only to a user deleted here. Headers are written by hand so that
// "Set-Cookie: PHPSESSID=<id>; path=/" keeps the case the game reads. The zip holds the images of
// the folder egypt/ beside this file, under one top folder, as the game unzips it.
package com.garlevel.localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LocalServer {
	/** The system property with the base URL the game uses instead of its own hosts. */
	public static final String SETTING = "resorttycoon.server";

	private static final String[] PROFILE_STRINGS = { "fb_id", "g_id", "name", "country", "picture_url", "accessToken",
			"coins", "current_XP_Points", "XP_LEVEL_SLAB", "trolly_upgrade", "xpLevel", "levelsUnlock" };

	private final Map<Integer, JSONObject> profiles = new HashMap<>();
	private final Set<Integer> deleted = new HashSet<>();
	private final Map<String, String> stored = new HashMap<>();
	private final byte[] zip;
	private final File store;
	private int nextUserId = 1001;

	private LocalServer(byte[] zip, File store) throws Exception {
		this.zip = zip;
		this.store = store;
		if (store != null && store.isFile()) {
			JSONObject kept = new JSONObject(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
			for (Iterator<String> ids = kept.getJSONObject("profiles").keys(); ids.hasNext();) {
				String id = ids.next();
				profiles.put(Integer.valueOf(id), kept.getJSONObject("profiles").getJSONObject(id));
			}
			for (int i = 0; i < kept.getJSONArray("deleted").length(); i++) {
				deleted.add(kept.getJSONArray("deleted").getInt(i));
			}
			for (Iterator<String> keys = kept.getJSONObject("stored").keys(); keys.hasNext();) {
				String key = keys.next();
				stored.put(key, kept.getJSONObject("stored").getString(key));
			}
			nextUserId = kept.getInt("nextUserId");
		}
	}

	/** Writes what the server holds to its file, if it has one. */
	private void save() throws Exception {
		if (store != null) {
			store.getParentFile().mkdirs();
			JSONObject kept = new JSONObject().put("profiles", new JSONObject()).put("deleted", new JSONArray(deleted))
					.put("stored", new JSONObject(stored)).put("nextUserId", nextUserId);
			for (Map.Entry<Integer, JSONObject> profile : profiles.entrySet()) {
				kept.getJSONObject("profiles").put("" + profile.getKey(), profile.getValue());
			}
			Files.write(store.toPath(), kept.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * Starts the stand-in on a free loopback port and sets SETTING to its URL, unless SETTING is
	 * already set (a stand-in started earlier in this process, or a server given by hand). With a
	 * store, it starts with what the file holds and keeps each change there; with null, in memory.
	 */
	public static synchronized String start(File egyptImages, File store) throws Exception {
		if (System.getProperty(SETTING) == null) {
			final LocalServer server = new LocalServer(zipOf(egyptImages), store);
			final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			Thread accept = new Thread(() -> {
				while (true) {
					try {
						final Socket s = socket.accept();
						Thread t = new Thread(() -> server.serve(s));
						t.setDaemon(true);
						t.start();
					} catch (Exception e) {
						return;
					}
				}
			}, "local-server");
			accept.setDaemon(true);
			accept.start();
			System.setProperty(SETTING, "http://127.0.0.1:" + socket.getLocalPort());
		}
		return System.getProperty(SETTING);
	}

	private static byte[] zipOf(File dir) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			File[] files = dir.listFiles();
			Arrays.sort(files);
			for (File f : files) {
				out.putNextEntry(new ZipEntry("Egypt_xres/" + f.getName()));
				out.write(Files.readAllBytes(f.toPath()));
				out.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	private void serve(Socket s) {
		try (Socket socket = s) {
			InputStream in = socket.getInputStream();
			String[] request = line(in).split(" ");
			int length = 0;
			boolean session = false;
			for (String h = line(in); h.length() > 0; h = line(in)) {
				String name = h.substring(0, h.indexOf(':')).trim().toLowerCase();
				String value = h.substring(h.indexOf(':') + 1).trim();
				if (name.equals("content-length")) {
					length = Integer.parseInt(value);
				} else if (name.equals("cookie") && value.contains("PHPSESSID=")) {
					session = true;
				}
			}
			byte[] body = new byte[length];
			for (int n = 0; n < length;) {
				n += in.read(body, n, length - n);
			}
			String path = request[1].replaceAll("/+", "/");
			byte[] answer;
			String type = "application/json; charset=UTF-8";
			if (path.endsWith("/Egypt_xres.zip")) {
				answer = zip;
				type = "application/zip";
			} else if (path.endsWith("/getDataSystem")) {
				JSONArray packs = new JSONArray();
				for (int size : new int[] { 650, 1400, 3150, 8450 }) {
					packs.put(new JSONObject().put("data_value", size));
				}
				answer = new JSONObject().put("dsDetails", packs).toString().getBytes(StandardCharsets.UTF_8);
			} else {
				JSONObject req = length > 0 ? new JSONObject(new String(body, StandardCharsets.UTF_8)) : new JSONObject();
				answer = answer(path.substring(path.lastIndexOf('/') + 1), req).toString().getBytes(StandardCharsets.UTF_8);
			}
			OutputStream out = socket.getOutputStream();
			StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: "
					+ answer.length + "\r\nConnection: close\r\n");
			if (!session) {
				head.append("Set-Cookie: PHPSESSID=" + UUID.randomUUID().toString().replace("-", "") + "; path=/\r\n");
			}
			out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
			out.write(answer);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String line(InputStream in) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
			if (c != '\r') {
				b.append((char) c);
			}
		}
		return b.toString();
	}

	private static JSONObject result(String result) throws Exception {
		return new JSONObject().put("Result", result);
	}

	private static JSONObject error(int code) throws Exception {
		return result("Error").put("Code", code);
	}

	private synchronized JSONObject answer(String api, JSONObject req) throws Exception {
		int userId = req.optInt("userId", -1);
		switch (api) {
		case "GetCountry.php":
			return new JSONObject().put("Country", "United States").put("Code", "US").put("Time", System.currentTimeMillis());
		case "GetConfig.php":
			return result("OK").put("Data", new JSONObject().put("HOUSE_ADS_FLAG", false));
		case "WelcomeAPI.php": {
			if (userId == -1) {
				userId = nextUserId++;
				JSONObject profile = new JSONObject().put("userId", userId)
						.put("secretKeyDataDeletion", UUID.randomUUID().toString().substring(0, 8));
				JSONObject data = req.optJSONObject("data");
				profile.put("popularity", data == null ? 0 : data.optInt("popularity"));
				profile.put("gems", data == null ? 0 : data.optInt("gems"));
				for (String key : PROFILE_STRINGS) {
					profile.put(key, data == null ? "" : data.optString(key, ""));
				}
				profiles.put(userId, profile);
				save();
			}
			JSONObject profile = deleted.contains(userId) ? error(209)
					: profiles.containsKey(userId) ? result("ok").put("Data", profiles.get(userId)) : error(404);
			JSONObject config = result("ok").put("Data", new JSONObject().put("SERVER_MAINTAINCE", false).put("GAME_VERSION", 2));
			return result("OK").put("GlobalVersion", 1).put("Data", new JSONObject().put("Profile", profile).put("Config", config));
		}
		default:
			break;
		}
		if (deleted.contains(userId)) {
			return error(209);
		}
		JSONObject profile = profiles.get(userId);
		if (profile == null) {
			return error(404);
		}
		switch (api) {
		case "GetProfile.php":
			return result("OK").put("Data", profile);
		case "UpdateProfile.php": {
			String googleId = req.optString("g_id", "");
			for (Map.Entry<Integer, JSONObject> other : profiles.entrySet()) {
				if (googleId.length() > 0 && other.getKey() != userId && !deleted.contains(other.getKey())
						&& googleId.equals(other.getValue().optString("g_id"))) {
					return error(208).put("User Id Found", other.getKey());
				}
			}
			for (String key : PROFILE_STRINGS) {
				if (req.has(key)) {
					profile.put(key, req.optString(key));
				}
			}
			profile.put("popularity", req.optInt("popularity", profile.optInt("popularity")));
			profile.put("gems", req.optInt("gems", profile.optInt("gems")));
			save();
			return result("OK");
		}
		case "DeleteProfile.php":
			deleted.add(userId);
			save();
			return result("OK");
		case "StoreData.php": {
			JSONArray items = req.getJSONArray("data");
			for (int i = 0; i < items.length(); i++) {
				stored.put(userId + "/" + items.getJSONObject(i).getString("key"), items.getJSONObject(i).getString("data"));
			}
			save();
			return result("OK");
		}
		case "FetchData.php": {
			String data = stored.get(userId + "/" + req.optString("key"));
			return data == null ? error(404) : result("OK").put("data", data);
		}
		default:
			return error(404);
		}
	}
}
