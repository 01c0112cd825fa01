package com.garlevel.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The game's small settings store: named values (Boolean, Integer, Long, Float, String, int[][],
 * Vector ...) that last across restarts of the program. Every change is written to the app's
 * private file at once, before the call returns (from init on: the activity and the alarm
 * receiver call init before their first use). A value that Java cannot serialise is kept for
 * this run only.
 *
 * File format: the entry count (4 bytes), then per entry its key (writeUTF), the length of the
 * value's Java serialisation (4 bytes) and those bytes.
 */
public class GlobalStorage {

	private static final String FILE_NAME = "global_storage.dat";

	private static GlobalStorage globalStorage;

	private final Hashtable<String, Object> values = new Hashtable<String, Object>();
	private final Hashtable<String, byte[]> stored = new Hashtable<String, byte[]>();
	private Context context;
	private boolean loaded;

	GlobalStorage() {
	}

	public static synchronized GlobalStorage getInstance() {
		if (globalStorage == null) {
			globalStorage = new GlobalStorage();
		}
		return globalStorage;
	}

	/**
	 * Gives the store the context whose private files hold it and reads them (once: a later call
	 * on the same files changes nothing). The flag tells a call from the app (true) from one from
	 * a broadcast (false); both use the same file.
	 */
	public synchronized void init(Context context, boolean fromApp) {
		if (context == null) {
			return;
		}
		Context app = context.getApplicationContext();
		if (app == null) {
			app = context;
		}
		if (this.context != null) {
			if (this.context.getFilesDir().equals(app.getFilesDir())) {
				this.context = app;
				return;
			}
			// Another app's files: the store is theirs from now on.
			values.clear();
			stored.clear();
		}
		this.context = app;
		loaded = false;
		load();
	}

	public synchronized boolean isInit() {
		return context != null;
	}

	/** Stores the value under the key and writes the store at once; null removes the key. */
	public synchronized void addValue(String key, Object value) {
		if (value == null) {
			remove(key);
			return;
		}
		load();
		values.put(key, value);
		byte[] bytes = toBytes(value);
		if (bytes != null) {
			stored.put(key, bytes);
		} else {
			stored.remove(key);
		}
		save();
	}

	/** The value stored under the key, or null. */
	public synchronized Object getValue(String key) {
		load();
		return values.get(key);
	}

	public synchronized void remove(String key) {
		load();
		values.remove(key);
		stored.remove(key);
		save();
	}

	/** Removes every value and writes the empty store at once. */
	public synchronized void clear() {
		load();
		values.clear();
		stored.clear();
		save();
	}

	/** The context given to init, which Util's records use too; null before init. */
	static Context storageContext() {
		GlobalStorage storage = getInstance();
		synchronized (storage) {
			return storage.context;
		}
	}

	/**
	 * Reads the file once init has given a context. Before that the store answers from the
	 * values set so far; those stay, over the ones read, and are written then.
	 */
	private void load() {
		if (loaded || context == null) {
			return;
		}
		loaded = true;
		Hashtable<String, Object> earlier = new Hashtable<String, Object>(values);
		File file = new File(context.getFilesDir(), FILE_NAME);
		if (file.exists()) {
			try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
				int count = in.readInt();
				for (int i = 0; i < count; i++) {
					String key = in.readUTF();
					byte[] bytes = new byte[in.readInt()];
					in.readFully(bytes);
					Object value = fromBytes(bytes);
					if (value != null && !earlier.containsKey(key)) {
						values.put(key, value);
						stored.put(key, bytes);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!earlier.isEmpty()) {
			save();
		}
	}

	private void save() {
		if (!loaded) {
			return;
		}
		File dir = context.getFilesDir();
		File temp = new File(dir, FILE_NAME + ".tmp");
		try {
			FileOutputStream file = new FileOutputStream(temp);
			try (DataOutputStream out = new DataOutputStream(file)) {
				out.writeInt(stored.size());
				for (Enumeration<String> keys = stored.keys(); keys.hasMoreElements();) {
					String key = keys.nextElement();
					byte[] bytes = stored.get(key);
					out.writeUTF(key);
					out.writeInt(bytes.length);
					out.write(bytes);
				}
				out.flush();
				file.getFD().sync();
			}
			if (!temp.renameTo(new File(dir, FILE_NAME))) {
				throw new java.io.IOException("Cannot replace " + FILE_NAME);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static byte[] toBytes(Object value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			return bytes.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}

	private static Object fromBytes(byte[] bytes) {
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}
}
