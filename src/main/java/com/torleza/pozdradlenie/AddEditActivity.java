package com.torleza.pozdradlenie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Hosts AddEditeMySms. The extras say whether a greeting is added or which one is edited; the
 * parent declared in the manifest is MainActivity.
 */
public class AddEditActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//фрагмент сохраняется сам (setRetainInstance), создаём его только один раз
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, AddEditeMySms.newInstance(
							intent.getBooleanExtra(AddEditeMySms.EXTRA_ADD, true),
							intent.getLongExtra(AddEditeMySms.EXTRA_MY_ID, 0)))
					.commit();
		}
	}
}
