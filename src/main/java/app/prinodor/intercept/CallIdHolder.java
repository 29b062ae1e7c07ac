package app.prinodor.intercept;

import com.oplus.epona.i_2;

public final class CallIdHolder implements i_2 {

    public final int code;

    public CallIdHolder(int code) {
        this.code = code;
    }
}
