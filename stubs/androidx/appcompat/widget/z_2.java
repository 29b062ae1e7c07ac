// Stand-in for an HTTP request (OkHttp's Request, which R8 moved under this name): b=url, c=method, d=headers, e=body.
package androidx.appcompat.widget;

public final class z_2 {
    public final Object b;
    public final String c;
    public final Object d;
    public final Object e;

    public z_2(Object url, String method, Object headers, Object body) {
        this.b = url;
        this.c = method;
        this.d = headers;
        this.e = body;
    }
}
