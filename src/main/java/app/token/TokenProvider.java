/*
 * Contract for requesting, reading and clearing a string token.
 */
package app.token;

import com.google.common.util.concurrent.ListenableFuture;

public interface TokenProvider {
	ListenableFuture<String> requestToken();

	String getToken();

	void clearToken();
}
