/*
 * Tests PrinodorProvider as another app reaches it through the content resolver. launchComponent
 * hands back a transfer binder only when the security permission is granted. Requests through that
 * binder reach the providers registered in this process, and dump prints the registry. Resetting
 * the init flag and AssertLog's warned flag before each test makes the provider's set-up run again
 * for each new application.
 */
package com.oplus.epona.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import com.oplus.epona.Epona;
import com.oplus.epona.Response;
import com.oplus.epona.RemoteTransferProxy;
import com.oplus.epona.TransferCallbackStub;

import app.log.AssertLog;
import app.registry.InstanceRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Stack;

import routing.InterceptorChainTest;

/** Another app calls the provider: the transfer binder for permitted callers, launchComponent, dump. */
@RunWith(RobolectricTestRunner.class)
public class PrinodorProviderTest {
    private static final String PERMISSION = "com.oplus.permission.safe.SECURITY";
    private static final Uri URI = Uri.parse("content://com.oplus.travelengine.oplus.epona");
    private Application app;
    private PrinodorProvider provider;

    @Before
    public void setUp() {
        // The set-up is once per process; each test has a new application.
        Epona.initialized.set(false);
        AssertLog.warned.set(false);
        app = RuntimeEnvironment.getApplication();
        // Made from the manifest's entry on first use, as another app's call would.
        provider = (PrinodorProvider) ShadowContentResolver.getProvider(URI);
    }

    private Bundle call(String method) {
        // Calls the provider by method name with no argument and no extras, as another app's
        // resolver would.
        return app.getContentResolver().call(URI, method, null, null);
    }

    @Test
    public void callerGetsTheTransferOnlyWithThePermission() throws Exception {
        shadowOf(app).denyPermissions(PERMISSION);
        // Denied: launchComponent still reports success but carries no binder, and any other
        // method name returns an empty bundle.
        Bundle denied = call("launchComponent");
        assertTrue(denied.getBoolean("KEY_LAUNCH_SUCCESS"));
        assertNull(denied.getBinder("KEY_REMOTE_TRANSFER"));
        assertTrue(call("other").isEmpty());

        shadowOf(app).grantPermissions(PERMISSION);
        Bundle granted = call("launchComponent");
        assertTrue(granted.getBoolean("KEY_LAUNCH_SUCCESS"));
        IBinder binder = granted.getBinder("KEY_REMOTE_TRANSFER");
        // The binder is the same object whichever method fetched it.
        assertSame(binder, call("other").getBinder("KEY_REMOTE_TRANSFER"));

        // The other app's requests go through the binder to this process's static provider.
        InterceptorChainTest.register();
        // Wraps the raw binder as a caller in another app would; register() has just added
        // test.echo with its echo and echoLater methods.
        RemoteTransferProxy transfer = new RemoteTransferProxy(binder);
        assertEquals("hello", transfer.call(InterceptorChainTest.request("test.echo", "echo")).getBundle().getString("echo"));
        Response[] later = new Response[1];
        // later[0] is read right after asyncCall returns, so the callback is expected to have run
        // before then.
        transfer.asyncCall(InterceptorChainTest.request("test.echo", "echoLater"), new TransferCallbackStub() {
            @Override
            public void onReceive(Response response) {
                later[0] = response;
            }
        });
        assertEquals("hello", later[0].getBundle().getString("echo"));
        // A request for a provider nobody registered comes back unsuccessful rather than throwing.
        assertFalse(transfer.call(InterceptorChainTest.request("test.nobody", "echo")).isSuccessful());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dumpPrintsTheRegistry() {
        InterceptorChainTest.register();
        StringWriter out = new StringWriter();
        // Passing oplus_prinodor as the first argument selects the registry listing: a dynamic
        // section, then a static one listing each provider with its methods under "    -> ".
        provider.dump(null, new PrintWriter(out, true), new String[]{"oplus_prinodor"});
        String text = out.toString();
        assertTrue(text, text.contains("Dynamic register provider is empty"));
        assertTrue(text, text.contains("static:\ntest.echo : \n"));
        assertTrue(text, text.contains("    -> echo\n") && text.contains("    -> echoLater\n"));
        assertTrue(text, text.endsWith("-------------------- end -----------------------\n"));

        // A provider registered at run time is listed too.
        Map<String, Object> dynamic = (Map<String, Object>) Epona.getInstance().providerRepository.dynamicProviders;
        // Fills the shared map directly and clears it right after the dump, before the asserts, so
        // a failing assert cannot leave the entry for later tests.
        dynamic.put("test.dynamic", new Object());
        StringWriter withDynamic = new StringWriter();
        provider.dump(null, new PrintWriter(withDynamic, true), new String[]{"oplus_prinodor"});
        dynamic.clear();
        assertTrue(withDynamic.toString(), withDynamic.toString().contains("dynamic:\ntest.dynamic\n\nstatic:"));

        StringWriter other = new StringWriter();
        // Any other argument prints nothing of the registry.
        provider.dump(null, new PrintWriter(other, true), new String[]{"other"});
        assertFalse(other.toString().contains("prinodor"));
    }

    @Test
    public void setUpRunsOncePerProcess() {
        Epona core = Epona.getInstance();
        Object registry = core.providers.get("oplus_prinodor");
        // Creating a second provider under another authority must not repeat the set-up. The
        // application, the registry object, the single log_switch_type observer and the lifecycle
        // hook all stay as the first provider left them.
        Robolectric.setupContentProvider(PrinodorProvider.class, "second.oplus.epona");

        assertSame(app, core.application);
        assertSame(InstanceRegistry.instance, registry);
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.getUriFor("log_switch_type")).size());
        Stack stack = core.lifecycle.callbacks.holder.stack;
        int before = stack.size();
        // Creating one activity adds exactly one entry to the lifecycle stack, so only one set of
        // lifecycle callbacks is registered.
        Robolectric.buildActivity(Activity.class).create();
        assertEquals(before + 1, stack.size());
    }
}
