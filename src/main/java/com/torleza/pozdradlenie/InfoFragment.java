/*
 * Shows the fragment_info layout as the about screen. Its title is stored in the arguments by
 * newInstance and read back in onStart on each start.
 */
package com.torleza.pozdradlenie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * The about screen. Like the list screens it titles itself through MainActivity and hands its
 * menu to MenuAction.
 */
public class InfoFragment extends Fragment {

	public static InfoFragment newInstance(String title) {
		InfoFragment fragment = new InfoFragment();
		Bundle args = new Bundle();
		args.putString(Const.NAME_CATEGORY_KEY, title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		((MainActivity) getActivity()).onSectionAttached(getArguments().getString(Const.NAME_CATEGORY_KEY));
		((MainActivity) getActivity()).restoreActionBar();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
		// invoked.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_info, container, false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_main, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Whatever MenuAction returns is passed on as whether the tap was consumed.
		return MenuAction.MenuItemAction(this, item);
	}
}
