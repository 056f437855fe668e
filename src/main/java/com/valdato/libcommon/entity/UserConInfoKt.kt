/*
 * Preferences loaded once, when this file's class first initializes; reassign to pick up newer
 * saves.
 */
package com.valdato.libcommon.entity

var userPreConf: UserPrefs = UserConInfo.instance.getUserPre()
