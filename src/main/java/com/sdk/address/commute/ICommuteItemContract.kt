/*
 * Only a namespace for the marker ICommuteActivity, which declares no members.
 */
package com.sdk.address.commute

interface ICommuteItemContract {

    /**
     * The commute page that hosts the containers.
     */
    interface ICommuteActivity
}
