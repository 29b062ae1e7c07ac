// Stand-in for the Epona IPC library's Call.Callback (the code names it Call$Callback): receives a call's Response.
package com.oplus.epona;

public interface Call$Callback {
    void onReceive(Response response);
}
