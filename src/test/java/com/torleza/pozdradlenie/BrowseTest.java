/*
 * Drives MainActivity under Robolectric from the categories to a sub-category list and then to a
 * greeting list. It checks rows, action bar title and up arrow at each step, then returns once
 * with back and once with the home button.
 */
package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Reads the DISPLAY_HOME_AS_UP bit that restoreActionBar sets through
	 * setDisplayHomeAsUpEnabled.
	 */
	private static boolean upShown(MainActivity activity) {
		return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
	}

	@Test
	public void categoryThenSubCategoryShowsItsGreetingsAndBackAndUpReturn() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The result is ignored. The first screen's rows are only read before the first tap.
		Screens.rows(activity);

		Screens.tap(activity, "День рождения");
		assertEquals(Arrays.asList("В прозе", "В стихах", "Коллеге"), Screens.rows(activity));
		assertEquals("День рождения", activity.getSupportActionBar().getTitle());
		// The arrow shows because opening the sub-categories added a back stack entry.
		assertTrue(upShown(activity));

		Screens.tap(activity, "В стихах");
		assertEquals(Arrays.asList(
				"С днём рождения! Пусть каждый новый день Приносит радость, свет и вдохновенье!",
				"Пусть годы мчатся, не беда, Душой будь молод ты всегда!"), Screens.rows(activity));
		View screen = Screens.current(activity).getView();
		TextView header = (TextView) screen.findViewById(R.id.textView2);
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals("В стихах", header.getText().toString());
		// the stand-in ad service fails every load, so the banner stays hidden
		assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());

		// Back pops one entry and returns to the sub-category list.
		activity.onBackPressed();
		assertEquals(Arrays.asList("В прозе", "В стихах", "Коллеге"), Screens.rows(activity));

		// Home leads to the first screen with its 23 categories. The arrow is gone because
		// restoreActionBar shows it only while the back stack is non-empty.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(23, Screens.rows(activity).size());
		assertEquals("  Поздравления", activity.getSupportActionBar().getTitle());
		assertFalse(upShown(activity));
	}
}
