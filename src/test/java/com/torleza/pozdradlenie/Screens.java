package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the tests see of the app's screens: the loaders run on real threads, so tests wait. */
final class Screens {

	static void waitUntil(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("the screen did not settle");
	}

	static Fragment current(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	static RecyclerView list(FragmentActivity activity) {
		return (RecyclerView) current(activity).getView().findViewById(R.id.recyclerView);
	}

	/** The texts of the rows laid out now. */
	static List<String> shown(FragmentActivity activity) {
		List<String> texts = new ArrayList<>();
		RecyclerView list = list(activity);
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		return texts;
	}

	/** The texts of the rows, once the current screen's list has loaded. */
	static List<String> rows(final FragmentActivity activity) {
		waitUntil(() -> {
			if (current(activity).getView() == null) {
				return false;
			}
			RecyclerViewCursorAdapter<?> adapter = (RecyclerViewCursorAdapter<?>) list(activity).getAdapter();
			return adapter.getCursor() != null && adapter.getItemCount() == list(activity).getChildCount();
		});
		return shown(activity);
	}

	/** Waits for the list to show exactly these rows. */
	static void expectRows(final FragmentActivity activity, String... expected) {
		final List<String> rows = Arrays.asList(expected);
		try {
			waitUntil(() -> current(activity).getView() != null && shown(activity).equals(rows));
		} catch (AssertionError e) {
			assertEquals(rows, shown(activity));
		}
	}

	/** Opens a category, then one of its sub-categories, from the first screen. */
	static void open(FragmentActivity activity, String category, String subCategory) {
		rows(activity);
		tap(activity, category);
		rows(activity);
		tap(activity, subCategory);
		rows(activity);
	}

	/** Taps the entry with this title in the popup shown last. */
	static void choose(String title) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup entries = (ViewGroup) popup.getContentView();
		for (int i = 0; i < entries.getChildCount(); i++) {
			if (((TextView) entries.getChildAt(i)).getText().toString().equals(title)) {
				entries.getChildAt(i).performClick();
				assertFalse(popup.isShowing());
				waitUntil(() -> true);
				return;
			}
		}
		fail("no entry " + title);
	}

	/** The greeting text that the last started activity, a chooser, sends. */
	static String sentText() {
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Adds a row with this text to a table of FavoriteSmsCongratulationsProvider; gives its id. */
	static long insert(Uri table, String text) {
		ContentValues values = new ContentValues();
		values.put("sms_text", text);
		return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(table, values));
	}

	/** The texts of a table, in the order they were added, each followed by '|'. */
	static String texts(Uri table) {
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(table, null, null, null, "_id");
		StringBuilder texts = new StringBuilder();
		while (cursor.moveToNext()) {
			texts.append(cursor.getString(cursor.getColumnIndex("sms_text"))).append('|');
		}
		cursor.close();
		return texts.toString();
	}

	static String clipboard() {
		return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
				.getPrimaryClip().getItemAt(0).getText().toString();
	}

	static View row(FragmentActivity activity, String text) {
		RecyclerView list = list(activity);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in " + rows(activity));
	}

	static void tap(FragmentActivity activity, String text) {
		row(activity, text).performClick();
		waitUntil(() -> true);
	}
}
