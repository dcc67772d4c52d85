/*
 * Builds a popup of vertically stacked text entries, one per addActionItem call in call order, and
 * drops it below a given row. It remembers the row it was last shown at and, through show(View,
 * long), an id. The click listener can read both back with getRootViewContainer and getmId when an
 * entry is tapped.
 */
package com.torleza.pozdradlenie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup shown at a tapped row, one entry per ActionItem. A tap on an entry is reported to the
 * listener with the entry's position and action id, and closes the popup.
 */
public class QuickAction {

	private final Context mContext;
	private final LinearLayout mTrack;
	private final PopupWindow mWindow;
	/**
	 * May stay null. A tap then only closes the popup.
	 */
	private OnActionItemClickListener mItemClickListener;

	//строка списка, у которой показано меню, и id её записи
	private View mRootViewContainer;
	/**
	 * Only show(View, long) sets this. After a plain show(View) it still holds the previous id, or
	 * 0 if none was ever given.
	 */
	private long mId;

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public QuickAction(Context context) {
		mContext = context;
		mTrack = new LinearLayout(context);
		mTrack.setOrientation(LinearLayout.VERTICAL);
		// The final true makes the window focusable, so it takes touch and key input while open.
		mWindow = new PopupWindow(mTrack, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void addActionItem(final ActionItem action) {
		// The position is the entry's index when it is added: the first item gives 0, the third
		// gives 2. It is captured for the listener.
		final int pos = mTrack.getChildCount();
		TextView entry = new TextView(mContext);
		entry.setText(action.getTitle());
		entry.setCompoundDrawablesWithIntrinsicBounds(action.getIcon(), null, null, null);
		entry.setCompoundDrawablePadding(16);
		entry.setGravity(Gravity.CENTER_VERTICAL);
		// These padding values are raw pixels and are not scaled by screen density.
		entry.setPadding(16, 16, 16, 16);
		entry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					// The listener runs before dismiss, so the popup is still showing during the
					// callback.
					mItemClickListener.onItemClick(QuickAction.this, pos, action.getActionId());
				}
				mWindow.dismiss();
			}
		});
		mTrack.addView(entry);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	public void show(View anchor) {
		// Stored before showing, so the listener can find the tapped row afterwards.
		mRootViewContainer = anchor;
		mWindow.showAsDropDown(anchor);
	}

	public void show(View anchor, long id) {
		mId = id;
		show(anchor);
	}

	public View getRootViewContainer() {
		return mRootViewContainer;
	}

	public long getmId() {
		return mId;
	}
}
