/*
 * Two callbacks, each receiving a Fragment: one for shown, one for hidden.
 */
package com.sdk.poibase;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityListener {
     void onFragmentShown(Fragment fragment);
     void onFragmentHidden(Fragment fragment);
}
