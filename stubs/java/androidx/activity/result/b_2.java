// Stand-in for AndroidX's ActivityResultCallback.
package androidx.activity.result;

public interface b_2 {
    void m(Object value);
}
