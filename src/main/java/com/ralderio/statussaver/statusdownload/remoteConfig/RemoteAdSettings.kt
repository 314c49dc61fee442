/*
 * Holds one RemoteAdDetails per named ad slot, filled by Gson from a JSON object whose keys match
 * the SerializedName strings. Each property is read-only and has its own default, so a partial or
 * empty JSON object still yields a complete settings object. Every slot defaults to
 * RemoteAdDetails(true, 0) except splash_native, which defaults to RemoteAdDetails(false, 0).
 */
package com.ralderio.statussaver.statusdownload.remoteConfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, its fields and its constructors,
 * all of which Gson reaches by reflection. Because every constructor parameter has a default,
 * Kotlin also emits a no-argument constructor. Gson uses it, so any key absent from the JSON keeps
 * its default here. For example, parsing an empty object leaves splash_native at (false, 0) and
 * every other slot at (true, 0).
 */
@Keep
data class RemoteAdSettings(
    @SerializedName("admob_splashInterstatial") val admob_splashInterstatial:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_mainscreen_bottom_native") val admob_mainscreen_bottom_native:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_fullImageScreen_bottom_banner") val admob_fullImageScreen_bottom_banner:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_fullVideoScreen_bottom_banner") val admob_fullVideoScreen_bottom_banner:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_fullSavedScreen_bottom_banner") val admob_fullSavedScreen_bottom_banner:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("fb_imageFragment_bottom_native") val fb_imageFragment_bottom_native:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_VideoScreen_bottom_banner") val admob_VideoScreen_bottom_banner:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_SavedScreen_bottom_banner") val admob_SavedScreen_bottom_banner:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_ChatScreenScreen_bottom_banner") val admob_ChatScreenScreen_bottom_banner:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("fb_ChatScreenScreen_top_full_native") val fb_ChatScreenScreen_top_full_native:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("fb_ChatScreenScreen_Back_Interstatial") val fb_ChatScreenScreen_Back_Interstatial:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("fb_Full_ImageFragment_Back_Interstatial") val fb_Full_ImageFragment_Back_Interstatial:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("fb_Full_VideoFragment_Back_Interstatial") val fb_Full_VideoFragment_Back_Interstatial:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("fb_Full_SavedFragment_Back_Interstatial") val fb_Full_SavedFragment_Back_Interstatial:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_AppOpen") val admob_AppOpen:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_MainScreenInterstatial") val admob_MainScreenInterstatial:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_chat_screen_list_native") val admob_chat_screen_list_native:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("admob_chat_screen_translation_interstatial") val admob_chat_screen_translation_interstatial:RemoteAdDetails = RemoteAdDetails(true, 0),
    @SerializedName("splash_native") val splash_native:RemoteAdDetails = RemoteAdDetails(false, 0),
)
