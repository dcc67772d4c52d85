package com.torleza.pozdradlenie;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric hands Activity.navigateUpTo to a system service that it lacks, and nothing happens;
 * Android finishes the activity, returning to the parent. Set for every test in
 * robolectric.properties, so that all tests share one shadow of Activity.
 */
@Implements(Activity.class)
public class NavigateUp extends ShadowActivity {

	static Intent upIntent;

	@Implementation
	protected boolean navigateUpTo(Intent intent) {
		upIntent = intent;
		realActivity.finish();
		return true;
	}
}
