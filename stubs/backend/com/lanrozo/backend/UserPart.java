// Part of the backend stand-in (see BackendServer): the user endpoints, with their state starting
// from user.json beside this file.
package com.lanrozo.backend;

import com.google.gson.JsonObject;

class UserPart implements BackendServer.Part {

    @Override
    public String name() {
        return "user";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
    }
}
