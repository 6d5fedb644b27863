/*
 * Single-method callback that receives an API client and a completion source.
 */
package unnamed;

public interface ResultCallback {
	void onResult(ApiClient client, CompletionSource source);
}
