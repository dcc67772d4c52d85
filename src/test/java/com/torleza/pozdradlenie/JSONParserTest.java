package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

	private static final String BODY = "{\"list_apps\": [\"Поздравления\"]}";

	private final Context context = RuntimeEnvironment.getApplication();
	private final JSONParser parser = new JSONParser();
	private HttpServer server;
	private String address;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve("/list.json", BODY.getBytes("UTF-8"));
		// The path is relative to the working directory the tests run in.
		serve("/icon.png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
		server.start();
		// The port picked by the system is read back once the server is running.
		address = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void serve(String path, byte[] body) {
		server.createContext(path, exchange -> {
			// The length is exact, so the client reads exactly body.length bytes. Closing the body
			// ends the exchange.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	@After
	public void stop() {
		// 0 stops at once, without waiting for open exchanges.
		server.stop(0);
	}

	@Test
	public void servedBodyIsReturnedAndStored() {
		assertEquals(BODY, parser.getAndSaveJSONFromUrl(context, address + "/list.json", true, "saved.json"));
		// The saved file reads back byte for byte as the served body.
		assertEquals(BODY, parser.getJSONFromStorage(context, "saved.json", false));
	}

	@Test
	public void failingAddressGivesEmptyAndStoresNothing() {
		// No context serves this path, so the server answers 404 and openStream throws an
		// IOException. The save branch never runs, so the read below also gives "".
		assertEquals("", parser.getAndSaveJSONFromUrl(context, address + "/missing.json", true, "saved.json"));
		assertEquals("", parser.getJSONFromStorage(context, "saved.json", false));
	}

	@Test
	public void recommendedRowShowsAnIconFetchedFromItsAddress() {
		Map<String, Object> app = new HashMap<>();
		app.put("text", "Календарь праздников");
		app.put("icon", address + "/icon.png");
		// true makes the adapter treat "icon" as an address to fetch rather than a resource id.
		app.put("download", true);
		ListView list = new ListView(context);
		View row = new RecomentedListAdapter(context, new ArrayList<>(Arrays.asList(app))).getView(0, null, list);
		assertEquals("Календарь праздников", ((TextView) row.findViewById(R.id.recomentedName)).getText().toString());
		ImageView icon = (ImageView) row.findViewById(R.id.recomentedIcon);
		// The drawable appears only after IconLoader's onPostExecute, while the tag still matches
		// the address.
		Screens.waitUntil(() -> icon.getDrawable() != null);
	}

	@Test
	public void assetIsReadAndAMissingFileGivesEmpty() {
		// Assets are opened by name, and the bundled list contains a "market_url" key.
		assertTrue(parser.getJSONFromStorage(context, "list_apps_all_assets.json", true).contains("\"market_url\""));
		// A missing asset and a missing stored file both give "".
		assertEquals("", parser.getJSONFromStorage(context, "missing.json", true));
		assertEquals("", parser.getJSONFromStorage(context, "missing.json", false));
	}
}
