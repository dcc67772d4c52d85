/*
 * Binds rows of a cursor holding _id and sms_text to RecyclerView items and reports taps through a
 * settable listener. Content changes are forwarded to the loader registered under id 4 in the
 * LoaderManager passed in, so that loader can reload.
 */
package com.torleza.pozdradlenie;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SmsMyListCursorAdapter extends RecyclerViewCursorAdapter<SmsMyListCursorAdapter.ViewHolder> {
	
	Context mContext;
	LoaderManager mLoader;
	
	public SmsMyListCursorAdapter(Context context, Cursor c, LoaderManager loader) {
		super(context, c);
		mContext = context;
		mLoader = loader;
	}
	
	public static interface OnItemClickListener {
        public void onItemClick(View view , int position, long id);
    }
	
	 OnItemClickListener mItemClickListener;

	 public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		
		int _id;	
		TextView tvTextCitates;
		
		public ViewHolder(View view) {
			super(view);
			tvTextCitates = (TextView) view.findViewById(R.id.tvTextCitates);
			view.setOnClickListener(this);
		
		}

		@Override
		public void onClick(View v) {
			// SetOnItemClickListener must be called before any tap; otherwise mItemClickListener
			// is null and this call throws NullPointerException.
			mItemClickListener.onItemClick(v, getPosition(), getItemId());
		}

	}
	
	 @Override
	 public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
		 ViewHolder vh = new ViewHolder(itemView);
		 return vh;
	 }

	 @Override
	 public void onBindViewHolderCursor(ViewHolder viewHolder, Cursor cursor) {
		// Columns are looked up by name, so the bound cursor must include both sms_text and _id.
		viewHolder.tvTextCitates.setText(cursor.getString(cursor.getColumnIndex("sms_text")));
		viewHolder._id = cursor.getInt(cursor.getColumnIndex("_id"));
	 }
	 
	 //ClickListener interface
	 public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
		 this.mItemClickListener = mItemClickListener;
	 }
	 
		@Override
		protected void onContentChanged() {
			// Requires a loader registered under id 4 in mLoader; calling its onContentChanged
			// prompts that loader to load again.
			mLoader.getLoader(4).onContentChanged();
		}
	

}
