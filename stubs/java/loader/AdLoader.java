// Stand-in for the Google Mobile Ads SDK's ad loader: a field type only.
package loader;

public final class AdLoader {
}
