// Stand-in for the Appodeal SDK's location provider contract.
package com.appodeal.ads

import android.location.Location

interface LocationData {
    fun getDeviceLocation(): Location?
    fun getDeviceLocationType(): Int?
    fun obtainLatitude(): Float?
    fun obtainLocation(): Location?
    fun obtainLongitude(): Float?
}
