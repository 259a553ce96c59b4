// Stand-in for the HTTP library's global settings (not served): the shared client and the debug flags.
package i.c.e;

import okhttp3.OkHttpClient;

public class c_2 {
    public static OkHttpClient client;
    public static boolean debug;
    public static boolean debugAll;

    public static void a(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void b(boolean debugEnabled, boolean debugAllEnabled) {
        debug = debugEnabled;
        debugAll = debugAllEnabled;
    }
}
