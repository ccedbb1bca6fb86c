/*
 * Selection states decoded by ordinal position from server codes, so declaration order matters.
 */
package ru.cydatra.model.structure.school;

public enum Status {
	
	Graduate, 
	
	License, 
	
	Passport,
	
	Ready
	
}
