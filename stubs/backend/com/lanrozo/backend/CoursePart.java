// Part of the backend stand-in (see BackendServer): the course endpoints, with their state starting
// from course.json beside this file.
package com.lanrozo.backend;

import com.google.gson.JsonObject;

class CoursePart implements BackendServer.Part {

    @Override
    public String name() {
        return "course";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
    }
}
