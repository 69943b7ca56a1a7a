// Stand-in for AndroidX's ActivityResult: l is the result code.
package androidx.activity.result;

public final class a_2 {
    public final int l;

    public a_2(int l) {
        this.l = l;
    }
}
