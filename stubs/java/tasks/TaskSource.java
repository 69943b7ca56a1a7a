// Stand-in for the Play/GMS task completion source.
package tasks;

public final class TaskSource {
    public final TaskResult task = new TaskResult();
}
