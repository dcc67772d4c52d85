package com.torleza.pozdradlenie;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter over a Cursor. Rows are bound with the cursor moved to their position, the
 * item id is the row's _id, and a change to the current cursor's data calls onContentChanged().
 */
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	private Cursor mCursor;
	private final ContentObserver mChangeObserver;

	public RecyclerViewCursorAdapter(Context context, Cursor cursor) {
		mChangeObserver = new ContentObserver(new Handler(context.getMainLooper())) {
			@Override
			public boolean deliverSelfNotifications() {
				return true;
			}

			@Override
			public void onChange(boolean selfChange) {
				onContentChanged();
			}
		};
		swapCursor(cursor);
	}

	public abstract void onBindViewHolderCursor(VH holder, Cursor cursor);

	protected abstract void onContentChanged();

	@Override
	public void onBindViewHolder(VH holder, int position) {
		mCursor.moveToPosition(position);
		onBindViewHolderCursor(holder, mCursor);
	}

	@Override
	public int getItemCount() {
		return mCursor == null ? 0 : mCursor.getCount();
	}

	@Override
	public long getItemId(int position) {
		if (mCursor != null && mCursor.moveToPosition(position)) {
			return mCursor.getLong(mCursor.getColumnIndex("_id"));
		}
		return RecyclerView.NO_ID;
	}

	public Cursor getCursor() {
		return mCursor;
	}

	/**
	 * Puts in the new cursor and watches its data. The old one is not closed: its loader owns it.
	 */
	public void swapCursor(Cursor newCursor) {
		if (newCursor == mCursor) {
			return;
		}
		if (mCursor != null) {
			mCursor.unregisterContentObserver(mChangeObserver);
		}
		mCursor = newCursor;
		if (mCursor != null) {
			mCursor.registerContentObserver(mChangeObserver);
		}
		notifyDataSetChanged();
	}
}
