/*
 * Shows one category of SMS congratulation texts in a RecyclerView grid and lets the user
 * favorite, copy or share a text through a quick-action popup. newInstance packs the category
 * flag, names and table name into the arguments bundle. onCreate hands that same bundle to a
 * loader whose background query against the congratulations content provider yields a cursor, and
 * onLoadFinished swaps that cursor into the adapter. onCreateView builds the grid, the popup shown
 * when an item is tapped, and an optional banner ad. The host must be MainActivity, since onStart
 * casts to it to update the action bar.
 */
package com.torleza.pozdradlenie;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SmsCategoryListFragment extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	private MySmsListCursorAdapter mCusrorAdapter;
	private RecyclerView recyclerView;

	/**
	 * Action ids tell the quick-action listener which item was picked; only equality with these
	 * constants matters, not the order in which the items are added.
	 */
	private static final int ID_ADD = 1;
	private static final int ID_COPY = 2;
	private static final int ID_SEND = 3;

	@Override
	public void onStart() {
		// Casting to MainActivity throws ClassCastException if the fragment is hosted by another
		// activity; the category name from the arguments is passed to the host.
		super.onStart();
		((MainActivity) getActivity()).onSectionAttached(getArguments()
				.getString(Const.NAME_CATEGORY_KEY));
		((MainActivity) getActivity()).restoreActionBar();
	}

	/**
	 * isMain true makes the loader read the whole table; false keeps only rows whose category
	 * column equals subCategoryName, which also becomes the header text when it is non-null.
	 */
	public static SmsCategoryListFragment newInstance(boolean isMain,
			String categoryTableName, String categoryName, String subCategoryName) {

		SmsCategoryListFragment fragment = new SmsCategoryListFragment();
		Bundle args = new Bundle();
		args.putBoolean(Const.MAIN_CATEGORY_KEY, isMain);
		args.putString(Const.NAME_CATEGORY_KEY, categoryName);
		args.putString(Const.NAME_SUB_CATEGORY_KEY, subCategoryName);
		args.putString(Const.TABLE_NAME_CATEGORY_KEY, categoryTableName);
		
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The adapter starts with no cursor, so the grid is empty until the loader delivers its
		// first result to onLoadFinished.
		mCusrorAdapter = new MySmsListCursorAdapter(getActivity(), null, false);
		// Loader id 2 gets the arguments bundle as its args; initLoader reuses an existing loader
		// with this id, for example after a rotation, and calls onCreateLoader only when none
		// exists.
		getLoaderManager().initLoader(2, getArguments(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_recycler_list, container,
				false);

		// The header TextView is shown only when a sub-category name was supplied; otherwise it
		// keeps the visibility the layout gives it.
		if (getArguments().getString(Const.NAME_SUB_CATEGORY_KEY) != null) {
			TextView hTextView = (TextView) v.findViewById(R.id.textView2);
			hTextView.setText(getArguments().getString(
					Const.NAME_SUB_CATEGORY_KEY));
			hTextView.setVisibility(View.VISIBLE);
		}

		recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
		recyclerView.setAdapter(mCusrorAdapter);
		// This tells the recycler view that it should optimise on the
		// assumption that changes in content do be not change the child layout
		// size
		recyclerView.setHasFixedSize(true);

		// The column count comes from getDisplayColumns: 2 on large or xlarge screens, 1
		// otherwise.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
				getDisplayColumns(getActivity()), StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		// create quick action menu
		ActionItem addItem = new ActionItem(ID_ADD,
				getString(R.string.quick_action_add_text), getResources()
						.getDrawable(R.drawable.ic_favorite));
		ActionItem copyItem = new ActionItem(ID_COPY,
				getString(R.string.quick_action_copy_text), getResources()
						.getDrawable(R.drawable.ic_copy));
		ActionItem sendItem = new ActionItem(ID_SEND,
				getString(R.string.quick_action_send_text), getResources()
						.getDrawable(R.drawable.ic_up));
		
		final QuickAction mQuickAction = new QuickAction(getActivity());
		mQuickAction.addActionItem(sendItem);
		mQuickAction.addActionItem(addItem);
		mQuickAction.addActionItem(copyItem);

		// setup the action item click listener
		mQuickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction quickAction, int pos,
							int actionId) {

						// The text used by all three actions is read from the tvTextCitates view
						// found under the quick action's root view container, not from the cursor.
						View rView = quickAction.getRootViewContainer();

						if (actionId == ID_ADD) {
							// add to favorite
							ContentValues cv = new ContentValues();
							// Only the text column is put, so the favorite row holds a copy of the
							// text rather than any link to the category row it came from.
							cv.put("sms_text",
									((TextView) rView
											.findViewById(R.id.tvTextCitates))
											.getText().toString());
							getActivity()
									.getContentResolver()
									.insert(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI,
											cv);
							Toast.makeText(getActivity(),
									getString(R.string.is_add_favorite),
									Toast.LENGTH_SHORT).show();
						} else if (actionId == ID_COPY) {
							// The deprecated android.text.ClipboardManager is used; the cast holds
							// because the object returned for CLIPBOARD_SERVICE is this type or a
							// subclass, and setText puts plain text on the system clipboard.
							@SuppressWarnings("deprecation")
							ClipboardManager clipboard = (ClipboardManager) getActivity()
									.getSystemService(getActivity().CLIPBOARD_SERVICE);
							String stringYouExtracted = ((TextView) rView
									.findViewById(R.id.tvTextCitates))
									.getText().toString();
							clipboard.setText(stringYouExtracted);
							Toast.makeText(getActivity(),
									getString(R.string.clipboard_title),
									Toast.LENGTH_SHORT).show();
						} else {
							// share
							Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							// Any action id other than ID_ADD or ID_COPY falls through to sharing:
							// the text goes as EXTRA_TEXT of a text/plain ACTION_SEND wrapped in a
							// chooser, so the user picks the target app.
							emailIntent
									.putExtra(
											android.content.Intent.EXTRA_TEXT,
											((TextView) quickAction
													.getRootViewContainer()
													.findViewById(
															R.id.tvTextCitates))
													.getText().toString());
							emailIntent.setType("text/plain");
							startActivity(Intent.createChooser(emailIntent,
									getString(R.string.send_title)));
						}
					}
				});

		mCusrorAdapter
				.SetOnItemClickListener(new MySmsListCursorAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position, long id) {
						// Tapping an item anchors the popup to that item's view; position and id
						// are not used here.
						mQuickAction.show(view);
					}
				});

		// Ads are requested only when the preference allows them; the emulator is marked as a test
		// device, so runs there receive test ads.
		if (!PreferencesHelper.isAdsDisabled()) {
			// create ADS
			final AdView adView = (AdView) v.findViewById(R.id.adView);
			AdRequest adRequestBaner = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

			adView.loadAd(adRequestBaner);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// The preference is checked again because it may have changed while the ad was
					// loading; in that case a loaded ad stays hidden.
					if (!PreferencesHelper.isAdsDisabled()) {
						adView.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// On failure the ad view is removed from the layout, so it takes no space.
					adView.setVisibility(View.GONE);
				}
			});
		}

		return v;
	}

	public static boolean isTablet(Context context) {
		// The screen-size bits are compared with SCREENLAYOUT_SIZE_XLARGE and with
		// SCREENLAYOUT_SIZE_LARGE, and either match counts as a tablet.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}

	/**
	 * Example: a phone with a normal screen size gets 1 column, while a device reporting an xlarge
	 * screen gets 2.
	 */
	public static int getDisplayColumns(Activity activity) {
		return (isTablet(activity)) ? 2 : 1;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Log.i("onCreateLoader()", "onCreateLoader()");
		// The loader receives the fragment's arguments bundle, passed through initLoader.
		return new MyCursorLoader(getActivity(), args);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Each finished load, including reloads after the queried content changes, replaces the
		// cursor the adapter reads from.
		mCusrorAdapter.swapCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_main, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuAction.MenuItemAction(this, item);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() == null ? false : cm
				.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	static class MyCursorLoader extends CursorLoader {

		Context mContext;
		Bundle mBundel;

		public MyCursorLoader(Context context, Bundle bundel) {
			super(context);
			// Keeping the application context rather than the activity lets the loader, which the
			// LoaderManager keeps across activity recreation, avoid holding the old activity.
			mContext = context.getApplicationContext();
			mBundel = bundel;

		}

		@Override
		public Cursor loadInBackground() {
			Log.i("loadInBackground()", "loadInBackground()");

			// sub categories are filtered by category name, main ones load the whole table
			Cursor cursor = (mBundel.getBoolean(Const.MAIN_CATEGORY_KEY) == false) ? mContext
					.getContentResolver().query(
							Uri.parse("content://com.torleza.pozdradlenie.Congratulations/"
									+ mBundel.getString(Const.TABLE_NAME_CATEGORY_KEY)),
							new String[] { "_id", "sms_text" },
							"category = ?",
							new String[] { String.valueOf(mBundel.getString(Const.NAME_SUB_CATEGORY_KEY)) },
							null) : mContext.getContentResolver().query(
					Uri.parse("content://com.torleza.pozdradlenie.Congratulations/"
							+ mBundel.getString(Const.TABLE_NAME_CATEGORY_KEY)),
					new String[] { "_id", "sms_text" }, null, null,
					null);

			return cursor;

		}
	};

}
