/*
 * Checked exception that carries the shop's refusal text and is thrown by Shop.load.
 */
package ru.cydatra.android.model.structure.shop;

public class ShopException extends Exception {

	private static final long serialVersionUID = 1L;

	public ShopException(String message) {
		super(message);
	}

}
