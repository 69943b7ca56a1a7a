// Stand-in for the UMP consent SDK's holder objects: a kind and a config slot.
package support;

public final class AdRequestBuilder {
    // The shared holder of the process's consent worker, set by the splash.
    public static AdRequestBuilder instance;

    public final int kind;
    public Object config;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
