// Stand-in for the Epona IPC library's provider repository: a the dynamically registered providers, b the static ones (ProviderInfo), by component name.
package com.oplus.epona;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRepo {
    public final Object a = new ConcurrentHashMap<String, Object>();
    public final Object b = new ConcurrentHashMap<String, Object>();
}
