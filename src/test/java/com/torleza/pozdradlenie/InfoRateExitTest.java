/*
 * Checks MainActivity's menu and exit paths under Robolectric. The info item shows InfoFragment
 * with its text and title, and back returns to the 23 categories. The rate item starts a view
 * intent for the app's store page. Back on the first screen opens the recommended apps dialog,
 * whose row opens another store page and whose positive button finishes the activity. A stored
 * list file that is not JSON leaves that dialog without an adapter.
 */
package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoRateExitTest {

	private static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Reading the rows makes sure the first screen is loaded before each test acts.
		Screens.rows(activity);
		return activity;
	}

	private static Intent started() {
		// Each call takes the next intent started on the application, or null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Presses back on the first screen and waits for the recommended list to be read. */
	private static ListView recommended(MainActivity activity) {
		// With an empty back stack, MainActivity shows the recommended apps dialog instead of
		// going back.
		activity.onBackPressed();
		// The list is ready once no shown ProgressDialog is still showing.
		Screens.waitUntil(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof ProgressDialog && dialog.isShowing()) {
					return false;
				}
			}
			return true;
		});
		// The cast relies on the latest dialog being the AlertDialog that holds the list.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return (ListView) dialog.findViewById(R.id.recomentedList);
	}

	@Test
	public void infoShowsItsScreenAndBackReturns() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_action_info);
		Screens.waitUntil(() -> Screens.current(activity) instanceof InfoFragment);
		// The info screen's root view is itself the TextView holding info_text.
		assertEquals(activity.getString(R.string.info_text), ((TextView) Screens.current(activity).getView()).getText().toString());
		assertEquals("О программе", activity.getSupportActionBar().getTitle());

		activity.onBackPressed();
		// Back pops the info screen and shows the 23 categories again.
		assertEquals(23, Screens.rows(activity).size());
	}

	@Test
	public void rateOpensTheStoreAddress() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_action_rate);
		Intent rate = started();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.torleza.pozdradlenie", rate.getDataString());
	}

	@Test
	public void backOnTheFirstScreenListsOtherAppsOpensOneAndExits() {
		MainActivity activity = start();
		ListView list = recommended(activity);
		assertEquals(1, list.getAdapter().getCount());
		ImageView icon = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.recomentedIcon);
		// The single app's row has an image set on its icon.
		assertTrue(icon.getDrawable() != null);

		shadowOf(list).performItemClick(0);
		Intent open = started();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=com.example.calendar", open.getDataString());
		// Opening one recommended app leaves the activity running.
		assertFalse(activity.isFinishing());

		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.waitUntil(() -> true);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void storedListThatIsNotJsonLeavesTheDialogEmpty() throws Exception {
		// Mode 0 equals Context.MODE_PRIVATE. The file is written before start, so it is the
		// stored list the dialog reads.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("list_apps_all.json", 0);
		out.write("not json".getBytes("UTF-8"));
		out.close();
		MainActivity activity = start();
		// Unreadable JSON leaves the list without an adapter, and the activity does not finish.
		assertNull(recommended(activity).getAdapter());
		assertFalse(activity.isFinishing());
	}
}
