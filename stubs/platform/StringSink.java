// Stand-in name for the callback that takes a tapped link's URL (UriHandler.openUri).
package platform;

public interface StringSink {
    void accept(String value);
}
