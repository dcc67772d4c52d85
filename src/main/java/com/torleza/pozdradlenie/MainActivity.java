package com.torleza.pozdradlenie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

/**
 * Hosts every list screen in R.id.container, starting with the categories. Each screen gives its
 * title through onSectionAttached and shows it with restoreActionBar.
 */
public class MainActivity extends ActionBarActivity implements CategoryListFragment.Callbacks,
		SubCategoryListFragment.Callbacks {

	//Заголовок текущего экрана
	private String mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferencesHelper.init(this);
		setContentView(R.layout.activity_main);

		//первый экран - список категорий
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, CategoryListFragment.newInstance())
					.commit();
		}
	}

	//Нажатие на категорию открывает её подкатегории
	@Override
	public void onItemClickCategoryList(String category, String nameCategory) {
		showScreen(SubCategoryListFragment.newInstance(category, nameCategory));
	}

	//Нажатие на подкатегорию открывает её поздравления
	@Override
	public void onItemClickSubCategoryList(String subCategory, String tableName, String categoryName) {
		showScreen(SmsCategoryListFragment.newInstance(false, tableName, categoryName, subCategory));
	}

	private void showScreen(Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.replace(R.id.container, fragment);
		ft.addToBackStack(null);
		ft.commit();
	}

	public void onSectionAttached(String title) {
		mTitle = title;
	}

	/**
	 * Shows the title of the current screen, with the up arrow while the back stack holds a
	 * screen to return to.
	 */
	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(mTitle);
		actionBar.setDisplayHomeAsUpEnabled(getSupportFragmentManager().getBackStackEntryCount() > 0);
	}

	//На первом экране "назад" показывает рекомендуемые приложения, их кнопка закрывает программу
	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm.getBackStackEntryCount() > 0) {
			super.onBackPressed();
		} else {
			RecomendetAppFragment.newInstance().show(fm, "recomendet");
		}
	}
}
