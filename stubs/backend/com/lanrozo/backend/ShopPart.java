// Part of the backend stand-in (see BackendServer): the shop endpoints, with their state starting
// from shop.json beside this file.
package com.lanrozo.backend;

import com.google.gson.JsonObject;

class ShopPart implements BackendServer.Part {

    @Override
    public String name() {
        return "shop";
    }

    @Override
    public void install(BackendServer server, JsonObject data) {
    }
}
