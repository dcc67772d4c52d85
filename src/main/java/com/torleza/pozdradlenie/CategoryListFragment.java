package com.torleza.pozdradlenie;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Category list loaded from CongratulationsSmsProvider through a loader. The host must implement
 * Callbacks and be a MainActivity, or the casts in onAttach and onStart throw.
 */
public class CategoryListFragment extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor> {

	//Объект, реализующий интерфейс Callbacks
	private Callbacks mCallbacks;

	//Эту функцию нужно вызвать, чтобы возвратить объект, связанный с нашим фрагментом
	public static CategoryListFragment newInstance() {

		CategoryListFragment fragment = new CategoryListFragment();

		//Аргументов пока нет, просто:
		Bundle args = new Bundle();

		//Кладем эти аргументы в фрагмент
		fragment.setArguments(args);
		return fragment;
	}

	//Список категорий
	private RecyclerView recyclerView;

	/**
	 * The adapter starts with a null cursor so it can be attached before loading ends.
	 * onLoadFinished supplies the cursor.
	 */
	private MyListCursorAdapter mCusrorAdapter;

	public CategoryListFragment() {
		// Required empty public constructor
	}

	@Override
	public void onStart() {

		super.onStart();
		((MainActivity) getActivity())
				.onSectionAttached("  " + getString(R.string.app_name));
		((MainActivity) getActivity()).restoreActionBar();
	}

	/**
	 * Loader id 0 with the fragment arguments. On recreation initLoader reuses the existing loader
	 * and does not query again.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		//указываем, что фрагмент модифицирует меню, само меню берется из файла menu_main.xml
		this.setHasOptionsMenu(true);

		//создаем адаптер, курсор будет передан после загрузки
		mCusrorAdapter = new MyListCursorAdapter(getActivity(), null, true);

		//инициализируем загрузчик, он вызовет onCreateLoader
		getLoaderManager().initLoader(0, getArguments(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_recycler_list,
		parent, false);

		//прикрепляем адаптер к RecyclerView
		recyclerView = ((RecyclerView) v.findViewById(R.id.recyclerView));
		recyclerView.setAdapter(mCusrorAdapter);
		recyclerView.setHasFixedSize(true);

		//Устанавливаем менеджер расположения элементов
		StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(getDisplayColumns(getActivity()), StaggeredGridLayoutManager.VERTICAL); // вертикальная ориентация
		// The column count comes from getDisplayColumns, which is 1 on every screen size.
		recyclerView.setLayoutManager(mStaggeredGridLayoutManager);

		recyclerView.setItemAnimator(new DefaultItemAnimator()); //добавить анимацию при смене позиции

		//обработчик нажатий
		mCusrorAdapter
				.SetOnItemClickListener(new MyListCursorAdapter.OnItemClickListener() {

					@Override
					public void onItemClick(View view, int position, long id) {

						// The adapter position is used directly as the cursor row, so the list
						// order must match the cursor order.
						Cursor categoryCursor = mCusrorAdapter.getCursor();
						categoryCursor.moveToPosition(position);

						// The category_name column is passed as the first callback argument, the
						// category key.
						String tableSelected = categoryCursor
						.getString(categoryCursor
						.getColumnIndex("category_name"));

						// The visible name is read from the clicked row's view, not from the
						// cursor.
						TextView tvText = (TextView) view
								.findViewById(R.id.tvText1);
						String categoryName = tvText.getText().toString();

						//Вызываем коллбэк хоста и передаем таблицу и название категории
						mCallbacks.onItemClickCategoryList(tableSelected,
								categoryName);

					}
				});

		// возвращаем view
		return v;
	}

	public interface Callbacks {
		//Вызывается при нажатии на элемент списка
		void onItemClickCategoryList(String category, String nameCategory);
	}

	//Вызывает коллбэк хоста с таблицей и названием категории
	public void selectCategory(String category, String nameCategory) {

		// mCallbacks is null after onDetach, so calling this while detached throws
		// NullPointerException.
		mCallbacks.onItemClickCategoryList(category, nameCategory);
	}

	//Если приложение запущено на планшете
	public static boolean isTablet(Context context) {

		// Only the size bits of screenLayout are compared. LARGE and XLARGE both count as a
		// tablet.
		boolean xlarge =
				((context.getResources().getConfiguration().screenLayout &
						Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);

		boolean large = ((context.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);

		return (xlarge || large);
	}

	//Сколько вывести столбцов
	public static int getDisplayColumns(Activity activity) {

		// Both branches give 1, so the grid always has one column.
		return isTablet(activity) ? 1 : 1;
	}

	//так же надо переопределить эти методы создания,
	//когда будет проинициализирован LoaderManager
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		Log.i("onCreateLoader()", "onCreateLoader()");
		return new MyCursorLoader(getActivity(), args);
	}

	/**
	 * Static nested class, so the loader holds no reference to the fragment, only the context.
	 */
	static class MyCursorLoader extends CursorLoader {
		Context mContext;

		Bundle mBundel;

		public MyCursorLoader(Context context, Bundle bundel) {
			super(context);
			mContext = context.getApplicationContext();
			mBundel = bundel;
		}

		/**
		 * Runs on a worker thread. The projection must include category_name, which the click
		 * handler reads by name.
		 */
		@Override
		public Cursor loadInBackground() {
			Log.i("loadInBackground()", "loadInBackground()");

			//Запрос списка категорий
			return mContext
					.getContentResolver()
					.query(CongratulationsSmsProvider.CATEGORY_CONTENT_URI,
							new String[] { "_id",
							"category_text",
							"category_name" }, null, null, null);

		}
	}

	//По окончанию загрузки данных добавляем в адаптер
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// The loader owns and closes the cursors it delivers. swapCursor does not close the old
		// one.
		mCusrorAdapter.swapCursor(data); //устанавливаем имеющийся
	}

	//при сбросе loader'a ничего не делаем
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	//Получаем ссылку на хост как на реализацию Callbacks
	@Override
	public void onAttach(Activity activity) {
		// The cast throws ClassCastException if the host activity does not implement Callbacks.
		super.onAttach(activity);
		//Приведение (на данный момент) ссылки на активити, где живет этот фрагмент
		mCallbacks = (Callbacks) activity;
	}

	//По окончанию, удаляем ссылку на хост
	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to an activity it has left.
		mCallbacks = null;
	}

	//Инициализируем меню
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.menu_main, menu);

		super.onCreateOptionsMenu(menu, inflater);
	}

	//обработчик выбора меню
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return MenuAction.MenuItemAction(this, item);
	}
}
