/*
 * Callback contract for integer progress reports and a completion signal.
 */
package util.tasks;

public interface ActionListener {
    void onProgress(int progress);

    void onComplete();
}
