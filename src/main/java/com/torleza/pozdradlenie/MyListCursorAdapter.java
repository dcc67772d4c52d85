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
 * Lists categories in list_item_text_one. The constructor flag picks which column is shown.
 */
public class MyListCursorAdapter extends RecyclerViewCursorAdapter<MyListCursorAdapter.ViewHolder>{

    Context mContext;
    OnItemClickListener mItemClickListener;
    boolean mThisIsMainCategory;
    LoaderManager mLoader;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position, long id);
    }

    public MyListCursorAdapter(Context context, Cursor cursor, boolean thisIsMainCategory) {
        super(context, cursor);
        mContext = context;
        mThisIsMainCategory = thisIsMainCategory;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_text_one, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolderCursor(ViewHolder viewHolder, Cursor cursor) {
        // Main categories read "category_text" and sub-lists read "category". The cursor must
        // contain the chosen column, or getColumnIndex gives -1 and getString fails.
        if (mThisIsMainCategory) {
            viewHolder.tvTextSms.setText(cursor.getString(cursor.getColumnIndex("category_text")));
        } else {
            viewHolder.tvTextSms.setText(cursor.getString(cursor.getColumnIndex("category")));
        }
        viewHolder._id = cursor.getInt(cursor.getColumnIndex("_id"));
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        long _id;
        TextView tvTextSms;

        public ViewHolder(View view) {
            super(view);
            tvTextSms = (TextView) view.findViewById(R.id.tvText1);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A listener must be set before the first click. The id passed is the adapter's
            // getItemId(), not _id.
            mItemClickListener.onItemClick(v, getPosition(), getItemId());
        }
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    protected void onContentChanged() {
        // Refreshes loader 0. mLoader must hold a LoaderManager with that loader started before a
        // change arrives.
        mLoader.getLoader(0).onContentChanged();
    }
}
