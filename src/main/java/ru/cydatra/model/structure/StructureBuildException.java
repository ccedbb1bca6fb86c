/*
 * Checked exception carrying the server's refusal text for a build request.
 */
package ru.cydatra.model.structure;

public class StructureBuildException extends Exception {
	private static final long serialVersionUID = 1L;

	public StructureBuildException(String detailMessage) {
		super(detailMessage);
	}
}
