/*
 * Declaration order matters: loadSponsorSign sends each section's ordinal plus one.
 */
package ru.cydatra.model.sponsor;

import java.io.Serializable;

public enum SponsorSection implements Serializable {
	SECTION_1DIVISION_WITH_INTERCUP,
	SECTION_1DIVISION_NO_INTERCUP,
	SECTION_OTHER_DIVISIONS,
}
