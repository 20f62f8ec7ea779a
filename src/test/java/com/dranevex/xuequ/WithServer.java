package com.dranevex.xuequ;

import org.junit.After;
import org.junit.Before;

import server.StubServer;

/** Runs each test against the server stand-in, started as the README starts it. */
public abstract class WithServer {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.PORT, StubServer.DIR);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
