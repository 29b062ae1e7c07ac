/*
 * Epona's one-time process setup runs from this provider's onCreate. It puts the context and
 * Application into the shared Epona singleton, registers activity lifecycle callbacks, stores the
 * InstanceRegistry in Epona's providers map under "oplus_prinodor", and starts watching a log
 * setting. The Epona.initialized flag keeps that setup to one run per process. call hands a
 * RemoteTransferBinder to callers that hold a permission. dump prints the ProviderRepo contents
 * when asked by name.
 */
package com.oplus.epona.internal;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.oplus.epona.ProviderRepo;

import com.oplus.epona.Epona;
import com.oplus.epona.provider.ProviderInfo;
import com.oplus.epona.provider.ProviderMethodInfo;

import app.registry.InstanceRegistry;

import lifecycle.LifecycleTracker;

import app.log.AssertLog;

import settings.SettingsObserver;

import strategy.AppStrategyChecker;

import transfer.RemoteTransferBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ContentProvider used as a process-start hook for Epona. Only onCreate, call and dump do
 * work; the data operations below are all inert.
 */
public class PrinodorProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        Context context = getContext();

        // getAndSet(true) tests and sets the flag in one atomic step, so only the first caller
        // enters the block. Every later onCreate skips straight to returning true.
        if (!Epona.initialized.getAndSet(true)) {
            Epona prinodor = Epona.getInstance();
            prinodor.appContext = context;
            Application application;
            // A provider's context is normally not the Application itself, so the fallback asks it
            // for the application context. That result may be null, which the check below handles.
            if (context instanceof Application) {
                application = (Application) context;
            } else {
                application = (Application) context.getApplicationContext();
            }
            prinodor.application = application;
            LifecycleTracker lifecycleTracker = prinodor.lifecycle;
            // With no Application, this method registers no lifecycle callbacks.
            if (application != null) {
                application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) lifecycleTracker.callbacks);
            } else {
                lifecycleTracker.getClass();
            }
            // 注册基础实例：InstanceRegistry - 使用线程安全的单例模式
            InstanceRegistry instanceRegistry = null;
            if (InstanceRegistry.instance == null) {
                synchronized (InstanceRegistry.class) {
                    if (InstanceRegistry.instance == null) {
                        InstanceRegistry.instance = new InstanceRegistry();
                    }
                }
            }
            instanceRegistry = InstanceRegistry.instance;
            ConcurrentHashMap providers = Epona.getInstance().providers;
            // An existing "oplus_prinodor" entry is kept and never overwritten.
            if (instanceRegistry != null && !providers.containsKey("oplus_prinodor")) {
                providers.put("oplus_prinodor", instanceRegistry);
            }
            
            AssertLog assertLog = null;
            if (AssertLog.instance == null) {
                synchronized (AssertLog.class) {
                    if (AssertLog.instance == null) {
                        AssertLog.instance = new AssertLog();
                    }
                }
            }
            assertLog = AssertLog.instance;
            assertLog.getClass();
            
            // 动态注册日志级别监听器（确保只注册一次）
            if (!AssertLog.warned.getAndSet(true) && context != null && context.getContentResolver() != null) {
                // With notifyForDescendants false, the observer fires only for this exact
                // "log_switch_type" URI in Settings.System.
                Uri uriFor = Settings.System.getUriFor("log_switch_type");
                context.getContentResolver().registerContentObserver(uriFor, false, new SettingsObserver(0));
            }
        }
        return true;
    }

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // Only a first argument of exactly "oplus_prinodor" prints the registry. Any other arguments,
        // or none, fall through to the default dump.
        if (args != null && args.length > 0 && "oplus_prinodor".equals(args[0])) {
            // Dynamic providers print only their map keys. Static providers print their name
            // followed by their method names.
            ProviderRepo providerRepository = Epona.getInstance().providerRepository;
            providerRepository.getClass();
            writer.println("---------start dump prinodor register info---------");
            Map map = (ConcurrentHashMap) providerRepository.dynamicProviders;
            // An empty map prints a single notice line, which ends with an extra blank line.
            if (map.isEmpty()) {
                writer.println("Dynamic register provider is empty\n");
            } else {
                writer.println("dynamic:");
                Iterator iterator = map.entrySet().iterator();
                // Each dynamic provider prints its name.
                while (iterator.hasNext()) {
                    writer.println(((Map.Entry) iterator.next()).getKey());
                }
                writer.println("");
            }
            if (((ConcurrentHashMap) providerRepository.staticProviders).isEmpty()) {
                writer.println("Auto register provider is empty\n");
            } else {
                writer.println("static:");
                for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) providerRepository.staticProviders).entrySet()) {
                    ProviderInfo providerInfo = (ProviderInfo) entry.getValue();
                    String name = providerInfo.getName();
                    if (name != null) {
                        // A null name skips the header line, but that provider's methods are still
                        // printed.
                        writer.println(name.concat(" : "));
                    }
                    Map mMethods = null;
                    try {
                        // getDeclaredField searches only the runtime class itself, not its
                        // superclasses. If the lookup or the access fails, the error is logged and
                        // mMethods stays null, so the provider prints with no method lines.
                        Field field = providerInfo.getClass().getDeclaredField("mMethods");
                        field.setAccessible(true);
                        mMethods = (Map) field.get(providerInfo);
                    } catch (Exception e) {
                        AssertLog.error("Prinodor->ProviderRepo", e.toString());
                    }
                    if (mMethods != null) {
                        for (Map.Entry entryCtx : (Set<Map.Entry>) mMethods.entrySet()) {
                            // Null entries are skipped rather than dereferenced.
                            if (entryCtx != null) {
                                writer.println("    -> " + ((ProviderMethodInfo) entryCtx.getValue()).getMethodName());
                            }
                        }
                    }
                    writer.println("");
                }
            }
            writer.println("-------------------- end -----------------------");
            return;
        }
        // Any other arguments go to ContentProvider's default dump.
        super.dump(fd, writer, args);
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        // The bundle is always returned. It is empty when the caller lacks the permission and the
        // method is not "launchComponent".
        Bundle result = new Bundle();
        AppStrategyChecker appStrategyChecker = Epona.getInstance().strategyChecker;
        Context context = getContext();
        appStrategyChecker.getClass();
        boolean isAppAuthorized = false;
        // checkCallingPermission checks the process on the other end of the current IPC. Outside
        // an IPC call it returns PERMISSION_DENIED, so no binder is added.
        if (context != null && context.checkCallingPermission("com.oplus.permission.safe.SECURITY") == PackageManager.PERMISSION_GRANTED) {
            isAppAuthorized = true;
        }
        if (isAppAuthorized) {
            // The binder is created lazily under the class lock. Every authorized caller then
            // receives that same instance.
            if (RemoteTransferBinder.instance == null) {
                synchronized (RemoteTransferBinder.class) {
                    if (RemoteTransferBinder.instance == null) {
                        RemoteTransferBinder.instance = new RemoteTransferBinder();
                    }
                }
            }
            RemoteTransferBinder remoteDataTransMgr = RemoteTransferBinder.instance;
            result.putBinder("KEY_REMOTE_TRANSFER", remoteDataTransMgr);
        }
        // This flag does not depend on the permission. For example, an unauthorized
        // "launchComponent" call gets a bundle holding only KEY_LAUNCH_SUCCESS=true.
        if ("launchComponent".equals(method)) {
            result.putBoolean("KEY_LAUNCH_SUCCESS", true);
        }
        return result;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
