/*
 * Runs a request through an ordered list of built-in interceptors, each link holding the list, its
 * own position and the request's callback. proceed handles the interceptor at the current index
 * according to its kind. It either answers the callback or calls proceed on the next link, so the
 * list is walked one step per call until one interceptor answers. Kind 1 calls a static provider
 * in this process, kind 2 calls a remote binder, kind 0 touches a dynamic provider and moves on,
 * and any other kind finds and launches a component's host app, caches its binder and continues.
 * runAsync chooses between callback-style and direct calls.
 */
package routing;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.activity.h_2;

import intercept.BuiltinInterceptor;
import app.prinodor.intercept.CallbackLoggingWrapper;
import app.prinodor.intercept.CallbackResponder;
import app.log.AssertLog;

import com.oplus.epona.Call$Callback;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.Epona;
import com.oplus.epona.provider.ProviderInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class InterceptorChain {
    /**
     * Shared unchanged by every link of one chain; only index differs between links.
     */
    public final List interceptors;
    public final int index;
    public final Request request;
    public final Call$Callback responseCallback;
    /**
     * When true, providers and binders answer through a wrapped callback; otherwise their Response
     * is passed to the callback directly.
     */
    public final boolean runAsync;

    public InterceptorChain(List interceptors, int index, Request request, Call$Callback responseCallback, boolean runAsync) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.responseCallback = responseCallback;
        this.runAsync = runAsync;
    }

    public final void proceed() {
        // Past the end no interceptor is left to answer, so the callback gets an error. With four
        // interceptors, index 4 gives "comp#action cannot be proceeded" for that component and
        // action.
        if (this.index >= this.interceptors.size()) {
            Request request = this.request;
            String message = request.getComponentName() + "#" + request.getActionName() + " cannot be proceeded";
            this.responseCallback.onReceive(Response.errorResponse(message));
            return;
        }
        // The next link is built up front with index plus one and the same list, request, callback
        // and mode; it is used only when this interceptor passes the request on.
        InterceptorChain nextChain = new InterceptorChain(this.interceptors, this.index + 1, this.request, this.responseCallback, this.runAsync);
        int kind = ((BuiltinInterceptor) this.interceptors.get(this.index)).kind;
        Request request = this.request;
        Call$Callback callback = this.responseCallback;
        switch (kind) {
            case 1: {
                String componentName = request.getComponentName();
                String callerPackageName = request.getCallerPackageName();
                // Static providers are looked up by component name in the Epona provider
                // repository; when there is no entry, the request passes on.
                ProviderInfo providerInfo = (ProviderInfo) ((ConcurrentHashMap) Epona.getInstance().providerRepository.staticProviders).get(componentName);
                if (providerInfo != null) {
                    try {
                        String actionName = request.getActionName();
                        if (this.runAsync) {
                            // In async mode the action also receives a wrapper built from the
                            // caller, component, action and callback, and that wrapper answers
                            // instead of a returned Response.
                            providerInfo.getMethod(actionName).invoke(null, request, new CallbackLoggingWrapper(callerPackageName, componentName, actionName, callback));
                        } else {
                            Response response = (Response) providerInfo.getMethod(actionName).invoke(null, request);
                            AssertLog.debug("Prinodor->CallProviderInterceptor", "Caller(%s) call component(%s) action(%s) response:(%s)", callerPackageName, componentName, actionName, response);
                            callback.onReceive(response);
                        }
                        return;
                    } catch (Exception e) {
                        AssertLog.error("Prinodor->CallProviderInterceptor", "fail to run static provider with componentName = %s and exception is %s", componentName, e.toString());
                        callback.onReceive(Response.defaultErrorResponse());
                        return;
                    }
                }
                nextChain.proceed();
                return;
            }
            case 2: {
                // The binder registry is keyed by component name; without a binder the request
                // passes on.
                IBinder binder = Epona.getInstance().binders.getBinder(request.getComponentName());
                com.oplus.epona.IRemoteTransfer transfer = null;
                if (binder != null) {
                    // A local interface found in this process is used directly; otherwise RemoteTransferProxy
                    // wraps the binder.
                    IInterface localInterface = binder.queryLocalInterface("com.oplus.epona.IRemoteTransfer");
                    if (localInterface != null && (localInterface instanceof com.oplus.epona.IRemoteTransfer)) {
                        transfer = (com.oplus.epona.IRemoteTransfer) localInterface;
                    } else {
                        transfer = new com.oplus.epona.RemoteTransferProxy(binder);
                    }
                }
                if (transfer != null) {
                    try {
                        if (this.runAsync) {
                            // In async mode the remote side answers through a responder that wraps
                            // the callback. A RemoteException in either mode gives the default
                            // error response.
                            transfer.asyncCall(request, new CallbackResponder(callback));
                        } else {
                            Response response = transfer.call(request);
                            callback.onReceive(response);
                        }
                    } catch (RemoteException e) {
                        AssertLog.error("Prinodor->IPCInterceptor", "fail to call %s#%s and exception is %s", request.getComponentName(), request.getActionName(), e.toString());
                        callback.onReceive(Response.defaultErrorResponse());
                    }
                    return;
                }
                nextChain.proceed();
                return;
            }
            case 0: {
                String componentName = request.getComponentName();
                request.getActionName();
                // The dynamic provider entry is only handed to h_2.s; this interceptor always
                // passes the request on.
                h_2.s(((ConcurrentHashMap) Epona.getInstance().providerRepository.dynamicProviders).get(componentName));
                nextChain.proceed();
                return;
            }
            default: {
                String componentName = request.getComponentName();
                boolean registered = true;
                // A component whose binder is already registered needs no launch, so the request
                // passes straight on.
                if (Epona.getInstance().binders.getBinder(componentName) == null) {
                    registered = false;
                }
                if (registered) {
                    nextChain.proceed();
                    return;
                }
                // Look up an installed package whose provider declares this component.
                Context context = Epona.getInstance().appContext;
                ApplicationInfo applicationInfo = null;
                if (context != null) {
                    String[] packages = new String[0];
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData
                        // to be filled. The package's own prinodor_packages entry lists candidate
                        // host packages separated by bars, so "com.a|com.b" gives two; a missing
                        // entry leaves the list empty.
                        ApplicationInfo ownInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                        if (ownInfo.metaData != null) {
                            String string = ownInfo.metaData.getString("prinodor_packages");
                            if (string != null) {
                                // split takes a regular expression, so the bar is escaped to split
                                // on a literal bar.
                                packages = string.split("\\|");
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        AssertLog.error("Prinodor->AppFinder", "not find application info");
                    }
                    int length = packages.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        // Each candidate package is probed for a content provider authority formed
                        // from the package name and ".oplus.epona"; packages without one are
                        // skipped.
                        android.content.pm.ProviderInfo resolvedProvider = context.getPackageManager().resolveContentProvider(h_2.j(packages[i], ".oplus.epona"), 128);
                        if (resolvedProvider != null) {
                            ApplicationInfo candidate = resolvedProvider.applicationInfo;
                            String[] components = new String[0];
                            if (candidate.metaData != null) {
                                String string = candidate.metaData.getString("prinodor_components");
                                if (string != null) {
                                    components = string.split("\\|");
                                }
                            }
                            int componentCount = components.length;
                            int j = 0;
                            while (true) {
                                if (j < componentCount) {
                                    // Component names are trimmed before comparing, so "a | b"
                                    // still matches b. The first package that lists the component
                                    // wins and ends both loops.
                                    if (components[j].trim().equals(componentName)) {
                                        applicationInfo = candidate;
                                        break;
                                    }
                                    j++;
                                } else {
                                    break;
                                }
                            }
                            if (applicationInfo != null) {
                                break;
                            }
                        }
                        i++;
                    }
                }
                Call$Callback nextCallback = nextChain.responseCallback;
                // No host was found, so the chain ends with the default error response.
                if (applicationInfo == null) {
                    AssertLog.debug("Prinodor->LaunchComponentInterceptor", "find component:%s failed", componentName);
                    nextCallback.onReceive(Response.defaultErrorResponse());
                    return;
                }
                Uri uri = Uri.parse("content://" + applicationInfo.packageName + ".oplus.epona");
                boolean launched = false;
                Context appContext = Epona.getInstance().appContext;
                if (appContext != null) {
                    ContentResolver contentResolver = appContext.getContentResolver();
                    try {
                        // The host's provider is asked to launch the component; a null result or
                        // any exception leaves launched false.
                        Bundle result = contentResolver.call(uri, "launchComponent", null, null);
                        boolean success = result.getBoolean("KEY_LAUNCH_SUCCESS");
                        IBinder binder = result.getBinder("KEY_REMOTE_TRANSFER");
                        if (success && binder != null) {
                            // The returned binder is cached under the component name in the shared
                            // BinderCache, where it stays until that binder dies.
                            BinderCache.getInstance().cacheBinder(componentName, binder);
                        }
                        launched = success;
                    } catch (Exception ignored) {
                    }
                }
                // After a successful launch the request passes on to the remaining interceptors;
                // otherwise the callback gets the default error.
                if (launched) {
                    nextChain.proceed();
                    return;
                }
                AssertLog.debug("Prinodor->LaunchComponentInterceptor", "launch component:%s failed", componentName);
                nextCallback.onReceive(Response.defaultErrorResponse());
                return;
            }
        }
    }
}
