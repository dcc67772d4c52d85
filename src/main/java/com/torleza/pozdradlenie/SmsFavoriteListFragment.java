/*
 * Lists the user's favorite SMS texts in a RecyclerView grid and lets the user remove, copy or
 * share one through a quick-action popup. onCreate starts loader 3, whose background query reads
 * the favorites content URI, and onLoadFinished swaps the resulting cursor into the adapter, which
 * also receives the LoaderManager. Tapping an item shows the popup together with that row's id,
 * and the delete action reads the id back to build the row URI. The host must be MainActivity,
 * since onStart casts to it.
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

public class SmsFavoriteListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
	
	private FavoriteSmsListCursorAdapter mCusrorAdapter;
	private RecyclerView recyclerView;	
	
	/**
	 * These ids are compared in the quick-action listener; ID_DELETE is shown with the favorite
	 * icon.
	 */
	private static final int ID_DELETE = 1;
	private static final int ID_COPY = 2;
	private static final int ID_SEND = 3;
	
	@Override
	public void onStart() {
		super.onStart();
		((MainActivity) getActivity()).onSectionAttached(getArguments().getString(Const.NAME_CATEGORY_KEY));
		((MainActivity) getActivity()).restoreActionBar();	
	}

	/**
	 * Only the category name is stored; onStart passes it to the host, and the loader ignores the
	 * bundle's contents.
	 */
	public static SmsFavoriteListFragment newInstance(String categoryName) {

		SmsFavoriteListFragment fragment = new SmsFavoriteListFragment();
		Bundle args = new Bundle();
		args.putString(Const.NAME_CATEGORY_KEY, categoryName);
		fragment.setArguments(args);

		return fragment;
	}	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setHasOptionsMenu(true);
		 // The adapter starts without a cursor and is handed the LoaderManager so it can reach a
		 // loader; the grid stays empty until onLoadFinished.
		 mCusrorAdapter = new FavoriteSmsListCursorAdapter(getActivity(), null, getLoaderManager());
		 // Loader id 3; after recreation, initLoader reuses an existing loader with this id
		 // instead of calling onCreateLoader again.
		 getLoaderManager().initLoader(3, getArguments(), this);
	 } 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_recycler_list, container, false);
		

		// newInstance never stores a sub-category name, so for fragments built through it this
		// lookup returns null and the header keeps the visibility the layout defines.
		if (getArguments().getString(Const.NAME_SUB_CATEGORY_KEY) != null) {
			TextView hTextView = (TextView) v.findViewById(R.id.textView2);
			hTextView.setText(getArguments().getString(Const.NAME_SUB_CATEGORY_KEY));
			hTextView.setVisibility(View.VISIBLE);
		}
		
		recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);		
		recyclerView.setAdapter(mCusrorAdapter);
		// This tells the recycler view that it should optimise on the assumption that changes in content do be not change the child layout size
		recyclerView.setHasFixedSize(true);
		
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getDisplayColumns(getActivity()), StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);	
		recyclerView.setItemAnimator(new DefaultItemAnimator());		
				 
		//create quick action menu
		final ActionItem deleteItem = new ActionItem(ID_DELETE, getString(R.string.quick_action_delete_text), getResources().getDrawable(R.drawable.ic_favorite));
		ActionItem copyItem = new ActionItem(ID_COPY, getString(R.string.quick_action_copy_text), getResources().getDrawable(R.drawable.ic_copy));
		ActionItem sendItem = new ActionItem(ID_SEND, getString(R.string.quick_action_send_text), getResources().getDrawable(R.drawable.ic_up));	
		
		final QuickAction mQuickAction = new QuickAction(getActivity());
		mQuickAction.addActionItem(sendItem);
		mQuickAction.addActionItem(deleteItem);
		mQuickAction.addActionItem(copyItem);
		
		//setup the action item click listener
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {		
		    @Override
		    public void onItemClick(final QuickAction quickAction, int pos, int actionId) {
			 View rView = quickAction.getRootViewContainer();
			 if(actionId == ID_DELETE) {
				//remove from favorites
				 Uri uri = ContentUris.withAppendedId(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI,
			                quickAction.getmId());
				 getActivity().getContentResolver().delete(uri, null, null);	
			 } else if (actionId == ID_COPY) {
				    // The deprecated text ClipboardManager is used; setText places the plain text
				    // on the system clipboard.
				    @SuppressWarnings("deprecation")
					ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE); 
				    String stringYouExtracted = ((TextView)rView.findViewById(R.id.tvTextCitates)).getText().toString();
				    clipboard.setText(stringYouExtracted); 
				    Toast.makeText(getActivity(), getString(R.string.clipboard_title), Toast.LENGTH_SHORT).show();
			 } else {
				    //share
		        	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		        	// Any action id other than ID_DELETE or ID_COPY is treated as sharing, sending
		        	// the text through a chooser for a text/plain ACTION_SEND.
		        	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, ((TextView)rView.findViewById(R.id.tvTextCitates)).getText().toString());			
		        	emailIntent.setType("text/plain");
			        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_title)));				 
			 }			 
		    }
		});
		
		mCusrorAdapter.SetOnItemClickListener(new FavoriteSmsListCursorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
               // Unlike the category list, the popup here also receives the adapter's item id for
               // this position, which is what lets the delete action know which favorite to
               // remove.
               mQuickAction.show(view, mCusrorAdapter.getItemId(position));
            }
        });
		
		return v;	
	}
	
    /**
     * Either the large or the xlarge screen-size bits count as a tablet.
     */
    public static boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Gives 2 grid columns on tablets and 1 otherwise.
     */
    public static int getDisplayColumns(Activity activity)  
    {
    	return (isTablet(activity)) ? 2 : 1; 
    }

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Log.i("onCreateLoader()", "onCreateLoader()");
		return new MyCursorLoader(getActivity(), args);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		mCusrorAdapter.swapCursor(cursor);		
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		 // This uses a different menu resource from the category list, but selections still go
		 // through MenuAction.
		 inflater.inflate(R.menu.menu_favorite, menu);
		 super.onCreateOptionsMenu(menu, inflater);
	 }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuAction.MenuItemAction(this, item);		
	}
	
	static class MyCursorLoader extends CursorLoader {

		Context mContext;
		Bundle mBundel;
		
		public MyCursorLoader(Context context, Bundle bundel) {
			super(context);
			// The application context is kept so the loader does not retain the activity across
			// recreation.
			mContext = context.getApplicationContext();
			mBundel = bundel;
		
		}

		@Override
		public Cursor loadInBackground() {
		   	 Log.i("loadInBackground()", "loadInBackground()");

		    	// The query always reads every favorite row with the columns _id and sms_text,
		    	// whatever the bundle holds.
		    	Cursor cursor = mContext.getContentResolver().query(
		    			FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI,		    			
		    			new String[]{"_id", "sms_text"}, null, null, null);
		    	
		    	return cursor;
		        
		}		
	};		

}
