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
 * Shows message texts in list_item. The main-category flag is stored, but binding never reads it.
 */
public class MySmsListCursorAdapter extends RecyclerViewCursorAdapter<MySmsListCursorAdapter.ViewHolder> {

    Context mContext;
    OnItemClickListener mItemClickListener;
    boolean mThisIsMainCategory;
    LoaderManager mLoader;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position, long id);
    }

    public MySmsListCursorAdapter(Context context, Cursor cursor, boolean thisIsMainCategory) {
        super(context, cursor);
        mContext = context;
        mThisIsMainCategory = thisIsMainCategory;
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
        // Newlines become spaces so each message reads as one run of text, e.g. "Happy\nday" shows
        // "Happy day". Only "\n" is replaced, so a "\r" would remain.
        viewHolder.tvTextCitates.setText(cursor.getString(cursor.getColumnIndex("sms_text")).replaceAll("\n", " "));
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvTextCitates;

        public ViewHolder(View view) {
            super(view);
            tvTextCitates = (TextView) view.findViewById(R.id.tvTextCitates);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A listener must be set before the first click, or this call fails.
            mItemClickListener.onItemClick(v, getPosition(), getItemId());
        }
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Left empty, so cursor content changes trigger no reload from this adapter.
     */
    @Override
    protected void onContentChanged() {
    }
}
