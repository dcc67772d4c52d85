/*
 * Fills a ListView of recommended apps from a list of maps, setting each row's name and icon. A
 * non-download icon is set at once from a resource id. A download icon is fetched by an AsyncTask,
 * and the image view's tag records the address it is waiting for.
 */
package com.torleza.pozdradlenie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * Rows of the recommended apps: "text" is the name, "icon" a drawable id, or an image address
 * fetched in the background when "download" is true.
 */
public class RecomentedListAdapter extends BaseAdapter {

	private final Context mContext;
	/**
	 * Kept by reference, so the count and rows always read the caller's list as it is now.
	 */
	private final ArrayList<Map<String, Object>> mData;

	public RecomentedListAdapter(Context context, ArrayList<Map<String, Object>> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id changes when rows before it are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.recomented_list_item, parent, false);
		Map<String, Object> item = mData.get(position);
		((TextView) v.findViewById(R.id.recomentedName)).setText(item.get("text").toString());
		ImageView icon = (ImageView) v.findViewById(R.id.recomentedIcon);
		// Every row must carry a Boolean under "download", or the unboxing fails.
		if ((Boolean) item.get("download")) {
			String address = item.get("icon").toString();
			//строка может быть переиспользована, картинка ставится только в ту, что ждёт этот адрес
			icon.setTag(address);
			// Clears the previous image so a reused row shows nothing while its own icon loads.
			icon.setImageDrawable(null);
			new IconLoader(icon, address).execute();
		} else {
			// Clearing the tag makes any loader still running for this view drop its bitmap.
			icon.setTag(null);
			icon.setImageResource((Integer) item.get("icon"));
		}
		return v;
	}

	/**
	 * Being static, the task keeps no reference to the adapter, only to the view and the address.
	 */
	private static class IconLoader extends AsyncTask<Void, Void, Bitmap> {
		private final ImageView mIcon;
		private final String mAddress;

		IconLoader(ImageView icon, String address) {
			mIcon = icon;
			mAddress = address;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				InputStream in = new URL(mAddress).openStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				// Any IOException, including a failed open, gives null, and the row stays without
				// an image.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// Example: a view shown for address A is reused for B. When A's task finishes, the tag
			// is B, so A's bitmap is dropped. A null tag also never matches.
			if (bitmap != null && mAddress.equals(mIcon.getTag())) {
				mIcon.setImageBitmap(bitmap);
			}
		}
	}
}
