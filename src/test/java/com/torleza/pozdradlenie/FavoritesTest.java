/*
 * Exercises favourites under Robolectric. From a greeting list, the popup entries send, save and
 * copy a greeting. From the favourites screen, one entry removes the tapped greeting and a menu
 * item clears them all. Each result is checked against the screen, the favourite provider, a
 * toast, the sent text or the clipboard. A last test checks that every provider call on an
 * unserved path throws.
 */
package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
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

	@Test
	public void popupSendsAddsToFavouritesAndCopiesTheTappedGreeting() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Walks from the first screen down to the greeting list that holds both GREETING and
		// OTHER.
		Screens.open(activity, "День рождения", "В прозе");

		Screens.tap(activity, GREETING);
		Screens.choose("Отправить");
		assertEquals(GREETING, Screens.sentText());

		Screens.tap(activity, GREETING);
		Screens.choose("В избранное");
		// One stored favourite reads back as its text followed by "|". An empty table reads back
		// as "".
		assertEquals(GREETING + "|", Screens.texts(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI));
		assertEquals("Добавлено в избранное", ShadowToast.getTextOfLatestToast());

		Screens.tap(activity, OTHER);
		Screens.choose("Копировать");
		// The copied text is OTHER, the row tapped last. The popup acts on the row it was most
		// recently shown at.
		assertEquals(OTHER, Screens.clipboard());
	}

	@Test
	public void favouritesListRemovesTheTappedOneAndClears() {
		// Inserted before the activity starts, so the favourites screen lists both when it opens.
		Screens.insert(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI, GREETING);
		Screens.insert(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI, OTHER);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Rows are read first so the first screen is in place before the menu click.
		Screens.rows(activity);
		shadowOf(activity).clickMenuItem(R.id.menu_action_favorite);
		Screens.expectRows(activity, GREETING, OTHER);
		assertEquals("Избранное", activity.getSupportActionBar().getTitle());

		Screens.tap(activity, OTHER);
		Screens.choose("Удалить");
		Screens.expectRows(activity, GREETING);
		// Only the tapped row is deleted, and GREETING stays stored.
		assertEquals(GREETING + "|", Screens.texts(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI));

		shadowOf(activity).clickMenuItem(R.id.menu_action_clear_fav);
		Screens.expectRows(activity);
		assertEquals("", Screens.texts(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI));
	}

	@Test
	public void wrongUriThrowsOnEveryCall() {
		Uri wrong = Uri.parse("content://" + FavoriteSmsCongratulationsProvider.AUTHORITY + "/nothing");
		// Each lambda makes one provider call on the unserved path.
		Runnable[] calls = {
				() -> resolver.query(wrong, null, null, null, null),
				() -> resolver.insert(wrong, new ContentValues()),
				() -> resolver.update(wrong, new ContentValues(), null, null),
				() -> resolver.delete(wrong, null, null) };
		for (Runnable call : calls) {
			try {
				call.run();
				// fail() throws AssertionError, which this catch does not take, so a call that
				// returns normally fails the test.
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
