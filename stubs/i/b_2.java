// Stand-in for the HTTP library's cache settings (not served): directory, size, mode and the parameters left out of cache keys.
package i;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class b_2 {
    public static File cacheDir;
    public static long cacheSize;
    public static i.c.b.b_2 cacheMode;
    public static List<String> excludedParams;

    public static void a(File dir, long maxSize, i.c.b.b_2 mode) {
        cacheDir = dir;
        cacheSize = maxSize;
        cacheMode = mode;
    }

    public static void c(String... params) {
        excludedParams = Arrays.asList(params);
    }
}
