/*
 * Puts EchoProvider straight into the static-provider map of the Epona singleton, then builds
 * requests and runs each through a fresh InterceptorChain of four BuiltinInterceptor instances,
 * reading the Response that the chain passes to its callback. The test registers before routing,
 * so a request for test.echo finds the provider while an unregistered component does not.
 */
package routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.oplus.epona.Call$Callback;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.Epona;
import com.oplus.epona.provider.ProviderInfo;

import intercept.BuiltinInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** An outgoing call through the chain: lookup, static provider, launch, IPC. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorChainTest {
    /** A static provider: each action takes the Request first. */
    public static final class EchoProvider {
        /**
         * Copies the request's text extra to echo; with request() the answer holds hello.
         */
        public static Response echo(Request request) {
            Bundle bundle = new Bundle();
            bundle.putString("echo", request.getBundle().getString("text"));
            return Response.newResponse(bundle);
        }

        public static void echoLater(Request request, Call$Callback callback) {
            callback.onReceive(echo(request));
        }
    }

    /**
     * A raw Map cast lets the test write the component name straight into the repository.
     */
    public static void register() {
        ((Map) Epona.getInstance().providerRepository.staticProviders).put("test.echo", new ProviderInfo("test.echo", EchoProvider.class));
    }

    public static Request request(String component, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("text", "hello");
        return new Request("com.other.app", component, action, bundle);
    }

    private static Response route(Request request) {
        List<BuiltinInterceptor> outgoing = Arrays.asList(new BuiltinInterceptor(0), new BuiltinInterceptor(1), new BuiltinInterceptor(3), new BuiltinInterceptor(2));
        // Stays null unless the chain answers before proceed() returns, since route reads it
        // straight after.
        Response[] answer = new Response[1];
        new InterceptorChain(outgoing, 0, request, response -> answer[0] = response, false).proceed();
        return answer[0];
    }

    @Test
    public void staticProviderAnswersAndUnknownComponentGetsTheError() {
        register();
        assertEquals("hello", route(request("test.echo", "echo")).getBundle().getString("echo"));

        // test.nobody was never registered, so it gets the default error's message.
        Response unknown = route(request("test.nobody", "echo"));
        assertFalse(unknown.isSuccessful());
        assertEquals(Response.defaultErrorResponse().getMessage(), unknown.getMessage());
    }
}
