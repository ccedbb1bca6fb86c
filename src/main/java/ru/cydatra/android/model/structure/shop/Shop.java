/*
 * Reads the team shop's current offer and places purchases. load posts a fixed request, turns
 * known refusal messages into a ShopException, and otherwise extracts an amount and a cost from
 * the table cells of the reply. buy posts an item id and cost and discards the response.
 */
package ru.cydatra.android.model.structure.shop;

import java.io.IOException;
import java.io.Serializable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.network.CydatraClient2;
import ru.cydatra.android.model.network.HttpMethod;
import ru.cydatra.android.model.network.KeyValuePair;

public class Shop implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final void buy(SessionData session, int id, int cost) throws IOException {
		CydatraClient2.executeRequest(session, "/load/team/add_cart.php", HttpMethod.Post, new KeyValuePair("tovar", String.valueOf(id)),
		    new KeyValuePair("cost", String.valueOf(cost)));
	}

	public static final Shop load(SessionData session) throws IOException, ShopException {
		String response = CydatraClient2.executeRequest(session, "/load/team/purchase_product.php", HttpMethod.Post,
		    new KeyValuePair("tovar", "1"), new KeyValuePair("cost", "1000"));

		// A response containing either of these server phrases means no purchase is possible now.
		// The message is passed on with its markup reduced to simple text.
		if (response.contains("риобретение товара в данный момент невозможно")
		    || response.contains("магазин не работает, в нем идут строительные работы")) {
			throw new ShopException(Jsoup.clean(response, Whitelist.simpleText()));
		}

		try {

			// Table tags are added to the basic whitelist so the td cells survive cleaning and can
			// be selected by index.
			final String cleaned = Jsoup.clean(response, Whitelist.basic().addTags("table", "tr", "td"));
			final Element element = Jsoup.parse(cleaned);

			final Elements tds = element.getElementsByTag("td");

			final int amount = Integer.parseInt(tds.get(2).text());
			// Cell 6 holds a formatted price; removing commas and the dollar sign turns "1,500$"
			// into 1500.
			final int cost = Integer.parseInt(tds.get(6).text().replace(",", "").replace("$", ""));

			return new Shop(amount, cost);
		} catch (final Exception e) {
			throw new RuntimeException(response);
		}
	}

	private int mAmount;
	private int mCost;

	public Shop(int amount, int cost) {
		mAmount = amount;
		mCost = cost;
	}

	public int getAmount() {
		return mAmount;
	}

	public int getCost() {
		return mCost;
	}

}
