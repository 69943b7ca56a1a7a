// Stand-in for Play in-app review's completion callbacks: nothing to do when the flow ends.
package core;

import tasks.CompleteListener;
import tasks.TaskResult;

public final class TaskCallback implements CompleteListener {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskResult task) {
    }
}
