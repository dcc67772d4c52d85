/*
 * Drives the list of the user's own greetings end to end under Robolectric. Rows are seeded
 * through the provider before MainActivity is built. Menu items and row popups open
 * AddEditActivity, and the tests read the rows back off the screen. leave() stops MainActivity
 * while the editor is open and restarts it after the editor finishes, as Android does when one
 * activity covers another. The last test calls the provider directly, without any screen.
 */
package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MyGreetingsTest {

	/**
	 * The table that every test here seeds, and that the list screen is switched to through the
	 * mysms menu item.
	 */
	private static final Uri MY = FavoriteSmsCongratulationsProvider.MY_CONTENT_URI;

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** The editor that the app started last; it leaves it for MainActivity through the menu. */
	private static AddEditActivity editor() {
		// Takes the next queued start intent, so each call gets the activity started after the one
		// before it; the class check fails early if a tap started something else.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AddEditActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs create through resume, so the fragment, its menu and the text field exist
		// before the test touches them.
		return Robolectric.buildActivity(AddEditActivity.class, intent).setup().get();
	}

	/**
	 * main is paused and stopped before the click, and restarted after it, so the test sees the
	 * list as it is on returning from the editor.
	 */
	private static void leave(AddEditActivity editor, int menuItem, ActivityController<MainActivity> main) {
		main.pause().stop();
		shadowOf(editor).clickMenuItem(menuItem);
		assertTrue(editor.isFinishing());
		// NavigateUp.upIntent is static and shared across tests; this check shows the editor went
		// up to MainActivity.
		assertEquals(MainActivity.class.getName(), NavigateUp.upIntent.getComponent().getClassName());
		main.restart().start().resume();
	}

	private static EditText text(AddEditActivity editor) {
		return (EditText) editor.findViewById(R.id.editTextCitates);
	}

	@Test
	public void addedGreetingIsListedAndAnEditChangesThatRowOnly() {
		// Seeded before MainActivity is built, so the list already holds a row when it first
		// loads.
		Screens.insert(MY, "Первое");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = main.get();
		// Waits for the first screen's loader before any menu click.
		Screens.rows(activity);

		shadowOf(activity).clickMenuItem(R.id.menu_action_add);
		AddEditActivity editor = editor();
		assertEquals("Новое поздравление", editor.getSupportActionBar().getTitle());
		// Inflating the current fragment's menu into a RoboMenu shows that a new greeting offers
		// save but no delete.
		RoboMenu menu = new RoboMenu();
		Screens.current(editor).onCreateOptionsMenu(menu, editor.getMenuInflater());
		assertNotNull(menu.findItem(R.id.action_save_mysms));
		assertNull(menu.findItem(R.id.action_delete_mysms));
		text(editor).setText("Моё поздравление");
		leave(editor, R.id.action_save_mysms, main);

		shadowOf(activity).clickMenuItem(R.id.menu_action_mysms);
		// The saved greeting is appended after the seeded one.
		Screens.expectRows(activity, "Первое", "Моё поздравление");

		Screens.tap(activity, "Моё поздравление");
		Screens.choose("Изменить");
		editor = editor();
		assertEquals("Редактирование", editor.getSupportActionBar().getTitle());
		assertEquals("Моё поздравление", text(editor).getText().toString());
		text(editor).setText("Моё новое поздравление");
		leave(editor, R.id.action_save_mysms, main);
		// The seeded row is unchanged, so the save updated only the edited row.
		Screens.expectRows(activity, "Первое", "Моё новое поздравление");
	}

	@Test
	public void deleteFromPopupAndEditorSendCopyAndClear() {
		Screens.insert(MY, "Первое");
		Screens.insert(MY, "Второе");
		Screens.insert(MY, "Третье");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = main.get();
		Screens.rows(activity);
		shadowOf(activity).clickMenuItem(R.id.menu_action_mysms);
		Screens.expectRows(activity, "Первое", "Второе", "Третье");

		Screens.tap(activity, "Первое");
		Screens.choose("Удалить");
		// Deleting from the popup drops only the tapped row.
		Screens.expectRows(activity, "Второе", "Третье");

		Screens.tap(activity, "Второе");
		Screens.choose("Изменить");
		// Deleting from the editor's menu also returns to the list, with that row gone.
		leave(editor(), R.id.action_delete_mysms, main);
		Screens.expectRows(activity, "Третье");

		Screens.tap(activity, "Третье");
		Screens.choose("Отправить");
		assertEquals("Третье", Screens.sentText());
		Screens.tap(activity, "Третье");
		Screens.choose("Копировать");
		// Neither send nor copy changes the rows.
		assertEquals("Третье", Screens.clipboard());

		shadowOf(activity).clickMenuItem(R.id.menu_action_clear_my);
		Screens.expectRows(activity);
		// texts gives an empty string for an empty table, so the clear emptied the table as well
		// as the list.
		assertEquals("", Screens.texts(MY));
	}

	@Test
	public void providerUpdatesAndDeletesOneRowByIdAndNoFavourite() {
		long first = Screens.insert(MY, "Первое");
		long second = Screens.insert(MY, "Второе");
		ContentValues values = new ContentValues();
		values.put("sms_text", "Изменённое");
		// A one-element array lets the anonymous observer set a flag that the test can read.
		final boolean[] changed = { false };
		// The cursor is opened before the update, so its observer can hear the change notification
		// that the update sends.
		Cursor cursor = resolver.query(MY, null, null, null, null);
		cursor.registerContentObserver(new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange) {
				changed[0] = true;
			}
		});

		assertEquals(1, resolver.update(ContentUris.withAppendedId(MY, second), values, null, null));
		assertTrue(changed[0]);
		cursor.close();
		// texts orders rows by _id, so the second row changed in place and kept its position.
		assertEquals("Первое|Изменённое|", Screens.texts(MY));
		assertEquals(1, resolver.delete(ContentUris.withAppendedId(MY, first), null, null));
		assertEquals("Изменённое|", Screens.texts(MY));

		// Updating a row of the favourite table must throw IllegalArgumentException; fail() is
		// reached only if the call returns.
		Uri favorite = ContentUris.withAppendedId(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI, 1);
		try {
			resolver.update(favorite, values, null, null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// The rejected update leaves the rows of MY in place.
		assertFalse(Screens.texts(MY).isEmpty());
	}
}
