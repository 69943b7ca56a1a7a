// Stand-in for the arch helper that TaskExecutorHolder keeps beside its instance.
package helper;

public final class LockHelper {
    public final int kind;

    public LockHelper(int kind) {
        this.kind = kind;
    }
}
