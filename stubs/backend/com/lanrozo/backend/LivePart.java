// Part of the backend stand-in (see BackendServer): the live endpoints, with their state starting
// from live.json beside this file.
package com.lanrozo.backend;

import com.google.gson.JsonObject;

class LivePart implements BackendServer.Part {

    @Override
    public String name() {
        return "live";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
    }
}
