package com.ralderio.statussaver.statusdownload.Model

/**
 * One entry of assets/languages.json, read with Gson: the shown name, the language code used for
 * speech and translation, and the name of the flag drawable.
 */
class SpinnerModelClass(
    val languagename: String = "",
    val languagecode: String = "",
    val languageflag: String = ""
)
