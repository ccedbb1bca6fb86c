/*
 * Queries the team shop for the available quantity and current price of goods, and places
 * purchases. load calls the purchase endpoint and turns a known refusal message into
 * ShopException. Otherwise it reads the quantity and price from fixed cells of the HTML table in
 * the reply. buy posts an amount and cost to the cart endpoint and ignores the reply.
 */
package ru.cydatra.model.structure.shop;

import java.io.IOException;
import java.io.Serializable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.cydatra.model.SessionData;
import ru.cydatra.model.network.CydatraClient2;
import ru.cydatra.model.network.HttpMethod;
import ru.cydatra.model.network.KeyValuePair;

public class Shop implements Serializable {

	private static final long serialVersionUID = 1L;

	private int mAmount;
	private int mCost;

	private Shop(int amount, int cost) {
		mAmount = amount;
		mCost = cost;
	}

	/**** начало методов получения данных ***/
	
	/**
	 * @return количество товара
	 */
	public int getAmount() {
		return mAmount;
	}
	
	/**
	 * @return стоимость товара
	 */
	public int getCost() {
		return mCost;
	}

	/**** конец методов получения данных ***/
	

	
	public static final Shop load(SessionData sessionData)
			throws IOException, ShopException {
		// The request always sends the fixed values tovar=1 and cost=1000, whatever the caller
		// later buys.
		String content = CydatraClient2.executeRequest(sessionData,
				"/load/team/purchase_product.php", HttpMethod.Post,
				new KeyValuePair("tovar", "1"),
				new KeyValuePair("cost", "1000"));
		// The first phrase omits its initial letter, so it matches whether that letter is upper or
		// lower case.
		if (content
				.contains("риобретение товара в данный момент невозможно")
				|| content
						.contains("магазин не работает, в нем идут строительные работы")) {
			// simpleText keeps only basic text-formatting tags in the exception message.
			throw new ShopException(Jsoup.clean(content,
					Whitelist.simpleText()));
		}
		
		try {
			String cleaned = Jsoup
					.clean(content, Whitelist.basic().addTags("table", "tr", "td"));
			Document document = Jsoup.parse(cleaned);
			Elements elements = document.getElementsByTag("td");

			// Cell index 2 holds the quantity and index 6 the price; a price of "$12,500" becomes
			// 12500 after the commas and dollar sign are removed.
			int amount = Integer.parseInt(elements.get(2).text());
			int cost = Integer.parseInt(elements.get(6).text().replace(",", "")
					.replace("$", ""));

			return new Shop(amount, cost);
		} catch (Exception e) {
			// Any parse or index failure becomes an unchecked RuntimeException whose message is
			// the raw reply.
			throw new RuntimeException(content);
		}
		
		
	}

	/**
	 * The reply is discarded; only an IOException from the request reaches the caller.
	 */
	public static final void buy(SessionData sessionData, int amount, int cost)
			throws IOException {

		CydatraClient2.executeRequest(sessionData, "/load/team/add_cart.php",
				HttpMethod.Post,
				new KeyValuePair("tovar", String.valueOf(amount)),
				new KeyValuePair("cost", String.valueOf(cost)));

	}

}
