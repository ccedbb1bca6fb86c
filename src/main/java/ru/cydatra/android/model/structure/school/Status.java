/*
 * Lists the selection states; YouthPlayerSelection picks one by its ordinal position.
 */
package ru.cydatra.android.model.structure.school;

public enum Status {
	Graduate, License, Passport, Ready
}
