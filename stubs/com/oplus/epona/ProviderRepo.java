// Stand-in for the Epona IPC library's provider repository: the dynamically registered providers and the static ones (ProviderInfo), by component name.
package com.oplus.epona;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRepo {
    public final Object dynamicProviders = new ConcurrentHashMap<String, Object>();
    public final Object staticProviders = new ConcurrentHashMap<String, Object>();
}
