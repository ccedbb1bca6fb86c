/*
 * Checked exception that Sponsor.loadSponsorSign throws when the server answers -1.
 */
package ru.cydatra.android.model.sponsor;

public class SigningWrongSectionException extends Exception {
  private static final long serialVersionUID = 1L;
}
