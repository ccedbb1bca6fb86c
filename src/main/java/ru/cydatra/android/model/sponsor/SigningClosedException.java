/*
 * Checked exception that Sponsor.loadSponsorSign throws when the server answers 0.
 */
package ru.cydatra.android.model.sponsor;

public class SigningClosedException extends Exception {
  private static final long serialVersionUID = 1L;
  
}
