package ru.jalremex.hydrometcenter;

/**
 * A screen in fragment_container that handles back itself; MainActivity asks the visible one.
 */
public interface IOnBackPressed {
    boolean onBackPressed();
}
