package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The request runner: loads local data and fetches remote data of a {@link DataLoader} at once,
 * stores the remote result and hands both to the callback (remote false, then true). Local data
 * arriving after the remote result is dropped; a local failure is only logged. With showProgress
 * an indeterminate progress dialog shows until the remote call ends.
 */
public class AsyncRequest<T> extends BaseRequest<T> {
    public final Context context;
    public final boolean showProgress;
    private long requestId;
    private boolean remoteDone;
    private ProgressDialog progress;

    public AsyncRequest(Context context, DataLoader<T> method, ResultCallback3<? super T> listener, boolean showProgress) {
        super(method, listener);
        this.context = context;
        this.showProgress = showProgress;
    }

    public AsyncRequest(Context context, DataLoader<T> method, ResultCallback3<? super T> listener) {
        this(context, method, listener, false);
    }

    public AsyncRequest(DataLoader<T> method, ResultCallback3<? super T> listener) {
        this(null, method, listener, false);
    }

    @Override
    public void execute() {
        final long id;
        synchronized (this) {
            id = ++requestId;
        }
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            progress = ProgressDialog.show(context, null, null, true, false);
        }
        method.loadLocal(id, new OnLoadListener<T>() {
            @Override
            public void onResult(long requestId, T result) {
                if (!remoteDone) {
                    listener.onSuccess(result, false);
                }
            }

            @Override
            public void onFailure(long requestId, Throwable error) {
                Logger2.INSTANCE.warn("No local data: " + error);
            }
        });
        method.loadRemote(id, new OnLoadListener<T>() {
            @Override
            public void onResult(long requestId, T result) {
                remoteDone = true;
                dismissProgress();
                method.saveResult(requestId, result);
                listener.onSuccess(result, true);
            }

            @Override
            public void onFailure(long requestId, Throwable error) {
                remoteDone = true;
                dismissProgress();
                listener.onError(error, true);
            }
        });
    }

    private void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }
}
