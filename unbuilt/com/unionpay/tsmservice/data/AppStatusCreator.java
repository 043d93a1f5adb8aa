/*
 * Unparcels AppStatus: createFromParcel delegates to the AppStatus Parcel constructor, and
 * newArray gives a null-filled AppStatus array of the requested length; a negative length throws.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return createAppStatus(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return newAppStatusArray(n);
    }

    public final AppStatus createAppStatus(final Parcel parcel) {
        return new AppStatus(parcel);
    }

    public final AppStatus[] newAppStatusArray(final int n) {
        return new AppStatus[n];
    }
}
