/*
 * loadSponsorSign sends each section as its ordinal plus one, so declaration order matters.
 */
package ru.cydatra.android.model.sponsor;

import java.io.Serializable;

public enum SponsorSection implements Serializable {
  SECTION_1DIVISION_WITH_INTERCUP, SECTION_1DIVISION_NO_INTERCUP, SECTION_OTHER_DIVISIONS;
}
