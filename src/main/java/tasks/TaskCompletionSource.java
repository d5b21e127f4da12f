package tasks;

import com.huawei.hmf.tasks.impl.TaskImpl;

/**
 * The producer side of a task: whoever holds it completes the task it hands out.
 */
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<TResult>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
