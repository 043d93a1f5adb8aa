package com.didi.sdk.business.core.broadorder.model;

/**
 * Anti-cheat facts that go with a grab.
 */
public class BroadOrderCheatModel {
}
