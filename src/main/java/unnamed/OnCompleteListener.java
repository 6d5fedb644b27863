package unnamed;

public interface OnCompleteListener<TResult> {

    void onComplete(CancelEvent<TResult> cancelEvent);
}
