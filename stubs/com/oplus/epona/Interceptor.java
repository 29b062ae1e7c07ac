// Stand-in for the Epona IPC library's Interceptor: an element of a call's interceptor chain.
package com.oplus.epona;

public interface Interceptor {
}
