package com.torleza.pozdradlenie;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binds "sms_text" rows into list_item views and forwards clicks to the listener given to
 * SetOnItemClickListener.
 */
public class FavoriteSmsListCursorAdapter extends RecyclerViewCursorAdapter<FavoriteSmsListCursorAdapter.ViewHolder> {

    Context mContext;
    OnItemClickListener mItemClickListener;
    LoaderManager mLoader;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position, long id);
    }

    public FavoriteSmsListCursorAdapter(Context context, Cursor cursor, LoaderManager loader) {
        super(context, cursor);
        mContext = context;
        mLoader = loader;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolderCursor(ViewHolder viewHolder, Cursor cursor) {
        viewHolder.tvTextCitates.setText(cursor.getString(cursor.getColumnIndex("sms_text")));
        // Keeps the row id in the holder. The click callback reports the adapter's getItemId()
        // instead.
        viewHolder._id = cursor.getInt(cursor.getColumnIndex("_id"));
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int _id;
        TextView tvTextCitates;

        public ViewHolder(View view) {
            super(view);
            tvTextCitates = (TextView) view.findViewById(R.id.tvTextCitates);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A listener must be set before the first click. Position and id are the holder's
            // current ones.
            mItemClickListener.onItemClick(v, getPosition(), getItemId());
        }
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected void onContentChanged() {
        // Cursor changes are passed to the loader with id 3. That loader must be running on
        // mLoader when data changes.
        mLoader.getLoader(3).onContentChanged();
    }
}
