// Stand-in for the GMS string helper that names consent worker threads.
package text;

public final class StringFormatter {
    public static String concat(int number, String prefix) {
        return prefix + number;
    }
}
