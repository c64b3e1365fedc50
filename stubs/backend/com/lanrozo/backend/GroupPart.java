// Part of the backend stand-in (see BackendServer): the group endpoints, with their state starting
// from group.json beside this file.
package com.lanrozo.backend;

import com.google.gson.JsonObject;

class GroupPart implements BackendServer.Part {

    @Override
    public String name() {
        return "group";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
    }
}
