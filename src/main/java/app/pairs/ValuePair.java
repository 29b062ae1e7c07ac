/*
 * Holds an OkHttp request together with its response in two public final fields that cannot be
 * reassigned after construction.
 */
package app.pairs;

import okhttp3.Request;
import okhttp3.Response;

public final class ValuePair {

    public final Request first;
    public final Response second;

    public ValuePair(final Request request, final Response response) {
        first = request;
        second = response;
    }
}
