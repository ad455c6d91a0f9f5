package com.garviria.ielts_writing

import android.content.SharedPreferences
import com.google.android.gms.ads.nativead.NativeAd

/** The Facebook Audience Network placement of the native ads. */
const val ADS_ID = "YOUR_PLACEMENT_ID"

/** The lists put an ad row after this many rows. */
const val DEFAULT_AD_ITEM_INTERVAL = 3

/** Key of the launch count in [sp]: MainActivity adds one at each start. */
const val CONST = "launch_count"

/** The preferences "const"; each activity that reads them sets this first. */
lateinit var sp: SharedPreferences

/** The AdMob native ads that MainActivity loads; the lists and the detail screen show them. */
val nativeAds = ArrayList<NativeAd>()

/** The ad network setting: AdMob's native ads when true, else Facebook's. */
var adMobOn = true

fun isAdMobOn() = adMobOn
