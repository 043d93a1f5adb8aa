package com.didichuxing.tracklib.twohundredtwentyeightnelmado;

/**
 * Declares no fields or methods.
 */
public class Placeholder {
}
