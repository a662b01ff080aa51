// Stand-in for the sessions SDK's settings holder (not served): what the session config fetcher
// keeps in its continuation while a fetch is under way. Nothing reads it here.
package id;

public final class ConfigHolder {
}
