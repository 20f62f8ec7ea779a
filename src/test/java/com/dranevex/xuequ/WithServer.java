package com.dranevex.xuequ;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import server.StubServer;

/** Runs each test against the server stand-in, started as the README starts it. */
public abstract class WithServer {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.PORT, StubServer.DIR);
    }

    /**
     * Puts in the server's place one that takes requests and never answers, as a slow network
     * does; once closed, the requests on their way fail.
     */
    protected ServerSocket silence() throws IOException {
        server.stop();
        return new ServerSocket(StubServer.PORT, 50, InetAddress.getLoopbackAddress());
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
