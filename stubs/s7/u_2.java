// Stand-in for the Play Services Task under its obfuscated name; hands on to the real Task of
// play-services-tasks (d = addOnSuccessListener, a = addOnFailureListener,
// p = addOnCanceledListener, q = onSuccessTask).
package s7;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class u_2 {
    public final Task<Object> task;

    @SuppressWarnings("unchecked")
    public u_2(Task<?> task) {
        this.task = (Task<Object>) task;
    }

    public u_2 d(s_2 executor, OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public u_2 a(s_2 executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    public u_2 p(OnCanceledListener listener) {
        task.addOnCanceledListener(listener);
        return this;
    }

    public u_2 q(SuccessContinuation<Object, Object> continuation) {
        return new u_2(task.onSuccessTask(continuation));
    }
}
