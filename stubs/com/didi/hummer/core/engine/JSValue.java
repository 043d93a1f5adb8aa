// Stand-in for the Hummer script engine's script value: the type only.
package com.didi.hummer.core.engine;

public class JSValue {
}
