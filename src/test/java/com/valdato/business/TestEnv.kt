package com.valdato.business

import stubserver.StubServer

/**
 * Points the app at the server stand-in (started once per test JVM) and the location at the
 * seeded city, before a test's application starts.
 */
object TestEnv {
    val server: StubServer by lazy { StubServer.start(0) }

    fun setUp() {
        System.setProperty("bus.server", server.url)
        System.setProperty("bus.location", "26.894216,112.572016,衡阳市,430405")
    }
}
