/*
 * Checked exception with no message, thrown when the server reports the building as not working.
 */
package ru.cydatra.android.model.structure;

public class StructureUnavailableException extends Exception {
	private static final long serialVersionUID = 1L;
}
