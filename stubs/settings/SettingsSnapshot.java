// Stand-in for the crash reporter's settings (not served): until when they hold, and whether
// crash reports and ANRs are collected.
package settings;

public final class SettingsSnapshot {
    public final long expiresAtMillis;
    public final int settingsVersion;
    public final int cacheDurationSeconds;
    public final boolean collectReports;
    public final boolean collectAnrs;

    public SettingsSnapshot(long expiresAtMillis, int settingsVersion, int cacheDurationSeconds, boolean collectReports, boolean collectAnrs) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
