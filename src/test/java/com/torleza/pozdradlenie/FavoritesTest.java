package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	private static final String GREETING = "С днём рождения! Желаю крепкого здоровья, верных друзей и исполнения самых смелых желаний.";
	private static final String OTHER = "Поздравляю с днём рождения! Пусть этот год станет самым счастливым в твоей жизни.";

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private String favorites() {
		Cursor cursor = resolver.query(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI, null, null, null, null);
		StringBuilder texts = new StringBuilder();
		while (cursor.moveToNext()) {
			texts.append(cursor.getString(cursor.getColumnIndex("sms_text"))).append('|');
		}
		cursor.close();
		return texts.toString();
	}

	private void addFavorite(String text) {
		ContentValues values = new ContentValues();
		values.put("sms_text", text);
		resolver.insert(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI, values);
	}

	@Test
	public void popupSendsAddsToFavouritesAndCopiesTheTappedGreeting() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.open(activity, "День рождения", "В прозе");

		Screens.tap(activity, GREETING);
		Screens.choose("Отправить");
		assertEquals(GREETING, Screens.sentText());

		Screens.tap(activity, GREETING);
		Screens.choose("В избранное");
		assertEquals(GREETING + "|", favorites());
		assertEquals("Добавлено в избранное", ShadowToast.getTextOfLatestToast());

		Screens.tap(activity, OTHER);
		Screens.choose("Копировать");
		assertEquals(OTHER, Screens.clipboard());
	}

	@Test
	public void favouritesListRemovesTheTappedOneAndClears() {
		addFavorite(GREETING);
		addFavorite(OTHER);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.rows(activity);
		shadowOf(activity).clickMenuItem(R.id.menu_action_favorite);
		Screens.expectRows(activity, GREETING, OTHER);
		assertEquals("Избранное", activity.getSupportActionBar().getTitle());

		Screens.tap(activity, OTHER);
		Screens.choose("Удалить");
		Screens.expectRows(activity, GREETING);
		assertEquals(GREETING + "|", favorites());

		shadowOf(activity).clickMenuItem(R.id.menu_action_clear_fav);
		Screens.expectRows(activity);
		assertEquals("", favorites());
	}

	@Test
	public void wrongUriThrowsOnEveryCall() {
		Uri wrong = Uri.parse("content://" + FavoriteSmsCongratulationsProvider.AUTHORITY + "/nothing");
		Runnable[] calls = {
				() -> resolver.query(wrong, null, null, null, null),
				() -> resolver.insert(wrong, new ContentValues()),
				() -> resolver.update(wrong, new ContentValues(), null, null),
				() -> resolver.delete(wrong, null, null) };
		for (Runnable call : calls) {
			try {
				call.run();
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
