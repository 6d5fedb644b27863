package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide event bus: [post] hands an event to everyone who [observe]s its class at that time.
 * AppEventBus in the callers is this class under another name.
 */
object EventBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) {
        subject.onNext(event)
    }

    @JvmStatic
    fun <T : Any> observe(type: Class<T>): Observable<T> = subject.ofType(type)
}
