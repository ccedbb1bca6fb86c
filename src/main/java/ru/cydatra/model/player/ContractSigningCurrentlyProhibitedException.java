/*
 * Checked exception carrying no message or data beyond its type.
 */
package ru.cydatra.model.player;

public class ContractSigningCurrentlyProhibitedException extends Exception {
    private static final long serialVersionUID = 1L;
}
