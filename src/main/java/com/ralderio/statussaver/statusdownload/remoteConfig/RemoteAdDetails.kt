package com.ralderio.statussaver.statusdownload.remoteConfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One ad slot's remote switch: whether it shows, and which network serves it (0 AdMob, else Audience Network). */
@Keep
data class RemoteAdDetails(
    @SerializedName("show") val show: Boolean,
    @SerializedName("priority") val priority: Int,
)
