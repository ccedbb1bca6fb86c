/*
 * Empty final class with no fields or methods; its only content is its name.
 */
package ru.cydatra.android;

public final class CydatraApplication_ComponentTreeDeps {
}
