// Stand-in name for the holder a tapped link's URL is handed to (Compose's UriHandler as the
// the app's code types it); the holders that take the URL are also StringSinks.
package platform;

public interface UrlHolder {
}
