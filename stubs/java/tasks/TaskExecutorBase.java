// Stand-in for AndroidX arch's TaskExecutor base type.
package tasks;

public abstract class TaskExecutorBase {
}
