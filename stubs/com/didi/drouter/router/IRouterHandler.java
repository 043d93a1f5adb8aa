// Stand-in for the router SDK's request handler type, as SchemeHandler implements it.
package com.didi.drouter.router;

public interface IRouterHandler {
    void handle(Request request, Result result);
}
