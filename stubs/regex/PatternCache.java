// Stand-in for the phone-number library's pattern cache: compiled patterns by their regex, the
// least recently used dropped past a bound.
package regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class PatternCache {
    private static final int SIZE = 100;

    private final Map<String, Pattern> cache = new LinkedHashMap<String, Pattern>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Pattern> eldest) {
            return size() > SIZE;
        }
    };

    public synchronized Pattern getPattern(String regex) {
        Pattern pattern = cache.get(regex);
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            cache.put(regex, pattern);
        }
        return pattern;
    }
}
