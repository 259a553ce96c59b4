// Stand-in for the HTTP library's cache modes (not served).
package i.c.b;

public enum b_2 {
    ONLY_NETWORK
}
