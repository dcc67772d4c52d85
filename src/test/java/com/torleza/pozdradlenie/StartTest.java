/*
 * Finds the launch activity through the package manager, as a launcher would, and builds it. It
 * then checks that the first screen lists the categories from the database shipped with the app.
 */
package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does and prints the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheCategoriesOfTheBundledDatabase() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Taking the class from the launch intent follows the manifest; the cast to MainActivity
		// fails if another activity is the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

		// rows waits until the category loader has finished.
		List<String> categories = Screens.rows(activity);
		System.out.println(activity.getSupportActionBar().getTitle() + "\n  " + String.join("\n  ", categories));
		// 23 categories, so the last one is at index 22.
		assertEquals(23, categories.size());
		assertEquals(Arrays.asList("День рождения", "Новый год"), categories.subList(0, 2));
		assertEquals("Для взрослых (18+)", categories.get(22));
	}
}
