/*
 * Declares a public interface that has no members for implementers to provide.
 */
package ru.jalremex.hydrometcenter.Interactor;

public interface InteractorContract {
}
