package com.torleza.pozdradlenie;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads a JSON text from an address, from the app's files or from its assets. Every failure
 * gives an empty string, never null.
 */
public class JSONParser {

	/**
	 * Fetches the body at url and, when save is true, stores it in the app's files as fileName.
	 */
	public String getAndSaveJSONFromUrl(Context context, String url, boolean save, String fileName) {
		try {
			String json = readStream(new URL(url).openStream());
			if (save) {
				FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
				try {
					out.write(json.getBytes("UTF-8"));
				} finally {
					out.close();
				}
			}
			return json;
		} catch (IOException e) {
			return "";
		}
	}

	/**
	 * The text of the stored file fileName, or of the asset of that name when fromAssets is true.
	 */
	public String getJSONFromStorage(Context context, String fileName, boolean fromAssets) {
		try {
			return readStream(fromAssets ? context.getAssets().open(fileName) : context.openFileInput(fileName));
		} catch (IOException e) {
			return "";
		}
	}

	private String readStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int size;
			while ((size = in.read(buffer)) != -1) {
				out.write(buffer, 0, size);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
