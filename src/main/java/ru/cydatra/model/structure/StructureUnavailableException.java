/*
 * Checked exception: the structure page reports the building is not working.
 */
package ru.cydatra.model.structure;

public class StructureUnavailableException extends Exception {
	private static final long serialVersionUID = 1L;
}
