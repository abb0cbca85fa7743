/*
 * Declares an empty abstract class with no members or behaviour.
 */
package ru.jalremex.hydrometcenter.screen.settings_screen.notifications_settings_screen;

public abstract class NotificationsSettingsBase {
}
