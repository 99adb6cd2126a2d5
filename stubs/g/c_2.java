package g;

/**
 * Stand-in for Glide's disk cache strategy (the name the app's files use), which is not served
 * here: which results a request may keep on disk. The stand-in keeps no disk cache, so a request
 * only records the strategy. {@code a} caches everything.
 */
public final class c_2 {
    public static final c_2 a = new c_2("ALL");

    private final String name;

    private c_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
