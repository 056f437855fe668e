// Stand-in for AgentWeb's DefaultWebClient: holds how links to other apps are opened.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Open a link another app handles straight away. */
        DERECT
    }
}
