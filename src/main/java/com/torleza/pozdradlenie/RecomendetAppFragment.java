/*
 * Shows a dialog listing other apps, filled from JSON that a background task gets from the
 * network, a saved copy or a bundled asset. onCreateDialog inflates the list, starts the task and
 * sets the click handler; the task later fills the shared data list, skipping the entry matching
 * this package, and attaches the adapter. Each row's click opens an address built from market_url
 * plus app_id, and the dialog's button finishes the host activity.
 */
package com.torleza.pozdradlenie;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecomendetAppFragment extends DialogFragment {

    private final String LIST_APPS = "list_apps_all.json";
    private final String LIST_APPS_ASSETS = "list_apps_all_assets.json";
    private final String ROOT_URL = "https://apps.example/list_apps_all/";
    private ListView recomentedListView;
    /**
     * Shared between the task, which appends one map per listed app, and the click handler, which
     * reads a map by row position; positions line up because the adapter is built from this same
     * list.
     */
    final ArrayList<Map<String, Object>> data = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.recomented_app_fragment, null);
        recomentedListView = (ListView) v.findViewById(R.id.recomentedList);

        // Rows only appear once onPostExecute attaches the adapter, after data is filled, so
        // clicks cannot reach data early.
        new JSONParse().execute();

        recomentedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Uri address = Uri.parse(data.get(position).get("url").toString());
                Intent surf = new Intent(Intent.ACTION_VIEW, address);
                startActivity(surf);
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(v)
                .setTitle(getString(R.string.promotion_mesege))
                .setPositiveButton(getString(R.string.button_exit),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the whole host activity, not just the dialog.
                                getActivity().finish();
                            }
                        }
                )
                .create();
    }

    /**
     * Класс для обработки JSON данных в фоновом режиме и обновления интерфейса
     */
    private class JSONParse extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the download and dismissed first thing in
            // onPostExecute.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Getting Data ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {

            JSONParser jParser = new JSONParser();

            // getting JSON string from URL, then from saved copy, then from assets
            String json;
            // An empty string is the failure signal between sources; if all three come back empty,
            // that empty text reaches onPostExecute and JSONObject rejects it.
            json = jParser.getAndSaveJSONFromUrl(getActivity(), ROOT_URL + LIST_APPS, true, LIST_APPS);
            if (json.length() == 0) {
                json = jParser.getJSONFromStorage(getActivity(), LIST_APPS, false);
            }
            if (json.length() == 0) {
                json = jParser.getJSONFromStorage(getActivity(), LIST_APPS_ASSETS, true);
            }
            return json;
        }

        @Override
        protected void onPostExecute(String json) {
            try {
                pDialog.dismiss();
                JSONObject jObj = new JSONObject(json);

                // The root object must hold market_url, isAssets and list_apps; a missing key
                // throws JSONException, which skips the whole list.
                String marketURL = jObj.getString("market_url");
                boolean isAssets = jObj.getBoolean("isAssets");
                // Getting JSON Array
                JSONArray jsonArray = jObj.getJSONArray("list_apps");
                // Both branches build the same row map except for icon and download: here icon is
                // an int drawable id looked up by the app_icon name in this app's package, and
                // download is false.
                if (isAssets) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject list_apps = jsonArray.getJSONObject(i);
                        String app_id = list_apps.getString("app_id");
                        // The entry whose app_id equals this app's own package string is left out;
                        // with three listed apps, one of them this one, the list gets two rows.
                        if (!app_id.contentEquals(getResources().getString(R.string.MyPackage))) {
                            Map<String, Object> m = new HashMap<>();
                            m.put("text", list_apps.getString("app_name"));
                            m.put("icon", getResources().getIdentifier("drawable/" + list_apps.getString("app_icon"), "png", getResources().getString(R.string.MyPackage)));
                            m.put("url", marketURL + app_id);
                            m.put("download", false);
                            data.add(m);
                        }
                    }
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject list_apps = jsonArray.getJSONObject(i);
                        String app_id = list_apps.getString("app_id");
                        if (!app_id.contentEquals(getResources().getString(R.string.MyPackage))) {
                            Map<String, Object> m = new HashMap<>();
                            m.put("text", list_apps.getString("app_name"));
                            // Here icon is a String address formed by appending app_icon to
                            // ROOT_URL, and download is true.
                            m.put("icon", ROOT_URL + list_apps.getString("app_icon"));
                            m.put("url", marketURL + app_id);
                            m.put("download", true);
                            data.add(m);
                        }
                    }
                }
                // создаем адаптер
                recomentedListView.setAdapter(new RecomentedListAdapter(getActivity(), data));

            } catch (JSONException e) {
                // Parse and lookup failures are only logged; the dialog stays open with no
                // adapter, so the list shows nothing.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes no arguments and puts nothing in the fragment's bundle.
     */
    public static RecomendetAppFragment newInstance() {
        RecomendetAppFragment fragment = new RecomendetAppFragment();
        return fragment;
    }
}
