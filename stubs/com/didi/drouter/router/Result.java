// Stand-in for the router SDK's result, handed to a request handler.
package com.didi.drouter.router;

public class Result {
}
