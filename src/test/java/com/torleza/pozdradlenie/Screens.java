package com.torleza.pozdradlenie;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

	/** The texts of the rows shown, once the current screen's list has loaded. */
	static List<String> rows(final FragmentActivity activity) {
		waitUntil(() -> current(activity).getView() != null && list(activity).getAdapter().getItemCount() == list(activity).getChildCount());
		List<String> texts = new ArrayList<>();
		RecyclerView list = list(activity);
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		return texts;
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
