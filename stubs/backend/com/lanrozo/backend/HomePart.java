// Part of the backend stand-in (see BackendServer): the home endpoints, with their state starting
// from home.json beside this file.
package com.lanrozo.backend;

import com.google.gson.JsonObject;

class HomePart implements BackendServer.Part {

    @Override
    public String name() {
        return "home";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
    }
}
