/*
 * Checked exception that carries the server's refusal text when an upgrade cannot be quoted.
 */
package ru.cydatra.android.model.structure;

public class StructureBuildException extends Exception {
	private static final long serialVersionUID = 1L;

	public StructureBuildException(String message) {
		super(message);
	}
}
