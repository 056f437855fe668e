/*
 * Carries a string action together with a non-null map of arguments.
 */
package com.valdato.libcommon.entity

class FlutterEngineEvent(val action:String,val data:Map<String,Any>)
