package com.sdk.poibase;

/**
 * The parameters of an address page.
 */
public class AddressParam<A, B> {
}
