/*
 * Lets the user write a new personal greeting or edit or delete an existing one, stored through
 * FavoriteSmsCongratulationsProvider under MY_CONTENT_URI. newInstance packs the add flag and row
 * id into the arguments, and onCreate reads them back. onCreateView then loads the stored text
 * into the edit field when editing. The options menu saves by insert or update, or deletes the
 * row, and each of these actions returns to the parent activity.
 */
package com.torleza.pozdradlenie;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AddEditeMySms extends Fragment{

	/**
	 * True for a new greeting; decides the title, whether the delete item is shown and whether
	 * save inserts or updates.
	 */
	private boolean add;

	public static final String EXTRA_MY_ID = "com.torleza.pozdradlenie.my_id";
	public static final String EXTRA_ADD = "com.torleza.pozdradlenie.add";

	/**
	 * Row id of the greeting being edited, set only when add is false; because delete is removed
	 * from the menu in add mode, the id-based paths run only when this is set.
	 */
	Long mySmsID;
	TextView tvSms;

	/**
	 * myId is stored even when add is true, but it is then never read.
	 */
	public static AddEditeMySms newInstance(boolean add, long myId) {

		Bundle args = new Bundle();
		args.putBoolean(EXTRA_ADD, add);
		args.putLong(EXTRA_MY_ID, myId);
		AddEditeMySms fragment = new AddEditeMySms();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setHasOptionsMenu(true);
		// A retained fragment is kept across configuration changes and onCreate is not called
		// again, so add and mySmsID survive rotation.
		this.setRetainInstance(true);

		// извлекаем аргументы
		add = getArguments().getBoolean(EXTRA_ADD);
		if (!add) {
			mySmsID = getArguments().getLong(EXTRA_MY_ID);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
							 Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.add_edit_my_sms, parent,
		false);

		// The Up arrow is shown only when the manifest declares a parent activity for the host;
		// the cast requires the host to be an ActionBarActivity.
		if (NavUtils.getParentActivityName(getActivity()) != null) {
			((ActionBarActivity) getActivity()).getSupportActionBar()
			.setDisplayHomeAsUpEnabled(true);
		}

		tvSms = (TextView) v.findViewById(R.id.editTextCitates);

		if (!add) {
			((ActionBarActivity) getActivity()).getSupportActionBar()
					.setTitle(getResources().getString(R.string.text_edit));
			Uri uri = ContentUris.withAppendedId(FavoriteSmsCongratulationsProvider.MY_CONTENT_URI,mySmsID);
			Cursor mCursor = getActivity().getContentResolver().query(uri, null, null, null, null);
			mCursor.moveToFirst();
			// Reads the sms_text column of the single matching row.
			tvSms.setText(mCursor.getString(mCursor.getColumnIndex(FavoriteSmsCongratulationsProvider.MY_NAME)));
			// The cursor is closed straight after reading, so later changes to the row do not
			// refresh the field.
			mCursor.close();
			} else {
			((ActionBarActivity) getActivity()).getSupportActionBar()
					.setTitle(
							getResources().getString(
									R.string.text_new_greeting));
		}

		return v;
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.my_sms_add_edit, menu);

		// A new greeting has no stored row yet, so there is nothing to delete.
		if (add)
			menu.removeItem(R.id.action_delete_mysms);

	}



	@SuppressLint("InlinedApi") @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Выход в родительское активити
		case android.R.id.home:
			if (NavUtils.getParentActivityName(getActivity()) != null) {

				Intent intent = NavUtils.getParentActivityIntent(getActivity());
				// CLEAR_TOP with SINGLE_TOP reuses an existing parent instance in the back stack
				// and finishes the activities above it, instead of stacking a new parent.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);

				NavUtils.navigateUpTo(getActivity(), intent);
			}
		break;

		case R.id.action_save_mysms:

			if (add)// это добавление
			{
				ContentValues cv = new ContentValues();

				// Only sms_text is put; SQLite assigns _id because the column is INTEGER PRIMARY
				// KEY. The text is saved as typed, including an empty string.
				cv.put(FavoriteSmsCongratulationsProvider.MY_NAME, tvSms.getText().toString());

				getActivity().getContentResolver().insert(FavoriteSmsCongratulationsProvider.MY_CONTENT_URI, cv);
			}
			//отредактировать моё поздравление
			else
			{
				ContentValues cv = new ContentValues();
				cv.put(FavoriteSmsCongratulationsProvider.MY_NAME, tvSms.getText().toString());

				Uri uri = ContentUris.withAppendedId(FavoriteSmsCongratulationsProvider.MY_CONTENT_URI,mySmsID);
				// Selection is null here; the provider builds the _id condition from the last path
				// segment.
				getActivity().getContentResolver().update(uri, cv, null, null);
			}

			//выход в родительское активити
			if (NavUtils.getParentActivityName(getActivity()) != null) {

				Intent intent = NavUtils.getParentActivityIntent(getActivity());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);

				NavUtils.navigateUpTo(getActivity(), intent);
			}

		break;

		case R.id.action_delete_mysms:

			//удаление моего поздравления
			Uri uri = ContentUris.withAppendedId(FavoriteSmsCongratulationsProvider.MY_CONTENT_URI,mySmsID);
			// Removes the one row whose _id matches mySmsID.
			getActivity().getContentResolver().delete(uri, null, null);

			//выход в родительское активити
			if (NavUtils.getParentActivityName(getActivity()) != null) {

				Intent intent = NavUtils.getParentActivityIntent(getActivity());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);

				NavUtils.navigateUpTo(getActivity(), intent);
			}

		break;
		default:
		// Items not handled here go to the base implementation.
		return super.onOptionsItemSelected(item);
		}
		// Returning true marks the handled items as consumed.
		return true;
	}}
