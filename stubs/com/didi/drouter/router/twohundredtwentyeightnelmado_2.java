// Stand-in for the router SDK's request handler type, as SchemeHandler implements it.
package com.didi.drouter.router;

public interface twohundredtwentyeightnelmado_2 {
    void handle(twohundredtwentyeightianpjctwv request, twohundredtwentyeightvtfcszxy result);
}
