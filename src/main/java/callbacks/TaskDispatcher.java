/*
 * Declares how a comment action task runs on an executor and delivers its Result.
 */
package callbacks;

import java.util.concurrent.Executor;

import tasks.Result;

public interface TaskDispatcher {
    void execute(Executor executor, CommentActionListener task);

    void deliver(Result result);
}
