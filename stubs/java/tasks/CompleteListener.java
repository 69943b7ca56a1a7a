// Stand-in for the Play/GMS task completion listener.
package tasks;

public interface CompleteListener {
    void onComplete(TaskResult task);
}
