/*
 * Contract for filling a settings screen's dependency fields after it is created.
 */
package com.cyremex.startext.features.settings;

public interface SettingsComponent {

  void injectMembers(SettingsActivity settingsActivity);
}
