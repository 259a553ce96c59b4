// Stand-in for the HTTP library's cookie jar (not served): keeps cookies in the given file, one "url<TAB>Set-Cookie" line each.
package i.c.d;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File file;

    public a(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = load();
        kept.removeIf(old -> cookies.stream().anyMatch(cookie -> cookie.name().equals(old.name())
                && cookie.domain().equals(old.domain()) && cookie.path().equals(old.path())));
        kept.addAll(cookies);
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : kept) {
            lines.append("https://").append(cookie.domain()).append(cookie.path()).append('\t').append(cookie).append('\n');
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines.toString().getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = load();
        cookies.removeIf(cookie -> !cookie.matches(url));
        return cookies;
    }

    private List<Cookie> load() {
        List<Cookie> cookies = new ArrayList<>();
        try {
            for (String line : file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
                String[] parts = line.split("\t", 2);
                Cookie cookie = Cookie.parse(HttpUrl.get(parts[0]), parts[1]);
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cookies;
    }
}
