/*
 * Maps a tapped options-menu item to its action for the fragment hosting the menu, using that
 * fragment's activity for every step. Three items swap a new fragment into the container view
 * through a back-stack transaction, two wipe rows from a content provider, and the rest go back,
 * open the add screen or launch an external view intent.
 */
package com.torleza.pozdradlenie;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

public class MenuAction {
    /**
     * Always returns true, so the caller reports every item as handled, including ids that match
     * no case and fall through the switch untouched.
     */
    public static boolean MenuItemAction(Fragment fragment, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Pops the back stack entries that the fragment cases below push, or leaves the
                // screen when none remain.
                fragment.getActivity().onBackPressed();
                break;
            case R.id.menu_action_info:
                FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment newDetail = InfoFragment.newInstance(fragment.getActivity().getString(R.string.menu_action_info));
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.replace(R.id.container, newDetail);
                // A null name leaves the entry unnamed; pressing back or the home item restores
                // the fragment that was replaced.
                ft.addToBackStack(null);
                ft.commit();
                break;
            case R.id.menu_action_add:
                Intent i = new Intent(fragment.getActivity(), AddEditActivity.class);
                // Only the add case sets this boolean extra, always to true.
                i.putExtra("com.torleza.pozdradlenie.add", true);
                fragment.getActivity().startActivity(i);
                break;
            case R.id.menu_action_favorite:
                FragmentManager fmFav = fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction ftFav = fmFav.beginTransaction();
                Fragment newDetailFav = SmsFavoriteListFragment.newInstance(fragment.getActivity().getString(R.string.menu_action_favorite));
                ftFav.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ftFav.replace(R.id.container, newDetailFav);
                ftFav.addToBackStack(null);
                ftFav.commit();
                break;
            case R.id.menu_action_mysms:
                FragmentManager fmMy = fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction ftMy = fmMy.beginTransaction();
                Fragment newDetailMy = SmsMyListFragment.newInstance(fragment.getActivity().getString(R.string.menu_action_mysms));
                ftMy.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ftMy.replace(R.id.container, newDetailMy);
                ftMy.addToBackStack(null);
                ftMy.commit();
                break;
            case R.id.menu_action_clear_my:
                // Null selection and arguments pass no filter, so the provider is asked to delete
                // every row under this URI; the favorites case below does the same.
                fragment.getActivity().getContentResolver().delete(FavoriteSmsCongratulationsProvider.MY_CONTENT_URI, null, null);
                break;
            case R.id.menu_action_clear_fav:
                fragment.getActivity().getContentResolver().delete(FavoriteSmsCongratulationsProvider.FAVORITE_CONTENT_URI, null, null);
                break;
            case R.id.menu_action_rate:
                // The target address comes from a string resource, and ACTION_VIEW lets the system
                // choose the app that handles it.
                Uri addressMyAplication = Uri.parse(fragment.getActivity().getResources().getString(R.string.myAplication));
                Intent surfMyAplication = new Intent(Intent.ACTION_VIEW, addressMyAplication);
                fragment.getActivity().startActivity(surfMyAplication);
                break;
        }
        return true;
    }
}
