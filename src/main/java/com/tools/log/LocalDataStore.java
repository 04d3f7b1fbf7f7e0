package com.tools.log;

import android.content.Context;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps serializable objects in the app's private files, one file per name.
 */
public class LocalDataStore {

	public static void saveData(String name, Serializable data, Context context) {
		try (ObjectOutputStream out = new ObjectOutputStream(
				context.openFileOutput(name, Context.MODE_PRIVATE))) {
			out.writeObject(data);
		} catch (Exception e) {
			MyLog.e("saveData " + name + " failed: " + e);
		}
	}

	/**
	 * Returns null when the file is missing or cannot be read back.
	 */
	public static Object readData(String name, Context context) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
			return in.readObject();
		} catch (Exception e) {
			MyLog.e("readData " + name + " failed: " + e);
			return null;
		}
	}

	/**
	 * Names of the private files that start with prefix, oldest first.
	 */
	public static ArrayList<String> getDatasName(String prefix, final Context context) {
		ArrayList<String> names = new ArrayList<String>();
		for (String name : context.fileList()) {
			if (name.startsWith(prefix)) {
				names.add(name);
			}
		}
		Collections.sort(names, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				File fa = context.getFileStreamPath(a);
				File fb = context.getFileStreamPath(b);
				int byTime = Long.compare(fa.lastModified(), fb.lastModified());
				return byTime != 0 ? byTime : a.compareTo(b);
			}
		});
		return names;
	}
}
