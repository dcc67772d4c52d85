/*
 * Lists the subcategories of one greetings category, read from a provider table named in the
 * fragment arguments, and reports a tapped subcategory to the host activity. newInstance stores
 * the table name and the display name; onCreate passes those arguments to loader 1, whose
 * MyCursorLoader builds the content URI from the table name and returns _id and category sorted by
 * category. onLoadFinished swaps the cursor into the adapter. A tap sends the item's text plus
 * both stored names through Callbacks, so the host must implement Callbacks and also be
 * MainActivity for onStart.
 */
package com.torleza.pozdradlenie;

import android.app.Activity;
import android.content.Context;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SubCategoryListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
	/**
	 * Set in onAttach and cleared in onDetach, so item clicks can reach the host only while the
	 * fragment is attached.
	 */
	private Callbacks mCallbacks;

	private RecyclerView recyclerView;
	private MySubListCursorAdapter mCusrorAdapter;

	@Override
	public void onStart()
	{		
		super.onStart();
		((MainActivity)getActivity()).onSectionAttached(getArguments().getString(Const.NAME_CATEGORY_KEY));
		((MainActivity)getActivity()).restoreActionBar();	
	}

	/**
	 * The table name selects the provider path queried by the loader; the category name is used as
	 * the section title and passed on with clicks.
	 */
	public static SubCategoryListFragment newInstance(String categoryTableName, String categoryName)
	{

		SubCategoryListFragment fragment = new SubCategoryListFragment();
		Bundle args = new Bundle();
		args.putString(Const.NAME_CATEGORY_KEY, categoryName);
		args.putString(Const.TABLE_NAME_CATEGORY_KEY, categoryTableName);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

		// Null cursor until the loader's first result arrives in onLoadFinished.
		mCusrorAdapter = new MySubListCursorAdapter(getActivity(), null, false);
		getLoaderManager().initLoader(1, getArguments(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_recycler_list, container, false);

		recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
		recyclerView.setAdapter(mCusrorAdapter);
		recyclerView.setHasFixedSize(true);

		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getDisplayColumns(getActivity()),
				StaggeredGridLayoutManager.VERTICAL);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		mCusrorAdapter.SetOnItemClickListener(new MySubListCursorAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int position, long id)
			{
				// The subcategory is taken from the displayed tvText1 text, not looked up from the
				// cursor by id.
				String subCategory = ((TextView)view.findViewById(R.id.tvText1)).getText().toString();
				mCallbacks.onItemClickSubCategoryList(subCategory, getArguments().getString(Const.TABLE_NAME_CATEGORY_KEY), getArguments().getString(Const.NAME_CATEGORY_KEY));
			}
		});

		return v;
	}
	public static boolean isTablet(Context context)
	{
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
		return (xlarge || large);
	}

	/**
	 * Both branches give 1, so the grid has one column on every screen size.
	 */
	public static int getDisplayColumns(Activity activity)
	{
		int columnCount = 1;
		if (isTablet(activity))
		{
			columnCount = 1;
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
				mContext = context.getApplicationContext();
				mBundel=bundel;
			}

			@Override
			public Cursor loadInBackground()
			{
				Log.i("loadInBackground()", "loadInBackground()");
				return mContext.getContentResolver().query(Uri.parse("content://com.torleza.pozdradlenie.Congratulations/" + mBundel.getString(Const.TABLE_NAME_CATEGORY_KEY)), 
						new String[] { "_id", "category" }, null, null, "category");
			}

		}
		
		@Override
		public void onAttach(Activity activity)
		{
			super.onAttach(activity);
			// Throws ClassCastException if the host activity does not implement Callbacks.
			mCallbacks = (Callbacks) activity;
		}

		@Override
		public void onDetach()
		{
			super.onDetach();
			mCallbacks = null;
		}
		
		
		// ------------ Callback ---------------

		
		/**
		 * A callback interface that all activities containing this fragment must implement. This
		 * mechanism allows activities to be notified of item selections.
		 */
		public interface Callbacks
		{
			/**
			 * Callback for when an item has been selected.
			 */

			public void onItemClickSubCategoryList(String subCategory, String tableName, String categoryName);
		}

		// ------------ Options Menu ---------------
		
		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
		{
			inflater.inflate(R.menu.menu_main, menu);
			super.onCreateOptionsMenu(menu, inflater);
		}
		
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			// Unlike the saved-SMS list, no adapter notification follows the menu action.
			return MenuAction.MenuItemAction(this, item);
		}
		
}
