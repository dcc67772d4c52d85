/*
 * Shows the user's own saved SMS greetings from FavoriteSmsCongratulationsProvider.MY_CONTENT_URI
 * in a staggered grid, with a popup of send, edit, delete and copy actions for each item. onCreate
 * builds the adapter with no cursor and starts loader 4. MyCursorLoader queries _id and sms_text
 * off the main thread, and onLoadFinished swaps the result into the adapter. Tapping an item shows
 * one shared QuickAction with that row's id, and the popup's listener reads the id back through
 * getmId. onResume, delete and every menu action call the adapter's onContentChanged.
 */
package com.torleza.pozdradlenie;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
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

public class SmsMyListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
	/**
	 * Action ids for the popup items; onItemClick compares actionId against them, and any id other
	 * than delete, copy or edit takes the send branch.
	 */
	private final static int ID_DELETE = 1;
	private final static int ID_COPY = 2;
	private final static int ID_SEND = 3;
	private final static int ID_EDIT = 4;

	private RecyclerView recyclerView;
	
	/**
	 * Created in onCreate, which runs before onCreateView and onResume, so the view can attach it
	 * and the callbacks find it set.
	 */
	private SmsMyListCursorAdapter mCusrorAdapter;

	@Override
	public void onStart()
	{
		// The host must be MainActivity or these casts throw ClassCastException; the category name
		// stored by newInstance becomes the section title.
		super.onStart();
		((MainActivity)getActivity()).onSectionAttached(getArguments().getString(Const.NAME_CATEGORY_KEY));
		((MainActivity)getActivity()).restoreActionBar();	
	}

	@Override
	public void onResume()
	{
		// Runs on every return to the foreground, so changes made on another screen, such as
		// AddEditActivity, are passed to the adapter.
		if (mCusrorAdapter!=null)
		{
			mCusrorAdapter.onContentChanged();
		}
		super.onResume();
	}

	/**
	 * Stores only the category name; the header in onCreateView appears only when the arguments
	 * also carry NAME_SUB_CATEGORY_KEY, which this factory does not add.
	 */
	public static SmsMyListFragment newInstance(String categoryName)
	{
		SmsMyListFragment fragment = new SmsMyListFragment();
		Bundle args = new Bundle();
		args.putString(Const.NAME_CATEGORY_KEY, categoryName);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		
		// Starts with a null cursor; the first cursor arrives in onLoadFinished.
		mCusrorAdapter = new SmsMyListCursorAdapter(getActivity(), null, getLoaderManager());
		// The fragment arguments go to onCreateLoader as args; initLoader reuses a loader already
		// running under id 4 instead of creating a new one.
		getLoaderManager().initLoader(4, getArguments(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_recycler_list, parent, false);

		if (getArguments().getString(Const.NAME_SUB_CATEGORY_KEY)!=null)
		{
			TextView hTextView = (TextView)v.findViewById(R.id.textView2);
			hTextView.setText(getArguments().getString(Const.NAME_SUB_CATEGORY_KEY));
			hTextView.setVisibility(TextView.VISIBLE);
		}
		
		recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
		recyclerView.setAdapter(mCusrorAdapter);
		recyclerView.setHasFixedSize(true);

		// Column count comes from the screen size bucket: large or xlarge gives 2 columns, any
		// smaller bucket gives 1.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getDisplayColumns(getActivity()),
				StaggeredGridLayoutManager.VERTICAL);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		
		
		ActionItem sendItem = new ActionItem(ID_SEND, getString(R.string.quick_action_send_text), getResources()
				.getDrawable(R.drawable.ic_up));

		ActionItem editItem = new ActionItem(ID_EDIT, getString(R.string.quick_action_edit_text), getResources()
				.getDrawable(R.drawable.ic_edit));

		ActionItem deleteItem = new ActionItem(ID_DELETE, getString(R.string.quick_action_delete_text), getResources()
				.getDrawable(R.drawable.ic_delete));

		
		ActionItem copyItem = new ActionItem(ID_COPY, getString(R.string.quick_action_copy_text), getResources()
				.getDrawable(R.drawable.ic_copy));

		// Final so the item click listener below can capture it; one popup instance serves every
		// item in the list.
		final QuickAction mQuickAction = new QuickAction(getActivity());
		
		mQuickAction.addActionItem(sendItem);
		mQuickAction.addActionItem(editItem);
		mQuickAction.addActionItem(deleteItem);
		mQuickAction.addActionItem(copyItem);
		
		
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener()
		{
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId)
			{
				View rView = source.getRootViewContainer();
				if (actionId == ID_DELETE)
				{
					// Appends the row id that was given to show() in the item click listener, so
					// exactly one row is deleted.
					Uri uri = ContentUris.withAppendedId(FavoriteSmsCongratulationsProvider.MY_CONTENT_URI,source.getmId());
					getActivity().getContentResolver().delete(uri, null, null);
					mCusrorAdapter.onContentChanged();
				}
				else if(actionId == ID_COPY)
				{
					// This is the android.text ClipboardManager, whose setText stores plain text.
					ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
					String text = ((TextView)rView.findViewById(R.id.tvTextCitates)).getText().toString();
					clipboard.setText(text);
					Toast.makeText(getActivity(), getString(R.string.clipboard_title), Toast.LENGTH_SHORT).show();
				}
				else if(actionId == ID_EDIT)
				{
					Intent i = new Intent(getActivity(), AddEditActivity.class);
					// The false flag together with my_id asks AddEditActivity to edit the existing
					// row rather than add one.
					i.putExtra("com.torleza.pozdradlenie.add", false);
					i.putExtra("com.torleza.pozdradlenie.my_id", source.getmId());
					startActivity(i);
				}
				else
				{
					// Send branch: shares the item's text as text/plain through a chooser so the
					// user picks the target app.
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, ((TextView)rView.findViewById(R.id.tvTextCitates)).getText().toString());
					emailIntent.setType("text/plain");
					startActivity(Intent.createChooser(emailIntent, getString(R.string.send_title)));
				}
			}
		});
		
		
		
	    mCusrorAdapter.SetOnItemClickListener(new SmsMyListCursorAdapter.OnItemClickListener() {
	        @Override
	        public void onItemClick(View view, int position, long id) {
	            // Converts the adapter position to the row id; delete and edit later read it back
	            // via getmId.
	            mQuickAction.show(view, mCusrorAdapter.getItemId(position));
	        }
	    });
		
		
		return v;
	}

	public static boolean isTablet(Context context)
	{
		// Keeps only the screen-size bits of screenLayout. A tablet is the large or the xlarge
		// bucket.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
		return (xlarge || large);
	}

	public static int getDisplayColumns(Activity activity)
	{
		int columnCount = 1;
		if (isTablet(activity))
		{
			// On tablets we want two columns.
			columnCount = 2;
		}

		return columnCount;
	}

	// --------------- Load Cursor ---------------------------
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		Log.i("onCreateLoader()", "onCreateLoader()");
		return new MyCursorLoader(getActivity(), args);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
	{
		// Every finished load, including reloads, replaces the cursor the adapter reads from.
		mCusrorAdapter.swapCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader)
	{
	}
	
	static class MyCursorLoader extends CursorLoader
	{
		Context mContext;
		Bundle mBundel;
		public MyCursorLoader(Context context, Bundle bundel)
		{
			super(context);
			// Keeps the application context so the loader, which can outlive the fragment, does
			// not hold the activity.
			mContext = context.getApplicationContext();
			mBundel=bundel;
		}

		@Override
		public Cursor loadInBackground()
		{
			Log.i("loadInBackground()", "loadInBackground()");
			// No selection and no sort order: all rows come back in the provider's default order.
			return mContext.getContentResolver().query(FavoriteSmsCongratulationsProvider.MY_CONTENT_URI, new String[] { "_id", "sms_text"}, null, null, null);
		}

	}
	

	// ------------ Options Menu ---------------

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_my_sms, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The adapter is notified after every menu item, whether or not MenuAction handled it;
		// MenuAction's result is returned unchanged.
		boolean clear = MenuAction.MenuItemAction(this, item);
		mCusrorAdapter.onContentChanged();
		return clear;
	}

}
